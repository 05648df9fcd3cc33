package com.calvitia.sdk.application;

import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A ContentResolver-shaped entry point to the providers of the virtual apps, for code that runs
 * outside them. Failures are reported as null, 0 or no-ops rather than exceptions.
 */
public interface LiteContentResolver {
    Bundle call(Uri uri, String method, String arg, Bundle extras);

    Bundle call(String authority, String method, String arg, Bundle extras);

    int delete(Uri url, String selection, String[] selectionArgs);

    int delete(Uri uri, Bundle extras);

    Uri insert(Uri url, ContentValues values);

    Uri insert(Uri uri, ContentValues values, Bundle extras);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);

    int update(Uri uri, ContentValues values, String where, String[] selectionArgs);

    int update(Uri uri, ContentValues values, Bundle extras);

    void registerContentObserver(Uri uri, boolean notifyForDescendants, ContentObserver contentObserver);

    void unregisterContentObserver(ContentObserver contentObserver);

    void notifyChange(Uri uri, ContentObserver observer);

    void notifyChange(Uri uri, ContentObserver observer, boolean syncToNetwork);

    void notifyChange(Uri uri, ContentObserver observer, boolean syncToNetwork, int userHandle);

    InputStream openInputStream(Uri uri);

    OutputStream openOutputStream(Uri uri);

    OutputStream openOutputStream(Uri uri, String mode);

    ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal);

    ParcelFileDescriptor openFileDescriptor(Uri uri, String mode);

    ParcelFileDescriptor openFileDescriptor(Uri uri, String mode, CancellationSignal signal);

    AssetFileDescriptor openAssetFileDescriptor(Uri uri, String mode);

    AssetFileDescriptor openAssetFileDescriptor(Uri uri, String mode, CancellationSignal signal);
}
