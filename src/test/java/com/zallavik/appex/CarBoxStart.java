package com.zallavik.appex;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Starts CarBoxApplication as Android does, by attaching it to Robolectric's base context (which
 * runs its attachBaseContext); the tests call onCreate. Robolectric itself starts a plain
 * Application (robolectric.properties), because CarBoxApplication.onCreate ends in MMKV's native
 * library, which can't load on a JVM.
 */
final class CarBoxStart {

    private CarBoxStart() {
    }

    static CarBoxApplication attach() {
        CarBoxApplication app = new CarBoxApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        return app;
    }
}
