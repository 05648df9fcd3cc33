/*
 * Classifies runtime permissions and tracks how often each one has been denied. A fixed set of
 * dangerous permissions is built once at class load, with some entries added only on newer SDK
 * levels, and it filters request lists. A static map of denial counts is written by
 * updatePermissionCounts when request results arrive and read by hasRarePermission.
 * checkAllPermissions asks the host package manager about the host package, while allGranted only
 * inspects a result array it is given.
 */
package com.calvitia.sdk.compat;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ADD_VOICEMAIL;
import static android.Manifest.permission.BODY_SENSORS;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.PROCESS_OUTGOING_CALLS;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECEIVE_MMS;
import static android.Manifest.permission.RECEIVE_SMS;
import static android.Manifest.permission.RECEIVE_WAP_PUSH;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_CALL_LOG;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.JELLY_BEAN;
import static android.os.Build.VERSION_CODES.KITKAT_WATCH;

public class PermissionUtils {

    /**
     * A permission whose recorded count is below 2 is treated as rare by hasRarePermission.
     */
    private static final int USAGE_THRESHOLD = 2;
    /**
     * Maps a permission name to its denial count. The first denial stores 0 and each later denial
     * adds one. Any non-denied result removes the entry, so the count restarts.
     */
    private static Map<String, Integer> permissionCounts = new HashMap<>();

    /**
     * Public and mutable, filled by the instance initializer of an anonymous HashSet subclass.
     * Which entries it holds depends on SDK_INT at the moment the class loads.
     */
    public static Set<String> DANGEROUS_PERMISSIONS = new HashSet<String>() {{
        add(READ_CONTACTS);
        add(WRITE_CONTACTS);
        add(GET_ACCOUNTS);
        add(SEND_SMS);
        add(RECEIVE_SMS);
        add(READ_SMS);
        add(RECEIVE_WAP_PUSH);
        add(RECEIVE_MMS);
        add(READ_PHONE_STATE);
        add(CALL_PHONE);

        if (SDK_INT >= JELLY_BEAN) {
            add(READ_CALL_LOG);
            add(WRITE_CALL_LOG);
        }

        add(ADD_VOICEMAIL);
        // USE_SIP is added as a literal string rather than through a Manifest constant.
        add("android.permission.USE_SIP");
        add(PROCESS_OUTGOING_CALLS);
        add(RECORD_AUDIO);

        add(ACCESS_FINE_LOCATION);
        add(ACCESS_COARSE_LOCATION);
        add(CAMERA);
        add(READ_CALENDAR);
        add(WRITE_CALENDAR);

        add(WRITE_EXTERNAL_STORAGE);
        if (SDK_INT >= JELLY_BEAN) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (SDK_INT >= KITKAT_WATCH) {
            add(BODY_SENSORS);
        }
    }};

    /**
     * Keeps only the entries found in DANGEROUS_PERMISSIONS, in input order and with duplicates
     * kept. A null list gives null and an empty list gives an empty array.
     */
    public static String[] filterDangerousPermissions(List<String> permissions) {
        if (permissions == null) {
            return null;
        }
        List<String> dangerous = new ArrayList<>();
        for (String permission : permissions) {
            if (DANGEROUS_PERMISSIONS.contains(permission)) {
                dangerous.add(permission);
            }
        }
        return dangerous.toArray(new String[0]);
    }

    /**
     * True only when the device runs M or newer, the host targets M or newer, and the source app
     * targets below M. For example, device 23, host 26 and source 22 give true; host 22 gives
     * false whatever the source targets. Below M it is always false. sourceApp is only read in the
     * M-and-newer branch.
     */
    public static boolean isLegacyPermissionModel(ApplicationInfo sourceApp) {
        if (SDK_INT >= Build.VERSION_CODES.M) {
            if (HostContext.getTargetSdkVersion() < Build.VERSION_CODES.M) {
                return false;
            }

            if (sourceApp.targetSdkVersion < Build.VERSION_CODES.M) {
                return true;
            }
        }

        return false;
    }

    /**
     * Arrays of different lengths are ignored entirely. For example, CAMERA denied three times in
     * a row moves through 0, 1, 2, and one grant clears it. Any exception is logged and swallowed.
     */
    public static void updatePermissionCounts(String[] permissions, int[] grantResults) {
        try {
            if (permissions == null || grantResults == null || permissions.length != grantResults.length) return;
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    Integer count = permissionCounts.get(permission);
                    permissionCounts.put(permission, count == null ? 0 : (count + 1));
                } else {
                    permissionCounts.remove(permission);
                }
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    /**
     * Returns true at the first permission with no entry or a count below 2. Since the first
     * denial stores 0, a permission stops being rare only after three consecutive denials. Null or
     * empty input gives false.
     */
    public static boolean hasRarePermission(String[] permissions) {
        try {
            if (permissions == null || permissions.length == 0) return false;
            for (int i = 0; i < permissions.length; i++) {
                Integer count = permissionCounts.get(permissions[i]);
                if (count == null || count < USAGE_THRESHOLD) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }

    /**
     * Null input means nothing to check and gives true, and so does an empty array. The loop
     * returns false at the first permission that is not granted to the host package.
     */
    public static boolean checkAllPermissions(String[] permissions) {
        if (permissions == null) return true;
        for (String permission : permissions) {
            int checkPermissionStatus = HostPackageManager.get().checkPermission(permission, HostContext.getPackageName());
            if (checkPermissionStatus != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only PERMISSION_DENIED counts as a failure, and an empty array gives true. The enhanced for
     * loop needs a non-null array.
     */
    public static boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

}
