/*
 * Builds content-provider authority strings and stub service class names, appending the vuid in
 * lowercase hex. "%02x" pads only to two digits: vuid 10 gives "0a" and vuid 300 gives "12c".
 */
package com.calvitia.sdk.proxy;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

public class TaskDescription {
    public static String toHex(int i) {
        return String.format("%02x", i);
    }

    public static String authority(String pkgName) {
        return CompletionInfo.Activity().Fragment(pkgName) + ".calvitia.stub.provider";
    }

    public static String authority(int vuid, String pkgName) {
        return authority(pkgName) + toHex(vuid);
    }

    public static String defaultAuthority(int vuid) {
        return defaultAuthority() + toHex(vuid);
    }

    public static String defaultAuthority() {
        final String pkgName = HostContext.getPackageName();
        return pkgName + ".calvitia.stub.provider";
    }

    /**
     * A nonzero foreground selects the ForegroundService stub over the plain Service stub. For
     * example, vuid 5 with foreground 1 ends in "$ForegroundService05".
     */
    public static String serviceClassName(int vuid, int index, int foreground) {
        if (foreground != 0) {
            return ComponentProxyStubs.class.getName() + "$ForegroundService" + toHex(vuid);
        }
        return ComponentProxyStubs.class.getName() + "$Service" + toHex(vuid);
    }
}
