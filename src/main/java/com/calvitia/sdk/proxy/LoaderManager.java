/*
 * Saves intent routing fields into the intent's own extras under the _calvitia_original_intent_
 * keys, and later restores them. Activity writes action, package and component into extras of the
 * same intent. Application also moves the data URI and the categories into extras.
 * StateListAnimator works on a copy: it puts action, package and component back and clears any of
 * them that has no saved extra. ActionBar then restores data and categories on that copy.
 * Application and ActionBar therefore form a round trip: Application changes and returns the
 * intent it is given, while ActionBar leaves its argument unchanged.
 */
package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

public final class LoaderManager {
    private static final String KEY_COMPONENT_PACKAGE = "_calvitia_original_intent_component_package";
    private static final String KEY_COMPONENT_CLASS = "_calvitia_original_intent_component_class";
    private static final String KEY_PACKAGE = "_calvitia_original_intent_package";
    private static final String KEY_ACTION = "_calvitia_original_intent_action";
    private static final String KEY_CATEGORY = "_calvitia_original_intent_category";
    private static final String KEY_DATA = "_calvitia_original_intent_data";
    private static int flowSeed;
    private static int flowState = 1;

    // Restores an intent previously prepared by Application(Intent).
    public static Intent ActionBar(Intent intent) {
        Intent buildOriginalIntent = StateListAnimator(intent);
        String stringExtra = buildOriginalIntent.getStringExtra(KEY_DATA);
        String stringExtra2 = buildOriginalIntent.getStringExtra(KEY_CATEGORY);
        // DEFAULT is removed before the saved categories are added back, so it survives only if it
        // was among them.
        buildOriginalIntent.removeCategory("android.intent.category.DEFAULT");
        if (!TextUtils.isEmpty(stringExtra)) {
            int i = flowSeed + 107;
            flowState = i % 128;
            // setDataAndType is needed because Intent.setData alone would clear the MIME type.
            buildOriginalIntent.setDataAndType(Uri.parse(stringExtra), buildOriginalIntent.getType());
            buildOriginalIntent.removeExtra(KEY_DATA);
            if (i % 2 == 0) {
                ((LoaderManager) null).superHashCode();
            }
            int i2 = flowSeed + 49;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        }
        try {
            if (!TextUtils.isEmpty(stringExtra2)) {
                // Malformed JSON is caught and logged; categories are then not restored and the
                // extra stays in place.
                JSONArray jSONArray = new JSONArray(stringExtra2);
                for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                    int i4 = flowSeed + 109;
                    flowState = i4 % 128;
                    int i5 = i4 % 2;
                    String string = jSONArray.getString(i3);
                    // Empty strings in the array are skipped rather than added as categories.
                    if (!TextUtils.isEmpty(string)) {
                        buildOriginalIntent.addCategory(string);
                    }
                }
                // Reached only when every entry was read, so a failure part way keeps the extra.
                buildOriginalIntent.removeExtra(KEY_CATEGORY);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return buildOriginalIntent;
    }

    // Moves data and categories into extras so that only the default category remains.
    public static Intent Application(Intent intent) {
        int i = flowSeed + 3;
        flowState = i % 128;
        int i1 = i % 2;
        Intent putOriginalExtras = Activity(intent);
        // Activity returns null only for null input, so a null intent comes back as null.
        if (putOriginalExtras == null) {
            return putOriginalExtras;
        }
        if (putOriginalExtras.getData() != null) {
            String uri = putOriginalExtras.getData().toString();
            // An empty URI string is not saved, and the data is then left as it is.
            if (!uri.isEmpty()) {
                putOriginalExtras.putExtra(KEY_DATA, uri);
                // Intent.setType clears the data URI, so setting the current type again removes
                // the data and keeps the MIME type. The URI now lives only in the extra.
                putOriginalExtras.setType(putOriginalExtras.getType());
            }
        }
        try {
            Set<String> categories = putOriginalExtras.getCategories();
            if (categories != null) {
                JSONArray jSONArray = new JSONArray();
                // removeCategory changes the set that getCategories returned, so the loop walks a
                // copy to avoid ConcurrentModificationException.
                Iterator<String> iterator = new ArrayList<>(categories).iterator();
                while (iterator.hasNext()) {
                    int i2 = flowSeed + 105;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    String str = iterator.next();
                    jSONArray.put(str);
                    putOriginalExtras.removeCategory(str);
                }
                // Stored as JSON text, for example ["android.intent.category.BROWSABLE"] for a
                // single category.
                putOriginalExtras.putExtra(KEY_CATEGORY, jSONArray.toString());
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        putOriginalExtras.addCategory("android.intent.category.DEFAULT");
        int i2 = flowState + 47;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return putOriginalExtras;
    }

    // Copies the intent and puts back the action, package and component saved in extras.
    public static Intent StateListAnimator(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Working on a copy keeps the caller's intent and its extras unchanged.
        Intent intent2 = new Intent(intent);
        if (intent.hasExtra(KEY_ACTION)) {
            intent2.setAction(intent.getStringExtra(KEY_ACTION));
            intent2.removeExtra(KEY_ACTION);
        } else {
            // With no saved action the action is cleared, so the result reflects only what was
            // saved.
            intent2.setAction(null);
        }
        if (intent.hasExtra(KEY_PACKAGE)) {
            int i1 = flowState + 87;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
            intent2.setPackage(intent.getStringExtra(KEY_PACKAGE));
            intent2.removeExtra(KEY_PACKAGE);
        } else {
            intent2.setPackage(null);
            int i1 = flowSeed + 71;
            flowState = i1 % 128;
            int i2 = i1 % 2;
        }
        if (intent.hasExtra(KEY_COMPONENT_PACKAGE)) {
            int i1 = flowState + 89;
            flowSeed = i1 % 128;
            boolean hasClass = intent.hasExtra(KEY_COMPONENT_CLASS);
            if (i1 % 2 != 0) {
                int i2 = 21 / 0;
            }
            // A component is restored only when both the package and the class keys are present.
            // With just one of them, the component is cleared and that extra stays.
            if (!hasClass) {
                intent2.setComponent(null);
                return intent2;
            }
            String packageName = intent.getStringExtra(KEY_COMPONENT_PACKAGE);
            String className = intent.getStringExtra(KEY_COMPONENT_CLASS);
            intent2.setComponent(new ComponentName(packageName, className));
            intent2.removeExtra(KEY_COMPONENT_PACKAGE);
            intent2.removeExtra(KEY_COMPONENT_CLASS);
            return intent2;
        }
        // No saved component means the copy ends with no explicit component, even if the input had
        // one.
        intent2.setComponent(null);
        return intent2;
    }

    // Saves the action, package and component of the intent into its own extras.
    public static Intent Activity(Intent intent) {
        // Changes the given intent in place and returns that same object.
        if (intent == null) {
            return null;
        }
        int i = flowSeed + 73;
        flowState = i % 128;
        int i1 = i % 2;
        String action = intent.getAction();
        String str = intent.getPackage();
        ComponentName component = intent.getComponent();
        // Null fields leave no extra, which StateListAnimator later reads as a field to clear.
        if (action != null) {
            intent.putExtra(KEY_ACTION, action);
        }
        if (str != null) {
            intent.putExtra(KEY_PACKAGE, str);
        }
        if (component != null) {
            int i2 = flowSeed + 91;
            flowState = i2 % 128;
            String packageName = component.getPackageName();
            String className = component.getClassName();
            if (i2 % 2 == 0) {
                ((LoaderManager) null).superHashCode();
            }
            // Both parts must be non-null, because StateListAnimator needs both keys to rebuild
            // the ComponentName.
            if (packageName != null && className != null) {
                int i3 = flowSeed + 29;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                intent.putExtra(KEY_COMPONENT_PACKAGE, packageName);
                intent.putExtra(KEY_COMPONENT_CLASS, className);
            }
        }
        int i8 = flowSeed + 31;
        flowState = i8 % 128;
        if (i8 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return intent;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
