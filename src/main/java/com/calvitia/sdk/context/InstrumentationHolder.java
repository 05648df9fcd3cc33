/*
 * Lazily obtains the process Instrumentation by calling ActivityThread.getInstrumentation
 * reflectively on the host main-thread object, and caches it in a static field. If the call throws
 * or returns null, a new empty Instrumentation is created and cached instead, so the method never
 * returns null.
 */
package com.calvitia.sdk.context;

import android.app.Instrumentation;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;

public class InstrumentationHolder {
    private static Instrumentation instrumentation;

    public static Instrumentation getInstrumentation() {
        if (instrumentation == null) {
            try {
                Class<?> aClass = Class.forName("android.app.ActivityThread");
                // This local variable shadows the static field, which is why the assignment below
                // qualifies the field with the class name.
                Method instrumentation = aClass.getMethod("getInstrumentation");
                InstrumentationHolder.instrumentation = (Instrumentation) instrumentation.invoke(HostContext.getMainThread());
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        if (instrumentation == null) {
            instrumentation = new Instrumentation();
        }

        return instrumentation;
    }
}
