/*
 * Copies and compares PeriodicSync data. clone rebuilds a sync from its public fields and then
 * copies the flex time through the reflected flexTime handle. syncExtrasEquals compares two extras
 * bundles key by key.
 */
package com.calvitia.sdk.reflect.android.content;

import android.content.PeriodicSync;
import android.os.Bundle;

import com.calvitia.sdk.utils.ObjectUtils;
import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.LongFieldDef;

public class Ref_PeriodicSync {

    public static Class<?> TYPE = ClassDef.init(Ref_PeriodicSync.class, PeriodicSync.class);

    public static LongFieldDef flexTime;

    public static PeriodicSync clone(PeriodicSync periodicSync) {
        // The constructor takes only account, authority, extras and period, so the flex time is
        // copied afterwards through flexTime. Without that step the copy would keep whatever flex
        // time the constructor gives it.
        PeriodicSync clone = new PeriodicSync(periodicSync.account, periodicSync.authority, periodicSync.extras,
                periodicSync.period);
        flexTime.set(clone, flexTime.get(periodicSync));
        return clone;
    }

    /**
     * Both bundles must be non-null, because size() is called on each. Checking the sizes first
     * means that once every key of b1 is found in b2 with an equal value, the two key sets are the
     * same. For example, {a=1} against {a=1, b=2} fails at once on 1 versus 2.
     */
    public static boolean syncExtrasEquals(Bundle b1, Bundle b2) {
        if (b1.size() != b2.size()) {
            return false;
        }
        if (b1.isEmpty()) {
            return true;
        }

        for (String key : b1.keySet()) {
            if (!b2.containsKey(key)) {
                return false;
            }
            Object v1 = b1.get(key);
            Object v2 = b2.get(key);
            // Values are compared with ObjectUtils.isEquals, so how nested or array values compare
            // depends on that helper.
            if (!ObjectUtils.isEquals(v1, v2)) {
                return false;
            }
        }
        return true;
    }
}
