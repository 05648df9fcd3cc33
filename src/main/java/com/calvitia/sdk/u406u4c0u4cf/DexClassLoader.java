package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The keystore aliases that LiteKeystoreService hands out, each with the uid and package that
 * wrote it, kept in a table of the server's package database.
 */
public class DexClassLoader {
    private static final String TABLE = "keystore";

    private final SQLiteDatabase database;

    private DexClassLoader(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (alias TEXT PRIMARY KEY, uid INTEGER, package_name TEXT)");
    }

    public static DexClassLoader ActionBar(SQLiteDatabase database) {
        return new DexClassLoader(database);
    }

    /** Every stored alias with its owner uid. */
    public HashMap<String, Integer> Application() {
        HashMap<String, Integer> aliases = new HashMap<>();
        try (Cursor cursor = database.query(TABLE, new String[]{"alias", "uid"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                aliases.put(cursor.getString(0), cursor.getInt(1));
            }
        }
        return aliases;
    }

    /** The aliases that the uid owns. */
    public List<String> Application(int uid) {
        List<String> aliases = new ArrayList<>();
        try (Cursor cursor = database.query(TABLE, new String[]{"alias"}, "uid = ?",
                new String[]{String.valueOf(uid)}, null, null, null)) {
            while (cursor.moveToNext()) {
                aliases.add(cursor.getString(0));
            }
        }
        return aliases;
    }

    public void Application(String alias, int uid, String packageName) {
        ContentValues values = new ContentValues();
        values.put("alias", alias);
        values.put("uid", uid);
        values.put("package_name", packageName);
        database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void TaskDescription(String alias) {
        database.delete(TABLE, "alias = ?", new String[]{alias});
    }

    public void StateListAnimator(int uid) {
        database.delete(TABLE, "uid = ?", new String[]{String.valueOf(uid)});
    }
}
