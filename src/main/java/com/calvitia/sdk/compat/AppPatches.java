package com.calvitia.sdk.compat;

import android.app.Activity;
import android.app.Application;

/**
 * Steps InstrumentationLiteApp runs around application and activity creation of the guest app.
 * Nothing in the SDK registers work for these steps, so each one returns without patching.
 */
public final class AppPatches {

    private AppPatches() {
    }

    /** Runs before Application.onCreate, only for the one package the caller checks. */
    public static void applyEarlyPatch() {
    }

    /** Runs after Application.onCreate has returned. */
    public static void onApplicationCreated(Application app) {
    }

    /** First step before each activity's onCreate. */
    public static void onActivityCreating(Activity activity) {
    }

    public static void applyPendingPatches() {
    }

    public static void applyDeferredHooks() {
    }

    public static void applyRuntimeFixes() {
    }
}
