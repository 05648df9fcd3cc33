package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.application.AudioRecordCallback;
import com.calvitia.sdk.logger.AppLogger;

/**
 * AudioRecord 相关的监听
 */
public class ViewGroup {
    private static AudioRecordCallback callback;

    public static void StateListAnimator(AudioRecordCallback callback) {
        try {
            ViewGroup.callback = callback;
            if (callback == null) {
                StateListAnimator();
            } else {
                AppLogger.d("registerAudioRecordCallback [" + (ViewOutlineProvider.class.getName().replace(".", "/")) + "] = " + ViewGroup.callback);
            }
        } catch (Throwable e) {
            AppLogger.e("registerAudioRecordCallback failed", e);
        }
    }

    public static void StateListAnimator() {
        AppLogger.d("unregisterAudioRecordCallback -> " + callback);
        callback = null;
    }

    public static void StateListAnimator(int[] sessionId, int source, int sampleRate, int channelCount) {
        AudioRecordCallback callback = ViewGroup.callback;
        if (callback != null) {
            callback.onNativeSetup(sessionId == null ? 0 : sessionId[0], source, sampleRate, channelCount);
        }
    }

    public static void TaskDescription(int bufferSizeInBytes) {
        AudioRecordCallback callback = ViewGroup.callback;
        if (callback != null) {
            callback.onPreNativeStart(bufferSizeInBytes);
        }
    }

    public static void TaskDescription() {
        AudioRecordCallback callback = ViewGroup.callback;
        if (callback != null) {
            callback.onNativeStop();
        }
    }

    public static byte[] Application(byte[] result) {
        AudioRecordCallback callback = ViewGroup.callback;
        return callback == null ? result : callback.onNativeRead(result);
    }

    public static short[] Activity(short[] result) {
        AudioRecordCallback callback = ViewGroup.callback;
        return callback == null ? result : callback.onNativeRead(result);
    }

    public static float[] Application(float[] result) {
        AudioRecordCallback callback = ViewGroup.callback;
        return callback == null ? result : callback.onNativeRead(result);
    }

    public static void Activity() {
        AudioRecordCallback callback = ViewGroup.callback;
        if (callback != null) {
            callback.onNativeRelease();
        }
    }
}
