/*
 * Turns the platform install-observer binder callbacks into two overridable hooks: the single stub
 * returned by getObserver forwards each callback unchanged to onUserAction or onInstalled on this
 * instance, which do nothing until a subclass overrides them.
 */
package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.Intent;
import android.content.pm.IPackageInstallObserver2;
import android.os.Bundle;

public class InstallObserverHolder {

    /**
     * Created once per holder, so every getObserver call returns the same stub.
     */
    private final IPackageInstallObserver2.Stub observer = new IPackageInstallObserver2.Stub() {

        @Override
        public void onUserActionRequired(Intent intent) {
            InstallObserverHolder.this.onUserAction(intent);
        }

        @Override
        public void onPackageInstalled(String basePackageName, int returnCode, String msg,
                Bundle extras) {
            InstallObserverHolder.this.onInstalled(
                    basePackageName, returnCode, msg, extras
            );
        }
    };

    public IPackageInstallObserver2 getObserver() {
        return observer;
    }

    // Hook for subclasses; called when the install finishes.
    public void onInstalled(String basePackageName, int returnCode, String msg,
            Bundle extras) {

    }

    // Hook for subclasses; called when the user must confirm the install.
    public void onUserAction(Intent intent) {

    }
}
