/*
 * Runs a process-wide Binder server that builds a named registry of service binders and answers
 * clients' lookups against it. The one instance is created on the first get(), and its constructor
 * only queues a startup task on initExecutor. That task registers built-in services in a fixed
 * order, hands the content service to the main thread and waits for it, then adds alias names and
 * configured custom services. It then sets prepared, logs the service count and elapsed time,
 * registers broadcast receivers, and calls onServerPrepared on registered binders that implement
 * OnServerPreparedListener. Clients poll isPrepared before relying on getServiceBinder.
 */
package com.calvitia.sdk.server;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.internal.PackageChangeReceiver;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.broadcast.BinderBroadcastManagerService;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.customservice.device.DeviceManagerService;
import com.calvitia.sdk.server.virtualservice.accounts.VirtualAccountManagerService;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.content.LiteContentServiceOreo;
import com.calvitia.sdk.server.virtualservice.content.VirtualContentService;
import com.calvitia.sdk.server.virtualservice.job.LiteJobSchedulerService;
import com.calvitia.sdk.server.virtualservice.location.VirtualLocationManagerService;
import com.calvitia.sdk.server.virtualservice.net.LiteConnectivityService;
import com.calvitia.sdk.server.virtualservice.notification.VirtualNotificationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.server.virtualservice.pm.shortcut.VirtualShortcutManagerService;
import com.calvitia.sdk.server.virtualservice.pm.verify.domain.LiteDomainVerificationService;
import com.calvitia.sdk.server.virtualservice.security.LiteKeystoreService;
import com.calvitia.sdk.server.virtualservice.settings.VirtualSettingsProviderService;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback;
import com.calvitia.sdk.utils.ComponentUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

class ServerInterfaceStubImpl extends IServerInterface.Stub {

    /**
     * Captured once when the instance is built, so getPid reports the process that hosts this stub
     * rather than the process of whoever is calling.
     */
    private final int pid = Process.myPid();
    /**
     * Stays false until the startup task has finished every registration step; isPrepared returns
     * it as is.
     */
    private boolean prepared = false;
    /**
     * Keyed by class name, not service name, so one class named for two services yields one shared
     * instance; both registerService overloads and loadCustomServices read and fill it.
     */
    private final static Map<String, IBinder> binderCache;
    /**
     * Bound to the main looper, so work posted here runs on the main thread whichever thread posts
     * it; the startup task uses it for the content service.
     */
    private final static Handler mainHandler;
    /**
     * Runs the constructor's startup task, so construction returns before any service is
     * registered.
     */
    private final static ExecutorService initExecutor;
    private static int counterA = 1;private static int counterB = 0;

    /**
     * Lazy holder: the JVM initializes this nested class once, under its class-init lock, on the
     * first getInstance call, so INSTANCE is built once and the startup task is queued once.
     */
    static class InstanceHolder {
        private static int counter;
        private static final ServerInterfaceStubImpl INSTANCE;
        private static int offset;

        static {
            offset = 1;
            INSTANCE = new ServerInterfaceStubImpl();
            int nextOffset = counter + 23;
            offset = nextOffset % 128;
        }

        private InstanceHolder() {
        }

        /**
         * Returns the single INSTANCE; the first call triggers the holder's static block and
         * therefore construction.
         */
        static ServerInterfaceStubImpl getInstance() {
            int nextCounter = offset + 19;
            counter = nextCounter % 128;
            ServerInterfaceStubImpl instance = INSTANCE;
            if (nextCounter % 2 != 0) {
                int unused = 66 / 0;
            }
            return instance;
        }
    }

    static {
        // Runs first so the decode tables are filled before anything decodes. The fields it sets
        // are declared later with no initializers, so Java's textual-order static init does not
        // reset them; adding an initializer to any of them would wipe what this call stored.
        initConstants();
        // The remaining statics are ready before any instance exists, because get() is a static
        // method of this class and its static block finishes before InstanceHolder is touched.
        binderCache = new ConcurrentHashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
        initExecutor = FileOutputStream.StateListAnimator();
        int nextInt = counterA + 41;
        counterB = nextInt % 128;
    }

