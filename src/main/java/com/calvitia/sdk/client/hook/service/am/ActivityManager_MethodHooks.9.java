package com.calvitia.sdk.client.hook.service.am;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.Animation;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;
import java.lang.reflect.Method;

public class ActivityManager_MethodHooks {

    public static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int Activity;
        private static int Application = 1;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int counter = Activity + 97;
            Application = counter % 128;
            int parity = counter % 2;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            Object result = method.invoke(who, args);
            int nextCounter = Activity + 81;
            Application = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return result;
        }
    }

    public static class FragmentManager extends ActivityManager_MethodHooks.ActionBar {
        public FragmentManager() {
            StateListAnimator_4 = 1;
        }
    }

    public static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int StateListAnimator;
        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int counter = TaskDescription + 77;
            StateListAnimator = counter % 128;
            int parity = counter % 2;
            String name = (String) args[0];
            int firstValue = (Integer) args[1];
            int secondValue = (Integer) args[2];
            Integer result = LayoutParams.ActionBar()
                    .Activity(name, firstValue, secondValue, VirtualClient.getInst().getVirtualClientPkgName());
            int nextCounter = TaskDescription + 37;
            StateListAnimator = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return result;
        }
    }

    public static class Bundle extends Handler {
        private static int ActionBar = 1;
        private static int Activity;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int counter = ActionBar + 17;
            Activity = counter % 128;
            int flag = counter % 2 != 0 ? 0 : 1;
            Object result = super.TaskDescription(who, method, args);
            if (flag != 1) {
                try {
                    ((Bundle) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextCounter = Activity + 37;
            ActionBar = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 89 : 38) != 89) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class IBinder extends Handler {
        private static int ActionBar;
        private static int StateListAnimator = 1;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int counter = StateListAnimator + 99;
            ActionBar = counter % 128;
            int parity = counter % 2;
            Object result = super.TaskDescription(who, method, args);
            int nextCounter = ActionBar + 31;
            StateListAnimator = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return result;
        }
    }

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int Activity = 1;
        private static int TaskDescription;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) {
            int counter = Activity + 61;
            TaskDescription = counter % 128;
            int parity = counter % 2;
            Object result;
            try {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
                result = super.TaskDescription(who, method, args);
                ActivityManager_MethodHooks.access$3300(result);
            } catch (Throwable e) {
                AppLogger.w(e);
                return null;
            }
            int nextCounter = Activity + 59;
            TaskDescription = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return result;
        }
    }

    public static class Handler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static final String ActionBar = "file";
        private static final String Activity = "content";
        private static int FragmentManager_2;
        private static int LoaderManager = 1;
        public static char TaskDescription = '\u0006';

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int intentIndex = ArrayUtils.indexOfObject(args, android.content.Intent.class, 1);
            if (intentIndex < 0) {
                return com.calvitia.sdk.compat.Application.PendingIntent;
            }
            android.content.Intent rawIntent = (android.content.Intent) args[intentIndex];
            android.content.Intent intent = new android.content.Intent(rawIntent);
            int resultToIndex = ArrayUtils.indexOfObject(args, android.os.IBinder.class, 2);
            String resolvedType = (String) args[intentIndex + 1];
            intent.setDataAndType(intent.getData(), resolvedType);
            android.os.IBinder resultTo;
            if ((resultToIndex >= 0 ? 1 : 0) != 0) {
                resultTo = (android.os.IBinder) args[resultToIndex];
            } else {
                resultTo = null;
            }
            android.os.Bundle options = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
            int requestCode;
            String resultWho;
            if (resultTo != null) {
                int counter = LoaderManager + 45;
                FragmentManager_2 = counter % 128;
                Object requestCodeArg;
                if (counter % 2 != 0) {
                    resultWho = (String) args[resultToIndex >> 0];
                    requestCodeArg = args[resultToIndex * 3];
                } else {
                    resultWho = (String) args[resultToIndex + 1];
                    requestCodeArg = args[resultToIndex + 2];
                }
                requestCode = (Integer) requestCodeArg;
            } else {
                requestCode = 0;
                resultWho = null;
            }
            IntentInterceptor interceptor = com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().ActionBar();
            if (interceptor != null) {
                try {
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                        // 检查权限申请行为是否被自定义
                        android.content.pm.ApplicationInfo applicationInfo = VirtualClient.getInst().getApplication()
                                .getApplicationInfo();
                        byte keyByte = (byte) (4 - View.getDefaultSize(0, 0));
                        int keyLength = KeyEvent.keyCodeFromString("") + 50;
                        Object[] decoded = new Object[1];
                        ActionBar(keyByte,
                                "",
                                keyLength, decoded);
                        android.content.Intent requestPermissionsIntent = interceptor.buildCustomRequestPermissionsIntent(applicationInfo,
                                intent.getStringArrayExtra(((String) decoded[0]).intern()), intent);
                        if (requestPermissionsIntent != null) {
                            args[intentIndex] = requestPermissionsIntent;
                            AppLogger.d("intercept REQUEST_PERMISSIONS -> " + requestPermissionsIntent);
                            return method.invoke(who, args);
                        }
                    }
                    android.os.Bundle data = new android.os.Bundle();
                    data.putBinder("args_result_to", resultTo);
                    data.putString("args_result_who", resultWho);
                    data.putInt("args_request_code", requestCode);
                    Integer interceptResult = interceptor.onInterceptStartActivity(intent, data);
                    if (interceptResult != null) {
                        return interceptResult;
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }
            ActionBar(rawIntent);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            android.content.ComponentName component = intent.getComponent();
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals("android.accounts.ChooseTypeAndAccountActivity")) {
                // 账号选择页交给宿主的代理页处理
                if (VirtualClient.getInst().hasInit()) {
                    int counter = FragmentManager_2 + 117;
                    LoaderManager = counter % 128;
                    if ((counter % 2 == 0 ? 33 : 11) != 11) {
                        intent.putExtra("_calling_uid_", VirtualClient.getInst().getVirtualClientUid());
                        intent.putExtra("_calling_package_", VirtualClient.getInst().getVirtualClientPkgName());
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        intent.putExtra("_calling_uid_", VirtualClient.getInst().getVirtualClientUid());
                        intent.putExtra("_calling_package_", VirtualClient.getInst().getVirtualClientPkgName());
                    }
                }
                intent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getServerHostPkgName(),
                        "com.calvitia.sdk.proxy.ChooseTypeAndAccountActivity"));
                intent.setPackage(MainPackageEnvironment.getServerHostPkgName());
                args[intentIndex] = intent;
                return method.invoke(who, args);
            }
            // 拦截facebook的短信接管引导页
            if (component != null) {
                int counter = LoaderManager + 17;
                FragmentManager_2 = counter % 128;
                int parity = counter % 2;
                if ("com.facebook.orca".equals(component.getPackageName())
                        && "com.facebook.messaging.neue.nux.SmsTakeoverInterstitialNuxActivity"
                        .equals(component.getClassName())) {
                    return 0;
                }
            }
            // android R 上第二个参数可能是调用方包名
            if (AndroidVersionCompat.isR() && (args[1] instanceof String ? 0 : 1) == 0) {
                int counter = LoaderManager + 49;
                FragmentManager_2 = counter % 128;
                int parity = counter % 2;
                args[1] = HostContext.getPackageName();
                int nextCounter = LoaderManager + 7;
                FragmentManager_2 = nextCounter % 128;
                int nextParity = nextCounter % 2;
            } else {
                args[intentIndex - 1] = HostContext.getPackageName();
            }
            if ("android.intent.action.MAIN".equals(intent.getAction())
                    && intent.hasCategory("android.intent.category.HOME")) {
                return method.invoke(who, args);
            }
            if (Build.VERSION.SDK_INT >= 26
                    && "android.settings.APP_NOTIFICATION_BUBBLE_SETTINGS".equals(intent.getAction())) {
                String appPackageName = intent.getStringExtra("android.provider.extra.APP_PACKAGE");
                if (appPackageName != null) {
                    appPackageName = CompletionInfo.Activity().Fragment(appPackageName);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", appPackageName);
                }
                if (intent.getIntExtra("app_uid", -9999) != -9999) {
                    intent.putExtra("app_uid",
                            appPackageName == null ? HostContext.getUid()
                            : HostPackageManager.get().getPackageUid(appPackageName, 0));
                }
            }
            // 打开虚拟应用通知栏设置页,适配替换ChannelId
            channelBlock: {
                if (AndroidVersionCompat.isOreo() && ("android.settings.APP_NOTIFICATION_SETTINGS"
                        .equals(intent.getAction())
                        || "android.settings.CHANNEL_NOTIFICATION_SETTINGS".equals(intent.getAction()))) {
                    String appPackageName = intent.getStringExtra("android.provider.extra.APP_PACKAGE");
                    if (appPackageName != null && appPackageName.equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                        int counter = FragmentManager_2 + 17;
                        LoaderManager = counter % 128;
                        String channelId;
                        if (counter % 2 == 0) {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", HostContext.getPackageName());
                            channelId = intent.getStringExtra("android.provider.extra.CHANNEL_ID");
                            boolean emptyChannel = TextUtils.isEmpty(channelId);
                            try {
                                ((Handler) null).super$hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (emptyChannel) {
                                break channelBlock;
                            }
                        } else {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", HostContext.getPackageName());
                            channelId = intent.getStringExtra("android.provider.extra.CHANNEL_ID");
                            if (TextUtils.isEmpty(channelId)) {
                                break channelBlock;
                            }
                        }
                        if (!Animation.StateListAnimator().StateListAnimator(false)) {
                            intent.putExtra("android.provider.extra.CHANNEL_ID",
                                    Animation.StateListAnimator().Application(channelId, appPackageName, false));
                        }
                    }
                }
            }
            if (intent.getPackage() == null && intent.getComponent() == null
                    && TextUtils.equals("android.settings.ADD_ACCOUNT_SETTINGS", intent.getAction())) {
                android.content.Intent accountSettingsIntent = new android.content.Intent();
                accountSettingsIntent.setPackage(MainPackageEnvironment.getServerHostPkgName());
                accountSettingsIntent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getServerHostPkgName(),
                        "com.calvitia.sdk.proxy.GPAddAccountActivity"));
                accountSettingsIntent.setAction(null);
                accountSettingsIntent.putExtra("callerUid", VirtualClient.getInst().getVirtualClientUid());
                accountSettingsIntent.putExtra("callerPid", VirtualClient.getInst().getVirtualClientPid());
                accountSettingsIntent.putExtra("androidPackageName", VirtualClient.getInst().getVirtualClientPkgName());
                args[intentIndex] = accountSettingsIntent;
                return method.invoke(who, args);
            }
            if (ActionBar(intent, userId)) {
                args[intentIndex] = ComponentUtils.processOutsideIntent(userId, new android.content.Intent(intent), null);
                return method.invoke(who, args);
            }
            if (!"android.intent.action.INSTALL_PACKAGE".equals(intent.getAction()) && (!"android.intent.action.VIEW"
                    .equals(intent.getAction()) || !"application/vnd.android.package-archive".equals(intent.getType()))) {
                if (!"android.intent.action.UNINSTALL_PACKAGE".equals(intent.getAction())
                        && !"android.intent.action.DELETE".equals(intent.getAction())
                        || !"package".equals(intent.getScheme())) {
                    if ("android.intent.action.GET_CONTENT".equals(intent.getAction())
                            && HostPackageManager.get().resolveActivity(intent, 0) != null) {
                        int counter = LoaderManager + 53;
                        FragmentManager_2 = counter % 128;
                        int parity = counter % 2;
                        return method.invoke(who, args);
                    }
                } else if ((TaskDescription(intent) ? 0 : 1) != 1) {
                    return 0;
                }
            } else if (StateListAnimator(intent)) {
                // 安装请求已处理,回传结果
                if (resultTo != null) {
                    int counter = FragmentManager_2 + 111;
                    LoaderManager = counter % 128;
                    if (counter % 2 == 0) {
                        try {
                            ((Handler) null).super$hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (requestCode > 0) {
                            LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                        }
                    } else if (requestCode > 0) {
                        LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                    }
                }
                return 0;
            }
            if (intent.getComponent() == null || !TextUtils.equals(intent.getComponent().getPackageName(),
                    VirtualClient.getInst().getVirtualClientPkgName())) {
                String packageName = intent.getPackage();
                boolean isLocalApp = !TextUtils.isEmpty(packageName) ? CompletionInfo.Activity().ActionBar(packageName) : false;
                if ((Activity(intent) ? 1 : 0) != 0 && intent.getComponent() == null && !isLocalApp) {
                    // 外部隐式Intent交给宿主的选择页处理
                    android.content.Intent chooserIntent = ComponentUtils.processOutsideIntent(userId,
                            new android.content.Intent(intent), null);
                    args[intentIndex] = chooserIntent;
                    android.os.Bundle extras = new android.os.Bundle();
                    byte keyByte = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 65);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int keyLength = 32 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] decoded = new Object[1];
                    ActionBar(keyByte,
                            "",
                            keyLength, decoded);
                    extras.putInt(((String) decoded[0]).intern(), userId);
                    extras.putBundle("android.intent.extra.calvitia.data", options);
                    extras.putString("android.intent.extra.calvitia.who", resultWho);
                    extras.putInt("android.intent.extra.calvitia.request_code", requestCode);
                    com.calvitia.sdk.compat.StateListAnimator.TaskDescription(extras, "_da_|resultTo", resultTo);
                    if (!chooserIntent.hasExtra("android.intent.extra.INTENT")) {
                        chooserIntent.putExtra("android.intent.extra.INTENT", new android.content.Intent(chooserIntent));
                    }
                    chooserIntent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getServerHostPkgName(),
                            "com.calvitia.sdk.proxy.IntentChooserActivity"));
                    chooserIntent.setAction(null);
                    chooserIntent.putExtras(extras);
                    if (("com.whatsapp".equals(VirtualClient.getInst().getVirtualClientPkgName()) ? 79 : 3) == 79) {
                        StateListAnimator(chooserIntent, args);
                    }
                    return method.invoke(who, args);
                }
            }
            String targetPackage = intent.getPackage();
            if (targetPackage != null && !CompletionInfo.Activity().ActionBar(targetPackage)) {
                if ("".equals(targetPackage)
                        && "us.zoom.videomeetings".equals(VirtualClient.getInst().getVirtualClientPkgName())
                        && "android.intent.action.VIEW".equals(intent.getAction())) {
                    intent.addFlags(268435456);
                    args[intentIndex] = intent;
                }
                // 设置壁纸时把数据Uri换成代理Uri
                String action = intent.getAction();
                if (action != null && action.equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")) {
                    android.net.Uri url = intent.getData();
                    if (url != null) {
                        intent.setData(ContentProviderProxyUtils.getDefaultProxyUri(url));
                        args[intentIndex] = intent;
                    }
                }
                return method.invoke(who, args);
            }
            if ("android.provider.Telephony.ACTION_CHANGE_DEFAULT".equals(intent.getAction())) {
                // App申请成为默认短信应用
                int counter = FragmentManager_2 + 79;
                LoaderManager = counter % 128;
                int parity = counter % 2;
                LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                return 0;
            }
            Object intercept = ActionBar(rawIntent, who, method, args);
            if ((intercept != null ? 96 : 22) != 96) {
                // package: 形式的设置页数据改为宿主包名
                if (intent.getScheme() != null && intent.getScheme().equals("package") && intent.getData() != null
                        && intent.getAction() != null && intent.getAction().startsWith("android.settings.")) {
                    intent.setData(android.net.Uri.parse("package:" + HostContext.getPackageName()));
                }
                if (FragmentManager(intent)) {
                    args[intentIndex] = intent;
                    return method.invoke(who, args);
                }
                if (Application(intent)) {
                    args[intentIndex] = ComponentUtils.processOutsideIntent(userId, intent, null);
                    return method.invoke(who, args);
                }
                ActivityInfo ai = LayoutParams.ActionBar().Activity(intent, userId);
                if (ai == null) {
                    AppLogger.e("failed to resolve activityInfo : %s", intent);
                    if (intent.getPackage() != null && CompletionInfo.Activity().ActionBar(intent.getPackage())) {
                        return 0;
                    }
                    args[intentIndex] = ComponentUtils.processOutsideIntent(userId, intent, null);
                    ResolveInfo info = HostPackageManager.get().resolveActivity(intent, 0);
                    if (info != null && info.activityInfo != null) {
                        if (!"android.intent.action.VIEW".equals(intent.getAction())
                                && !com.calvitia.sdk.context.AssistContent.SharedElementCallback(intent.getAction())
                                && !com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(info.activityInfo.packageName)) {
                            if (resultTo != null) {
                                int counter = FragmentManager_2 + 69;
                                LoaderManager = counter % 128;
                                if (counter % 2 == 0) {
                                    try {
                                        int quotient = 63 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (requestCode > 0) {
                                        LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                                    }
                                } else if ((requestCode > 0 ? 0 : 1) != 1) {
                                    LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                                }
                            }
                            return com.calvitia.sdk.compat.Application.PendingIntent;
                        }
                        if (interceptor != null) {
                            try {
                                if (interceptor.onInterceptStartHostActivity(intent, requestCode)) {
                                    AppLogger.d("intercept host intent = " + intent);
                                    return 0;
                                }
                            } catch (Exception e) {
                                AppLogger.e(e);
                            }
                        }
                        return method.invoke(who, args);
                    }
                    if (intent.resolveActivityInfo(HostContext.getContext().getPackageManager(), 0) != null) {
                        return method.invoke(who, args);
                    }
                    return method.invoke(who, args);
                }
                int ret = LayoutParams.ActionBar()
                        .TaskDescription(intent, ai, resultTo, options, resultWho, requestCode,
                        VirtualClient.getInst().getVirtualClientPkgName());
                if ((ret != 0 ? 0 : 1) == 0 && (resultTo == null ? 0 : 1) != 0 && requestCode > 0) {
                    LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                }
                return ret;
            }
            return intercept;
        }
    }
}
