/*
 * Wraps a target object in a java.lang.reflect.Proxy over every interface its class implements,
 * with this handler receiving the calls, and picks a StateListAnimator per call by method name,
 * falling back to a single default. For binder services, createBinderProxy wraps the target's
 * binder together with the proxy and registers an asBinder handler that returns the wrapped
 * binder. beforeInvoke, afterInvoke and exceptionInvoke log a call's arguments, result, duration
 * and thread when logEnabled is set, skipping the listed classes and methods. A subclass sets up
 * handlers in init(), which runs before setTarget.
 */
package com.calvitia.sdk.servicehook;

import android.content.pm.ParceledListSlice;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invocation handler for a proxied interface that routes calls to registered method handlers.
 */
public abstract class MethodProxyHandler implements InvocationHandler {

    /**
     * Global switch checked by all three logging hooks; while false they only record and return
     * the start time.
     */
    public static boolean logEnabled = false;

    /**
     * Calls whose class or method name is in either list are never logged, even with logEnabled
     * set.
     */
    static final List<String> ignoredClasses = Arrays.asList("libcore.io.BlockGuardOs");
    static final List<String> ignoredMethods = Arrays.asList(
            "getuid", "getpid", "refContentProvider", "serviceDoneExecuting", "startService", "checkPermissionWithToken", "asBinder"
    );

    protected IBinder binder;

    /**
     * init() runs from the constructor before setTarget, so the target is still null and subclass
     * field initializers have not yet run; methodHandlers already exists, so init may register
     * handlers.
     */
    private MethodProxyHandler() {
        init();
    }

    public MethodProxyHandler(Object object) {
        this();
        setTarget(object);
    }

    private String name;

    /**
     * Null or empty names are ignored, so an earlier name is kept.
     */
    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
    }

    public String getName() {
        return name;
    }

    protected Object proxy;
    protected Object target;

    /**
     * Keyed by bare method name, so overloads of one name share a handler.
     */
    public Map<String, StateListAnimator> methodHandlers = new HashMap<>();
    private StateListAnimator defaultHandler;

    /**
     * A null argument is ignored; a second non-null handler throws, so the default can be set only
     * once.
     */
    public void setDefaultHandler(StateListAnimator defaultHandler) {
        if (defaultHandler == null) {
            return;
        }
        if (this.defaultHandler != null) {
            AppLogger.e("call twice");
            throw new IllegalArgumentException("call twice");
        }
        this.defaultHandler = defaultHandler;
    }

    /**
     * The first handler registered for a name wins; later ones are logged and dropped.
     */
    public void addMethodHandler(String methodName, StateListAnimator stateMachine) {
        if (methodHandlers.containsKey(methodName)) {
            AppLogger.w("method already exist: " + methodName);
            return;
        }
        methodHandlers.put(methodName, stateMachine);
    }

    /**
     * The target must be an IInterface or the casts throw ClassCastException; this also forces the
     * proxy to be created.
     */
    public void createBinderProxy() {
        if (target == null) {
            throw new IllegalArgumentException("binder not set");
        }
        binder = new BinderProxy(((IInterface) target).asBinder(), (IInterface) getProxy());
        // Uses put rather than addMethodHandler, so this replaces any handler already registered
        // for asBinder.
        methodHandlers.put("asBinder", new BinderHandler());
    }

    public void setInterface(IInterface binder) {
        // Sets the target without setTarget's interface check.
        target = binder;
        createBinderProxy();
    }

    public void setTarget(Object object) {
        // The field is assigned before the null check, so a null argument leaves target null and
        // then throws.
        this.target = object;
        if (object == null) {
            throw new IllegalArgumentException("object not set");
        }
        Class[] interfaces = RefHelper.getAllInterface(object.getClass());
        if (interfaces == null || interfaces.length == 0) {
            throw new IllegalArgumentException("object not implement any interface");
        }
    }

    public IBinder getBinder() {
        return binder;
    }

    public Object getProxy() {
        // Created once and cached; later target changes do not rebuild it, and a null target
        // throws here.
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(target.getClass().getClassLoader(), RefHelper.getAllInterface(target.getClass()), this);
        }
        return proxy;
    }

    /**
     * Exact method-name match first, then the default; null when neither is set.
     */
    protected StateListAnimator findHandler(Method method) {
        StateListAnimator stateMachine = methodHandlers.get(method.getName());
        if (stateMachine != null) {
            return stateMachine;
        }
        if (defaultHandler != null) {
            return defaultHandler;
        }
        return null;
    }

    class BinderHandler extends StateListAnimator {
        @Override
        public boolean ActionBar(Object proxy, Method method, Object[] args, ActionBar response) {
            if (binder != null) {
                response.Activity(binder);
                return true;
            }
            return false;
        }
    }

    /**
     * Renders arrays element by element and a ParceledListSlice through its reflectively read
     * list, so logs show contents instead of an identity string.
     */
    private String describeResult(Object result) {
        if (result == null) {
            return null;
        } else if (result instanceof Object[]) {
            return Arrays.toString((Object[]) result);
        } else if (result instanceof ParceledListSlice) {
            return Ref_ParceledListSlice.getList.invoke(result).toString();
        } else {
            return result.toString();
        }
    }

    protected long beforeInvoke(String className, String methodName, Object[] args, boolean isActive) {
        // The start time is returned even when logging is off or fails, so afterInvoke can always
        // compute a cost.
        long startTime = SystemClock.uptimeMillis();
        try {
            if (logEnabled) {
                if (!ignoredClasses.contains(className) && !ignoredMethods.contains(methodName)) {
                    AppLogger.d(className + "." + methodName + "(" + Arrays.toString(args) + ") | beforeInvokeMethod isActive = " + isActive);
                }
            }
        } catch (Throwable t) {
            AppLogger.w(className + "." + methodName + " -> beforeInvokeMethod -> " + t.getMessage());
        }
        return startTime;
    }

    protected void afterInvoke(String className, String methodName, Object[] args, Object result, boolean isActive, long startTime) {
        try {
            if (logEnabled) {
                if (!ignoredClasses.contains(className) && !ignoredMethods.contains(methodName)) {
                    long cost = SystemClock.uptimeMillis() - startTime;
                    String threadName = Thread.currentThread().getName();
                    // Only main-thread calls are flagged: 35 ms on "main" gives " [slow]", while
                    // 35 ms on a worker thread or 20 ms on "main" gives nothing.
                    String isSlow = "main".equals(threadName) && cost > 20 ? " [slow]" : "";
                    AppLogger.d(className + "." + methodName + "(" + Arrays.toString(args) + ") = " + describeResult(result) + " | afterInvokeMethod isActive = " + isActive + " | cost = " + cost + "ms" + isSlow + " | thread = " + threadName);
                }
            }
        } catch (Throwable t) {
            AppLogger.w(className + "." + methodName + " -> afterInvokeMethod -> " + t.getMessage());
        }
    }

    /**
     * Any failure while building the message is caught and logged, so logging never throws into
     * the proxied call.
     */
    protected void exceptionInvoke(String className, String methodName, Object[] args, Exception e) {
        try {
            if (logEnabled) {
                if (!ignoredClasses.contains(className) && !ignoredMethods.contains(methodName)) {
                    AppLogger.w(className + "." + methodName + "(" + Arrays.toString(args) + ") | exceptionInvokeMethod = " + Log.getStackTraceString(e));
                }
            }
        } catch (Throwable t) {
            AppLogger.w(className + "." + methodName + " -> exceptionInvokeMethod -> " + t.getMessage());
        }
    }

    /**
     * init on constructor
     */
    public void init() {
    }

}
