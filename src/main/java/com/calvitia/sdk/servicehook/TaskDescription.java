/*
 * Base for intercepting one service. getProxy builds a dynamic proxy over every interface the
 * target implements, with this object as its InvocationHandler. createBinderProxy pairs the
 * target's binder with that proxy in a BinderProxy. Because the class is abstract and leaves
 * invoke to subclasses, they use findHandler to pick a handler by method name from methodHandlers,
 * or else the single optional fallbackHandler. beforeInvoke, afterInvoke and exceptionInvoke give
 * optional debug logging with timing. The call order is the constructor, then createBinderProxy,
 * which also registers the asBinder handler.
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

public abstract class TaskDescription implements InvocationHandler {
    /**
     * Static, so one switch controls logging for every instance.
     */
    public static boolean debugLog = false;
    /**
     * Keyed by simple method name, so all overloads of a name share one handler.
     */
    public Map<String, StateListAnimator> methodHandlers = new HashMap<>();
    protected Object proxy;
    protected Object target;
    protected IBinder binderProxy;
    private String serviceName;
	private StateListAnimator fallbackHandler;

    /**
     * init runs before setTarget and before subclass field initializers, so a subclass init sees
     * target as null.
     */
    private TaskDescription() { init(); }
    
	public TaskDescription(Object target) {
		this();
		setTarget(target);
	}
	
    public void setServiceName(String serviceName) {
    	// A null or empty name is ignored and the previous name kept.
    	if(!TextUtils.isEmpty(serviceName))
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void init() {
    	// 构造时调用，供子类覆盖
	}

    /**
     * A null handler is ignored; a second non-null handler throws.
     */
    public void setFallbackHandler(StateListAnimator handler) {
        if (handler == null) return;
        if (fallbackHandler != null) {
            AppLogger.e("call twice");
            throw new IllegalArgumentException("call twice");
        }
        fallbackHandler = handler;
    }

    /**
     * The first registration for a name wins; later ones are logged and dropped.
     */
    public void addMethodHandler(String method, StateListAnimator handler) {
        if (methodHandlers.containsKey(method)) {
            AppLogger.w("method already exist: " + method);
            return;
        }
        methodHandlers.put(method, handler);
    }

    /**
     * target must implement IInterface, since it is cast for asBinder; the real binder becomes the
     * delegate and getProxy builds the proxy here if needed.
     */
    public void createBinderProxy() {
		if (target == null) {
			throw new IllegalArgumentException("binder not set");
		}
		binderProxy = new BinderProxy(((IInterface) target).asBinder(), (IInterface) getProxy());
		// put overwrites unlike addMethodHandler, so asBinder on the proxy is answered by
		// BinderHandler even if a subclass registered its own.
		methodHandlers.put("asBinder", new BinderHandler());
    }

    public void setInterface(IInterface iInterface) {
        // proxy is built only once, so an existing proxy is reused after the target changes.
        target = iInterface;
        createBinderProxy();
    }

	public void setTarget(Object target) {
        this.target = target;
        if (target == null) {
            throw new IllegalArgumentException("object not set");
        }
        // Proxy.newProxyInstance needs at least one interface, hence the check.
        Class<?>[] interfaces = RefHelper.getAllInterface(target.getClass());
        if (interfaces == null || interfaces.length == 0) {
            throw new IllegalArgumentException("object not implement any interface");
        }
    }

    public IBinder getBinder() {
        return binderProxy;
    }

    public Object getProxy() {
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(
                    target.getClass().getClassLoader(),
                    RefHelper.getAllInterface(target.getClass()),
                    this
            );
        }
        return proxy;
    }

    protected StateListAnimator findHandler(Method method) {
        // A named handler takes precedence; otherwise the fallback is used, or null when neither
        // is set.
        StateListAnimator handler = methodHandlers.get(method.getName());
        if (handler != null) {
            return handler;
        }
        if (fallbackHandler != null) {
            return fallbackHandler;
        }
		return null;
    }

    /**
     * Arrays are printed element by element and a ParceledListSlice is printed as its inner list,
     * fetched by reflection.
     */
    private String describeResult(Object result) {
        return result == null ? null : result instanceof Object[] 
        			? Arrays.toString((Object[]) result) : result instanceof ParceledListSlice
        				? Ref_ParceledListSlice.getList.invoke(result).toString() : result.toString();
    }

	/**
	 * Calls from these classes and methods are left out of the debug log.
	 */
	static final List<String> IGNORED_CLASSES = Arrays.asList("libcore.io.BlockGuardOs");
	static final List<String> IGNORED_METHODS = Arrays.asList("getuid", "getpid", "refContentProvider",
			"serviceDoneExecuting", "startService", "checkPermissionWithToken", "asBinder");
	
	protected long beforeInvoke(String className, String methodName, Object[] args, boolean isActive) {
		// The start time is taken even when logging is off, so afterInvoke can always be passed a
		// value.
		long start = SystemClock.uptimeMillis();
		try {
			if (debugLog && !IGNORED_CLASSES.contains(className) && !IGNORED_METHODS.contains(methodName)) {
				AppLogger.d(className + '.' + methodName + '(' + Arrays.toString(args) + ") | beforeInvokeMethod isActive = " + isActive);
			}
		} catch (Throwable e) {
			AppLogger.w(className + '.' + methodName + " -> beforeInvokeMethod -> " + e.getMessage());
		}
		return start;
	}
	
	protected void afterInvoke(String className, String methodName, Object[] args, Object result, boolean isActive, long start) {
		try {
			if (debugLog && !IGNORED_CLASSES.contains(className) && !IGNORED_METHODS.contains(methodName)) {
				// Marked slow only on the main thread above 20 ms, e.g. cost 35 on "main" adds "
				// [slow]" but 35 on a binder thread does not.
				long cost = SystemClock.uptimeMillis() - start;
				String thread = Thread.currentThread().getName();
				AppLogger.d(className + '.' + methodName + '(' + Arrays.toString(args) + ") = " + describeResult(result) +
						" | afterInvokeMethod isActive = " + isActive + " | cost = " + cost + "ms" +
						(("main".equals(thread) && cost > 20) ? " [slow]" : "") + " | thread = " + thread);
			}
		} catch (Throwable e) {
			AppLogger.w(className + '.' + methodName + " -> afterInvokeMethod -> " + e.getMessage());
		}
	}
	
	protected void exceptionInvoke(String className, String methodName, Object[] args, Exception e) {
		try {
			if (debugLog && !IGNORED_CLASSES.contains(className) && !IGNORED_METHODS.contains(methodName)) {
				AppLogger.w(className + '.' + methodName + '(' + Arrays.toString(args) + ") | exceptionInvokeMethod = " + Log.getStackTraceString(e));
			}
		} catch (Throwable err) {
			AppLogger.w(className + '.' + methodName + " -> exceptionInvokeMethod -> " + err.getMessage());
		}
	}

	class BinderHandler extends StateListAnimator {

		@Override
		public boolean ActionBar(Object proxy, Method method, Object[] args, ActionBar result) {
			// Hands the wrapper binder to result and reports the call as handled; before
			// createBinderProxy it reports false.
			if (binderProxy != null) {
				result.Activity(binderProxy);
				return true;
			} else {
				return false;
			}
		}
	}
}
