/*
 * Supplies two ids. The identifier is stored in the session shared preferences and reused across
 * launches, while the session id is generated in memory once per process. Both are cached in
 * static fields after the first successful call. If generation throws, the error is logged and
 * null is returned.
 */
package com.calvitia.sdk.context;

import android.content.SharedPreferences;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.UUID;

import static android.content.Context.MODE_MULTI_PROCESS;

public class SessionManager {
    private static SharedPreferences prefs;
    private static String identifier;
    private static String sessionId;

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = HostContext.getContext().getSharedPreferences("session", MODE_MULTI_PROCESS);
        }
        return prefs;
    }

    public static String getIdentifier() {
        try {
            if (identifier == null) {
                identifier = loadOrCreateIdentifier();
            }
        } catch (Exception e) {
            AppLogger.e("getIdentifier error -> " + e.getMessage());
        }
        return identifier;
    }

    public static String getSessionId() {
        try {
            if (sessionId == null) {
                // A random UUID with its dashes removed: 32 hex characters, never persisted, so
                // each process gets a new one.
                sessionId = UUID.randomUUID().toString().replace("-", "");
            }
        } catch (Exception e) {
            AppLogger.e("getSessionId error -> " + e.getMessage());
        }
        return sessionId;
    }

    private static String loadOrCreateIdentifier() {
        // Reuses a stored identifier when one exists. Otherwise it creates lt plus RandomUtils
        // output and saves it with apply, which writes asynchronously.
        String identifier = getPrefs().getString("sdk_identifier", null);
        if (identifier == null) {
            identifier = "lt" + RandomUtils.randomMD5UUID16Digit();
            getPrefs().edit().putString("sdk_identifier", identifier).apply();
        }

        return identifier;

    }
}
