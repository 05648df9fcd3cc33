/*
 * Moves an intent's action, package, component, data URI and categories into string extras so the
 * intent can travel under another identity, and later moves them back. prepareForStorage first
 * calls saveOriginalFields, which writes the action, package and component extras into the very
 * intent passed in, not a copy. It then stores the data URI and a JSON array of the categories,
 * and leaves CATEGORY_DEFAULT as the only category. restoreOriginalIntent works on a copy made by
 * copyAndRestoreFields, which resets action, package and component from the extras or clears them.
 * It then puts the data and categories back and removes each extra it consumed.
 */
package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.Set;

import org.json.JSONArray;

/**
 * Сохраняет action, package, component, data и категории интента в extras и восстанавливает их обратно.
 */
public final class OriginalIntentFields {

    /**
     * Each key holds one saved field, and a field is restored only when its key is present. The
     * component is split across two keys and is restored only when both are present.
     */
    private static final String KEY_ACTION = "_calvitia_original_intent_action";
    private static final String KEY_PACKAGE = "_calvitia_original_intent_package";
    private static final String KEY_COMPONENT_PACKAGE = "_calvitia_original_intent_component_package";
    private static final String KEY_COMPONENT_CLASS = "_calvitia_original_intent_component_class";
    private static final String KEY_DATA = "_calvitia_original_intent_data";
    private static final String KEY_CATEGORY = "_calvitia_original_intent_category";

    public static Intent prepareForStorage(Intent intent) {
        Intent result = saveOriginalFields(intent);
        if (result == null) {
            return null;
        }
        // Intent.setType clears the data field as a side effect, so the line below drops the URI
        // after it has been copied into KEY_DATA. An empty URI string is neither stored nor
        // cleared.
        if (result.getData() != null) {
            String originalUri = result.getData().toString();
            if (!originalUri.isEmpty()) {
                result.putExtra(KEY_DATA, originalUri);
                result.setType(result.getType()); // Важно! Обнуляем data, сохраняя type
            }
        }

        try {
            Set<String> categories = result.getCategories();
            if (categories != null) {
                JSONArray array = new JSONArray();
                // Iterates over an array snapshot because removeCategory changes the set returned
                // by getCategories while the loop runs.
                for (String category : categories.toArray(new String[0])) {
                    array.put(category);
                    result.removeCategory(category);
                }
                result.putExtra(KEY_CATEGORY, array.toString());
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // Adding CATEGORY_DEFAULT after all other categories are stripped leaves it as the only
        // category on the stored intent. If the original already had DEFAULT, it is still kept in
        // the JSON and re-added on restore.
        result.addCategory(Intent.CATEGORY_DEFAULT);
        return result;
    }


    /**
     * DEFAULT is removed before the saved categories are re-added, so an original DEFAULT
     * survives. For example, the stored JSON ["android.intent.category.DEFAULT","x"] restores both
     * categories.
     */
    public static Intent restoreOriginalIntent(Intent loaderIntent) {
        Intent restoredIntent = copyAndRestoreFields(loaderIntent);
        String originalUri = restoredIntent.getStringExtra(KEY_DATA);
        restoredIntent.removeCategory(Intent.CATEGORY_DEFAULT);
        // setDataAndType is used with the current type because setData alone would clear the type.
        if (!TextUtils.isEmpty(originalUri)) {
            // Если в Loader-Интенте была Data, восстанавливаем её в итоговый
            restoredIntent.setDataAndType(Uri.parse(originalUri), restoredIntent.getType());
            restoredIntent.removeExtra(KEY_DATA);
        }
        try {
            // Так мы проверяем есть ли category или нет
            if (!TextUtils.isEmpty(restoredIntent.getStringExtra(KEY_CATEGORY))) {
                // With the JSON ["a","b"], categories a and b are added and the extra is removed.
                // A parse failure is only logged, which leaves KEY_CATEGORY on the intent and any
                // categories added before the failure.
                JSONArray array = new JSONArray(restoredIntent.getStringExtra(KEY_CATEGORY));
                for (int i = 0; i < array.length(); i++) {
                    String cat = array.getString(i);
                    if (!TextUtils.isEmpty(cat)) {
                        restoredIntent.addCategory(cat);
                    }
                }
                restoredIntent.removeExtra(KEY_CATEGORY);
            }
        } catch (Exception ignore) {
            AppLogger.e(ignore);
        }
        return restoredIntent;
    }


    /**
     * Returns a copy, so loaderIntent keeps its extras. A field with no saved key is set to null
     * rather than inherited from the loader intent, so the loader's own action, package and
     * component never carry over.
     */
    public static Intent copyAndRestoreFields(Intent loaderIntent) {
        if (loaderIntent == null) return null;

        // 1. Создаем копию
        Intent restoredIntent = new Intent(loaderIntent);

        // 2. Восстанавливаем Action
        if (loaderIntent.hasExtra(KEY_ACTION)) {
            restoredIntent.setAction(loaderIntent.getStringExtra(KEY_ACTION));
            restoredIntent.removeExtra(KEY_ACTION);
        } else {
            restoredIntent.setAction(null);
        }

        // 3. Восстанавливаем Package
        if (loaderIntent.hasExtra(KEY_PACKAGE)) {
            restoredIntent.setPackage(loaderIntent.getStringExtra(KEY_PACKAGE));
            restoredIntent.removeExtra(KEY_PACKAGE);
        } else {
            restoredIntent.setPackage(null);
        }

        // 4. Восстанавливаем Component
        if (loaderIntent.hasExtra(KEY_COMPONENT_PACKAGE) && loaderIntent.hasExtra(KEY_COMPONENT_CLASS)) {
            String pkg = loaderIntent.getStringExtra(KEY_COMPONENT_PACKAGE);
            String cls = loaderIntent.getStringExtra(KEY_COMPONENT_CLASS);
            restoredIntent.setComponent(new ComponentName(pkg, cls));
            restoredIntent.removeExtra(KEY_COMPONENT_PACKAGE);
            restoredIntent.removeExtra(KEY_COMPONENT_CLASS);
        } else {
            restoredIntent.setComponent(null);
        }
        return restoredIntent;
    }

    /**
     * Writes into the given intent and returns that same object. The original action, package and
     * component are left in place, and a null field writes no key, which copyAndRestoreFields
     * later turns into a cleared field.
     */
    @SuppressWarnings("All")
    public static Intent saveOriginalFields(Intent intent) {
        if (intent == null) return null;

        String action = intent.getAction();
        String pkg = intent.getPackage();
        ComponentName component = intent.getComponent();

        if (action != null)
            intent.putExtra(KEY_ACTION, action);
        if (pkg != null)
            intent.putExtra(KEY_PACKAGE, pkg);
        if (component != null) {
            String cPkg = component.getPackageName();
            String cCls = component.getClassName();
            if (cPkg != null && cCls != null) {
                intent.putExtra(KEY_COMPONENT_PACKAGE, cPkg);
                intent.putExtra(KEY_COMPONENT_CLASS, cCls);
            }
        }
        return intent;
    }
}
