/*
 * Sits between the Android framework and the process's original Instrumentation. Each override
 * passes the call on to that original instance. Around application creation, activity creation,
 * state restore and activity destruction it also runs extra setup. getDefault builds a single
 * wrapper from the instrumentation held by the main ActivityThread. On the activity path,
 * prepareActivity runs patches and client hooks, saveCurrentConfig records the configuration in a
 * static map keyed by the activity's string form, and fixBundle gives saved state a class loader.
 * Only after those steps does the original dispatch onCreate. callActivityOnDestroy later removes
 * the map entry. The hidden execStartActivity overloads reach the original through reflection,
 * located by findMethod.
 */
package com.calvitia.sdk.client.hook.service.app;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.service.am.ConfigurationChangesCompat;
import com.calvitia.sdk.compat.ActivityPackagePatch;
import com.calvitia.sdk.u406u4c0u4cf.TextView;
import com.calvitia.sdk.compat.AppPatches;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

/**
 * Instrumentation subclass holding the platform instance in origInst. Only the application-create,
 * activity-create, restore, destroy and exception callbacks add work of their own. The
 * execStartActivity family is invoked reflectively because those framework entry points are hidden
 * from the public SDK.
 */
public class InstrumentationLiteApp extends Instrumentation {
    /**
     * Volatile so the double-checked read in getDefault sees a fully constructed wrapper when
     * another thread published it.
     */
    private static volatile InstrumentationLiteApp instance = null;
    /**
     * Receives every forwarded call in this class. It is public and non-final, so assigning it
     * changes where all later callbacks go.
     */
    public Instrumentation origInst;
    /**
     * Activity configurations captured at create time, keyed by Activity.toString().
     * saveCurrentConfig adds entries and callActivityOnDestroy removes them, so an activity that
     * never reaches destroy keeps its entry. ArrayMap is not synchronized.
     */
    public static Map<String, Configuration> configurationMap = new ArrayMap();
    /**
     * Size configurations per package name, filled only below API 31 by callApplicationOnCreate. A
     * second application of the same package replaces the earlier array.
     */
    private static Map<String, Configuration[]> sizeConfigurations = new ArrayMap();

    /**
     * Shared static counters with no synchronization. Each is only recomputed from the other
     * modulo 128, and their values feed nothing but parity tests.
     */
    private static int counterA = 1;
    private static int counterB = 0;

