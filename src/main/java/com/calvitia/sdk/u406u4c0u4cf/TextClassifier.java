/*
 * Client-side singleton for the service registered under the name "settings". The service exposes
 * ISettingsProviderService methods for domains and string settings. The binder is turned into that
 * interface through the generated Stub. Each operation casts getService() to it and calls the
 * remote method. On any exception it logs the error and returns a default (false, null, 0, or
 * nothing), so callers never see a remote failure.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IInterface;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService;

import java.util.Map;

public class TextClassifier extends com.calvitia.sdk.client.virtualservice.Application {

    private static TextClassifier instance;

    @Override
    public IInterface asInterface(android.os.IBinder binder) {
        return TaskDescription(binder);
    }

    /**
     * Created lazily on first call; the class lock stops two threads from each building an
     * instance.
     */
    public static TextClassifier Application() {
        synchronized (TextClassifier.class) {
            if (instance == null) {
                instance = new TextClassifier();
            }
        }
        return instance;
    }

    private TextClassifier() {
        super("settings");
    }

    public ISettingsProviderService TaskDescription(android.os.IBinder binder) {
        return ISettingsProviderService.Stub.asInterface(binder);
    }

    /**
     * Answers false when the remote check fails, as well as when the domain is absent.
     */
    public boolean Application(String domain) {
        try {
            return ((ISettingsProviderService) getService()).isDomainExist(domain);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    public void Application(String domain, String key, String value) {
        try {
            ((ISettingsProviderService) getService()).putSettingsString(domain, key, value);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * A null result can mean either a missing value or a failed call.
     */
    public String Activity(String domain, String key) {
        try {
            return ((ISettingsProviderService) getService()).getSettingsString(domain, key);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Returns the remote count, or 0 on failure, so a 0 does not show which of the two happened.
     */
    public int StateListAnimator(String prefix, Map<String, String> map) {
        try {
            return ((ISettingsProviderService) getService()).setConfigStringsForPrefix(prefix, map);
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }
}
