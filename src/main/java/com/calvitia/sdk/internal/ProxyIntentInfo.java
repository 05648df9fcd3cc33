/*
 * Unwraps a proxy Intent whose selector carries metadata extras and the wrapped inner Intent.
 * parse reads the metadata into public fields, then rebuilds a fresh intent from the outer
 * intent's filter. In that rebuilt intent, component, package, selector, flags and, conditionally,
 * data and type come from the inner intent. The outer extras and the bundles are attached under
 * fixed keys. For activities it also reads the caller binder, request code, options and fill-in
 * bundle from the outer intent.
 */
package com.calvitia.sdk.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calvitia.sdk.reflect.android.content.Ref_Intent;

public class ProxyIntentInfo {

    public String originalType;

    public String type;

    public String targetPkg;

    /**
     * Set to -1 when the selector lacks the user id extra.
     */
    public int userId;

    public Intent proxyIntent;

    public Bundle innerExtras;

    /**
     * Holds the outer intent's extras, or for activities the "_calvitia_fill_in_" bundle, which
     * may be null.
     */
    public Bundle fillInExtras;

    public IBinder callerBinder;

    public int requestCode;

    public Bundle options;

    /**
     * Recorded from the selector, but the rebuilt intent takes its flags from the inner intent
     * instead.
     */
    public int originalFlags;

    /**
     * The real intent data rides in the selector's extras. Returns null when there is no selector.
     * The selector must carry an Intent under "_calvitia_intent_".
     */
    public static ProxyIntentInfo parse(Intent intent, boolean isActivity) {
        Intent selector = intent.getSelector();
        if (selector == null) {
            return null;
        }
        Bundle fillInExtras = intent.getExtras();
        ProxyIntentInfo proxyIntentInfo = new ProxyIntentInfo();
        proxyIntentInfo.originalType = selector.getStringExtra("_calvitia_original_type_");
        proxyIntentInfo.type = selector.getStringExtra("_calvitia_type_");
        proxyIntentInfo.userId = selector.getIntExtra("_calvitia_user_id_", -1);
        proxyIntentInfo.targetPkg = selector.getStringExtra("_calvitia_target_pkg_");
        proxyIntentInfo.originalFlags = selector.getIntExtra("_calvitia_original_flags_", 0);
        proxyIntentInfo.fillInExtras = fillInExtras;
        Parcelable parcelableExtra = selector.getParcelableExtra("_calvitia_intent_");
        Intent innerIntent = (Intent) parcelableExtra;
        proxyIntentInfo.innerExtras = innerIntent.getExtras();
        // cloneFilter copies action, data, type, categories, component and package but not extras
        // or flags. Component, package, selector and flags are then replaced from the inner
        // intent.
        Intent intent1 = intent.cloneFilter();
        intent1.setComponent(innerIntent.getComponent());
        intent1.setPackage(innerIntent.getPackage());
        intent1.setSelector(innerIntent.getSelector());
        intent1.setFlags(innerIntent.getFlags());
        // Inner data and the original type are restored only when the outer type equals the
        // recorded type. Two nulls also count as equal.
        if (TextUtils.equals(proxyIntentInfo.type, intent.getType())) {
            intent1.setDataAndType(innerIntent.getData(), proxyIntentInfo.originalType);
        }
        if (innerIntent.getClipData() == null && intent.getClipData() != null) {
            intent1.setClipData(intent.getClipData());
            // setFlags above replaced the outer flags, so NEW_TASK is copied back along with the
            // outer clip data.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        // For activities the fill-in bundle comes from "_calvitia_fill_in_", but the outer extras are
        // still merged into the new intent below.
        if (isActivity) {
            proxyIntentInfo.callerBinder = Ref_Intent.getIBinderExtra.invoke(intent, "_calvitia_caller_act_");
            proxyIntentInfo.requestCode = intent.getIntExtra("_calvitia_request_code_", 0);
            proxyIntentInfo.options = intent.getBundleExtra("_calvitia_options_");
            proxyIntentInfo.fillInExtras = intent.getBundleExtra("_calvitia_fill_in_");
        }
        // This uses the local outer extras rather than the field, so for activities the outer
        // extras are still merged.
        if (fillInExtras != null) {
            intent1.putExtras(fillInExtras);
        }
        intent1.putExtra("_calvitia_fill_in_", proxyIntentInfo.fillInExtras);
        // The inner extras travel as a nested bundle under the base key instead of being merged at
        // the top level.
        intent1.putExtra("_calvitia_base_", proxyIntentInfo.innerExtras);
        proxyIntentInfo.proxyIntent = intent1;
        return proxyIntentInfo;
    }
}
