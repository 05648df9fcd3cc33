package com.calvitia.sdk.client.hook.service.am;
import android.content.IIntentReceiver;
import android.content.pm.ProviderInfo;
import android.os.IInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_LoadedApk;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderHolderOreo;
import com.calvitia.sdk.reflect.android.content.Ref_IIntentReceiverJB;
import com.calvitia.sdk.reflect.android.content.Ref_IntentFilter;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.WeakHashMap;

// Nested hook classes that intercept activity manager calls: provider lookup, receiver
// registration, intent sender queries and intent rewriting.
public class ActivityManager_MethodHooks {

    public static class FragmentManager extends ActivityManager_MethodHooks.ActionBar {
        public FragmentManager() {
            StateListAnimator_4 = 1;
        }
    }

    public static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // The answer always comes from the virtual service with the client package name, and
            // the real method is never called.
            String name = (String) objArr[0];
            int firstValue = (Integer) objArr[1];
            int secondValue = (Integer) objArr[2];
            Integer result = LayoutParams.ActionBar()
                    .Activity(name, firstValue, secondValue, VirtualClient.getInst().getVirtualClientPkgName());
            return result;
        }
    }

    public static class Bundle extends Handler {
        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            return super.TaskDescription(obj, method, objArr);
        }
    }

    public static class IBinder extends Handler {
        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            return super.TaskDescription(obj, method, objArr);
        }
    }

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) {
            // Any failure, including one from the real call, is logged and turned into a null
            // result.
            try {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(objArr);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(objArr, objArr.length - 1);
                Object result = super.TaskDescription(obj, method, objArr);
                ActivityManager_MethodHooks.access$3300(result);
                return result;
            } catch (Throwable th) {
                AppLogger.w(th);
                return null;
            }
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            IInterface sender = (IInterface) objArr[0];
            // A null sender, or one the virtual service does not know, falls back to the real
            // call.
            if (sender != null) {
                // Answer from the virtual service when it knows this sender
                IntentSenderData data = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
                if (data != null) {
                    return data.ActionBar;
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    public static class Context extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private boolean Application(Object o) {
            BooleanFieldDef waitProcessStart;
            if (o == null || (waitProcessStart = Ref_IActivityManager.ContentProviderHolderMIUI.waitProcessStart) == null) {
                return false;
            }
            return waitProcessStart.get(o);
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int index = TaskDescription();
            String authority = (String) objArr[index];
            // Authorities owned by the SDK's proxy or client skip translation and go straight to
            // the real call.
            if (authority.contains(com.calvitia.sdk.proxy.TaskDescription.Application()) || authority.equals(com.calvitia.sdk.client.TaskDescription.Application(HostContext.getContext()))) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(objArr);
                return method.invoke(obj, objArr);
            }
            // On Q and above the argument before the authority, when it is a String, is replaced
            // with the host package name.
            if (AndroidVersionCompat.isQ() && (objArr[index - 1] instanceof String)) {
                objArr[index - 1] = HostContext.getPackageName();
            }
            boolean loading = false;
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            ProviderInfo providerInfo = CompletionInfo.Activity().TaskDescription(authority, 0);
            // A provider that is known but disabled is reported as absent, and the real call is
            // never made.
            if (providerInfo != null && !providerInfo.enabled) {
                return null;
            }
            if (providerInfo != null && CompletionInfo.Activity().ActionBar(providerInfo.packageName)) {
                int pid = LayoutParams.ActionBar().Activity(providerInfo.packageName, providerInfo.processName);
                // A pid of -1 means the provider's process could not be started, so no holder is
                // returned.
                if (pid == -1) {
                    AppLogger.e("failed to initProcess for provider: " + authority);
                    return null;
                }
                // The authority is rewritten from the pid and the package, so the system resolves
                // the provider that the started process publishes and not the one the caller asked
                // for.
                objArr[index] = com.calvitia.sdk.proxy.TaskDescription.Activity(pid, providerInfo.packageName);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(objArr);
                Object invoke = method.invoke(obj, objArr);
                if (invoke != null) {
                    IInterface iInterface = Ref_ContentProviderHolderOreo.provider.get(invoke);
                    if (iInterface != null) {
                        // The provider the system returned is only a sign that one was published.
                        // The one actually handed back comes from the virtual service for this
                        // userId.
                        iInterface = LayoutParams.ActionBar().TaskDescription(userId, providerInfo);
                        if (iInterface != null) {
                            iInterface = com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.TaskDescription(false, authority, iInterface);
                        }
                    } else {
                        // The holder has no provider yet, the process is still publishing it
                        loading = true;
                    }
                    // A null here means either the provider is still loading or the virtual
                    // service gave no provider. Only the loading case returns the holder, with the
                    // virtual ProviderInfo set and no provider, so the caller can wait for it to
                    // be published.
                    if (iInterface == null) {
                        if (loading) {
                            AppLogger.w("Loading provider: " + providerInfo.authority + "(" + providerInfo.processName + ")");
                            Ref_ContentProviderHolderOreo.info.set(invoke, providerInfo);
                            return invoke;
                        }
                        AppLogger.e("acquireProviderClient fail: " + providerInfo.authority + "(" + providerInfo.processName + ")");
                        return null;
                    }
                    Ref_ContentProviderHolderOreo.provider.set(invoke, iInterface);
                    Ref_ContentProviderHolderOreo.info.set(invoke, providerInfo);
                    return invoke;
                }
            } else if (!com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().Application().getDisableHostProviderAuthorities().contains(authority)) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(objArr);
                Object invoke2 = method.invoke(obj, objArr);
                if (invoke2 != null) {
                    IInterface iInterface2 = Ref_ContentProviderHolderOreo.provider.get(invoke2);
                    ProviderInfo providerInfo2 = Ref_ContentProviderHolderOreo.info.get(invoke2);
                    if (iInterface2 != null) {
                        iInterface2 = com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.TaskDescription(true, providerInfo2.authority, iInterface2);
                    }
                    Ref_ContentProviderHolderOreo.provider.set(invoke2, iInterface2);
                    return invoke2;
                }
            }
            return null;
        }

        // Index of the authority argument
        public int TaskDescription() {
            // Below Q this returns 1; on Q and above it returns 2, because 1 ^ 1 is 0. The caller
            // also reads the slot just before this index.
            return (1 ^ (AndroidVersionCompat.isQ() ? 1 : 0)) != 0 ? 1 : 2;
        }
    }

    public static class RegisterReceiver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Argument indexes: receiver, filter, argument cleared before the call, and the two ints passed on
        int ActionBar = 2;
        int Activity = 3;
        int Application = 4;
        int TaskDescription = 5;
        int StateListAnimator = 6;
        private final WeakHashMap<android.os.IBinder, IIntentReceiver> Dialog = new WeakHashMap<>();

        public static class IIntentReceiverProxy extends IIntentReceiver.Stub {
            IInterface ActionBar;
            android.content.IntentFilter TaskDescription;

            IIntentReceiverProxy(IInterface iInterface, android.content.IntentFilter intentFilter) {
                this.ActionBar = iInterface;
                this.TaskDescription = intentFilter;
            }

            @Override
            public void performReceive(android.content.Intent intent, int i, String str, android.os.Bundle bundle, boolean z, boolean z2, int i2) {
                // Intents are restored and their fill-in extras unpacked with the client class
                // loader before the wrapped receiver sees them.
                android.content.Intent restoredIntent = com.calvitia.sdk.context.AssistContent.StateListAnimator(com.calvitia.sdk.proxy.FragmentManager.Application(), intent);
                ComponentUtils.unpackFillIn(restoredIntent, VirtualClient.getInst().getClassLoader());
                if (!SystemVersionUtils.isAbove14()) {
                    Ref_IIntentReceiverJB.performReceive.invoke(this.ActionBar, restoredIntent, Integer.valueOf(i), str, bundle, Boolean.valueOf(z), Boolean.valueOf(z2), Integer.valueOf(i2));
                } else {
                    // This uses the longer performReceive signature. The extra boolean is passed
                    // as false, the extra int as -1 and the String as null.
                    RefHelper.callMethodNotAuto(this.ActionBar, "performReceive", new Class[]{android.content.Intent.class, Integer.TYPE, String.class, android.os.Bundle.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, restoredIntent, Integer.valueOf(i), str, bundle, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.FALSE, Integer.valueOf(i2), -1, null);
                }
            }

            public void performReceive(android.content.Intent intent, int i, String str, android.os.Bundle bundle, boolean z, boolean z2) {
                // The older six-argument form forwards with 0 as the last int.
                performReceive(intent, i, str, bundle, z, z2, 0);
            }
        }

        private void Application(Object obj, Method method, Object[] objArr) {
            try {
                // This works on a copy, so the caller's filter is never changed here.
                android.content.IntentFilter intentFilter = new android.content.IntentFilter((android.content.IntentFilter) objArr[this.Activity]);
                if (intentFilter.hasCategory("_calvitia_static_receiver_")) {
                    return;
                }
                String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
                String virtualClientProcessName = VirtualClient.getInst().getVirtualClientProcessName();
                IIntentReceiver receiver = (IIntentReceiver) objArr[this.ActionBar];
                if (receiver instanceof IIntentReceiverProxy) {
                    // A proxy is unwrapped, so the virtual service always stores the caller's own
                    // receiver.
                    receiver = (IIntentReceiver) ((IIntentReceiverProxy) receiver).ActionBar;
                }
                int firstValue = (Integer) objArr[this.TaskDescription];
                int secondValue = (Integer) objArr[this.StateListAnimator];
                LayoutParams.ActionBar().ActionBar(virtualClientPkgName, virtualClientProcessName, receiver, intentFilter, firstValue, secondValue);
            } catch (Throwable th) {
                AppLogger.e(obj + "." + method.getName() + "(" + Arrays.toString(objArr) + ") error -> " + th.getMessage());
            }
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // Recording runs first, while the arguments still hold the caller's receiver and
            // filter. The steps below change them.
            Application(obj, method, objArr);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(objArr);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.ActionBar(objArr);
            objArr[this.Application] = null;
            android.content.IntentFilter intentFilter = (android.content.IntentFilter) objArr[this.Activity];
            // A null filter is passed through with no rewrite and no receiver wrapping.
            if (intentFilter == null) {
                return method.invoke(obj, objArr);
            }
            android.content.IntentFilter intentFilter2 = new android.content.IntentFilter(intentFilter);
            // Filters marked as static receivers skip the filter rewrite and the receiver
            // wrapping.
            if (intentFilter2.hasCategory("_calvitia_static_receiver_")) {
                Ref_IntentFilter.mCategories.get(intentFilter2).remove("_calvitia_static_receiver_");
                return method.invoke(obj, objArr);
            }
            // The copy is rewritten and passed on, so the caller's filter object stays as it was.
            com.calvitia.sdk.context.AssistContent.ActionBar(intentFilter2);
            objArr[this.Activity] = intentFilter2;
            int receiverIndex = this.ActionBar;
            if (objArr.length > receiverIndex && objArr[receiverIndex] instanceof IIntentReceiver) {
                IInterface iInterface = (IInterface) objArr[receiverIndex];
                if (!(iInterface instanceof IIntentReceiverProxy)) {
                    android.os.IBinder asBinder = iInterface.asBinder();
                    if (asBinder != null) {
                        // When the receiver's process dies, its cached proxy is dropped and this
                        // recipient unlinks itself.
                        asBinder.linkToDeath(new android.os.IBinder.DeathRecipient() {
                            @Override // android.os.IBinder.DeathRecipient
                            public void binderDied() {
                                asBinder.unlinkToDeath(this, 0);
                                RegisterReceiver.this.Dialog.remove(asBinder);
                            }
                        }, 0);
                        // One proxy per receiver binder, reused on later registrations of the same
                        // receiver. The WeakHashMap holds the binder keys weakly.
                        IIntentReceiver iIntentReceiver = this.Dialog.get(asBinder);
                        if (iIntentReceiver == null) {
                            iIntentReceiver = new IIntentReceiverProxy(iInterface, intentFilter2);
                            this.Dialog.put(asBinder, iIntentReceiver);
                        }
                        // This applies only when the receiver belongs to a LoadedApk dispatcher.
                        // The dispatcher is pointed at the proxy, so the receiver it hands out
                        // later is the same binder the system was given.
                        WeakReference<?> weakReference = Ref_LoadedApk.ReceiverDispatcher.InnerReceiver.mDispatcher.get(iInterface);
                        if (weakReference != null) {
                            Ref_LoadedApk.ReceiverDispatcher.mIIntentReceiver.set(weakReference.get(), iIntentReceiver);
                            objArr[this.ActionBar] = iIntentReceiver;
                        }
                    }
                }
            }
            // A returned sticky intent is restored the same way as delivered intents.
            android.content.Intent intent = (android.content.Intent) method.invoke(obj, objArr);
            if (intent != null) {
                intent = com.calvitia.sdk.context.AssistContent.StateListAnimator(com.calvitia.sdk.proxy.FragmentManager.Application(), intent);
            }
            return intent;
        }
    }

    public static class Paint extends RegisterReceiver {
        public Paint() {
            // Each argument index moves up by one on S. For example, the receiver sits at 4 on S,
            // at 3 before S, and at 2 in the base class.
            if (AndroidVersionCompat.isS()) {
                this.ActionBar = 4;
                this.Activity = 5;
                this.Application = 6;
                this.TaskDescription = 7;
                this.StateListAnimator = 8;
                return;
            }
            this.ActionBar = 3;
            this.Activity = 4;
            this.Application = 5;
            this.TaskDescription = 6;
            this.StateListAnimator = 7;
        }
    }
}