    static {
        // With counterB starting at 0, counterA becomes 47, which is odd, so the branch below is
        // not taken when the class loads.
        counterA = (counterB + 47) % 128;
        if (counterA % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    /**
     * Lazily creates the shared wrapper using double-checked locking; after the first call,
     * callers get the same object without taking the lock. This method only builds or finds the
     * wrapper and does not install it anywhere.
     */
    public static InstrumentationLiteApp getDefault() {
        if (instance == null) {
            synchronized (InstrumentationLiteApp.class) {
                if (instance == null) {
                    instance = wrapCurrent();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the mInstrumentation field of the main ActivityThread through the reflection helper.
     * If that object is already this class it is returned as is; otherwise it becomes the delegate
     * of a new wrapper.
     */
    private static InstrumentationLiteApp wrapCurrent() {
        Instrumentation mInst;
        boolean persistentEntrypoint;
        counterA = (counterB + 5) % 128;
        if (counterA % 2 != 0) {
            mInst = Ref_ActivityThread.mInstrumentation.get(HostContext.getMainThread());
            persistentEntrypoint = mInst instanceof InstrumentationLiteApp;
        } else {
            mInst = Ref_ActivityThread.mInstrumentation.get(HostContext.getMainThread());
            persistentEntrypoint = mInst instanceof InstrumentationLiteApp;
            int length = ((Object[]) null).length;
        }
        // Reusing an installed wrapper keeps the chain one level deep. Wrapping it again would
        // make origInst a wrapper, so the activity-create hooks would run twice per activity.
        if (persistentEntrypoint) {
            counterB = (counterA + 95) % 128;
            int exitParity = counterB % 2;
            return (InstrumentationLiteApp) mInst;
        }
        return new InstrumentationLiteApp(mInst);
    }

    /**
     * The instrumentation passed in must be non-null, since every forwarded method dereferences
     * origInst with no check.
     */
    public InstrumentationLiteApp(Instrumentation instrumentation) {
        this.origInst = instrumentation;
    }

    /**
     * Returns the wrapped platform instance, so a caller can reach the original behaviour without
     * going through the hooks in this class.
     */
    public Instrumentation getBaseInstrumentation() {
        counterA = (counterB + 71) % 128;
        int entryParity = counterA % 2;
        Instrumentation origInst = this.origInst;
        counterB = (counterA + 87) % 128;
        int exitParity = counterB % 2;
        return origInst;
    }

    /**
     * Plain map lookup keyed by package name. It returns null for a package that was never
     * recorded, and for every package on API 31 or higher, because callApplicationOnCreate fills
     * the map only below that level.
     */
    public Configuration[] getSizeConfiguration(String pkgName) {
        counterB = (counterA + 59) % 128;
        if (counterB % 2 == 0) {
            return sizeConfigurations.get(pkgName);
        }
        Configuration[] ret = sizeConfigurations.get(pkgName);
        ((InstrumentationLiteApp) null).superHashCode();
        return ret;
    }

    /**
     * Order matters here: size configurations and the early patch come first, then the original
     * runs the application's own onCreate, then onApplicationCreated sees the fully created
     * application.
     */
    @Override
    public void callApplicationOnCreate(Application app) {
        if (Build.VERSION.SDK_INT < 31) {
            // Captured from the application's resources before its onCreate runs, keyed by the
            // package it reports.
            sizeConfigurations.put(app.getPackageName(), ConfigurationChangesCompat.getSizeConfigurations(app.getResources()));
        }
        boolean shouldIntercept = app != null;
        // The early patch runs only when the package name equals this exact literal. Any other
        // package goes straight to the original call.
        if (shouldIntercept && "com.wuba".equals(app.getPackageName())) {
            counterB = (counterA + 97) % 128;
            int entryParity = counterB % 2;
            AppPatches.applyEarlyPatch();
            counterB = (counterA + 123) % 128;
            int exitParity = counterB % 2;
        }
        // The application's own onCreate runs inside this call, through the original
        // instrumentation.
        this.origInst.callApplicationOnCreate(app);
        // Placed after the original call so the patches see whatever state the application's
        // onCreate left behind.
        AppPatches.onApplicationCreated(app);
    }

    /**
     * The activity-create sequence is prepareActivity, then saveCurrentConfig, then the original
     * dispatch with a fixed bundle. The activity's onCreate body therefore runs only after all
     * patches and the client hook have run.
     */
    @Override
    public void callActivityOnCreate(Activity activity, Bundle bundle) {
        counterA = (counterB + 1) % 128;
        int entryParity = counterA % 2;
        // This must come before the original call; moving it after would let the activity's
        // onCreate run without the patches and without VirtualClient's beforeActivityOnCreate
        // hook.
        prepareActivity(activity, bundle);
        saveCurrentConfig(activity);
        // fixBundle returns null for a null bundle, so a first launch with no saved state still
        // passes null through.
        this.origInst.callActivityOnCreate(activity, fixBundle(bundle));
        counterB = (counterA + 93) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * Same sequence as the two-argument overload. The PersistableBundle is passed on without going
     * through fixBundle, so its class loader is left as the caller set it.
     */
    @Override
    public void callActivityOnCreate(Activity activity, Bundle bundle, PersistableBundle persistableBundle) {
        counterA = (counterB + 47) % 128;
        int entryParity = counterA % 2;
        prepareActivity(activity, bundle);
        saveCurrentConfig(activity);
        this.origInst.callActivityOnCreate(activity, fixBundle(bundle), persistableBundle);
        counterA = (counterB + 19) % 128;
        int exitParity = counterA % 2;
    }

    // Remembers the activity's current configuration, read from its private field
    private void saveCurrentConfig(Activity activity) {
        counterA = (counterB + 83) % 128;
        int entryParity = counterA % 2;
        try {
            // getDeclaredField sees only fields declared directly on the class in
            // Ref_Activity.TYPE, not inherited ones, so the field must be declared on exactly that
            // class.
            Field declaredField = Ref_Activity.TYPE.getDeclaredField("mCurrentConfig");
            declaredField.setAccessible(true);
            Configuration configuration = (Configuration) declaredField.get(activity);
            // The key is the activity's toString(). For an Activity that does not override it,
            // that is the class name plus a hash code, so two live instances of one class normally
            // get separate entries.
            configurationMap.put(activity.toString(), configuration);
        } catch (Exception e) {
            AppLogger.e("callActivityOnCreate: " + e);
            return;
        }
        counterB = (counterA + 89) % 128;
        int exitParity = counterB % 2;
    }

    // Applies the patches before the activity is created and re-applies its declared orientation
    private void prepareActivity(Activity activity, Bundle bundle) {
        counterA = (counterB + 87) % 128;
        int entryParity = counterA % 2;
        // Stays null when the activity carries no ActivityInfo; in that case
        // ActivityPackagePatch.apply receives a null package name.
        String packageName = null;
        ActivityInfo activityInfo;
        if (entryParity == 0) {
            activityInfo = Ref_Activity.mActivityInfo.get(activity);
            int trap = 81 / 0;
        } else {
            activityInfo = Ref_Activity.mActivityInfo.get(activity);
        }
        // All patch and hook calls share one try block. The first one that throws skips the rest,
        // its exception is logged, and the orientation step below still runs.
        try {
            if (activityInfo != null) {
                packageName = activityInfo.packageName;
            } else {
                counterA = (counterB + 5) % 128;
                int nullParity = counterA % 2;
            }
            // These calls run in a fixed order and all of them finish before VirtualClient's
            // beforeActivityOnCreate hook at the end of the block.
            AppPatches.onActivityCreating(activity);
            AppPatches.applyPendingPatches();
            AppPatches.applyDeferredHooks();
            AppPatches.applyRuntimeFixes();
            ActivityPackagePatch.apply(activity, packageName);
            TextView.StateListAnimator(activity);
            // TextView.Activity is called only when the host's package name equals the server host
            // package name reported by MainPackageEnvironment. In every other process only the
            // calls before this test apply.
            if (HostContext.getPackageName().equals(MainPackageEnvironment.getServerHostPkgName())) {
                counterB = (counterA + 13) % 128;
                if (counterB % 2 != 0) {
                    TextView.Activity(activity);
                    int trap = 72 / 0;
                } else {
                    TextView.Activity(activity);
                }
            }
            // The client hook comes last, so it sees the activity after every patch in this block
            // has run.
            VirtualClient.getInst().beforeActivityOnCreate(activity);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // Re-applies the orientation declared in ActivityInfo. Values -1 (unspecified), 0
        // (landscape) and 1 (portrait) are left alone. Any other value, for example 6 (sensor
        // landscape), goes to setRequestedOrientation. A null activityInfo makes this read throw,
        // and that is logged as a warning.
        try {
            int screenOrientation = activityInfo.screenOrientation;
            if (screenOrientation != -1 && screenOrientation != 0) {
                counterA = (counterB + 33) % 128;
                int orientationParity = counterA % 2;
                if (screenOrientation != 1) {
                    activity.setRequestedOrientation(screenOrientation);
                    return;
                }
                return;
            }
        } catch (Exception e2) {
            AppLogger.w(e2);
        }
    }

    /**
     * Works on the bundle in place and returns the same object, or null. When the bundle has no
     * class loader it receives VirtualClient's loader, so Parcelable classes from the virtualized
     * app can be unmarshalled when the activity reads its saved state.
     */
    private Bundle fixBundle(Bundle bundle) {
        counterB = (counterA + 51) % 128;
        if (counterB % 2 != 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
        // A null bundle, as on a first launch, comes back as null with nothing else done.
        if (bundle == null) {
            counterB = (counterA + 47) % 128;
            if (counterB % 2 != 0) {
                int trap = 46 / 0;
            }
            return null;
        }
        // Only a missing loader is replaced; a loader the caller already set is kept.
        if (bundle.getClassLoader() == null) {
            counterA = (counterB + 41) % 128;
            if (counterA % 2 != 0) {
                bundle.setClassLoader(VirtualClient.getInst().getClassLoader());
            } else {
                bundle.setClassLoader(VirtualClient.getInst().getClassLoader());
                int length = ((Object[]) null).length;
            }
        }
        counterB = (counterA + 19) % 128;
        if (counterB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bundle;
    }

    /**
     * start, resume, pause and stop are forwarded to the original with no work of their own.
     */
    @Override
    public void callActivityOnStart(Activity activity) {
        counterB = (counterA + 59) % 128;
        if (counterB % 2 == 0) {
            this.origInst.callActivityOnStart(activity);
        } else {
            this.origInst.callActivityOnStart(activity);
            int length = ((Object[]) null).length;
        }
        counterA = (counterB + 87) % 128;
        int exitParity = counterA % 2;
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        counterA = (counterB + 39) % 128;
        int entryParity = counterA % 2;
        this.origInst.callActivityOnResume(activity);
        counterA = (counterB + 123) % 128;
        int exitParity = counterA % 2;
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        counterB = (counterA + 39) % 128;
        int entryParity = counterB % 2;
        this.origInst.callActivityOnPause(activity);
        counterB = (counterA + 43) % 128;
        if (counterB % 2 != 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        counterB = (counterA + 45) % 128;
        if (counterB % 2 != 0) {
            this.origInst.callActivityOnStop(activity);
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            this.origInst.callActivityOnStop(activity);
        }
    }

    /**
     * The client is notified first and the stored configuration is dropped before the activity's
     * own onDestroy runs through the original. Removing an absent key is a no-op, which covers
     * activities whose configuration capture failed.
     */
    @Override
    public void callActivityOnDestroy(Activity activity) {
        counterA = (counterB + 87) % 128;
        if (counterA % 2 == 0) {
            VirtualClient.getInst().callActivityOnDestroy(activity);
            configurationMap.remove(activity.toString());
            this.origInst.callActivityOnDestroy(activity);
            int length = ((Object[]) null).length;
        } else {
            VirtualClient.getInst().callActivityOnDestroy(activity);
            configurationMap.remove(activity.toString());
            this.origInst.callActivityOnDestroy(activity);
        }
        counterB = (counterA + 103) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * Creating the Application object is left to the original. Patching happens later, in
     * callApplicationOnCreate.
     */
    @Override
    public Application newApplication(ClassLoader classLoader, String className, Context context) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        counterB = (counterA + 79) % 128;
        Application newApplication;
        if (counterB % 2 != 0) {
            newApplication = this.origInst.newApplication(classLoader, className, context);
            int length = ((Object[]) null).length;
        } else {
            newApplication = this.origInst.newApplication(classLoader, className, context);
        }
        counterA = (counterB + 47) % 128;
        if (counterA % 2 == 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
        return newApplication;
    }

    /**
     * Each call logs the throwable, then returns the original's answer. In the platform, true from
     * onException means the exception counts as handled and is not rethrown.
     */
    @Override
    public boolean onException(Object obj, Throwable throwable) {
        counterA = (counterB + 83) % 128;
        if (counterA % 2 == 0) {
            Object[] args = new Object[1];
            args[1] = throwable;
            AppLogger.e("onException", args);
        } else {
            AppLogger.e("onException", throwable);
        }
        return this.origInst.onException(obj, throwable);
    }

    /**
     * The instrumentation-lifecycle methods from here to onDestroy forward unchanged; the activity
     * hooks of this class play no part in them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        counterB = (counterA + 95) % 128;
        if (counterB % 2 == 0) {
            this.origInst.onCreate(bundle);
        } else {
            this.origInst.onCreate(bundle);
            int length = ((Object[]) null).length;
        }
    }

    /**
     * On the platform, start() launches a new thread that calls onStart. Because this delegates to
     * origInst.start(), that thread calls the original's onStart directly and not the override
     * below.
     */
    @Override
    public void start() {
        counterB = (counterA + 37) % 128;
        int entryParity = counterB % 2;
        this.origInst.start();
        counterA = (counterB + 63) % 128;
        int exitParity = counterA % 2;
    }

    @Override
    public void onStart() {
        counterB = (counterA + 125) % 128;
        if (counterB % 2 == 0) {
            this.origInst.onStart();
        } else {
            this.origInst.onStart();
            int length = ((Object[]) null).length;
        }
    }

    /**
     * sendStatus and finish pass the result code and bundle unchanged to the original, which
     * reports them to whoever launched the instrumentation.
     */
    @Override
    public void sendStatus(int result, Bundle bundle) {
        counterA = (counterB + 95) % 128;
        int entryParity = counterA % 2;
        this.origInst.sendStatus(result, bundle);
        counterA = (counterB + 45) % 128;
        if (counterA % 2 == 0) {
            int trap = 48 / 0;
        }
    }

    @Override
    public void finish(int result, Bundle bundle) {
        counterB = (counterA + 91) % 128;
        if (counterB % 2 != 0) {
            this.origInst.finish(result, bundle);
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            this.origInst.finish(result, bundle);
        }
        counterB = (counterA + 95) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * Profiling and performance-snapshot state lives in the original; the methods from here to
     * stopProfiling only forward to it.
     */
    @Override
    public void setAutomaticPerformanceSnapshots() {
        counterA = (counterB + 29) % 128;
        if (counterA % 2 != 0) {
            this.origInst.setAutomaticPerformanceSnapshots();
        } else {
            this.origInst.setAutomaticPerformanceSnapshots();
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    @Override
    public void startPerformanceSnapshot() {
        counterA = (counterB + 29) % 128;
        int entryParity = counterA % 2;
        this.origInst.startPerformanceSnapshot();
        counterA = (counterB + 13) % 128;
        if (counterA % 2 != 0) {
            return;
        }
        ((InstrumentationLiteApp) null).superHashCode();
    }

    @Override
    public void endPerformanceSnapshot() {
        counterA = (counterB + 101) % 128;
        int entryParity = counterA % 2;
        this.origInst.endPerformanceSnapshot();
        counterB = (counterA + 75) % 128;
        if (counterB % 2 != 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    @Override
    public void onDestroy() {
        counterB = (counterA + 111) % 128;
        if (counterB % 2 != 0) {
            this.origInst.onDestroy();
            int length = ((Object[]) null).length;
        } else {
            this.origInst.onDestroy();
        }
    }

    /**
     * Both context getters return what the original holds, so they reflect how the original was
     * set up, not anything this wrapper creates.
     */
    @Override
    public Context getContext() {
        counterB = (counterA + 101) % 128;
        Context context;
        if (counterB % 2 != 0) {
            context = this.origInst.getContext();
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            context = this.origInst.getContext();
        }
        counterB = (counterA + 45) % 128;
        int exitParity = counterB % 2;
        return context;
    }

    @Override
    public ComponentName getComponentName() {
        counterA = (counterB + 105) % 128;
        if (counterA % 2 == 0) {
            ComponentName componentName = this.origInst.getComponentName();
            int length = ((Object[]) null).length;
            return componentName;
        }
        return this.origInst.getComponentName();
    }

    @Override
    public Context getTargetContext() {
        counterB = (counterA + 51) % 128;
        if (counterB % 2 != 0) {
            Context targetContext = this.origInst.getTargetContext();
            ((InstrumentationLiteApp) null).superHashCode();
            return targetContext;
        }
        return this.origInst.getTargetContext();
    }

    /**
     * Reports the original's profiling state; this class keeps none of its own.
     */
    @Override
    public boolean isProfiling() {
        counterB = (counterA + 115) % 128;
        boolean isProfiling;
        if (counterB % 2 == 0) {
            isProfiling = this.origInst.isProfiling();
        } else {
            isProfiling = this.origInst.isProfiling();
            ((InstrumentationLiteApp) null).superHashCode();
        }
        counterB = (counterA + 79) % 128;
        if (counterB % 2 != 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
        return isProfiling;
    }

    @Override
    public void startProfiling() {
        counterA = (counterB + 31) % 128;
        if (counterA % 2 == 0) {
            this.origInst.startProfiling();
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            this.origInst.startProfiling();
        }
    }

    @Override
    public void stopProfiling() {
        counterB = (counterA + 37) % 128;
        int entryParity = counterB % 2;
        this.origInst.stopProfiling();
        counterB = (counterA + 13) % 128;
        int exitParity = counterB % 2;
    }

    @Override
    public void setInTouchMode(boolean inTouch) {
        counterA = (counterB + 43) % 128;
        int entryParity = counterA % 2;
        this.origInst.setInTouchMode(inTouch);
        counterB = (counterA + 55) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * Hands the runnable to the original, which runs it once the main thread's message queue is
     * idle; this call itself does not wait.
     */
    @Override
    public void waitForIdle(Runnable runnable) {
        counterA = (counterB + 99) % 128;
        int entryParity = counterA % 2;
        if (entryParity == 0) {
            this.origInst.waitForIdle(runnable);
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            this.origInst.waitForIdle(runnable);
        }
        counterB = (counterA + 51) % 128;
        if (counterB % 2 != 0) {
            int trap = 21 / 0;
        }
    }

    /**
     * Blocks the caller until the main thread is idle. The platform version refuses to run on the
     * main thread itself.
     */
    @Override
    public void waitForIdleSync() {
        counterA = (counterB + 85) % 128;
        int entryParity = counterA % 2;
        this.origInst.waitForIdleSync();
        if (entryParity == 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * Runs the runnable on the main thread through the original and blocks until it finishes; like
     * waitForIdleSync, it is meant for non-main threads.
     */
    @Override
    public void runOnMainSync(Runnable runnable) {
        counterA = (counterB + 77) % 128;
        int entryParity = counterA % 2;
        this.origInst.runOnMainSync(runnable);
        counterB = (counterA + 67) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * Starts the activity through the original and blocks until it is launched and idle, then
     * returns the new Activity.
     */
    @Override
    public Activity startActivitySync(Intent intent) {
        counterB = (counterA + 55) % 128;
        if (counterB % 2 == 0) {
            return this.origInst.startActivitySync(intent);
        }
        Activity startActivitySync = this.origInst.startActivitySync(intent);
        int length = ((Object[]) null).length;
        return startActivitySync;
    }

    /**
     * Monitors are stored in the original, not here. execStartActivity below invokes the
     * original's own method, so monitor matching still sees these registrations.
     */
    @Override
    public void addMonitor(Instrumentation.ActivityMonitor activityMonitor) {
        counterB = (counterA + 5) % 128;
        if (counterB % 2 != 0) {
            this.origInst.addMonitor(activityMonitor);
            int trap = 72 / 0;
        } else {
            this.origInst.addMonitor(activityMonitor);
        }
    }

    @Override
    public Instrumentation.ActivityMonitor addMonitor(IntentFilter intentFilter, Instrumentation.ActivityResult activityResult, boolean block) {
        counterA = (counterB + 37) % 128;
        Instrumentation.ActivityMonitor addMonitor;
        if (counterA % 2 != 0) {
            addMonitor = this.origInst.addMonitor(intentFilter, activityResult, block);
        } else {
            addMonitor = this.origInst.addMonitor(intentFilter, activityResult, block);
            int length = ((Object[]) null).length;
        }
        counterA = (counterB + 61) % 128;
        int exitParity = counterA % 2;
        return addMonitor;
    }

    @Override
    public Instrumentation.ActivityMonitor addMonitor(String className, Instrumentation.ActivityResult activityResult, boolean block) {
        counterB = (counterA + 67) % 128;
        Instrumentation.ActivityMonitor addMonitor;
        if (counterB % 2 != 0) {
            addMonitor = this.origInst.addMonitor(className, activityResult, block);
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            addMonitor = this.origInst.addMonitor(className, activityResult, block);
        }
        counterA = (counterB + 59) % 128;
        if (counterA % 2 == 0) {
            int trap = 9 / 0;
        }
        return addMonitor;
    }

    /**
     * Checks the monitor's hit count against minHits in the original; a hit-count test only makes
     * sense with monitors added through this same delegate.
     */
    @Override
    public boolean checkMonitorHit(Instrumentation.ActivityMonitor activityMonitor, int minHits) {
        counterB = (counterA + 3) % 128;
        boolean checkMonitorHit;
        if (counterB % 2 == 0) {
            checkMonitorHit = this.origInst.checkMonitorHit(activityMonitor, minHits);
        } else {
            checkMonitorHit = this.origInst.checkMonitorHit(activityMonitor, minHits);
            int length = ((Object[]) null).length;
        }
        return checkMonitorHit;
    }

    /**
     * Both waitForMonitor variants block inside the original until the monitor is hit; the timeout
     * version returns null if no activity arrives in time.
     */
    @Override
    public Activity waitForMonitor(Instrumentation.ActivityMonitor activityMonitor) {
        counterA = (counterB + 85) % 128;
        int entryParity = counterA % 2;
        Activity waitForMonitor = this.origInst.waitForMonitor(activityMonitor);
        counterA = (counterB + 93) % 128;
        int exitParity = counterA % 2;
        return waitForMonitor;
    }

    @Override
    public Activity waitForMonitorWithTimeout(Instrumentation.ActivityMonitor activityMonitor, long timeOut) {
        counterB = (counterA + 111) % 128;
        Activity waitForMonitorWithTimeout;
        if (counterB % 2 == 0) {
            waitForMonitorWithTimeout = this.origInst.waitForMonitorWithTimeout(activityMonitor, timeOut);
        } else {
            waitForMonitorWithTimeout = this.origInst.waitForMonitorWithTimeout(activityMonitor, timeOut);
            int length = ((Object[]) null).length;
        }
        counterA = (counterB + 39) % 128;
        if (counterA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return waitForMonitorWithTimeout;
    }

    @Override
    public void removeMonitor(Instrumentation.ActivityMonitor activityMonitor) {
        counterB = (counterA + 95) % 128;
        int entryParity = counterB % 2;
        this.origInst.removeMonitor(activityMonitor);
        counterB = (counterA + 1) % 128;
        if (counterB % 2 != 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    /**
     * Menu actions are run through the original against the given activity; the boolean is
     * whatever the original reports.
     */
    @Override
    public boolean invokeMenuActionSync(Activity activity, int id, int flag) {
        counterB = (counterA + 43) % 128;
        int entryParity = counterB % 2;
        boolean invokeMenuActionSync = this.origInst.invokeMenuActionSync(activity, id, flag);
        counterB = (counterA + 99) % 128;
        int exitParity = counterB % 2;
        return invokeMenuActionSync;
    }

    @Override
    public boolean invokeContextMenuAction(Activity activity, int id, int flag) {
        counterB = (counterA + 103) % 128;
        if (counterB % 2 == 0) {
            return this.origInst.invokeContextMenuAction(activity, id, flag);
        }
        boolean invokeContextMenuAction = this.origInst.invokeContextMenuAction(activity, id, flag);
        ((InstrumentationLiteApp) null).superHashCode();
        return invokeContextMenuAction;
    }

    /**
     * The send methods from here to sendTrackballEventSync inject input through the original
     * synchronously, so they are meant for a thread other than the main one.
     */
    @Override
    public void sendStringSync(String str) {
        counterB = (counterA + 9) % 128;
        int entryParity = counterB % 2;
        this.origInst.sendStringSync(str);
        counterB = (counterA + 61) % 128;
        int exitParity = counterB % 2;
    }

    @Override
    public void sendKeySync(KeyEvent keyEvent) {
        counterB = (counterA + 13) % 128;
        int entryParity = counterB % 2;
        this.origInst.sendKeySync(keyEvent);
        counterB = (counterA + 119) % 128;
        int exitParity = counterB % 2;
    }

    @Override
    public void sendKeyDownUpSync(int keyCode) {
        counterA = (counterB + 3) % 128;
        int entryParity = counterA % 2;
        this.origInst.sendKeyDownUpSync(keyCode);
        counterB = (counterA + 87) % 128;
        if (counterB % 2 != 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    @Override
    public void sendCharacterSync(int keyCode) {
        counterA = (counterB + 23) % 128;
        if (counterA % 2 == 0) {
            this.origInst.sendCharacterSync(keyCode);
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            this.origInst.sendCharacterSync(keyCode);
        }
    }

    @Override
    public void sendPointerSync(MotionEvent motionEvent) {
        counterB = (counterA + 103) % 128;
        int entryParity = counterB % 2;
        this.origInst.sendPointerSync(motionEvent);
        counterA = (counterB + 87) % 128;
        if (counterA % 2 != 0) {
            return;
        }
        ((InstrumentationLiteApp) null).superHashCode();
    }

    @Override
    public void sendTrackballEventSync(MotionEvent motionEvent) {
        counterA = (counterB + 13) % 128;
        if (counterA % 2 == 0) {
            this.origInst.sendTrackballEventSync(motionEvent);
            int length = ((Object[]) null).length;
        } else {
            this.origInst.sendTrackballEventSync(motionEvent);
        }
        counterA = (counterB + 23) % 128;
        int exitParity = counterA % 2;
    }

    /**
     * This ten-argument form both creates and attaches an activity for testing. It goes to the
     * original untouched; this class's patches still run only when the activity reaches
     * callActivityOnCreate.
     */
    @Override
    public Activity newActivity(Class<?> cls, Context context, IBinder iBinder, Application application, Intent intent, ActivityInfo activityInfo, CharSequence charSequence, Activity activity, String str, Object obj) throws InstantiationException, IllegalAccessException {
        Activity newActivity;
        counterA = (counterB + 111) % 128;
        if (counterA % 2 == 0) {
            newActivity = this.origInst.newActivity(cls, context, iBinder, application, intent, activityInfo, charSequence, activity, str, obj);
            int trap = 63 / 0;
        } else {
            newActivity = this.origInst.newActivity(cls, context, iBinder, application, intent, activityInfo, charSequence, activity, str, obj);
        }
        return newActivity;
    }

    /**
     * The platform creates ordinary activities through this overload. It is delegated as is, so
     * the class comes from the given loader, and setup waits until callActivityOnCreate.
     */
    @Override
    public Activity newActivity(ClassLoader classLoader, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        counterB = (counterA + 87) % 128;
        if (counterB % 2 == 0) {
            return this.origInst.newActivity(classLoader, className, intent);
        }
        Activity newActivity = this.origInst.newActivity(classLoader, className, intent);
        int length = ((Object[]) null).length;
        return newActivity;
    }

    /**
     * The restore path uses fixBundle just as onCreate does, so restored state is unmarshalled
     * with the client's class loader when the bundle had none.
     */
    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle bundle) {
        counterB = (counterA + 83) % 128;
        if (counterB % 2 != 0) {
            this.origInst.callActivityOnRestoreInstanceState(activity, fixBundle(bundle));
            ((InstrumentationLiteApp) null).superHashCode();
        } else {
            this.origInst.callActivityOnRestoreInstanceState(activity, fixBundle(bundle));
        }
        counterA = (counterB + 21) % 128;
        int exitParity = counterA % 2;
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle bundle, PersistableBundle persistableBundle) {
        counterB = (counterA + 3) % 128;
        if (counterB % 2 != 0) {
            this.origInst.callActivityOnRestoreInstanceState(activity, fixBundle(bundle), persistableBundle);
            int length = ((Object[]) null).length;
        } else {
            this.origInst.callActivityOnRestoreInstanceState(activity, fixBundle(bundle), persistableBundle);
        }
    }

    /**
     * Both post-create overloads pass their bundles on without fixBundle.
     */
    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle bundle) {
        counterA = (counterB + 11) % 128;
        int entryParity = counterA % 2;
        this.origInst.callActivityOnPostCreate(activity, bundle);
        counterA = (counterB + 11) % 128;
        if (counterA % 2 == 0) {
            int trap = 21 / 0;
        }
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle bundle, PersistableBundle persistableBundle) {
        counterA = (counterB + 1) % 128;
        int entryParity = counterA % 2;
        this.origInst.callActivityOnPostCreate(activity, bundle, persistableBundle);
        counterB = (counterA + 25) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * The intent and its extras are passed on as received; no class loader is set on them here.
     */
    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        counterA = (counterB + 3) % 128;
        if (counterA % 2 != 0) {
            this.origInst.callActivityOnNewIntent(activity, intent);
        } else {
            this.origInst.callActivityOnNewIntent(activity, intent);
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        counterB = (counterA + 71) % 128;
        if (counterB % 2 == 0) {
            this.origInst.callActivityOnRestart(activity);
        } else {
            this.origInst.callActivityOnRestart(activity);
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    /**
     * Both save overloads pass their bundles on as received; fixBundle is applied only on the
     * create and restore paths.
     */
    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle bundle) {
        counterA = (counterB + 21) % 128;
        int entryParity = counterA % 2;
        if (entryParity == 0) {
            this.origInst.callActivityOnSaveInstanceState(activity, bundle);
            int length = ((Object[]) null).length;
        } else {
            this.origInst.callActivityOnSaveInstanceState(activity, bundle);
        }
        counterB = (counterA + 35) % 128;
        if (counterB % 2 != 0) {
            int trap = 56 / 0;
        }
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle bundle, PersistableBundle persistableBundle) {
        counterA = (counterB + 17) % 128;
        int entryParity = counterA % 2;
        this.origInst.callActivityOnSaveInstanceState(activity, bundle, persistableBundle);
        counterA = (counterB + 29) % 128;
        if (counterA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        counterB = (counterA + 59) % 128;
        int entryParity = counterB % 2;
        this.origInst.callActivityOnUserLeaving(activity);
        counterA = (counterB + 107) % 128;
        if (counterA % 2 == 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
    }

    /**
     * Allocation and binder counts come from the original's bookkeeping.
     */
    @Override
    public Bundle getAllocCounts() {
        counterB = (counterA + 105) % 128;
        int entryParity = counterB % 2;
        Bundle allocCounts = this.origInst.getAllocCounts();
        counterA = (counterB + 3) % 128;
        if (counterA % 2 == 0) {
            ((InstrumentationLiteApp) null).superHashCode();
        }
        return allocCounts;
    }

    @Override
    public Bundle getBinderCounts() {
        counterA = (counterB + 109) % 128;
        int entryParity = counterA % 2;
        Bundle binderCounts = this.origInst.getBinderCounts();
        counterB = (counterA + 87) % 128;
        int exitParity = counterB % 2;
        return binderCounts;
    }

    @Override
    public void callActivityOnPictureInPictureRequested(Activity activity) {
        counterB = (counterA + 113) % 128;
        int entryParity = counterB % 2;
        this.origInst.callActivityOnPictureInPictureRequested(activity);
        counterB = (counterA + 9) % 128;
        int exitParity = counterB % 2;
    }

    /**
     * Returns the original's UiAutomation; this class creates none.
     */
    @Override
    public UiAutomation getUiAutomation() {
        counterA = (counterB + 7) % 128;
        int entryParity = counterA % 2;
        UiAutomation uiAutomation = this.origInst.getUiAutomation();
        counterB = (counterA + 61) % 128;
        int exitParity = counterB % 2;
        return uiAutomation;
    }

    /**
     * The platform calls this hidden method when an activity starts another, so it is looked up on
     * each call and invoked on origInst. An exception thrown by the original is rethrown unchanged
     * via sneakyThrow. Lookup or access failures are logged and return null, which the platform
     * treats as no immediate result.
     */
    @Override
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
        counterB = (counterA + 65) % 128;
        int entryParity = counterB % 2;
        try {
            // The search starts at the runtime class of origInst, so an override in an
            // Instrumentation subclass wins over the base declaration.
            Method findMethod = findMethod(this.origInst, "execStartActivity", Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class);
            // requestCode is boxed for invoke, and reflection unboxes it for the int parameter.
            Instrumentation.ActivityResult activityResult = (Instrumentation.ActivityResult) findMethod.invoke(this.origInst, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options);
            counterA = (counterB + 75) % 128;
            int exitParity = counterA % 2;
            return activityResult;
        } catch (InvocationTargetException e) {
            // An InvocationTargetException with no cause ends in a null result, not an exception.
            if (e.getCause() != null) {
                throw sneakyThrow(e.getCause());
            }
            return null;
        } catch (Exception e2) {
            AppLogger.w(e2);
            return null;
        }
    }

    /**
     * Unlike the Activity-target overload above, this one rethrows lookup and access failures
     * through sneakyThrow instead of logging them and returning null.
     */
    @Override
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options) {
        try {
            Method findMethod = findMethod(this.origInst, "execStartActivity", Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class);
            Instrumentation.ActivityResult activityResult = (Instrumentation.ActivityResult) findMethod.invoke(this.origInst, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options);
            counterB = (counterA + 41) % 128;
            int exitParity = counterB % 2;
            return activityResult;
        } catch (InvocationTargetException e) {
            if (e.getCause() != null) {
                throw sneakyThrow(e.getCause());
            }
            counterB = (counterA + 39) % 128;
            if (counterB % 2 != 0) {
                ((InstrumentationLiteApp) null).superHashCode();
            }
            return null;
        } catch (ReflectiveOperationException e2) {
            throw sneakyThrow(e2);
        }
    }

    /**
     * Not a platform override, so it can declare Throwable. The original's exception is rethrown
     * directly, and reflective failures such as a missing method propagate to the caller as well.
     */
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target, Intent intent, int requestCode) throws Throwable {
        counterB = (counterA + 121) % 128;
        int entryParity = counterB % 2;
        try {
            Method findMethod = findMethod(this.origInst, "execStartActivity", Context.class, IBinder.class, IBinder.class, Fragment.class, Intent.class, Integer.TYPE);
            Instrumentation.ActivityResult activityResult = (Instrumentation.ActivityResult) findMethod.invoke(this.origInst, who, contextThread, token, target, intent, Integer.valueOf(requestCode));
            counterB = (counterA + 35) % 128;
            if (counterB % 2 == 0) {
                return activityResult;
            }
            int trap = 75 / 0;
            return activityResult;
        } catch (InvocationTargetException e) {
            if (e.getCause() != null) {
                throw e.getCause();
            }
            return null;
        }
    }

    /**
     * Same reflective call without options. Causes are rethrown directly; any other failure is
     * logged as a warning and returns null.
     */
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode) throws Throwable {
        try {
            Method findMethod = findMethod(this.origInst, "execStartActivity", Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE);
            Instrumentation.ActivityResult activityResult = (Instrumentation.ActivityResult) findMethod.invoke(this.origInst, who, contextThread, token, target, intent, Integer.valueOf(requestCode));
            counterB = (counterA + 13) % 128;
            if (counterB % 2 != 0) {
                ((InstrumentationLiteApp) null).superHashCode();
            }
            return activityResult;
        } catch (InvocationTargetException e) {
            if (e.getCause() != null) {
                throw e.getCause();
            }
            counterB = (counterA + 83) % 128;
            int failureParity = counterB % 2;
            return null;
        } catch (Exception e2) {
            AppLogger.w(e2);
            return null;
        }
    }

    /**
     * Fragment-target variant with options. Error handling matches the Fragment overload without
     * options: causes are rethrown and reflective failures propagate.
     */
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target, Intent intent, int requestCode, Bundle options) throws Throwable {
        counterA = (counterB + 47) % 128;
        int entryParity = counterA % 2;
        try {
            Method findMethod = findMethod(this.origInst, "execStartActivity", Context.class, IBinder.class, IBinder.class, Fragment.class, Intent.class, Integer.TYPE, Bundle.class);
            return (Instrumentation.ActivityResult) findMethod.invoke(this.origInst, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options);
        } catch (InvocationTargetException e) {
            if (e.getCause() != null) {
                throw e.getCause();
            }
            counterB = (counterA + 99) % 128;
            if (counterB % 2 != 0) {
                int trap = 5 / 0;
            }
            return null;
        }
    }

    /**
     * Passes the UserHandle through to the original's overload of the same shape. It is found and
     * invoked like the others; its error handling matches the Fragment overloads.
     */
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options, UserHandle user) throws Throwable {
        counterB = (counterA + 27) % 128;
        int entryParity = counterB % 2;
        try {
            Method findMethod = findMethod(this.origInst, "execStartActivity", Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class, UserHandle.class);
            return (Instrumentation.ActivityResult) findMethod.invoke(this.origInst, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options, user);
        } catch (InvocationTargetException e) {
            if (e.getCause() != null) {
                throw e.getCause();
            }
            counterA = (counterB + 9) % 128;
            if (counterA % 2 == 0) {
                ((InstrumentationLiteApp) null).superHashCode();
            }
            return null;
        }
    }

    // Looks the method up in the class hierarchy of obj and makes it accessible
    // Rethrows a checked throwable from the overrides whose platform signature declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original throwable
        // itself is thrown. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats that branch as ending.
        throw (T) thrown;
    }

    /**
     * getDeclaredMethod sees only one class's own declarations, so the loop climbs from the
     * runtime class through each superclass. The first match, the most derived declaration, is
     * returned. The lookup is repeated on every call with no cache.
     */
    private static Method findMethod(Object obj, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        Class<?> cls = obj.getClass();
        while (cls != null) {
            counterA = (counterB + 61) % 128;
            int entryParity = counterA % 2;
            try {
                Method declaredMethod = cls.getDeclaredMethod(name, parameterTypes);
                if (!declaredMethod.isAccessible()) {
                    counterA = (counterB + 45) % 128;
                    int accessParity = counterA % 2;
                    // Lets invoke reach methods that are not public, such as the hidden
                    // execStartActivity declarations.
                    declaredMethod.setAccessible(true);
                }
                counterB = (counterA + 65) % 128;
                if (counterB % 2 != 0) {
                    int trap = 61 / 0;
                }
                return declaredMethod;
            } catch (NoSuchMethodException e) {
                // A miss at this level moves up one class; after Object the superclass is null and
                // the loop ends.
                cls = cls.getSuperclass();
            }
        }
        // The message names the method, its parameter types as a list, and the runtime class where
        // the search began.
        throw new NoSuchMethodException("Method " + name + " with parameters " + Arrays.asList(parameterTypes) + " not found in " + obj.getClass());
    }

    /**
     * Returns the hashCode this object inherits from its superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
