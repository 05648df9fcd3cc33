package com.calvitia.sdk.servicehook;

import com.calvitia.sdk.proxy.UserIdHelper;

import java.lang.reflect.Method;

public class MethodHook {

    public boolean isEnabled() {
        return false;
    }


    /**
     * 执行方法之前执行
     *
     * @return 为 true 且 result 已设置时不执行原方法，直接返回 result 的值
     */
    public boolean onBefore(Object who, Method method, Object[] args, ServiceResult result) {
        // By default this goes to onInvoke and on to the deprecated overload, which returns
        // false, so the original method runs.
        return onInvoke(who, method, args, result::setValue);
    }

    /**
     * The step before the call under the name the method handlers use: true together with a
     * result set on the callback skips the original method.
     */
    public boolean onInvoke(Object who, Method method, Object[] args, InvokeCallback callback) {
        return onBefore(who, method, args);
    }

    /**
     * 执行原有方法
     */
    public Object invokeOriginal(Object who, Method method, Object[] args) throws Throwable {
        return call(who, method, args);
    }

    /**
     * The original method, under the name the method handlers use.
     */
    public Object call(Object who, Method method, Object[] args) throws Throwable {
        return method.invoke(who, args);
    }

    /**
     * The original method is skipped only when onBefore returns true and also sets result. onAfter
     * runs only on the path that calls the original, never after a short-circuit.
     */
    public final Object invoke(Object who, Method method, Object[] args) throws Throwable {
        ServiceResult result = new ServiceResult();
        boolean begin = onBefore(who, method, args, result);
        Object resultValue = null;
        if (begin && result.isSet) {
            resultValue = result.getValue();
        } else {
            Object response = invokeOriginal(who, method, args);
            resultValue = onAfter(who, method, args, response);
        }
        return resultValue;
    }

    /**
     * 执行方法之前执行
     */
    @Deprecated
    public boolean onBefore(Object who, Method method, Object[] args) {
        return beforeCall(who, method, args);
    }

    /**
     * The short step before the call under the name the method handlers use; it cannot supply a
     * result.
     */
    public boolean beforeCall(Object who, Method method, Object... args) {
        return false;
    }


    /**
     * 执行方法之后执行，返回值作为方法结果
     */
    public Object onAfter(Object who, Method method, Object[] args, Object method_result) throws Throwable {
        return method_result;
    }


    /**
     * 获取最后一个等于 0 的参数将它替换为 userid
     */
    public static void replaceLastZeroArg(Object[] args) {
        final int userId = UserIdHelper.getUserId();
        if (userId == 0) {
            return;
        }
        for (int i = args.length - 1; i >= 0; --i) {
            if ((args[i] instanceof Integer)
                    && args[i] == Integer.valueOf(0)) {
                args[i] = userId;
                break;
            }
        }
    }

    /**
     * 获取最开始等于 0 的参数将它替换为 userid
     */
    public static void replaceFirstZeroArg(Object[] args) {
        final int userId = UserIdHelper.getUserId();
        if (userId == 0) {
            return;
        }
        for (int i = 0; i < args.length; ++i) {
            if ((args[i] instanceof Integer)
                    && args[i] == Integer.valueOf(0)) {
                args[i] = userId;
                break;
            }
        }
    }
}
