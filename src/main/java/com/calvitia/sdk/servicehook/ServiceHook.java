/*
 * Replaces named system services with stubs and keeps the static sHooks map as the shared record
 * of them. hookService first skips a service that is already hooked, then calls registerHook,
 * which looks up the real binder, has a factory build the stub, creates its binder proxy, and
 * writes that binder into ServiceManager's sCache before storing the stub. replaceServiceField
 * must run after registration because it reads the stub's proxy back from sHooks. It then writes
 * that proxy into the service field of the object returned by getSystemService. getService and
 * getBinder read the stored stubs.
 */
package com.calvitia.sdk.servicehook;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.StaticMethodDef;
import com.calvitia.sdk.reflect.android.os.Ref_ServiceManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ServiceHook {

    /**
     * Keyed by service name; a later registration for the same name overwrites the earlier stub.
     */
    public static final Map<String, TaskDescription> sHooks = new HashMap<>();

    /**
     * 系统服务管理器中保存服务接口的字段名
     */
    private static final String[] sServiceFieldNames = new String[]{
            "sService",
            "mService"
    };


    /**
     * Returns null when no stub is registered; otherwise the stub's proxy, cast to IInterface.
     */
    public static IInterface getService(String serviceName) {
        IInterface result = null;
        if (contains(serviceName)) {
            result = (IInterface) sHooks.get(serviceName).getProxy();
        }
        return result;
    }

    public static IBinder getBinder(String serviceName) {
        IBinder binder = null;
        if (contains(serviceName)) {
            binder = sHooks.get(serviceName).getBinder();
        }
        return binder;
    }

    private static boolean contains(String serviceName) {
        return sHooks.containsKey(serviceName);
    }

    /**
     * Hooked means the binder now in sCache is the same object as the stub's binder, so a cache
     * entry replaced since registration makes hooking run again.
     */
    private static boolean isHooked(String name) {
        boolean result = false;
        if (sHooks.containsKey(name)) {
            if (Ref_ServiceManager.sCache.get().get(name) == sHooks.get(name).getBinder()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * asInterface turns the looked-up binder into the service the stub wraps. checkExist is true,
     * so a missing service registers nothing. Exceptions are only logged.
     */
    public static void hookService(String serviceName, Class<? extends TaskDescription> clazz, StaticMethodDef<IInterface> asInterface) {
        try {
            if (isHooked(serviceName)) {
                return;
            }
            if (asInterface == null) {
                AppLogger.w("hook service [" + serviceName + "], interface is null, skip hook service");
                return;
            }
            registerHook(serviceName, binder -> {
                IInterface service = asInterface.invoke(binder);
                return (TaskDescription) RefHelper.newInstance(clazz, service);
            }, true);
            replaceServiceField(serviceName);
        } catch (Exception e) {
            AppLogger.e("hook service [" + serviceName + "] failed, class = " + clazz + ", " + e.getMessage());
        }
    }

    /**
     * The given service is wrapped and the looked-up binder is ignored; with checkExist false a
     * stub is registered even when the service manager returns no binder.
     */
    public static void hookService(String serviceName, Class<? extends TaskDescription> clazz, IInterface service) {
        try {
            if (isHooked(serviceName)) {
                return;
            }
            if (service == null) {
                AppLogger.w("service is null, skip hook service: " + serviceName);
                return;
            }
            registerHook(serviceName, binder -> {
                return (TaskDescription) RefHelper.newInstance(clazz, service);
            }, false);
            replaceServiceField(serviceName);
        } catch (Exception e) {
            AppLogger.e("hook service failed: " + serviceName + " class = " + clazz + ", " + e.getMessage());
        }
    }

    private static void replaceServiceField(String serviceName) {
        try {
            Object manager = null;
            try {
                manager = HostContext.getContext().getSystemService(serviceName);
            } catch (Exception e) {
            }
            // Without a manager or a registered stub there is nothing to replace.
            if (manager != null && contains(serviceName)) {
                Object interfaceServer = sHooks.get(serviceName).getProxy();
                for (String sServiceFieldName : sServiceFieldNames) {
                    if (RefHelper.hasField(manager.getClass(), sServiceFieldName)) {
                        Field field = RefHelper.getField(manager.getClass(), sServiceFieldName);
                        // Same-named fields that are not IInterface types are left alone.
                        if (IInterface.class.isAssignableFrom(field.getType())) {
                            Object o = field.get(manager);
                            // The identity check skips writing a field that already holds the
                            // proxy.
                            if (interfaceServer != o) {
                                field.set(manager, interfaceServer);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The stub's binder is read only after createBinderProxy has run, and sHooks is written last.
     * A failing checkService leaves the binder null.
     */
    public static void registerHook(String serviceName, HookStubFactory factory, boolean checkExist) {
        IBinder binder = null;
        try {
            binder = Ref_ServiceManager.checkService.invoke(serviceName);
        } catch (Throwable ignore) {

        }

        // With checkExist, a null binder or one already a BinderProxy ends registration with
        // nothing stored; without it the factory receives whatever was found, null included.
        if ((binder == null || binder instanceof BinderProxy) && checkExist) {
            return;
        }

        TaskDescription stub = factory.makeHookStub(binder);
        stub.createBinderProxy();
        stub.setServiceName(serviceName);
        cacheBinder(serviceName, stub.getBinder());
        sHooks.put(serviceName, stub);
    }

    /**
     * Errors are only printed, so the stub still goes into sHooks even when caching fails.
     */
    private static void cacheBinder(String serviceName, IBinder binder) {
        try {
            Ref_ServiceManager.sCache.get().put(serviceName, binder);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
