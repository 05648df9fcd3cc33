package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.os.Build;
import android.os.IInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Method hooks for the activity manager service. Each nested class wraps a single method call,
// checks its arguments or result, and then forwards the call.
public class ActivityManager_MethodHooks {

    public static class ContextWrapper extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            Object result = method.invoke(obj, objArr);
            int virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
            String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            // The creator uid and package on the returned info are overwritten with the virtual
            // client's, so the result names the virtual client as creator.
            Ref_ActivityManager.PendingIntentInfo.mCreatorUid.set(result, virtualClientUid);
            Ref_ActivityManager.PendingIntentInfo.mCreatorPackage.set(result, virtualClientPkgName);
            return result;
        }
    }

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(objArr);
            return method.invoke(obj, objArr);
        }
    }

    public static class AssistContent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // From Android 14 on, the token is not passed to LayoutParams.ActionBar() before
            // forwarding.
            if (SystemVersionUtils.isAbove14()) {
                return method.invoke(obj, objArr);
            }
            // objArr[0] must be an IBinder here, or the cast throws.
            LayoutParams.ActionBar().AssistContent((android.os.IBinder) objArr[0]);
            return method.invoke(obj, objArr);
        }
    }

    public static class ContentResolver extends Context {
        @Override
        public int TaskDescription() {
            if (AndroidVersionCompat.isQ()) {
                return 1;
            }
            return 0;
        }
    }

    public static class ColorStateList extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.ActionBar(objArr);
            Object result = method.invoke(obj, objArr);
            // The call may hand back a ParceledListSlice instead of a plain list
            boolean isParceled = com.calvitia.sdk.compat.Fragment.ActionBar(method);
            if (isParceled) {
                result = Ref_ParceledListSlice.getList.invoke(result);
            }
            // Tasks with no AppTaskInfo for their id are dropped, so only tasks known to
            // LayoutParams.ActionBar() reach the caller. An empty input gives an empty result.
            List<ActivityManager.RecentTaskInfo> list = (List) result;
            List<ActivityManager.RecentTaskInfo> arrayList = new ArrayList<>();
            for (ActivityManager.RecentTaskInfo recentTaskInfo : list) {
                AppTaskInfo taskInfo = LayoutParams.ActionBar().ActionBar(recentTaskInfo.id);
                if (taskInfo != null) {
                    // topActivity and baseActivity are only set from API 23. Errors while setting
                    // fields are swallowed so that a single failed field cannot drop the task.
                    if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            recentTaskInfo.topActivity = taskInfo.StateListAnimator;
                            recentTaskInfo.baseActivity = taskInfo.Activity;
                        } catch (Throwable ignored) {
                        }
                    }
                    try {
                        recentTaskInfo.origActivity = taskInfo.Activity;
                        recentTaskInfo.baseIntent = taskInfo.ActionBar;
                    } catch (Throwable ignored) {
                    }
                    arrayList.add(recentTaskInfo);
                }
            }
            Object taskList = arrayList;
            // Wrap the list again when the call returned a ParceledListSlice, so the caller gets
            // back the same type it asked for.
            if (isParceled) {
                taskList = com.calvitia.sdk.compat.Fragment.Activity(arrayList);
            }
            return taskList;
        }
    }

    public static class VoiceInteractor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            return method.invoke(obj, objArr);
        }
    }

    public static class AssetManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            if (objArr[0] != null && objArr[0] instanceof android.net.Uri) {
                // The Uri is rewritten before it reaches the superclass handler.
                objArr[0] = ComponentUtils.processOutsideUri(0, (android.net.Uri) objArr[0], null);
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    public static class SharedPreferences extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // Any String first argument is replaced with the host package name. Calls with no
            // arguments pass through unchanged.
            if (objArr.length > 0 && (objArr[0] instanceof String)) {
                objArr[0] = HostContext.getPackageName();
            }
            return method.invoke(obj, objArr);
        }
    }

    public static class GetChars extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // A null first argument returns 0 without calling through. An empty objArr throws
            // instead.
            if (objArr[0] == null) {
                return 0;
            }
            return method.invoke(obj, objArr);
        }
    }

    public static class ClipData extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // The original method is never invoked. After the name is passed on, the result is
            // always 0. A first argument that is not a String makes the cast throw.
            String str = (String) objArr[0];
            LayoutParams.ActionBar().StateListAnimator(str);
            return 0;
        }
    }

    public static class IntentFilter extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            String packageName = LayoutParams.ActionBar().SharedElementCallback((android.os.IBinder) objArr[0]);
            // A package name found for the token is returned without calling the original method.
            // A null falls back to super.
            if (packageName != null) {
                return packageName;
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    public static class IBinder extends Handler {
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            IInterface sender = (IInterface) objArr[0];
            if (sender != null) {
                IntentSenderData result = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
                // A record found for the sender's binder is answered locally. A null sender or a
                // missing record falls back to super.
                if (result != null) {
                    return result.ActionBar;
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }
}
