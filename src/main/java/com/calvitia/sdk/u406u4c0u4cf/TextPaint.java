/*
 * Rewrites uid values in call results so that a result reporting the host process's uid, from
 * HostContext.getUid(), reports the virtual client's uid from VirtualClient instead. Each nested
 * class overrides IntentSender's StateListAnimator(proxy, method, args, result) hook and returns
 * the value to hand back. Stat-style results get st_uid patched, passwd-style results pw_uid,
 * other results an int field named uid, and a bare Integer uid is swapped once the client is
 * initialized. Activity and Application extend LoaderManager, so loading either first runs
 * LoaderManager's static initializer that resolves st_uid. Fields are written in place by
 * reflection, except where Activity has to build a new StructStat.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;
import android.system.StructStat;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.libcore.io.Ref_Os;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Package-private holder for the uid-rewriting hooks; it has no members of its own.
 */
class TextPaint {

    // Replaces the host uid in the st_uid field of a stat result with the virtual client's uid.
    static class LoaderManager extends IntentSender {

        private static int stepA = 1;
        /**
         * Reflective handle to st_uid on whatever type the libcore Os stat(String) method returns;
         * it is resolved once in the static block and shared by every call of this hook.
         */
        private static Field stUidField;
        private static int stepB;

        static {
            int flag;
            try {
                Class<?> osClass = Ref_Os.TYPE;
                flag = 1;
                // The struct class is taken from stat's declared return type, and setAccessible
                // lets later get and set calls reach the field regardless of its access modifiers.
                stUidField = osClass.getMethod("stat", String.class).getReturnType().getDeclaredField("st_uid");
                stUidField.setAccessible(true);
            } catch (Throwable e) {
                // A failure to resolve the field aborts class initialization, so neither this hook
                // nor its subclasses can be used without the field.
                throw new IllegalStateException(e);
            }
            int i1 = stepA + 51;
            stepB = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : flag) == 0) {
                try {
                    int i = 64 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public Object StateListAnimator(Object proxyObject, Method method, Object[] objArr, Object result) throws Throwable {
            // Reads st_uid reflectively and unboxes it, so result must be a non-null instance of
            // the struct type; Field.get on a null instance throws.
            boolean uidMatch = ((Integer) stUidField.get(result)).intValue() == HostContext.getUid();
            int code = uidMatch ? 'S' : '\"';
            // Only a uid equal to the host's is replaced, and other owners pass through. Example:
            // with host uid 10123 and virtual uid 10200, st_uid 10123 becomes 10200, while st_uid
            // 0 stays 0.
            if (code == 'S') {
                int i = stepA + 27;
                stepB = i % 128;
                if (i % 2 != 0) {
                    stUidField.set(result, VirtualClient.getInst().getVirtualClientUid());
                    try {
                        int i2 = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    stUidField.set(result, VirtualClient.getInst().getVirtualClientUid());
                }
            }
            int i3 = stepB + 33;
            stepA = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 0) {
                // The same object comes back, possibly modified in place.
                return result;
            }
            try {
                ((TextPaint.LoaderManager) null).superHashCode();
                return result;
            } catch (Throwable th2) {
                throw th2;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Replaces the host uid in a result's "uid" field with the virtual client's uid.
    static class StateListAnimator extends IntentSender {

        private static int stepA = 1;
        private static int stepB;

        @Override
        public Object StateListAnimator(Object proxyObject, Method method, Object[] objArr, Object result) throws Throwable {
            int i = stepB + 95;
            int i1 = i % 128;
            stepA = i1;
            int i2 = i % 2;
            int i3 = 0;
            // A null result is returned untouched, without any RefHelper lookup.
            if ((result != null ? 0 : 1) == 0) {
                i1 += 97;
                stepB = i1 % 128;
                int i4 = i1 % 2;
                // The field is found by the name "uid" through RefHelper, so any result type with
                // an int field of that name is handled; it is rewritten only when it holds the
                // host uid.
                if ((RefHelper.getIntField(result, "uid") != HostContext.getUid() ? 1 : i3) == 0) {
                    RefHelper.setIntField(result, "uid", VirtualClient.getInst().getVirtualClientUid());
                    int i5 = stepA + 123;
                    stepB = i5 % 128;
                    int i6 = i5 % 2;
                }
            }
            return result;
        }
    }

    // Returns the virtual client's uid once the client is initialized, otherwise the original uid.
    static class TaskDescription extends IntentSender {

        private static int stepA = 1;
        private static int stepB;

        @Override
        public Object StateListAnimator(Object proxyObject, Method method, Object[] objArr, Object result) throws Throwable {
            int i = stepB + 63;
            stepA = i % 128;
            int i1 = i % 2;
            // Unboxing as Integer means this hook fits only calls whose result is an int uid.
            int uid = (Integer) result;
            boolean hasInit = VirtualClient.getInst().hasInit();
            // Before VirtualClient reports hasInit(), the original uid is returned. After that,
            // every uid is replaced, not just the host's, because no comparison is made here.
            if ((hasInit ? 26 : 75) != 75) {
                Integer virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
                int i2 = stepB + 85;
                stepA = i2 % 128;
                int i3 = i2 % 2;
                return virtualClientUid;
            }
            return uid;
        }
    }

    // Replaces the host uid in a passwd result's pw_uid field with the virtual client's uid.
    static class ActionBar extends IntentSender {

        private static int stepA = 1;
        private static int stepB;

        @Override
        public Object StateListAnimator(Object proxyObject, Method method, Object[] objArr, Object result) throws Throwable {
            // A null result skips the rewrite and is returned as is.
            if ((result != null ? 1 : 0) == 1) {
                int i = stepB + 45;
                stepA = i % 128;
                int i1 = i % 2;
                // pw_uid is compared with the host uid and overwritten in place only on a match.
                if (RefHelper.getIntField(result, "pw_uid") == HostContext.getUid()) {
                    RefHelper.setIntField(result, "pw_uid", VirtualClient.getInst().getVirtualClientUid());
                }
            }
            int i = stepB + 111;
            stepA = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 87 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
    }

    // Like LoaderManager, but rebuilds the StructStat when its fields cannot be written.
    static class Activity extends TextPaint.LoaderManager {

        private static int stepA = 1;
        private static int stepB;

        @Override
        public Object StateListAnimator(Object proxyObject, Method method, Object[] objArr, Object result) throws Throwable {
            // replaced starts as result, so every path that does not rebuild a StructStat returns
            // the original object.
            Object replaced = result;
            int i = stepB + 53;
            stepA = i % 128;
            int i1 = i % 2;
            if ((result != null ? 69 : 84) != 84) {
                // First tries the same in-place reflective write the sibling hooks use.
                try {
                    if (RefHelper.getIntField(result, "st_uid") == HostContext.getUid()) {
                        RefHelper.setIntField(result, "st_uid", VirtualClient.getInst().getVirtualClientUid());
                    }
                } catch (Throwable th) {
                    // When the reflective access throws, a StructStat is handled by building a
                    // copy instead of mutating it; other result types are returned unchanged.
                    if (result instanceof StructStat) {
                        StructStat structStat = (StructStat) result;
                        // The copy is made only when st_uid equals the host uid; otherwise
                        // replaced stays the original.
                        if ((structStat.st_uid == HostContext.getUid() ? 0 : 1) != 1) {
                            int virtualUid = VirtualClient.getInst().getVirtualClientUid();
                            // From API 27 the constructor taking the StructTimespec fields
                            // st_atim, st_mtim and st_ctim is used, so sub-second times are kept.
                            // Older levels use the seconds-based st_atime, st_mtime and st_ctime.
                            // Every other field is copied unchanged.
                            if (Build.VERSION.SDK_INT >= 27) {
                                replaced = new StructStat(structStat.st_dev, structStat.st_ino, structStat.st_mode, structStat.st_nlink, virtualUid, structStat.st_gid, structStat.st_rdev, structStat.st_size, structStat.st_atim, structStat.st_mtim, structStat.st_ctim, structStat.st_blksize, structStat.st_blocks);
                            } else {
                                replaced = new StructStat(structStat.st_dev, structStat.st_ino, structStat.st_mode, structStat.st_nlink, virtualUid, structStat.st_gid, structStat.st_rdev, structStat.st_size, structStat.st_atime, structStat.st_mtime, structStat.st_ctime, structStat.st_blksize, structStat.st_blocks);
                                int i2 = stepA + 125;
                                stepB = i2 % 128;
                                int i3 = i2 % 2;
                            }
                        }
                    }
                }
            }
            int i5 = stepB + 11;
            stepA = i5 % 128;
            int i6 = i5 % 2;
            return replaced;
        }
    }

    // Replaces the host uid in the st_uid field via RefHelper.
    static class Application extends TextPaint.LoaderManager {

        private static int stepA = 1;
        private static int stepB;

        @Override
        public Object StateListAnimator(Object proxyObject, Method method, Object[] objArr, Object result) throws Throwable {
            int i = stepB + 107;
            stepA = i % 128;
            int i1 = i % 2;
            // Both conditions must hold: the result is non-null and its st_uid equals the host
            // uid. Unlike Activity, a failure in RefHelper here propagates to the caller.
            if ((result != null ? 29 : 54) != 54 && (RefHelper.getIntField(result, "st_uid") == HostContext.getUid() ? 0 : 1) != 1) {
                int i2 = stepB + 37;
                stepA = i2 % 128;
                int i3 = i2 % 2;
                RefHelper.setIntField(result, "st_uid", VirtualClient.getInst().getVirtualClientUid());
            }
            int i2 = stepA + 11;
            stepB = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }
}
