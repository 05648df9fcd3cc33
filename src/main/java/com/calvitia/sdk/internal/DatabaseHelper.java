package com.calvitia.sdk.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;

class DatabaseHelper extends SQLiteOpenHelper {

    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;
    private static final int VERSION_3 = 3;
    private static final int VERSION_4 = 4;
    private static final int VERSION_5 = 5;
    private static final int VERSION_6 = 6;
    private static final int VERSION_7 = 7;
    private static final int VERSION_8 = 8;

    public DatabaseHelper(Context context) {
        super(context, "data.db", null, VERSION_8);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            createTable(db, "packages", DatabaseSchema.PackagesTable.class);
            createTable(db, "permissions", DatabaseSchema.PermissionsTable.class);
            createTable(db, "user", DatabaseSchema.UserTable.class);
            createTable(db, "keystore", DatabaseSchema.KeystoreTable.class);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            db.endTransaction();
        }
    }

    // Builds the table from the public static column fields of the given table class
    private void createTable(SQLiteDatabase db, String tableName, Class<? extends DatabaseSchema.Table> classes) throws IllegalAccessException {
        StringBuilder sqlBuilder = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append("(id INTEGER primary key autoincrement, ");
        for (Field fields : classes.getFields()) {
            if (DatabaseSchema.Column.class == fields.getType()) {
                DatabaseSchema.Column metaData = (DatabaseSchema.Column) fields.get(null);
                if (metaData != null) {
                    sqlBuilder.append(metaData.value).append(", ");
                }
            }
        }
        String sql = sqlBuilder.append("create_at").append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ")
                .append("update_at").append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP)")
                .toString();
        AppLogger.d("database create if not exists table [" + tableName + "] -> " + sql);
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            AppLogger.d("database upgrade: %d -> %d", oldVersion, newVersion);
            if (oldVersion < VERSION_2) {
                db.execSQL("ALTER TABLE packages ADD COLUMN " + DatabaseSchema.PackagesTable.allowWebStorage.value);
            }
            if (oldVersion < VERSION_3) {
                db.execSQL("ALTER TABLE packages ADD COLUMN " + DatabaseSchema.PackagesTable.allowLocalStorage.value);
            }
            if (oldVersion < VERSION_4) {
                db.execSQL("ALTER TABLE packages ADD COLUMN " + DatabaseSchema.PackagesTable.allowJavaScriptAccess.value);
            }
            if (oldVersion < VERSION_5) {
                createTable(db, "permissions", DatabaseSchema.PermissionsTable.class);
            }
            if (oldVersion < VERSION_6) {
                db.execSQL("ALTER TABLE packages ADD COLUMN " + DatabaseSchema.PackagesTable.providerActivity.value);
                db.execSQL("ALTER TABLE packages ADD COLUMN " + DatabaseSchema.PackagesTable.allowAutoWebStorage.value);
            }
            if (oldVersion < VERSION_7) {
                createTable(db, "user", DatabaseSchema.UserTable.class);
            }
            if (oldVersion < VERSION_8) {
                createTable(db, "keystore", DatabaseSchema.KeystoreTable.class);
            }
        } catch (Exception e) {
            AppLogger.e("database upgrade failure: %d -> %d", oldVersion, newVersion);
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        try {
            if (!db.isReadOnly()) {
                db.execSQL("PRAGMA foreign_keys=ON;");
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }
}
