/*
 * Provides a method hook that rewrites a VpnConfig argument in place before the call goes on. The
 * VPN's user becomes ProxyVpnService, and only the host package is allowed through it. If the
 * rewrite fails, the failure is logged and a pipe's read end is returned instead of calling
 * through.
 */
package com.calvitia.sdk.proxy;

import android.os.ParcelFileDescriptor;

import com.android.internal.net.VpnConfig;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.extension.vpn.ProxyVpnService;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class VpnServiceHooks {

    // Routes the VPN through ProxyVpnService and limits it to the host package.
    static class VpnHook extends HookedMethod {
        private static int counterB = 1;
        private static int counterA;

        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            int i = counterA + 23;
            counterB = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            int i3 = i1 == 0 ? 0 : 1;
            l1: {
                try {
                    Object vpnConfigObj;
                    if (i3 != 0) {
                        vpnConfigObj = args[0];
                        // An argument that is not a VpnConfig, null included, is passed on
                        // unchanged.
                        if (!(vpnConfigObj instanceof VpnConfig)) {
                            break l1;
                        }
                    } else {
                        vpnConfigObj = args[1];
                        if (!(vpnConfigObj instanceof VpnConfig)) {
                            break l1;
                        }
                    }
                    VpnConfig vpnConfig = (VpnConfig) vpnConfigObj;
                    vpnConfig.user = ProxyVpnService.class.getName();
                    ArrayList<String> owner = new ArrayList<>();
                    owner.add(HostContext.getPackageName());
                    // Replaces any existing allowed list with a single entry, the host package
                    // name.
                    vpnConfig.allowedApplications = owner;
                } catch (Throwable th) {
                    AppLogger.e(th);
                    // createPipe returns the read and write ends in that order, so index 0 is the
                    // read side; this value stands in for the call's result.
                    return ParcelFileDescriptor.createPipe()[0];
                }
            }
            // The VpnConfig was changed in place, so the call goes on with the same args array.
            Object obj = super.call(who, method, args);
            int i4 = counterA + 17;
            counterB = i4 % 128;
            if ((i4 % 2 == 0 ? 20 : i2) != 20) {
                return obj;
            }
            try {
                ((VpnServiceHooks.VpnHook) null).superHashCode();
                return obj;
            } catch (Throwable th) {
                throw th;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
