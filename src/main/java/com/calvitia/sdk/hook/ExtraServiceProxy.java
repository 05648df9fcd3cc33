package com.calvitia.sdk.hook;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ExtraServiceProxy extends ServiceProxy {
    private static int savedCounter = 1;
    private static int counter = 0;
    public static char[] keyChars = {};
    public static char keyStep = '\u0005';

    public ExtraServiceProxy(Object object) {
        super(object);
    }

    @Override
    protected void onBindMethods() {
        CommonHooks.DefaultMethodHook defaultHook = new CommonHooks.DefaultMethodHook();
        byte b = (byte) (TextUtils.indexOf("", '0', 0, 0) + 64);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] out = new Object[1];
        decode(b, "", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17, out);
        String s = (String) out[0];
        addMethodHook(
                s.intern(), defaultHook
        );
        ExtraServiceHooks.PrimaryHook primaryHook = new ExtraServiceHooks.PrimaryHook();
        Object[] out2 = new Object[1];
        decode((byte) (TextUtils.getCapsMode("", 0, 0) + 66), "", 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16), out2);
        String s2 = (String) out2[0];
        addMethodHook(
                s2.intern(), primaryHook);
        ExtraServiceHooks.SecondaryHook secondaryHook = new ExtraServiceHooks.SecondaryHook();
        Object[] out3 = new Object[1];
        decode((byte) (31 - ExpandableListView.getPackedPositionChild(0L)), "", 35 - (Color.alpha(0)), out3);
        String s3 = (String) out3[0];
        addMethodHook(
                s3.intern(), secondaryHook);
        ExtraServiceHooks.SharedHook sharedHook = new ExtraServiceHooks.SharedHook();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out4 = new Object[1];
        decode((byte) (116 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "", Color.blue((0)) + 20, out4);
        String s4 = (String) out4[0];
        addMethodHook(
                s4.intern(), sharedHook);
        ExtraServiceHooks.SharedHook sharedHook2 = new ExtraServiceHooks.SharedHook();
        Object[] out5 = new Object[1];
        decode((byte) (60 - android.graphics.drawable.Drawable.resolveOpacity((0), (0))), "", (byte) android.view.KeyEvent.getModifierMetaStateMask() + 12, out5);
        String s5 = (String) out5[0];
        addMethodHook(
                s5.intern(), sharedHook2);
        int step = savedCounter + 13;
        counter = step % 128;
        if (step % 2 != 0) {
            try {
                int i = 24 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string pairwise through the key table; the result is stored in out[0]
    private static void decode(byte b, String encoded, int k, Object[] out) {
        char[] sourceChars = encoded != null ? encoded.toCharArray() : null;
        String s;

        synchronized (PairDecoderState.LOCK) {
            char[] keyChars = ExtraServiceProxy.keyChars;
            char keyStep = ExtraServiceProxy.keyStep;
            char[] buffer = new char[k];
            int length = k;
            if (k % 2 != 0) { // make the length even, the last char is decoded on its own
                length--;
                buffer[length] = (char) (sourceChars[length] - b);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = sourceChars[PairDecoderState.index];
                    PairDecoderState.second = sourceChars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        buffer[PairDecoderState.index] = (char) (PairDecoderState.first - b);
                        buffer[PairDecoderState.index + 1] = (char) (PairDecoderState.second - b);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / keyStep;
                        PairDecoderState.firstCol = PairDecoderState.first % keyStep;
                        PairDecoderState.secondRow = PairDecoderState.second / keyStep;
                        PairDecoderState.secondCol = PairDecoderState.second % keyStep;
                        if (PairDecoderState.firstCol == PairDecoderState.secondCol) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + keyStep - 1) % keyStep;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + keyStep - 1) % keyStep;
                            int idx = PairDecoderState.firstRow * keyStep + PairDecoderState.firstCol;
                            int idx2 = PairDecoderState.secondRow * keyStep + PairDecoderState.secondCol;
                            buffer[PairDecoderState.index] = keyChars[idx];
                            buffer[PairDecoderState.index + 1] = keyChars[idx2];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstCol = (PairDecoderState.firstCol + keyStep - 1) % keyStep;
                            PairDecoderState.secondCol = (PairDecoderState.secondCol + keyStep - 1) % keyStep;
                            int idx = PairDecoderState.firstRow * keyStep + PairDecoderState.firstCol;
                            int idx2 = PairDecoderState.secondRow * keyStep + PairDecoderState.secondCol;
                            buffer[PairDecoderState.index] = keyChars[idx];
                            buffer[PairDecoderState.index + 1] = keyChars[idx2];
                        } else {
                            int idx = PairDecoderState.firstRow * keyStep + PairDecoderState.secondCol;
                            int idx2 = PairDecoderState.secondRow * keyStep + PairDecoderState.firstCol;
                            buffer[PairDecoderState.index] = keyChars[idx];
                            buffer[PairDecoderState.index + 1] = keyChars[idx2];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = (char) (buffer[i] ^ 13722);
            }
            s = new String(buffer);

        }
        out[0] = s;
    }
}
