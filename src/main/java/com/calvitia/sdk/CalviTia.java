package com.calvitia.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IInterface;
import android.os.SystemClock;
import android.webkit.WebView;

import com.calvitia.sdk.client.virtualservice.ActionBar;
import com.calvitia.sdk.context.PreloadLibs;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.context.PendingIntent;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.event.OnSDKVersionChangedListener;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.u406u4c0u4cf.DialogInterface;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.utils.HideApiUtils;

import java.util.Objects;

/**
 * VLite框架入口类。
 */
public final class CalviTia {

    public static String DIRECTORY_KEY_DATA = "data";

    public static String DIRECTORY_KEY_SOURCE = "source";

    public static String DIRECTORY_KEY_EXTERNAL_DATA  = "external_data";

    public static String DIRECTORY_KEY_EXTERNAL_OBB  = "external_obb";

    public static String DIRECTORY_KEY_SDCARD_EXTERNAL_DATA  = "sdcard_external_data";

    public static String DIRECTORY_KEY_SDCARD_EXTERNAL_OBB  = "sdcard_external_obb";
    
    private static ILiteClient impl;

    private CalviTia() {
    }

    public static ILiteClient get() {
        return Objects.requireNonNull(impl, "not initialized. please call CalviTia.attachBaseContext()");
    }

    @Deprecated
    public static void attachBaseContext(Context base, AppLogger.Config config) {
        attachBaseContext(base, new LiteConfig.Builder().setLoggerConfig(config).build());
    }

    /**
     * Context attached CalviTia.
     */
    public static void attachBaseContext(Context base, boolean loggerEnable) {
        attachBaseContext(base, new LiteConfig.Builder().setLoggerEnabled(loggerEnable).build());
    }

    public static void attachBaseContext(Context base, LiteConfig config) {
        long l = SystemClock.uptimeMillis();
        HideApiUtils.bypassHiddenAPI();

        initImpl(base, config);

        com.calvitia.sdk.context.systemservice.TaskDescription.Application();
        if (HostContext.isServerProcess()) {
            PreloadLibs.copyPreloadLibs(base);
        }
        if (HostContext.isAppProcess()) {
            PendingIntent.cacheHostPackages();
        }

        String selfPath = MainPackageEnvironment.getPidSelfFile().getAbsolutePath();
        if (HostContext.isServerProcess() && HostContext.getPackageName().equals(MainPackageEnvironment.getServerHostPkgName())) {
            Native.mapPidSelfFile(selfPath, true);
        } else if (HostContext.isAppProcess()) {
            Native.mapPidSelfFile(selfPath, false);
        }
        com.calvitia.sdk.proxy.Fragment.TaskDescription();

        AppLogger.d("init [" + HostContext.getProcessName() + "] attachBaseContext " + (SystemClock.uptimeMillis() - l) + "ms");
    }

    private static void initImpl(Context base, LiteConfig config) {
        LiteConfig.Application(config);
        AppLogger.setup(config.getLoggerConfig());
        HostContext.setup(base);
        if (HostContext.isServerProcess()) {
            impl = new Activity();
        } else {
            impl = new Application();
        }
        AppLogger.d("[" + HostContext.getProcessName() + "] impl -> " + impl);
    }

    /**
     * Initialize CalviTia.
     * sync部分在调用线程中执行，async部分提交到后台执行。
     */
    public static void initialize(android.app.Application application) {
        initSync(application);
        initAsync(application);
    }

    private static void initSync(android.app.Application application) {
        final long l = SystemClock.uptimeMillis();
        HostContext.attachApplication(application);
        ActionBar.init();
        if (HostContext.isServerProcess() && Build.VERSION.SDK_INT >= 28) {
            WebView.setDataDirectorySuffix(HostContext.getProcessName().replace(":", "_"));
        }
        registerLogReceiver(application);
        AppLogger.d("init [" + HostContext.getProcessName() + "] sync " + (SystemClock.uptimeMillis() - l) + "ms");
    }

