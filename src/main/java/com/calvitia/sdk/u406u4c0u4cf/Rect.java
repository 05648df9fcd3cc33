package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.compat.AndroidVersionCompat;

public class Rect extends SharedPreferences {
    public static char Activity = '\u9557';
    public static char Application = '\u27b5';
    public static char StateListAnimator = '\u5077';
    public static char TaskDescription = '\u0174';
    // obfuscation counters
    private static int sequence = 1;
    private static int sequenceNext;
    public static int[] ActionBar = {};

    public Rect(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        IntentSender.ActionBar holder;
        final Object[] decoded = new Object[1];
        holder = new IntentSender.ActionBar(null);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Rect.decode("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12,
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15,
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, 14 + (0 - (ViewConfiguration.getEdgeSlop()
                >> 16)),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode("",
                17 + (android.os.Process.myPid() >> 22),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        long threadTime = SystemClock.currentThreadTimeMillis();
        Rect.decode(new int[]{}, 17 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode("",
                16 + (0 - (android.view.KeyEvent.getMaxKeyCode() >> 16)),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        float complexValue = TypedValue.complexToFloat(0);
        Rect.decode(new int[]{}, 20 + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        float minVolume = AudioTrack.getMinVolume();
        Rect.decode("",
                9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode("",
                9 - TextUtils.lastIndexOf("", '0', 0),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, 19 + (0 - android.view.View.MeasureSpec.getSize(0)),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, 59 + (0 - AndroidCharacter.getMirror('0')),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, 30 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, 19 + Color.red(0), decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(new String[]{});
        Rect.decode("",
                17 + ((android.os.Process.getThreadPriority(0) + 20) >> 6),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode("",
                22 + TextUtils.lastIndexOf("", '0', 0, 0),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(Boolean.FALSE);
        Rect.decode(new int[]{}, 16 + android.os.Process.getGidForName(""), decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(Boolean.TRUE);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Rect.decode("",
                17 + (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(Boolean.FALSE);
        Rect.decode(new int[]{}, 17 + Color.argb(0, 0, 0, 0),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        holder = new IntentSender.ActionBar(null);
        Rect.decode(new int[]{}, 19 + (ViewConfiguration.getWindowTouchSlop() >> 8),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
        if (AndroidVersionCompat.isOreo()) {
            holder = new IntentSender.ActionBar(null);
            Rect.decode("",
                    26 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    decoded);
            ActionBar(((String) decoded[0]).intern(), holder);
            sequence = (sequenceNext + 37) % 128;
        }
        if (AndroidVersionCompat.isPie()) {
            holder = new IntentSender.ActionBar(null);
            Rect.decode(new int[]{},
                    25 + (0 - TextUtils.indexOf("", "")),
                    decoded);
            ActionBar(((String) decoded[0]).intern(), holder);
            holder = new IntentSender.ActionBar(null);
            float pointLength = PointF.length(0.0F, 0.0F);
            Rect.decode("",
                    32 + (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    decoded);
            ActionBar(((String) decoded[0]).intern(), holder);
            holder = new IntentSender.ActionBar(Boolean.FALSE);
            float volume = AudioTrack.getMinVolume();
            Rect.decode("",
                    21 + (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1),
                    decoded);
            ActionBar(((String) decoded[0]).intern(), holder);
        }
        holder = new IntentSender.ActionBar(0L);
        Rect.decode(new int[]{}, 32 + ImageFormat.getBitsPerPixel(0),
                decoded);
        ActionBar(((String) decoded[0]).intern(), holder);
    }

    // Decodes char pairs with a 16-round TEA-style cipher; the first `length` chars are kept.
    private static void decode(String code, int length, Object[] stackFrames) {
        char[] input = code != null ? code.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks2.StateListAnimator) {
            char[] output = new char[input.length];
            ComponentCallbacks2.ActionBar = 0;
            char[] buffer = new char[2];
            while (ComponentCallbacks2.ActionBar < input.length) {
                buffer[0] = input[ComponentCallbacks2.ActionBar];
                buffer[1] = input[ComponentCallbacks2.ActionBar + 1];
                int delta = 58224;
                for (int i = 0; i < 16; i++) {
                    buffer[1] -= (buffer[0] + delta) ^ ((buffer[0] << 4) + Activity)
                            ^ ((buffer[0] >>> 5) + StateListAnimator);
                    buffer[0] -= (buffer[1] + delta) ^ ((buffer[1] << 4) + TaskDescription)
                            ^ ((buffer[1] >>> 5) + Application);
                    delta -= 40503;
                }
                output[ComponentCallbacks2.ActionBar] = buffer[0];
                output[ComponentCallbacks2.ActionBar + 1] = buffer[1];
                ComponentCallbacks2.ActionBar += 2;
            }
            result = new String(output, 0, length);
        }
        stackFrames[0] = result;
    }

    // Decodes int pairs with a 16-round Feistel cipher; the first `length` chars are kept.
    private static void decode(int[] buffer, int length, Object[] stackFrames) {
        String result;
        synchronized (LoaderManager.Activity) {
            char[] chipher = new char[4];
            char[] output = new char[buffer.length << 1];
            int[] keys = ActionBar.clone();
            LoaderManager.TaskDescription = 0;
            while (LoaderManager.TaskDescription < buffer.length) {
                chipher[0] = (char) (buffer[LoaderManager.TaskDescription] >> 16);
                chipher[1] = (char) buffer[LoaderManager.TaskDescription];
                chipher[2] = (char) (buffer[LoaderManager.TaskDescription + 1] >> 16);
                chipher[3] = (char) buffer[LoaderManager.TaskDescription + 1];
                LoaderManager.ActionBar = (chipher[0] << 16) + chipher[1];
                LoaderManager.StateListAnimator = (chipher[2] << 16) + chipher[3];
                LoaderManager.TaskDescription(keys);
                for (int i = 0; i < 16; ++i) {
                    LoaderManager.ActionBar ^= keys[i];
                    LoaderManager.StateListAnimator = LoaderManager.StateListAnimator(LoaderManager.ActionBar)
                            ^ LoaderManager.StateListAnimator;
                    int temp = LoaderManager.ActionBar;
                    LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                    LoaderManager.StateListAnimator = temp;
                }
                int temp = LoaderManager.ActionBar;
                LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                LoaderManager.StateListAnimator = temp ^ keys[16];
                LoaderManager.ActionBar ^= keys[17];
                chipher[0] = (char) (LoaderManager.ActionBar >>> 16);
                chipher[1] = (char) LoaderManager.ActionBar;
                chipher[2] = (char) (LoaderManager.StateListAnimator >>> 16);
                chipher[3] = (char) LoaderManager.StateListAnimator;
                LoaderManager.TaskDescription(keys);
                output[LoaderManager.TaskDescription << 1] = chipher[0];
                output[(LoaderManager.TaskDescription << 1) + 1] = chipher[1];
                output[(LoaderManager.TaskDescription << 1) + 2] = chipher[2];
                output[(LoaderManager.TaskDescription << 1) + 3] = chipher[3];
                LoaderManager.TaskDescription += 2;
            }
            result = new String(output, 0, length);
        }
        stackFrames[0] = result;
    }

}
