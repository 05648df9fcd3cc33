/*
 * Handlers for calls on an intercepted service object, each overriding TaskDescription(who,
 * method, args) from IntentSender to forward the call, replace its result, or rewrite its
 * arguments first. Most subclasses forward through super.TaskDescription and return its result
 * unchanged. Activity and Dialog also catch failures from the forwarded call and return a fallback
 * value instead. ActionBar never forwards. Application changes the provider component and options
 * Bundle before forwarding. The static setApplicationInfo writes a RemoteViews' application field
 * through reflection.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.ActivityInfo;
import android.content.pm.ParceledListSlice;
import android.os.Build;
import android.widget.RemoteViews;

import com.calvitia.sdk.R;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.widget.Ref_RemoteViews;
import com.calvitia.sdk.utils.BitmapUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Matrix {

    private static int sCounter = 1;
    private static int sIndex = 0;

    /**
     * Stores info in the RemoteViews' hidden application field through the Ref_RemoteViews
     * reflection handle; a null views is skipped rather than passed on to the reflective set.
     */
    private static void setApplicationInfo(RemoteViews views, android.content.pm.ApplicationInfo info) {
        int i = sCounter + 47;
        sIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (views != null) {
            Ref_RemoteViews.mApplication.set(views, info);
        }
        int i2 = sCounter + 39;
        sIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The real method is never called, whatever the arguments: every call is answered with a new
     * empty int array.
     */
    static class ActionBar extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter;
            int i1 = i + 45;
            sIndex = i1 % 128;
            int i2 = i1 % 2;
            int[] result = new int[0];
            int i3 = i + 13;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
    }

    /**
     * Forwards the call, but a Throwable from the forwarded call does not reach the caller: it is
     * logged and an empty result takes the place of the real one.
     */
    static class Activity extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter + 107;
            sIndex = i % 128;
            int i1 = i % 2 != 0 ? 46 : 39;
            try {
                if (i1 != 46) {
                    return super.TaskDescription(who, method, args);
                }
                Object invoke = super.TaskDescription(who, method, args);
                ((Matrix.Activity) null).superHashCode();
                return invoke;
            } catch (Throwable th) {
                AppLogger.e(th);
                // The fallback type depends on the platform level: on API 24 and above an empty
                // ParceledListSlice built from an empty ArrayList, below that an empty int array.
                if (Build.VERSION.SDK_INT >= 24) {
                    ParceledListSlice slice = com.calvitia.sdk.utils.ParceledListSliceUtils.create(new ArrayList<>());
                    int i2 = sIndex + 121;
                    sCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = 44 / 0;
                    }
                    return slice;
                }
                return new int[0];
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the target directly instead of going through super.TaskDescription.
     */
    public static class LoaderManager extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter + 41;
            sIndex = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            // The method runs reflectively on who with args unchanged; an exception thrown by the
            // target reaches the caller wrapped in InvocationTargetException, as java.lang.reflect
            // specifies.
            Object invoke = method.invoke(who, args);
            if (i1 != 0) {
                ((Matrix.LoaderManager) null).superHashCode();
            }
            int i2 = sIndex + 119;
            sCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return invoke;
            }
            ((Matrix.LoaderManager) null).superHashCode();
            return invoke;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns whatever super.TaskDescription returns, without altering it.
     */
    public static class StateListAnimator extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter + 125;
            sIndex = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            Object invoke = super.TaskDescription(who, method, args);
            if (i1 != 0) {
                ((Matrix.StateListAnimator) null).superHashCode();
            }
            return invoke;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the forwarded result as is; no arguments or results are changed.
     */
    public static class TaskDescription extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter + 43;
            sIndex = i % 128;
            int i1 = i % 2 != 0 ? 98 : 85;
            Object invoke = super.TaskDescription(who, method, args);
            if (i1 == 98) {
                int length = ((Object[]) null).length;
            }
            int i2 = sCounter + 25;
            sIndex = i2 % 128;
            int unused = i2 % 2;
            return invoke;
        }
    }

    /**
     * Pass-through handler: the forwarded result is returned untouched.
     */
    public static class Fragment extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sIndex + 81;
            sCounter = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            Object invoke = super.TaskDescription(who, method, args);
            if (i1 != 1) {
                int length = ((Object[]) null).length;
            }
            int i2 = sCounter + 75;
            sIndex = i2 % 128;
            int unused = i2 % 2;
            return invoke;
        }
    }

    /**
     * Forwards the call and hands back its result without changing it.
     */
    public static class PendingIntent extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter + 115;
            sIndex = i % 128;
            int i1 = i % 2 != 0 ? 5 : 10;
            Object invoke = super.TaskDescription(who, method, args);
            if (i1 != 10) {
                ((Matrix.PendingIntent) null).superHashCode();
            }
            int i2 = sIndex + 115;
            sCounter = i2 % 128;
            int unused = i2 % 2;
            return invoke;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Any failure of the forwarded call is logged and answered with null, so callers see a null
     * result in place of an exception.
     */
    public static class Dialog extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sCounter + 25;
            sIndex = i % 128;
            int i1 = i % 2;
            Object obj;
            try {
                obj = super.TaskDescription(who, method, args);
            } catch (Throwable th) {
                AppLogger.e(th);
                return null;
            }
            int i2 = sIndex + 13;
            sCounter = i2 % 128;
            int unused = i2 % 2;
            return obj;
        }
    }

    /**
     * Handles a call whose args[1] is a provider ComponentName, followed by an options Bundle.
     * Before the call is forwarded, the component is redirected to the host's
     * AppWidgetProxyProvider.
     */
    public static class Application extends IntentSender {
        private static int sCounter = 1;
        private static int sIndex = 0;

        // Attaches the provider's preview image and points the binding at the host's proxy receiver.
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            int i = sIndex + 13;
            sCounter = i % 128;
            int i1 = i % 2;
            try {
                android.content.ComponentName componentName;
                android.os.Bundle bundle;
                if (i1 != 0) {
                    componentName = (android.content.ComponentName) args[1];
                    bundle = (android.os.Bundle) args[2];
                } else {
                    componentName = (android.content.ComponentName) args[1];
                    bundle = (android.os.Bundle) args[3];
                }
                // A null Bundle is replaced with a fresh one so the preview can be stored, but the
                // new Bundle reaches args only when a preview is built (args[2] = bundle below).
                if (bundle == null) {
                    bundle = new android.os.Bundle();
                    int i2 = sCounter + 71;
                    sIndex = i2 % 128;
                    int unused = i2 % 2;
                }
                // 128 = PackageManager.GET_META_DATA
                ActivityInfo activityInfo = CompletionInfo.Activity().StateListAnimator(componentName, 128);
                // If the component resolves to no ActivityInfo, no preview is attached; args[1] is
                // still redirected further down.
                if (activityInfo != null) {
                    int i3 = sIndex + 27;
                    sCounter = i3 % 128;
                    int unused2 = i3 % 2;
                    android.app.Application application = VirtualClient.getInst().getApplication();
                    // Reads the provider description from the component's
                    // "android.appwidget.provider" meta-data, using the virtual client's
                    // Application as the context.
                    AppWidgetProviderInfo providerInfo = OnPreDrawListener.TaskDescription(application, activityInfo, "android.appwidget.provider");
                    if (providerInfo != null) {
                        // The preview drawable is looked up by providerInfo.previewImage in the
                        // virtual application's resources and converted to a Bitmap for the
                        // RemoteViews.
                        android.graphics.Bitmap bitmap = BitmapUtils.toBitmap(application.getResources().getDrawable(providerInfo.previewImage));
                        // The view is built under the host package name with the host's
                        // app_widget_proxy layout, so its layout and ids come from host resources.
                        RemoteViews remoteViews = new RemoteViews(HostContext.getPackageName(), R.layout.app_widget_proxy);
                        remoteViews.setImageViewBitmap(R.id.iv_widget_preview, bitmap);
                        bundle.putParcelable("appWidgetPreview", remoteViews);
                        args[2] = bundle;
                    }
                }
                // Runs whether or not a preview was attached; if anything earlier in the try
                // throws, this line is skipped and args[1] keeps the original component.
                args[1] = new android.content.ComponentName(HostContext.getPackageName(),
                        com.calvitia.sdk.client.receiver.AppWidgetProxyProvider.class.getName());
            } catch (Throwable th) {
                // Errors are logged only as warnings. The call is still forwarded with whatever
                // argument changes were already made.
                AppLogger.w(th);
            }
            return super.TaskDescription(who, method, args);
        }
    }
}
