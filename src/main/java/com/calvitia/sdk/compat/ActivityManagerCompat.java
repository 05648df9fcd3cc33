/*
 * Gives version-independent access to activity manager behaviour through reflection wrappers. The
 * static block reads the start result codes once from the platform ActivityManager fields, with
 * literal fallbacks when a field cannot be found. finishActivity picks the IActivityManager
 * signature that matches the running SDK level. setRequestedOrientation falls back to a direct
 * activity manager call when the normal Activity method throws.
 */
package com.calvitia.sdk.compat;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.StaticIntFieldDef;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerNative;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManagerICS;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManagerL;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManagerN;

public class ActivityManagerCompat {

    /**
     * Assigned in the static block: the platform value when reflection finds it, otherwise the
     * fallback literal given there.
     */
    public static final int START_CLASS_NOT_FOUND;
    public static final int START_INTENT_NOT_RESOLVED;
    public static final int START_NOT_CURRENT_USER_ACTIVITY;
    public static final int START_SUCCESS;
    public static final int START_TASK_TO_FRONT;
    /**
     * SDK result codes: START_FAILED is the -1 the virtual activity stack returns when a start
     * cannot go on; a start under a user id below 0 reports the platform's not-current-user code.
     */
    public static final int START_FAILED = -1;
    public static final int START_INVALID_USER;

    public static final int ACTIVITY_CODE = 0;
    public static final int ASSIST_CONTENT_CODE = 0;
    public static final int FRAGMENT_MANAGER_CODE = 1;
    public static final int LOADER_MANAGER_CODE = 2;
    public static final int STATE_LIST_ANIMATOR_CODE = 1;
    public static final int VOICE_INTERACTOR_CODE = 0;
    public static final int TASK_DESCRIPTION_CODE = 2;
    public static final int COMPONENT_NAME_CODE = 1;
    public static final int BROADCAST_RECEIVER_CODE = 2;
    public static final int TASK_STACK_BUILDER_CODE = 3;
    public static final int SHARED_ELEMENT_CALLBACK_CODE = 4;
    public static final int PICTURE_IN_PICTURE_PARAMS_CODE = 5;

    static {
        // A null field definition means the platform constant could not be resolved, so the
        // literal after the ? is used instead. For example, with START_TASK_TO_FRONT unresolved
        // the value is 2.
        StaticIntFieldDef defStartSuccess = Ref_ActivityManager.START_SUCCESS;
        START_SUCCESS = defStartSuccess == null ? 0 : defStartSuccess.get();
        StaticIntFieldDef defStartClassNotFound = Ref_ActivityManager.START_CLASS_NOT_FOUND;
        START_CLASS_NOT_FOUND = defStartClassNotFound == null ? -2 : defStartClassNotFound.get();
        StaticIntFieldDef defStartIntentNotResolved = Ref_ActivityManager.START_INTENT_NOT_RESOLVED;
        START_INTENT_NOT_RESOLVED = defStartIntentNotResolved == null ? -1 : defStartIntentNotResolved.get();
        StaticIntFieldDef defStartNotCurrentUserActivity = Ref_ActivityManager.START_NOT_CURRENT_USER_ACTIVITY;
        START_NOT_CURRENT_USER_ACTIVITY = defStartNotCurrentUserActivity == null ? -8 : defStartNotCurrentUserActivity.get();
        StaticIntFieldDef defStartTaskToFront = Ref_ActivityManager.START_TASK_TO_FRONT;
        START_TASK_TO_FRONT = defStartTaskToFront == null ? 2 : defStartTaskToFront.get();
        // This is an alias rather than its own lookup, so both names always hold the same value.
        START_INVALID_USER = START_NOT_CURRENT_USER_ACTIVITY;
    }

    /**
     * SDK 24 and up pass finishTask as an int. SDK 21 to 23 take a boolean that is true only when
     * finishTask is 1, so a value of 2 becomes false. Below 21 the task flag is dropped, the
     * call's outcome is discarded and the method always returns false.
     */
    public static boolean finishActivity(IBinder token, int resultCode, Intent resultIntent, int finishTask) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Ref_IActivityManagerN.finishActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, resultCode, resultIntent, finishTask);
        } else if (Build.VERSION.SDK_INT >= 21) {
            return Ref_IActivityManagerL.finishActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, resultCode, resultIntent, 1 == finishTask);
        } else {
            Ref_IActivityManagerICS.finishActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, resultCode, resultIntent);
            return false;
        }
    }

    public static void setRequestedOrientation(android.app.Activity activity, int requestedOrientation) {
        try {
            activity.setRequestedOrientation(requestedOrientation);
        } catch (Throwable e) {
            // If the normal call throws, the orientation is set through the activity manager
            // directly, using an activity token.
            AppLogger.w(e);
            // Walk up to the top-most parent activity, whose token is used for the system call
            android.app.Activity parent = activity;
            // The loop stops at the first activity whose mParent is null. An activity with no
            // parent therefore uses its own token.
            while (Ref_Activity.mParent.get(parent) != null) {
                parent = Ref_Activity.mParent.get(parent);
            }
            IBinder token = Ref_Activity.mToken.get(parent);
            try {
                Ref_IActivityManager.setRequestedOrientation.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, requestedOrientation);
            } catch (Throwable ex) {
                // A failure here is printed and swallowed, so the method never throws.
                ex.printStackTrace();
            }
        }
    }
}
