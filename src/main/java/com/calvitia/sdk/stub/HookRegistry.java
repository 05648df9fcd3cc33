/*
 * Intercepts calls on a wrapped service object and gates them on the host's Bluetooth permission.
 * onBindMethods decodes two method names from encodedBytes and registers a BluetoothPermissionHook
 * under each. Every such hook inherits AttributionSourceHook, whose beforeCall swaps an
 * AttributionSource argument for a rebuilt one carrying the host uid and package name, while call
 * forwards only when the host package holds the checked permission. decode keeps its cursor in
 * shared DecodeState fields and so runs under DecodeState.LOCK.
 */
package com.calvitia.sdk.stub;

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

public class HookRegistry extends ServiceStub {
    /**
     * Table for decode: at indexBase + indexOffset sits a length, followed by length - 1 deltas
     * that are read from the last one backwards.
     */
    public static byte[] encodedBytes=new byte[]{10,13,-9,0,13,-2,16,-31,13,-15,1,10,2,2,-13,12,13,
            -9,0,13,-2,16,-31,13,-15,1,10,2,2,-13,4,-7};
    /**
     * Read by decode only when encodedBytes is null, with the same arithmetic done on shorts.
     */
    public static short[] encodedChars=null;
    /**
     * Added to each indexOffset in decode to locate a table entry.
     */
    public static int indexBase=1670849837;

    public HookRegistry(Object base) {
        super(base);
    }

