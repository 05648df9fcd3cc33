package com.calvitia.sdk.application;

import android.content.Intent;
import android.content.pm.ActivityInfo;

/**
 * The "activity" delegate of the virtual activity manager.
 */
public interface ActivityManagerServiceDelegate extends LiteServiceDelegate {

    /** True stops the launch of activityInfo that the process callingPid asked for. */
    boolean onInterceptStartActivity(int callingPid, Intent intent, ActivityInfo activityInfo);
}
