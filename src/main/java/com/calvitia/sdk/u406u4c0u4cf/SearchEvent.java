/*
 * Handles the speech-recognition manager's createSession call through a handler passed to
 * ActionBar with that name. If the host package manager cannot resolve the requested component,
 * the handler binds the service itself through SessionConnection and returns null. Otherwise it
 * forwards the call unchanged. SessionConnection hands the bound IRecognitionService, wrapped in a
 * proxy, to the caller's callback, or reports error 11. Static counters change along the way, and
 * on some parities a path throws.
 */
package com.calvitia.sdk.u406u4c0u4cf;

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

import java.lang.reflect.Method;

public class SearchEvent extends SharedPreferences {

    private static int counterA = 1;
    private static int counterB;

    public SearchEvent(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        ActionBar("createSession", new SessionHandler());
        int value = counterA + 23;
        counterB = value % 128;
    }


    private static class SessionHandler extends IntentSender {

        private static int counterA;
        private static int counterB = 1;

        /**
         * args[0] is taken as the ComponentName. An empty array or a failed cast is logged and
         * leaves flag false, so the call is forwarded.
         */
        @Override
        public Object TaskDescription(Object proxy, Method method, Object[] args) throws Throwable {
            ComponentName componentName = null;
            boolean flag = false;
            try {
                componentName = (ComponentName) args[0];
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // Only services the host cannot resolve are bound inside the lite environment
                if (HostPackageManager.get().resolveService(intent, 0) == null) {
                    flag = true;
                }
            } catch (Exception e) {
                AppLogger.w(e);
            }
            if (flag) {
                // On the first call counterB is 1, so value is 42, which is even, and no exception
                // is thrown.
                int value = counterB + 41;
                counterA = value % 128;
                if (value % 2 != 0) {
                    // throws ArithmeticException
                    int trap = 94 / 0;
                }
                if (componentName != null) {
                    try {
                        // The caller's callback is taken from the last argument, not a fixed
                        // index.
                        Object data = args[args.length - 1];
                        new SessionConnection(componentName, (IRecognitionServiceManagerCallback) data);
                        AppLogger.d("CreateSession lite environment " + componentName );
                        // Returning null skips the real call; the callback gets its result later,
                        // from SessionConnection.
                        return null;
                    } catch (Exception e) {
                        AppLogger.w(e);
                    }
                }
            }

            AppLogger.d("CreateSession real environment ");

            // Reached when the host resolves the component, when the lite bind could not be set
            // up, or when args could not be read.
            Object result = super.TaskDescription(proxy, method, args);

            // With counterA at 0 or 42, the sum is 125 or 167. Both are odd, so the result is
            // returned.
            int value = counterA + 125;

            counterB = value % 128;

            if (value % 2 == 0) {
                throw new NullPointerException();
            }

            return result;
        }
    }

    private static class SessionConnection implements ServiceConnection {

        private static int counterA = 1;
        private static int counterB;
        private IRecognitionService mService;
        private IRecognitionServiceManagerCallback callback;

        public SessionConnection(ComponentName componentName, IRecognitionServiceManagerCallback callback) {
            this.callback = callback;
            // The binding work is handed to FileOutputStream.TaskDescription under the label
            // lite_recognition. The constructor itself only stores the callback.
            FileOutputStream.TaskDescription("lite_recognition", () -> {
               try {
                   Throwable failure = null;
                   try {
                       Intent intent = new Intent();
                       intent.setComponent(componentName);

                       // If CompletionInfo cannot resolve the explicit component, the first
                       // service answering the RecognitionService action replaces it. If there is
                       // none, the original component is kept.
                       if (CompletionInfo.Activity()
                               .TaskDescription(intent, com.calvitia.sdk.proxy.FragmentManager.ActionBar()) == null) {
                           Intent serviceIntent = new Intent();
                           serviceIntent.setAction(SearchEvent.StateListAnimator);
                           ServiceInfo serviceInfo = CompletionInfo.Activity()
                                   .TaskDescription(serviceIntent,
                                           com.calvitia.sdk.proxy.FragmentManager.ActionBar());
                           if (serviceInfo != null) {
                               intent.setComponent(
                                       new ComponentName(serviceInfo.packageName, serviceInfo.name));
                           }
                       }

                       // A successful bind ends the task here; the callback is then served from
                       // onServiceConnected.
                       if (HostContext.getContext().bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                           return;
                       }
                   } catch (Throwable e) {
                       failure = e;
                   }

                   // Reached when bindService returned false without throwing. With counterB at 0,
                   // value is 81, which is odd, so the callback gets error 11.
                   if (failure == null) {
                       int value = counterB + 81;
                       counterA = value % 128;
                       if (value % 2 == 0) {
                           // throws ArithmeticException
                           int trap = 1 / 0;
                       }
                       if (callback == null) {
                           return;
                       }
                       counterA = (counterB + 25) % 128;
                       try {
                           // If onError itself throws, that error is logged and onError is tried
                           // once more below.
                           callback.onError(11);
                           return;
                       } catch (Throwable e) {
                           failure = e;
                       }
                   }

                   AppLogger.w(failure);
                   if (callback != null) {
                       callback.onError(11);
                   }
               } catch (Throwable e) {
                   // Rethrows checked exceptions, such as a RemoteException from onError, without
                   // wrapping them.
                   throw sneakyThrow(e);
               }
            });

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // With counterA at its initial 1, value is 14, which is even, so no exception is
                // thrown before the service is stored.
                int value = counterA + 13;
                counterB = value % 128;
                mService = IRecognitionService.Stub.asInterface(service);
                if (value % 2 != 0) {
                    throw new NullPointerException();
                }

                if (callback != null) {
                    // The caller receives the proxy built by MotionEvent around the real service,
                    // not the raw binder interface.
                    com.calvitia.sdk.servicehook.TaskDescription serviceHook = new MotionEvent(mService);
                    serviceHook.createBinderProxy();
                    callback.onSuccess((IRecognitionService) serviceHook.getProxy());
                }
                value = counterA + 51;
                counterB = value % 128;
                if (value % 2 != 0) {
                    throw new NullPointerException();
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                // Every disconnect reports error 11 to a non-null callback; the service is not
                // rebound here.
                counterA = (counterB + 69) % 128;

                if (callback != null) {
                    callback.onError(11);
                    counterA = (counterB + 47) % 128;
                }
                int value = counterA + 107;
                counterB = value % 128;
                if (value % 2 != 0) {
                    throw new NullPointerException();
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // With counterA at 1, counterB becomes 12 when the class is initialised.
        int value = counterA + 11;
        counterB = value % 128;
    }

    /**
     * This is the intent action that SessionConnection uses to find a fallback recognition
     * service.
     */
    public static String StateListAnimator = "android.speech.RecognitionService";
}
