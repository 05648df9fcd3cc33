/*
 * Keeps a process-wide table of IBinder objects keyed by name, in a concurrent sorted map. Package
 * code fills it and reads the whole map, and any caller can look up one binder.
 */
package com.calvitia.sdk.server;

import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 按名称保存的Binder表
 */
public final class Activity {

    private static final Map<String, IBinder> binders = new ConcurrentSkipListMap<>();

    static Map<String, IBinder> getBinders() {
        return binders;
    }

    static void putBinder(String method, IBinder binder) {
        binders.put(method, binder);
    }

    public static IBinder TaskDescription(String method) {
        return binders.get(method);
    }

}
