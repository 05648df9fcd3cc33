package com.calvitia.sdk.client.hook.unittest;

import android.app.ActivityThread;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.accessibility.AccessibilityEvent;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.res.Ref_CompatibilityInfo;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.util.ArrayList;

/**
 * Creates the instrumentation named by componentName inside the current process. Its UiAutomation
 * traffic goes through a proxy backed by the host accessibility connection.
 */
public class InstrumentationLauncher {
    Context context;
    IInstrumentationWatcher watcher;
    IUiAutomationConnection connection;
    ComponentName componentName;
    Bundle arguments;
    Handler handler;

    private static int base;

    private static int cursor = 1;

    public InstrumentationLauncher(ComponentName mComponent, Bundle mArgs, IUiAutomationConnection mUiAutomationConnection, IInstrumentationWatcher mWatcher, Handler handler) {
        this.componentName = mComponent;
        this.arguments = mArgs;
        this.connection = mUiAutomationConnection;
        this.watcher = mWatcher;
        this.handler = handler;
    }

    /**
     * pkg is the app under test, and componentName's package holds the instrumentation. If either
     * lookup returns null, the field reads below throw NullPointerException.
     */
    public void applyInstrumentationPaths(String pkg) {
        cursor = (base + 29) % 128;
        ApplicationInfo targetInfo = CompletionInfo.Activity().Activity(pkg, 0);
        ApplicationInfo instrumentationInfo = CompletionInfo.Activity().Activity(this.componentName.getPackageName(), 0);
        ActivityThread thread = HostContext.getMainThread();
        // These strings must match ActivityThread's private field names exactly, because they are
        // set by reflection.
        RefHelper.setObjectField(thread, "mInstrumentationPackageName", instrumentationInfo.packageName);
        RefHelper.setObjectField(thread, "mInstrumentationAppDir", instrumentationInfo.sourceDir);
        RefHelper.setObjectField(thread, "mInstrumentationSplitAppDirs", instrumentationInfo.splitSourceDirs);
        RefHelper.setObjectField(thread, "mInstrumentationLibDir", instrumentationInfo.nativeLibraryDir);
        RefHelper.setObjectField(thread, "mInstrumentedAppDir", targetInfo.sourceDir);
        RefHelper.setObjectField(thread, "mInstrumentedSplitAppDirs", targetInfo.splitSourceDirs);
        RefHelper.setObjectField(thread, "mInstrumentedLibDir", targetInfo.nativeLibraryDir);
        int step = base + 7;
        cursor = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException on this path
            int quotient = 79 / 0;
        }
    }
    /**
     * context belongs to the target app. Its class loader becomes the parent for the
     * instrumentation package's LoadedApk.
     */
    public Instrumentation createInstrumentation(Context context) throws Throwable {
        this.context = context;
        ApplicationInfo appInfo = CompletionInfo.Activity().Activity(this.context.getPackageName(), 0);
        ApplicationInfo contextInfo = CompletionInfo.Activity().Activity(this.componentName.getPackageName(), 0);
        ActivityThread thread = HostContext.getMainThread();
        Object compatibilityInfo = null;
        Configuration configuration = this.context.getResources().getConfiguration();
        // When both constructors exist, the ctorLG result below replaces this one. When neither
        // exists, getPackageInfo receives a null compatibility info.
        if (Ref_CompatibilityInfo.ctor != null) {
            base = (cursor + 11) % 128;
            compatibilityInfo = Ref_CompatibilityInfo.ctor.newInstance(appInfo, Integer.valueOf(configuration.screenLayout), Integer.valueOf(configuration.smallestScreenWidthDp), false);
        }

        // z2 stays true only when ctorLG is absent.
        boolean z2 = true;
        if (Ref_CompatibilityInfo.ctorLG != null) {
            z2 = false;
        }

        if (!z2) {
            cursor = (base + 13) % 128;
            compatibilityInfo = Ref_CompatibilityInfo.ctorLG.newInstance(appInfo, Integer.valueOf(configuration.screenLayout), Integer.valueOf(configuration.smallestScreenWidthDp), false, Integer.valueOf(0));
        }
        // The target context's class loader is passed in so that test classes can resolve the
        // target app's classes.
        Object loadedApk = RefHelper.callMethod(thread, "getPackageInfo", new Object[]{contextInfo, compatibilityInfo, this.context.getClassLoader(), Boolean.valueOf(false), true, false});
        Class<?> ContextImplClass = Class.forName("android.app.ContextImpl");

        Context appContext;
        // From API 29, createAppContext also takes the op package name. Older releases take only
        // the thread and the LoadedApk.
        if (Build.VERSION.SDK_INT >= 29) {
            cursor = (base + 39) % 128;
            appContext = (Context) RefHelper.callStaticMethod(ContextImplClass, "createAppContext", thread, loadedApk, this.context.getOpPackageName());
        } else {
            appContext = (Context) RefHelper.callStaticMethod(ContextImplClass, "createAppContext", thread, loadedApk);
        }

        ClassLoader instrumentationClassLoader = appContext.getClassLoader();
        // The class must have an accessible no-argument constructor, because newInstance fails
        // otherwise.
        Instrumentation instrumentation = (Instrumentation) instrumentationClassLoader.loadClass(this.componentName.getClassName()).newInstance();
        // ActivityThread now holds the new instance before init and onCreate run.
        Ref_ActivityThread.mInstrumentation.set(thread, instrumentation);
        // arguments must carry a "HostServiceConnection" binder. Without one, asInterface yields
        // null and the listener registration below throws.
        ILiteAccessibilityServiceConnection serviceConnection = ILiteAccessibilityServiceConnection.Stub.asInterface(arguments.getBinder("HostServiceConnection"));
        IUiAutomationConnection connection = (IUiAutomationConnection) new TaskDescription(this.connection, serviceConnection).Fragment();
        RefHelper.callMethod(instrumentation, "init", thread, appContext, this.context, this.componentName, this.watcher, connection);
        // Events from the host are fed into UiAutomation's private state, because this
        // UiAutomation receives no events of its own.
        serviceConnection.setAccessibilityEventListener(new ILiteAccessibilityEventListener.Stub() {
            private static int eventCursor = 1;
            private static int eventBase;

            @Override
            public void onAccessibilityEventListener(AccessibilityEvent event) throws RemoteException {
                eventCursor = (eventBase + 47) % 128;
                UiAutomation uiAutomation;
                boolean waitingForEvent;
                try {
                    uiAutomation = instrumentation.getUiAutomation();
                    // Updating the last event time lets UiAutomation's idle waits see activity.
                    RefHelper.setObjectField(uiAutomation, "mLastEventTimeMillis", Long.valueOf(event.getEventTime()));
                    waitingForEvent = ((Boolean) RefHelper.getObjectField(uiAutomation, "mWaitingForEventDelivery")).booleanValue();
                } catch (Throwable e) {
                    AppLogger.e(e);
                    return;
                }
                // An event is queued only while UiAutomation waits for event delivery. obtain
                // queues a copy, so the caller's event can be recycled independently.
                if (waitingForEvent) {
                    int step = eventCursor + 109;
                    eventBase = step % 128;
                    try {
                        ((ArrayList) RefHelper.getObjectField(uiAutomation, "mEventQueue")).add(AccessibilityEvent.obtain(event));
                    } catch (Throwable e) {
                        AppLogger.e(e);
                        return;
                    }
                    if (step % 2 != 0) {
                        // throws NullPointerException on this path
                        int length = ((Object[]) null).length;
                    }
                }

                try {
                    // The user listener is called on the launcher's handler, not on the binder
                    // thread. Its failures are only logged.
                    Object listener = RefHelper.getObjectField(uiAutomation, "mOnAccessibilityEventListener");
                    if (listener != null) {
                        InstrumentationLauncher.this.handler.post(new Runnable() {
                            private static int dispatchCursor = 1;
                            private static int dispatchBase;

                            @Override
                            public void run() {
                                int step = dispatchBase + 117;
                                dispatchCursor = step % 128;
                                if (step % 2 != 0) {
                                    RefHelper.callMethod(listener, "onAccessibilityEvent", AccessibilityEvent.obtain(event));
                                } else {
                                    Object[] callArgs = new Object[1];
                                    // index 1 is out of bounds, so this path throws
                                    callArgs[1] = AccessibilityEvent.obtain(event);
                                    RefHelper.callMethod(listener, "onAccessibilityEvent", callArgs);
                                }
                                dispatchBase = (dispatchCursor + 33) % 128;
                            }
                        });
                    }
                } catch (Throwable e) {
                    AppLogger.e(e);
                }
            }
        });
        // onCreate runs last, after init and listener registration, so the runner starts fully
        // wired.
        instrumentation.onCreate(this.arguments);
        int step = base + 121;
        cursor = step % 128;
        if (step % 2 == 0) {
            // throws NullPointerException on this path
            int length = ((Object[]) null).length;
        }
        return instrumentation;
    }
}
