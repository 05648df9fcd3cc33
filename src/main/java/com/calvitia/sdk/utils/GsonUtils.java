package com.calvitia.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a plain model object as JSON, field by field (as Gson does): the instance fields that are
 * neither static nor transient, holding primitives, strings, arrays, lists or nested models.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    public static String toJson(Object obj) {
        try {
            return String.valueOf(write(obj));
        } catch (Exception e) {
            throw new IllegalArgumentException("can't write " + obj.getClass().getName(), e);
        }
    }

    public static <T> T toObject(String json, Class<T> cls) {
        try {
            return cls.cast(read(new JSONObject(json), cls, cls));
        } catch (Exception e) {
            throw new IllegalArgumentException("can't read " + cls.getName(), e);
        }
    }

    private static Object write(Object value) throws JSONException, IllegalAccessException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String || value instanceof Character) {
            return value instanceof Character ? value.toString() : value;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(write(Array.get(value, i)));
            }
            return array;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(write(item));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        for (Field field : fields(value.getClass())) {
            Object fieldValue = field.get(value);
            if (fieldValue != null) {
                json.put(field.getName(), write(fieldValue));
            }
        }
        return json;
    }

    private static Object read(Object json, Class<?> cls, Type type) throws Exception {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (cls == int.class || cls == Integer.class) {
            return ((Number) json).intValue();
        } else if (cls == long.class || cls == Long.class) {
            return ((Number) json).longValue();
        } else if (cls == float.class || cls == Float.class) {
            return ((Number) json).floatValue();
        } else if (cls == double.class || cls == Double.class) {
            return ((Number) json).doubleValue();
        } else if (cls == short.class || cls == Short.class) {
            return ((Number) json).shortValue();
        } else if (cls == byte.class || cls == Byte.class) {
            return ((Number) json).byteValue();
        } else if (cls == boolean.class || cls == Boolean.class) {
            return json;
        } else if (cls == char.class || cls == Character.class) {
            return json.toString().charAt(0);
        } else if (cls == String.class) {
            return json.toString();
        }
        if (cls.isArray()) {
            JSONArray array = (JSONArray) json;
            Object result = Array.newInstance(cls.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(result, i, read(array.get(i), cls.getComponentType(), cls.getComponentType()));
            }
            return result;
        }
        if (List.class.isAssignableFrom(cls)) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            Class<?> itemClass = itemType instanceof Class ? (Class<?>) itemType
                    : itemType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) itemType).getRawType() : Object.class;
            JSONArray array = (JSONArray) json;
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(itemClass == Object.class ? array.get(i) : read(array.get(i), itemClass, itemType));
            }
            return result;
        }
        JSONObject object = (JSONObject) json;
        java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object result = constructor.newInstance();
        for (Field field : fields(cls)) {
            if (object.has(field.getName())) {
                field.set(result, read(object.get(field.getName()), field.getType(), field.getGenericType()));
            }
        }
        return result;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
