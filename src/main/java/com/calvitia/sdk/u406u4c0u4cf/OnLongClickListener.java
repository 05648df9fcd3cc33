package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class OnLongClickListener extends SharedPreferences {
    private static int counter = 1;
    private static int seed;
    public static char[] Activity = {};
    public static char ActionBar = '\u0005';

    public OnLongClickListener(Object remote) {
        super(remote);
    }

    @Override
    protected void Activity() {
        IntentSender.LoaderManager manager = new IntentSender.LoaderManager();
        byte shift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 64);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17;
        Object[] decoded = new Object[1];
        decode(shift, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), manager);
        OnScrollChangeListener.Activity activity = new OnScrollChangeListener.Activity();
        byte shift1 = (byte) (TextUtils.getCapsMode("", 0, 0) + 66);
        int length1 = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded1 = new Object[1];
        decode(shift1,
                "",
                length1, decoded1);
        ActionBar(((String) decoded1[0]).intern(), activity);
        OnScrollChangeListener.TaskDescription description = new OnScrollChangeListener.TaskDescription();
        byte shift2 = (byte) (31 - ExpandableListView.getPackedPositionChild(0L));
        int length2 = 35 - Color.alpha(0);
        Object[] decoded2 = new Object[1];
        decode(shift2,
                "",
                length2, decoded2);
        ActionBar(((String) decoded2[0]).intern(), description);
        OnScrollChangeListener.Application application = new OnScrollChangeListener.Application();
        float maxVolume = AudioTrack.getMaxVolume();
        byte shift3 = (byte) (116 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int length3 = Color.blue(0) + 20;
        Object[] decoded3 = new Object[1];
        decode(shift3, "",
                length3, decoded3);
        ActionBar(((String) decoded3[0]).intern(), application);
        OnScrollChangeListener.Application application1 = new OnScrollChangeListener.Application();
        byte shift4 = (byte) (60 - android.graphics.drawable.Drawable.resolveOpacity(0, 0));
        int length4 = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 12;
        Object[] decoded4 = new Object[1];
        decode(shift4, "", length4, decoded4);
        ActionBar(((String) decoded4[0]).intern(), application1);
        int step = seed + 11;
        counter = step % 128;
        if ((step % 2 == 0 ? 78 : 86) != 78) {
            return;
        }
        try {
            int trap = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0] by resolving character pairs against the lookup table.
    private static void decode(byte shift, String data, int length, Object[] out) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (ClipData.Dialog) {
            char[] table = Activity;
            char width = ActionBar;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (chars[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                ClipData.ActionBar = 0;
                while (ClipData.ActionBar < pairedLength) {
                    ClipData.Application = chars[ClipData.ActionBar];
                    ClipData.StateListAnimator = chars[ClipData.ActionBar + 1];
                    if (ClipData.Application == ClipData.StateListAnimator) {
                        decoded[ClipData.ActionBar] = (char) (ClipData.Application - shift);
                        decoded[ClipData.ActionBar + 1] = (char) (ClipData.StateListAnimator - shift);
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
                            decoded[ClipData.ActionBar] = table[first];
                            decoded[ClipData.ActionBar + 1] = table[second];
                        } else if (ClipData.Activity == ClipData.TaskDescription) {
                            ClipData.PendingIntent = (ClipData.PendingIntent + width - 1) % width;
                            ClipData.Fragment = (ClipData.Fragment + width - 1) % width;
                            int first = ClipData.Activity * width + ClipData.PendingIntent;
                            int second = ClipData.TaskDescription * width + ClipData.Fragment;
                            decoded[ClipData.ActionBar] = table[first];
                            decoded[ClipData.ActionBar + 1] = table[second];
                        } else {
                            int first = ClipData.Activity * width + ClipData.Fragment;
                            int second = ClipData.TaskDescription * width + ClipData.PendingIntent;
                            decoded[ClipData.ActionBar] = table[first];
                            decoded[ClipData.ActionBar + 1] = table[second];
                        }
                    }
                    ClipData.ActionBar += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
