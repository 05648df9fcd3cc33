/*
 * Converts between org.json objects and flat string collections: string maps become JSONObjects,
 * string lists become JSONArrays, and JSONObjects become lists of their values or
 * insertion-ordered maps of key to value. The single-argument readers return null for a null
 * object. The NonNull and default variants call those readers and substitute an empty collection
 * or the caller's default when the result is null, so the reading logic lives in one place.
 */
package com.calvitia.sdk.utils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * 把map对象直接转换成JSONObject
     *
     * @param map : 需要转换的map
     * @return 返回一个JSONObject
     */
    public static JSONObject toJSONObject(Map<String, String> map) {
        if (map == null) return null;
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            try {
                // putOpt stores nothing when the key or value is null. Any exception for an entry
                // is logged, that entry is dropped, and the loop continues with the rest.
                jsonObject.putOpt(stringStringEntry.getKey(), stringStringEntry.getValue());
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        return jsonObject;
    }

    public static JSONArray toJSONArray(List<String> list) {
        // A null list gives a null array; otherwise elements are added in list order.
        if (list == null) return null;
        final JSONArray jsonArray = new JSONArray();
        for (String s : list) {
            jsonArray.put(s);
        }
        return jsonArray;
    }

    public static List<String> toStringList(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final List<String> list = new ArrayList<>();
        final Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            // Only the values are kept and the keys are discarded. optString turns each value into
            // its string form, so numbers or nested objects end up as text.
            list.add(jsonObject.optString(iterator.next()));
        }
        return list;
    }

    public static List<String> toStringListNonNull(JSONObject jsonObject) {
        final List<String> list = toStringList(jsonObject);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // LinkedHashMap keeps the keys in the order keys() yields them.
        final Map<String, String> map = new LinkedHashMap<>();
        final Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            final String k = iterator.next();
            map.put(k, jsonObject.optString(k));
        }
        return map;
    }

    /**
     * Returns defaultMap, which may itself be null, only when jsonObject is null.
     */
    public static Map<String, String> toStringMap(JSONObject jsonObject, Map<String, String> defaultMap) {
        final Map<String, String> map = toStringMap(jsonObject);
        if (map == null) return defaultMap;
        return map;
    }

    public static Map<String, String> toStringMapNonNull(JSONObject jsonObject) {
        final Map<String, String> map = toStringMap(jsonObject);
        if (map == null) {
            return new LinkedHashMap<>();
        }
        return map;
    }

}
