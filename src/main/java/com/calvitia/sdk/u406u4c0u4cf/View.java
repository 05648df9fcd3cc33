package com.calvitia.sdk.u406u4c0u4cf;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class View extends SharedPreferences {
    public static long ActionBar = 8228695474384457394L;
    private static int slot;
    private static int counter = 1;

    public View(Object obj) {
        super(obj);
    }

    @Override
    protected void Activity() {
        IntentSender.Application iBinder0Holder = new IntentSender.Application();
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] objArr = new Object[1];
        decode("", maximumFlingVelocity, objArr);
        ActionBar(((String) objArr[0]).intern(), iBinder0Holder);
        IntentSender.Application iBinder0Holder2 = new IntentSender.Application();
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] objArr2 = new Object[1];
        decode("", doubleTapTimeout, objArr2);
        ActionBar(((String) objArr2[0]).intern(), iBinder0Holder2);
        IntentSender.Application iBinder0Holder3 = new IntentSender.Application();
        int maxKeyCode = android.view.KeyEvent.getMaxKeyCode() >> 16;
        Object[] objArr3 = new Object[1];
        decode("", maxKeyCode, objArr3);
        ActionBar(((String) objArr3[0]).intern(), iBinder0Holder3);
        IntentSender.Application iBinder0Holder4 = new IntentSender.Application();
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        int elapsedRealtimeNanos = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1;
        Object[] objArr4 = new Object[1];
        decode("", elapsedRealtimeNanos, objArr4);
        ActionBar(((String) objArr4[0]).intern(), iBinder0Holder4);
        OnClickListener.Application runtimePermissions = new OnClickListener.Application();
        int normalizeMetaState = android.view.KeyEvent.normalizeMetaState(0);
        Object[] objArr5 = new Object[1];
        decode("", normalizeMetaState, objArr5);
        ActionBar(((String) objArr5[0]).intern(), runtimePermissions);
        OnClickListener.Application runtimePermissions2 = new OnClickListener.Application();
        int myPid = android.os.Process.myPid() >> 22;
        Object[] objArr6 = new Object[1];
        decode("", myPid, objArr6);
        ActionBar(((String) objArr6[0]).intern(), runtimePermissions2);
        OnClickListener.Application runtimePermissions3 = new OnClickListener.Application();
        int modifierMetaStateMask = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 1;
        Object[] objArr7 = new Object[1];
        decode("", modifierMetaStateMask, objArr7);
        ActionBar(((String) objArr7[0]).intern(), runtimePermissions3);
        OnClickListener.Application runtimePermissions4 = new OnClickListener.Application();
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr8 = new Object[1];
        decode("", packedPositionGroup, objArr8);
        ActionBar(((String) objArr8[0]).intern(), runtimePermissions4);
        OnClickListener.Application runtimePermissions5 = new OnClickListener.Application();
        float minVolume = AudioTrack.getMinVolume();
        int i = minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1);
        Object[] objArr9 = new Object[1];
        decode("", i, objArr9);
        ActionBar(((String) objArr9[0]).intern(), runtimePermissions5);
        int i2 = counter + 65;
        slot = i2 % 128;
        boolean z = i2 % 2 != 0;
        if (z) {
            int intValue = 40 / 0;
        }
    }

    // Decodes an obfuscated string with the shared key and stores the result in objArr[0].
    private static void decode(String str, int i, Object[] objArr) {
        char[] charArray;
        synchronized (TaskStackBuilder.StateListAnimator) {
            if (str != null) {
                charArray = str.toCharArray();
            } else {
                charArray = null;
            }
            char[] chars = TaskStackBuilder.TaskDescription(ActionBar, charArray, i);
            TaskStackBuilder.TaskDescription = 4;
            while (TaskStackBuilder.TaskDescription < chars.length) {
                TaskStackBuilder.Application = TaskStackBuilder.TaskDescription - 4;
                chars[TaskStackBuilder.TaskDescription] = (char) (int) (chars[TaskStackBuilder.TaskDescription]
                        ^ chars[TaskStackBuilder.TaskDescription % 4] ^ TaskStackBuilder.Application * ActionBar);
                TaskStackBuilder.TaskDescription++;
            }
            str = new String(chars, 4, chars.length - 4);
        }
        objArr[0] = str;
    }
}
