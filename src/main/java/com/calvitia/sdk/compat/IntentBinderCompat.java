package com.calvitia.sdk.compat;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Carries a binder in an Intent. The binder is put in a Bundle of its own, stored as the extra
 * under the same key, since Intent has no public binder extra.
 */
public final class IntentBinderCompat {

    private IntentBinderCompat() {
    }

    public static void putBinderExtra(Intent intent, String key, IBinder binder) {
        Bundle bundle = new Bundle();
        bundle.putBinder(key, binder);
        intent.putExtra(key, bundle);
    }

    /**
     * Returns null when the extra is missing or holds no binder under the key.
     */
    public static IBinder getBinderExtra(Intent intent, String key) {
        Bundle bundle = intent.getBundleExtra(key);
        return bundle == null ? null : bundle.getBinder(key);
    }

    public static void putBinder(Intent intent, String key, IBinder binder) {
        putBinderExtra(intent, key, binder);
    }

    public static IBinder getBinder(Intent intent, String key) {
        return getBinderExtra(intent, key);
    }
}
