package com.calvitia.sdk.provider;

import android.content.AttributionSource;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Hook of a content provider's interface: a call made through it goes to the hook bound under the
 * method's name, any other straight to the provider. With the host identity, the caller's package
 * (and, from S on, its attribution) is the host's, as the host's providers know only the host.
 */
public class ProviderHook implements InvocationHandler {
    protected final Object target;
    private final boolean useHostIdentity;
    protected final Map<String, MethodHook> methodHooks = new HashMap<>();

    public ProviderHook(Object target, boolean useHostIdentity) {
        this.target = target;
        this.useHostIdentity = useHostIdentity;
        onBindMethods();
    }

    public void onBindMethods() {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (useHostIdentity) {
            useHostIdentity(args);
        }
        MethodHook hook = methodHooks.get(method.getName());
        try {
            return hook != null ? hook.call(target, method, args) : method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Puts the host in place of the calling package: the leading package argument before S, the
     * attribution source from S on.
     */
    public static void useHostIdentity(Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            if (AndroidVersionCompat.isS() && args[i] instanceof AttributionSource) {
                AttributionSource source = (AttributionSource) args[i];
                args[i] = new AttributionSource(HostContext.getUid(), HostContext.getPackageName(), source.getAttributionTag());
            }
        }
        if (!AndroidVersionCompat.isS() && args.length > 0 && args[0] instanceof String) {
            args[0] = HostContext.getPackageName();
        }
    }

    /**
     * A hook of one method; by default the call goes on to the provider.
     */
    public class MethodHook {
        public Object call(Object obj, Method method, Object[] args) throws Throwable {
            return method.invoke(obj, args);
        }
    }
}
