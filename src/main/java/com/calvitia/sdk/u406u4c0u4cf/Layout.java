package com.calvitia.sdk.u406u4c0u4cf;

import android.view.ViewConfiguration;

public class Layout extends SharedPreferences {
    public static char[] keyTable = {};
    public static char keyChar = '\u0005';
    private static int counter;
    private static int seed = 1;

    public Layout(Object o) {
        super(o);
    }

    @Override
    protected void Activity() {
        IntentSender.Application application = new IntentSender.Application();
        byte key = (byte) (102 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int length = 10 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
        Object[] decoded = new Object[1];
        transform(key, "", length, decoded);
        ActionBar(((String) decoded[0]).intern(), application);
        IntentSender.ActionBar bar = new IntentSender.ActionBar(0);
        long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
        byte key1 = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 88);
        int length1 = android.text.TextUtils.indexOf("", "", 0, 0) + 11;
        Object[] decoded1 = new Object[1];
        transform(key1, "", length1, decoded1);
        ActionBar(((String) decoded1[0]).intern(), bar);
        IntentSender.ActionBar bar1 = new IntentSender.ActionBar(0);
        byte key2 = (byte) (android.view.KeyEvent.keyCodeFromString("") + 57);
        int length2 = android.os.Process.getGidForName("") + 22;
        Object[] decoded2 = new Object[1];
        transform(key2,
                "",
                length2, decoded2);
        ActionBar(((String) decoded2[0]).intern(), bar1);
        IntentSender.ActionBar bar2 = new IntentSender.ActionBar(Boolean.FALSE);
        byte key3 = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57);
        int length3 = android.text.TextUtils.getCapsMode("", 0, 0) + 14;
        Object[] decoded3 = new Object[1];
        transform(key3, "", length3, decoded3);
        ActionBar(((String) decoded3[0]).intern(), bar2);
        int next = counter + 45;
        seed = next % 128;
        int parity = next % 2;
    }

    // Decodes char pairs through a keyChar-wide substitution table, then XORs every char with a fixed mask.
    private static void transform(byte key, String source, int length, Object[] output) {
        char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        synchronized (ClipData.Dialog) {
            char[] table = keyTable;
            char keyC = keyChar;
            char[] chars = new char[length];
            int limit;
            if (length % 2 != 0) {
                limit = length - 1;
                chars[limit] = (char) (sourceChars[limit] - key);
            } else {
                limit = length;
            }
            if (limit > 1) {
                ClipData.ActionBar = 0;
                while (ClipData.ActionBar < limit) {
                    ClipData.Application = sourceChars[ClipData.ActionBar];
                    ClipData.StateListAnimator = sourceChars[ClipData.ActionBar + 1];
                    if (ClipData.Application == ClipData.StateListAnimator) {
                        chars[ClipData.ActionBar] = (char) (ClipData.Application - key);
                        chars[ClipData.ActionBar + 1] = (char) (ClipData.StateListAnimator - key);
                    } else {
                        ClipData.Activity = ClipData.Application / keyC;
                        ClipData.PendingIntent = ClipData.Application % keyC;
                        ClipData.TaskDescription = ClipData.StateListAnimator / keyC;
                        ClipData.Fragment = ClipData.StateListAnimator % keyC;
                        if (ClipData.PendingIntent == ClipData.Fragment) {
                            ClipData.Activity = (ClipData.Activity + keyC - 1) % keyC;
                            ClipData.TaskDescription = (ClipData.TaskDescription + keyC - 1) % keyC;
                            int index1 = ClipData.Activity * keyC + ClipData.PendingIntent;
                            int index2 = ClipData.TaskDescription * keyC + ClipData.Fragment;
                            chars[ClipData.ActionBar] = table[index1];
                            chars[ClipData.ActionBar + 1] = table[index2];
                        } else if (ClipData.Activity == ClipData.TaskDescription) {
                            ClipData.PendingIntent = (ClipData.PendingIntent + keyC - 1) % keyC;
                            ClipData.Fragment = (ClipData.Fragment + keyC - 1) % keyC;
                            int index1 = ClipData.Activity * keyC + ClipData.PendingIntent;
                            int index2 = ClipData.TaskDescription * keyC + ClipData.Fragment;
                            chars[ClipData.ActionBar] = table[index1];
                            chars[ClipData.ActionBar + 1] = table[index2];
                        } else {
                            int index1 = ClipData.Activity * keyC + ClipData.Fragment;
                            int index2 = ClipData.TaskDescription * keyC + ClipData.PendingIntent;
                            chars[ClipData.ActionBar] = table[index1];
                            chars[ClipData.ActionBar + 1] = table[index2];
                        }
                    }
                    ClipData.ActionBar += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            result = new String(chars);
        }
        output[0] = result;
    }
}
