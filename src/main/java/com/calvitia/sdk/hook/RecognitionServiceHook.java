/*
 * Takes over createSession calls on a speech recognition service. SessionHandler asks the host
 * package manager whether the requested component exists; if it does, or the check throws, the
 * call goes to the real service. Otherwise it creates a RecognitionConnection and returns null,
 * and the result later arrives through the caller's callback. The connection hands a job labelled
 * "lite_recognition" to an SDK helper that resolves the component through LitePackageManager,
 * falls back to any service for the RecognitionService action, and binds it from the host context.
 * On connection the binder is wrapped in an installed RecognitionServiceStub whose proxy goes to
 * the callback; failures are reported through onError.
 */
package com.calvitia.sdk.hook;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.speech.IRecognitionService;
import android.speech.IRecognitionServiceManagerCallback;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.servicehook.HookStub;

import java.lang.reflect.Method;

public class RecognitionServiceHook extends ProxyServiceHook {

    private static int flowStateNext;
    /**
     * Fallback action used when the requested component cannot be resolved in the lite package
     * manager.
     */
    public static String serviceAction = "android.speech.RecognitionService";
    private static int flowState;

    static {
        flowState = 1;
        int i = 0 + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public RecognitionServiceHook(Object who) {
        super(who);
    }

    @Override
    protected void onBindMethods() {
        // createSession is the only method given a custom handler here.
        addMethodProxy("createSession", new SessionHandler());
        int i = flowStateNext + 79;
        flowState = i % 128;
    }

    private static class RecognitionConnection implements ServiceConnection {

        private static int flowState;
        private static int flowStateNext = 1;
        /**
         * Set on each connection to the binder's interface; the stub wraps this and not the raw
         * binder.
         */
        private IRecognitionService service;
        /**
         * May be null; every callback use checks for null first.
         */
        private IRecognitionServiceManagerCallback listener;

        public RecognitionConnection(ComponentName componentName, IRecognitionServiceManagerCallback callback) {
            this.listener = callback;
            com.calvitia.sdk.u406u4c0u4cf.FileOutputStream.TaskDescription("lite_recognition", () -> {
                try {
                    try {
                        Intent searchIntent = new Intent();
                        searchIntent.setComponent(componentName);
                        // If the explicit component is unknown, the intent's component is replaced
                        // with the first service matching serviceAction; when none matches, the
                        // original component is left in place and binding is still tried.
                        if (LitePackageManager.get().resolveService(searchIntent, UserIdHelper.getUserId()) == null) {
                            Intent searchIntent2 = new Intent();
                            searchIntent2.setAction(serviceAction);
                            ServiceInfo searchServiceInfo = LitePackageManager.get().resolveService(searchIntent2, UserIdHelper.getUserId());
                            if (searchServiceInfo != null) {
                                searchIntent.setComponent(new ComponentName(searchServiceInfo.packageName, searchServiceInfo.name));
                                int i = flowState + 81;
                                flowStateNext = i % 128;
                            }
                        }
                        Context context = HostContext.getContext();
                        // Flag 1 is Context.BIND_AUTO_CREATE; a false return means the system
                        // refused the binding and is reported as error 11.
                        if (!context.bindService(searchIntent, this, 1)) {
                            int i = flowState + 113;
                            flowStateNext = i % 128;
                            if (callback != null) {
                                callback.onError(11);
                            }
                        }
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        if (callback != null) {
                            callback.onError(11);
                        }
                    }
                    int i = flowStateNext + 73;
                    flowState = i % 128;
                    if (i % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } catch (Throwable thrown) {
                    // The lambda cannot declare checked exceptions such as those from
                    // callback.onError, so they are rethrown unchecked.
                    throw sneakyThrow(thrown);
                }
            });
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                int i = flowState + 55;
                flowStateNext = i % 128;
                if (i % 2 == 0) {
                    this.service = IRecognitionService.Stub.asInterface(binder);
                    IRecognitionServiceManagerCallback callback = listener;
                    int quotient = 78 / 0;
                    if (callback == null) {
                        return;
                    }
                } else {
                    this.service = IRecognitionService.Stub.asInterface(binder);
                    if (listener == null) {
                        return;
                    }
                }
                // The caller receives the stub's proxy interface, not the raw service, so its
                // calls go through the installed hooks.
                HookStub stub = new RecognitionServiceStub(this.service);
                stub.install();
                this.listener.onSuccess((IRecognitionService) stub.getProxyInterface());
                int i1 = flowStateNext + 85;
                flowState = i1 % 128;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            try {
                if (this.listener != null) {
                    int i = flowStateNext + 25;
                    flowState = i % 128;
                    // The error code follows the parity of flowStateNext + 25: with flowStateNext
                    // at 1 the sum is 26 and the code sent is 11, an odd sum sends 27.
                    this.listener.onError(i % 2 != 0 ? 27 : 11);
                }
                int i1 = flowState + 65;
                flowStateNext = i1 % 128;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static class SessionHandler extends MethodProxy {

        private static int flowStateNext = 1;
        private static int flowState;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            ComponentName componentName = null;
            boolean useRealService;
            try {
                // A non-ComponentName first argument or an empty array throws here, is caught, and
                // sends the call to the real service.
                componentName = (ComponentName) args[0];
                Intent searchIntent = new Intent();
                searchIntent.setComponent(componentName);
                // Resolved as user 0; a match means the component exists on the host and needs no
                // lite connection.
                useRealService = HostPackageManager.get().resolveService(searchIntent, 0) != null;
            } catch (Exception e) {
                AppLogger.w(e);
                useRealService = true;
            }
            if (!useRealService) {
                int i = flowState + 115;
                flowStateNext = i % 128;
                if (i % 2 == 0) {
                    ((SessionHandler) null).superHashCode();
                }
                // componentName is null only when args[0] was null, in which case the real service
                // handles the call.
                if (componentName != null) {
                    try {
                        // The callback is taken from the last argument; the connection object
                        // starts resolving and binding as soon as it is constructed.
                        new RecognitionConnection(componentName, (IRecognitionServiceManagerCallback) args[args.length - 1]);
                        AppLogger.d("CreateSession lite environment " + componentName);
                        int i1 = flowState + 15;
                        flowStateNext = i1 % 128;
                        // The caller gets null directly, and the session arrives later through the
                        // callback passed in.
                        return null;
                    } catch (Exception e) {
                        // If building the connection throws, the call falls through to the real
                        // service below.
                        AppLogger.w(e);
                    }
                }
            }
            AppLogger.d("CreateSession real environment ");
            return super.call(proxy, method, args);
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

}
