package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class Scene extends SharedPreferences {

    private static int counterA;
    private static int counterB = 1;
    public static char[] StateListAnimator = {};
    public static char Activity = '\u0006';
    public static long ActionBar = 4892364398644938133L;

    public Scene(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        IntentSender.Activity handler = new IntentSender.Activity();
        byte shift = (byte) (Color.argb(0, 0, 0, 0) + 63);
        int length = TextUtils.indexOf("", '0', 0, 0) + 27;
        Object[] decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        shift = (byte) (5 - ExpandableListView.getPackedPositionGroup(0L));
        length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        shift = (byte) (android.view.View.resolveSize(0, 0) + 87);
        length = TextUtils.indexOf("", '0') + 30;
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        length = Color.blue(0) + 1;
        decoded = new Object[1];
        decodeXor("", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        float minVolume = AudioTrack.getMinVolume();
        shift = (byte) (110 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        length = android.view.KeyEvent.getDeadChar(0, 0) + 14;
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        shift = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 47);
        length = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 16;
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        shift = (byte) (125 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        length = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 65);
        length = TextUtils.indexOf("", '0', 0, 0) + 20;
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.Activity();
        shift = (byte) (ExpandableListView.getPackedPositionType(0L) + 54);
        length = 10 - android.view.View.combineMeasuredStates(0, 0);
        decoded = new Object[1];
        decodePairs(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        SizeF.Activity sizeHandler = new SizeF.Activity();
        length = 1 - TextUtils.getTrimmedLength("");
        decoded = new Object[1];
        decodeXor("", length, decoded);
        ActionBar(((String) decoded[0]).intern(), sizeHandler);

        int value = counterB + 23;
        counterA = value % 128;
        if (value % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Decodes character pairs through the StateListAnimator table, then XORs every character; result goes to out[0].
    private static void decodePairs(byte shift, String encoded, int length, Object[] out) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (ClipData.Dialog) {
            char[] table = StateListAnimator;
            char width = Activity;
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                ClipData.ActionBar = 0;
                while (ClipData.ActionBar < pairLength) {
                    ClipData.Application = input[ClipData.ActionBar];
                    ClipData.StateListAnimator = input[ClipData.ActionBar + 1];
                    if (ClipData.Application == ClipData.StateListAnimator) {
                        output[ClipData.ActionBar] = (char) (ClipData.Application - shift);
                        output[ClipData.ActionBar + 1] = (char) (ClipData.StateListAnimator - shift);
                    } else {
                        ClipData.Activity = ClipData.Application / width;
                        ClipData.PendingIntent = ClipData.Application % width;
                        ClipData.TaskDescription = ClipData.StateListAnimator / width;
                        ClipData.Fragment = ClipData.StateListAnimator % width;
                        if (ClipData.PendingIntent == ClipData.Fragment) {
                            ClipData.Activity = (ClipData.Activity + width - 1) % width;
                            ClipData.TaskDescription = (ClipData.TaskDescription + width - 1) % width;
                            int first = ClipData.Activity * width + ClipData.PendingIntent;
                            int second = ClipData.TaskDescription * width + ClipData.Fragment;
                            output[ClipData.ActionBar] = table[first];
                            output[ClipData.ActionBar + 1] = table[second];
                        } else if (ClipData.Activity == ClipData.TaskDescription) {
                            ClipData.PendingIntent = (ClipData.PendingIntent + width - 1) % width;
                            ClipData.Fragment = (ClipData.Fragment + width - 1) % width;
                            int first = ClipData.Activity * width + ClipData.PendingIntent;
                            int second = ClipData.TaskDescription * width + ClipData.Fragment;
                            output[ClipData.ActionBar] = table[first];
                            output[ClipData.ActionBar + 1] = table[second];
                        } else {
                            int first = ClipData.Activity * width + ClipData.Fragment;
                            int second = ClipData.TaskDescription * width + ClipData.PendingIntent;
                            output[ClipData.ActionBar] = table[first];
                            output[ClipData.ActionBar + 1] = table[second];
                        }
                    }
                    ClipData.ActionBar += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }
            result = new String(output);
        }
        out[0] = result;
    }

    // Decodes with a rolling XOR keyed by ActionBar; the first four characters are the seed and are dropped.
    private static void decodeXor(String encoded, int length, Object[] out) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (TaskStackBuilder.StateListAnimator) {
            char[] chars = TaskStackBuilder.TaskDescription(ActionBar, input, length);
            TaskStackBuilder.TaskDescription = 4;
            while (TaskStackBuilder.TaskDescription < chars.length) {
                TaskStackBuilder.Application = TaskStackBuilder.TaskDescription - 4;
                chars[TaskStackBuilder.TaskDescription] = (char) (int) (chars[TaskStackBuilder.TaskDescription]
                        ^ chars[TaskStackBuilder.TaskDescription % 4] ^ TaskStackBuilder.Application * ActionBar);
                TaskStackBuilder.TaskDescription++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        out[0] = result;
    }
}
