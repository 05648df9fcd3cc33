package com.calvitia.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record stored as JSON: toJSONObject and readFromJSONObject use the same keys.
 */
public interface JSONModel {

    JSONObject toJSONObject() throws JSONException;

    void readFromJSONObject(JSONObject obj) throws JSONException;

    /**
     * Null for an absent key or a JSON null, unlike optString which gives "" or "null".
     */
    static String getStringOrNull(JSONObject obj, String key) {
        if (obj == null || !obj.has(key) || obj.isNull(key)) {
            return null;
        }
        return obj.optString(key);
    }
}
