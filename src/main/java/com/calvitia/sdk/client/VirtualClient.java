package com.calvitia.sdk.client;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.app.LoadedApk;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.res.CompatibilityInfo;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.internal.content.ReferrerIntent;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.core.TraceInitializer;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.server.IBinderProxyService;
import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;
import com.calvitia.sdk.u406u4c0u4cf.ActivityManagerClient;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Runtime of a virtual app process. The server hands the process its identity through the stub
 * provider (initClient), then the app is bound on first use (bindApplication). The server talks to
 * the process through this object's binder.
 */
public final class VirtualClient extends IVirtualClient.Stub {
    private static final VirtualClient INSTANCE = new VirtualClient();

    private volatile boolean mInit;
    private String mPkgName;
    private String mProcessName;
    private String mReferrer;
    private int mStubId = -1;
    private int mUid = Process.myUid();
    private int mPid = Process.myPid();
    private PackageInfo mPackageInfo;
    private volatile Application mApplication;

    // Activities of the bound app, keyed by their activity token
    private final Map<IBinder, Activity> mActivities = new HashMap<>();
    // Providers installed in this process, keyed by authority
    private final Map<String, ContentProvider> mProviders = new HashMap<>();
    // Services made by createService, keyed by the token they were attached with
    private final Map<IBinder, Service> mServices = new HashMap<>();

    private VirtualClient() {
    }

    public static VirtualClient getInst() {
        return INSTANCE;
    }

    /**
     * Takes the identity the server sent with the "_stub_init_process_" call (see
     * ProcessList.startProcess).
     */
    public void initClient(Bundle data) {
        synchronized (this) {
            mPkgName = data.getString("package_name");
            mProcessName = data.getString("process_name");
            mStubId = data.getInt("stub_id", -1);
            mUid = data.getInt("uid", Process.myUid());
            mPid = data.getInt("pid", Process.myPid());
            mReferrer = data.getString("referrer");
            mPackageInfo = data.getParcelable("package_info");
            mInit = true;
        }
        AppLogger.d("VirtualClient init [" + mProcessName + "] pkg = " + mPkgName + ", uid = " + mUid
                + ", stubId = " + mStubId + ", referrer = " + mReferrer);
    }

    public boolean hasInit() {
        return mInit;
    }

    public String getVirtualClientPkgName() {
        return mPkgName;
    }

    public String getVirtualClientProcessName() {
        return mProcessName;
    }

    /**
     * The virtual uid given by the server. Before init the process runs as the host, so it is the
     * host uid.
     */
    public int getVirtualClientUid() {
        return mUid;
    }

    public int getVirtualClientPid() {
        return mPid;
    }

    public int getVirtualClientStubId() {
        return mStubId;
    }

    /**
     * Target SDK of the virtual app; before init, the host's.
     */
    public int getCurrentTargetSdkVersion() {
        PackageInfo info = mPackageInfo;
        if (mInit && info != null && info.applicationInfo != null) {
            return info.applicationInfo.targetSdkVersion;
        }
        return HostContext.getTargetSdkVersion();
    }

    /**
     * True when the host targets sdk or later while the virtual app targets below it.
     */
    public boolean hostSdkBigApp(int sdk) {
        return HostContext.getTargetSdkVersion() >= sdk && getCurrentTargetSdkVersion() < sdk;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The virtual app's application once bound, the host context before that.
     */
    public Context getContext() {
        Application app = mApplication;
        return app != null ? app : HostContext.getContext();
    }

    public ClassLoader getClassLoader() {
        Application app = mApplication;
        if (app != null) {
            return app.getClassLoader();
        }
        PackageInfo info = mPackageInfo;
        if (mInit && info != null && info.applicationInfo != null) {
            return getClassLoader(info.applicationInfo);
        }
        return VirtualClient.class.getClassLoader();
    }

    public ClassLoader getClassLoader(ApplicationInfo info) {
        return getLoadedApk(info).getClassLoader();
    }

    /**
     * Resources of an installed virtual package; the bound app's own when it is that package.
     */
    public Resources getResources(String packageName) throws PackageManager.NameNotFoundException {
        Application app = mApplication;
        if (app != null && TextUtils.equals(packageName, app.getPackageName())) {
            return app.getResources();
        }
        ApplicationInfo info = CompletionInfo.Activity().Activity(packageName, 0);
        if (info == null) {
            throw new PackageManager.NameNotFoundException(packageName);
        }
        return HostContext.getContext().getPackageManager().getResourcesForApplication(info);
    }

    private static LoadedApk getLoadedApk(ApplicationInfo info) {
        return HostContext.getMainThread().getPackageInfoNoCheck(info, CompatibilityInfo.DEFAULT_COMPATIBILITY_INFO);
    }

    /**
     * Binds the virtual app to this process once: makes its Application, installs the providers of
     * this process, runs onCreate through the instrumentation, and tells the server. Later calls
     * return at once. Runs on the main thread, as the framework's bind does.
     */
    public void bindApplication(String packageName, String processName) {
        if (mApplication != null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnMainSync(() -> {
                bindApplication(packageName, processName);
                return null;
            });
            return;
        }
        synchronized (this) {
            if (mApplication != null) {
                return;
            }
            long start = SystemClock.uptimeMillis();
            PackageInfo packageInfo = mPackageInfo;
            ApplicationInfo info;
            if (packageInfo != null && packageInfo.applicationInfo != null
                    && TextUtils.equals(packageName, packageInfo.packageName)) {
                info = packageInfo.applicationInfo;
            } else {
                info = CompletionInfo.Activity().Activity(packageName, 0);
            }
            if (info == null) {
                throw new IllegalStateException("[" + packageName + "] not installed");
            }
            ActivityThread thread = HostContext.getMainThread();
            Application app = getLoadedApk(info).makeApplication(false, null);
            RefHelper.setObjectField(thread, "mInitialApplication", app);
            mApplication = app;
            // The virtual app's activity lifecycle reaches the embedder as event 1006.
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher());
            // The virtual app's crash/ANR tracing starts with its application, as its package configuration asks.
            TraceInitializer.initTrace(app);
            installProviders(processName != null ? processName : info.processName);
            thread.getInstrumentation().callApplicationOnCreate(app);
            AppLogger.d("VirtualClient bindApplication [" + processName + "] " + packageName + " "
                    + (SystemClock.uptimeMillis() - start) + "ms");
        }
        ActivityManagerClient.getInstance().onApplicationBinded(packageName);
    }

