/*
 * Registers two named handlers on its SharedPreferences base. Activity() builds two
 * IntentSender.ActionBar objects, decodes a name for each from the static StateListAnimator table
 * with decrypt, and passes the interned name with its handler to the inherited ActionBar method.
 * decrypt writes its result into a one-element array instead of returning it. Its loop index is a
 * static field of PictureInPictureParams, so all decoding runs under a lock.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public class Factory extends SharedPreferences{
    public static long ActionBar = 7446079234214896866L;
    // Counters that only drive opaque branch conditions
    private static int branchSeed;
    private static int branchValue = 1;
    public static char[] StateListAnimator = {};

    // Decodes length chars of StateListAnimator, starting at offset, into result[0]
    private static void decrypt(int length, int offset, char seed, Object[] result) {
        // Output char i is table[offset + i] XOR (i * ActionBar), narrowed to int, then XOR seed.
        // The long multiply wraps, so the mask changes with each position. The lock on
        // PictureInPictureParams.Activity matters because the index is shared static state, not a
        // local.
        synchronized (PictureInPictureParams.Activity) {
            char[] data = new char[length];
            PictureInPictureParams.TaskDescription = 0;

            while (PictureInPictureParams.TaskDescription < length) {
                data[PictureInPictureParams.TaskDescription] = (char)((int)(StateListAnimator[(PictureInPictureParams.TaskDescription + offset)] ^ (long)(PictureInPictureParams.TaskDescription * ActionBar)) ^ seed);
                ++PictureInPictureParams.TaskDescription;
            }

            String str = new String(data);
            result[0] = str;
        }
    }

    public Factory(Object m) {
        super(m);
    }

    @Override
    protected void Activity() {
        IntentSender.ActionBar firstSender = new IntentSender.ActionBar(null);
        float complexToFloat = TypedValue.complexToFloat(0);
        // Length, offset and seed each come from a sign test or a high-bit shift of a platform
        // value, added to a fixed constant.
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12;
        int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char seed = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1559);
        Object[] result = new Object[1];
        decrypt(length, offset, seed, result);
        ActionBar(((String) result[0]).intern(), firstSender);
        IntentSender.ActionBar secondSender = new IntentSender.ActionBar(null);
        int secondLength = android.view.View.MeasureSpec.getMode(0) + 27;
        int secondOffset = 12 - Color.blue(0);
        char secondSeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50326);
        Object[] secondResult = new Object[1];
        decrypt(secondLength, secondOffset, secondSeed, secondResult);
        ActionBar(((String) secondResult[0]).intern(), secondSender);
        int next = branchSeed + 29;
        branchValue = next % 128;
        if (next % 2 == 0) {
            ((Factory) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
