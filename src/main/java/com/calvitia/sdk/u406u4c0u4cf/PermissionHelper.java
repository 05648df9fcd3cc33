/*
 * Builds the intent that carries the result of a permission request and decides when a legacy
 * external-storage read maps onto the three media read permissions. The intent's two extra keys
 * are not literals: decode rebuilds each key from the ENCODED_BYTES table into a one-element
 * result array. The static initializer runs initDecoder before anything else, so the tables and
 * offsets are set before any call to decode. Decoding keeps intermediate state in static fields of
 * SharedElementCallback and guards it by locking SharedElementCallback.TaskDescription.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.permission.IPermissionManager;

import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    public static final String ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Assigned null in the static initializer and never reassigned, so readers always see null.
     */
    public static final String DIALOG_KEY;

    public static final String FRAGMENT_MANAGER_KEY;
    public static final String WILDCARD = "*";

    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    /**
     * Fixed-size list in audio, images, video order; its size of three is the target count in
     * areAllMediaPermissionsGranted.
     */
    public static final List<String> MEDIA_PERMISSIONS;

    // Tables and offsets used by the string decoder
    public static int decodeAdjust;
    /**
     * The decoder reads the table at decodeBase + indexSeed, so callers pass an indexSeed that
     * already has decodeBase subtracted.
     */
    public static int decodeBase;
    public static int charBase;
    public static byte[] ENCODED_BYTES;
    public static short[] ENCODED_SHORTS;

    private IPermissionManager permissionManager;

    static {
        DIALOG_KEY = null;
        FRAGMENT_MANAGER_KEY = null;
        initDecoder();
        MEDIA_PERMISSIONS = Arrays.asList(READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    }

    public void setPermissionManager(IPermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    /**
     * Both extras are written under keys produced by decode, one for the permission names and one
     * for the matching grant results, index for index.
     */
    public Intent createRequestPermissionsIntent(String[] permissions, int[] grantResults) {
        Intent intent = new Intent(ACTION_REQUEST_PERMISSIONS);
        // The extra keys are decoded at runtime
        float pointLength = PointF.length(0.0F, 0.0F);
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] permissionsKey = new Object[1];
        // The sign expressions fold a runtime value to -1, 0 or 1 before it is added to a seed, so
        // each argument is computed at call time rather than written as a constant.
        decode(TextUtils.lastIndexOf("", '0', 0) + 1325434299,
                (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (byte) (53 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                -50 - TextUtils.lastIndexOf("", '0'),
                TextUtils.getCapsMode("", 0, 0) - 953117933, permissionsKey);
        // decode leaves its String in permissionsKey[0]; intern() returns the canonical instance
        // of that key.
        intent.putExtra(((String) permissionsKey[0]).intern(), permissions);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] resultsKey = new Object[1];
        decode(1325434298 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (short) (-1 - android.os.Process.getGidForName("")),
                (byte) (117 - android.view.View.MeasureSpec.getMode(0)),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 48,
                android.view.KeyEvent.normalizeMetaState(0) - 953117884, resultsKey);
        intent.putExtra(((String) resultsKey[0]).intern(), grantResults);
        return intent;
    }

    public static boolean usesMediaPermissions() {
        // Both checks must hold: the device must pass AndroidVersionCompat.isT(), and the host
        // must target API 33 or later, the level that defines the READ_MEDIA_* permissions.
        return AndroidVersionCompat.isT() && HostContext.getTargetSdkVersion() >= 33;
    }

    public static boolean shouldMapLegacyPermission(String permission) {
        // Only an exact match on READ_EXTERNAL_STORAGE qualifies, and only when
        // usesMediaPermissions holds; a null permission returns false.
        if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission) &&
                usesMediaPermissions()) {
            return true;
        }
        return false;
    }

    public static boolean containsMediaPermission(String permission) {
        for (String mediaPermission : MEDIA_PERMISSIONS) {
            if (mediaPermission.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts entries that are both granted and media permissions, then requires the count to equal
     * three. For example, audio, images and video all granted gives 3 and true, and two of them
     * granted gives false. Null arrays or a grantResults shorter than permissions throw inside the
     * try; the error is logged and the count reached so far is compared.
     */
    public static boolean areAllMediaPermissionsGranted(String[] permissions, int[] grantResults) {
        int count = 0;
        try {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED && MEDIA_PERMISSIONS.contains(permission)) {
                    count += 1;
                }
            }
        } catch (Exception e) {
            AppLogger.e("isReadExternalStorageCompatGranted error -> " + e.getMessage());
        }
        return count == MEDIA_PERMISSIONS.size();
    }

    // Decodes an encoded string from the tables and stores it in result[0]
    private static void decode(int charSeed, short offset, byte mask, int lengthSeed, int indexSeed, Object[] result) {
        String decoded;
        synchronized (SharedElementCallback.TaskDescription) {
            StringBuilder builder = new StringBuilder();
            int adjust = decodeAdjust;
            int length = lengthSeed + adjust;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = ENCODED_BYTES;
                if (bytes != null) {
                    length = (byte) (bytes[decodeBase + indexSeed] + adjust);
                } else {
                    length = (short) (ENCODED_SHORTS[decodeBase + indexSeed] + adjust);
                }
            }
            if (length > 0) {
                // The walk starts at the last entry of the span and counts down; the extra 1 skips
                // the entry that held the length when the length came from the table.
                SharedElementCallback.StateListAnimator = indexSeed + length - 2 + decodeBase + (lengthFromTable ? 1 : 0);
                SharedElementCallback.ActionBar = (char) (charSeed + charBase);
                builder.append(SharedElementCallback.ActionBar);
                SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                SharedElementCallback.Application = 1;
                // The first character is already appended, so the loop adds length - 1 more; a
                // length of zero or less yields an empty string.
                while (SharedElementCallback.Application < length) {
                    byte[] bytes = ENCODED_BYTES;
                    if (bytes != null) {
                        byte value = bytes[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((byte) (value + offset) ^ mask));
                    } else {
                        short value = ENCODED_SHORTS[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((short) (value + offset) ^ mask));
                    }
                    builder.append(SharedElementCallback.ActionBar);
                    SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                    SharedElementCallback.Application++;
                }
            }
            decoded = builder.toString();
        }
        result[0] = decoded;
    }

    /**
     * ENCODED_BYTES is set non-null here and ENCODED_SHORTS is left unset, so decode takes the
     * byte branch.
     */
    static void initDecoder() {
        charBase = -1325434201;
        decodeAdjust = 99;
        ENCODED_BYTES = new byte[]{58, -52, 56, -57, -37, 56, 49, -53, 50, -62, 52, 62, -56, -49, 57, -63, -59, 63, 53, 58, -60, 48, 56, -57, 16, -7, -37, -54, -56, 39, 3, -11, -55, 118, -114, 50, 61, -59, 50, -53, 56, 1, -2, -49, -50, -55, 58, -62, 57, -118, 125, -126, 119, 123, -122, -122, 121, 112, -118, 115, -125, 117, 127, -119, -114, 120, -128, -124, 126, 116, 123, -123, 113, 121, -122, 81, -72, -102, -117, -119, 102, 66, -76, -120, 55, -49, 115, 124, -124, 115, -118, 121, 64, -65, -114, -113, -120, 123, -125, 120, 0, 0};
        decodeBase = 953117933;
    }
}
