/*
 * Keeps a process-wide map from string keys to IBinder objects. putBinder stores an entry,
 * getBinder looks one up by key, and getBinders gives package callers the backing map itself.
 */
package com.calvitia.sdk.server;

import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public final class BinderRegistry {
    private static int seq = 1;

    /**
     * ConcurrentSkipListMap allows concurrent access without external locking and keeps keys
     * sorted. It rejects null keys and null values with NullPointerException.
     */
    private static final Map<String, IBinder> binders = new ConcurrentSkipListMap<>();

    /**
     * Returns the live map, not a copy, so changes made through it change the registry.
     */
    static Map<String, IBinder> getBinders() {
        int g = seq + 119;
        tick = g % 128;
        boolean b = g % 2 != 0;
        Map<String, IBinder> map;
        if (b) {
            map = binders;
            int i = 32 / 0;
        } else
            map = binders;
        return map;
    }

    private static int tick;

    static {
        int g = seq + 55;
        tick = g % 128;
    }

    static void putBinder(String key, IBinder binder) {
        int g = seq + 111;
        int temp = g % 128;
        tick = temp;
        int p = g % 2;
        // A second put under the same key replaces the earlier binder. A null key or binder throws
        // NullPointerException.
        binders.put(key, binder);
        int g2 = tick + 97;
        int temp2 = g2 % 128;
        seq = temp2;
        if (g2 % 2 != 0) {
            return;
        }
        BinderRegistry ignore = null;
        ignore.hashCode();
    }

    public static IBinder getBinder(String key) {
        int p = seq + 35;
        int g = p % 128;
        tick = g;
        // Returns null when no binder is stored under the key. A null key throws
        // NullPointerException.
        IBinder iBinder = binders.get(key);
        int i = tick + 61;
        int p1 = i % 128;
        seq = p1;
        int p2 = i % 2;
        return iBinder;
    }
}
