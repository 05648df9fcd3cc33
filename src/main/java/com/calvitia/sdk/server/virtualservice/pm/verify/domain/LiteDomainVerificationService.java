/*
 * Answers the domain verification lookup in-process through a lazily created singleton. On Android
 * S and later it asks DomainUtils for the verified hosts of the given name, gives each host the
 * value 1, and builds a DomainVerificationUserState through RefHelper with a UUID kept per name
 * and user. It returns null on older versions, when no host set comes back, or when any step
 * throws, which is logged.
 */
package com.calvitia.sdk.server.virtualservice.pm.verify.domain;

import android.content.pm.verify.domain.DomainVerificationUserState;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;
import com.calvitia.sdk.reflect.RefHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LiteDomainVerificationService extends IDomainVerificationManager.Stub {

    /**
     * Keys are the name, an underscore and the int, so "a" with 0 gives "a_0"; repeated calls with
     * the same pair reuse one UUID for the life of this instance.
     */
    private final Map<String, UUID> mUuids = new HashMap<>();
    private static LiteDomainVerificationService sInstance;

    private LiteDomainVerificationService() {
    }

    public static LiteDomainVerificationService getDefault() {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (LiteDomainVerificationService.class) {
            if (sInstance == null) {
                sInstance = new LiteDomainVerificationService();
            }
        }
        return sInstance;
    }

    @Override
    public DomainVerificationUserState getDomainVerificationUserState(String s, int i) {
        try {
            if (AndroidVersionCompat.isS()) {
                Set<String> domains = DomainUtils.getVerifiedHosts(s, false, true);
                if (domains != null) {
                    Map<String, Integer> arrayMap = new ArrayMap<>();
                    for (String str : domains) {
                        arrayMap.put(str, 1);
                    }
                    // Stable identifier per package and user
                    String str2 = s + "_" + i;
                    UUID uuid;
                    // Synchronized because binder calls can arrive on several threads at once, and
                    // HashMap is not thread-safe.
                    synchronized (mUuids) {
                        uuid = mUuids.get(str2);
                        if (uuid == null) {
                            uuid = UUID.randomUUID();
                            mUuids.put(str2, uuid);
                        }
                    }
                    return (DomainVerificationUserState) RefHelper.newInstance(DomainVerificationUserState.class, uuid, s, FragmentManager.getUserHandle(i), Boolean.TRUE, arrayMap);
                }
            }
        } catch (Throwable th) {
            // Catching Throwable turns any reflection or lookup failure into a null result instead
            // of an error for the caller.
            AppLogger.e(th);
        }
        return null;
    }
}