    /**
     * Public entry point; the first call anywhere starts the startup sequence, and later calls
     * return the same object whether or not that sequence has finished.
     */
    public static ServerInterfaceStubImpl get() {
        ServerInterfaceStubImpl instance;
        int localCounterB = counterA + 69;
        counterB = localCounterB % 128;
        instance = InstanceHolder.getInstance();
        if (localCounterB % 2 != 0) {
            int unused = 87 / 0;
        }
        int nextInt = counterA + 27;
        counterB = nextInt % 128;
        return instance;
    }

    /**
     * Private so InstanceHolder is the only creator; every step below runs on the executor thread,
     * not the caller's.
     */
    private ServerInterfaceStubImpl() {
        initExecutor.execute(() -> {
            // Uptime clock start for the elapsed-milliseconds figure in the log after
            // registration.
            long baseTime = SystemClock.uptimeMillis();
            VirtualPackageManagerService packageService = VirtualPackageManagerService.getDefault();
            registerService(decodeString(127), packageService);
            VirtualActivityManagerService activityService = VirtualActivityManagerService.getDefault();
            registerService(decodeString(127), activityService);
            VirtualAccountManagerService accountService = VirtualAccountManagerService.getDefault();
            registerService(decodeString(127), accountService);
            // A new ConditionVariable starts closed, so block() further down waits until the
            // posted runnable calls open().
            ConditionVariable condition = new ConditionVariable();
            // The content service is registered on the main thread; this thread waits for it
            mainHandler.post(() -> {
                int division = counterB + 95;
                counterA = division % 128;
                // On Pie and later VirtualContentService is registered, otherwise
                // LiteContentServiceOreo; both branches use the same service name, so clients look
                // it up the same way on every version.
                boolean pie = AndroidVersionCompat.isPie();
                if (division % 2 == 0) {
                    int unused = 47 / 0;
                }
                if (pie) {
                    VirtualContentService contentService = VirtualContentService.getDefault();
                    registerService(decodeChars(1714943657, (short) 0, (byte) -68, -28, 262312973), contentService);
                    int counterA3 = counterB + 45;
                    counterA = counterA3 % 128;
                } else {
                    LiteContentServiceOreo oreoService = LiteContentServiceOreo.getDefault();
                    registerService(decodeChars(1714943657, (short) 0, (byte) -68, -28, 262312973), oreoService);
                }
                // Opened only after registration, so when the startup thread resumes the content
                // service is already in the registry.
                condition.open();
                int nextInt = counterA + 29;
                counterB = nextInt % 128;
                if (nextInt % 2 != 0) {
                    int unused = 25 / 0;
                }
            });
            // Has no timeout, so startup stalls until the main looper runs the posted runnable;
            // code on the main thread must not wait for prepared before this runnable has run.
            condition.block();
            // The remaining built-ins are registered strictly after the content service, in this
            // order, each under its own decoded name.
            LiteJobSchedulerService jobService = LiteJobSchedulerService.getDefault();
            registerService(decodeString(127), jobService);
            VirtualNotificationManagerService notificationService = VirtualNotificationManagerService.getDefault();
            registerService(decodeChars(1714943668, (short) 0, (byte) -33, -23, 262312864), notificationService);
            VirtualSettingsProviderService settingsService = VirtualSettingsProviderService.getDefault();
            registerService(decodeString(127), settingsService);
            VirtualShortcutManagerService shortcutService = VirtualShortcutManagerService.getDefault();
            registerService(decodeString(127), shortcutService);
            VirtualLocationManagerService locationService = VirtualLocationManagerService.getDefault();
            registerService(decodeString(127), locationService);
            VirtualPermissionManagerService permissionService = VirtualPermissionManagerService.getDefault();
            registerService(decodeString(127), permissionService);
            LiteConnectivityService connectivityService = LiteConnectivityService.getDefault();
            registerService(decodeString(127), connectivityService);
            LiteDomainVerificationService domainVerificationService = LiteDomainVerificationService.getDefault();
            registerService(decodeChars(1714943658, (short) 0, (byte) -20, -16, 262312875), domainVerificationService);
            LiteKeystoreService keystoreService = LiteKeystoreService.getDefault();
            registerService(decodeChars(1714943655, (short) 0, (byte) -97, -10, 262312893), keystoreService);
            DeviceManagerService deviceService = DeviceManagerService.getDefault();
            registerService(decodeChars(1714943675, (short) 0, (byte) 111, -16, 262312917), deviceService);
            ConfigurationManagerService configurationService = ConfigurationManagerService.getDefault();
            registerService(decodeString(127), configurationService);
            BinderBroadcastManagerService broadcastService = BinderBroadcastManagerService.getDefault();
            registerService(decodeChars(1714943675, (short) 0, (byte) -88, -13, 262312935), broadcastService);
            // Alias names are added after all primary registrations and before custom services.
            registerLegacyServices();
            // Custom services from LiteConfig go last, so they are registered after every built-in
            // and alias name.
            loadCustomServices();
            // Set before the receivers and listeners, so isPrepared can already return true while
            // onServerPrepared callbacks are still running.
            prepared = true;
            String part1 = decodeString(127);
            int pid = Process.myPid();
            String part2 = decodeChars(1714943602, (short) 0, (byte) -121, -17, 262312956);
            // Counts every entry in the registry, including alias names, so one binder registered
            // under two names adds two.
            int serviceCount = Activity.getBinders().size();
            String part3 = decodeString(127);
            long elapsed = SystemClock.uptimeMillis() - baseTime;
            String part4 = decodeString(127);
            // One debug line joining the pid, the registry size and the startup time in
            // milliseconds.
            AppLogger.d(part1 + pid + part2 + serviceCount + part3 + elapsed + part4);
            registerPackageReceiver();
            notifyServerPrepared();
            int nextInt = counterA + 121;
            counterB = nextInt % 128;
            if (nextInt % 2 != 0) {
                ((ServerInterfaceStubImpl) null).superHashCode();
            }
        });
    }

