/*
 * Adds one call handler to the methodHandlers table inherited from AssetManager, filed under a
 * name produced by decode. When that call runs and CompletionInfo accepts the virtual client
 * package, the handler looks through the arguments for a "change_badge" string. It then points the
 * package and class entries of the Bundle that follows that string at the host package and its
 * launch activity. After that it forwards to the base handler: a failure caused by a
 * SecurityException or an IllegalArgumentException becomes a null result, and any other failure is
 * rethrown.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;

public class PackageItemInfo extends AssetManager {
    private static int slot;
    private static int nextSlot;
    /**
     * Mixed into every decoded character by decode, together with the index and the seed.
     */
    public static long key;

    static {
        key = -7072589387120461440L;
        slot = 1;
        nextSlot = 0;
    }

    public PackageItemInfo(Object base) {
        super(base, true);
    }

    @Override
    public void Activity() {
        // The base registrations run first, so the entry added below goes in after them.
        super.Activity();
        TaskDescription handler = new TaskDescription() {
            private static int slot = 1;
            private static int nextSlot;

            // Points badge change requests at the host package and its launcher activity.
            @Override
            public Object TaskDescription(Object o, Method method, Object... os) throws Throwable {
                // Arguments are only rewritten when this check on the virtual client package
                // returns true; otherwise they pass through untouched.
                boolean hooked = CompletionInfo.Activity().Dialog(VirtualClient.getInst().getVirtualClientPkgName());
                if (hooked) {
                    boolean badgeCall = false;
                    // The scan depends on order: a Bundle is rewritten only if it comes after the
                    // "change_badge" string. For example, ("change_badge", bundle) is rewritten,
                    // but (bundle, "change_badge") is left as is.
                    for (int index = 0; index < os.length; index++) {
                        if (os[index] instanceof String) {
                            int i = slot + 21;
                            nextSlot = i % 128;
                            boolean isBadge = "change_badge".equals(os[index]);
                            if (i % 2 != 0) {
                                int crash = 81 / 0;
                            }
                            if (isBadge) {
                                int i1 = nextSlot + 69;
                                slot = i1 % 128;
                                int i2 = i1 % 2;
                                badgeCall = true;
                                // Skips ahead so the marker string itself is never treated as the
                                // Bundle.
                                continue;
                            }
                        }
                        if (badgeCall) {
                            int i = nextSlot + 71;
                            slot = i % 128;
                            int i1 = i % 2;
                            if (os[index] instanceof Bundle) {
                                Bundle bundle = (Bundle) os[index];
                                // Only a key that is already set and non-empty is replaced, so no
                                // new package entry is ever added.
                                if (!TextUtils.isEmpty(bundle.getString("package"))) {
                                    int i2 = nextSlot + 41;
                                    slot = i2 % 128;
                                    int i3 = i2 % 2;
                                    bundle.putString("package", HostContext.getPackageName());
                                }
                                if (!TextUtils.isEmpty(bundle.getString("class"))) {
                                    int i2 = slot + 101;
                                    nextSlot = i2 % 128;
                                    try {
                                        // Any exception in this chain, such as a missing launch
                                        // intent or component, is caught below and leaves the
                                        // class entry unchanged.
                                        String className = HostPackageManager.get()
                                                .getLaunchIntentForPackage(HostContext.getPackageName()).getComponent()
                                                .getClassName();
                                        if (i2 % 2 != 0) {
                                            int length = ((Object[]) null).length;
                                        }
                                        if (!TextUtils.isEmpty(className)) {
                                            bundle.putString("class", className);
                                        }
                                    } catch (Exception e) {
                                        // no launcher activity available, the class stays as it is
                                    }
                                }
                                // Stops at the first Bundle after the marker, so later Bundles are
                                // never touched.
                                break;
                            }
                        }
                    }
                }
                try {
                    // Forwards the same array, whose Bundle may have been changed in place.
                    return super.TaskDescription(o, method, os);
                } catch (Throwable e) {
                    AppLogger.e(e);
                    // Tests the cause rather than e itself, so only wrapped exceptions match.
                    // Every failure is logged before it is sorted.
                    if (e.getCause() instanceof SecurityException) {
                        return null;
                    }
                    // Any cause other than SecurityException or IllegalArgumentException is
                    // rethrown to the caller.
                    if (!(e.getCause() instanceof IllegalArgumentException)) {
                        throw e;
                    }
                    int i = slot + 7;
                    nextSlot = i % 128;
                    int i1 = i % 2;
                    return null;
                }
            }
        };
        Object[] name = new Object[1];
        decode("", MotionEvent.axisFromString("") + 44910, name);
        // The decoded name is interned and used as the key for this handler.
        methodHandlers.put(((String) name[0]).intern(), handler);
        int i = slot + 57;
        nextSlot = i % 128;
        int i2 = i % 2;
    }

    /**
     * Builds each output character as input ^ (index * seed) ^ key, cut to 16 bits. For example,
     * with seed 10 the character at index 2 is XORed with 20 and with the low bits of key.
     */
    private static void decode(String s, int seed, Object[] out) {
        char[] cs = s != null ? s.toCharArray() : null;
        String result;
        // The running index and the seed live in shared static ComponentName fields. Holding this
        // lock keeps concurrent decodes from overwriting each other's counters.
        synchronized (ComponentName.Activity) {
            ComponentName.Application = seed;
            char[] decoded = new char[cs.length];
            ComponentName.ActionBar = 0;
            while (ComponentName.ActionBar < cs.length) {
                decoded[ComponentName.ActionBar] = (char) (cs[ComponentName.ActionBar]
                        ^ ComponentName.ActionBar * ComponentName.Application ^ key);
                ComponentName.ActionBar++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
