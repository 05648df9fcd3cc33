package com.calvitia.sdk.compat;

import android.app.IApplicationThread;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.RefHelper;

/**
 * Turns a client's application thread binder into its IApplicationThread interface.
 */
public class ApplicationThreadCompat {

    public static IInterface asInterface(IBinder binder) {
        if (AndroidVersionCompat.isOreo()) {
            return IApplicationThread.Stub.asInterface(binder);
        }
        // Before O the interface came from ApplicationThreadNative.
        return (IInterface) RefHelper.callStaticMethod(RefHelper.getClass("android.app.ApplicationThreadNative"),
                "asInterface", binder);
    }
}
