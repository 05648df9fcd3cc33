/*
 * Sets a hosted activity's recent-task label and icon and two of its window properties from the
 * activity's own manifest and theme. applyTaskDescription reads the activity's ActivityInfo by
 * reflection and resolves a label and an icon through loadLabel and loadIcon. Both fall back to
 * the application's values when the activity has no info or hasSameTaskAffinity reports that its
 * affinity matches the application's. setupWindow is separate: it rewrites mReferrer and applies
 * the windowShowWallpaper and windowFullscreen theme flags. Every failure is logged and swallowed,
 * so neither entry point throws.
 */
package com.calvitia.sdk.hook;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;
import com.calvitia.sdk.utils.BitmapUtils;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void applyTaskDescription(Activity activity) {
        try {
            Context baseContext = activity.getBaseContext();
            if (Build.VERSION.SDK_INT >= 21) {
                Intent intent = activity.getIntent();
                ApplicationInfo applicationInfo = baseContext.getApplicationInfo();
                PackageManager packageManager = activity.getPackageManager();
                activity.getComponentName();
                // mActivityInfo is read reflectively; a null value makes both loaders fall back to
                // the application's label and icon.
                ActivityInfo activityInfo = Ref_Activity.mActivityInfo.get(activity);
                String activityInfoLabel = loadLabel(activityInfo, applicationInfo, packageManager);
                Drawable activityInfoIcon = loadIcon(activityInfo, applicationInfo, packageManager);
                // Label and icon are resolved before this check, but only the root activity of a
                // task with an intent gets a description, so activities stacked above the root
                // leave the task's entry unchanged.
                if (intent == null || !activity.isTaskRoot()) {
                    return;
                }
                // Skipped only when both lookups gave nothing, as happens when both loaders hit an
                // exception and return null.
                if (!TextUtils.isEmpty(activityInfoLabel) || activityInfoIcon != null) {
                    activity.setTaskDescription(new ActivityManager.TaskDescription(activityInfoLabel, BitmapUtils.drawableToBitmap(activityInfoIcon)));
                }
            }
        } catch (Throwable th) {
            AppLogger.w(th);
        }
    }

    private static Drawable loadIcon(ActivityInfo activityInfo, ApplicationInfo applicationInfo, PackageManager packageManager) {
        try {
            // An activity that shares the application's task affinity gets the application icon,
            // as does one whose own icon lookup returns null.
            Drawable loadIcon = (activityInfo == null || hasSameTaskAffinity(activityInfo)) ? null : activityInfo.loadIcon(packageManager);
            return loadIcon == null ? applicationInfo.loadIcon(packageManager) : loadIcon;
        } catch (Exception e) {
            AppLogger.w(e);
            return null;
        }
    }

    private static String loadLabel(ActivityInfo activityInfo, ApplicationInfo applicationInfo, PackageManager packageManager) {
        try {
            // An empty activity label also falls back to the application label. An exception here
            // returns null rather than propagating.
            String charSequence = (activityInfo == null || hasSameTaskAffinity(activityInfo)) ? null : activityInfo.loadLabel(packageManager).toString();
            return TextUtils.isEmpty(charSequence) ? applicationInfo.loadLabel(packageManager).toString() : charSequence;
        } catch (Exception e) {
            AppLogger.w(e);
            return null;
        }
    }

    public static boolean hasSameTaskAffinity(ActivityInfo activityInfo) {
        if (activityInfo != null) {
            try {
                String str = activityInfo.taskAffinity;
                // Looks up an ApplicationInfo by the activity's package name with flags 0. A null
                // lookup result counts as a mismatch.
                ApplicationInfo appInfo = com.calvitia.sdk.u406u4c0u4cf.CompletionInfo.Activity().Activity(activityInfo.packageName, 0);
                if (appInfo == null) {
                    return false;
                }
                String str2 = appInfo.taskAffinity;
                // An empty activity affinity never matches, even when the application's affinity
                // is also empty.
                if (!TextUtils.isEmpty(str) && str.equals(str2)) {
                    return true;
                }
            } catch (Exception e) {
                AppLogger.e(e);
                return false;
            }
        }
        return false;
    }

    public static void setupWindow(Activity activity) {
        try {
            // Activity.getReferrer reads mReferrer, so after this it reports the activity's own
            // package. Its failure is caught separately so the theme step still runs.
            RefHelper.setObjectField(activity, "mReferrer", activity.getPackageName());
        } catch (Throwable th) {
            AppLogger.w(th);
        }
        try {
            // The styleable array and the index constants come from the platform's internal R
            // class through reflection, so indexes match the array on the running release.
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(Ref_R.styleable.Window.get());
            if (obtainStyledAttributes != null) {
                if (obtainStyledAttributes.getBoolean(Ref_R.styleable.Window_windowShowWallpaper.get(), false)) {
                    // windowShowWallpaper makes the window background the current wallpaper
                    // drawable.
                    activity.getWindow().setBackgroundDrawable(WallpaperManager.getInstance(activity).getDrawable());
                }
                if (obtainStyledAttributes.getBoolean(Ref_R.styleable.Window_windowFullscreen.get(), false)) {
                    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
                    activity.getWindow().addFlags(1024);
                }
                // Recycling returns the TypedArray to the framework pool. It must not be read
                // after this call.
                obtainStyledAttributes.recycle();
            }
        } catch (Throwable th2) {
            AppLogger.w(th2);
        }
    }
}
