package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class MenuItem extends SharedPreferences {
    public static char ActionBar;
    public static int Activity = 77;
    public static long Application = 1535013590402418534L;
    private static int flowCounter = 1;
    public static int Dialog = 159637205;
    public static short[] Fragment;
    private static final String EMPTY = "";
    private static int flowState;
    public static int StateListAnimator;
    public static byte[] FragmentManager = {};
    public static int TaskDescription = -1088596120;

    public MenuItem(Object target) {
        super(target);
    }

    // Registers the method handlers; the method names are decoded at runtime.
    @Override
    protected void Activity() {
        IntentSender.ActionBar handler = new IntentSender.ActionBar(null);
        Object[] decoded = new Object[1];
        decodeChars("", (char) (TextUtils.lastIndexOf("", '0') + 1),
                -1396323308 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "",
                "",
                decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        float maxVolume = AudioTrack.getMaxVolume();
        decoded = new Object[1];
        decodeDelta((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 159637092,
                (short) (-114 - android.view.KeyEvent.getDeadChar(0, 0)),
                (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                -53 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                1088596119 - TextUtils.lastIndexOf("", '0', 0), decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(new long[0]);
        long nanos = SystemClock.elapsedRealtimeNanos();
        decoded = new Object[1];
        decodeChars("", (char) (60970 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                android.view.KeyEvent.getMaxKeyCode() >> 16, "",
                "",
                decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        int base = -159637091 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
        short offset = (short) (-111 - Color.green(0));
        byte mask = (byte) (-1 - TextUtils.indexOf("", '0'));
        int lengthSeed = (android.os.Process.myTid() >> 22) - 42;
        long uptime = SystemClock.uptimeMillis();
        int start = 1088596144 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        decoded = new Object[1];
        decodeDelta(base, offset, mask, lengthSeed, start, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        decoded = new Object[1];
        decodeChars("", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                ViewConfiguration.getLongPressTimeout() >> 16, "",
                "",
                decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        base = -159637088 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        offset = (short) (71 - android.view.View.combineMeasuredStates(0, 0));
        mask = (byte) android.view.KeyEvent.normalizeMetaState(0);
        lengthSeed = android.view.View.MeasureSpec.getSize(0) - 53;
        float complexValue = TypedValue.complexToFloat(0);
        start = 1088596177 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        decoded = new Object[1];
        decodeDelta(base, offset, mask, lengthSeed, start, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(new long[0]);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decoded = new Object[1];
        decodeChars("", (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1043),
                ViewConfiguration.getLongPressTimeout() >> 16, "",
                "",
                decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(new byte[0]);
        base = -159637102 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        offset = (short) (TextUtils.indexOf("", '0', 0, 0) - 83);
        long nanosAgain = SystemClock.elapsedRealtimeNanos();
        mask = (byte) ((nanosAgain < 0L ? -1 : nanosAgain == 0L ? 0 : 1) - 1);
        lengthSeed = ExpandableListView.getPackedPositionGroup(0L) - 66;
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        start = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1088596201;
        decoded = new Object[1];
        decodeDelta(base, offset, mask, lengthSeed, start, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(new byte[0]);
        char mirrorKey = (char) (AndroidCharacter.getMirror('0') - 48);
        long elapsed = SystemClock.elapsedRealtime();
        decoded = new Object[1];
        decodeChars("", mirrorKey, (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 1889597385, "",
                "", decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        base = -159637108 - TextUtils.getCapsMode("", 0, 0);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        offset = (short) (5 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
        mask = (byte) ExpandableListView.getPackedPositionGroup(0L);
        lengthSeed = -61 - android.view.View.combineMeasuredStates(0, 0);
        start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1088596210;
        decoded = new Object[1];
        decodeDelta(base, offset, mask, lengthSeed, start, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        base = TextUtils.indexOf("", '0') - 159637090;
        offset = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 57);
        mask = (byte) Color.red(0);
        lengthSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 53;
        start = android.view.View.combineMeasuredStates(0, 0) + 1088596225;
        decoded = new Object[1];
        decodeDelta(base, offset, mask, lengthSeed, start, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        handler = new IntentSender.ActionBar(null);
        base = -159637088 - android.view.Gravity.getAbsoluteGravity(0, 0);
        offset = (short) (-81 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float minVolume = AudioTrack.getMinVolume();
        mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float minVolumeAgain = AudioTrack.getMinVolume();
        lengthSeed = (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) - 51;
        long uptimeAgain = SystemClock.uptimeMillis();
        start = (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1) + 1088596247;
        decoded = new Object[1];
        decodeDelta(base, offset, mask, lengthSeed, start, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);

        int next = flowCounter + 39;
        flowState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((MenuItem) null).superHashCode();
    }

    // Decodes a string with a four-word running key derived from the seed strings.
    private static void decodeChars(String seed, char xorKey, int shift, String keySeed, String encoded, Object[] out) {
        char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] keySeedChars = (char[]) (keySeed != null ? keySeed.toCharArray() : keySeed);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        synchronized (ComponentCallbacks.Activity) {
            char[] keys = (char[]) keySeedChars.clone();
            char[] state = (char[]) seedChars.clone();
            keys[0] = (char) (xorKey ^ keys[0]);
            state[2] += (char) shift;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            ComponentCallbacks.TaskDescription = 0;
            while (ComponentCallbacks.TaskDescription < length) {
                int source = (ComponentCallbacks.TaskDescription + 2) % 4;
                int target = (ComponentCallbacks.TaskDescription + 3) % 4;
                ComponentCallbacks.Application = (char) ((keys[ComponentCallbacks.TaskDescription % 4] * 32718 + state[source])
                        % 65535);
                state[target] = (char) ((keys[target] * 32718 + state[source]) / 65535);
                keys[target] = ComponentCallbacks.Application;
                int position = ComponentCallbacks.TaskDescription;
                char encodedChar = encodedChars[ComponentCallbacks.TaskDescription];
                decoded[position] = (char) (int) (keys[target] ^ encodedChar ^ Application ^ StateListAnimator ^ ActionBar);
                ComponentCallbacks.TaskDescription++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    // Decodes a string stored as deltas in the byte or short table, read backwards from the start index.
    private static void decodeDelta(int base, short offset, byte mask, int lengthSeed, int start, Object[] out) {
        String result;
        synchronized (SharedElementCallback.TaskDescription) {
            StringBuilder builder = new StringBuilder();
            int shift = Activity;
            int length = lengthSeed + shift;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = FragmentManager;
                if (bytes != null) {
                    length = (byte) (bytes[TaskDescription + start] + shift);
                } else {
                    length = (short) (Fragment[TaskDescription + start] + shift);
                }
            }
            if (length > 0) {
                SharedElementCallback.StateListAnimator = start + length - 2 + TaskDescription + (lengthFromTable != 0 ? 1 : 0);
                SharedElementCallback.ActionBar = (char) (base + Dialog);
                builder.append(SharedElementCallback.ActionBar);
                SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                SharedElementCallback.Application = 1;
                while (SharedElementCallback.Application < length) {
                    byte[] bytes = FragmentManager;
                    if (bytes != null) {
                        byte delta = bytes[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((byte) (delta + offset) ^ mask));
                    } else {
                        short delta = Fragment[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity
                                + ((short) (delta + offset) ^ mask));
                    }
                    builder.append(SharedElementCallback.ActionBar);
                    SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                    SharedElementCallback.Application++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
