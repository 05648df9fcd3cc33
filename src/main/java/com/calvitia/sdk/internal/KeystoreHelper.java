/*
 * Forwards keystore list, insert and delete requests for a user id and package to a remote service
 * obtained through the Application base class. A lazily created shared instance is available
 * through getInstance. Each call casts getService() to IKeystoreService, and any Throwable is
 * logged as a warning and swallowed. asInterface overrides the base class hook so that a raw
 * binder becomes the keystore proxy.
 */
package com.calvitia.sdk.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.Application;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.security.IKeystoreService;

public class KeystoreHelper extends Application {

    private static KeystoreHelper instance;

    /**
     * Creation happens under the class lock, so concurrent first calls end up sharing one
     * instance.
     */
    public static KeystoreHelper getInstance() {
        synchronized(KeystoreHelper.class){
            if (instance == null) {
                instance = new KeystoreHelper();
            }
        }
        return instance;
    }

    public KeystoreHelper() {
        super("android.security.keystore");
    }

    public String[] list(String[] names, int userId, String prefix) {
        try {
            return ((IKeystoreService) getService()).list(names, userId, prefix);
        } catch (Throwable throwable) {
            AppLogger.w(throwable);
            // On any failure, including a failed cast or a remote error, the caller's own names
            // array comes back unchanged rather than null.
            return names;
        }
    }

    public void insert(String targetPkg, int userId, String fileName) {
        try {
            ((IKeystoreService) getService()).insert(targetPkg, userId, fileName);
        } catch (Throwable throwable) {
            // Errors are logged and dropped, so a caller cannot tell whether the insert took
            // effect.
            AppLogger.w(throwable);
        }
    }

    public void delete(String targetPkg, int userId, String fileName) {
        try {
            ((IKeystoreService) getService()).del(targetPkg, userId, fileName);
        } catch (Throwable throwable) {
            // Delete has the same behaviour: a failure is only logged.
            AppLogger.w(throwable);
        }
    }

    @Override
    public IInterface asInterface(IBinder iBinder) {
        return asKeystoreService(iBinder);
    }

    public IKeystoreService asKeystoreService(IBinder binder) {
        return IKeystoreService.Stub.asInterface(binder);
    }
}
