/*
 * Stores an integer state per app component in SharedPreferences, with a separate preferences file
 * for each user id. One store per user is created on first request and then reused. Callers get a
 * store from getInstance, then read, set or clear states keyed by package and class name.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;

import java.util.Map;

public class ComponentStateRegistry {
    private static SparseArray<ComponentStateStore> sInstances = new SparseArray<>();

    /**
     * Synchronized so that concurrent first calls for the same user share one store. Stores are
     * never removed from the map.
     */
    public static synchronized ComponentStateStore getInstance(int userId) {
        ComponentStateStore store = sInstances.get(userId);
        if (store == null) {
            store = new ComponentStateStore(userId);
            sInstances.put(userId, store);
        }
        return store;
    }

    public static class ComponentStateStore {
        private final SharedPreferences prefs;

        private ComponentStateStore(int userId) {
            this.prefs = HostContext.getContext().getSharedPreferences("user_component_state_" + userId, 0);
        }

        public int getState(ComponentName component) {
            // A component that was never set reads as 0.
            return this.prefs.getInt(keyOf(component), 0);
        }

        public void setState(ComponentName component, int state) {
            this.prefs.edit().putInt(keyOf(component), state).apply();
        }

        public void clearPackage(String packageName) {
            Map<String, ?> all = this.prefs.getAll();
            if (all == null) {
                return;
            }
            for (String key : all.keySet()) {
                // Matching on "@" keeps package "a.b" from clearing the keys of package "a.bc".
                if (key.startsWith(packageName + "@")) {
                    this.prefs.edit().remove(key).apply();
                }
            }
        }

        public void clearAll() {
            this.prefs.edit().clear().apply();
        }

        // Keys have the form "<package>@<class>"
        private String keyOf(ComponentName component) {
            return component.getPackageName() + "@" + component.getClassName();
        }
    }
}
