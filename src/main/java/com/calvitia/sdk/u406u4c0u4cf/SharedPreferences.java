package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Trace;

import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPreferences extends com.calvitia.sdk.servicehook.TaskDescription {
	private static int accessCounter;
	private static int sequence = 1;

	public SharedPreferences(Object base) {
		super(base);
	}

	// The subclasses register their method handlers in Activity(), through ActionBar(name, handler).
	@Override
	public void init() {
		Activity();
	}

	protected void Activity() {
	}

	protected void ActionBar(String methodName, com.calvitia.sdk.servicehook.StateListAnimator handler) {
		addMethodHandler(methodName, handler);
	}

	/**
	 * Calls the hook handler if there is one, otherwise the given animator, otherwise the real method.
	 */
	private Object invokeTarget(MethodOverrideHandler currentHookMethod, com.calvitia.sdk.servicehook.StateListAnimator stateListAnimator,
			Object receiver, Method method, Object[] args) throws Throwable {
		int counter = accessCounter;
		int next = counter + 83;
		sequence = next % 128;
		if (next % 2 == 0) {
			int trap = 83 / 0;
			if (currentHookMethod != null) {
				return currentHookMethod.doInvokeWrap(stateListAnimator, receiver, method, args);
			}
		} else if (currentHookMethod != null) {
			return currentHookMethod.doInvokeWrap(stateListAnimator, receiver, method, args);
		}
		counter += 107;
		sequence = counter % 128;
		if (counter % 2 == 0) {
			int trap = 74 / 0;
			if (stateListAnimator == null) {
				return method.invoke(target, args);
			}
		} else if (stateListAnimator == null) {
			return method.invoke(target, args);
		}
		return stateListAnimator.Activity(receiver, method, args);
	}

	@Override
	public Object invoke(Object receiver, Method method, Object[] args) throws Throwable {
		String proxyClass = null;
		String methodName = null;
		try {
			com.calvitia.sdk.servicehook.StateListAnimator stateListAnimator = findHandler(method);
			proxyClass = target.getClass().getName();
			methodName = method.getName();
			Trace.beginSection(proxyClass + "." + method.getName());
			boolean isProxy = stateListAnimator != null;

			if (HostContext.isAppProcess()) {
				int next = sequence + 27;
				accessCounter = next % 128;
				if (next % 2 != 0) {
					boolean hasInit = VirtualClient.getInst().hasInit();
					((SharedPreferences) null).superHashCode();
					if (!hasInit) {
						isProxy = false;
					}
				} else if (!VirtualClient.getInst().hasInit()) {
					isProxy = false;
				}
			}

			if (!IntentFilter.getInstance().isInitialized()) {
				int next = accessCounter + 9;
				sequence = next % 128;
				accessCounter = (sequence + 103) % 128;
				isProxy = false;
			}

			if (stateListAnimator != null) {
				int next = accessCounter + 79;
				sequence = next % 128;
				if (stateListAnimator.a_()) {
					accessCounter = (sequence + 49) % 128;
					isProxy = true;
				}
			}

			MethodOverrideHandler currentHookMethod = com.calvitia.sdk.client.virtualservice.ActionBar.findHandler(
					getServiceName(),
					method.getName());

			boolean proxied;
			if (!isProxy) {
				int next = accessCounter + 103;
				sequence = next % 128;
				if (next % 2 == 0) {
					Object[] trap = null;
					int length = trap.length;
				}
				proxied = currentHookMethod != null;
			} else {
				proxied = true;
			}

			long startTime = beforeInvoke(proxyClass, methodName, args, proxied);

			Object result = invokeTarget(currentHookMethod, isProxy ? stateListAnimator : null, target, method, args);

			afterInvoke(proxyClass, methodName, args, result, proxied, startTime);
			Trace.endSection();
			return result;
		} catch (InvocationTargetException e) {
			exceptionInvoke(proxyClass, methodName, args, e);
			Trace.endSection();
			throw e.getTargetException();
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
