package com.calvitia.sdk.provider;

import android.os.Build;

import com.calvitia.sdk.model.JSONModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a package row records of the platform it was saved under and when.
 */
class ExtraInfo implements JSONModel {
    private int sdkInt = Build.VERSION.SDK_INT;
    private long saveTime = System.currentTimeMillis();

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject().put("sdkInt", sdkInt).put("saveTime", saveTime);
    }

    @Override
    public void readFromJSONObject(JSONObject obj) throws JSONException {
        sdkInt = obj.optInt("sdkInt", sdkInt);
        saveTime = obj.optLong("saveTime", saveTime);
    }
}
