package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.LongSparseArray;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ShortcutHandleActivity;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.u406u4c0u4cf.TextView;
import com.calvitia.sdk.utils.BitmapUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

public class ActivityManager_MethodHooks {

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            return method.invoke(who, args);
        }

    }

    public static class FragmentManager extends ActionBar {

        public FragmentManager() {
            StateListAnimator_4 = 1;
        }

    }

    public static class ActionBar extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        // Maps a file:// data uri to its real path inside the virtual environment
        private android.content.Intent StateListAnimator(android.content.Intent intent) {
            if(intent==null)
                return null;

            android.net.Uri data = intent.getData();
            if (data == null) {
                return intent;
            }

            if (!"file".equalsIgnoreCase(data.getScheme())) {
                return intent;
            }

            // The data is replaced only when the mapped path exists as a file. Otherwise the
            // original uri is kept. Intents that are null, have no data, or use a non-file scheme
            // pass through untouched.
            String path = data.getPath();
            if (path != null) {
                path = Native.Activity(path);
                File file = new File(path);
                if (!file.exists()) {
                    return intent;
                }
                intent.setData(android.net.Uri.fromFile(file));
            }
            return intent;
        }

        /**
         * Replaces the shortcut's target with a proxy intent aimed at the host package. The proxy
         * carries the original intent, its toUri(0) string and the user id. If the inner intent is
         * missing or does not resolve, the intent is returned unchanged.
         */
        private android.content.Intent ActionBar(android.content.Intent intent) {
            android.content.Intent innerIntent = intent.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
            if (innerIntent != null) {
                android.content.ComponentName intentComponent = innerIntent.resolveActivity(HostContext.getContext().getPackageManager());
                if (intentComponent != null) {
                    String packageName = intentComponent.getPackageName();
                    android.content.Intent shortcutProxyIntent = new android.content.Intent();
                    shortcutProxyIntent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
                    shortcutProxyIntent.setAction(com.calvitia.sdk.context.StateListAnimator.ComponentCallbacks2_2);
                    shortcutProxyIntent.setPackage(HostContext.getPackageName());
                    shortcutProxyIntent.putExtra("_calvitia_intent_", innerIntent);
                    shortcutProxyIntent.putExtra("_calvitia_uri_", innerIntent.toUri(0));
                    shortcutProxyIntent.putExtra("_calvitia_user_id_", com.calvitia.sdk.proxy.FragmentManager.Application());
                    intent.removeExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
                    intent.putExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT, shortcutProxyIntent);

                    // An icon resource is turned into a bitmap only when it names a package other
                    // than the host. The lookup uses the resolved component's package, not the
                    // package in the icon resource. If no drawable id is found, the bitmap is
                    // null, or an error occurs, the resource extra is kept.
                    android.content.Intent.ShortcutIconResource iconResource = intent.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                    if (iconResource != null && !TextUtils.equals(iconResource.packageName, HostContext.getPackageName())) {
                        try {
                            android.content.res.Resources res = VirtualClient.getInst().getResources(packageName);
                            int resId = res.getIdentifier(iconResource.resourceName, "drawable", packageName);
                            if (resId > 0) {
                                android.graphics.Bitmap bitmap = BitmapUtils.drawableToBitmap(res.getDrawable(resId));
                                if (bitmap != null) {
                                    intent.removeExtra(android.content.Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                                    intent.putExtra(android.content.Intent.EXTRA_SHORTCUT_ICON, bitmap);
                                }
                            }
                        } catch (Throwable throwable) {
                            AppLogger.w(throwable);
                        }
                    }
                }
            }
            return intent;
        }

        /**
         * Only the toUri(0) form of the shortcut intent is carried. It is passed to
         * ShortcutHandleActivity in the host package, and nothing changes when the intent does not
         * resolve.
         */
        private void FragmentManager(android.content.Intent target) {
            android.content.Intent shortcutIntent = target.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
            if (shortcutIntent == null) {
                return;
            }
            android.content.ComponentName intentComponent = shortcutIntent.resolveActivity(HostContext.getContext().getPackageManager());
            if (intentComponent != null) {
                android.content.Intent shortcutProxyIntent = new android.content.Intent();
                shortcutProxyIntent.putExtra("_calvitia_uri_", shortcutIntent.toUri(0));
                shortcutProxyIntent.setClassName(HostContext.getPackageName(), ShortcutHandleActivity.class.getName());
                shortcutProxyIntent.removeExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
                target.putExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT, shortcutProxyIntent);
            }
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {

            // A sender with a local record is answered from that record, and the original call is
            // skipped. Null or unknown senders go to the default handling.
            IInterface intentSender = (IInterface) args[0];
            if (intentSender != null) {
                IntentSenderData senderInfo = LayoutParams.ActionBar().PictureInPictureParams(intentSender.asBinder());
                if(senderInfo!=null)
                    return senderInfo.ActionBar;
            }
            return super.TaskDescription(who, method, args);
        }
    }

    public static class LocaleList extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            try{
                android.content.ComponentName componentName = (android.content.ComponentName) args[0];
                android.os.IBinder token = (android.os.IBinder) args[1];
                int id = (int) args[2];
                ServiceInfo servInfo = CompletionInfo.Activity().Application(componentName, 0);
                int appId;
                if(servInfo!=null){
                    appId = LayoutParams.ActionBar().Activity(servInfo.packageName, servInfo.processName);
                    if(appId != -1){
                        android.content.Intent proxyIntent = com.calvitia.sdk.proxy.ActionBar.ActionBar(appId, servInfo, componentName, 0, id, token);
                        com.calvitia.sdk.u406u4c0u4cf.ContentResolver.Application().StateListAnimator(proxyIntent);
                        return true;
                    }
                }else{
                    if(com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(componentName.getPackageName())){
                        return method.invoke(who, args);
                    }
                    return false;
                }

                AppLogger.e("failed to initProcess when stopServiceToken");

            }catch (Exception e){
                AppLogger.e(e);
            }
            return false;
        }
    }

    public static class Bitmap extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // Only a String in the last position is replaced with the host package name. Other
            // types are passed on unchanged.
            int index = args.length-1;
            Object target = args[index];
            if(target instanceof String){
                target = HostContext.getPackageName();
                args[index] = target;
            }

            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);

            return method.invoke(who, args);
        }
    }

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) {
            try{
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length-1);
                Object result = super.TaskDescription(who, method, args);
                ActivityManager_MethodHooks.Application(result);
                return result;
            }catch (Throwable e){
                AppLogger.w(e);
                return null;
            }
        }
    }



    public static class Resources extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            return super.TaskDescription(who, method, args);
        }
    }

    public static class Callback extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private ExecutorService ActionBar;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            try{
                android.os.IBinder token = (android.os.IBinder) args[0];
                ActivityManager.TaskDescription taskDescription = (ActivityManager.TaskDescription) args[1];
                android.graphics.Bitmap icon = taskDescription.getIcon();
                ActivityInfo info = LayoutParams.ActionBar().Fragment(token);
                android.app.Application app = VirtualClient.getInst().getApplication();
                StateListAnimator(app, info, () -> {
                    if(app!=null){
                        try{
                            CharSequence appLabel = taskDescription.getLabel();
                            // Label fallback order: the description's own label, then the activity
                            // label, then the application label if the result is still null or
                            // empty.
                            if(appLabel==null && info!=null && !TextView.Application(info)){
                                appLabel = info.loadLabel(app.getPackageManager());
                            }
                            if(TextUtils.isEmpty(appLabel)){
                                appLabel = app.getApplicationInfo().loadLabel(app.getPackageManager());
                            }
                            if(appLabel!=null){
                                Ref_ActivityManager.TaskDescription.setLabel.invoke(taskDescription, appLabel.toString());
                            }
                        }catch (Exception e){
                            AppLogger.w(e);
                        }
                        // An icon is filled in only when the caller supplied none. On API 30 and
                        // above the setter takes an Icon, so the bitmap is wrapped first.
                        if(icon==null){
                            try{
                                android.graphics.drawable.Drawable drawable = null;
                                if(info!=null && !TextView.Application(info)){
                                    drawable = info.loadIcon(app.getPackageManager());
                                }
                                if(drawable==null){
                                    drawable = app.getApplicationInfo().loadIcon(app.getPackageManager());
                                }
                                if(drawable!=null){
                                    android.graphics.Bitmap bitmap = BitmapUtils.toBitmap(drawable);
                                    if(AndroidVersionCompat.isR()){
                                        Icon icon2 = Icon.createWithBitmap(bitmap);
                                        Ref_ActivityManager.TaskDescriptionApi30.setIcon.invoke(taskDescription, icon2);
                                    }else{
                                        Ref_ActivityManager.TaskDescription.setIcon.invoke(taskDescription, bitmap);
                                    }
                                }
                            }catch (Exception e){
                                AppLogger.w(e);
                            }
                        }
                    }
                    // The same description object, filled in above, is passed to the real call.
                    // This also runs when there is no application, in which case the description
                    // is forwarded unchanged.
                    args[1] = taskDescription;
                    try {
                        method.invoke(who, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }catch (Throwable e){
                AppLogger.e(e);
            }
            return null;
        }

        // Runs the task description update on a worker thread while preloaded drawables are present
        private void StateListAnimator(android.app.Application app, ActivityInfo info, Runnable taskDescriptionRun) {
            if(app==null){
                taskDescriptionRun.run();
                return;
            }

            try{
                Object mResourcesImpl = RefHelper.getObjectField(app.getResources(), "mResourcesImpl");
                Object sPreloadedDrawables = RefHelper.getObjectField(mResourcesImpl, "sPreloadedDrawables");
                if(sPreloadedDrawables!=null
                        && ((LongSparseArray[])sPreloadedDrawables).length>0
                        && "android.util.LongSparseArray".equals(((LongSparseArray[])sPreloadedDrawables)[0].getClass().getName())){
                    TaskDescription().execute(taskDescriptionRun);
                    AppLogger.d("SetTaskDescription child thread execute ");
                }else{
                    taskDescriptionRun.run();
                }
            }catch (Throwable e){
                taskDescriptionRun.run();
            }
        }

        /**
         * Creates the executor lazily, at most once, under a lock on this hook. Later calls reuse
         * the same executor.
         */
        private ExecutorService TaskDescription() {
            if(ActionBar==null){
                synchronized (this){
                    if(ActionBar==null){
                        ActionBar = FileOutputStream.StateListAnimator();
                    }
                }
            }
            return ActionBar;
        }
    }
}
