/*
 * Builds an AttributionSource from the given one and its next link, then overwrites the uid and
 * package name in the new object's inner state. It returns null for a null source. It also returns
 * null when reflective construction fails, and in that case nothing is changed.
 */
package com.calvitia.sdk.compat;

import android.content.AttributionSource;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

public class AttributionSourceCompat {

    public static AttributionSource withUidAndPackage(AttributionSource source, int uid, String pkgName) {
        if (source == null) {
            return null;
        }
        AttributionSource newSource = (AttributionSource) RefHelper.newInstance(AttributionSource.class, source, source.getNext());
        if (newSource != null) {
            Object attrState = Ref_AttributionSource.mAttributionSourceState(newSource);
            Ref_AttributionSourceState.setUid(attrState, uid);
            Ref_AttributionSourceState.setPackageName(attrState, pkgName);
        }
        return newSource;
    }
}
