package com.calvitia.sdk.provider;

import com.calvitia.sdk.core.ProviderUris.Column;

/**
 * The tables of ProviderDatabase: the installed packages and their permission results. The
 * column names are those of ProviderUris' package and permission tables where they hold the same.
 */
public final class DatabaseSchema {

    private DatabaseSchema() {
    }

    public static final class PackageColumns {
        public static final Column PACKAGE_NAME = new Column("package_name", "TEXT UNIQUE NOT NULL");
        public static final Column PACKAGE_PARCEL = new Column("package", "BLOB");
        public static final Column SETTING_PARCEL = new Column("package_setting", "BLOB");
        public static final Column SETTING_JSON = new Column("package_setting_json", "TEXT");
        public static final Column UID = new Column("uid", "INTEGER");
        public static final Column SHARED_USER_ID = new Column("shared_user_id", "TEXT");
        public static final Column APK_PATH = new Column("apk_path", "TEXT");
        public static final Column SDK_INT_KEY = new Column("sdk_int_key", "TEXT");
        public static final Column EXTRA_INFO = new Column("extra_info", "TEXT");

        private PackageColumns() {
        }
    }

    public static final class PackagePermissionColumns {
        public static final Column PACKAGE_NAME = new Column("package_name", "TEXT NOT NULL");
        public static final Column PERMISSION_NAME = new Column("permission", "TEXT NOT NULL");
        public static final Column MODE = new Column("permission_result", "INTEGER");

        private PackagePermissionColumns() {
        }
    }
}
