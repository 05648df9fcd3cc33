package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.calvitia.sdk.reflect.android.content.Ref_ContentProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * AppComponentFactory that hands each component's creation to the wrapped factory. Content
 * providers additionally get their transport replaced by a proxy.
 */
public class Configuration extends AppComponentFactory {
    private final AppComponentFactory delegate;

    /**
     * Static counters shared by all instances and threads. No synchronization guards them.
     */
    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * The delegate is stored as given. Every instantiate method dereferences it, so a null
     * delegate fails on first use.
     */
    public Configuration(AppComponentFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public ClassLoader instantiateClassLoader(ClassLoader cl, ApplicationInfo aInfo) {
        int i = stateA + 21;
        stateB = i % 128;
        int i1 = i % 2;
        ClassLoader classLoader = delegate.instantiateClassLoader(cl, aInfo);
        int i2 = stateA + 87;
        stateB = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return classLoader;
        }
        try {
            ((Configuration) null).superHashCode();
            return classLoader;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public Application instantiateApplication(ClassLoader cl, String className)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        int i = stateB + 109;
        stateA = i % 128;
        int i1 = i % 2;
        Application instantiateApplication = delegate.instantiateApplication(cl, className);
        int i2 = stateB + 67;
        stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 47 : 29) != 29) {
            try {
                ((Configuration) null).superHashCode();
                return instantiateApplication;
            } catch (Throwable th) {
                throw th;
            }
        }
        return instantiateApplication;
    }

    @Override
    public Activity instantiateActivity(ClassLoader cl, String className,
                                        Intent intent) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        Activity instantiateActivity;

        int i = stateA + 73;
        stateB = i % 128;
        if ((i % 2 != 0 ? 15 : 37) != 37) {
            instantiateActivity = delegate.instantiateActivity(cl, className, intent);
            try {
                ((Configuration) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            instantiateActivity = delegate.instantiateActivity(cl, className, intent);
        }
        int i2 = stateA + 75;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return instantiateActivity;
    }

    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader cl,
                                                 String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        int i = stateB + 5;
        stateA = i % 128;
        int i1 = i % 2;
        BroadcastReceiver instantiateReceiver = delegate.instantiateReceiver(cl, className, intent);
        int i2 = stateB + 9;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return instantiateReceiver;
    }

    @Override
    public Service instantiateService(ClassLoader cl, String className,
                                      Intent intent) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        int i = stateB + 63;
        stateA = i % 128;
        int i1 = i % 2;
        Service instantiateService = delegate.instantiateService(cl, className, intent);
        int i2 = stateA + 55;
        stateB = i2 % 128;
        if ((i2 % 2 != 0 ? 90 : 74) != 90) {
            return instantiateService;
        }
        try {
            int length = ((Object[]) null).length;
            return instantiateService;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public ContentProvider instantiateProvider(ClassLoader cl, String className)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        // The provider must exist before its mTransport field can be read and replaced.
        final ContentProvider provider = delegate.instantiateProvider(cl, className);

        Object transport = Ref_ContentProvider.mTransport.get(provider);

        // Forwards every call on the provider's transport to the provider itself
        InvocationHandler invocationHandler = new InvocationHandler() {

            private static int stateC = 0;
            private static int stateD = 1;

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                int i = stateC + 113;
                stateD = i % 128;
                int i1 = i % 2;
                Object invoke = method.invoke(provider, args);
                int i2 = stateD + 67;
                stateC = i2 % 128;
                int i3 = i2 % 2;
                return invoke;
            }
        };

        // The proxy uses the transport's class loader and implements only the interfaces its
        // runtime class declares directly; Class.getInterfaces omits those declared by
        // superclasses.
        Object newInstance = Proxy.newProxyInstance(transport.getClass().getClassLoader(), transport.getClass().getInterfaces(), invocationHandler);
        // The swap happens before the provider is returned, so the framework only ever sees the
        // proxy as the transport.
        Ref_ContentProvider.mTransport.set(provider, newInstance);
        int i = stateA + 103;
        stateB = i % 128;
        int i1 = i % 2;
        return provider;
    }

    /**
     * Calls Object.hashCode through super, skipping any override in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