    private void installProviders(String processName) {
        List<ProviderInfo> providers = CompletionInfo.Activity().Application(processName, mUid, PackageManager.GET_META_DATA);
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            try {
                installProvider(info);
            } catch (Throwable e) {
                AppLogger.e(e);
            }
        }
    }

    private ContentProvider installProvider(ProviderInfo info) throws Exception {
        synchronized (mProviders) {
            ContentProvider provider = mProviders.get(info.authority.split(";")[0]);
            if (provider != null) {
                return provider;
            }
            ApplicationInfo appInfo = info.applicationInfo != null ? info.applicationInfo : mApplication.getApplicationInfo();
            provider = (ContentProvider) getClassLoader(appInfo).loadClass(info.name).newInstance();
            // attachInfo sets the provider up and runs its onCreate
            provider.attachInfo(mApplication, info);
            // A provider can serve several authorities separated by ';'
            for (String authority : info.authority.split(";")) {
                mProviders.put(authority, provider);
            }
            return provider;
        }
    }

    /**
     * Makes, attaches and creates the service described by info in this process. Returns null on
     * failure.
     */
    public Service createService(ServiceInfo info, Intent intent, IBinder token) {
        try {
            bindApplication(info.packageName, info.processName);
            IBinder serviceToken = token != null ? token : new Binder();
            return runOnMainSync(() -> {
                ActivityThread thread = HostContext.getMainThread();
                ApplicationInfo appInfo = info.applicationInfo != null ? info.applicationInfo : mApplication.getApplicationInfo();
                LoadedApk loadedApk = getLoadedApk(appInfo);
                Service service = (Service) loadedApk.getClassLoader().loadClass(info.name).newInstance();
                Context base = (Context) RefHelper.callStaticMethod(Class.forName("android.app.ContextImpl"),
                        "createAppContext", thread, loadedApk);
                RefHelper.callMethod(base, "setOuterContext", service);
                service.attach(base, thread, info.name, serviceToken, mApplication, ActivityManager.getService());
                service.onCreate();
                synchronized (mServices) {
                    mServices.put(serviceToken, service);
                }
                AppLogger.d("VirtualClient createService " + info.name + " for " + intent);
                return service;
            });
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    /** Destroys a service made by createService, which then no longer counts as running. */
    public void destroyService(Service service) {
        synchronized (mServices) {
            mServices.values().remove(service);
        }
        service.onDestroy();
    }

    /**
     * Called before each activity's onCreate (see InstrumentationLiteApp): the activity is tracked
     * under its token until it is destroyed.
     */
    public void beforeActivityOnCreate(Activity activity) {
        IBinder token = activity.getActivityToken();
        if (token == null) {
            return;
        }
        synchronized (mActivities) {
            mActivities.put(token, activity);
        }
    }

    public void callActivityOnDestroy(Activity activity) {
        IBinder token = activity.getActivityToken();
        if (token == null) {
            return;
        }
        Activity removed;
        synchronized (mActivities) {
            removed = mActivities.remove(token);
        }
        if (removed != null) {
            ActivityManagerClient.getInstance().activityDestroyed(token);
        }
    }

    public Activity findActivityByToken(IBinder token) {
        if (token == null) {
            return null;
        }
        synchronized (mActivities) {
            return mActivities.get(token);
        }
    }

    // ---- IVirtualClient, called by the server ----

    @Override
    public void handleNewIntent(String innerPkgName, IBinder callerTokenBinder, Intent intent) throws RemoteException {
        HostContext.getMainHandler().post(() -> {
            Activity activity = findActivityByToken(callerTokenBinder);
            if (activity == null) {
                AppLogger.w("handleNewIntent: no activity for token " + callerTokenBinder);
                return;
            }
            intent.setExtrasClassLoader(activity.getClassLoader());
            HostContext.getMainThread().getInstrumentation()
                    .callActivityOnNewIntent(activity, new ReferrerIntent(intent, innerPkgName));
        });
    }

    /**
     * No broadcast receiver of this process is delivered through this client, so it holds no
     * pending receiver to finish.
     */
    @Override
    public boolean finishReceiver(IBinder receiverToken) throws RemoteException {
        return false;
    }

    @Override
    public void finishActivity(IBinder activityToken) throws RemoteException {
        HostContext.getMainHandler().post(() -> {
            Activity activity = findActivityByToken(activityToken);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    @Override
    public void finishAffinityActivitiesAndRemoveTask() throws RemoteException {
        HostContext.getMainHandler().post(() -> {
            List<Activity> activities;
            synchronized (mActivities) {
                activities = new ArrayList<>(mActivities.values());
            }
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finishAndRemoveTask();
                }
            }
        });
    }

    /**
     * Wraps a service binder with its component, so that a connection can tell the real component
     * from the stub's (see ServiceConnectionProxy.connected).
     */
    @Override
    public IBinder createProxyService(ComponentName component, IBinder token) throws RemoteException {
        return new IBinderProxyService.Stub() {
            @Override
            public IBinder getService() {
                return token;
            }

            @Override
            public ComponentName getComponent() {
                return component;
            }
        };
    }

    @Override
    public IBinder acquireProviderClient(ProviderInfo providerInfo) throws RemoteException {
        try {
            bindApplication(providerInfo.packageName, providerInfo.processName);
            ContentProvider provider = runOnMainSync(() -> installProvider(providerInfo));
            return provider.getIContentProvider().asBinder();
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Binds the app with the instrumentation named by component in place of the default one.
     */
    @Override
    public void bindApplicationFromInstrumentation(String innerPackageName, ApplicationInfo applicationInfo, ComponentName component,
                                                   Bundle instrumentationArgs, IInstrumentationWatcher testWatcher,
                                                   IUiAutomationConnection uiConnection) throws RemoteException {
        try {
            runOnMainSync(() -> {
                com.calvitia.sdk.client.hook.unittest.Activity launcher = new com.calvitia.sdk.client.hook.unittest.Activity(
                        component, instrumentationArgs, uiConnection, testWatcher, HostContext.getMainHandler());
                launcher.redirectInstrumentation(innerPackageName);
                bindApplication(innerPackageName, applicationInfo.processName);
                try {
                    launcher.createInstrumentation(mApplication);
                } catch (Throwable e) {
                    throw new IllegalStateException(e);
                }
                return null;
            });
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    @Override
    public IBinder getAppThread() throws RemoteException {
        Object appThread = RefHelper.callMethod(HostContext.getMainThread(), "getApplicationThread");
        return appThread != null ? ((IInterface) appThread).asBinder() : null;
    }

    @Override
    public boolean isAppRunning() throws RemoteException {
        return mApplication != null;
    }

    /**
     * The services running in this process: those the framework created plus those made by
     * createService.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<RunningServiceInfoEx> getServices() throws RemoteException {
        Map<IBinder, Service> services = new HashMap<>();
        try {
            Map<IBinder, Service> threadServices = (Map<IBinder, Service>) RefHelper.getObjectField(HostContext.getMainThread(), "mServices");
            if (threadServices != null) {
                services.putAll(threadServices);
            }
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        synchronized (mServices) {
            services.putAll(mServices);
        }
        List<RunningServiceInfoEx> result = new ArrayList<>();
        for (Service service : services.values()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(service.getPackageName(), service.getClass().getName());
            info.pid = mPid;
            info.uid = mUid;
            info.process = mProcessName;
            info.started = true;
            result.add(new RunningServiceInfoEx(info));
        }
        return result;
    }

    /**
     * Runs task on the main thread and waits for it. On the main thread it runs directly.
     */
    private static <T> T runOnMainSync(Callable<T> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                return task.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        CountDownLatch latch = new CountDownLatch(1);
        HostContext.getMainHandler().post(() -> {
            try {
                result[0] = task.call();
            } catch (Throwable e) {
                error[0] = e;
            } finally {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (error[0] != null) {
            throw error[0] instanceof RuntimeException ? (RuntimeException) error[0] : new IllegalStateException(error[0]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }
}
