package com.calvitia.sdk.u406u4c0u4cf;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

public class OnKeyListener extends SharedPreferences {
    public static long ActionBar;
    public static int Activity;
    public static char Application = '\u8aa1';
    private static int passCount = 1;
    private static int seed;
    public static long TaskDescription = -7258621162620963825L;

    public OnKeyListener(Object obj) {
        super(obj);
    }

    @Override
    public void Activity() {
        OnKeyListener.StateListAnimator argumentHandler = new OnKeyListener.StateListAnimator() {
            private static int counter = 1;
            private static int seed;

            @Override
            public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
                int step = seed + 107;
                counter = step % 128;
                int parity = step % 2;
                IntentSender.ActionBar(args);
                Object result = super.TaskDescription(receiver, method, args);
                int next = seed + 59;
                counter = next % 128;
                if ((next % 2 == 0 ? 97 : 7) != 97) {
                    return result;
                }
                try {
                    int trap = 44 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
        };
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int realtimeSign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        xorDecode("",
                realtimeSign, decoded);
        ActionBar(((String) decoded[0]).intern(), argumentHandler);
        OnKeyListener.StateListAnimator packageHandler = new OnKeyListener.StateListAnimator();
        int mirrorKey = 49 - AndroidCharacter.getMirror('0');
        Object[] decoded1 = new Object[1];
        xorDecode("",
                mirrorKey, decoded1);
        ActionBar(((String) decoded1[0]).intern(), packageHandler);
        IntentSender.LoaderManager manager = new IntentSender.LoaderManager();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int nanosSign = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        Object[] decoded2 = new Object[1];
        xorDecode("", nanosSign, decoded2);
        ActionBar(((String) decoded2[0]).intern(), manager);
        IntentSender.LoaderManager manager1 = new IntentSender.LoaderManager();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char fractionSign = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int combineMeasuredStates = android.view.View.combineMeasuredStates(0, 0);
        Object[] decoded3 = new Object[1];
        keyedDecode("", fractionSign, combineMeasuredStates, "",
                "", decoded3);
        ActionBar(((String) decoded3[0]).intern(), manager1);
        IntentSender.LoaderManager manager2 = new IntentSender.LoaderManager();
        int flingKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] decoded4 = new Object[1];
        xorDecode("",
                flingKey, decoded4);
        ActionBar(((String) decoded4[0]).intern(), manager2);
        IntentSender.LoaderManager manager3 = new IntentSender.LoaderManager();
        char indexMask = (char) (26268 - TextUtils.lastIndexOf("", '0', 0));
        int indexShift = TextUtils.lastIndexOf("", '0', 0) + 1;
        Object[] decoded5 = new Object[1];
        keyedDecode("", indexMask, indexShift, "",
                "",
                decoded5);
        ActionBar(((String) decoded5[0]).intern(), manager3);
        IntentSender.LoaderManager manager4 = new IntentSender.LoaderManager();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char cpuMask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21754);
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int nanosShift = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1;
        Object[] decoded6 = new Object[1];
        keyedDecode("", cpuMask, nanosShift, "",
                "",
                decoded6);
        ActionBar(((String) decoded6[0]).intern(), manager4);
        IntentSender.LoaderManager argumentManager = new IntentSender.LoaderManager() {
            private static int counter;
            private static int seed = 1;

            @Override
            public boolean StateListAnimator(Object receiver, Method method, Object... args) {
                int step = seed + 119;
                counter = step % 128;
                boolean handled;
                if ((step % 2 != 0 ? 21 : 43) != 21) {
                    IntentSender.Activity(args);
                    handled = super.StateListAnimator(receiver, method, args);
                } else {
                    IntentSender.Activity(args);
                    handled = super.StateListAnimator(receiver, method, args);
                    try {
                        int trap = 61 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return handled;
            }
        };
        int packedKey = -ExpandableListView.getPackedPositionChild(0L);
        Object[] decoded7 = new Object[1];
        xorDecode("",
                packedKey, decoded7);
        ActionBar(((String) decoded7[0]).intern(), argumentManager);
        IntentSender.LoaderManager manager5 = new IntentSender.LoaderManager();
        int tapKey = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] decoded8 = new Object[1];
        xorDecode("",
                tapKey, decoded8);
        ActionBar(((String) decoded8[0]).intern(), manager5);
        IntentSender.LoaderManager manager6 = new IntentSender.LoaderManager();
        float maxVolume = AudioTrack.getMaxVolume();
        int volumeKey = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] decoded9 = new Object[1];
        xorDecode("",
                volumeKey, decoded9);
        ActionBar(((String) decoded9[0]).intern(), manager6);
        IntentSender.LoaderManager manager7 = new IntentSender.LoaderManager();
        int capsKey = 1 - TextUtils.getCapsMode("", 0, 0);
        Object[] decoded10 = new Object[1];
        xorDecode("",
                capsKey, decoded10);
        ActionBar(((String) decoded10[0]).intern(), manager7);
        IntentSender.LoaderManager manager8 = new IntentSender.LoaderManager();
        int deadCharKey = android.view.KeyEvent.getDeadChar(0, 0) + 1;
        Object[] decoded11 = new Object[1];
        xorDecode("",
                deadCharKey, decoded11);
        ActionBar(((String) decoded11[0]).intern(), manager8);
        int step = seed + 25;
        passCount = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 93 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string into out[0]; the first four decoded chars are a header and are skipped.
    private static void xorDecode(String data, int key, Object[] out) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.StateListAnimator) {
            char[] buffer = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription(TaskDescription, chars, key);
            com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription = 4;
            while (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription < buffer.length) {
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription
                        - 4;
                buffer[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription] = (char) (int) (buffer[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription]
                        ^ buffer[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription % 4]
                        ^ com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application * TaskDescription);
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = result;
    }

    // Decodes an obfuscated string into out[0] using a rolling four-slot key state.
    private static void keyedDecode(String carry, char mask, int shift, String state, String data, Object[] out) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks.Activity) {
            char[] states = (char[]) stateChars.clone();
            char[] carries = (char[]) carryChars.clone();
            states[0] = (char) (mask ^ states[0]);
            carries[2] += (char) shift;
            int length = dataChars.length;
            char[] chars = new char[length];
            ComponentCallbacks.TaskDescription = 0;
            while (ComponentCallbacks.TaskDescription < length) {
                int carryIndex = (ComponentCallbacks.TaskDescription + 2) % 4;
                int slot = (ComponentCallbacks.TaskDescription + 3) % 4;
                ComponentCallbacks.Application = (char) ((states[ComponentCallbacks.TaskDescription % 4] * 32718 + carries[carryIndex])
                        % 65535);
                carries[slot] = (char) ((states[slot] * 32718 + carries[carryIndex]) / 65535);
                states[slot] = ComponentCallbacks.Application;
                int index = ComponentCallbacks.TaskDescription;
                char current = dataChars[ComponentCallbacks.TaskDescription];
                chars[index] = (char) (int) (states[slot] ^ current ^ ActionBar ^ Activity ^ Application);
                ComponentCallbacks.TaskDescription++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    static class StateListAnimator extends IntentSender.Activity {
        private static int counter;
        private static int seed = 1;

        @Override
        public boolean StateListAnimator(Object receiver, Method method, Object... args) {
            int step = seed + 79;
            counter = step % 128;
            int parity = step % 2;
            replacePackageName(args, HostContext.getPackageName());
            boolean handled = super.StateListAnimator(receiver, method, args);
            int next = counter + 81;
            seed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((OnKeyListener.StateListAnimator) null).superHashCode();
                    return handled;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return handled;
        }

        // Rewrites the last ComponentName argument to use the given package.
        private void replacePackageName(Object[] args, String packageName) {
            int step = seed + 111;
            counter = step % 128;
            int parity = step % 2;
            int index = ArrayUtils.indexOfLast(args, android.content.ComponentName.class);
            if (index != -1) {
                android.content.ComponentName componentName = (android.content.ComponentName) args[index];
                args[index] = new android.content.ComponentName(packageName, componentName.getClassName());
                int next = seed + 43;
                counter = next % 128;
                int nextParity = next % 2;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
