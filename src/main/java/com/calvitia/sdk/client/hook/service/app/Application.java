package com.calvitia.sdk.client.hook.service.app;

import android.app.ActivityManager;

import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

import java.lang.reflect.Method;

/**
 * Hook stub over one of the app's IAppTask binders (ActivityManager.getAppTasks): the task info it
 * reports shows the virtual task's intent and activities rather than the host stub's.
 */
public class Application extends SharedPreferences {

    public Application(Object appTask) {
        super(appTask);
    }

    @Override
    protected void Activity() {
        ActionBar("getTaskInfo", new TaskInfoHandler());
    }

    static class TaskInfoHandler extends com.calvitia.sdk.servicehook.StateListAnimator {
        @Override
        public Object StateListAnimator(Object who, Method method, Object[] args, Object result) {
            if (result instanceof ActivityManager.RecentTaskInfo) {
                ActivityManager.RecentTaskInfo info = (ActivityManager.RecentTaskInfo) result;
                AppTaskInfo task = LayoutParams.ActionBar().ActionBar(info.id);
                if (task != null) {
                    info.baseIntent = task.intent;
                    info.baseActivity = task.baseActivity;
                    info.topActivity = task.topActivity;
                    info.origActivity = task.baseActivity;
                }
            }
            return result;
        }
    }
}
