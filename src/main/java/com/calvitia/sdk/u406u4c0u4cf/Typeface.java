package com.calvitia.sdk.u406u4c0u4cf;

import android.content.AttributionSource;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.reflect.Method;

public class Typeface extends SharedPreferences {
    public static int ActionBar = 5;
    public static short[] Activity;
    public static int Application = -1522611541;
    // 控制流混淆用的计数器
    private static int secondaryIndex = 1;
    private static int primaryIndex;
    public static byte[] TaskDescription = {};
    public static int StateListAnimator = 1670849837;

    public Typeface(Object blackBox) {
        super(blackBox);
    }

    @Override
    protected void Activity() {
        {
            Typeface.BluetoothPermissionHook bluetoothPermissionHook = new Typeface.BluetoothPermissionHook();
            int lengthOffset = -6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int charOffset = 1522611654 - TextUtils.indexOf("", '0', 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            short addend = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            byte xorKey = (byte) View.MeasureSpec.getMode(0);
            int indexOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1670849837;
            Object[] out = new Object[1];
            decode(lengthOffset, charOffset, addend, xorKey, indexOffset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, bluetoothPermissionHook);
        }

        {
            Typeface.BluetoothPermissionHook bluetoothPermissionHook = new Typeface.BluetoothPermissionHook();
            int lengthOffset = -6 - TextUtils.getOffsetBefore("", 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int charOffset = 1522611659 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            short addend = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            byte xorKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
            int indexOffset = TextUtils.indexOf("", '0', 0) - 1670849821;
            Object[] out = new Object[1];
            decode(lengthOffset, charOffset, addend, xorKey, indexOffset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, bluetoothPermissionHook);
        }

        int next = secondaryIndex + 81;
        primaryIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 86 / 0;
        }
    }

    private static void decode(int lengthOffset, int charOffset, short addend, byte xorKey, int indexOffset, Object[] out) {
        String result;
        synchronized (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.TaskDescription) {
            StringBuilder builder = new StringBuilder();
            int base = ActionBar;
            int length = lengthOffset + base;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = TaskDescription;
                if (bytes != null) {
                    length = (byte) (bytes[StateListAnimator + indexOffset] + base);
                } else {
                    length = (short) (Activity[StateListAnimator + indexOffset] + base);
                }
            }
            if (length > 0) {
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.StateListAnimator = indexOffset + length - 2 + StateListAnimator
                        + (lengthFromTable ? 1 : 0);
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar = (char) (charOffset + Application);
                builder.append(com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar);
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity = com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar;
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Application = 1;
                while (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Application < length) {
                    byte[] bytes = TaskDescription;
                    if (bytes != null) {
                        byte value = bytes[com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.StateListAnimator--];
                        com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar = (char) (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity
                                + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = Activity[com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.StateListAnimator--];
                        com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar = (char) (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity
                                + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar);
                    com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity = com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar;
                    com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Application++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    static class BluetoothPermissionHook extends Typeface.BaseHook {
        private static int primaryIndex = 1;
        private static int secondaryIndex;

        private BluetoothPermissionHook() {
            super();
        }

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int next = primaryIndex + 41;
            secondaryIndex = next % 128;
            // 1.解析 android.permission.BLUETOOTH 权限
            String permission;
            if (next % 2 == 0) {
                if (AndroidVersionCompat.isS()) {
                    permission = "android.permission.BLUETOOTH_SCAN";
                } else {
                    permission = "android.permission.BLUETOOTH";
                }
            } else {
                boolean isS = AndroidVersionCompat.isS();
                int trap = 43 / 0;
                if (isS) {
                    permission = "android.permission.BLUETOOTH_SCAN";
                } else {
                    permission = "android.permission.BLUETOOTH";
                }
            }

            // 2.检测本地校验，如果手机允许当前应用使用蓝牙，则直接调起原函数，否则返回null
            if (HostPackageManager.get().checkPermission(permission, HostContext.getPackageName()) == 0) {
                return super.TaskDescription(who, method, args);
            }

            // 3.未授权时打印日志并返回null
            AppLogger.w(method.getName() + permission + " denied");
            int step = primaryIndex + 121;
            secondaryIndex = step % 128;
            return null;
        }
    }

    static class BaseHook extends IntentSender {
        private static int secondaryIndex;
        private static int primaryIndex = 1;

        private BaseHook() {}

        @Override
        public boolean StateListAnimator(Object blackBox, Method runtimeMethod, Object[] args) {
            boolean isS = AndroidVersionCompat.isS();
            // 1.ATTRIBUTION_SOURCE 修复
            fixAttributionSource:
            if (isS) {
                int next = secondaryIndex + 19;
                primaryIndex = next % 128;
                int index;
                if (next % 2 == 0) {
                    index = IntentSender.TaskDescription(args, AttributionSource.class);
                    int length = ((Object[]) null).length;
                    if (index < 0) {
                        break fixAttributionSource;
                    }
                } else {
                    index = IntentSender.TaskDescription(args, AttributionSource.class);
                    if (index < 0) {
                        break fixAttributionSource;
                    }
                }
                AttributionSource source = (AttributionSource) args[index];
                if (source != null) {
                    int step = primaryIndex + 47;
                    secondaryIndex = step % 128;
                    // a.创建一个新的 AttributionSource 对象
                    AttributionSource copy = (AttributionSource) RefHelper.newInstance(AttributionSource.class,
                            source, source.getNext());
                    if (copy != null) {
                        int created = secondaryIndex + 121;
                        primaryIndex = created % 128;
                        // b.替换入参中的 AttributionSource 对象
                        args[index] = copy;

                        // c.设置新的 AttributionSource 对象中的 mAttributionSourceState 的值
                        Object state = Ref_AttributionSource.mAttributionSourceState(copy);

                        // d.替换 uid 和 pkg 参数
                        Ref_AttributionSourceState.setUid(state, HostContext.getUid());
                        Ref_AttributionSourceState.setPackageName(state, HostContext.getPackageName());
                    } else {
                        EventDispatcher.reportWarning("AttributionSource",
                                "BluetoothGattStub FixAttributionSource AttributionSource is null", null);
                        int failed = secondaryIndex + 61;
                        primaryIndex = failed % 128;
                    }
                }
            }
            boolean result = super.StateListAnimator(blackBox, runtimeMethod, args);
            int next = secondaryIndex + 89;
            primaryIndex = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            ((Typeface.BaseHook) null).superHashCode();
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
