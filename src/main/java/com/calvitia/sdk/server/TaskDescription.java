package com.calvitia.sdk.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * What the server content provider hands on to its delegate (onCreate, call, delete, insert,
 * query, update, getType).
 */
interface TaskDescription {
    boolean StateListAnimator(ContentProvider provider);

    Bundle TaskDescription(String method, String arg, Bundle extras);

    int Activity(ContentProvider provider, Uri uri, String selection, String[] selectionArgs);

    Uri Activity(ContentProvider provider, Uri uri, ContentValues values);

    Cursor Application(ContentProvider provider, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    int StateListAnimator(ContentProvider provider, Uri uri, ContentValues values, String selection, String[] selectionArgs);

    String StateListAnimator(ContentProvider provider, Uri uri);
}
