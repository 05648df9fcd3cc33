/*
 * Replaces system service binders in the process with wrapped ones. installHook builds a
 * TaskDescription around the real service, wraps it in a BinderProxy, writes that binder into
 * ServiceManager's cache under the service name, and records the TaskDescription in hooks.
 * injectIntoSystemService then writes the proxy interface into the sService or mService field of
 * the object that Context.getSystemService returns. hooks is a static HashMap shared by all
 * callers without locking; getInterface and getBinder read it and return null for names never
 * installed.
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

/**
 * 系统服务的Hook管理器
 */
public class ServiceHookManager {
	
    /**
     * Keyed by service name; installing the same name again replaces the entry.
     */
    public final static Map<String, TaskDescription> hooks = new HashMap<>();

    /**
     * Both names are checked, so an object that has both fields gets both set.
     */
    private static final String[] SERVICE_FIELD_NAMES = {"sService", "mService"};

    /**
     * 根据服务名称获取已Hook的服务接口代理
     */
	public static IInterface getInterface(String name) {
		if (isHooked(name)) {
			return (IInterface) hooks.get(name).getProxy();
		} else {
			return null;
		}
	}

	/**
	 * 根据服务名称获取已Hook的IBinder代理
	 */
	public static IBinder getBinder(String name) {
		if (isHooked(name)) {
			return hooks.get(name).getBinder();
		} else {
			return null;
		}
	}

	/**
	 * Checks only the map, not whether ServiceManager's cache still holds the wrapper.
	 */
	private static boolean isHooked(String name) {
		return hooks.containsKey(name);
	}
	
    /**
     * True only when the cache holds the same binder object recorded for the name; if something
     * overwrote the cache entry, hookService installs again.
     */
    private static boolean isHookInstalled(String name) {
		if (hooks.containsKey(name)) {
			IBinder oriBinder = Ref_ServiceManager.sCache.get().get(name);
			return oriBinder == hooks.get(name).getBinder();
		}
		return false;
    }

	/**
	 * hook指定的系统服务
	 * 
	 * @param name 服务名称
	 * @param taskDescMethod  TaskDescription的实现子类
	 * @param interfaceGetter 将IBinder转换为服务接口的方法
	 */
    public static void hookService(final String name, final Class<? extends TaskDescription> taskDescMethod, final StaticMethodDef<IInterface> interfaceGetter) {
		try {
			if (isHookInstalled(name)) return; // already
			if (interfaceGetter == null) {
				AppLogger.w("hook service [" + name + "], interface is null, skip hook service");
				return;
			}

			// The factory gets the original binder, converts it with interfaceGetter, and builds
			// the TaskDescription subclass by reflection with that interface as the constructor
			// argument. Passing true makes installHook stop when no unwrapped original binder
			// exists.
			installHook(name, binderProxy -> {
				Object service = interfaceGetter.invoke(binderProxy);
				return (TaskDescription) RefHelper.newInstance(taskDescMethod, service);
			}, true);

			injectIntoSystemService(name);
		} catch (Exception e) {
			AppLogger.e("hook service [" + name + "] failed, class = " + taskDescMethod +", " + e.getMessage());
		}
    }

    public static void hookService(final String name, final Class<? extends TaskDescription> taskDescMethod, IInterface service) {
		try {
			if (isHookInstalled(name)) return; // already
			if (service == null) {
				AppLogger.w("service is null, skip hook service: " + name);
				return;
			}
			// false lets the install go ahead even when checkService finds nothing or a
			// BinderProxy, because this factory ignores the binder and wraps the given service.
			installHook(name, binderProxy -> (TaskDescription) RefHelper.newInstance(taskDescMethod, (Object) service), false);
			injectIntoSystemService(name);
		} catch (Exception e) {
			AppLogger.e("hook service failed: " + name + " class = " + taskDescMethod + ", " + e.getMessage());
		}
    }

    /**
     * 将Hook对象 注入到 SystemService 里面
     */
	private static void injectIntoSystemService(String name) {
		try {
			Object service = null;
            try {
                service = HostContext.getContext().getSystemService(name);
            } catch (Exception ignored) { }
            // Services that getSystemService cannot produce are skipped silently.
            if (service == null) {
                return;
            }
            if (!isHooked(name)) {
                return;
            }
            final Object hook = hooks.get(name).getProxy();
            for (String fieldName : SERVICE_FIELD_NAMES) {
                if (RefHelper.hasField(service.getClass(), fieldName)) { // 服务对象里面是否有 fieldName(sService 或 mService)
                    Field sService_field = RefHelper.getField(service.getClass(), fieldName);
                    // 字段类型是IInterface且尚未替换为Hook对象
                    if (IInterface.class.isAssignableFrom(sService_field.getType()) && hook != sService_field.get(service)) {
                        sService_field.set(service, hook); // 将Hook对象注入到 SystemService 里面
                    }
                }
            }
		} catch (Throwable e) {
			e.printStackTrace();
        }
    }

	/**
	 * 开始Hook对象，从IBinder代理转为接口方式对应指定的服务名称
	 * 
	 * @param name 服务名称
	 * @param stubFactory 打算用来接管IBinder的代理类方法
	 * @param checkBinderProxy 是否要求系统中存在未被代理的原始IBinder
	 */
	public static void installHook(String name, Application stubFactory, boolean checkBinderProxy) {
		IBinder originIBinder = null;
		try {
			originIBinder = (IBinder) Ref_ServiceManager.checkService.invoke(name);
		} catch (Throwable ignored) { }

        // With checkBinderProxy set, a missing service or one already wrapped ends the call before
        // cache or hooks change, which prevents wrapping a wrapper.
        if ((originIBinder == null || originIBinder instanceof BinderProxy) && checkBinderProxy) {
            return;
        }
		// Order matters: createBinderProxy needs the target set by the subclass constructor, and
		// getBinder is null until createBinderProxy has run.
		TaskDescription hookstub = stubFactory.makeHookStub(originIBinder);
		hookstub.createBinderProxy();
		hookstub.setServiceName(name);
		cacheBinder(name, hookstub.getBinder());
		hooks.put(name, hookstub);
	}

	/**
	 * 将Binder写入ServiceManager的服务缓存
	 * 
	 * @param name 服务名称
	 * @param binder 缓存进去的IBinder值
	 */
	private static void cacheBinder(String name, IBinder binder) {
		try {
			// Later lookups by name through ServiceManager get the wrapper. A failure is only
			// printed, and installHook still records the hook, so isHookInstalled reports false
			// afterwards.
			Ref_ServiceManager.sCache.get().put(name, binder);
		} catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
