package com.calvitia.sdk.client.hook.service.am;

import android.app.IServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewConfiguration;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.service.am.InvocationHandlers.IServiceConnectionHandles;
import com.calvitia.sdk.client.hook.utils.ServiceConnectionProxyInClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.StubService;
import com.calvitia.sdk.reflect.android.app.Ref_IAppTask;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ClassTypeUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager_MethodHooks {

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            IInterface appInterface = (IInterface) args[0];
            if (appInterface != null) {
                IntentSenderData virtualSvc = LayoutParams.ActionBar().PictureInPictureParams(appInterface.asBinder());
                if (virtualSvc != null) {
                    return virtualSvc.ActionBar;
                }
            }
            return super.TaskDescription(who, method, args);

        }
    }

    public static class ComponentCallbacks extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            String pkgName = VirtualClient.getInst().getVirtualClientPkgName();
            Object res = super.TaskDescription(who, method, args);
            try {
                List<IBinder> ret = (List<IBinder>) res;
                if (ret == null || ret.size() <= 0) {
                    return res;
                }
                SparseArray<AppTaskInfo> virtualTaskInfos = new SparseArray<AppTaskInfo>();
                List<AppTaskInfo> appTasks = LayoutParams.ActionBar().LoaderManager(pkgName);
                if (appTasks != null) {
                    for (AppTaskInfo ti : appTasks) {
                        virtualTaskInfos.put(ti.Application, ti);
                    }
                }
                List<Object> result = new ArrayList<>();
                for (IBinder iBinder : ret) {
                    IInterface appTask = Ref_IAppTask.Stub.asInterface.invoke(iBinder);
                    AppTaskInfo vti = virtualTaskInfos.get(Ref_IAppTask.getTaskInfo.invoke(appTask).id);
                    if (vti != null) {
                        com.calvitia.sdk.servicehook.TaskDescription hookAppTask = new com.calvitia.sdk.client.hook.service.app.Application(appTask);
                        hookAppTask.LoaderManager();
                        result.add(hookAppTask.PendingIntent());
                    }
                }
                res = result;

            } catch (Exception e) {
                AppLogger.w(e);
            }
            return res;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class Parcelable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            android.content.Intent service = new android.content.Intent((android.content.Intent) args[1]);
            final String resolvedType = (String) args[2];
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);

            android.content.ComponentName component = service.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(who, args);
            }
            int userId;
            if (!HostContext.isServerProcess()) {
                userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            } else {
                userId = service.getIntExtra("_calvitia_user_id_", -1);
            }
            if (userId == -1) {
                return method.invoke(who, args);
            }
            service.setDataAndType(service.getData(), resolvedType);
            ServiceInfo serviceInfo = CompletionInfo.Activity().TaskDescription(service, userId);
            if (serviceInfo == null) {
                if (component != null && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(component.getPackageName())
                        || service.getPackage() == null
                        || com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(service.getPackage())) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    return method.invoke(who, args);
                }
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (args.length >= 6 && args[3] instanceof Boolean) {
                    args[3] = Boolean.FALSE;
                }
            }
            int ret = LayoutParams.ActionBar().Activity(serviceInfo.packageName, serviceInfo.processName);
            if (ret == -1) {
                AppLogger.e("failed to initProcess when startService for " + component);
                return null;
            }

            args[1] = com.calvitia.sdk.proxy.ActionBar.Application(ret, serviceInfo, service, userId);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);

            android.content.ComponentName res = (android.content.ComponentName) method.invoke(who, args);
            if (res != null) {
                res = new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name);
            }
            return res;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }


    public static class TaskDescription extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        public static long TaskDescription = -2833320945867219268L;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            android.content.Intent client = new android.content.Intent((android.content.Intent) args[2]);
        	final String resolvedType = (String) args[3];
        	final IServiceConnection connection = (IServiceConnection) args[4];

            client.setDataAndType(client.getData(), resolvedType);
            android.content.ComponentName component = client.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(who, args);
            }
            if (component != null) {
                android.content.ComponentName com = new android.content.ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
                if (component.compareTo(com) == 0) {
                    client.setComponent(new android.content.ComponentName(HostContext.getPackageName(), "com.calvitia.sdk.openid.proxy.ProxyHeytapIdentifyService"));
                    args[2] = client;
                    return method.invoke(who, args);
                }
            }

            boolean needIgnore = false;
            if (client.getAction() != null && client.getPackage() != null) {
                if ((client.getAction().equals("com.google.android.contextmanager.service.ContextManagerService.START"))
                        || (client.getAction().equals("com.google.android.gms.udc.service.START"))) {
                    Object[] decoded = new Object[1];
                    StateListAnimator("", ViewConfiguration.getTapTimeout() >> 16, decoded);
                    if (client.getPackage().equals(((String) decoded[0]).intern())) {
                        ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                        needIgnore = true;
                    }
                }
            }
            if (needIgnore) {
                return 0;
            }

            int request_code = ActionBar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (args.length >= 8 && args[request_code] instanceof String) {
                    args[request_code] = HostContext.getPackageName();
                }
            }

            int flags = ClassTypeUtils.intValue(args[5]);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();

            ServiceInfo serviceInfo = CompletionInfo.Activity().TaskDescription(client, userId);
            if (serviceInfo == null) {
                boolean sharedUserBind = false;
                ResolveInfo resolveInfo = HostPackageManager.get().resolveService(client, 0);
                if (resolveInfo != null) {
                    ServiceInfo info = resolveInfo.serviceInfo;
                    if (info == null || com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(info.packageName)) {
                        sharedUserBind = true;
                    }
                }

                if (sharedUserBind) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
                    return method.invoke(who, args);
                } else {
                    ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                    return 0;
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // clear the highest flag bit before passing the flags on
                if ((flags & 0x80000000) != 0) {
                    args[5] = 0x7fffffff & flags;
                }
            }

            String processName = Fragment(args);
            String stubProcessName = StubService.TaskDescription(serviceInfo, processName);
            int ret = LayoutParams.ActionBar().Activity(serviceInfo.packageName, stubProcessName);
            if (ret == -1) {
                AppLogger.e("failed to initProcess for bindService: " + component);
                ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                return 0;
            }
            args[2] = com.calvitia.sdk.proxy.ActionBar.ActionBar(ret, serviceInfo, client, flags, userId, connection, processName);
            args[4] = ServiceConnectionProxyInClient.getOrCreateProxy(connection);
            if (client.getAction() != null&& client.getAction().equals("android.media.browse.MediaBrowserService")){
                Log.e("","bindServices::"+client.getAction());
                args[4] = new IServiceConnectionHandles(connection);
            }
            PendingIntent(args);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
            return method.invoke(who, args);
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private static void StateListAnimator(String encoded, int key, Object[] out) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.StateListAnimator) {
                char[] decoded = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription(TaskDescription, chars, key);
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription = 4;
                while (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription < decoded.length) {
                    com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription
                            - 4;
                    decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription] = (char) (int) (decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription]
                            ^ decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription % 4]
                            ^ com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application * TaskDescription);
                    com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription++;
                }
                result = new String(decoded, 4, decoded.length - 4);
            }
            out[0] = result;
        }

        // Index of the argument that is replaced by the host package name.
        protected int ActionBar() {
            return 6;
        }

        protected String Fragment(Object[] args) {
            return null;
        }

        protected void PendingIntent(Object[] args) {

        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            return method.invoke(who, args);
        }
    }

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) {
            Object o = null;
            try {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                int index = args.length - 1;
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, index);
                o = super.TaskDescription(who, method, args);
                ActivityManager_MethodHooks.Application(o);
            }catch (Throwable t){
                AppLogger.w(t);
                return null;
            }
            return o;
        }
    }

    public static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String packageName = (String) args[0];
            int flags = (Integer) args[1];
            int realUid = (Integer) args[2];
            return LayoutParams.ActionBar().Activity(packageName, flags, realUid, VirtualClient.getInst().getVirtualClientPkgName());
        }
    }

    public static class FragmentManager extends ActivityManager_MethodHooks.ActionBar {

        public FragmentManager() {
            StateListAnimator_4 = 1;
        }
    }

}
