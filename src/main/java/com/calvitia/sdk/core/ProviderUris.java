/*
 * Builds content URIs for a provider whose authority is the server host package name plus
 * ".calvitia.provider", and maps URI paths to integer codes. CODE_TO_PATH is the one table behind
 * both directions: match lazily builds a UriMatcher from it, and getPathForCode and getPathForUri
 * look codes up in it. The nested Column class and table interfaces describe database columns as a
 * name plus an SQL type definition. Columns.getStringFields collects a type's public static String
 * constants.
 */
package com.calvitia.sdk.core;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import com.calvitia.sdk.context.MainPackageEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * To get authority.
 */
public final class ProviderUris {
    public static final int PACKAGES_CODE = 1;
    public static final String PACKAGES_PATH = "packages";

    public static final int PERMISSIONS_CODE = 2;
    public static final String PERMISSIONS_PATH = "permissions";

    public static final int KEYSTORE_CODE = 3;
    public static final String KEYSTORE_PATH = "keystore";

    public static final int USER_CODE = 4;
    public static final String USER_PATH = "user";

    /**
     * Public and mutable, but match copies it into sMatcher only once, so entries added after the
     * first match call are never matched.
     */
    public static final SparseArray<String> CODE_TO_PATH = new SparseArray<>();
    /**
     * Built on the first match call and reused afterwards, so the authority in effect at that
     * moment is the one all later matches use.
     */
    private static UriMatcher sMatcher = null;

    private static int sIndexA = 1;
    private static int sIndexB = 0;

