/*
 * Groups helpers for runtime permission requests. buildRequestIntent puts the requested permission
 * names and their grant results into an Intent, under extra keys that decode produces from a
 * static table. The static checks decide when READ_EXTERNAL_STORAGE is handled through the three
 * READ_MEDIA permissions, which applies when isT() holds and the host targets API 33 or later.
 * decode shares mutable state in StringDecodeState under its lock and relies on the static
 * initializer having filled the table first.
 */
package com.calvitia.sdk.internal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.permission.IPermissionManager;

import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    public static final String ALL = "*";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    /**
     * This is a fixed-size list whose size of three is the target count in isAllMediaGranted.
     */
    public static final List<String> MEDIA_PERMISSIONS = Arrays.asList(
            READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    public static final String ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";


    private IPermissionManager permissionManager;

    public PermissionHelper() {
    }

    public void setPermissionManager(IPermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    /**
     * Both extra keys are decoded on every call. Each set of six decode arguments is built from
     * platform calls on empty or zero inputs combined with large constants, and decode hands back
     * the key through a one-element array.
     */
    public Intent buildRequestIntent(String[] requestPermissions, int[] grantResults) {
        Intent intent = new Intent(ACTION_REQUEST_PERMISSIONS);
        int permissionsFirstChar = TextUtils.lastIndexOf("", '0', 0) + 1325434299;
        float pointLength = PointF.length(0.0F, 0.0F);
        short permissionsOffset = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        byte permissionsKey = (byte) (53 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1));
        int permissionsLength = -50 - TextUtils.lastIndexOf("", '0');
        int permissionsIndex = TextUtils.getCapsMode("", 0, 0) - 953117933;
        Object[] permissionsName = new Object[1];
        decode(permissionsFirstChar, permissionsOffset, permissionsKey, permissionsLength, permissionsIndex,
                permissionsName);
        // intern returns the canonical String instance of the decoded key, which is then used as
        // the extra name for the permission array.
        intent.putExtra(((String) permissionsName[0]).intern(), requestPermissions);
        int resultsFirstChar = 1325434298 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        short resultsOffset = (short) (-1 - Process.getGidForName(""));
        byte resultsKey = (byte) (117 - View.MeasureSpec.getMode(0));
        float maxVolume = AudioTrack.getMaxVolume();
        int resultsLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 48;
        int resultsIndex = KeyEvent.normalizeMetaState(0) - 953117884;
        Object[] resultsName = new Object[1];
        decode(resultsFirstChar, resultsOffset, resultsKey, resultsLength, resultsIndex, resultsName);
        // The second decoded key holds the int array of grant results, which is index-aligned with
        // requestPermissions.
        intent.putExtra(((String) resultsName[0]).intern(), grantResults);
        return intent;
    }

    public static boolean isMediaPermissionRequired() {
        // True only when both isT() holds and the host's target SDK is at least TIRAMISU (33).
        return AndroidVersionCompat.isT() && HostContext.getTargetSdkVersion() >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isReadExternalStorage(String permission) {
        // A null or any other permission gives false, as does READ_EXTERNAL_STORAGE while media
        // permissions are not required.
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && isMediaPermissionRequired();
    }

    public static boolean isMediaPermission(String permission){
        // This is a linear scan over the three names, and a null argument never matches.
        for (String mediaPermission : MEDIA_PERMISSIONS) {
            if (mediaPermission.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the entries that are granted and are media permissions. For example, AUDIO, IMAGES
     * and VIDEO all granted gives a count of 3 and returns true, while VIDEO denied gives 2 and
     * returns false. If grantResults is shorter than requestPermissions, the index error is caught
     * and logged, and the count reached so far decides. A null requestPermissions gives 0, which
     * returns false.
     */
    public static boolean isAllMediaGranted(String[] requestPermissions, int[] grantResults) {
        int count = 0;
        try {
            for (int i = 0; i < requestPermissions.length; i++) {
                String permission = requestPermissions[i];
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (granted && MEDIA_PERMISSIONS.contains(permission)) {
                    count++;
                }
            }
        } catch (Exception e) {
            AppLogger.e("isReadExternalStorageCompatGranted error -> " + e.getMessage());
        }
        return count == MEDIA_PERMISSIONS.size();
    }
    public static final String NULL_PERMISSION = null;
    public static final String NULL_PERMISSION_2 = null;

    // Decodes a string from the encoded table and stores it in out[0].
    private static void decode(int firstChar, short offset, byte key, int lengthSeed, int indexSeed, Object[] out) {
        String decoded;
        // The lock keeps two threads from interleaving writes to the shared index, current,
        // previous and count fields.
        synchronized (StringDecodeState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int shift = decodeShift;
            int length = lengthSeed + shift;
            // A computed length of exactly -1 means the real length is stored in the table entry
            // at decodeBase + indexSeed, adjusted by decodeShift.
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = ENCODED_BYTES;
                if (bytes != null) {
                    length = (byte) (bytes[decodeBase + indexSeed] + shift);
                } else {
                    length = (short) (ENCODED_SHORTS[decodeBase + indexSeed] + shift);
                }
            }
            if (length > 0) {
                // index starts at the last table entry for this string and walks downward. The
                // extra 1 skips past the length entry when the length came from the table.
                StringDecodeState.index = indexSeed + length - 2 + decodeBase + (fromTable ? 1 : 0);
                // The first character comes straight from firstChar plus decodeKey. Each later
                // character is the previous one plus the table value, after adding offset and
                // XOR-ing with key.
                StringDecodeState.current = (char) (firstChar + decodeKey);
                sb.append(StringDecodeState.current);
                StringDecodeState.previous = StringDecodeState.current;
                StringDecodeState.count = 1;
                while (StringDecodeState.count < length) {
                    byte[] bytes = ENCODED_BYTES;
                    // The short table is read only when ENCODED_BYTES is null.
                    if (bytes != null) {
                        byte encodedByte = bytes[StringDecodeState.index--];
                        StringDecodeState.current = (char) (StringDecodeState.previous + ((byte) (encodedByte + offset) ^ key));
                    } else {
                        short encodedShort = ENCODED_SHORTS[StringDecodeState.index--];
                        StringDecodeState.current = (char) (StringDecodeState.previous + ((short) (encodedShort + offset) ^ key));
                    }
                    sb.append(StringDecodeState.current);
                    StringDecodeState.previous = StringDecodeState.current;
                    StringDecodeState.count++;
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            decoded = sb.toString();
        }
        out[0] = decoded;
    }
    public static int decodeKey;
    public static int decodeShift;
    public static int decodeBase;
    public static byte[] ENCODED_BYTES;
    public static short[] ENCODED_SHORTS;
    static {
        // The static initializer fills the table before decode can run from any method of this
        // class.
        initDecodeTable();
    }
    static void initDecodeTable() {
        // Sets the key, shift, base and byte table. ENCODED_SHORTS is not assigned here, so decode
        // takes the byte path while ENCODED_BYTES stays non-null.
        decodeKey = -1325434201;decodeShift=99;ENCODED_BYTES=new byte[]{58, -52, 56, -57, -37, 56, 49, -53, 50, -62, 52, 62, -56, -49, 57, -63, -59, 63, 53, 58, -60, 48, 56, -57, 16, -7, -37, -54, -56, 39, 3, -11, -55, 118, -114, 50, 61, -59, 50, -53, 56, 1, -2, -49, -50, -55, 58, -62, 57, -118, 125, -126, 119, 123, -122, -122, 121, 112, -118, 115, -125, 117, 127, -119, -114, 120, -128, -124, 126, 116, 123, -123, 113, 121, -122, 81, -72, -102, -117, -119, 102, 66, -76, -120, 55, -49, 115, 124, -124, 115, -118, 121, 64, -65, -114, -113, -120, 123, -125, 120, 0, 0};decodeBase=953117933;
    }
}
