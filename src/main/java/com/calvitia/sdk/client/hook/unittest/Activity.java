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
 * Builds and starts the instrumentation object inside this process. It wires the object to the
 * given watcher and to a UI automation connection that wraps the host-side accessibility service.
 */
public class Activity {
    IUiAutomationConnection connection;
    IInstrumentationWatcher watcher;
    Bundle arguments;
    ComponentName componentName;
    Handler handler;
    Context context;

    public Activity(ComponentName componentName, Bundle bundle, IUiAutomationConnection connection, IInstrumentationWatcher watcher, Handler handler) {
        this.componentName = componentName;
        this.arguments = bundle;
        this.connection = connection;
        this.watcher = watcher;
        this.handler = handler;
    }

    /**
     * Points the main thread's instrumentation fields at two packages. The "instrumentation"
     * fields get componentName's package and the "instrumented" fields get instrumentedPackage,
     * covering source, split and native library directories.
     */
    public void redirectInstrumentation(String instrumentedPackage) {
        ApplicationInfo instrumented = CompletionInfo.Activity().Activity(instrumentedPackage, 0);
        ApplicationInfo instrumentation = CompletionInfo.Activity().Activity(componentName.getPackageName(), 0);
        ActivityThread mainThread = HostContext.getMainThread();
        RefHelper.setObjectField(mainThread, "mInstrumentationPackageName", instrumentation.packageName);
        RefHelper.setObjectField(mainThread, "mInstrumentationAppDir", instrumentation.sourceDir);
        RefHelper.setObjectField(mainThread, "mInstrumentationSplitAppDirs", instrumentation.splitSourceDirs);
        RefHelper.setObjectField(mainThread, "mInstrumentationLibDir", instrumentation.nativeLibraryDir);
        RefHelper.setObjectField(mainThread, "mInstrumentedAppDir", instrumented.sourceDir);
        RefHelper.setObjectField(mainThread, "mInstrumentedSplitAppDirs", instrumented.splitSourceDirs);
        RefHelper.setObjectField(mainThread, "mInstrumentedLibDir", instrumented.nativeLibraryDir);
    }

    /**
     * Order matters: the instrumentation is installed on the main thread and init'ed before the
     * event listener is attached. onCreate runs last, after everything is in place.
     */
    public Instrumentation createInstrumentation(Context context) throws Throwable {
        this.context = context;
        ApplicationInfo hostInstInfo = CompletionInfo.Activity().Activity(this.context.getPackageName(), 0);
        ApplicationInfo inst = CompletionInfo.Activity().Activity(this.componentName.getPackageName(), 0);
        ActivityThread mainThread = HostContext.getMainThread();
        Configuration configuration = this.context.getResources().getConfiguration();

        // The CompatibilityInfo constructor differs between builds, and ctorLG takes an extra int.
        // If both resolve, the later assignment wins. If neither resolves, compatInfo stays null.
        Object compatInfo = null;
        if (Ref_CompatibilityInfo.ctor != null) {
            compatInfo = Ref_CompatibilityInfo.ctor.newInstance(
                    hostInstInfo,
                    configuration.screenLayout,
                    configuration.smallestScreenWidthDp,
                    false
            );
        }

        if (Ref_CompatibilityInfo.ctorLG != null) {
            compatInfo = Ref_CompatibilityInfo.ctorLG.newInstance(
                    hostInstInfo,
                    configuration.screenLayout,
                    configuration.smallestScreenWidthDp,
                    false,
                    0
            );
        }


        // Loads the instrumentation package's info, using the host context's class loader as the
        // base loader.
        Object packageInfo = RefHelper.callMethod(mainThread, "getPackageInfo",
                inst, compatInfo,
                this.context.getClassLoader(),
                false,
                true,
                false
        );


        Class<?> contextImpClazz = Class.forName("android.app.ContextImpl");
        Context app = null;
        // From API 29, createAppContext also takes an op package name. Earlier releases only
        // accept the thread and the package info.
        if (Build.VERSION.SDK_INT >= 29) {
            app = (Context) RefHelper.callStaticMethod(
                    contextImpClazz,
                    "createAppContext",
                    mainThread,
                    packageInfo,
                    this.context.getOpPackageName()
            );
        } else {
            app = (Context) RefHelper.callStaticMethod(contextImpClazz, "createAppContext", mainThread, packageInfo);
        }

        ClassLoader classLoader = app.getClassLoader();
        // The class is loaded through the new app context's loader, so it comes from the
        // instrumentation package. It needs an accessible no-arg constructor.
        Instrumentation instrumentation = (Instrumentation) classLoader.loadClass(this.componentName.getClassName()).newInstance();
        Ref_ActivityThread.mInstrumentation.set(mainThread, instrumentation);

        // The arguments must carry this binder under exactly this key.
        // Application.startInstrumentation puts it there.
        ILiteAccessibilityServiceConnection hostServicaeConnection = ILiteAccessibilityServiceConnection.Stub.asInterface(this.arguments.getBinder("HostServiceConnection"));
        IUiAutomationConnection wrapIUiAutomation = (IUiAutomationConnection) new TaskDescription(connection, hostServicaeConnection).Fragment();

        RefHelper.callMethod(instrumentation, "init",
                mainThread,
                app,
                this.context,
                this.componentName,
                this.watcher,
                wrapIUiAutomation);
        // Host-side accessibility events are fed into the UiAutomation's internal fields by
        // reflection. The event time is always updated. An event is queued only while the
        // UiAutomation is waiting for delivery. A registered listener receives it on handler.
        hostServicaeConnection.setAccessibilityEventListener(new ILiteAccessibilityEventListener.Stub() {
            @Override
            public void onAccessibilityEventListener(final AccessibilityEvent event) throws RemoteException {
                try {
                    UiAutomation uiAutomation = instrumentation.getUiAutomation();
                    RefHelper.setObjectField(uiAutomation, "mLastEventTimeMillis", event.getEventTime());
                    boolean mWaitingForEventDelivery = (boolean) RefHelper.getObjectField(uiAutomation, "mWaitingForEventDelivery");
                    if (mWaitingForEventDelivery) {
                        ArrayList<AccessibilityEvent> mEventQueue = (ArrayList<AccessibilityEvent>) RefHelper.getObjectField(uiAutomation, "mEventQueue");
                        // obtain makes a copy, so the queue and the listener never share one event
                        // instance.
                        mEventQueue.add(AccessibilityEvent.obtain(event));
                    }
                    final Object listener = RefHelper.getObjectField(uiAutomation, "mOnAccessibilityEventListener");
                    if (listener != null) {
                        // The listener runs on handler's thread rather than the binder thread that
                        // delivered the event.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                RefHelper.callMethod(listener, "onAccessibilityEvent", AccessibilityEvent.obtain(event));
                            }
                        });
                    }
                } catch (Throwable e) {
                    // Failures are logged and swallowed, so one bad event never propagates back to
                    // the caller.
                    AppLogger.e(e);
                }
            }
        });
        // onCreate receives the same arguments bundle, including the host binder entry.
        instrumentation.onCreate(this.arguments);
        return instrumentation;
    }
}
