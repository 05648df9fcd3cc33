package com.calvitia.sdk.application;

/**
 * Watches the AudioRecord calls of the virtual apps. The onNativeRead methods get the samples
 * just read and return the samples the app receives; the defaults pass them through unchanged.
 */
public abstract class AudioRecordCallback {
    public void onNativeSetup(int sessionId, int source, int sampleRate, int channelCount) {
    }

    public void onPreNativeStart(int bufferSizeInBytes) {
    }

    public void onNativeStop() {
    }

    public byte[] onNativeRead(byte[] data) {
        return data;
    }

    public short[] onNativeRead(short[] data) {
        return data;
    }

    public float[] onNativeRead(float[] data) {
        return data;
    }

    public void onNativeRelease() {
    }
}
