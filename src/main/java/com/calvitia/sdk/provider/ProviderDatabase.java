/*
 * Stores records of installed packages and their permission modes in a SQLite database opened
 * through DatabaseHelper, with one lazily created singleton owning the writable connection and a
 * SharedPreferences file. On write, toContentValues turns a PackageRecord into a row holding the
 * parsed package as a parcel blob, the settings as JSON, the current sdk key, uid, shared user id
 * and apk path, and savePackage inserts or updates that row by package name. On read, readPackage
 * rebuilds a PackageRecord from the cursor's current row, and the parcel blobs are only
 * unmarshalled when the row's sdk key matches the running one. queryAllPackages also keeps a
 * counter in preferences that records whether the previous full read finished. The permission
 * methods keep one mode per package name and permission name pair in a second table.
 */
package com.calvitia.sdk.provider;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageParser;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.provider.DatabaseSchema.PackageColumns;
import com.calvitia.sdk.provider.DatabaseSchema.PackagePermissionColumns;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.server.virtualservice.pm.PackageRecord;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.utils.ParcelableUtils;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderDatabase {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile ProviderDatabase instance;

    /**
     * The one writable connection that every method below shares; nothing in this class closes it.
     */
    private final SQLiteDatabase                            database;
    /**
     * Holds only the "parser_package_state" counter, which checkParserState and resetParserState
     * read and write.
     */
    private final SharedPreferences                         prefs;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     * HostContext.getContext() must already return a context before the first call, because the
     * constructor uses it.
     */
    public static ProviderDatabase getInstance() {
        if (instance == null) {
            synchronized (ProviderDatabase.class) {
                if (instance == null) {
                    instance = new ProviderDatabase();
                }
            }
        }
        return instance;
    }

    private ProviderDatabase() {
        // A mode of 0 is Context.MODE_PRIVATE.
        prefs = HostContext.getContext().getSharedPreferences("lite_config", 0);
        database = new DatabaseHelper(HostContext.getContext()).getWritableDatabase();
    }

    /**
     * Upsert keyed on package name: it first queries for an existing id, then updates or inserts
     * the same ContentValues. It throws InvalidParameterException when ps.pkg is null and
     * SQLiteException when the write reports failure, and exceptions from toContentValues pass
     * through. The cursor is closed in finally on every path.
     */
    public void savePackage(PackageRecord ps) throws Exception {
        Cursor cursor = null;
        try {
            PackageParser.Package pkg = ps.pkg;
            if (pkg == null) {
                throw new InvalidParameterException("save package is null");
            }
            long startTime = SystemClock.uptimeMillis();
            String packageName = pkg.packageName;
            String selection = PackageColumns.PACKAGE_NAME + " = ?";
            String[] selectionArgs = new String[]{packageName};
            cursor = database.query("packages", new String[]{"id"}, selection, selectionArgs, null, null, null);
            ContentValues contentValues = toContentValues(ps);
            long status;
            // insert returns the new row id or -1, and update returns the number of changed rows,
            // so a failed insert (-1) or an update that matched nothing (0) both fail the status >
            // 0 check below.
            if (cursor.getCount() <= 0) {
                status = database.insert("packages", null, contentValues);
                AppLogger.d("ProviderDatabase insert package [" + packageName + "] " + (SystemClock.uptimeMillis() - startTime) + "ms");
            } else {
                status = database.update("packages", contentValues, selection, selectionArgs);
                AppLogger.d("ProviderDatabase update package [" + packageName + "] " + (SystemClock.uptimeMillis() - startTime) + "ms");
            }
            if (status > 0) {
                return;
            }
            throw new SQLiteException("save package failure");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The same as readPackage(cursor, true): the parcels are read whenever the row's sdk key
     * matches the current one.
     */
    public PackageRecord readPackage(Cursor cursor) {
        return readPackage(cursor, true);
    }

    /**
     * Reads the cursor's current row without moving it. The package name, uid, shared user id and
     * apk path columns must be present, because getColumnIndexOrThrow throws
     * IllegalArgumentException for a missing column. The sdk key and setting JSON columns are
     * skipped when the projection lacks them. Passing jump as false skips both parcels, so the
     * returned record has a null pkg.
     */
    public PackageRecord readPackage(Cursor cursor, boolean jump) {
        String packageName = cursor.getString(cursor.getColumnIndexOrThrow(PackageColumns.PACKAGE_NAME.name));
        int uid = cursor.getInt(cursor.getColumnIndexOrThrow(PackageColumns.UID.name));
        String sharedUserId = cursor.getString(cursor.getColumnIndexOrThrow(PackageColumns.SHARED_USER_ID.name));
        String apkPath = cursor.getString(cursor.getColumnIndexOrThrow(PackageColumns.APK_PATH.name));
        PackageRecord app = new PackageRecord(packageName, uid, sharedUserId, apkPath);
        int sdkIntKeyIndex = cursor.getColumnIndex(PackageColumns.SDK_INT_KEY.name);
        if (sdkIntKeyIndex != -1) {
            app.sdkIntKey = cursor.getString(sdkIntKeyIndex);
        }
        // A bad setting JSON is logged and swallowed, which leaves app.setting null so that the
        // parcel fallback below is tried.
        try {
            int packageSettingsIndex = cursor.getColumnIndex(PackageColumns.SETTING_JSON.name);
            if (packageSettingsIndex != -1) {
                String packageSettingsJson = cursor.getString(packageSettingsIndex);
                if (!TextUtils.isEmpty(packageSettingsJson)) {
                    PackageSettingEx packageSetting = new PackageSettingEx();
                    packageSetting.readFromJSONObject(new JSONObject(packageSettingsJson));
                    app.setting = packageSetting;
                }
            }
        } catch (Throwable e) {
            AppLogger.e("ProviderDatabase read package setting json error [" + packageName + "], " + e.getMessage());
        }
        String sdkInt = AndroidVersionCompat.getSdkIntKey();
        // parcels are only read when they were stored under the current sdk key and the last parse finished
        if (!TextUtils.isEmpty(app.sdkIntKey) && sdkInt.equals(app.sdkIntKey) && jump) {
            // JSON takes precedence: the setting parcel is only unmarshalled when no setting came
            // from JSON.
            if (app.setting == null) {
                try {
                    // A missing column throws here and is caught below, which leaves parcelSetting
                    // null.
                    int settingParcelIndex = cursor.getColumnIndexOrThrow(PackageColumns.SETTING_PARCEL.name);
                    if (settingParcelIndex != -1) {
                        Parcel parcel = ParcelableUtils.unmarshall(cursor.getBlob(settingParcelIndex));
                        PackageSettingEx packageSettings = parcel.readParcelable(PackageSettingEx.class.getClassLoader());
                        parcel.recycle();
                        app.parcelSetting = packageSettings;
                    }
                } catch (Throwable e) {
                    AppLogger.w("ProviderDatabase read package setting parcel error [" + packageName + "], package setting json = " + app.setting + " -> " + e.getMessage());
                }
            }
            try {
                // A null parcel leaves app.pkg null. Any failure while unmarshalling is caught
                // below, so the record is still returned, only without a parsed package.
                Parcel parcel = ParcelableUtils.unmarshall(cursor.getBlob(cursor.getColumnIndexOrThrow(PackageColumns.PACKAGE_PARCEL.name)));
                if (parcel != null) {
                    PackageParser.Package pkg = parcel.readParcelable(PackageParser.Package.class.getClassLoader());
                    parcel.recycle();
                    if (pkg != null) {
                        PackageSettingEx packageSettings = app.setting;
                        // The package's extras get the JSON setting when there is one, otherwise
                        // the parcel setting, and that parcel setting can itself be null.
                        pkg.mExtras = (packageSettings == null ? app.parcelSetting : packageSettings);
                    }
                    // The result of readParcelable is assigned even when it is null.
                    app.pkg = pkg;
                }
            } catch (Throwable e) {
                AppLogger.e("ProviderDatabase read package error [" + packageName + "], " + e.getMessage());
            }
        } else {
            // The same message is logged when the stored key is empty or jump is false, not only
            // when the sdk key differs.
            AppLogger.w("ProviderDatabase sdk int is changed [" + packageName + "] " + app.sdkIntKey + " -> " + sdkInt);
        }
        return app;
    }

    /**
     * Looks up one row by package name with a limit of "1", so moveToLast lands on the only row.
     * It returns null for an empty name, no matching row, or any Throwable, which is logged. A
     * returned record can still have a null pkg, as readPackage explains.
     */
    public PackageRecord queryPackage(String packageName) {
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.e("ProviderDatabase query package name is null");
            } else {
                long startTime = SystemClock.uptimeMillis();
                cursor = database.query(
                        "packages",
                        null,
                        PackageColumns.PACKAGE_NAME + " = ?",
                        new String[]{packageName},
                        null,
                        null,
                        null,
                        "1"
                );
                // The enlarged window is set before the first move, so it is the window that gets
                // filled when the row with its large blobs is read.
                setCursorWindow("query_package_" + packageName, cursor);
                if (cursor.moveToLast()) {
                    PackageRecord app = readPackage(cursor);
                    AppLogger.d("ProviderDatabase query package [" + packageName + "] " + (SystemClock.uptimeMillis() - startTime) + "ms");
                    return app;
                } else {
                    AppLogger.w("ProviderDatabase query package [" + packageName + "] is empty");
                }
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Runs the same lookup as queryPackage but passes the record through isValidPackage, so it
     * returns null unless the package's apk is still on disk.
     */
    public PackageRecord findPackage(String packageName) {
        Cursor cursor = null;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                long startTime = SystemClock.uptimeMillis();
                cursor = database.query("packages", null, PackageColumns.PACKAGE_NAME + " = ?", new String[]{packageName}, null, null, null, "1");
                setCursorWindow("query_package_" + packageName, cursor);
                if (cursor.moveToLast()) {
                    PackageRecord app = readPackage(cursor);
                    AppLogger.d("ProviderDatabase query package [" + packageName + "] " + (SystemClock.uptimeMillis() - startTime) + "ms");
                    return isValidPackage(app);
                } else {
                    AppLogger.w("ProviderDatabase query package [" + packageName + "] is empty");
                }
            } else {
                AppLogger.e("ProviderDatabase query package name is null");
            }
            return null;
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns app only when it has a parsed package with an applicationInfo whose sourceDir is
     * non-empty and names an existing file, and null otherwise. For example, a record whose apk
     * has been deleted, or one whose pkg was skipped because the sdk key changed, gives null.
     */
    private PackageRecord isValidPackage(PackageRecord app) {
        if (app != null && app.pkg != null) {
            ApplicationInfo applicationInfo = app.pkg.applicationInfo;
            if (applicationInfo != null) {
                String sourceDir = applicationInfo.sourceDir;
                if (TextUtils.isEmpty(sourceDir)) {
                    return null;
                }
                if (new File(sourceDir).exists()) {
                    return app;
                }
            }
        }
        return null;
    }

    /**
     * Projects only the setting JSON column, so the parcel blobs are never loaded. It returns null
     * for an empty name, no row, empty JSON, or a parse error, which is logged.
     */
    public PackageSettingEx queryPackageSetting(String packageName) {
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.e("ProviderDatabase query package setting name is null");
            } else {
                long startTime = SystemClock.uptimeMillis();
                cursor = database.query(
                        "packages",
                        new String[]{PackageColumns.SETTING_JSON.name},
                        PackageColumns.PACKAGE_NAME + " = ?",
                        new String[]{packageName},
                        null,
                        null,
                        null,
                        "1"
                );
                if (!cursor.moveToLast()) {
                    AppLogger.w("ProviderDatabase query package setting [" + packageName + "] is empty");
                    return null;
                }
                String settingJson = cursor.getString(cursor.getColumnIndexOrThrow(PackageColumns.SETTING_JSON.name));
                if (TextUtils.isEmpty(settingJson)) {
                    return null;
                }
                PackageSettingEx packageSetting = new PackageSettingEx();
                packageSetting.readFromJSONObject(new JSONObject(settingJson));
                AppLogger.d("ProviderDatabase query package setting [" + packageName + "] " + (SystemClock.uptimeMillis() - startTime) + "ms");
                return packageSetting;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * checkParserState runs once before the loop, and its result is passed as jump to every
     * readPackage. resetParserState only runs after the loop has finished. If the process dies or
     * an Exception interrupts the loop, the counter stays raised and the next call reads every row
     * without parcels. On an Exception the rows read so far are returned.
     */
    public ArrayList<PackageRecord> queryAllPackages() {
        ArrayList<PackageRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            long startTime = SystemClock.uptimeMillis();
            cursor = database.query("packages", null, null, null, null, null, null);
            setCursorWindow("query_packages", cursor);
            boolean checkParserState = checkParserState();
            while (cursor.moveToNext()) {
                list.add(readPackage(cursor, checkParserState));
            }
            resetParserState();
            AppLogger.d("ProviderDatabase query packages count = " + list.size() + ", " + (SystemClock.uptimeMillis() - startTime) + "ms");
        } catch (Exception e) {
            AppLogger.e("ProviderDatabase query packages failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * apply updates the in-memory preferences at once and writes them to disk asynchronously.
     */
    private void resetParserState() {
        prefs.edit().putInt("parser_package_state", 0).apply();
    }

    /**
     * Counts parse attempts; a non-zero stored state means the previous parse of all packages did not finish.
     */
    private boolean checkParserState() {
        // Example: on a first run the stored value is 0, so 1 is written and true is returned, and
        // a completed queryAllPackages writes 0 back. If the process dies mid-read, the next call
        // reads 1, writes 2, reports a warning and returns false.
        int count = prefs.getInt("parser_package_state", 0);
        boolean lastParseFinished = count == 0;
        prefs.edit().putInt("parser_package_state", count + 1).apply();
        if (!lastParseFinished) {
            EventDispatcher.reportWarning("parserPackage", "parserState: " + count, null);
        }
        return lastParseFinished;
    }

    /**
     * Ordering by uid ascending with a limit of "1" yields the smallest stored uid. It returns
     * null when the table is empty or the query fails.
     */
    public Integer queryMinUid() {
        Cursor cursor = null;
        try {
            long startTime = SystemClock.uptimeMillis();
            // The arguments are table, columns, selection, selection args, group by, having, order
            // by and limit.
            cursor = database.query("packages", new String[]{PackageColumns.UID.name}, null, null, null, null, PackageColumns.UID.name, "1");
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(cursor.getColumnIndexOrThrow(PackageColumns.UID.name));
                AppLogger.d("ProviderDatabase query package min uid = " + uid + ", " + (SystemClock.uptimeMillis() - startTime) + "ms");
                return uid;
            }
            return null;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Matches rows whose shared user id equals either the given string or the form returned by
     * PackageRecord.convertSharedUserId, and returns the smallest uid among them. It returns null
     * for null input, no match, or an error.
     */
    public Integer queryShareUid(String sharedUserId) {
        if (sharedUserId == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            long startTime = SystemClock.uptimeMillis();
            cursor = database.query("packages",
                    new String[]{PackageColumns.UID.name},
                    PackageColumns.SHARED_USER_ID.name + " = ? or " + PackageColumns.SHARED_USER_ID.name + " = ?",
                    new String[]{sharedUserId, PackageRecord.convertSharedUserId(sharedUserId)}, null, null,
                    PackageColumns.UID.name,
                    "1"
            );
            if (!cursor.moveToFirst()) {
                return null;
            }
            int uid = cursor.getInt(cursor.getColumnIndexOrThrow(PackageColumns.UID.name));
            AppLogger.d("ProviderDatabase query shareUserId = " + sharedUserId + ", uid = " + uid + ", " + (SystemClock.uptimeMillis() - startTime) + "ms");
            return uid;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean isUidUsed(int targetUid) {
        // The host app's own uid always counts as used, without touching the database.
        if (targetUid == HostContext.getUid()) {
            return true;
        }
        Cursor cursor = null;
        try {
            long startTime = SystemClock.uptimeMillis();
            cursor = database.query("packages",
                    new String[]{PackageColumns.UID.name},
                    PackageColumns.UID.name + " = ?",
                    new String[]{String.valueOf(targetUid)},
                    null,
                    null,
                    null, "1");
            // Any package row with this uid marks it as used. A failing query returns false below,
            // which reports the uid as free.
            boolean uidUsed = cursor.getCount() > 0;
            AppLogger.d("ProviderDatabase query uid " + targetUid + " = " + uidUsed + ", " + (SystemClock.uptimeMillis() - startTime) + "ms");
            return uidUsed;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true only when at least one row was deleted, and false for an empty name, no
     * matching row, or an exception. Permission rows are left alone; deletePermissions removes
     * those.
     */
    public boolean deletePackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean success = false;
        try {
            long startTime = SystemClock.uptimeMillis();
            String selection = PackageColumns.PACKAGE_NAME + " = ?";
            String[] selectionArgs = new String[]{packageName};
            int rows = database.delete("packages", selection, selectionArgs);
            AppLogger.d("ProviderDatabase delete package [" + packageName + "] " + (SystemClock.uptimeMillis() - startTime) + "ms");
            if (rows > 0) {
                success = true;
            }
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
        return success;
    }

    /**
     * Builds the row that savePackage writes. app.pkg and its mExtras must be non-null, and
     * mExtras must be a PackageSettingEx, otherwise a NullPointerException or ClassCastException
     * is thrown. JSONException from the settings passes to the caller.
     */
    public ContentValues toContentValues(PackageRecord app) throws JSONException {
        long startTime = SystemClock.uptimeMillis();
        PackageParser.Package aPackage = app.pkg;
        String pkgName = aPackage.packageName;
        PackageSettingEx pkgSettings = (PackageSettingEx) aPackage.mExtras;
        ContentValues contentValues = new ContentValues();
        contentValues.put(PackageColumns.PACKAGE_NAME.name, pkgName);
        byte[] pkgData = ParcelableUtils.marshallParcelable(aPackage, 0);
        contentValues.put(PackageColumns.PACKAGE_PARCEL.name, pkgData);
        // 保存设置属性
        contentValues.put(PackageColumns.SETTING_JSON.name, pkgSettings.toJSONObject().toString());
        // Stamping the current sdk key is what lets readPackage trust the parcel blobs later; rows
        // stored under another key come back without pkg.
        contentValues.put(PackageColumns.SDK_INT_KEY.name, AndroidVersionCompat.getSdkIntKey());
        // The uid column is taken from the setting's appId, not from the record's own uid.
        contentValues.put(PackageColumns.UID.name, Integer.valueOf(pkgSettings.appId));
        contentValues.put(PackageColumns.SHARED_USER_ID.name, app.sharedUserId);
        contentValues.put(PackageColumns.APK_PATH.name, app.apkPath);

        // The extra-info column gets a fresh ExtraInfo serialized as a JSON string.
        JSONObject extraInfo = new ExtraInfo().toJSONObject();
        contentValues.put(PackageColumns.EXTRA_INFO.name, extraInfo.toString());

        long endTime = SystemClock.uptimeMillis();
        AppLogger.d("ProviderDatabase package to content values [" + pkgName + "] bytes = " + Formatter.formatFileSize(HostContext.getContext(), pkgData.length) + ", " + (endTime - startTime) + "ms");
        return contentValues;
    }

    /**
     * Updates only and never inserts. It returns true when at least one row matched, and false
     * when none did or an exception was logged.
     */
    public boolean updatePackage(String packageName, ContentValues values) {
        boolean z = false;
        try {
            String selection = PackageColumns.PACKAGE_NAME.name + " = ?";
            String[] selectionArgs = new String[]{packageName};
            boolean err_if_not_in_use = database.update("packages", values, selection, selectionArgs) < 1;
            if (!err_if_not_in_use) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * On API 28 and later, it swaps in a window of 20 * 1024 * 1024 = 20,971,520 bytes so rows
     * carrying large parcel blobs fit. The CursorWindow(String, long) constructor only exists from
     * API 28, so older versions keep the default window. The cast holds for the cursors that
     * SQLiteDatabase.query returns.
     */
    private void setCursorWindow(String name, Cursor cursor) {
        if (Build.VERSION.SDK_INT >= 28) {
            CursorWindow cw = new CursorWindow(name, 20 * 1024 * 1024);
            ((AbstractWindowedCursor) cursor).setWindow(cw);
        }
    }

    /**
     * Joins the two names with an underscore; for example, "com.a" and "CAMERA" give
     * "com.a_CAMERA". queryPermissions uses this as its map key.
     */
    public String permissionKey(String packageName, String permissionName) {
        String key = packageName + "_" + permissionName;
        return key;
    }

    /**
     * Reads every permission row into a map keyed by permissionKey. Rows with a null mode are
     * skipped, and a later row with the same key overwrites an earlier one. On an exception it
     * returns whatever was collected before the failure.
     */
    public Map<String, Integer> queryPermissions() {
        long startTime = SystemClock.uptimeMillis();
        Map<String, Integer> map = new ArrayMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query("permissions", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int indexOrThrow = cursor.getColumnIndexOrThrow(PackagePermissionColumns.MODE.name);
                if (!cursor.isNull(indexOrThrow)) {
                    map.put(permissionKey(cursor.getString(cursor.getColumnIndexOrThrow(PackagePermissionColumns.PACKAGE_NAME.name)), cursor.getString(cursor.getColumnIndexOrThrow(PackagePermissionColumns.PERMISSION_NAME.name))), Integer.valueOf(cursor.getInt(indexOrThrow)));
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppLogger.d("ProviderDatabase get all permissions " + map.size() + ", " + (SystemClock.uptimeMillis() - startTime) + "ms");
        return map;
    }

    /**
     * Returns the mode column of the matching row (the last one if several match). It returns null
     * when there is no row, the mode is null, or the query fails.
     */
    public Integer queryPermissionUid(String packageName, String permissionName) {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "permissions",
                    null,
                    PackagePermissionColumns.PACKAGE_NAME.name + " = ? and " + PackagePermissionColumns.PERMISSION_NAME.name + " = ?",
                    new String[]{packageName, permissionName},
                    null, null, null
            );
            if (cursor.moveToLast()) {
                int indexOrThrow = cursor.getColumnIndexOrThrow(PackagePermissionColumns.MODE.name);
                if (!cursor.isNull(indexOrThrow)) {
                    return Integer.valueOf(cursor.getInt(indexOrThrow));
                }
            }
            return null;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes all pairs in one transaction: each pair is updated by package and permission name,
     * and inserted when no row matched. If modes is shorter than permissions, nothing is written
     * but true is still returned, and extra modes are ignored. A failed insertOrThrow skips
     * setTransactionSuccessful, so endTransaction in finally rolls back every pair, and false is
     * returned.
     */
    public boolean savePermissions(String packageName, String[] permissions, int[] modes) {
        try {
            database.beginTransaction();
            if (modes.length >= permissions.length) {
                for (int i = 0; i < permissions.length; i++) {
                    String permissionName = permissions[i];
                    int mode = modes[i];
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(PackagePermissionColumns.PACKAGE_NAME.name, packageName);
                    contentValues.put(PackagePermissionColumns.PERMISSION_NAME.name, permissionName);
                    contentValues.put(PackagePermissionColumns.MODE.name, Integer.valueOf(mode));
                    String selection = PackagePermissionColumns.PACKAGE_NAME.name + " = ? and " + PackagePermissionColumns.PERMISSION_NAME.name + " = ?";
                    String[] selectionArgs = new String[]{packageName, permissionName};
                    int rows = database.update("permissions", contentValues, selection, selectionArgs);
                    if (rows > 0) {
                        AppLogger.d("ProviderDatabase update permission [" + packageName + "] [" + permissionName + " = " + mode + "] rows = " + rows);
                    } else {
                        long rowId = database.insertOrThrow("permissions", null, contentValues);
                        AppLogger.d("ProviderDatabase insert permission [" + packageName + "] [" + permissionName + " = " + mode + "] rowId = " + rowId);
                    }
                }
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true even when no rows were deleted; it returns false only when the delete throws.
     */
    public boolean deletePermissions(String packageName) {
        try {
            AppLogger.d("ProviderDatabase delete package permissions [" + packageName + "] rows = " + database.delete("permissions", PackagePermissionColumns.PACKAGE_NAME.name + " = ?", new String[]{packageName}));
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
        return true;
    }

    /**
     * True when at least one row has this package name. A query error is logged and reported as
     * false.
     */
    public boolean hasPackage(String packageName) {
        Cursor cursor = null;
        try {
            long startTime = SystemClock.uptimeMillis();
            cursor = database.query("packages", new String[]{PackageColumns.PACKAGE_NAME.name}, PackageColumns.PACKAGE_NAME.name + " = ?", new String[]{packageName}, null, null, null);
            int count = cursor.getCount();
            AppLogger.d("ProviderDatabase query package [" + packageName + "] rows = " + count + ", " + (SystemClock.uptimeMillis() - startTime) + "ms");
            return count > 0;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Passes the singleton's shared connection to DatabaseAccessor.of.
     */
    public DatabaseAccessor getClassLoader() {
        return DatabaseAccessor.of(database);
    }
}
