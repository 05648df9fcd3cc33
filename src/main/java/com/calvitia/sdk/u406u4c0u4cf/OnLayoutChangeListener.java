package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.PersistableBundle;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.reflect.android.content.pm.Ref_UserInfo;

import java.lang.reflect.Method;
import java.util.Collections;

public class OnLayoutChangeListener extends SharedPreferences {

    public static long multiplier = 5734804716591459589L;
    private static int counter;
    private static int state = 1;
    public static char[] encoded = {};
    public static long salt = -4384163955024426578L;

    public OnLayoutChangeListener(Object obj) {
        super(obj);
    }

    @Override
    protected void Activity() {
        IntentSender.ActionBar actionBar = new IntentSender.ActionBar(Boolean.FALSE);
        long nanos = SystemClock.elapsedRealtimeNanos();
        Object[] objArr = new Object[1];
        decodeChars(11 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), objArr);
        ActionBar(((String) objArr[0]).intern(), actionBar);
        IntentSender.LoaderManager loaderManager = new IntentSender.LoaderManager();
        Object[] objArr2 = new Object[1];
        decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 15, 10 - TextUtils.getTrimmedLength(""), (char) Color.alpha(0), objArr2);
        ActionBar(((String) objArr2[0]).intern(), loaderManager);
        IntentSender.Activity activity = new IntentSender.Activity();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] objArr3 = new Object[1];
        decodeChars((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26, Gravity.getAbsoluteGravity(0, 0) + 24, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), objArr3);
        ActionBar(((String) objArr3[0]).intern(), activity);
        IntentSender.Activity activity2 = new IntentSender.Activity();
        long nanos2 = SystemClock.elapsedRealtimeNanos();
        Object[] objArr4 = new Object[1];
        decodeString("", (nanos2 < 0L ? -1 : nanos2 == 0L ? 0 : 1) - 1, objArr4);
        ActionBar(((String) objArr4[0]).intern(), activity2);
        IntentSender.Activity activity3 = new IntentSender.Activity();
        Object[] objArr5 = new Object[1];
        decodeString("", Process.myTid() >> 22, objArr5);
        ActionBar(((String) objArr5[0]).intern(), activity3);
        IntentSender.ActionBar actionBar2 = new IntentSender.ActionBar(Boolean.FALSE);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] objArr6 = new Object[1];
        decodeChars((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 15, 50 - View.combineMeasuredStates(0, 0), (char) (Color.argb(0, 0, 0, 0) + 1662), objArr6);
        ActionBar(((String) objArr6[0]).intern(), actionBar2);
        IntentSender.ActionBar actionBar3 = new IntentSender.ActionBar(null);
        Object[] objArr7 = new Object[1];
        decodeString("", TextUtils.indexOf("", '0') + 1, objArr7);
        ActionBar(((String) objArr7[0]).intern(), actionBar3);
        IntentSender.ActionBar actionBar4 = new IntentSender.ActionBar(null);
        Object[] objArr8 = new Object[1];
        decodeChars(11 - (KeyEvent.getMaxKeyCode() >> 16), 66 - (ViewConfiguration.getTouchSlop() >> 8), (char) (ImageFormat.getBitsPerPixel(0) + 3115), objArr8);
        ActionBar(((String) objArr8[0]).intern(), actionBar4);
        Object[] nameArr = new Object[1];
        decodeChars(ExpandableListView.getPackedPositionChild(0L) + 6, 77 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), nameArr);
        Object invoke = Ref_UserInfo.ctor.newInstance(new Object[]{0, ((String) nameArr[0]).intern(), Ref_UserInfo.FLAG_PRIMARY.get()});
        IntentSender.ActionBar actionBar5 = new IntentSender.ActionBar(invoke);
        Object[] objArr9 = new Object[1];
        decodeChars(11 - View.getDefaultSize(0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 82, (char) (54268 - (Process.myPid() >> 22)), objArr9);
        ActionBar(((String) objArr9[0]).intern(), actionBar5);
        IntentSender.ActionBar actionBar6 = new IntentSender.ActionBar(null);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] objArr10 = new Object[1];
        decodeChars(28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), -16777123 - Color.rgb(0, 0, 0), (char) (View.resolveSize(0, 0) + 50597), objArr10);
        ActionBar(((String) objArr10[0]).intern(), actionBar6);
        IntentSender.ActionBar actionBar7 = new IntentSender.ActionBar(null);
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] objArr11 = new Object[1];
        decodeChars((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 26, 119 - (byte) KeyEvent.getModifierMetaStateMask(), (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 11495), objArr11);
        ActionBar(((String) objArr11[0]).intern(), actionBar7);
        IntentSender.ActionBar actionBar8 = new IntentSender.ActionBar(null);
        Object[] objArr12 = new Object[1];
        decodeString("", ViewConfiguration.getKeyRepeatDelay() >> 16, objArr12);
        ActionBar(((String) objArr12[0]).intern(), actionBar8);
        long uptime = SystemClock.uptimeMillis();
        Object[] nameArr2 = new Object[1];
        decodeChars(5 - TextUtils.getCapsMode("", 0, 0), 78 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) Color.alpha(0), nameArr2);
        Object invoke2 = Ref_UserInfo.ctor.newInstance(new Object[]{0, ((String) nameArr2[0]).intern(), Ref_UserInfo.FLAG_PRIMARY.get()});
        IntentSender.ActionBar actionBar9 = new IntentSender.ActionBar(Collections.singletonList(invoke2));
        Object[] objArr13 = new Object[1];
        decodeString("", View.MeasureSpec.getSize(0), objArr13);
        ActionBar(((String) objArr13[0]).intern(), actionBar9);
        IntentSender.ActionBar actionBar10 = new IntentSender.ActionBar(null);
        long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] objArr14 = new Object[1];
        decodeChars(View.resolveSize(0, 0) + 14, KeyEvent.getDeadChar(0, 0) + 147, (char) (22771 - (actionKeyTimeout2 < 0L ? -1 : actionKeyTimeout2 == 0L ? 0 : 1)), objArr14);
        ActionBar(((String) objArr14[0]).intern(), actionBar10);
        IntentSender.ActionBar actionBar11 = new IntentSender.ActionBar(null);
        Object[] objArr15 = new Object[1];
        decodeString("", ViewConfiguration.getDoubleTapTimeout() >> 16, objArr15);
        ActionBar(((String) objArr15[0]).intern(), actionBar11);
        IntentSender.ActionBar actionBar12 = new IntentSender.ActionBar(Boolean.FALSE);
        Object[] objArr16 = new Object[1];
        decodeString("", TextUtils.indexOf("", "", 0, 0), objArr16);
        ActionBar(((String) objArr16[0]).intern(), actionBar12);
        IntentSender.ActionBar actionBar13 = new IntentSender.ActionBar(null);
        Object[] objArr17 = new Object[1];
        decodeString("", KeyEvent.getMaxKeyCode() >> 16, objArr17);
        ActionBar(((String) objArr17[0]).intern(), actionBar13);
        IntentSender.ActionBar actionBar14 = new IntentSender.ActionBar(null);
        Object[] objArr18 = new Object[1];
        decodeChars(11 - View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0') + 162, (char) (Color.argb(0, 0, 0, 0) + 2141), objArr18);
        ActionBar(((String) objArr18[0]).intern(), actionBar14);
        IntentSender.ActionBar actionBar15 = new IntentSender.ActionBar(Boolean.FALSE);
        long realtime = SystemClock.elapsedRealtime();
        Object[] objArr19 = new Object[1];
        decodeChars((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 24, ExpandableListView.getPackedPositionType(0L) + 172, (char) Color.argb(0, 0, 0, 0), objArr19);
        ActionBar(((String) objArr19[0]).intern(), actionBar15);
        IntentSender.ActionBar actionBar16 = new IntentSender.ActionBar(null);
        Object[] objArr20 = new Object[1];
        decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 18, Gravity.getAbsoluteGravity(0, 0) + 197, (char) (39415 - (ViewConfiguration.getPressedStateDuration() >> 16)), objArr20);
        ActionBar(((String) objArr20[0]).intern(), actionBar16);
        IntentSender.ActionBar actionBar17 = new IntentSender.ActionBar(null);
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        Object[] objArr21 = new Object[1];
        decodeChars((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19, (byte) KeyEvent.getModifierMetaStateMask() + 216, (char) (32944 - (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1)), objArr21);
        ActionBar(((String) objArr21[0]).intern(), actionBar17);
        IntentSender.ActionBar actionBar18 = new IntentSender.ActionBar(null);
        long threadTime3 = SystemClock.currentThreadTimeMillis();
        Object[] objArr22 = new Object[1];
        decodeChars(21 - (threadTime3 < -1L ? -1 : threadTime3 == -1L ? 0 : 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 234, (char) (32957 - ExpandableListView.getPackedPositionChild(0L)), objArr22);
        ActionBar(((String) objArr22[0]).intern(), actionBar18);
        IntentSender.ActionBar actionBar19 = new IntentSender.ActionBar(Boolean.TRUE);
        Object[] objArr23 = new Object[1];
        decodeString("", Color.rgb(0, 0, 0) + 16777216, objArr23);
        ActionBar(((String) objArr23[0]).intern(), actionBar19);
        BundleHandler bundleHandler = new BundleHandler();
        Object[] objArr24 = new Object[1];
        decodeString("", ImageFormat.getBitsPerPixel(0) + 1, objArr24);
        ActionBar(((String) objArr24[0]).intern(), bundleHandler);
        // Returns an empty list when the integer argument is not the current user id
        IntentSender r75 = new IntentSender() {
            private static int counter = 1;
            private static int state;

            @Override
            public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
                int index = IntentSender.TaskDescription(objArr, Integer.class);
                if (index >= 0 && com.calvitia.sdk.proxy.FragmentManager.StateListAnimator() != ((Integer) objArr[index]).intValue()) {
                    int i1 = state + 35;
                    counter = i1 % 128;
                    int i2 = i1 % 2;
                    return Collections.EMPTY_LIST;
                }
                Object result = super.TaskDescription(obj, method, objArr);
                int i1 = counter + 21;
                state = i1 % 128;
                if (i1 % 2 == 0) {
                    return result;
                }
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
        };
        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] objArr25 = new Object[1];
        decodeString("", degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1, objArr25);
        ActionBar(((String) objArr25[0]).intern(), r75);
        // Replaces the integer argument with the host user id
        IntentSender r77 = new IntentSender() {
            private static int state;
            private static int counter = 1;

            @Override
            public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
                int index = IntentSender.TaskDescription(objArr, Integer.class);
                if (index >= 0) {
                    objArr[index] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
                    int i1 = state + 41;
                    counter = i1 % 128;
                    int i2 = i1 % 2;
                }
                Object result = super.TaskDescription(obj, method, objArr);
                int i1 = counter + 31;
                state = i1 % 128;
                int i2 = i1 % 2;
                return result;
            }
        };
        Object[] objArr26 = new Object[1];
        decodeString("", KeyEvent.normalizeMetaState(0), objArr26);
        ActionBar(((String) objArr26[0]).intern(), r77);
        long realtime2 = SystemClock.elapsedRealtime();
        Object[] objArr27 = new Object[1];
        decodeChars(AndroidCharacter.getMirror('0') - 43, 78 - (realtime2 < 0L ? -1 : realtime2 == 0L ? 0 : 1), (char) Color.blue(0), objArr27);
        String intern = ((String) objArr27[0]).intern();
        IntentSender.ActionBar obj = new IntentSender.ActionBar(intern);
        long uptime2 = SystemClock.uptimeMillis();
        Object[] objArr28 = new Object[1];
        decodeChars(11 - TextUtils.getOffsetAfter("", 0), 254 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) ((uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1) - 1), objArr28);
        ActionBar(((String) objArr28[0]).intern(), obj);
        IntentSender.ActionBar actionBar20 = new IntentSender.ActionBar(Boolean.FALSE);
        Object[] objArr29 = new Object[1];
        decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 22, TextUtils.getOffsetBefore("", 0) + 265, (char) (TextUtils.indexOf("", "", 0) + 46339), objArr29);
        ActionBar(((String) objArr29[0]).intern(), actionBar20);
        IntentSender.ActionBar actionBar21 = new IntentSender.ActionBar(null);
        Object[] objArr30 = new Object[1];
        decodeChars(TextUtils.getOffsetBefore("", 0) + 14, 287 - Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr30);
        ActionBar(((String) objArr30[0]).intern(), actionBar21);
        IntentSender.ActionBar actionBar22 = new IntentSender.ActionBar(null);
        float minVolume = AudioTrack.getMinVolume();
        Object[] objArr31 = new Object[1];
        decodeChars(23 - (Process.myTid() >> 22), (ViewConfiguration.getEdgeSlop() >> 16) + 301, (char) (38911 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), objArr31);
        ActionBar(((String) objArr31[0]).intern(), actionBar22);
        LengthArgHandler lengthArgHandler = new LengthArgHandler();
        Object[] objArr32 = new Object[1];
        decodeChars(ExpandableListView.getPackedPositionChild(0L) + 19, 324 - Drawable.resolveOpacity(0, 0), (char) ((Process.myPid() >> 22) + 14497), objArr32);
        ActionBar(((String) objArr32[0]).intern(), lengthArgHandler);
        IntentSender.LoaderManager loaderManager2 = new IntentSender.LoaderManager();
        Object[] objArr33 = new Object[1];
        decodeString("", ViewConfiguration.getTouchSlop() >> 8, objArr33);
        ActionBar(((String) objArr33[0]).intern(), loaderManager2);
        LengthArgHandler lengthArgHandler2 = new LengthArgHandler();
        Object[] objArr34 = new Object[1];
        decodeString("", View.resolveSizeAndState(0, 0, 0), objArr34);
        ActionBar(((String) objArr34[0]).intern(), lengthArgHandler2);
        LengthArgHandler lengthArgHandler3 = new LengthArgHandler();
        long realtime3 = SystemClock.elapsedRealtime();
        Object[] objArr35 = new Object[1];
        decodeString("", (realtime3 < 0L ? -1 : realtime3 == 0L ? 0 : 1) - 1, objArr35);
        ActionBar(((String) objArr35[0]).intern(), lengthArgHandler3);
        LengthArgHandler lengthArgHandler4 = new LengthArgHandler();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] objArr36 = new Object[1];
        decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7, TextUtils.lastIndexOf("", '0', 0, 0) + 343, (char) View.MeasureSpec.getSize(0), objArr36);
        ActionBar(((String) objArr36[0]).intern(), lengthArgHandler4);
        LengthArgHandler lengthArgHandler5 = new LengthArgHandler();
        Object[] objArr37 = new Object[1];
        decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0), objArr37);
        ActionBar(((String) objArr37[0]).intern(), lengthArgHandler5);
        LengthArgHandler lengthArgHandler6 = new LengthArgHandler();
        long uptime3 = SystemClock.uptimeMillis();
        Object[] objArr38 = new Object[1];
        decodeString("", (uptime3 < 0L ? -1 : uptime3 == 0L ? 0 : 1) - 1, objArr38);
        ActionBar(((String) objArr38[0]).intern(), lengthArgHandler6);
        int i = counter + 97;
        state = i % 128;
        int i1 = i % 2;
    }

    // Decodes a slice of the encoded table into a string
    private static void decodeChars(int length, int offset, char key, Object[] objArr) {
        String result;
        synchronized (PictureInPictureParams.Activity) {
            char[] chars = new char[length];
            PictureInPictureParams.TaskDescription = 0;
            while (PictureInPictureParams.TaskDescription < length) {
                chars[PictureInPictureParams.TaskDescription] = (char) ((int) ((encoded[PictureInPictureParams.TaskDescription + offset] ^ (PictureInPictureParams.TaskDescription * multiplier)) ^ key));
                PictureInPictureParams.TaskDescription++;
            }
            result = new String(chars);
        }
        objArr[0] = result;
    }

    // Decodes an encoded string; the first four chars act as key
    private static void decodeString(String name, int key, Object[] objArr) {
        char[] charArray = name != null ? name.toCharArray() : null;
        String result;
        synchronized (TaskStackBuilder.StateListAnimator) {
            char[] decoded = TaskStackBuilder.TaskDescription(salt, charArray, key);
            TaskStackBuilder.TaskDescription = 4;
            while (TaskStackBuilder.TaskDescription < decoded.length) {
                TaskStackBuilder.Application = TaskStackBuilder.TaskDescription - 4;
                decoded[TaskStackBuilder.TaskDescription] = (char) ((int) ((decoded[TaskStackBuilder.TaskDescription] ^ decoded[TaskStackBuilder.TaskDescription % 4]) ^ (TaskStackBuilder.Application * salt)));
                TaskStackBuilder.TaskDescription++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        objArr[0] = result;
    }

    static class BundleHandler extends IntentSender {
        private static int state;
        private static int counter = 1;

        private BundleHandler() {
        }

        @Override
        public Object TaskDescription(Object proxy, Method hookMethod, Object[] args) throws Throwable {
            PersistableBundle bundle = new PersistableBundle();
            int i = state + 123;
            counter = i % 128;
            int i1 = i % 2;
            return bundle;
        }
    }

    static class LengthArgHandler extends IntentSender {
        private static int state;
        private static int counter = 1;

        private LengthArgHandler() {
        }

        @Override
        public Object TaskDescription(Object proxy, Method hookMethod, Object[] args) throws Throwable {
            int i = counter + 101;
            state = i % 128;
            if (i % 2 != 0) {
            }
            IntentSender.TaskDescription(args, args.length - 1);
            return super.TaskDescription(proxy, hookMethod, args);
        }
    }
}
