/*
 * Holds two MethodProxy hooks for storage calls. MkdirsHook rewrites package arguments, then tries
 * to create the requested directory in the calling process and falls back to the real service only
 * when that fails. StorageVolumesHook swaps a leading Integer argument for a user id or the host
 * uid. When the real call throws on a version where isT() holds, it rebuilds the volume list from
 * the host's own emulated volumes.
 */
package com.calvitia.sdk.stub;

import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostStorageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.UserIdHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

class HostHooks {

    /**
     * Handles a directory-creation call locally before consulting the real service.
     */
    static class MkdirsHook extends MethodProxy {
        private static int flowSeed = 1;
        private static int flowState;

        @Override
        public boolean beforeCall(Object receiver, Method method, Object... args) {
            int flowStep = flowSeed + 67;
            flowState = flowStep % 128;
            boolean superBeforeCall;
            if (flowStep % 2 == 0) {
                // replaceAppPackage edits args in place before the base beforeCall sees them.
                MethodProxy.replaceAppPackage(args);
                superBeforeCall = super.beforeCall(receiver, method, args);
            } else {
                MethodProxy.replaceAppPackage(args);
                superBeforeCall = super.beforeCall(receiver, method, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return superBeforeCall;
        }

        // Returns 0 when the directory already exists or could be created here.
        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            // The target path is taken from the last argument and must be a String; empty args
            // would throw here.
            String argFilePath = (String) args[args.length - 1];
            File createDir = new File(argFilePath);
            // An existing path, whether file or directory, counts as success, so 0 is returned
            // without calling the real service.
            if (!createDir.exists()) {
                int i = flowSeed + 37;
                flowState = i % 128;
                if (i % 2 != 0) {
                    boolean createFileSuccess = createDir.mkdirs();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (createFileSuccess) {
                        return 0;
                    }
                } else if (createDir.mkdirs()) {
                    return 0;
                }
                // Reached only when the local mkdirs failed; the real service's result is returned
                // as is.
                Object obj = super.call(receiver, method, args);
                int i2 = flowState + 55;
                flowSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return obj;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return obj;
            }
            return 0;
        }
    }

    /**
     * Adjusts the id argument of a storage-volume query and recovers from its failure.
     */
    static class StorageVolumesHook extends MethodProxy {
        private static int flowSeed;
        private static int flowState = 1;

        @Override
        public boolean beforeCall(Object receiver, Method method, Object... args) {
            // Null or empty args skip both the id swap and replaceAppPackage.
            if (args != null && args.length != 0) {
                if (args[0] instanceof Integer) {
                    if (AndroidVersionCompat.isT()) {
                        int i = flowSeed + 59;
                        flowState = i % 128;
                        int i2 = i % 2;
                        // On versions where isT() holds, the slot gets a user id from
                        // UserIdHelper; otherwise it gets the host uid.
                        args[0] = UserIdHelper.getUserId();
                        int i3 = flowSeed + 55;
                        flowState = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        args[0] = HostContext.getUid();
                    }
                }
                // Runs for any non-empty args, whether or not the first one was an Integer.
                MethodProxy.replaceAppPackage(args);
                boolean superBeforeCall = super.beforeCall(receiver, method, args);
                int i5 = flowState + 95;
                flowSeed = i5 % 128;
                int i6 = i5 % 2;
                return superBeforeCall;
            }
            return super.beforeCall(receiver, method, args);
        }

        @Override
        public boolean isEnabled() {
            int seed = flowSeed;
            int i = seed + 13;
            flowState = i % 128;
            int i2 = i % 2;
            int i3 = seed + 7;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                return true;
            }
            try {
                ((StorageVolumesHook) null).superHashCode();
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }

        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            int i = flowSeed + 93;
            flowState = i % 128;
            int i2 = i % 2;
            try {
                // Failures of the real call are logged first and only then handled.
                return super.call(receiver, method, args);
            } catch (Throwable th) {
                AppLogger.e(th);
                // Below that version the original failure is rethrown after logging.
                if (!AndroidVersionCompat.isT()) {
                    throw th;
                }
                // Builds the emulated volumes (type 2) for the host user instead.
                ArrayList<StorageVolume> arrayList = new ArrayList<>();
                Iterator<VolumeInfo> it = HostStorageManager.get().getVolumes().iterator();
                while (it.hasNext()) {
                    VolumeInfo volumeInfo = it.next();
                    if (volumeInfo.type != 2) {
                        continue;
                    }
                    int i3 = flowState + 29;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    // Each volume is built for the host context and UserIdHelper's user id, with
                    // false as the last flag.
                    arrayList.add(volumeInfo.buildStorageVolume(HostContext.getContext(), UserIdHelper.getUserId(), false));
                }
                // An empty array, not null, is returned when the host has no matching volume.
                return arrayList.toArray(new StorageVolume[arrayList.size()]);
            }
        }
    }

}
