package com.calvitia.sdk.extension.vpn;

import android.net.VpnService;

/**
 * The host's VPN service that a virtual app's VPN is established under (the VPN hook names it as
 * the VPN's owner service).
 */
public class ProxyVpnService extends VpnService {
}
