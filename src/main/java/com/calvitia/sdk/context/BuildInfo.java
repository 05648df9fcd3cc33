/*
 * Copies the static fields of android.os.Build, Build.VERSION and Build.VERSION_CODES into three
 * separate name-to-value maps, read back by field name through typed getters. init() fills all
 * three and must run first; before that every getter returns null or its default. Each map is
 * filled by reflection and is not refreshed afterwards.
 */
package com.calvitia.sdk.context;

import android.os.Build;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Set;

public final class BuildInfo {

    /**
     * Holds only fields declared directly on Build; fields of the nested VERSION and VERSION_CODES
     * classes are not among them, so they live in the stores of the nested classes below.
     */
    private static final ValueStore store = new ValueStore();

    /**
     * Loads Build, then Build.VERSION, then Build.VERSION_CODES; a second call reads the fields
     * again and overwrites the same keys.
     */
    public static void init() {
        store.loadStatic(Build.class);
        VersionInfo.loadVersion();
        VersionCodes.init();
    }


    /**
     * Returns null both for an unknown key and for a field whose value is null.
     */
    public static Object getObject(String key) {
        return store.getObject(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }


    public static String getString(String key) {
        return store.getString(key);
    }

    public static String[] getStringArray(String key) {
        return store.getStringArray(key);
    }


    /**
     * Needs an exact Integer: SDK_INT is declared on Build.VERSION, so BuildInfo.getInt("SDK_INT",
     * -1) returns -1 and VersionInfo.getInt must be used instead.
     */
    public static int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    /**
     * Build.TIME is a long, so getLong("TIME", 0) returns it while getInt("TIME", 0) returns 0
     * because the boxed value is a Long.
     */
    public static long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    /**
     * A plain HashMap with no locking, so loading is expected to finish before reads from other
     * threads.
     */
    private static class ValueStore {
        private final HashMap<String, Object> values = new HashMap<>();

        @SuppressWarnings({"rawtypes", "deprecation"})
        public void loadStatic(Class cls) {
            // getDeclaredFields covers every access level but excludes inherited fields and those
            // of nested classes.
            Field[] fs = cls.getDeclaredFields();
            for (Field f : fs) {
                String name = f.getName();
                try {
                    // Only static fields can be read with get(null); instance fields are skipped.
                    if (Modifier.isStatic(f.getModifiers())) {
                        // Lets private static fields be read; any failure is caught per field, so
                        // one unreadable field does not stop the loop.
                        f.setAccessible(true);
                        // Primitive fields come back boxed (int to Integer, long to Long), which
                        // is what the typed getters test for.
                        Object value = f.get(null);
                        values.put(name, value);
                    }
                } catch (Throwable th) {
                    AppLogger.e(name + " store error", th.getMessage());
                }
            }
        }

        public Object getObject(String key) {
            return values.get(key);
        }


        public String getString(String key) {
            Object res = getObject(key);
            // A non-String value gives null rather than its toString().
            if (res instanceof String) {
                return (String) res;
            }
            return null;
        }

        public int getInt(String key, int defValue) {
            Object res = getObject(key);
            if (res instanceof Integer) {
                return (int) res;
            } else {
                return defValue;
            }
        }

        public boolean getBoolean(String key, boolean defValue) {
            Object res = getObject(key);
            if (res instanceof Boolean) {
                return (boolean) res;
            } else {
                return defValue;
            }
        }

        public long getLong(String key, long defValue) {
            Object res = getObject(key);
            if (res instanceof Long) {
                return (long) res;
            } else {
                return defValue;
            }
        }

        public double getDouble(String key, double defValue) {
            Object res = getObject(key);
            if (res instanceof Double) {
                return (double) res;
            } else {
                return defValue;
            }
        }

        public Object[] getObjectArray(String key) {
            Object res = getObject(key);
            // Matches any array of a reference type, String[] included, but not primitive arrays
            // such as int[].
            if (res instanceof Object[]) {
                return (Object[]) res;
            }
            return null;
        }

        public String[] getStringArray(String key) {
            Object res = getObject(key);
            if (res instanceof String[]) {
                return (String[]) res;
            }
            return null;
        }

        public Set<String> getStringSet(String key) {
            Object res = getObject(key);
            // The element type is not checked; the cast is unchecked.
            if (res instanceof Set<?>) {
                return (Set<String>) res;
            }
            return null;
        }

    }

    /**
     * Values of Build.VERSION, such as SDK_INT and RELEASE; filled only through BuildInfo.init().
     */
    public static class VersionInfo {
        private static final ValueStore store = new ValueStore();

        private static void loadVersion() {
            store.loadStatic(Build.VERSION.class);
        }

        public static Object getObject(String key) {
            return store.getObject(key);
        }


        public static String getString(String key) {
            return store.getString(key);
        }

        public static int getInt(String key, int defValue) {
            return store.getInt(key, defValue);
        }


        public static String[] getStringArray(String key) {
            return store.getStringArray(key);
        }

        public static Set<String> getStringSet(String key) {
            return store.getStringSet(key);
        }

    }

    /**
     * Maps the constant names of Build.VERSION_CODES to their int levels, so getInt("O", -1)
     * returns that level or -1 when the name is not declared on the running platform.
     */
    public static class VersionCodes {
        private static final ValueStore store = new ValueStore();

        static void init() {
            loadVersionCodes();
        }

        private static void loadVersionCodes() {
            store.loadStatic(Build.VERSION_CODES.class);
        }


        public static int getInt(String key, int defValue) {
            return store.getInt(key, defValue);
        }


    }
}
