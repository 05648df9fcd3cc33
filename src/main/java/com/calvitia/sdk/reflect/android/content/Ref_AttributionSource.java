package com.calvitia.sdk.reflect.android.content;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_AttributionSource {

    public static Class<?> TYPE = ClassDef.init(Ref_AttributionSource.class, "android.content.AttributionSource");

    /** Typed Object because AttributionSourceState is read through Ref_AttributionSourceState. */
    public static FieldDef<Object> mAttributionSourceState;

    /** The AttributionSourceState backing source; edits to it change the source in place. */
    public static Object mAttributionSourceState(Object source) {
        return mAttributionSourceState.get(source);
    }
}
