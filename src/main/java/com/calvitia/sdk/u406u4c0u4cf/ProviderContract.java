/*
 * Defines the content provider's authority and URIs and the table schema that DatabaseHelper
 * builds. sTables maps ids to table names, and match lazily builds one UriMatcher from that map. A
 * content URI therefore resolves to an id, and getTableName turns that id back into a table name.
 * The nested interfaces declare Column constants whose sqlDefinition strings DatabaseHelper reads
 * by reflection.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import com.calvitia.sdk.context.MainPackageEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ProviderContract {
    /**
     * Built on the first match call, using that call's authority, and reused unchanged afterwards.
     */
    private static UriMatcher sMatcher;

    public static final int ID_PACKAGES = 1;
    public static final int ID_PERMISSIONS = 2;
    /**
     * Only PACKAGES and PERMISSIONS are put into sTables, so match resolves just those two; user
     * and keystore URIs give no match.
     */
    public static final int ID_3 = 3;
    public static final int ID_4 = 4;

    public static final String PACKAGES = "packages";
    public static final String PERMISSIONS = "permissions";
    public static final String USER = "user";
    public static final String KEYSTORE = "keystore";

    /**
     * <id, table>
     */
    public static final SparseArray<String> sTables = new SparseArray<>();

    static {
        sTables.put(ID_PACKAGES, PACKAGES);
        sTables.put(ID_PERMISSIONS, PERMISSIONS);
    }

    public static String getAuthority(Context context) {
        // The context argument is unused; the authority depends only on the host package name.
        return MainPackageEnvironment.getServerHostPkgName() + ".calvitia.provider";
    }

    public static Uri getBaseUri(Context context) {
        return buildUri(context, "");
    }


    public static Uri buildUri(Context context, String tableName) {
        return Uri.parse("content://" + getAuthority(context) + "/" + tableName);
    }

    public static int match(Context context, Uri uri) {
        if (sMatcher == null) {
            // Unmatched URIs return -1, and sTables has no entry for -1, so getTableName then
            // returns null.
            sMatcher = new UriMatcher(-1);
            String authority = getAuthority(context);
            for (int index = 0; index < sTables.size(); index++) {
                sMatcher.addURI(authority, sTables.valueAt(index), sTables.keyAt(index));
            }
        }
        return sMatcher.match(uri);
    }


    public static String getTableName(int matchId) {
        return sTables.get(matchId);
    }

    public static String getTableName(Context ctx, Uri uri) {
        return sTables.get(match(ctx, uri));
    }

    public static class Column {
        public String name;
        public String sqlDefinition;
        public boolean deprecated;

        public Column(String name, String definition) {
            this(name, definition, false);
        }

        public Column(String name, String definition, boolean deprecated) {
            this.name = name;
            // The name prefix lets one string serve both CREATE TABLE and ALTER TABLE ADD COLUMN;
            // for example, ("uid", "INTEGER") gives "uid INTEGER".
            this.sqlDefinition = name + " " + definition;
            this.deprecated = deprecated;
        }

        /**
         * Returning the bare name lets a Column be concatenated wherever SQL expects only a column
         * name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public interface BaseTable {
        String CREATE_AT = "create_at";
        String UPDATE_AT = "update_at";
        String EMPTY = "";

        /**
         * Collects the values of public static String fields, including inherited ones. Column
         * constants are not Strings, so they are skipped, and an inaccessible field is printed and
         * passed over.
         */
        static List<String> getColumns(Class<?> clz) {
            List<String> columns = new ArrayList<>();
            for (Field field : clz.getFields()) {
                try {
                    Object val = field.get(null);
                    if (val instanceof String) {
                        columns.add((String) val);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
            return columns;
        }
    }

    public interface PackagesTable extends BaseTable {
        Column PACKAGE_NAME = new Column("package_name", "TEXT UNIQUE NOT NULL");
        Column PACKAGE = new Column("package", "BLOB");
        /**
         * The true flag is not read by createTable, so this column is still created in new
         * databases.
         */
        @Deprecated
        Column PACKAGE_SETTING = new Column("package_setting", "BLOB", true);
        Column UID = new Column("uid", "INTEGER");
        /**
         * For older databases, this column and the later ones through SDK_INT_KEY are added by the
         * ALTER TABLE steps in DatabaseHelper.onUpgrade.
         */
        Column SHARED_USER_ID = new Column("shared_user_id", "TEXT");
        Column REFERRER = new Column("referrer", "TEXT");
        Column STRUCT_VERSIONS = new Column("struct_versions", "TEXT");
        Column PACKAGE_SETTING_JSON = new Column("package_setting_json", "TEXT");
        Column SDK_INT_KEY = new Column("sdk_int_key", "TEXT");
    }

    public interface PermissionsTable extends BaseTable {
        Column PACKAGE_NAME = new Column("package_name", "TEXT NOT NULL");
        Column PERMISSION = new Column("permission", "TEXT NOT NULL");
        Column PERMISSION_RESULT = new Column("permission_result", "INTEGER");
    }

    public interface UserTable extends BaseTable {
        Column USER_ID = new Column("user_id", "INTEGER UNIQUE NOT NULL");
        Column USER_STATE = new Column("user_state", "INTEGER");
    }

    public interface KeystoreTable extends BaseTable {
        Column UID = new Column("uid", "INTEGER");
        Column ALIAS = new Column("alias", "TEXT");
        Column PACKAGE_NAME = new Column("package_name", "TEXT");
    }

}
