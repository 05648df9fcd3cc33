/*
 * Subclass of SharedPreferences whose Activity override makes three IntentSender.Activity objects
 * and hands each one to ActionBar, paired with an interned string from decode. decode uses
 * TaskStackBuilder's static fields TaskDescription and Application as its loop counters, so it
 * holds the lock on TaskStackBuilder.StateListAnimator for the whole run.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class LayoutInflater extends SharedPreferences {
    private static int index;
    public static long Activity = -2799163189892288570L;
    private static int state = 1;

    public LayoutInflater(Object obj) {
        super(obj);
    }

    @Override
    protected void Activity() {
        IntentSender.Activity activity = new IntentSender.Activity();
        // For any tap timeout below 65536 ms, shifting right by 16 bits gives 0 as decode's second
        // argument.
        int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
        int flag = 1;
        Object[] objArr = new Object[1];
        decode("", tapTimeout, objArr);
        ActionBar(((String) objArr[0]).intern(), activity);
        IntentSender.Activity activity2 = new IntentSender.Activity();
        int indexOf = TextUtils.indexOf("", "");
        Object[] objArr2 = new Object[1];
        decode("", indexOf, objArr2);
        ActionBar(((String) objArr2[0]).intern(), activity2);
        IntentSender.Activity activity3 = new IntentSender.Activity();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] objArr3 = new Object[1];
        decode("", deadChar, objArr3);
        ActionBar(((String) objArr3[0]).intern(), activity3);
        // state becomes (index + 25) mod 128; with index at its default 0, that is 25. Whether the
        // method returns here depends on index + 25 being even.
        int next = index + 25;
        state = next % 128;
        if ((next % 2 == 0 ? 0 : flag) != 0) {
            return;
        }
        try {
            int unused = 89 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string; the first four chars of the result act as the XOR key.
    private static void decode(String str, int i, Object[] objArr) {
        char[] chars = str != null ? str.toCharArray() : null;
        String str2;
        synchronized (TaskStackBuilder.StateListAnimator) {
            // From position 4 on, each char is XORed with the char at its position mod 4, then
            // with (position − 4) times Activity, cut to 16 bits.
            char[] decoded = TaskStackBuilder.TaskDescription(Activity, chars, i);
            TaskStackBuilder.TaskDescription = 4;
            while (TaskStackBuilder.TaskDescription < decoded.length) {
                TaskStackBuilder.Application = TaskStackBuilder.TaskDescription - 4;
                // For example, the char at position 5 is XORed with decoded[1] and with 1 ×
                // Activity.
                decoded[TaskStackBuilder.TaskDescription] = (char) (((long) (decoded[TaskStackBuilder.TaskDescription] ^ decoded[TaskStackBuilder.TaskDescription % 4])) ^ (((long) TaskStackBuilder.Application) * Activity));
                TaskStackBuilder.TaskDescription++;
            }
            // The first four chars are dropped, so an array of length n gives a string of n − 4
            // chars.
            str2 = new String(decoded, 4, decoded.length - 4);
        }
        // decode returns void, so the caller reads the result from objArr[0].
        objArr[0] = str2;
    }
}
