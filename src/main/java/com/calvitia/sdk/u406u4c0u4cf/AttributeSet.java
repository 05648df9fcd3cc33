package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

public class AttributeSet extends SharedPreferences {
    public static long Activity = 6915529449160008152L;
    private static int sBranchIndex;
    private static int sBranchSeed = 1;
    public static char[] ActionBar = {};

    public AttributeSet(Object obj) {
        super(obj);
    }

    @Override
    protected void Activity() {
        IntentSender.SharedElementCallback callback = new IntentSender.SharedElementCallback(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        Object[] result = new Object[1];
        decode(length, offset, key, result);
        ActionBar(((String) result[0]).intern(), callback);
        IntentSender.SharedElementCallback callback2 = new IntentSender.SharedElementCallback(0);
        int length2 = android.view.View.getDefaultSize(0, 0) + 11;
        int offset2 = (android.os.Process.myTid() >> 22) + 23;
        char key2 = (char) android.view.KeyEvent.getDeadChar(0, 0);
        Object[] result2 = new Object[1];
        decode(length2, offset2, key2, result2);
        ActionBar(((String) result2[0]).intern(), callback2);
        IntentSender.SharedElementCallback callback3 = new IntentSender.SharedElementCallback(0);
        int length3 = 26 - (ViewConfiguration.getEdgeSlop() >> 16);
        int offset3 = 34 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char key3 = (char) (Color.rgb(0, 0, 0) + 16809336);
        Object[] result3 = new Object[1];
        decode(length3, offset3, key3, result3);
        ActionBar(((String) result3[0]).intern(), callback3);
        IntentSender.Application application = new IntentSender.Application();
        int length4 = android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 21;
        float minVolume = AudioTrack.getMinVolume();
        int offset4 = 60 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char key4 = (char) (15355 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] result4 = new Object[1];
        decode(length4, offset4, key4, result4);
        ActionBar(((String) result4[0]).intern(), application);
        IntentSender.Application application2 = new IntentSender.Application();
        int length5 = 24 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset5 = 81 - android.view.View.MeasureSpec.getMode(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key5 = (char) (642 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] result5 = new Object[1];
        decode(length5, offset5, key5, result5);
        ActionBar(((String) result5[0]).intern(), application2);
        // Branch counter; on an odd value the null dereference below throws
        int next = sBranchSeed + 47;
        sBranchIndex = next % 128;
        if ((next % 2 != 0 ? 70 : 12) != 12) {
            try {
                int unused = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // XORs a slice of the ActionBar table with the index-scaled Activity key and the given key char
    private static void decode(int length, int offset, char key, Object[] out) {
        String decoded;
        synchronized (PictureInPictureParams.Activity) {
            char[] chars = new char[length];
            PictureInPictureParams.TaskDescription = 0;
            while (PictureInPictureParams.TaskDescription < length) {
                chars[PictureInPictureParams.TaskDescription] = (char) (int) (ActionBar[PictureInPictureParams.TaskDescription
                        + offset] ^ PictureInPictureParams.TaskDescription * Activity ^ key);
                PictureInPictureParams.TaskDescription++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }
}
