package com.calvitia.sdk.internal;

import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.Application;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.verify.domain.IDomainVerificationManager;

public final class DomainVerificationClient extends Application {
    private static DomainVerificationClient INSTANCE;

    @Override
    public IInterface asInterface(IBinder binder) {
        return getManager(binder);
    }

    public static DomainVerificationClient getInstance() {
        synchronized(DomainVerificationClient.class)
        {
            if (!(INSTANCE != null)) {
                INSTANCE = new DomainVerificationClient();
            }
        }
        return INSTANCE;
    }

    public DomainVerificationClient() {
        super("domain_verification");
    }

    public IDomainVerificationManager getManager(IBinder binder) {
        return IDomainVerificationManager.Stub.asInterface(binder);
    }

    public DomainVerificationUserState getUserState(String pkg, int userId) {
        try {
            return ((IDomainVerificationManager) getService()).getDomainVerificationUserState(pkg, userId);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }
}
