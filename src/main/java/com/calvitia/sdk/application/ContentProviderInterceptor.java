package com.calvitia.sdk.application;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Sees the rows a virtual app's query returns from the provider this interceptor is registered
 * for. The cursor returned replaces the original; the default keeps it.
 */
public abstract class ContentProviderInterceptor implements SdkCallback {
    public Cursor query(Cursor cursor, Uri uri, String[] projection, Bundle queryArgs) throws Exception {
        return cursor;
    }
}
