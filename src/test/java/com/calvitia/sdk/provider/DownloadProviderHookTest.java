package com.calvitia.sdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.IContentProvider;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.LiteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class DownloadProviderHookTest {

    @Test
    public void aVirtualAppsDownloadIsStoredInTheHostsNameAndFoundByItsNotificationClass() throws Exception {
        CalviTia.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext(), new LiteConfig.Builder().build());
        String host = RuntimeEnvironment.getApplication().getPackageName();
        Downloads store = Robolectric.setupContentProvider(Downloads.class);
        IContentProvider downloads = (IContentProvider) Proxy.newProxyInstance(IContentProvider.class.getClassLoader(),
                new Class<?>[]{IContentProvider.class}, new DownloadProviderHook(store.binderInterface()));
        AttributionSource caller = new AttributionSource(Process.myUid(), "com.example.virtual", null);

        ContentValues values = new ContentValues();
        values.put("destination", 2);
        values.put("notificationpackage", "com.example.virtual");
        values.put("notificationclass", "com.example.virtual.DownloadReceiver");
        values.put("hint", "file:///sdcard/Download/com.example.virtual/a.apk");
        values.put("cookiedata", "k=v");
        values.put("otheruid", 10123);
        Uri row = downloads.insert(caller, Uri.parse("content://downloads/my_downloads"), values, null);

        Bundle args = new Bundle();
        args.putString("android:query-arg-sql-selection", "notificationclass=?");
        args.putStringArray("android:query-arg-sql-selection-args", new String[]{"com.example.virtual.DownloadReceiver"});
        try (Cursor cursor = downloads.query(caller, Uri.parse("content://downloads/my_downloads"), null, args, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(ContentUris.parseId(row), cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            assertEquals(host, cursor.getString(cursor.getColumnIndexOrThrow("notificationpackage")));
            assertEquals("file:///sdcard/Download/" + host + "/a.apk", cursor.getString(cursor.getColumnIndexOrThrow("hint")));
            assertEquals("Cookie: k=v", cursor.getString(cursor.getColumnIndexOrThrow("http_header_0")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("visibility")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("is_public_api")));
        }
        assertEquals(host, store.lastCaller);
    }

    /** The downloads provider's store: a table with the columns a public-API download keeps. */
    public static class Downloads extends ContentProvider {
        private SQLiteDatabase db;
        String lastCaller;

        IContentProvider binderInterface() {
            return (IContentProvider) Proxy.newProxyInstance(IContentProvider.class.getClassLoader(),
                    new Class<?>[]{IContentProvider.class}, (proxy, method, args) -> {
                        lastCaller = ((AttributionSource) args[0]).getPackageName();
                        switch (method.getName()) {
                            case "insert":
                                return insert((Uri) args[1], (ContentValues) args[2]);
                            case "query":
                                return query((Uri) args[1], (String[]) args[2], (Bundle) args[3], null);
                            default:
                                throw new UnsupportedOperationException(method.getName());
                        }
                    });
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT, destination INTEGER,"
                    + " notificationpackage TEXT, description TEXT, hint TEXT, visibility INTEGER,"
                    + " is_public_api INTEGER, http_header_0 TEXT)");
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insertOrThrow("downloads", null, values));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("downloads", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
