/*
 * Registers handlers for calls on the storage stats service that ServiceHook wraps. Total and
 * cache byte queries and the per-user queries are forwarded, the per-user ones after processArgs.
 * The cache quota handler does not forward, and 0L is its only return value. queryStatsForUid
 * hands the virtual client's uid to replaceArg before forwarding. queryStatsForPackage answers
 * locally with zeroed StorageStats when it finds both a String and an Integer argument, and
 * otherwise forwards.
 */
package com.calvitia.sdk.hook;

import android.app.usage.StorageStats;
import android.os.ParcelableException;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.reflect.android.app.usage.Ref_StorageStats;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

/**
 * Method handlers for the storage stats service.
 */
public class StorageStatsServiceHook extends ServiceHook {
    private static int counter;
    private static int state = 1;

    public StorageStatsServiceHook(Object obj) {
        super(obj);
    }

    /**
     * Each handler is keyed by the service method name passed to addMethod.
     */
    @Override
    protected void registerMethods() {
        addMethod("getTotalBytes", new MethodHandler.Passthrough());
        addMethod("getCacheBytes", new MethodHandler.Passthrough());
        // call never invokes super.call, so this query never reaches the real service.
        addMethod("getCacheQuotaBytes", new MethodHandler() {
            private static int counter = 0;
            private static int state = 1;

            @Override
            public Object call(Object obj, Method method, Object... objArr) throws Throwable {
                int i = state + 17;
                counter = i % 128;
                int i2 = i % 2;
                int i3 = state + 69;
                counter = i3 % 128;
                if (!(i3 % 2 != 0)) {
                    return 0L;
                }
                int i4 = 33 / 0;
                return 0L;
            }

            @Override
            public boolean isEnabled() {
                int i = counter + 63;
                state = i % 128;
                int i2 = i % 2;
                int i3 = state + 35;
                counter = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        });
        addMethod("queryStatsForUser", new MethodHandler.Passthrough() {
            private static int counter = 0;
            private static int state = 1;

            @Override
            public Object call(Object obj, Method method, Object... objArr) throws Throwable {
                int i = counter + 35;
                state = i % 128;
                int i2 = i % 2;
                // processArgs runs before super.call so the forwarded call sees the adjusted
                // arguments; the result is returned as received.
                MethodHandler.processArgs(objArr);
                Object result = super.call(obj, method, objArr);
                int i3 = state + 25;
                counter = i3 % 128;
                if (i3 % 2 == 0) {
                    return result;
                }
                ((Object) null).hashCode();
                return result;
            }
        });
        addMethod("queryExternalStatsForUser", new MethodHandler.Passthrough() {
            private static int counter = 0;
            private static int state = 1;

            @Override
            public Object call(Object obj, Method method, Object... objArr) throws Throwable {
                int i = counter + 101;
                state = i % 128;
                int i2 = i % 2;
                MethodHandler.processArgs(objArr);
                Object result = super.call(obj, method, objArr);
                int i3 = counter + 75;
                state = i3 % 128;
                int i4 = i3 % 2;
                return result;
            }
        });
        addMethod("queryStatsForUid", new MethodHandler() {
            private static int counter = 0;
            private static int state = 1;

            @Override
            public Object call(Object obj, Method method, Object... objArr) throws Throwable {
                int i = counter + 55;
                state = i % 128;
                int i2 = i % 2;
                // Arguments are prepared first, then the uid from VirtualClient is passed to
                // replaceArg, and only then is the call forwarded.
                MethodHandler.prepareArgs(objArr);
                MethodHandler.replaceArg(objArr, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
                Object result = super.call(obj, method, objArr);
                int i3 = counter + 73;
                state = i3 % 128;
                int i4 = i3 % 2;
                return result;
            }
        });
        addMethod("queryStatsForPackage", new MethodHandler() {
            private static int counter = 0;
            private static int state = 1;

            @Override
            public Object call(Object obj, Method method, Object... objArr) throws Throwable {
                int indexOfFirst;
                int indexOfLast;
                int i = counter + 21;
                state = i % 128;
                if (i % 2 == 0) {
                    // ArrayUtils returns the position of the first String and the last Integer
                    // argument, or -1 when there is none.
                    indexOfFirst = ArrayUtils.indexOfFirst(objArr, String.class);
                    indexOfLast = ArrayUtils.indexOfLast(objArr, Integer.class);
                    int length = ((Object[]) null).length;
                } else {
                    indexOfFirst = ArrayUtils.indexOfFirst(objArr, String.class);
                    indexOfLast = ArrayUtils.indexOfLast(objArr, Integer.class);
                }
                // With both positions found, createStats answers from those two arguments and the
                // service is not called. If either is -1, the arguments are processed and the call
                // is forwarded.
                if ((indexOfFirst != -1 ? 'F' : 7) == 'F') {
                    if ((indexOfLast != -1 ? '?' : 'A') == '?') {
                        return StorageStatsServiceHook.this.createStats((String) objArr[indexOfFirst], ((Integer) objArr[indexOfLast]).intValue());
                    }
                }
                // Reached only when a String or Integer argument is missing; the forwarded result
                // is returned unchanged.
                MethodHandler.processArgs(objArr);
                Object result = super.call(obj, method, objArr);
                int i2 = state + 39;
                counter = i2 % 128;
                if (i2 % 2 == 0) {
                    return result;
                }
                int length = ((Object[]) null).length;
                return result;
            }
        });
        int i = counter + 63;
        state = i % 128;
        int i2 = i % 2;
    }

    // Returns zeroed stats, or throws if the package is not known.
    private StorageStats createStats(String str, int i) {
        int i2 = counter + 27;
        state = i2 % 128;
        int i3 = i2 % 2;
        // A name that the virtual package manager does not know reaches the caller as a ParcelableException
        // wrapping NameNotFoundException, not as empty stats.
        if (!((CompletionInfo.Activity().StateListAnimator(str, 0) != null ? '\\' : '_') == '\\')) {
            throw new ParcelableException(new android.content.pm.PackageManager.NameNotFoundException(str));
        }
        int i4 = counter + 69;
        state = i4 % 128;
        int i5 = i4 % 2;
        // Built through the reflected no-arg constructor, with cache, code and data bytes set to
        // 0, so a package the virtual package manager knows reports no storage use.
        StorageStats newInstance = Ref_StorageStats.ctor.newInstance();
        Ref_StorageStats.cacheBytes.set(newInstance, 0L);
        Ref_StorageStats.codeBytes.set(newInstance, 0L);
        Ref_StorageStats.dataBytes.set(newInstance, 0L);
        return newInstance;
    }
}
