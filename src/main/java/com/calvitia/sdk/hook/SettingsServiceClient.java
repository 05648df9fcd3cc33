/*
 * Gives callers one shared client for the virtual service registered as "settings". createService
 * turns the service binder into an ISettingsProviderService proxy with Stub.asInterface. Each
 * public call casts getService() to ISettingsProviderService and forwards its arguments. Any
 * Exception is logged through AppLogger and replaced by a default: false, null or 0, and putString
 * returns nothing.
 */
package com.calvitia.sdk.hook;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.VirtualServiceClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService;

import java.util.Map;

public class SettingsServiceClient extends VirtualServiceClient {
    private static SettingsServiceClient instance;

    public static SettingsServiceClient getInstance() {
        // Locking on the class makes concurrent first callers share one instance.
        synchronized (SettingsServiceClient.class) {
            if (instance == null) {
                instance = new SettingsServiceClient();
            }
        }
        return instance;
    }

    private SettingsServiceClient() {
        // "settings" is the service name handed to VirtualServiceClient, which supplies the binder
        // through getService().
        super("settings");
    }

    public ISettingsProviderService asService(IBinder iBinder) {
        return ISettingsProviderService.Stub.asInterface(iBinder);
    }

    @Override
    public IInterface createService(IBinder iBinder) {
        return asService(iBinder);
    }

    public boolean isDomainExist(String str) {
        try {
            return ((ISettingsProviderService) getService()).isDomainExist(str);
        } catch (Exception e) {
            AppLogger.e(e);
            // A failed call looks the same as a domain that does not exist.
            return false;
        }
    }

    public void putString(String str, String str2, String str3) {
        try {
            ((ISettingsProviderService) getService()).putSettingsString(str, str2, str3);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public String getString(String str, String str2) {
        try {
            return ((ISettingsProviderService) getService()).getSettingsString(str, str2);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public int setConfigStrings(String str, Map<String, String> map) {
        try {
            return ((ISettingsProviderService) getService()).setConfigStringsForPrefix(str, map);
        } catch (Exception e) {
            AppLogger.e(e);
            // On failure the count is 0, the same as when nothing was set.
            return 0;
        }
    }
}
