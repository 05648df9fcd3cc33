/*
 * Provides two identifiers. One is kept in the "session" SharedPreferences, created once with an
 * "lt" prefix and reused across launches. The other is a session ID held only in memory, a random
 * UUID with its dashes removed. Both are cached in static fields without locking.
 */
package com.calvitia.sdk.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.UUID;

public class SdkIdentifiers {
    private static SharedPreferences preferences;
    private static String identifier;

    private static String sessionId;

    private static SharedPreferences prefs() {
        if (preferences == null)
            preferences = HostContext.getContext().getSharedPreferences("session", Context.MODE_MULTI_PROCESS);

        return preferences;
    }

    public static String getIdentifier() {
        try {
            if (identifier == null) {
                identifier = loadOrCreateIdentifier();
            }
        } catch (Exception e) {
            AppLogger.e("getIdentifier error -> " + e.getMessage());
        }
        // Stays null if loading failed, and the next call tries again.
        return identifier;
    }

    public static String getSessionId() {
        try {
            if (sessionId == null) {
                // 32 hex characters, new for each process.
                sessionId = UUID.randomUUID().toString().replace("-", "");
            }
        } catch (Exception e) {
            AppLogger.e("getSessionId error -> " + e.getMessage());
        }
        return sessionId;
    }

    private static String loadOrCreateIdentifier() {
        String idv = prefs().getString("sdk_identifier", null);
        if (idv == null) {
            idv = "lt" + RandomUtils.randomMD5UUID16Digit();
            // apply() writes in the background; the in-memory value is returned at once.
            prefs().edit().putString("sdk_identifier", idv).apply();
        }
        return idv;
    }

}
