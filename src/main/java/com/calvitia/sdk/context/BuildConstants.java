/*
 * Copies the static fields of Build, Build.VERSION and Build.VERSION_CODES by reflection into
 * three separate name-to-value stores, then serves typed lookups by field name. init must run
 * first; before it, every lookup finds nothing and getters return null or the given default. Each
 * ValueStore getter returns a value only when its runtime type matches the requested one.
 */
package com.calvitia.sdk.context;

import android.os.Build;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Set;

public final class BuildConstants {
    /**
     * Holds only Build's own fields. VERSION and VERSION_CODES values live in the nested classes'
     * stores, so getInt("SDK_INT", d) here returns d.
     */
    private static final ValueStore store = new ValueStore();

    /**
     * Each load writes its own store, so their order does not matter. Calling init again re-reads
     * the fields and overwrites the same keys.
     */
    public static void init() {
        store.loadStaticFields(Build.class);
        VersionConstants.loadVersionFields();
        VersionCodesConstants.init();
    }

    public static Object getObject(String key) {
        return store.getObject(key);
    }

    public static boolean getBoolean(String key, boolean def) {
        return store.getBoolean(key, def);
    }

    public static String getString(String key) {
        return store.getString(key);
    }

    public static String[] getStringArray(String key) {
        return store.getStringArray(key);
    }

    public static int getInt(String key, int def) {
        return store.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return store.getLong(key, def);
    }

    /**
     * Because every getter checks the runtime type first, a type mismatch yields the default or
     * null rather than a ClassCastException.
     */
    private static class ValueStore {
        private final HashMap<String, Object> values = new HashMap<>();

        /**
         * Reads every static field, private ones included after setAccessible, and skips instance
         * fields. A field that fails to read is logged and skipped, so the remaining fields still
         * load.
         */
        public void loadStaticFields(Class<?> cls) {
            Field[] declaredFields = cls.getDeclaredFields();
            for (Field declaredField : declaredFields) {
                String name = declaredField.getName();
                int modifiers;
                try {
                    modifiers = declaredField.getModifiers();
                    if (Modifier.isStatic(modifiers)) {
                        declaredField.setAccessible(true);
                        // A null receiver is valid here because only static fields reach this
                        // call.
                        Object v = declaredField.get(null);
                        values.put(name, v);
                    }
                } catch (Throwable t) {
                    AppLogger.e(name + " store error", t.getMessage());
                }
            }
        }

        public Object getObject(String name) {
            return values.get(name);
        }

        public String getString(String name) {
            Object object = getObject(name);
            if (object instanceof String) {
                return (String) object;
            } else {
                return null;
            }
        }

        public int getInt(String name, int def) {
            Object object = getObject(name);
            // Only a boxed Integer matches, so a field stored as a Long returns def even when its
            // value would fit in an int.
            if (object instanceof Integer) {
                return (int) object;
            }
            return def;
        }

        public boolean getBoolean(String name, boolean def) {
            Object object = getObject(name);
            if (object instanceof Boolean) {
                return (boolean) object;
            }
            return def;
        }

        public long getLong(String name, long def) {
            Object object = getObject(name);
            if (object instanceof Long) {
                return (long) object;
            }
            return def;
        }

        public double getDouble(String name, double def) {
            Object object = getObject(name);
            if (object instanceof Double) {
                return (double) object;
            }
            return def;
        }

        public Object[] getObjectArray(String name) {
            Object object = getObject(name);
            // Because Java arrays are covariant, a stored String[] also passes this check.
            if (object instanceof Object[]) {
                return (Object[]) object;
            }
            return null;
        }

        public String[] getStringArray(String name) {
            Object object = getObject(name);
            if (object instanceof String[]) {
                return (String[]) object;
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        public Set<String> getSet(String name) {
            Object object = getObject(name);
            if (object instanceof Set) {
                // The cast is unchecked, and the set's elements are never verified to be Strings.
                return (Set<String>) object;
            }
            return null;
        }
    }

    public static class VersionConstants {
        private static final ValueStore store = new ValueStore();

        private static void loadVersionFields() {
            store.loadStaticFields(Build.VERSION.class);
        }

        public static Object getObject(String key) {
            return store.getObject(key);
        }

        public static String getString(String key) {
            return store.getString(key);
        }

        public static int getInt(String key, int def) {
            return store.getInt(key, def);
        }

        public static String[] getStringArray(String key) {
            return store.getStringArray(key);
        }

        public static Set<String> getSet(String key) {
            return store.getSet(key);
        }
    }

    public static class VersionCodesConstants {
        private static final ValueStore store = new ValueStore();

        /**
         * Package-private, so it is reached through BuildConstants.init.
         */
        static void init() {
            loadVersionCodes();
        }

        private static void loadVersionCodes() {
            store.loadStaticFields(Build.VERSION_CODES.class);
        }

        public static int getInt(String key, int def) {
            return store.getInt(key, def);
        }
    }
}