    static {
        // Only the packages and permissions paths are entered. KEYSTORE_CODE and USER_CODE have
        // paths defined but no entry, so match never returns them and getPathForCode returns null
        // for them.
        CODE_TO_PATH.put(PACKAGES_CODE, PACKAGES_PATH);
        CODE_TO_PATH.put(PERMISSIONS_CODE, PERMISSIONS_PATH);
        int i = sIndexA + 101;
        sIndexB = i % 128;
        if ((i % 2 != 0 ? 3 : 69) == 3) {
            try {
                int i1 = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static String getAuthority(Context context) {
        // For example, a server host package named com.example.host gives the authority
        // com.example.host.calvitia.provider.
        String authority = MainPackageEnvironment.getServerHostPkgName() + ".calvitia.provider";
        int i = sIndexB + 77;
        sIndexA = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((ProviderUris) null).superHashCode();
                return authority;
            } catch (Throwable e) {
                throw e;
            }
        }
        return authority;
    }

    public static Uri getContentUri(Context context) {
        int i = sIndexB + 105;
        sIndexA = i % 128;
        int i1 = i % 2 == 0 ? 80 : 79;
        Uri buildContentUri = buildContentUri(context, "");
        if (i1 == 80) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return buildContentUri;
    }

    public static Uri buildContentUri(Context context, String path) {
        Uri parse = Uri.parse("content://" + getAuthority(context) + "/" + path);
        int i = sIndexA + 11;
        sIndexB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return parse;
            } catch (Throwable e) {
                throw e;
            }
        }
        return parse;
    }


    public static int match(Context context, Uri uri) {
        if (sMatcher == null) {
            // The root code -1 equals UriMatcher.NO_MATCH, so any URI not registered below makes
            // match return -1.
            sMatcher = new UriMatcher(-1);
            String authority = getAuthority(context);
            int index = 0;
            int i1 = sIndexB + 3;
            sIndexA = i1 % 128;
            while (true) {
                int i2 = i1 % 2;
                SparseArray<String> array = CODE_TO_PATH;
                if ((index < array.size() ? 95 : 34) == 34) {
                    break;
                }
                int i3 = sIndexB + 71;
                sIndexA = i3 % 128;
                int i4 = i3 % 2;
                sMatcher.addURI(authority, array.valueAt(index), array.keyAt(index));
                index++;
                i1 = sIndexB + 107;
                sIndexA = i1 % 128;
            }
        }

        return sMatcher.match(uri);
    }

    public static String getPathForCode(int code) {
        int i1 = sIndexB + 73;
        sIndexA = i1 % 128;
        int i2 = i1 % 2;
        // SparseArray.get returns null for a code with no entry.
        String str = CODE_TO_PATH.get(code);
        int i3 = sIndexA + 5;
        sIndexB = i3 % 128;
        if ((i3 % 2 != 0 ? 56 : 36) != 56) {
            return str;
        }
        try {
            ((ProviderUris) null).superHashCode();
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getPathForUri(Context context, Uri uri) {
        int i = sIndexA + 25;
        sIndexB = i % 128;
        int i1 = i % 2;
        // An unmatched URI gives code -1, which has no entry, so the result is null.
        String str = CODE_TO_PATH.get(match(context, uri));
        int i2 = sIndexB + 93;
        sIndexA = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }


    private ProviderUris() {
    }


    /**
     * Describes one table column. name is the bare column name, and definition is the name
     * followed by its SQL type, ready for a CREATE TABLE clause.
     */
    public static class Column {
        public String name;
        public String definition;
        public boolean flag;

        /**
         * flag defaults to false. Among the shown tables, only PACKAGE_SETTING sets it to true.
         */
        public Column(String name, String def) {
            this(name, def, false);
        }

        @Override
        public String toString() {
            int i = sIdx + 113;
            int i1 = sSeed = i % 128;
            int i2 = i % 2;
            String str = this.name;
            int i3 = i1 + 113;
            sIdx = i3 % 128;
            if ((i3 % 2 == 0 ? 29 : 2) != 2) {
                try {
                    int i4 = 83 / 0;
                    return str;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return str;
        }

        public Column(String name, String type, boolean flag) {
            this.name = name;
            // For example, new Column("uid", "INTEGER") gives the definition "uid INTEGER".
            this.definition = name + " " + type;
            this.flag = flag;
        }


        private static int sIdx = 1;
        private static int sSeed = 0;
    }

    public interface Columns {

        String UPDATE_AT = "update_at";
        String CREATE_AT = "create_at";
        String EMPTY = "";

        /**
         * clazz.getFields() includes public fields inherited from superinterfaces, and
         * field.get(null) reads them as statics. For PackageTable, this yields only the three
         * String constants inherited from Columns, since the Column constants are not Strings. The
         * order follows getFields, which is unspecified. An access failure is printed and that
         * field skipped.
         */
        static List<String> getStringFields(Class<?> clazz) {
            List<String> fields = new ArrayList<>();
            for (Field field : clazz.getFields()) {
                try {
                    Object value = field.get(null);
                    if (value instanceof String) {
                        fields.add((String) value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            return fields;
        }
    }

    public interface PackageTable extends Columns {
        Column PACKAGE_NAME = new Column("package_name", "TEXT UNIQUE NOT NULL");
        Column PACKAGE = new Column("package", "BLOB");
        @Deprecated
        Column PACKAGE_SETTING = new Column("package_setting", "BLOB", true);

        Column UID = new Column("uid", "INTEGER");
        Column SHARED_USER_ID = new Column("shared_user_id", "TEXT");

        Column REFERRER = new Column("referrer", "TEXT");
        Column STRUCT_VERSIONS = new Column("struct_versions", "TEXT");

        Column PACKAGE_SETTING_JSON = new Column("package_setting_json", "TEXT");

        Column SDK_INT_KEY = new Column("sdk_int_key", "TEXT");
    }

    public interface PermissionTable extends Columns {
        Column PACKAGE_NAME = new Column("package_name", "TEXT NOT NULL");
        Column PERMISSION = new Column("permission", "TEXT NOT NULL");
        Column PERMISSION_RESULT = new Column("permission_result", "INTEGER");

    }


    public interface UserTable extends Columns {
        Column USER_ID = new Column("user_id", "INTEGER UNIQUE NOT NULL");
        Column USER_STATE = new Column("user_state", "INTEGER");
    }


    public interface UidTable extends Columns {
        Column UID = new Column("uid", "INTEGER");
        Column ALIAS = new Column("alias", "TEXT");
        Column PACKAGE_NAME = new Column("package_name", "TEXT");
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
