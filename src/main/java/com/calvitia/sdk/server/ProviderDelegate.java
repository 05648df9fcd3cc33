package com.calvitia.sdk.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

interface ProviderDelegate {
    boolean onCreate(ContentProvider contentProvider);

    Cursor query(ContentProvider contentProvider, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    String getType(ContentProvider contentProvider, Uri uri);

    Uri insert(ContentProvider contentProvider, Uri uri, ContentValues contentValues);

    int delete(ContentProvider contentProvider, Uri uri, String selection, String[] selectionArgs);

    int update(ContentProvider contentProvider, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);

    Bundle call(String method, String arg, Bundle extras);
}
