package com.calvitia.sdk.server.virtualservice.am;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A virtual activity. The record itself is the binder carried in the proxy intent; token is the
 * host activity token, set once the process attaches the activity.
 */
public class ActivityRecord extends Binder {
    final int userId;
    final Intent intent;
    final ActivityInfo info;
    final ComponentName component;
    /** Token of the activity that receives the result. */
    final IBinder resultTo;
    /** Record of resultTo when the record was created. */
    final ActivityRecord resultToAR;
    TaskRecord task;
    ProcessRecord process;
    IBinder token;
    boolean started;
    /** Marked for finishing. */
    boolean marked;
    int requestCode;
    String resultWho;
    Bundle options;
    PendingClearAction pendingClearAction = PendingClearAction.NONE;
    PendingNewIntent pendingNewIntent;

    ActivityRecord(int userId, Intent intent, ActivityInfo info, IBinder resultTo, ActivityRecord resultToAR) {
        this.userId = userId;
        this.intent = intent;
        this.info = info;
        this.resultTo = resultTo;
        this.resultToAR = resultToAR;
        if (info.targetActivity != null) {
            this.component = new ComponentName(info.packageName, info.targetActivity);
        } else {
            this.component = new ComponentName(info.packageName, info.name);
        }
    }

    void init(TaskRecord task, ProcessRecord process, IBinder token) {
        this.task = task;
        this.process = process;
        this.token = token;
    }

    boolean hasForwardResultFlag() {
        return intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0;
    }

    @Override
    public String toString() {
        return "ActivityRecord{" + component + ", userId=" + userId + ", token=" + token
                + ", marked=" + marked + '}';
    }
}
