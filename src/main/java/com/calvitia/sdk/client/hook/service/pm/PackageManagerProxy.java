package com.calvitia.sdk.client.hook.service.pm;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * The hook stub over the package service (IPackageManager). It registers the handlers of
 * client.hook.service.pm.Application whose method their code names (getApplicationInfo,
 * getPackageInfo, and getPackageInstaller, whose host installer ApplicationInfo wraps); the other handlers name their method nowhere in readable form, so they stay
 * unregistered and those calls go on to the real service (or to the client proxies registered for
 * "package").
 */
public class PackageManagerProxy extends SharedPreferences {

    public PackageManagerProxy(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        ActionBar("getApplicationInfo", new Application.ComponentCallbacks2());
        ActionBar("getPackageInfo", new Application.IntentSender());
        ActionBar("getPackageInstaller", new Application.ApplicationInfo());
    }
}
