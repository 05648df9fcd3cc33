package com.calvitia.sdk.extension.vpn;

import android.net.VpnService;

/**
 * The host's VPN service: the VPN hooks name it as the owner of a virtual app's VPN configuration,
 * so the system binds to it in the host package (it answers the system's revoke through
 * VpnService's own binder).
 */
public class ProxyVpnService extends VpnService {
}