    private static void initAsync(android.app.Application application) {
        FileOutputStream.StateListAnimator().execute(() -> {
            final long l = SystemClock.uptimeMillis();
            if (!HostContext.isServerProcess()) {
                com.calvitia.sdk.client.ServerConnector.getInstance().connect();
            }
            registerPackageReceiver();
            if (HostContext.isMainProcess()) {
                handleSdkVersionChange(application);
            }
            com.calvitia.sdk.u406u4c0u4cf.Context.ActionBar().ActionBar(application, DialogInterface.Application, DialogInterface.TaskDescription);
            AppLogger.d("init [" + HostContext.getProcessName() + "] async " + (SystemClock.uptimeMillis() - l) + "ms");
        });
    }

    private static void registerPackageReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    int cmd = intent.getIntExtra("cmd", 0);
                    String packageName = intent.getStringExtra("packageName");
                    RefHelper.invokeStaticMethod("android.app.ApplicationPackageManager", new Class[]{int.class, String[].class, boolean.class}, "handlePackageBroadcast", new Object[]{cmd, new String[]{packageName}, false});
                } catch (Throwable e) {
                    AppLogger.e(e);
                }
            }
        };
        com.calvitia.sdk.systemservice.broadcast.DispatchReceiverManager.getInstance().registerReceiver(receiver, "__dispatch_package_broadcast__");
    }

    private static void handleSdkVersionChange(Context context) {
        try {
            OnSDKVersionChangedListener versionChangedListener = LiteConfig.get().getSDKVersionChangedListener();
            if (versionChangedListener != null) {
                SharedPreferences prefs = context.getSharedPreferences("lite_sdk_env", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                int previousVersionCode = prefs.getInt("version_code", 0);
                String previousVersionName = prefs.getString("version_name", null);
                try {
                    AppLogger.d("lite version = " + previousVersionName + "(" + previousVersionCode + ") -> 1.1.1-alpha17-media(11117)");
                    if (previousVersionCode > 0) {
                        if (11117 > previousVersionCode) {
                            versionChangedListener.onUpgrade(previousVersionCode, previousVersionName, 11117, "1.1.1-alpha17-media");
                        } else if (11117 < previousVersionCode) {
                            versionChangedListener.onDowngrade(previousVersionCode, previousVersionName, 11117, "1.1.1-alpha17-media");
                        }
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                }
                prefs.edit().putInt("version_code", 11117).putString("version_name", "1.1.1-alpha17-media").apply();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private static void registerLogReceiver(android.app.Application application) {
        try {
            IntentFilter intentFilter = new IntentFilter(HostContext.getPackageName() + ".log.enable");
            String packageName = HostContext.getPackageName();
            Context context = application.getBaseContext();
            IInterface amService = HostActivityManager.get().getService();
            Object mPackageInfo = RefHelper.getObjectField(context, "mPackageInfo");
            Object mMainThreader = RefHelper.getObjectField(context, "mMainThread");
            Integer userId = FragmentManager.myUserId();
            Object instrumentation = RefHelper.callMethod(mMainThreader, "getInstrumentation");
            Object appThread = RefHelper.callMethod(mMainThreader, "getApplicationThread");
            Object receiverDispatcher = RefHelper.callMethod(mPackageInfo, "getReceiverDispatcher", logEnableReceiver, context, HostContext.getMainHandler(), instrumentation, true);
            if (Build.VERSION.SDK_INT < 26) {
                RefHelper.callMethod(amService, "registerReceiver", appThread, packageName, receiverDispatcher, intentFilter, null, userId);
            } else {
                RefHelper.callMethod(amService, "registerReceiver", appThread, packageName, receiverDispatcher, intentFilter, null, userId, 0);
            }
            AppLogger.d("[" + HostContext.getProcessName() + "] broadcast logger registerReceiver " + context);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    static BroadcastReceiver logEnableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean base = intent.getBooleanExtra("isBaseLogEnabled", false);
            boolean hook = intent.getBooleanExtra("isHookLogEnabled", false);
            AppLogger.d("[" + HostContext.getProcessName() + "] broadcast logger onReceive " + intent.getAction() + ", base = " + base + ", hook = " + hook);
            CalviTia.get().setLoggerEnabled(base, hook);
        }
    };

}
