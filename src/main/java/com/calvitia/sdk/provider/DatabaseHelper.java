package com.calvitia.sdk.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvitia.sdk.core.ProviderUris.Column;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;

/**
 * Opens ProviderDatabase's file and creates its tables from DatabaseSchema's columns.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    DatabaseHelper(Context context) {
        super(context, "provider.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, "packages", DatabaseSchema.PackageColumns.class);
        createTable(db, "permissions", DatabaseSchema.PackagePermissionColumns.class);
    }

    // The table has an id key, the schema's columns, and its creation and update times.
    private static void createTable(SQLiteDatabase db, String table, Class<?> columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT, ");
        for (Field field : columns.getFields()) {
            if (field.getType() == Column.class) {
                try {
                    sql.append(((Column) field.get(null)).definition).append(", ");
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        sql.append("create_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP, update_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
        AppLogger.d("ProviderDatabase create table [" + table + "] -> " + sql);
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version of the schema exists so far.
    }
}
