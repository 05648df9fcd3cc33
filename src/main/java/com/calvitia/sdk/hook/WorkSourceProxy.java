package com.calvitia.sdk.hook;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.os.WorkSource;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hooks binder methods whose names are rebuilt by decode at bind time. The hooks strip a
 * WorkSource argument before forwarding, and most of them turn a SecurityException from the real
 * call into 0.
 */
public class WorkSourceProxy extends ServiceProxy {

    public WorkSourceProxy(Object who) {
        super(who);
    }

    @Override
    protected void onBindMethods() {
        MethodHook.Default defaultHook = new MethodHook.Default();
        // The decode arguments mix constants with platform calls; changing any of them changes the
        // method name the hook is registered under.
        int i = 1778077024 - TextUtils.indexOf("", "", 0);
        short s = (short) (ViewConfiguration.getTouchSlop() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr = new Object[1];
        decode(i, s, (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                -91 - android.view.Gravity.getAbsoluteGravity(0, 0),
                222916221 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), objArr);
        addMethodHook(((String) objArr[0]).intern(), defaultHook);
        MethodHook.Indexed indexedHook = new MethodHook.Indexed(2) {
            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                int i = sIndex + 25;
                sCount = i % 128;
                int i2 = i % 2;
                // clearWorkSource runs before super.call so the real service receives null in
                // place of the caller's WorkSource.
                WorkSourceProxy.this.clearWorkSource(args);
                try {
                    Object result = super.call(proxy, method, args);
                    int i3 = sCount + 3;
                    sIndex = i3 % 128;
                    int i4 = i3 % 2;
                    return result;
                } catch (InvocationTargetException e) {
                    // Only InvocationTargetException is mapped here; any other failure of
                    // super.call propagates unchanged.
                    return WorkSourceProxy.this.handleInvocationError(e);
                }
            }

            private static int sIndex = 1;
            private static int sCount = 0;
        };
        int i1 = ExpandableListView.getPackedPositionType(0L) + 1778077002;
        short s1 = (short) TextUtils.indexOf("", "", 0);
        byte b = (byte) android.view.View.MeasureSpec.getSize(0);
        int i2 = (ViewConfiguration.getLongPressTimeout() >> 16) - 91;
        int i3 = TextUtils.indexOf("", "", 0) + 222916227;
        Object[] objArr2 = new Object[1];
        decode(i1, s1, b, i2, i3, objArr2);
        addMethodHook(((String) objArr2[0]).intern(), indexedHook);
        MethodHook.Default guardedHook = new MethodHook.Default() {
            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                int i = mActionIndex + 87;
                sCount = i % 128;
                int i2 = i % 2;
                if (i2 != 1) {
                    WorkSourceProxy.this.clearWorkSource(args);
                    try {
                        return super.call(proxy, method, args);
                    } catch (InvocationTargetException e) {
                        return WorkSourceProxy.this.handleInvocationError(e);
                    }
                }
                WorkSourceProxy.this.clearWorkSource(args);
                Object result;
                try {
                    result = super.call(proxy, method, args);
                } catch (InvocationTargetException e2) {
                    return WorkSourceProxy.this.handleInvocationError(e2);
                }
                int length = ((Object[]) null).length;
                return result;
            }

            private static int mActionIndex = 1;
            private static int sCount;
        };
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = 1778077003 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        short s2 = (short) android.view.Gravity.getAbsoluteGravity(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        byte b1 = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int i5 = -91 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i6 = 222916242 - Color.alpha(0);
        Object[] objArr3 = new Object[1];
        decode(i4, s2, b1, i5, i6, objArr3);
        addMethodHook(((String) objArr3[0]).intern(), guardedHook);
        // Unlike the hooks above, this one does not catch InvocationTargetException, so a
        // SecurityException from the real call propagates.
        MethodHook.Positioned positionedHook = new MethodHook.Positioned(0) {
            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                Object superObj;
                int i = sCount + 9;
                sIndex = i % 128;
                if ((i % 2 == 0 ? 'T' : 'R') != 'R') {
                    WorkSourceProxy.this.clearWorkSource(args);
                    superObj = super.call(proxy, method, args);
                    int i2 = 81 / 0;
                } else {
                    WorkSourceProxy.this.clearWorkSource(args);
                    superObj = super.call(proxy, method, args);
                }
                int i3 = sIndex + 27;
                sCount = i3 % 128;
                try {
                    if ((i3 % 2 != 0 ? (char) 15 : '1') != '1') {
                        int length = ((Object[]) null).length;
                    }
                    return superObj;
                } catch (Throwable th) {
                    throw th;
                }
            }

            private static int sCount;
            private static int sIndex = 1;
        };
        int i7 = Color.red(0) + 1778077022;
        short s3 = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte b2 = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int i8 = -92 - TextUtils.lastIndexOf("", '0', 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int i9 = 222916264 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] objArr4 = new Object[1];
        decode(i7, s3, b2, i8, i9, objArr4);
        addMethodHook(((String) objArr4[0]).intern(), positionedHook);
        String manufacturer = Build.MANUFACTURER;
        int i10 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1778076975;
        short s5 = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        byte b3 = (byte) (1 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1));
        int i11 = -91 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i12 = 222916288 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr5 = new Object[1];
        decode(i10, s5, b3, i11, i12, objArr5);
        // The extra hook is bound only when Build.MANUFACTURER equals the decoded name, ignoring
        // case.
        if (manufacturer.equalsIgnoreCase(((String) objArr5[0]).intern())) {
            // args[3] is read without a length check, so a call with fewer than four arguments
            // throws ArrayIndexOutOfBoundsException. Only a String naming a virtual package is
            // replaced, and that happens before the WorkSource is cleared.
            MethodHook packageHook = new MethodHook() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    int i = sCount + 87;
                    sIndex = i % 128;
                    int i2 = i % 2;
                    // Replaces a virtual app's package name argument with the host package
                    if ((i2 == 0 ? args[3] instanceof String : (args[3] instanceof String ? '0' : ';') != ';')
                            && CompletionInfo.Activity().ActionBar((String) args[3])) {
                        int i3 = sCount + 101;
                        sIndex = i3 % 128;
                        int i4 = i3 % 2;
                        args[3] = HostContext.getPackageName();
                    }
                    WorkSourceProxy.this.clearWorkSource(args);
                    return super.call(proxy, method, args);
                }

                private static int sIndex = 1;
                private static int sCount;
            };
            int i13 = Color.blue(0) + 1778077002;
            long elapsedRealtime3 = SystemClock.elapsedRealtime();
            short s6 = (short) (1 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1));
            byte b4 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int i14 = android.view.KeyEvent.normalizeMetaState(0) - 91;
            int i15 = 222916295 - android.view.KeyEvent.getDeadChar(0, 0);
            Object[] objArr6 = new Object[1];
            decode(i13, s6, b4, i14, i15, objArr6);
            addMethodHook(((String) objArr6[0]).intern(), packageHook);
            int i16 = sParity + 7;
            sCounter = i16 % 128;
            int i17 = i16 % 2;
        }
    }

    // Replaces the first WorkSource argument with null
    private void clearWorkSource(Object[] args) {
        // Stops after the first WorkSource, so any later WorkSource arguments reach the real
        // service unchanged. args must be non-null; null elements are skipped because instanceof
        // is false for them.
        int i = 0;
        while (true) {
            if (i < args.length) {
                if ((args[i] instanceof WorkSource ? 78 : 2) == 2) {
                    i++;
                    int i5 = sParity + 59;
                    sCounter = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                int i3 = sCounter + 95;
                sParity = i3 % 128;
                if ((i3 % 2 == 0 ? 50 : 68) != 50) {
                    args[i] = null;
                } else {
                    args[i] = null;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            return;
        }
    }

    // Returns 0 when the real call failed with a SecurityException, otherwise rethrows the cause
    private Object handleInvocationError(InvocationTargetException e) throws Throwable {
        // A null cause makes throw e.getCause() raise NullPointerException. The 0 is a boxed
        // Integer, so it only fits methods whose declared return type accepts an int.
        int i = sCounter + 61;
        sParity = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            boolean isSecurityException = e.getCause() instanceof SecurityException;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (!isSecurityException) {
                throw e.getCause();
            }
        } else if (!(e.getCause() instanceof SecurityException)) {
            throw e.getCause();
        }
        Integer num = 0;
        int i3 = sCounter + 29;
        sParity = i3 % 128;
        int i4 = i3 % 2;
        return num;
    }

    // Decodes an obfuscated string from the encoded data into out[0]
    private static void decode(int charBase, short key, byte mask, int lengthCode, int indexCode, Object[] out) {
        String sb;
        // The decoder keeps its cursor and last character in static StringDecoderState fields, so
        // concurrent decode calls must hold this lock or they would interleave and corrupt each
        // other's output.
        synchronized (StringDecoderState.lock) {
            StringBuilder sb2 = new StringBuilder();
            int offset = lengthOffset;
            int length = lengthCode + offset;
            int lengthFromData;
            // A computed length of -1 means the real length is stored in the table at indexOffset
            // + indexCode; for example, lengthCode -91 plus lengthOffset 90 gives -1.
            if (length == -1) {
                lengthFromData = 1;
            } else {
                lengthFromData = 0;
            }
            if (lengthFromData != 0) {
                // While encodedBytes is non-null, the shorts table is never read.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[indexOffset + indexCode] + offset);
                } else {
                    length = (short) (encodedShorts[indexOffset + indexCode] + offset);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading starts at the last entry of the run and walks downward; the extra 1
                // skips the length entry when the length came from the table.
                StringDecoderState.index = indexCode + length - 2 + indexOffset + (lengthFromData != 0 ? 1 : 0);
                StringDecoderState.current = (char) (charBase + charOffset);
                sb2.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.position = 1;
                while (StringDecoderState.position < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[StringDecoderState.index--];
                        // Each character is the previous one plus the narrowed sum of value and
                        // key XORed with mask, so one changed entry shifts every later character;
                        // char addition wraps at 16 bits.
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (value + key) ^ mask));
                    } else {
                        short value = encodedShorts[StringDecoderState.index--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (value + key) ^ mask));
                    }
                    sb2.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.position++;
                }
            }
            sb = sb2.toString();
        }
        // out needs at least one slot; the string is stored after the lock is released.
        out[0] = sb;
    }

    public static short[] encodedShorts;
    public static int charOffset = -1778076905;
    private static int sCounter;
    private static int sParity = 1;
    public static int lengthOffset = 90;
    public static byte[] encodedBytes = {-84, 27, -16, -6, 10, -22, -75, 8, -12, 35, -25, -6, 10, 10, -14, -13, 9,
            -12, 4, 14, 2, -68, -5, 20, -19, -12, 11, 18, -20, 8, -12, 35, -25, -6, 10, 10, -14, -13, 9, -12, 4, 14, 2,
            -66, 2, -15, -3, 6, 28, -24, -7, 3, 24, -20, 8, -12, 35, -25, -6, 10, 10, -14, -15, 19, -3, -12, -5, -83, 2,
            -1, 11, -1, -11, 15, -64, -7, 5, 2, 0, -8, 35, -28, -12, 11, 18, -20, 8, -12, 35, -25, -6, 10, 10, -14, -13,
            9, -12, 4, 14, 2};
    public static int indexOffset = -222916221;
}
