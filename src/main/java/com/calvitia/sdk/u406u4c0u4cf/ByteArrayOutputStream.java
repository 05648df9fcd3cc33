package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The server process's start step, run once by proxy.Fragment. What it sets up cannot be told
 * from its one caller, so it does nothing yet.
 */
public final class ByteArrayOutputStream {

    private ByteArrayOutputStream() {
    }

    public static void TaskDescription() {
    }
}
