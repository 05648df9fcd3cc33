package com.calvitia.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON of the configuration objects, keyed by field name as Gson writes it. Gson is not a
 * dependency of the build, so this maps the field kinds the stored classes have (primitives,
 * boxed values, String, int[], List of String) with org.json.
 */
public class GsonUtils {

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        if (object == null) {
            return "null";
        }
        try {
            JSONObject json = new JSONObject();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value == null) {
                    continue;
                }
                if (value instanceof int[]) {
                    JSONArray array = new JSONArray();
                    for (int item : (int[]) value) {
                        array.put(item);
                    }
                    value = array;
                } else if (value instanceof List) {
                    value = new JSONArray((List<?>) value);
                }
                json.put(field.getName(), value);
            }
            return json.toString();
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Null for null or "null" text; fields absent from the text keep the values the class's
     * no-arg constructor gives them.
     */
    public static <T> T toObject(String text, Class<T> type) {
        if (text == null || text.equals("null")) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fields(type)) {
                if (!json.has(field.getName()) || json.isNull(field.getName())) {
                    continue;
                }
                field.set(object, read(json, field.getName(), field.getType(), field.getGenericType()));
            }
            return object;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object read(JSONObject json, String name, Class<?> type, Type genericType) throws JSONException {
        if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == String.class) {
            return json.getString(name);
        } else if (type == int[].class) {
            JSONArray array = json.getJSONArray(name);
            int[] result = new int[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.getInt(i);
            }
            return result;
        } else if (List.class.isAssignableFrom(type) && genericType instanceof ParameterizedType
                && ((ParameterizedType) genericType).getActualTypeArguments()[0] == String.class) {
            JSONArray array = json.getJSONArray(name);
            List<String> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
            return result;
        }
        throw new JSONException("unsupported field type " + type.getName() + " of " + name);
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }
}
