package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Registers eight IntentSender.Activity handlers under names that are decoded at run time.
 */
public class OnTouchListener extends SharedPreferences {
    // control-flow counters
    private static int counterA;
    private static int counterB = 1;
    public static int[] TaskDescription = {-1773411442, 1812548895, 707494282, 642314693, -1471785693, -1527660584, -993667595, 1119569296, -2000361456, 1375581031, 1457743575, -1533465661, 1824030458, 1507814137, 1084581945, -1056791671, -1287757488, 808025553};

    public OnTouchListener(Object target) {
        super(target);
    }

    @Override
    protected void Activity() {
        IntentSender.Activity loader = new IntentSender.Activity();
        Object[] out1 = new Object[1];
        // Each length expression reduces to a fixed constant because the platform call returns 0
        // here. Six ints give 12 chars, and length 12 keeps all of them.
        decode(new int[]{-1805251610, -1294449879, 1247165124, 53603026, 2070087626, -485743652}, 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), out1);
        ActionBar(((String) out1[0]).intern(), loader);
        IntentSender.Activity loader2 = new IntentSender.Activity();
        Object[] out2 = new Object[1];
        decode(new int[]{2116054279, 487277219, 1247165124, 53603026, 2070087626, -485743652}, 12 - Gravity.getAbsoluteGravity(0, 0), out2);
        ActionBar(((String) out2[0]).intern(), loader2);
        IntentSender.Activity loader3 = new IntentSender.Activity();
        Object[] out3 = new Object[1];
        // Ten ints give 20 chars, and length 17 drops the last three.
        decode(new int[]{-367630978, 468115332, 1779290070, 1443500040, 1055081006, -455494653, -494779596, 146190802, 1036521012, 730825859}, 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), out3);
        ActionBar(((String) out3[0]).intern(), loader3);
        IntentSender.Activity loader4 = new IntentSender.Activity();
        Object[] out4 = new Object[1];
        decode(new int[]{-367630978, 468115332, 1845437743, 155572486, -1892271646, -1033965390, 962020522, 2005077582, -54797262, -336050358}, View.resolveSizeAndState(0, 0, 0) + 17, out4);
        ActionBar(((String) out4[0]).intern(), loader4);
        IntentSender.Activity loader5 = new IntentSender.Activity();
        Object[] out5 = new Object[1];
        decode(new int[]{-1595445785, -539149722, 508636644, -1876848538, 2139579401, -1351379013, -510787066, -345487976}, 14 - Drawable.resolveOpacity(0, 0), out5);
        ActionBar(((String) out5[0]).intern(), loader5);
        IntentSender.Activity loader6 = new IntentSender.Activity();
        Object[] out6 = new Object[1];
        float length = PointF.length(0.0f, 0.0f);
        decode(new int[]{2116054279, 487277219, 1247165124, 53603026, 2070087626, -485743652, -601417085, -1796417508, 844746505, 1025505908, -1981668196, -274061835, 236381154, -710990102}, 28 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), out6);
        ActionBar(((String) out6[0]).intern(), loader6);
        IntentSender.Activity loader7 = new IntentSender.Activity();
        Object[] out7 = new Object[1];
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decode(new int[]{-809251731, 438793836, -207494127, -2030203786, 1045844771, -257002503, 336878844, 1223363675, 1322640256, 1656652578}, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20, out7);
        ActionBar(((String) out7[0]).intern(), loader7);
        IntentSender.Activity loader8 = new IntentSender.Activity();
        Object[] out8 = new Object[1];
        decode(new int[]{-1301172651, -1220937083, -1059945292, 1400091810, 2139579401, -1351379013, 406619111, -1375194468, 351133315, -47660941, 292569026, 1704790865}, 21 - View.resolveSizeAndState(0, 0, 0), out8);
        ActionBar(((String) out8[0]).intern(), loader8);
        int i = counterB + 15;
        counterA = i % 128;
    }

    /**
     * Decodes an obfuscated string packed into int blocks and stores the first {@code length} chars in out[0].
     */
    private static void decode(int[] encoded, int length, Object[] out) {
        String str;
        // The cipher state lives in static fields of LoaderManager, so decodes must hold this lock
        // or concurrent calls would corrupt each other's blocks.
        synchronized (LoaderManager.Activity) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer is twice encoded.length. Ints are consumed
            // in pairs, so encoded.length must be even.
            char[] chars = new char[(encoded.length << 1)];
            // Works on a copy so that whatever LoaderManager.TaskDescription(key) does leaves the
            // shared 18-entry table unchanged.
            int[] key = (int[]) TaskDescription.clone();
            LoaderManager.TaskDescription = 0;
            while (LoaderManager.TaskDescription < encoded.length) {
                block[0] = (char) (encoded[LoaderManager.TaskDescription] >> 16);
                block[1] = (char) encoded[LoaderManager.TaskDescription];
                block[2] = (char) (encoded[LoaderManager.TaskDescription + 1] >> 16);
                block[3] = (char) encoded[LoaderManager.TaskDescription + 1];
                // Each pair of ints forms one block of two 32-bit halves.
                LoaderManager.ActionBar = (block[0] << 16) + block[1];
                LoaderManager.StateListAnimator = (block[2] << 16) + block[3];
                LoaderManager.TaskDescription(key);
                // Sixteen rounds use key[0] through key[15]. key[16] and key[17] are applied after
                // the loop, which accounts for all 18 entries.
                for (int round = 0; round < 16; round++) {
                    LoaderManager.StateListAnimator = LoaderManager.StateListAnimator(LoaderManager.ActionBar ^= key[round]) ^ LoaderManager.StateListAnimator;
                    int swap = LoaderManager.ActionBar;
                    LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                    LoaderManager.StateListAnimator = swap;
                }
                // This swap undoes the exchange made by the last round before the final key
                // entries are mixed in.
                int swap = LoaderManager.ActionBar;
                LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                LoaderManager.StateListAnimator = swap;
                LoaderManager.StateListAnimator = swap ^ key[16];
                LoaderManager.ActionBar = key[17] ^ LoaderManager.ActionBar;
                block[0] = (char) (LoaderManager.ActionBar >>> 16);
                block[1] = (char) LoaderManager.ActionBar;
                block[2] = (char) (LoaderManager.StateListAnimator >>> 16);
                block[3] = (char) LoaderManager.StateListAnimator;
                // TaskDescription(key) runs both before and after each block. Keep the pair
                // together when changing the loop.
                LoaderManager.TaskDescription(key);
                // The output index is twice the int index. For example, the pair starting at int 4
                // fills chars 8 to 11.
                chars[LoaderManager.TaskDescription << 1] = block[0];
                chars[(LoaderManager.TaskDescription << 1) + 1] = block[1];
                chars[(LoaderManager.TaskDescription << 1) + 2] = block[2];
                chars[(LoaderManager.TaskDescription << 1) + 3] = block[3];
                LoaderManager.TaskDescription += 2;
            }
            // length must not exceed chars.length, or the String constructor throws.
            str = new String(chars, 0, length);
        }
        out[0] = str;
    }
}
