/*
 * Stores virtual package records and per-package permission states in a SQLite database held by
 * one process-wide instance, and keeps a guard counter in a SharedPreferences file. Packages are
 * written as ContentValues built by TaskDescription(Activity): the parcelled
 * PackageParser.Package, a JSON copy of its PackageSettingEx, the SDK key at write time and the
 * uid columns. The read path ActionBar(Cursor, boolean) rebuilds an Activity and unparcels the
 * blobs only when the stored SDK key equals the current one. A bulk read of all packages runs
 * under a counter, so unparcelling is skipped when the previous bulk read did not finish.
 * Permission states live in a second table keyed by package name and permission name.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentValues;
import android.content.Context;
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
import com.calvitia.sdk.server.virtualservice.pm.Activity;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.utils.ParcelableUtils;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDexClassLoader {
    private static final String TABLE_PACKAGES = "packages";
    private static final String TABLE_PERMISSIONS = "permissions";
    private static final String KEY_PARSER_PACKAGE_STATE = "parser_package_state";

    /**
     * Volatile so that a thread which sees a non-null reference in the unlocked check of
     * Activity() also sees a fully constructed instance.
     */
    private static volatile BaseDexClassLoader instance;

    /**
     * Double-checked locking: the first null test avoids taking the class lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each building a
     * database connection.
     */
    public static BaseDexClassLoader Activity() {
        if (instance == null) {
            synchronized (BaseDexClassLoader.class) {
                if (instance == null) {
                    instance = new BaseDexClassLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Holds only the parser guard counter read and written by checkParserState() and
     * resetParserState().
     */
    private final SharedPreferences preferences;
    /**
     * One writable connection shared by every query, update and transaction in this class, and
     * handed on to DexClassLoader by ActionBar().
     */
    private final SQLiteDatabase database;

    /**
     * Private so that Activity() is the only way to get an instance; it opens the writable
     * database at once, so the first Activity() call does disk work.
     */
    private BaseDexClassLoader() {
        Context context = HostContext.getContext();
        preferences = context.getSharedPreferences("lite_config", Context.MODE_PRIVATE);
        database = new BufferedWriter(context).getWritableDatabase();
    }

    /**
     * Inserts or replaces the row for activity.Application, keyed by its package name, and throws
     * when the package is null or when neither insert nor update reports a written row. The cursor
     * is only a probe for an existing row; it is closed in finally even when a query or a
     * JSONException from building the values escapes.
     */
    public void StateListAnimator(Activity activity) throws Exception {
        Cursor cursor = null;
        try {
            PackageParser.Package pkg = activity.Application;
            if (pkg == null) {
                throw new InvalidParameterException("save package is null");
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            String packageName = pkg.packageName;
            String where = BufferedOutputStream.ActionBar.Application + " = ?";
            String[] selectionArgs = {packageName};
            cursor = database.query(TABLE_PACKAGES, new String[]{"id"}, where, selectionArgs, null, null, null);
            boolean saved;
            // Values are built before the branch so that insert and update write the same columns;
            // a failure here propagates to the caller before anything is written.
            ContentValues values = TaskDescription(activity);
            if (cursor.getCount() <= 0) {
                // SQLiteDatabase.insert returns -1 on failure and a row id otherwise, so "> 0"
                // treats any positive row id as success.
                saved = database.insert(TABLE_PACKAGES, null, values) > 0;
                AppLogger.d("ProviderDatabase insert package [" + packageName + "] " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            } else {
                // update returns the number of rows changed; 0 here means the row vanished between
                // the probe and the write, and it is reported as a failure below.
                saved = database.update(TABLE_PACKAGES, values, where, selectionArgs) > 0;
                AppLogger.d("ProviderDatabase update package [" + packageName + "] " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            }
            if (!saved) {
                throw new SQLiteException("save package failure");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Convenience form of ActionBar(Cursor, boolean) that always allows unparcelling; the
     * single-package queries use it.
     */
    public Activity TaskDescription(Cursor cursor) {
        return ActionBar(cursor, true);
    }

    /**
     * Builds an Activity from the current cursor row. The four required columns use
     * getColumnIndexOrThrow, so a row without them throws to the caller. The SDK key column and
     * the JSON setting column are looked up with getColumnIndex and simply skipped when absent.
     * Errors while reading the setting or the parcels are logged and never thrown, so the caller
     * always gets an Activity, possibly without a parsed package.
     */
    public Activity ActionBar(Cursor cursor, boolean hasParser) {
        String packageName = cursor.getString(cursor.getColumnIndexOrThrow(BufferedOutputStream.ActionBar.Application.TaskDescription));
        int uid = cursor.getInt(cursor.getColumnIndexOrThrow(BufferedOutputStream.ActionBar.LoaderManager.TaskDescription));
        String sharedUserId = cursor.getString(cursor.getColumnIndexOrThrow(BufferedOutputStream.ActionBar.PendingIntent.TaskDescription));
        String extraValue = cursor.getString(cursor.getColumnIndexOrThrow(BufferedOutputStream.ActionBar.Fragment.TaskDescription));
        Activity activity = new Activity(packageName, uid, sharedUserId, extraValue);
        // getColumnIndex returns -1 for a missing column, and then FragmentManager keeps whatever
        // the constructor gave it.
        int sdkIntColumnIndex = cursor.getColumnIndex(BufferedOutputStream.ActionBar.SharedElementCallback.TaskDescription);
        if (sdkIntColumnIndex != -1) {
            activity.FragmentManager = cursor.getString(sdkIntColumnIndex);
        }
        try {
            int packageSettingColumnIndex = cursor.getColumnIndex(BufferedOutputStream.ActionBar.PictureInPictureParams.TaskDescription);
            if (packageSettingColumnIndex != -1) {
                String packageSettingJson = cursor.getString(packageSettingColumnIndex);
                // An empty or null JSON string leaves Fragment unset, and that null is what sends
                // the code below to the parcelled setting blob instead.
                if (!TextUtils.isEmpty(packageSettingJson)) {
                    PackageSettingEx packageSetting = new PackageSettingEx();
                    packageSetting.readFromJSONObject(new JSONObject(packageSettingJson));
                    activity.Fragment = packageSetting;
                }
            }
        } catch (Throwable e) {
            AppLogger.e("ProviderDatabase read package setting json error [" + packageName + "], " + e.getMessage());
        }
        String sdkIntKey = AndroidVersionCompat.getSdkIntKey();
        // Parcelled data is only read back when it was stored under the current SDK key
        if (!TextUtils.isEmpty(activity.FragmentManager) && sdkIntKey.equals(activity.FragmentManager) && hasParser) {
            try {
                // The parcelled setting is read only when no JSON setting was recovered, so the
                // JSON copy takes priority over the blob.
                if (activity.Fragment == null) {
                    int index = cursor.getColumnIndexOrThrow(BufferedOutputStream.ActionBar.Dialog.TaskDescription);
                    if (index != -1) {
                        // The parcel is recycled right after the single readParcelable, so the
                        // stored blob must hold exactly that one parcelable at the start.
                        Parcel parcel = ParcelableUtils.unmarshall(cursor.getBlob(index));
                        PackageSettingEx packageSetting = (PackageSettingEx) parcel.readParcelable(PackageSettingEx.class.getClassLoader());
                        parcel.recycle();
                        activity.LoaderManager = packageSetting;
                    }
                }
            } catch (Throwable e) {
                AppLogger.w("ProviderDatabase read package setting parcel error [" + packageName + "], package setting json = " + activity.Fragment + " -> " + e.getMessage());
            }
            try {
                // Unmarshalling the package blob is the step the guard counter protects; a
                // Throwable from it is caught and logged, and the Activity is returned without a
                // package.
                Parcel parcelUnmarshall = ParcelableUtils.unmarshall(cursor.getBlob(cursor.getColumnIndexOrThrow(BufferedOutputStream.ActionBar.StateListAnimator.TaskDescription)));
                if (parcelUnmarshall != null) {
                    PackageParser.Package pkg = (PackageParser.Package) parcelUnmarshall.readParcelable(PackageParser.Package.class.getClassLoader());
                    parcelUnmarshall.recycle();
                    if (pkg != null) {
                        PackageSettingEx extras = activity.Fragment;
                        // The setting is not kept inside the parcel bytes, so it is attached again
                        // here, preferring the JSON-decoded one and falling back to the parcelled
                        // one, which may itself be null.
                        pkg.mExtras = extras != null ? extras : activity.LoaderManager;
                    }
                    // Set even when readParcelable returned null, so Application can end up null
                    // while the row still exists.
                    activity.Application = pkg;
                }
            } catch (Throwable e) {
                AppLogger.e("ProviderDatabase read package error [" + packageName + "], " + e.getMessage());
            }
            return activity;
        }
        AppLogger.w("ProviderDatabase sdk int is changed [" + packageName + "] " + activity.FragmentManager + " -> " + sdkIntKey);
        return activity;
    }

    /**
     * Loads one package by name without checking its APK. It returns null for an empty name, for
     * no matching row or on any Throwable, and it always closes the cursor.
     */
    public Activity ActionBar(String packageName) {
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.e("ProviderDatabase query package name is null");
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                String where = BufferedOutputStream.ActionBar.Application + " = ?";
                String[] selectionArgs = {packageName};
                // The limit of "1" together with moveToLast reads at most one row; the package
                // name is expected to be unique.
                cursor = database.query(TABLE_PACKAGES, null, where, selectionArgs, null, null, null, "1");
                // Must run before the first move so that the enlarged window is the one filled
                // with this row's blobs.
                setCursorWindow("query_package_" + packageName, cursor);
                if (cursor.moveToLast()) {
                    Activity activity = TaskDescription(cursor);
                    AppLogger.d("ProviderDatabase query package [" + packageName + "] " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
                    return activity;
                }
                AppLogger.w("ProviderDatabase query package [" + packageName + "] is empty");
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
     * Same lookup as ActionBar(String), but the result also goes through validateActivity. It
     * therefore returns null when the package failed to unparcel or when its source APK is no
     * longer on disk.
     */
    public Activity Application(String packageName) {
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.e("ProviderDatabase query package name is null");
                return null;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            String where = BufferedOutputStream.ActionBar.Application + " = ?";
            String[] selectionArgs = {packageName};
            cursor = database.query(TABLE_PACKAGES, null, where, selectionArgs, null, null, null, "1");
            setCursorWindow("query_package_" + packageName, cursor);
            if (!cursor.moveToLast()) {
                AppLogger.w("ProviderDatabase query package [" + packageName + "] is empty");
                return null;
            }
            Activity activity = TaskDescription(cursor);
            AppLogger.d("ProviderDatabase query package [" + packageName + "] " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            // validateActivity turns a record whose APK has been removed into null, so callers
            // treat it like a missing package.
            return validateActivity(activity);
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
     * Passes the record through only when it has a parsed package whose applicationInfo.sourceDir
     * is non-empty and names an existing file; in every other case, a null argument included, the
     * result is null.
     */
    private Activity validateActivity(Activity activity) {
        if (activity != null) {
            PackageParser.Package pkg = activity.Application;
            if (pkg == null) {
                return null;
            }
            ApplicationInfo applicationInfo = pkg.applicationInfo;
            if (applicationInfo != null) {
                String sourceDir = applicationInfo.sourceDir;
                if (!TextUtils.isEmpty(sourceDir) && new File(sourceDir).exists()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Reads only the JSON setting column for one package, without unparcelling anything. It
     * returns null for an empty name, a missing row, an empty JSON string or any Exception, such
     * as a JSONException from bad JSON.
     */
    public PackageSettingEx TaskDescription(String packageName) {
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.e("ProviderDatabase query package setting name is null");
                return null;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            String settingColumn = BufferedOutputStream.ActionBar.PictureInPictureParams.TaskDescription;
            String where = BufferedOutputStream.ActionBar.Application + " = ?";
            String[] selectionArgs = {packageName};
            cursor = database.query(TABLE_PACKAGES, new String[]{settingColumn}, where, selectionArgs, null, null, null, "1");
            if (!cursor.moveToLast()) {
                AppLogger.w("ProviderDatabase query package setting [" + packageName + "] is empty");
                return null;
            }
            String packageSettingJson = cursor.getString(cursor.getColumnIndexOrThrow(settingColumn));
            if (TextUtils.isEmpty(packageSettingJson)) {
                return null;
            }
            PackageSettingEx packageSetting = new PackageSettingEx();
            packageSetting.readFromJSONObject(new JSONObject(packageSettingJson));
            AppLogger.d("ProviderDatabase query package setting [" + packageName + "] " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            return packageSetting;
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
     * Loads every package row. The guard counter is raised before the loop and set back to 0 only
     * after the loop ends, so a crash in the middle of unparcelling leaves it non-zero and the
     * next call reads without parcels. An Exception leaves a partly filled list, which is still
     * returned.
     */
    public ArrayList<Activity> Application() {
        ArrayList<Activity> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            cursor = database.query(TABLE_PACKAGES, null, null, null, null, null, null);
            setCursorWindow("query_packages", cursor);
            // Example: the counter is 0, so it is stored as 1 and hasParser is true; if the
            // process dies while unparcelling, the next call reads 1, stores 2, reports
            // "parserState: 1" and passes false.
            boolean hasParser = checkParserState();
            while (cursor.moveToNext()) {
                arrayList.add(ActionBar(cursor, hasParser));
            }
            // Skipped when an Exception escapes the loop, so the counter stays raised and the
            // following bulk read also runs without parcels.
            resetParserState();
            AppLogger.d("ProviderDatabase query packages count = " + arrayList.size() + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
        } catch (Exception e) {
            AppLogger.e("ProviderDatabase query packages failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Clears the counter once a bulk read has finished; apply() writes the value to disk in the
     * background.
     */
    private void resetParserState() {
        preferences.edit().putInt(KEY_PARSER_PACKAGE_STATE, 0).apply();
    }

    /**
     * Returns true only when the stored counter is 0, and it increments the counter in every case,
     * so each unfinished bulk read adds one and the reported value counts them.
     */
    private boolean checkParserState() {
        int parserState = preferences.getInt(KEY_PARSER_PACKAGE_STATE, 0);
        // A non-zero state means the previous package query did not reach resetParserState()
        boolean success = parserState == 0;
        preferences.edit().putInt(KEY_PARSER_PACKAGE_STATE, parserState + 1).apply();
        if (!success) {
            // Hands the event name and the counter value to the static Application method of the
            // server package when a previous run did not finish.
            com.calvitia.sdk.server.Application.Application("parserPackage", "parserState: " + parserState, null);
        }
        return success;
    }

    /**
     * Orders the uid column in ascending order with a limit of 1, so the result is the smallest
     * stored uid. It is null when the table is empty or the query fails.
     */
    public Integer TaskDescription() {
        Cursor cursor = null;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            String uidColumn = BufferedOutputStream.ActionBar.LoaderManager.TaskDescription;
            cursor = database.query(TABLE_PACKAGES, new String[]{uidColumn}, null, null, null, null, uidColumn, "1");
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(cursor.getColumnIndexOrThrow(uidColumn));
                AppLogger.d("ProviderDatabase query package min uid = " + uid + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
                return uid;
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
     * Finds the smallest uid among rows whose shared-user column equals either the given id or the
     * form produced from it by Activity.StateListAnimator. It returns null for a null id, when
     * there is no match or on an Exception.
     */
    public Integer Activity(String shareUserId) {
        if (shareUserId == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            String uidColumn = BufferedOutputStream.ActionBar.LoaderManager.TaskDescription;
            String str = BufferedOutputStream.ActionBar.PendingIntent.TaskDescription;
            String where = str + " = ? or " + str + " = ?";
            // Both forms are bound as separate arguments of the OR clause, so a row stored under
            // either spelling matches.
            String[] selectionArgs = {shareUserId, com.calvitia.sdk.server.virtualservice.pm.Activity.StateListAnimator(shareUserId)};
            cursor = database.query(TABLE_PACKAGES, new String[]{uidColumn}, where, selectionArgs, null, null, uidColumn, "1");
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(cursor.getColumnIndexOrThrow(uidColumn));
                AppLogger.d("ProviderDatabase query shareUserId = " + shareUserId + ", uid = " + uid + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
                return uid;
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
     * Reports whether a uid is taken. The host's own uid always counts as taken without a query,
     * and any other uid is taken when some row holds it. A failing query gives false.
     */
    public boolean StateListAnimator(int uid) {
        if (uid == HostContext.getUid()) {
            return true;
        }
        Cursor cursor = null;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            String uidColumn = BufferedOutputStream.ActionBar.LoaderManager.TaskDescription;
            String where = uidColumn + " = ?";
            String[] selectionArgs = {String.valueOf(uid)};
            cursor = database.query(TABLE_PACKAGES, new String[]{uidColumn}, where, selectionArgs, null, null, null, "1");
            boolean inUse = cursor.getCount() > 0;
            AppLogger.d("ProviderDatabase query uid " + uid + " = " + inUse + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            return inUse;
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
     * Deletes the package row only; permission rows are removed separately by Fragment(String).
     * Returns true only when at least one row was deleted, and false for an empty name or an
     * Exception.
     */
    public boolean StateListAnimator(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            String where = BufferedOutputStream.ActionBar.Application + " = ?";
            int deleteCount = database.delete(TABLE_PACKAGES, where, new String[]{packageName});
            AppLogger.d("ProviderDatabase delete package [" + packageName + "] " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            return deleteCount > 0;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Builds the row written by the save method. Its preconditions are that parser.Application is
     * non-null and that its mExtras is a non-null PackageSettingEx, because both are dereferenced
     * without checks. The stored SDK key is what ActionBar(Cursor, boolean) later compares against
     * before it unparcels.
     */
    public ContentValues TaskDescription(Activity parser) throws JSONException {
        long uptimeMillis = SystemClock.uptimeMillis();
        PackageParser.Package pkg = parser.Application;
        String packageName = pkg.packageName;
        PackageSettingEx packageSetting = (PackageSettingEx) pkg.mExtras;
        ContentValues values = new ContentValues();
        values.put(BufferedOutputStream.ActionBar.Application.TaskDescription, packageName);
        // Marshalled with flags 0; this byte array is the blob that the read path turns back into
        // a PackageParser.Package.
        byte[] marshall = ParcelableUtils.marshallParcelable(pkg, 0);
        values.put(BufferedOutputStream.ActionBar.StateListAnimator.TaskDescription, marshall);
        values.put(BufferedOutputStream.ActionBar.PictureInPictureParams.TaskDescription, packageSetting.toJSONObject().toString());
        values.put(BufferedOutputStream.ActionBar.SharedElementCallback.TaskDescription, AndroidVersionCompat.getSdkIntKey());
        // The uid column takes the setting's appId, so the uid queries above work on appId values.
        values.put(BufferedOutputStream.ActionBar.LoaderManager.TaskDescription, Integer.valueOf(packageSetting.appId));
        values.put(BufferedOutputStream.ActionBar.PendingIntent.TaskDescription, parser.TaskDescription);
        values.put(BufferedOutputStream.ActionBar.Fragment.TaskDescription, parser.Dialog);
        // A new PathClassLoader is created on every call, and the JSON it returns is stored
        // alongside the package in its own column.
        PathClassLoader pathClassLoader = new PathClassLoader();
        JSONObject jsonObject = pathClassLoader.StateListAnimator();

        values.put(BufferedOutputStream.ActionBar.FragmentManager.TaskDescription, jsonObject.toString());
        // The log reports the blob size through Formatter.formatFileSize, which turns a byte count
        // such as 1536 into a short readable string like "1.5 kB".
        AppLogger.d("ProviderDatabase package to content values [" + packageName + "] bytes = " + Formatter.formatFileSize(HostContext.getContext(), marshall.length) + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
        return values;
    }

    /**
     * Updates an existing row only and never inserts. It returns false when no row has that
     * package name or when the update throws.
     */
    public boolean StateListAnimator(String packageName, ContentValues values) {
        try {
            String where = BufferedOutputStream.ActionBar.Application.TaskDescription + " = ?";
            return database.update(TABLE_PACKAGES, values, where, new String[]{packageName}) > 0;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Only on API 28 and later, where the CursorWindow constructor with a size argument exists; on
     * older versions the cursor keeps its default window. The cast assumes the cursor from
     * SQLiteDatabase.query is an AbstractWindowedCursor, and it throws otherwise.
     */
    private void setCursorWindow(String name, Cursor cursor) {
        if (Build.VERSION.SDK_INT >= 28) {
            // 20 MB window so large package rows fit into a single cursor window
            CursorWindow window = new CursorWindow(name, 20971520L);
            ((AbstractWindowedCursor) cursor).setWindow(window);
        }
    }

    /**
     * Key format for the permission map: "com.example.app" and "android.permission.CAMERA" give
     * "com.example.app_android.permission.CAMERA".
     */
    public String StateListAnimator(String packageName, String permissionName) {
        return packageName + "_" + permissionName;
    }

    /**
     * Collects every permission row whose state is not NULL into a map from the key above to the
     * state. Rows that produce the same key overwrite one another, so the last one read wins. On
     * an Exception the entries gathered so far are returned.
     */
    public Map<String, Integer> StateListAnimator() {
        long uptimeMillis = SystemClock.uptimeMillis();
        Map<String, Integer> map = new ArrayMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_PERMISSIONS, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int stateIndex = cursor.getColumnIndexOrThrow(BufferedOutputStream.TaskDescription.PendingIntent.TaskDescription);
                if (!cursor.isNull(stateIndex)) {
                    String packageName = cursor.getString(cursor.getColumnIndexOrThrow(BufferedOutputStream.TaskDescription.StateListAnimator.TaskDescription));
                    String permissionName = cursor.getString(cursor.getColumnIndexOrThrow(BufferedOutputStream.TaskDescription.Application.TaskDescription));
                    int state = cursor.getInt(stateIndex);
                    map.put(StateListAnimator(packageName, permissionName), state);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppLogger.d("ProviderDatabase get all permissions " + map.size() + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
        return map;
    }

    /**
     * Returns the state of the last row matching both names, or null when no row matches, the
     * state is NULL or the query fails.
     */
    public Integer TaskDescription(String packageName, String permissionName) {
        Cursor cursor = null;
        try {
            String where = BufferedOutputStream.TaskDescription.StateListAnimator.TaskDescription + " = ? and " + BufferedOutputStream.TaskDescription.Application.TaskDescription + " = ?";
            String[] selectionArgs = {packageName, permissionName};
            cursor = database.query(TABLE_PERMISSIONS, null, where, selectionArgs, null, null, null);
            if (cursor.moveToLast()) {
                int stateIndex = cursor.getColumnIndexOrThrow(BufferedOutputStream.TaskDescription.PendingIntent.TaskDescription);
                if (!cursor.isNull(stateIndex)) {
                    return cursor.getInt(stateIndex);
                }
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
     * Writes the states for one package inside a single transaction: each pair updates the
     * existing row, or it is inserted when no row changed. insertOrThrow makes an insert failure
     * throw, so endTransaction runs without setTransactionSuccessful and every pair written so far
     * is rolled back.
     */
    public boolean Application(String packageName, String[] permissionNames, int[] permissionStates) {
        try {
            database.beginTransaction();
            // States are paired with names by index, so there must be at least as many states as
            // names; when there are fewer, the loop is skipped and the empty transaction still
            // commits and returns true.
            if (permissionStates.length >= permissionNames.length) {
                int index = 0;
                while (index < permissionNames.length) {
                    String permissionName = permissionNames[index];
                    int state = permissionStates[index];
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(BufferedOutputStream.TaskDescription.StateListAnimator.TaskDescription, packageName);
                    contentValues.put(BufferedOutputStream.TaskDescription.Application.TaskDescription, permissionName);
                    contentValues.put(BufferedOutputStream.TaskDescription.PendingIntent.TaskDescription, Integer.valueOf(state));
                    String where = BufferedOutputStream.TaskDescription.StateListAnimator.TaskDescription + " = ? and " + BufferedOutputStream.TaskDescription.Application.TaskDescription + " = ?";
                    String[] selectionArgs = {packageName, permissionName};
                    int update = database.update(TABLE_PERMISSIONS, contentValues, where, selectionArgs);
                    if (update > 0) {
                        AppLogger.d("ProviderDatabase update permission [" + packageName + "] [" + permissionName + " = " + state + "] rows = " + update);
                    } else {
                        AppLogger.d("ProviderDatabase insert permission [" + packageName + "] [" + permissionName + " = " + state + "] rowId = " + database.insertOrThrow(TABLE_PERMISSIONS, null, contentValues));
                    }
                    index++;
                }
            }
            // Reached only when no Exception was thrown; marking success here makes the
            // endTransaction in finally commit instead of roll back.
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
     * Deletes all permission rows for the package; it returns true even when no row existed and
     * false only on an Exception.
     */
    public boolean Fragment(String packageName) {
        try {
            String where = BufferedOutputStream.TaskDescription.StateListAnimator.TaskDescription + " = ?";
            String[] selectionArgs = {packageName};
            AppLogger.d("ProviderDatabase delete package permissions [" + packageName + "] rows = " + database.delete(TABLE_PERMISSIONS, where, selectionArgs));
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
        return true;
    }

    /**
     * Checks whether a package row exists by counting the matching rows; a failing query counts as
     * absent.
     */
    public boolean PendingIntent(String packageName) {
        Cursor cursor = null;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            String packageColumn = BufferedOutputStream.ActionBar.Application.TaskDescription;
            String where = packageColumn + " = ?";
            String[] selectionArgs = {packageName};
            cursor = database.query(TABLE_PACKAGES, new String[]{packageColumn}, where, selectionArgs, null, null, null);
            int count = cursor.getCount();
            AppLogger.d("ProviderDatabase query package [" + packageName + "] rows = " + count + ", " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            return count > 0;
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Passes this class's open database to DexClassLoader.ActionBar, so the returned object works
     * on the same connection.
     */
    public DexClassLoader ActionBar() {
        return DexClassLoader.ActionBar(database);
    }

}
