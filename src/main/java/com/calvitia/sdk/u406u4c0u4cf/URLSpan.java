package com.calvitia.sdk.u406u4c0u4cf;

import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostStorageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

class URLSpan {
    static class MkdirsHook extends IntentSender {
        // 控制流混淆用的计数器
        private static int primaryIndex;
        private static int secondaryIndex = 1;

        @Override
        public boolean StateListAnimator(Object who, Method method, Object... args) {
            int next = secondaryIndex + 73;
            primaryIndex = next % 128;
            IntentSender.TaskDescription(args);
            boolean b = super.StateListAnimator(who, method, args);
            int step = secondaryIndex + 35;
            primaryIndex = step % 128;
            return b;
        }

        @Override
        public Object TaskDescription(Object blackBox, Method runtimeMethod, Object... args) throws Throwable {
            String path = ((String) args[args.length - 1]);
            File dir = new File(path);
            // 目录不存在时先自行创建，创建失败再调用原函数
            if (!dir.exists()) {
                int next = secondaryIndex + 73;
                primaryIndex = next % 128;
                if (next % 2 != 0) {
                    boolean created = dir.mkdirs();
                    int length = ((Object[]) null).length;
                    if (created) {
                        return 0;
                    }
                } else if (dir.mkdirs()) {
                    return 0;
                }
                int step = secondaryIndex + 57;
                primaryIndex = step % 128;
                Object result = super.TaskDescription(blackBox, runtimeMethod, args);
                int after = secondaryIndex + 83;
                primaryIndex = after % 128;
                return result;
            }
            return 0;
        }
    }

    static class StorageVolumesHook extends IntentSender {
        // 控制流混淆用的计数器
        private static int secondaryIndex;
        private static int primaryIndex = 1;

        @Override
        public boolean StateListAnimator(Object who, Method method, Object... args) {
            int next = secondaryIndex + 85;
            primaryIndex = next % 128;
            if (args != null && args.length != 0) {
                if (args[0] instanceof Integer) {
                    if (AndroidVersionCompat.isT()) {
                        int step = secondaryIndex + 23;
                        primaryIndex = step % 128;
                        args[0] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
                    } else {
                        args[0] = HostContext.getUid();
                    }
                }
                IntentSender.TaskDescription(args);
                return super.StateListAnimator(who, method, args);
            }
            boolean o = super.StateListAnimator(who, method, args);
            int step = secondaryIndex + 87;
            primaryIndex = step % 128;
            if (step % 2 != 0) {
                return o;
            }
            ((URLSpan.StorageVolumesHook) null).superHashCode();
            return o;
        }

        @Override
        public Object TaskDescription(Object blackBox, Method method, Object... args) throws Throwable {
            try {
                return super.TaskDescription(blackBox, method, args);
            } catch (Throwable t) {
                AppLogger.e(t);
                if (!(AndroidVersionCompat.isT())) {
                    throw t;
                }
                // Android T 上原函数失败时，自行构建 StorageVolume 列表作为兜底
                ArrayList<StorageVolume> volumes = new ArrayList<>();
                Iterator<VolumeInfo> iterator = HostStorageManager.get().getVolumes().iterator();
                while (iterator.hasNext()) {
                    int next = secondaryIndex + 73;
                    primaryIndex = next % 128;
                    VolumeInfo volumeInfo = iterator.next();
                    if (next % 2 != 0) {
                        if (volumeInfo.type != 2) {
                            continue;
                        }
                    } else {
                        if (volumeInfo.type != 4) {
                            continue;
                        }
                    }
                    volumes.add(volumeInfo.buildStorageVolume(HostContext.getContext(), com.calvitia.sdk.proxy.FragmentManager.myUserId(), false));
                }
                Object[] storageVolumes = volumes.toArray(new StorageVolume[volumes.size()]);
                int step = primaryIndex + 61;
                secondaryIndex = step % 128;
                if (step % 2 != 0) {
                    int trap = 77 / 0;
                }
                return storageVolumes;
            }
        }

        @Override
        public boolean a_() {
            int next = secondaryIndex + 47;
            primaryIndex = next % 128;
            return true;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
