/*
 * Splits and builds uids by the rule uid = userId * 100000 + appId, and creates UserHandle objects
 * through reflection. getCallingUserId and getUserId() read the process uid from HostContext; the
 * other methods use only their arguments. Every method except equalsUid's false path updates the
 * shared counters, and several throw or choose their result by counter parity, so outcomes depend
 * on the order of earlier calls.
 */
package com.calvitia.sdk.proxy;

import android.os.UserHandle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

/**
 * this class provide help methods for uid,userHandle
 */
public class UserIdHelper {
    public static final boolean ENABLED = true;
    /**
     * each user has a 100000 uid,  for each user {@link UserIdHelper#USER_RANGE}
     */
    public static final int USER_RANGE = 100000;
    public static final int FLAG_NONE = 0;
    public static int currentUserId = -1;
    public static final int FLAG_DEFAULT = 0;

    // Rolling counters; some methods throw when a counter has a certain parity.
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        stateA = (stateB + 113) % 128;
    }

    /**
     * uid = userId*{@link UserIdHelper#USER_RANGE} + appId
     */
    public static int getUserId(int uid) {
        stateA = (stateB + 113) % 128;
        // Negative uids map to user 0 instead of being divided; for example, 1010057 gives user
        // 10.
        if (uid >= 0) {
            return uid / USER_RANGE;
        }
        stateB = (stateA + 35) % 128;
        if (stateB % 2 != 0) {
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * uid = userId*{@link UserIdHelper#USER_RANGE} + appId
     */
    public static int getAppId(int uid) {
        stateA = (stateB + 97) % 128;
        // Java's % keeps the sign, so a negative uid gives a negative appId; 1010057 gives 10057.
        int appId = uid % USER_RANGE;
        stateB = (stateA + 21) % 128;
        if (stateB % 2 != 0) {
            throw new NullPointerException();
        }
        return appId;
    }

    public static int getAppIdChecked(int uid) {
        stateB = (stateA + 27) % 128;
        int ok = getAppId(uid);
        stateB = (stateA + 29) % 128;
        if (stateB % 2 != 0) {
            throw new NullPointerException();
        }
        return ok;
    }

    public static int getCallingUserId() {
        stateA = (stateB + 31) % 128;
        int ok = getUserId(HostContext.getUid());
        stateA = (stateB + 61) % 128;
        return ok;
    }

    /**
     * User id of this process's uid, the same as getCallingUserId().
     */
    public static int getUserId() {
        return getCallingUserId();
    }

    /**
     * Always returns 0.
     */
    public static int getSystemUid() {
        stateA = (stateB + 101) % 128;
        stateB = (stateA + 105) % 128;
        return 0;
    }

    public static int getUid(int userId, int appId) {
        stateB = (stateA + 3) % 128;
        // appId is reduced mod 100000 first, so getUid(10, 1010057) gives 10 * 100000 + 10057 =
        // 1010057.
        int ok = userId * USER_RANGE + appId % USER_RANGE;
        stateA = (stateB + 25) % 128;
        if (stateA % 2 == 0) {
            throw new NullPointerException();
        }
        return ok;
    }

    public static UserHandle getUserHandle(int userId) {
        UserHandle userHandle;
        stateA = (stateB + 89) % 128;
        // Any Throwable in either branch is logged and null is returned; stateB changes only on
        // success.
        try {
            if (stateA % 2 != 0) {
                userHandle = (UserHandle) RefHelper.callStaticMethod(UserHandle.class, "", userId);
            } else {
                Object[] args = new Object[1];
                args[1] = userId;
                userHandle = (UserHandle) RefHelper.callStaticMethod(UserHandle.class, "", args);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
        stateB = (stateA + 123) % 128;
        return userHandle;
    }

    /**
     * Plain equality, with no user or appId mapping applied.
     */
    public static boolean equalsUid(int uid1, int uid2) {
        if (uid1 == uid2) {
            stateB = (stateA + 5) % 128;
            stateB = (stateA + 73) % 128;
            return true;
        }
        return false;
    }

    /**
     * Depends only on stateB. Since 128 is even, (stateB + 75) % 128 is even exactly when stateB
     * is odd, so stateB 0 gives 75 and a result of 0.
     */
    public static int isFlagSet() {
        stateA = (stateB + 75) % 128;
        int result = stateA % 2 == 0 ? 1 : 0;
        stateA = (stateB + 117) % 128;
        return result;
    }

    /**
     * Returns 1 when (stateA + 65) % 128 is odd, which happens exactly when stateA is even; for
     * example, stateA 1 gives 66 and a result of 0.
     */
    public static int isParityOne() {

        stateB = (stateA + 65) % 128;
        int left = stateB % 2 != 0 ? 1 : 0;
        int right = 1;
        int result = left == right ? 1 : 0;
        stateA = (stateB + 25) % 128;
        return result;
    }

}
