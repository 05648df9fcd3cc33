package com.calvitia.sdk.provider;

import android.database.sqlite.SQLiteDatabase;

/**
 * Hands out ProviderDatabase's open database.
 */
public final class DatabaseAccessor {
    private final SQLiteDatabase database;

    private DatabaseAccessor(SQLiteDatabase database) {
        this.database = database;
    }

    public static DatabaseAccessor of(SQLiteDatabase database) {
        return new DatabaseAccessor(database);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
