/*
 * Applies presentation details to a hosted Activity, logging and swallowing every throwable so a
 * failure leaves the activity as it was. Activity(Activity) gives a task-root activity a recents
 * entry from its own label and icon, falling back to its application's.
 * StateListAnimator(Activity) sets the referrer to the activity's own package and applies the
 * theme's show-wallpaper and fullscreen window attributes. Application(ActivityInfo) decides
 * whether the activity's own label and icon are skipped because it shares its application's task
 * affinity. That application's ApplicationInfo is fetched through CompletionInfo.
 */
package com.calvitia.sdk.u406u4c0u4cf;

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

public final class TextView {

    private TextView() {
    }

    // Sets the task label and icon of a task root activity.
    public static void Activity(Activity activity) {
        try {
            Context baseContext = activity.getBaseContext();
            // setTaskDescription with ActivityManager.TaskDescription needs API 21, so older
            // levels do nothing.
            if (Build.VERSION.SDK_INT >= 21) {
                Intent intent = activity.getIntent();
                ApplicationInfo applicationInfo = baseContext.getApplicationInfo();
                PackageManager packageManager = activity.getPackageManager();
                activity.getComponentName();
                // The ActivityInfo is read from the activity's mActivityInfo field through the
                // reflection helper.
                ActivityInfo activityInfo = Ref_Activity.mActivityInfo.get(activity);
                String loadLabel = loadLabel(activityInfo, applicationInfo, packageManager);
                Drawable loadIcon = loadIcon(activityInfo, applicationInfo, packageManager);
                // A description is set only for a task root that has an intent, and only when a
                // label or an icon was found.
                if (intent != null && activity.isTaskRoot() && (!TextUtils.isEmpty(loadLabel) || loadIcon != null)) {
                    activity.setTaskDescription(new ActivityManager.TaskDescription(loadLabel, BitmapUtils.drawableToBitmap(loadIcon)));
                }
            }
        } catch (Throwable th) {
            AppLogger.w(th);
        }
    }

    /**
     * Uses the activity's own icon unless the info is null or shares the application's task
     * affinity, then falls back to the application icon; any exception gives null.
     */
    private static Drawable loadIcon(ActivityInfo activityInfo, ApplicationInfo applicationInfo, PackageManager packageManager) {
        try {
            Drawable drawable;
            if (activityInfo != null && !Application(activityInfo)) {
                drawable = activityInfo.loadIcon(packageManager);
            } else {
                drawable = null;
            }
            return drawable == null ? applicationInfo.loadIcon(packageManager) : drawable;
        } catch (Exception e) {
            AppLogger.w(e);
            return null;
        }
    }

    /**
     * Same selection as loadIcon, but an empty activity label also falls back to the application
     * label; any exception gives null.
     */
    private static String loadLabel(ActivityInfo activityInfo, ApplicationInfo applicationInfo, PackageManager packageManager) {
        try {
            String label;
            if (activityInfo != null && !Application(activityInfo)) {
                label = activityInfo.loadLabel(packageManager).toString();
            } else {
                label = null;
            }
            return TextUtils.isEmpty(label) ? applicationInfo.loadLabel(packageManager).toString() : label;
        } catch (Exception e) {
            AppLogger.w(e);
            return null;
        }
    }

    // Whether the activity has the same task affinity as its application.
    public static boolean Application(ActivityInfo activityInfo) {
        if (activityInfo != null) {
            try {
                String str = activityInfo.taskAffinity;
                ApplicationInfo applicationInfo = CompletionInfo.Activity().Activity(activityInfo.packageName, 0);
                if (applicationInfo == null) {
                    return false;
                }
                String str2 = applicationInfo.taskAffinity;
                if (!TextUtils.isEmpty(str) && str.equals(str2)) {
                    return true;
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        return false;
    }

    public static void StateListAnimator(Activity activity) {
        try {
            // mReferrer is set reflectively to the activity's own package name.
            RefHelper.setObjectField(activity, "mReferrer", activity.getPackageName());
        } catch (Throwable th) {
            AppLogger.w(th);
        }
        try {
            // Reads the internal Window styleable attributes as resolved by the activity's theme.
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(Ref_R.styleable.Window.get());
            if (obtainStyledAttributes != null) {
                if (obtainStyledAttributes.getBoolean(Ref_R.styleable.Window_windowShowWallpaper.get(), false)) {
                    activity.getWindow().setBackgroundDrawable(WallpaperManager.getInstance(activity).getDrawable());
                }
                if ((obtainStyledAttributes.getBoolean(Ref_R.styleable.Window_windowFullscreen.get(), false) ? 'a' : '+') != '+') {
                    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
                    activity.getWindow().addFlags(1024);
                }
                // Recycled only after both attributes have been read, since a recycled TypedArray
                // must not be used again.
                obtainStyledAttributes.recycle();
            }
        } catch (Throwable th2) {
            AppLogger.w(th2);
        }
    }
}
