/*
 * Creates and migrates the SQLite database data.db that holds package, permission, user and
 * keystore rows. createTable reads the Column constants of a ProviderContract table interface by
 * reflection and builds the CREATE statement, so onCreate and onUpgrade share one definition per
 * table. onUpgrade applies cumulative steps keyed on the old version. onOpen turns on foreign key
 * checks for writable connections.
 */
package com.calvitia.sdk.u406u4c0u4cf;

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
        // All four tables are created in one transaction. If any statement throws, the error is
        // only logged and setTransactionSuccessful is skipped, so endTransaction rolls the whole
        // batch back.
        db.beginTransaction();
        try {
            createTable(db, ProviderContract.PACKAGES, ProviderContract.PackagesTable.class);
            createTable(db, ProviderContract.PERMISSIONS, ProviderContract.PermissionsTable.class);
            createTable(db, ProviderContract.USER, ProviderContract.UserTable.class);
            createTable(db, ProviderContract.KEYSTORE, ProviderContract.KeystoreTable.class);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            db.endTransaction();
        }
    }

    private void createTable(SQLiteDatabase db, String name, Class<? extends ProviderContract.BaseTable> tableClz) throws IllegalAccessException {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        // Every table gets an autoincrement id first and the two timestamps last. The columns in
        // between come from the Column constants of tableClz; BaseTable's inherited String
        // constants fail the type check and are skipped.
        builder.append(name).append("(id INTEGER primary key autoincrement, ");
        for (Field field : tableClz.getFields()) {
            Class<?> type = field.getType();
            if (ProviderContract.Column.class == type) {
                // Interface constants are static, so get(null) reads them. The deprecated flag is
                // not checked, so deprecated columns are still created.
                ProviderContract.Column column = (ProviderContract.Column) field.get(null);
                if (column == null) {
                    continue;
                }
                builder.append(column.sqlDefinition).append(", ");
            }
        }
        builder.append(ProviderContract.BaseTable.CREATE_AT).append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ");
        builder.append(ProviderContract.BaseTable.UPDATE_AT).append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
        // For UserTable this gives CREATE TABLE IF NOT EXISTS user(id INTEGER primary key
        // autoincrement, user_id INTEGER UNIQUE NOT NULL, user_state INTEGER, create_at ...,
        // update_at ...). IF NOT EXISTS lets onUpgrade call this without failing on an existing
        // table.
        String sql = builder.toString();

        AppLogger.d("database create if not exists table [" + name + "] -> " + sql);

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            AppLogger.d("database upgrade: %d -> %d", oldVersion, newVersion);
            // The steps are independent ifs rather than else-ifs, so a database at version 3 runs
            // steps 4 through 8 in order. A fresh install gets the version 8 schema from onCreate
            // instead.
            if (oldVersion < VERSION_2) {
                db.execSQL("ALTER TABLE " + ProviderContract.PACKAGES + " ADD COLUMN " + ProviderContract.PackagesTable.SHARED_USER_ID.sqlDefinition);
            }
            if (oldVersion < VERSION_3) {
                db.execSQL("ALTER TABLE " + ProviderContract.PACKAGES + " ADD COLUMN " + ProviderContract.PackagesTable.REFERRER.sqlDefinition);
            }
            if (oldVersion < VERSION_4) {
                db.execSQL("ALTER TABLE " + ProviderContract.PACKAGES + " ADD COLUMN " + ProviderContract.PackagesTable.STRUCT_VERSIONS.sqlDefinition);
            }
            if (oldVersion < VERSION_5) {
                // Tables created here are built from the current interface, so they already hold
                // every current column.
                createTable(db, ProviderContract.PERMISSIONS, ProviderContract.PermissionsTable.class);
            }
            if (oldVersion < VERSION_6) {
                db.execSQL("ALTER TABLE " + ProviderContract.PACKAGES + " ADD COLUMN " + ProviderContract.PackagesTable.PACKAGE_SETTING_JSON.sqlDefinition);
                db.execSQL("ALTER TABLE " + ProviderContract.PACKAGES + " ADD COLUMN " + ProviderContract.PackagesTable.SDK_INT_KEY.sqlDefinition);
            }
            if (oldVersion < VERSION_7) {
                createTable(db, ProviderContract.USER, ProviderContract.UserTable.class);
            }
            if (oldVersion < VERSION_8) {
                createTable(db, ProviderContract.KEYSTORE, ProviderContract.KeystoreTable.class);
            }
        } catch (Exception e) {
            AppLogger.e("database upgrade failure: %d -> %d", oldVersion, newVersion);
            // Rethrowing makes the open fail rather than recording the new version over a
            // half-migrated schema.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // The base implementation throws on downgrade; catching and logging the exception lets
            // the open proceed with the existing tables.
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
