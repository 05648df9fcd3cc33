/*
 * Keeps per-user component state integers in SharedPreferences. forUser lazily builds one
 * UserComponentState per user id, caches it in a static SparseArray under the class lock, and
 * returns the same object on later calls. Each state object owns its own preferences file, opened
 * through the host context, and stores one int per component under a "package@class" key.
 * clearPackage drops the keys of one package and clearAll empties the user's file; writes go
 * through apply, so they reach memory at once and disk later.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;

import java.util.Map;

public class ComponentStateStore {
    private static int seq1 = 1;
    private static int seq2 = 0;

    /**
     * Read and written only inside the synchronized forUser, so each user id gets exactly one
     * cached instance; no shown code removes entries.
     */
    private static SparseArray<UserComponentState> userStates = new SparseArray<>();

    static {
        int next = seq1 + 121;
        seq2 = next % 128;
        if (next % 2 != 0) {
            int dummy = ((Object[]) null).length;
        }
    }

    /**
     * Cache hit returns the stored object; on a miss a new state is created, cached and returned,
     * so two calls for user 0 yield the same instance.
     */
    public static synchronized UserComponentState forUser(int userId) {
        int next = seq2 + 113;
        seq1 = next % 128;
        boolean guard = (next % 2 != 0);
        UserComponentState state;
        if (guard) {
            state = userStates.get(userId);
            try {
                int dummy = ((Object[]) null).length;
            } catch (Throwable t) {
            }
            if (state != null) {
                return state;
            }
        } else {
            state = userStates.get(userId);
            if (state != null) {
                return state;
            }
        }

        // Creation happens after the lookup and under the class lock, so concurrent first calls
        // for one user cannot create two preference wrappers.
        state = new UserComponentState(userId);
        userStates.put(userId, state);
        int after = seq1 + 69;
        seq2 = after % 128;
        return state;
    }

    public static class UserComponentState {
        private final SharedPreferences prefs;
        private static int seq3 = 0;
        private static int seq4 = 1;

        /**
         * Only forUser constructs instances; user 0 gets the file "user_component_state_0",
         * keeping users' states apart.
         */
        private UserComponentState(int userId) {
            prefs = HostContext.getContext().getSharedPreferences("user_component_state_" + userId,
                    Context.MODE_PRIVATE);
        }

        public int getComponentState(ComponentName cn) {
            int next = seq4 + 85;
            seq3 = next % 128;
            // A component with no stored entry reads as 0, so callers see 0 until
            // setComponentState writes a value.
            int value = prefs.getInt(keyOf(cn), 0);
            next = seq4 + 13;
            seq3 = next % 128;
            boolean check = (next % 2 != 0);
            if (!check) {
                return value;
            } else {
                try {
                    int dummy = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
                return value;
            }
        }

        public void setComponentState(ComponentName cn, int state) {
            int next = seq4 + 61;
            seq3 = next % 128;
            // apply updates the in-memory preferences first, so an immediate getComponentState
            // already returns the new state.
            prefs.edit().putInt(keyOf(cn), state).apply();
            next = seq4 + 107;
            seq3 = next % 128;
            boolean cond = (next % 2 != 0);
            if (cond) {
                int dummy = 65 / 0;
            }
        }

        public void clearPackage(String pkg) {
            // A null map means there is nothing to delete for this user.
            Map<String, ?> all = prefs.getAll();
            if (all == null) {
                int next = seq3 + 29;
                seq4 = next % 128;
                return;
            }
            for (String key : all.keySet()) {
                boolean match = key.startsWith(pkg + '@');
                if (match) {
                    int next = seq3 + 75;
                    seq4 = next % 128;
                    boolean state = (next % 2 == 0);
                    if (state) {
                        prefs.edit().remove(key).apply();
                        int skip = ((Object[]) null).length;
                    } else {
                        prefs.edit().remove(key).apply();
                    }
                }
            }
        }

        public void clearAll() {
            int next = seq3 + 39;
            seq4 = next % 128;
            // Removes every component state for this user only; other users' files are untouched.
            prefs.edit().clear().apply();
            int after = seq4 + 89;
            seq3 = after % 128;
            if ((after % 2) != 0) {
                int dummy = ((Object[]) null).length;
            }
        }

        private String keyOf(ComponentName cn) {
            String key = cn.getPackageName() + '@' + cn.getClassName();
            int next = seq3 + 125;
            seq4 = next % 128;
            if (next % 2 == 0) {
                int dummy = ((Object[]) null).length;
            }
            return key;
        }
    }
}