    /**
     * A null binder returns without storing or logging, which lets callers pass the result of a
     * failed lookup straight in; otherwise the pair goes to Activity.putBinder and is logged.
     */
    public void registerService(String serviceName, IBinder serviceBinder) {
        int localCounterA = counterB + 63;
        counterA = localCounterA % 128;
        if (serviceBinder == null) {
            return;
        }
        Activity.putBinder(serviceName, serviceBinder);
        AppLogger.d(decodeString(127) + serviceName + decodeString(127) + serviceBinder);
        int localCounterB = counterB + 103;
        counterA = localCounterB % 128;
    }

    /**
     * Each config entry maps a service name to a class name. An instance is looked up in
     * binderCache, then tried three ways: a no-arg static method declared on the class, the same
     * method on a class named className plus a decoded suffix, and a no-arg declared constructor.
     * Each attempt's exception, including a ClassCastException when the object is not an IBinder,
     * is swallowed, so the next attempt runs. Example: entries a→x.Svc and b→x.Svc build x.Svc
     * once, and the second entry gets the cached object.
     */
    private void loadCustomServices() {
        Map<String, String> customServiceClassNames = LiteConfig.get().getCustomServiceClassNames();
        // An empty config map skips the loop and registers nothing.
        for (Map.Entry<String, String> entry : customServiceClassNames.entrySet()) {
            try {
                String className = entry.getValue();
                IBinder targetBinder = binderCache.get(className);
                if (targetBinder == null) {
                    try {
                        Class<?> serviceClass = Class.forName(className);
                        Method getMethod = serviceClass.getDeclaredMethod(decodeString(127));
                        // setAccessible lets a private static method be used as the factory.
                        getMethod.setAccessible(true);
                        // invoke with a null receiver works only for a static method; an instance
                        // method throws, which is caught and leads to the next attempt.
                        targetBinder = (IBinder) getMethod.invoke(null);
                    } catch (Exception e) {
                    }
                    if (targetBinder == null) {
                        try {
                            Class<?> serviceClass = Class.forName(className + decodeString(127));
                            Method getMethod = serviceClass.getDeclaredMethod(decodeString(127));
                            // Unlike the first attempt there is no setAccessible here, so a
                            // factory this class cannot access fails with an exception and falls
                            // through to the constructor attempt.
                            targetBinder = (IBinder) getMethod.invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (targetBinder == null) {
                        try {
                            Class<?> serviceClass = Class.forName(className);
                            Constructor<?> constructor = serviceClass.getDeclaredConstructor();
                            // Opens a private no-arg constructor for reflective use.
                            constructor.setAccessible(true);
                            targetBinder = (IBinder) constructor.newInstance();
                        } catch (Exception e) {
                        }
                    }
                    // Only a non-null result is cached, so a class that yields nothing is retried
                    // from scratch for every entry that names it.
                    if (targetBinder != null) {
                        int localCounterA = counterA + 101;
                        counterB = localCounterA % 128;
                        binderCache.put(className, targetBinder);
                        if (localCounterA % 2 != 0) {
                            ((ServerInterfaceStubImpl) null).superHashCode();
                        }
                    }
                }
                // Runs even when every attempt failed; registerService then ignores the null
                // binder.
                registerService(entry.getKey(), targetBinder);
            } catch (Exception e2) {
                // Anything thrown outside the inner attempts is logged with the entry's service
                // name, and the loop goes on to the next entry.
                AppLogger.e(decodeChars(1714943672, (short) 0, (byte) -43, -10, 262312768) + entry.getKey() + decodeChars(1714943651, (short) 0, (byte) 51, -34, 262312792), e2);
            }
        }
        int nextInt = counterB + 63;
        counterA = nextInt % 128;
        if (nextInt % 2 == 0) {
            int x = 12 / 0;
        }
    }

    /**
     * IServerInterface variant that shares binderCache with loadCustomServices. It uses getMethod
     * and getConstructor, which see only public members (getMethod also sees inherited ones), and
     * it has no third attempt. Exceptions from Class.forName or the constructor fallback reach the
     * outer catch, which logs the service name and registers nothing.
     */
    @Deprecated
    @Override
    public void registerService(String serviceName, String serviceClassName) {
        try {
            IBinder targetBinder = binderCache.get(serviceClassName);
            if (targetBinder == null) {
                Class<?> serviceClass = Class.forName(serviceClassName);
                try {
                    Method declaredMethod = serviceClass.getMethod(decodeString(127));
                    targetBinder = (IBinder) declaredMethod.invoke(null);
                } catch (Exception e) {
                    // Reached only when finding or invoking the static method threw; a method that
                    // returns null does not lead here.
                    Constructor<?> constructor = serviceClass.getConstructor();
                    constructor.setAccessible(true);
                    targetBinder = (IBinder) constructor.newInstance();
                }
                int localCounterB = counterB + 103;
                counterA = localCounterB % 128;
                // A factory that returned null leaves the cache untouched, and the registerService
                // call below ignores it.
                if (targetBinder != null) {
                    binderCache.put(serviceClassName, targetBinder);
                }
            }
            registerService(serviceName, targetBinder);
        } catch (Exception e) {
            AppLogger.e(decodeString(127) + serviceName + decodeChars(1714943651, (short) 0, (byte) 51, -34, 262312792), e);
        }
        int localCounterA = counterB + 91;
        counterA = localCounterA % 128;
        if (localCounterA % 2 == 0) {
            ((ServerInterfaceStubImpl) null).superHashCode();
        }
    }

    @Override
    public boolean isPrepared() {
        int counter = counterB;
        int localCounterA = counter + 81;
        counterA = localCounterA % 128;
        boolean prepared = this.prepared;
        if (localCounterA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int nextOffset = counter + 105;
        counterA = nextOffset % 128;
        return prepared;
    }

    @Override
    public int getPid() {
        int localCounterB = counterA + 19;
        int counter = counterB = localCounterB % 128;
        int pid = this.pid;
        int localCounterA = counter + 111;
        counterA = localCounterA % 128;
        if (localCounterA % 2 == 0) {
            ((ServerInterfaceStubImpl) null).superHashCode();
        }
        return pid;
    }

    @Override
    public void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException {
        int nextInt = counterA + 81;
        counterB = nextInt % 128;
        int pid = Binder.getCallingPid();
        Application.Activity(pid, callback);
        int localCounterA = counterA + 23;
        counterB = localCounterA % 128;
    }

    @Override
    public IBinder getServiceBinder(String serviceName) {
        int localCounterA = counterA + 33;
        counterB = localCounterA % 128;
        IBinder serviceBinder = Activity.TaskDescription(serviceName);
        if (localCounterA % 2 != 0) {
            ((ServerInterfaceStubImpl) null).superHashCode();
        }
        int nextInt = counterA + 71;
        counterB = nextInt % 128;
        return serviceBinder;
    }

    /**
     * Returns -1 for a null name, a name without the tag, or text that ProxyNames.parseHex rejects
     * with NumberFormatException. Otherwise it parses the text starting six characters after the
     * first index of the tag. A name too short for that offset throws
     * StringIndexOutOfBoundsException, which is not caught here.
     */
    private int findProxyId(String processName) {
        int localCounterB = counterA + 117;
        counterB = localCounterB % 128;
        if (localCounterB % 2 != 0) {
            ((ServerInterfaceStubImpl) null).superHashCode();
        }
        if (processName == null) {
            int nextNull = counterB + 97;
            counterA = nextNull % 128;
            if (nextNull % 2 == 0) {
                int unused = 89 / 0;
            }
            return -1;
        }
        if (processName.contains(decodeChars(1714943616, (short) 0, (byte) -69, -29, 262312792))) {
            int parseInt;
            try {
                String processIdString = processName.substring(processName.indexOf(decodeChars(1714943616, (short) 0, (byte) -69, -29, 262312792)) + 6);
                parseInt = com.calvitia.sdk.proxy.ProxyNames.parseHex(processIdString);
            } catch (NumberFormatException e) {
                return -1;
            }
            int localCounterA = counterB + 41;
            counterA = localCounterA % 128;
            return parseInt;
        }
        return -1;
    }

    /**
     * Returns the part of the name before the first occurrence of the tag, or an empty string for
     * null or a name without the tag; for a name X + tag + Y the result is X.
     */
    private String extractPrefix(String processName) {
        if (processName != null) {
            if (processName.contains(decodeChars(1714943616, (short) 0, (byte) -69, -29, 262312792))) {
                int localCounterB = counterB + 91;
                counterA = localCounterB % 128;
                String result;
                try {
                    result = processName.substring(0, processName.indexOf(decodeChars(1714943616, (short) 0, (byte) -69, -29, 262312792)));
                } catch (NumberFormatException e) {
                    return "";
                }
                int localCounterA = counterB + 27;
                counterA = localCounterA % 128;
                return result;
            }
            return "";
        }
        int localCounterA = counterA + 17;
        counterB = localCounterA % 128;
        return "";
    }

    /**
     * Lists running processes through the host context's ActivityManager and keeps those with the
     * host app's uid whose names contain the tag. Each kept process is logged, its stub service is
     * stopped with the id and prefix taken from its name, and the process is then killed. If
     * getRunningAppProcesses returns null, the loop's NullPointerException reaches the outer catch
     * and is logged as a warning.
     */
    public void killAllAppProcess() {
        int localCounterA10 = counterA + 29;
        counterB = localCounterA10 % 128;
        try {
            int uid;
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
            if (localCounterA10 % 2 == 0) {
                uid = HostContext.getContext().getApplicationInfo().uid;
                Context context = HostContext.getContext();
                runningAppProcesses = ((ActivityManager) context.getSystemService(decodeString(127))).getRunningAppProcesses();
            } else {
                uid = HostContext.getContext().getApplicationInfo().uid;
                Context context = HostContext.getContext();
                runningAppProcesses = ((ActivityManager) context.getSystemService(decodeString(27))).getRunningAppProcesses();
            }
            int localCounterB = counterB + 89;
            counterA = localCounterB % 128;
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
                // Only processes sharing the host uid are considered; Process.killProcess succeeds
                // only for processes this uid may signal.
                if (appProcessInfo.uid != uid) {
                    continue;
                }
                int localCounterB2 = counterB + 89;
                counterA = localCounterB2 % 128;
                String processName = appProcessInfo.processName;
                String tagFragment = decodeChars(1714943616, (short) 0, (byte) -69, -29, 262312792);
                // Only processes whose name contains the tag are stopped and killed
                if (!processName.contains(tagFragment)) {
                    continue;
                }
                AppLogger.e(decodeChars(1714943665, (short) 0, (byte) -65, -22, 262312979) + appProcessInfo.processName);
                try {
                    // findProxyId and extractPrefix fall back to -1 and an empty string when the
                    // name cannot be parsed, and those values are still passed to stopStubService.
                    VirtualActivityManagerService.getDefault().stopStubService(findProxyId(appProcessInfo.processName), extractPrefix(appProcessInfo.processName));
                    int localCounterA = counterA + 43;
                    counterB = localCounterA % 128;
                } catch (Exception e) {
                    AppLogger.e(e);
                }
                // Runs even when stopping the stub service threw, because that exception is caught
                // just above.
                Process.killProcess(appProcessInfo.pid);
            }
        } catch (Exception e2) {
            AppLogger.w(e2);
        }
    }

    @Deprecated
    private void registerLegacyServices() {
        int localCounterB = counterB + 81;
        counterA = localCounterB % 128;
        try {
            registerService(decodeString(127), LiteJobSchedulerService.getDefault());
            registerService(decodeChars(1714943658, (short) 0, (byte) 50, -29, 262312797), DeviceManagerService.getDefault());
            registerService(decodeChars(1714943657, (short) 0, (byte) 94, -29, 262312802), ConfigurationManagerService.getDefault());
            registerService(decodeChars(1714943656, (short) 0, (byte) -24, -26, 262312807), BinderBroadcastManagerService.getDefault());
            registerService(decodeString(127), VirtualPermissionManagerService.getDefault());
            registerService(decodeChars(1714943664, (short) 0, (byte) 47, -23, 262312815), LiteJobSchedulerService.getDefault());
        } catch (Exception e) {
            AppLogger.e(e);
            int localCounterA = counterA + 105;
            counterB = localCounterA % 128;
            return;
        }
        int counterA2 = counterA + 89;
        counterB = counterA2 % 128;
        int nextInt = counterA + 105;
        counterB = nextInt % 128;
    }

    /**
     * Two independent registrations with the host context: a PackageChangeReceiver for one action
     * and data scheme, and an anonymous forwarding receiver. The first has its own try, so if it
     * fails the second is still attempted.
     */
    private void registerPackageReceiver() {
        try {
            PackageChangeReceiver onEditorActionListener = new PackageChangeReceiver();
            IntentFilter addDataScheme = new IntentFilter();
            addDataScheme.addAction(decodeString(127));
            addDataScheme.addDataScheme(decodeString(127));
            HostContext.getContext().registerReceiver(onEditorActionListener, addDataScheme);
            int localCounterB = counterB + 63;
            counterA = localCounterB % 128;
        } catch (Exception e) {
            AppLogger.e(e);
        }
        try {
            IntentFilter intentFilter = new IntentFilter(decodeChars(1714943655, (short) 0, (byte) -98, 4, 262312826));
            // Forwards matching broadcasts. Package and component are cleared so the intent is no
            // longer addressed to one target, then ComponentUtils.proxyBroadcastIntent wraps it
            // and the result is sent through the host context.
            HostContext.getContext().registerReceiver(new BroadcastReceiver() {
                private static int receiverCounter = 1;
                private static int receiverOffset = 0;

                @Override
                public void onReceive(Context context, Intent intent) {
                    int localCounterB = receiverOffset + 15;
                    // The receiver's own static counters; they are updated on each delivery.
                    receiverCounter = localCounterB % 128;
                    if (isEmptyAction(intent)) {
                        int nextAction = receiverCounter + 79;
                        receiverOffset = nextAction % 128;
                        Intent forwardIntent;
                        if (nextAction % 2 == 0) {
                            intent.setPackage(null);
                            intent.setComponent(null);
                            forwardIntent = ComponentUtils.proxyBroadcastIntent(intent, 0);
                        } else {
                            intent.setPackage(null);
                            intent.setComponent(null);
                            forwardIntent = ComponentUtils.proxyBroadcastIntent(intent, 1);
                        }
                        HostContext.getContext().sendBroadcast(forwardIntent);
                    }
                }

                // Calling equals on the literal means a null action returns false instead of
                // throwing.
                private boolean isEmptyAction(Intent intent) {
                    return "".equals(intent.getAction());
                }
            }, intentFilter);
        } catch (Throwable e2) {
            AppLogger.w(e2);
            return;
        }
        int localCounterA = counterA + 33;
        counterB = localCounterA % 128;
    }

    /**
     * Walks the whole registry once startup is done and calls onServerPrepared on every binder
     * implementing OnServerPreparedListener. A failing listener is logged and the rest still run.
     * A binder stored under two names, such as a cached custom class, is called once per name.
     */
    private void notifyServerPrepared() {
        int localCounterB = counterA + 5;
        counterB = localCounterB % 128;
        try {
            for (Map.Entry<String, IBinder> serviceEntry : Activity.getBinders().entrySet()) {
                int localCounterB2 = counterA + 119;
                counterB = localCounterB2 % 128;
                try {
                    IBinder value = serviceEntry.getValue();
                    if (localCounterB2 % 2 != 0) {
                        ((ServerInterfaceStubImpl) null).superHashCode();
                    }
                    if (value instanceof OnServerPreparedListener) {
                        ((OnServerPreparedListener) value).onServerPrepared();
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }
        } catch (Exception e2) {
            AppLogger.e(e2);
        }
    }

    /**
     * Runs decode with only the int key set and returns the interned string left in the one-slot
     * array.
     */
    private static String decodeString(int constant) {
        Object[] result = new Object[1];
        decode(null, "", null, constant, result);
        return ((String) result[0]).intern();
    }

    /**
     * Passes the five values to the decoding overload and returns its interned result.
     */
    private static String decodeChars(int startChar, short nextCharOffset, byte charSwapBit, int stringLength, int charCount) {
        Object[] result = new Object[1];
        decodeChars(startChar, nextCharOffset, charSwapBit, stringLength, charCount, result);
        return ((String) result[0]).intern();
    }

    // Decodes a string by table lookup in reverse order; the result is stored in object[0]
    private static void decode(int[] asciiShiffer, String byteDecoder, String charDecoder, int constant, Object[] object) {
        try {
            char[] charArray = (charDecoder != null ? charDecoder.toCharArray() : null);
            byte[] byteArray = (byteDecoder != null ? byteDecoder.getBytes("") : null);
            String str;
            // The loop index and length live in static fields of another class, so concurrent
            // decodes would overwrite each other's position without this shared lock.
            synchronized (com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Application) {
                char[] charBuffer = charTable;
                int offset = charOffset;
                if (useByteTable) {
                    char[] resultBuffer = new char[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar = byteArray.length];
                    for (com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity = 0; com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity < com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar; com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity++) {
                        // Reads input from the end: for length n, output index i takes input index
                        // n-1-i, so with n = 3 output 0 comes from input 2; each value shifts the
                        // table index by constant and the looked-up char is reduced by offset.
                        resultBuffer[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity] = (char) (charBuffer[byteArray[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar - 1 - com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity] + constant] - offset);
                    }
                    str = new String(resultBuffer);
                } else if (useCharTable) {
                    char[] resultBuffer = new char[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar = charArray.length];
                    for (com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity = 0; com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity < com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar; com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity++) {
                        resultBuffer[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity] = (char) (charBuffer[charArray[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar - 1 - com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity] - constant] - offset);
                    }
                    str = new String(resultBuffer);
                } else {
                    char[] resultBuffer = new char[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar = asciiShiffer.length];
                    for (com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity = 0; com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity < com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar; com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity++) {
                        resultBuffer[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity] = (char) (charBuffer[asciiShiffer[com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.ActionBar - 1 - com.calvitia.sdk.u406u4c0u4cf.BroadcastReceiver.Activity] - constant] - offset);
                    }
                    str = new String(resultBuffer);
                }
            }
            // The caller reads the string from slot 0 of the array it passed in.
            object[0] = str;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the byte or short table as a chain of deltas; the result is stored in resultHolder[0]
    private static void decodeChars(int startChar, short nextCharOffset, byte charSwapBit, int stringLength, int charCount, Object[] resultHolder) {
        String result;
        // Position and previous-character state are kept in static fields of
        // SharedElementCallback, so one lock serializes every decode through this method.
        synchronized (SharedElementCallback.TaskDescription) {
            StringBuilder decodedStringBuilder = new StringBuilder();
            int shared = sharedOffset;
            // The string length is stringLength plus sharedOffset; when that sum is exactly -1,
            // the length is read from the table instead and a flag records this for the start
            // position.
            int char1Int = stringLength + shared;
            boolean applySecondChar = (char1Int == -1);
            if (applySecondChar) {
                if (byteTable != null) {
                    char1Int = (byte) (byteTable[byteIndexBase + charCount] + shared);
                } else {
                    char1Int = (short) (shortTable[byteIndexBase + charCount] + shared);
                }
            }
            // A length of zero or less skips the loop, so the result is an empty string.
            if (char1Int > 0) {
                // The read position starts at the far end of this string's region and counts down
                // one entry per character.
                SharedElementCallback.StateListAnimator = charCount + char1Int - 2 + byteIndexBase + (applySecondChar ? 1 : 0);
                // The first character comes straight from startChar plus charOffsetBase. Each
                // later character is the previous one plus (table value + nextCharOffset) XOR
                // charSwapBit, so every table entry is a delta from the character before it.
                SharedElementCallback.ActionBar = (char) (startChar + charOffsetBase);
                decodedStringBuilder.append(SharedElementCallback.ActionBar);
                SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                SharedElementCallback.Application = 1;
                for (; SharedElementCallback.Application < char1Int; SharedElementCallback.Application++) {
                    if (byteTable != null) {
                        byte peekingValue = byteTable[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((byte) (peekingValue + nextCharOffset) ^ charSwapBit));
                    } else {
                        short peekingValue = shortTable[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((short) (peekingValue + nextCharOffset) ^ charSwapBit));
                    }
                    decodedStringBuilder.append(SharedElementCallback.ActionBar);
                    SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                }
            }
            result = decodedStringBuilder.toString();
        }
        // Stored in the caller's one-slot array after the lock is released.
        resultHolder[0] = result;
    }

    /**
     * Fills the tables and offsets both decoders read; it must run before either is used, which
     * the static block ensures by calling it first.
     */
    static void initConstants() {
        charTable = new char[]{};
        useByteTable = true;
        useCharTable = true;
        charOffset = 92;
        charOffsetBase = -1714943558;
        sharedOffset = 35;
        byteTable = new byte[]{};
        byteIndexBase = -262312768;
    }

    /**
     * Public, static and mutable with no initializers; their values come only from initConstants
     * and are shared by every decode call.
     */
    public static char[] charTable;
    public static boolean useByteTable;
    public static boolean useCharTable;
    public static int charOffset;
    public static int charOffsetBase;
    public static int sharedOffset;
    public static byte[] byteTable;
    public static int byteIndexBase;
    public static short[] shortTable;

    @Override
    public boolean isAlive() {
        int counter = counterA;
        int localCounterB = counter + 101;
        counterB = localCounterB % 128;
        int nextInt = counter + 45;
        counterB = nextInt % 128;
        return true;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited through IServerInterface.Stub.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