    // Registers the Bluetooth permission check under two decoded method names.
    @Override
    protected void onBindMethods() {
        BluetoothPermissionHook firstHook = new BluetoothPermissionHook();
        // The shift is 0 for any delay below 65536, leaving -6; decode adds keyOffset 5, giving
        // -1, so the length is read from the table.
        int firstLengthKey = -6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int firstChar = 1522611654 - TextUtils.indexOf("", '0', 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The addend is 0 when getMaxVolume is positive, 1 when it is zero and 2 when it is
        // negative.
        short firstAddend = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        byte firstXorKey = (byte) View.MeasureSpec.getMode(0);
        int firstIndexOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1670849837;
        Object[] firstName = new Object[1];
        decode(firstLengthKey, firstChar, firstAddend, firstXorKey, firstIndexOffset, firstName);
        addMethodProxy(((String) firstName[0]).intern(), firstHook);
        BluetoothPermissionHook secondHook = new BluetoothPermissionHook();
        int secondLengthKey = -6 - TextUtils.getOffsetBefore("", 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int secondChar = 1522611659 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        short secondAddend = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        byte secondXorKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        int secondIndexOffset = TextUtils.indexOf("", '0', 0) - 1670849821;
        Object[] secondName = new Object[1];
        decode(secondLengthKey, secondChar, secondAddend, secondXorKey, secondIndexOffset, secondName);
        addMethodProxy(((String) secondName[0]).intern(), secondHook);
        int flowStep = flowSeed + 77;
        flowState = flowStep % 128;
        int flowParity = flowStep % 2;
    }

    public static int keyOffset=5;

    /**
     * Added to firstChar to form the first character, which is not taken from the table.
     */
    public static int charBase=-1522611541;

    private static int flowState = 1;
    private static int flowSeed;

    // Decodes an entry of encodedBytes (or encodedChars) and stores the text in out[0].
    private static void decode(int lengthKey, int firstChar, short addend, byte xorKey, int indexOffset, Object[] out) {
        String decoded;
        // The lock keeps concurrent decodes from overwriting each other's cursor in the static
        // DecodeState fields.
        synchronized (DecodeState.LOCK) {
            StringBuilder builder = new StringBuilder();
            int key = keyOffset;
            int length = lengthKey + key;
            // Only a combined length of exactly -1 selects the stored length; any other value is
            // used directly.
            boolean simpleMode = length == -1;
            if (simpleMode) {
                byte[] bytes = encodedBytes;
                if (bytes != null)
                    length = (byte) (bytes[indexBase + indexOffset] + key);
                else
                    length = (short) (encodedChars[indexBase + indexOffset] + key);
            }
            // A length of zero or less leaves the string empty.
            if (length > 0) {
                // Points at the entry's last delta; with a stored length of 4, the deltas at start
                // + 3, + 2 and + 1 are read, giving 4 characters together with the first.
                DecodeState.position = indexOffset + length - 2 + indexBase + (simpleMode ? 1 : 0);
                DecodeState.current = (char) (firstChar + charBase);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.position--];
                        // Each character adds the previous one to the shifted, XORed table value,
                        // so a change early in the chain alters every later character.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = encodedChars[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            decoded = builder.toString();
        }
        out[0] = decoded;
    }

    static class AttributionSourceHook extends MethodProxy {

        private static int flowSeed;
        private static int flowState = 1;

        private AttributionSourceHook() {}

        @Override
        public boolean beforeCall(Object who, Method method, Object[] args) {
            // When isS() is false the arguments pass through unchanged.
            if(AndroidVersionCompat.isS()){
                int flowStep = flowSeed + 89;
                flowState = flowStep % 128;
                int index;
                if (flowStep % 2 == 0) {
                    index = MethodProxy.indexOfArgType(args, AttributionSource.class);
                    boolean found;
                    try {
                        int length = ((Object[]) null).length;
                        found = index >= 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!found) {
                        return super.beforeCall(who, method, args);
                    }
                } else {
                    // A negative index means there is no AttributionSource argument, so no rewrite
                    // happens.
                    index = MethodProxy.indexOfArgType(args, AttributionSource.class);
                    if (index < 0) {
                        return super.beforeCall(who, method, args);
                    }
                }
                AttributionSource attributionSource = (AttributionSource) args[index];
                if (attributionSource != null) {
                    // The replacement is built reflectively from the original and its next link
                    // and takes the original's slot in args.
                    AttributionSource AttributionSource2 = (AttributionSource) RefHelper.newInstance(AttributionSource.class, attributionSource, attributionSource.getNext());
                    if (AttributionSource2 != null) {
                        int nextStep = flowState + 59;
                        flowSeed = nextStep % 128;
                        int nextParity = nextStep % 2;
                        args[index] = AttributionSource2;
                        Object mAttributionSourceState = Ref_AttributionSource.mAttributionSourceState(AttributionSource2);
                        // The host uid and package name are written into the replacement's state
                        // object through reflective setters.
                        Ref_AttributionSourceState.setUid(mAttributionSourceState, HostContext.getUid());
                        Ref_AttributionSourceState.setPackageName(mAttributionSourceState, HostContext.getPackageName());
                    } else {
                        // On failure the original argument stays in place and only a warning is
                        // reported.
                        EventDispatcher.reportWarning("AttributionSource", "BluetoothGattStub FixAttributionSource AttributionSource is null", null);
                    }
                }
            }
            return super.beforeCall(who, method, args);
        }
    }

    /**
     * Inherits the AttributionSource rewrite and lets the call through only when the host package
     * holds the checked permission.
     */
    static class BluetoothPermissionHook extends AttributionSourceHook {

        private static int flowSeed = 1;
        private static int flowState;

        private BluetoothPermissionHook() {
            super();
        }

        @Override
        public Object call(Object receiver, Method method, Object[] args) throws Throwable {
            int flowStep = flowSeed + 61;
            flowState = flowStep % 128;
            int flowParity = flowStep % 2;
            String str;
            // BLUETOOTH is checked when isS() is false, BLUETOOTH_SCAN otherwise.
            if (!AndroidVersionCompat.isS()) {
                str = "android.permission.BLUETOOTH";
            } else {
                int nextStep = flowSeed + 91;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                str = "android.permission.BLUETOOTH_SCAN";
            }
            // 0 is PackageManager.PERMISSION_GRANTED; the host package is what gets checked.
            if (HostPackageManager.get().checkPermission(str, HostContext.getPackageName()) == 0) {
                return super.call(receiver, method, args);
            }
            // A denied call is logged and answered with null without reaching the real method.
            AppLogger.w(method.getName() + str + " denied");
            return null;
        }
    }

}
