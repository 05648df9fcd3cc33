/*
 * Intercepts one content-provider method, whose name is decoded at registration, so that
 * badge-change requests from the virtual client name the host app instead. When the policy is
 * enabled for the virtual client package, the handler finds the Bundle that follows a
 * "change_badge" string in the arguments and points its package and class entries at the host
 * package and its launch activity. It then forwards the call to the base handler. Errors from that
 * call are logged, and those caused by security or illegal-argument exceptions return null.
 */
package com.calvitia.sdk.providerhook;

import android.os.Bundle;
import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;

public class BadgeProviderHook extends ContentProviderHook {

    /**
     * Mixed into every character by decode; only the low 16 bits of each result survive the cast
     * to char.
     */
    public static long xorKey = -7072589387120461440L;

    public BadgeProviderHook(Object o) {
        super(o, true);
    }

    @Override
    public void registerMethodHandlers() {
        super.registerMethodHandlers();
        Object[] decoded = new Object[1];
        // The key is computed at runtime from a platform call plus a constant, and the decoded
        // text, interned, becomes this handler's key in methodHandlers.
        decode("", android.view.MotionEvent.axisFromString("") + 44910, decoded);
        methodHandlers.put(((String) decoded[0]).intern(), new MethodHandler() {
            @Override
            public Object invoke(Object who, Method method, Object... args) throws Throwable {
                if (PackagePolicy.get().isEnabled(VirtualClient.getInst().getVirtualClientPkgName())) {
                    boolean found = false;
                    // A Bundle is used only after the "change_badge" marker has appeared earlier
                    // in the list, so any Bundle before it is ignored.
                    for (int i = 0; i < args.length; ++i) {
                        if (args[i] instanceof String && "change_badge".equals(args[i])) {
                            found = true;
                        } else if (found && args[i] instanceof Bundle) {
                            Bundle bundle = (Bundle) args[i];
                            // Only entries that are already present and non-empty are rewritten,
                            // so a request without a package stays without one.
                            if (!TextUtils.isEmpty(bundle.getString("package"))) {
                                bundle.putString("package", HostContext.getPackageName());
                            }
                            if (!TextUtils.isEmpty(bundle.getString("class"))) {
                                try {
                                    // Any failure along this chain, such as no launch intent for
                                    // the host package, goes to the catch below and leaves the
                                    // class entry unchanged.
                                    String MainActivity = HostPackageManager.get().getLaunchIntentForPackage(HostContext.getPackageName()).getComponent().getClassName();
                                    if (!TextUtils.isEmpty(MainActivity)) {
                                        bundle.putString("class", MainActivity);
                                    }
                                } catch (Exception e) {
                                    // the launch component is optional; keep the bundle as it is
                                }
                            }
                            break;
                        }
                    }
                }

                try {
                    return super.invoke(who, method, args);
                } catch (Throwable e) {
                    AppLogger.e(e);
                    // Only these two causes are swallowed, and any other throwable is rethrown
                    // after logging.
                    if (e.getCause() instanceof SecurityException) {
                        return null;
                    } else if (e.getCause() instanceof IllegalArgumentException) {
                        return null;
                    } else {
                        throw e;
                    }
                }
            }
        });
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(String encoded, int key, Object[] out) {
        char[] chars = encoded == null ? null : encoded.toCharArray();
        // The loop index and key are shared static fields, so the lock keeps concurrent decodes
        // from overwriting each other.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] result = new char[chars.length];
            for (XorDecodeState.index = 0; XorDecodeState.index < chars.length; ++XorDecodeState.index) {
                // The character at index 2, for example, is XORed with 2*key and with xorKey, and
                // the result is cut to 16 bits.
                result[XorDecodeState.index] = (char) (chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
            }
            out[0] = new String(result);
        }
    }
}
