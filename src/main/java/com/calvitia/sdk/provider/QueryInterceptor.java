package com.calvitia.sdk.provider;

import android.os.Bundle;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

/**
 * Redirects queries that filter on notificationclass to the description column, where
 * InsertInterceptor stored that value.
 */
class QueryInterceptor extends ProviderHook.MethodHook {
    private static int counterA = 0;
    private static int counterB = 1;

    QueryInterceptor(DownloadProviderHook resources) {
        resources.super();
    }

    @Override
    public Object call(Object obj, Method method, Object... objArr) throws Throwable {
        String str = null;
        String[] strArr;
        Bundle bundle;
        int uriIndex;
        boolean legacyArgs;
        counterA = (counterB + 95) % 128;
        if ((counterB + 95) % 2 != 0) {
            uriIndex = ArrayUtils.indexOfFirstPlus(objArr, android.net.Uri.class);
            boolean oreo = AndroidVersionCompat.isOreo();
            ((QueryInterceptor) null).baseHashCode();
            legacyArgs = !oreo;
        } else {
            uriIndex = ArrayUtils.indexOfFirstPlus(objArr, android.net.Uri.class);
            legacyArgs = !AndroidVersionCompat.isOreo();
        }
        // Before Oreo the selection and its arguments are passed directly, from Oreo on inside a Bundle
        if (legacyArgs) {
            // Before Oreo, the selection and its arguments sit two and three positions after the
            // Uri.
            str = (String) objArr[uriIndex + 2];
            strArr = (String[]) objArr[uriIndex + 3];
            bundle = null;
        } else {
            bundle = (Bundle) objArr[uriIndex + 2];
            if (bundle != null) {
                counterB = (counterA + 121) % 128;
                if ((counterA + 121) % 2 == 0) {
                    str = bundle.getString("android:query-arg-sql-selection");
                    strArr = bundle.getStringArray("android:query-arg-sql-selection-args");
                    int i = 47 / 0;
                } else {
                    str = bundle.getString("android:query-arg-sql-selection");
                    strArr = bundle.getStringArray("android:query-arg-sql-selection-args");
                }
            } else {
                strArr = null;
            }
        }
        // Only the exact selection "notificationclass=?" is rewritten. The arguments are reused
        // unchanged, so the same value is matched against description.
        if ("notificationclass=?".equals(str)) {
            // On Oreo a matching selection can only have come from a non-null bundle, so bundle is
            // safe to use here.
            if (AndroidVersionCompat.isOreo()) {
                bundle.remove("android:query-arg-sql-selection");
                bundle.remove("android:query-arg-sql-selection-args");
                bundle.putString("android:query-arg-sql-selection", "description=?");
                bundle.putStringArray("android:query-arg-sql-selection-args", strArr);
            } else {
                objArr[uriIndex + 2] = "description=?";
                objArr[uriIndex + 3] = strArr;
            }
        }
        Object result = super.call(obj, method, objArr);
        counterA = (counterB + 61) % 128;
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
