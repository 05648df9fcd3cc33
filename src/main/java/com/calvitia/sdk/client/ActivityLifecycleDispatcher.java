/*
 * Turns activity lifecycle callbacks into events of type 1006, one per callback except
 * save-instance-state, which sends nothing. Each event Bundle names the activity class, the
 * lifecycle method and the activity's hashCode as an id. It is sent only when the configuration
 * service reports that event type as subscribed.
 */
package com.calvitia.sdk.client;

import android.app.Activity;
import android.os.Bundle;

import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.logger.AppLogger;

class ActivityLifecycleDispatcher implements android.app.Application.ActivityLifecycleCallbacks {
    private void dispatchLifecycleEvent(Activity activity, String methodName) {
        // Any exception, including one from the subscription check, is logged by its message and
        // swallowed, so a lifecycle callback never fails.
        try {
            // 1006: activity lifecycle event
            if (!ConfigurationManagerService.getDefault().isEventSubscribed(1006)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("class_name", activity.getClass().getName());
            bundle.putString("method_name", methodName);
            // The hashCode string lets a subscriber pair events from the same activity instance,
            // such as its onCreate and onDestroy.
            bundle.putString("object_id", String.valueOf(activity.hashCode()));
            EventDispatcher.dispatchEvent(1006, bundle);
        } catch (Exception e) {
            AppLogger.e("dispatch activity lifecycle exception : " + e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchLifecycleEvent(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchLifecycleEvent(activity, "onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchLifecycleEvent(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchLifecycleEvent(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchLifecycleEvent(activity, "onStop");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchLifecycleEvent(activity, "onDestroy");
    }
}
