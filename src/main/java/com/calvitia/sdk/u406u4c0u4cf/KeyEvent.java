/*
 * Registers six IntentSender objects under names decoded at run time. Activity pairs one
 * TaskDescription and five Fragment instances with strings produced by decode. It hands each pair
 * to ActionBar, inherited from SharedPreferences, in source order. decode shifts each source char
 * by offset - shiftKey, optionally rotates the result left, and optionally reverses it. It uses
 * VoiceInteractor's static fields as scratch under a shared lock.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class KeyEvent extends SharedPreferences {
    /**
     * Subtracted from every char in decode. It is public and mutable, so decode uses whatever
     * value it holds at call time.
     */
    public static int shiftKey = 166;
    private static int counter;
    private static int seed = 1;

    public KeyEvent(Object o) {
        super(o);
    }

    /**
     * Each step builds an object, computes length, rotation and offset from platform calls,
     * decodes a name into a one-slot array, and passes name and object to ActionBar.
     */
    @Override
    protected void Activity() {
        IntentSender.TaskDescription description = new IntentSender.TaskDescription();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int flag = 1;
        int mask = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
        int offset = TextUtils.getOffsetAfter("", 0) + 277;
        Object[] decoded;
        Object[] decoded1 = decoded = new Object[flag];
        // The second argument is 6 minus the sign of the elapsed CPU time, so it becomes the
        // decoded length. The first argument, true, reverses the output.
        decode(true, 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), mask, offset,
                "", decoded);
        ActionBar(((String) decoded1[0]).intern(), description);
        // The five remaining registrations follow the same pattern, each with a new
        // IntentSender.Fragment. Some pass reverse as false.
        IntentSender.Fragment fragment = new IntentSender.Fragment();
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
        int mask2 = (ViewConfiguration.getTapTimeout() >> 16) + 7;
        int offset2 = 268 - (android.os.Process.myPid() >> 22);
        Object[] decoded2 = new Object[flag];
        decode(false, length, mask2, offset2, "", decoded2);
        ActionBar(((String) decoded2[0]).intern(), fragment);
        IntentSender.Fragment fragment1 = new IntentSender.Fragment();
        int length1 = (ViewConfiguration.getTapTimeout() >> 16) + 15;
        int mask3 = ExpandableListView.getPackedPositionGroup(0L) + 7;
        int offset3 = android.view.View.combineMeasuredStates(0, 0) + 267;
        Object[] decoded3 = new Object[flag];
        decode(true, length1, mask3, offset3, "", decoded3);
        ActionBar(((String) decoded3[0]).intern(), fragment1);
        IntentSender.Fragment fragment2 = new IntentSender.Fragment();
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        int length2 = 14 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int mask4 = 5 - android.graphics.Color.blue(0);
        int offset4 = 267 - android.view.Gravity.getAbsoluteGravity(0, 0);
        Object[] decoded4 = new Object[flag];
        decode(false, length2, mask4, offset4, "", decoded4);
        ActionBar(((String) decoded4[0]).intern(), fragment2);
        IntentSender.Fragment fragment3 = new IntentSender.Fragment();
        int length3 = android.os.Process.getGidForName("") + 16;
        float maxVolume = android.media.AudioTrack.getMaxVolume();
        int mask5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 270;
        Object[] decoded5 = new Object[flag];
        decode(false, length3, mask5, offset5, "", decoded5);
        ActionBar(((String) decoded5[0]).intern(), fragment3);
        IntentSender.Fragment fragment4 = new IntentSender.Fragment();
        int length4 = 30 - android.view.View.MeasureSpec.getSize(0);
        int mask6 = android.view.View.resolveSizeAndState(0, 0, 0) + 22;
        int offset6 = android.graphics.ImageFormat.getBitsPerPixel(0) + 268;
        Object[] decoded6 = new Object[flag];
        decode(true, length4, mask6, offset6,
                "",
                decoded6);
        ActionBar(((String) decoded6[0]).intern(), fragment4);
        // Advances counter from seed modulo 128, keeping it in 0..127.
        int next = seed + 89;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : flag) != 0) {
            try {
                int zero = 57 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Shifts each char by offset - shiftKey, rotates left by shift and optionally reverses the result.
    private static void decode(boolean reverse, int length, int shift, int offset, String source, Object[] output) {
        // A null source gives null here. A length of 0 then returns an empty string, but any
        // longer length throws NullPointerException in the loop.
        char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        // The loop index and scratch values live in static VoiceInteractor fields, so the lock on
        // VoiceInteractor.TaskDescription keeps concurrent decodes from overwriting them.
        synchronized (VoiceInteractor.TaskDescription) {
            char[] chars = new char[length];
            VoiceInteractor.Application = 0;
            while (VoiceInteractor.Application < length) {
                VoiceInteractor.ActionBar = sourceChars[VoiceInteractor.Application];
                // Char arithmetic wraps modulo 65536. For example, a source char of 65 with offset
                // 277 and shiftKey 166 gives 65 + 277 - 166 = 176.
                chars[VoiceInteractor.Application] = (char) (VoiceInteractor.ActionBar + offset);
                chars[VoiceInteractor.Application] -= shiftKey;
                VoiceInteractor.Application++;
            }
            // Rotates left by shift, which must not exceed length or arraycopy throws. For length
            // 5 and shift 2, "abcde" becomes "cdeab". A shift of zero or less leaves the chars as
            // they are.
            if (shift > 0) {
                VoiceInteractor.StateListAnimator = shift;
                char[] temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                // Puts the first shift chars at the end. The next copy moves the rest to the
                // front.
                System.arraycopy(temp, 0, chars, length - VoiceInteractor.StateListAnimator, VoiceInteractor.StateListAnimator);
                System.arraycopy(temp, VoiceInteractor.StateListAnimator, chars, 0, length - VoiceInteractor.StateListAnimator);
            }
            // Applied after the rotation, so with reverse set, "cdeab" comes out as "baedc".
            if (reverse) {
                char[] temp = new char[length];
                VoiceInteractor.Application = 0;
                while (VoiceInteractor.Application < length) {
                    temp[VoiceInteractor.Application] = chars[length - VoiceInteractor.Application - 1];
                    VoiceInteractor.Application++;
                }
                chars = temp;
            }
            result = new String(chars);
        }
        output[0] = result;
    }
}
