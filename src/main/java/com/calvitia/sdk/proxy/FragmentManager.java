/*
 * Integer helpers for Android-style uids, plus a reflective UserHandle factory. getUserId and
 * getAppId take the quotient and the remainder of a uid divided by PER_USER_RANGE, myUserId
 * applies that split to HostContext.getUid, and getUid joins the two parts again. The
 * argument-free ActionBar, Application and StateListAnimator methods have 0 as their only return
 * value.
 */
package com.calvitia.sdk.proxy;

import android.os.UserHandle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

// A uid is built as userId * 100000 + appId.
public class FragmentManager {
    public static final boolean ActionBar = true;
    public static int Activity = -1;
    public static final int Application = 0;
    private static int flowSeed;
    /**
     * Width of each user's uid block. getUserId, getAppId and getUid all depend on it, so changing
     * it changes how every uid splits.
     */
    public static final int PER_USER_RANGE = 100000;
    public static final int TaskDescription = 0;
    private static int flowState;

    static {
        flowState = 1;
        int i = flowSeed + 1;
        flowState = i % 128;
        if (i % 2 == 0) {
            ((FragmentManager) null).superHashCode();
        }
    }

    /**
     * For a host uid of 1010123 this returns 10.
     */
    public static int myUserId() {
        int obj;
        int i = flowSeed + 15;
        flowState = i % 128;
        if (i % 2 != 0) {
            obj = getUserId(HostContext.getUid());
        } else {
            obj = getUserId(HostContext.getUid());
            int i2 = 58 / 0;
        }
        return obj;
    }

    /**
     * Java's remainder keeps the sign, so 1010123 gives 10123 but -5 gives -5.
     */
    public static int getAppId(int uid) {
        int i1 = flowState;
        int i2 = i1 + 47;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        int appId = uid % PER_USER_RANGE;
        int i4 = i1 + 93;
        flowSeed = i4 % 128;
        int i5 = i4 % 2;
        return appId;
    }

    public static int getUserId(int uid) {
        int i1 = flowState;
        int i2 = i1 + 91;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        // Negative uids map to user 0, whereas plain division would give -1 for -100005.
        if (uid < 0) {
            int i4 = i1 + 111;
            flowSeed = i4 % 128;
            int i5 = i4 % 2;
            i1 += 91;
            flowSeed = i1 % 128;
            int i6 = i1 % 2;
            return 0;
        }
        // Truncating division: 1010123 gives 10 and 99999 gives 0.
        return uid / PER_USER_RANGE;
    }

    /**
     * Gives the same value as getAppId, so 1010123 yields 10123.
     */
    public static int ActionBar(int uid) {
        int i1 = flowSeed + 57;
        flowState = i1 % 128;
        boolean z = i1 % 2 == 0;
        int appId = getAppId(uid);
        if (z) {
            int length = ((Object[]) null).length;
        }
        int i4 = flowSeed + 43;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return appId;
    }

    // Calls UserHandle.of(userId) reflectively.
    public static UserHandle getUserHandle(int userId) {
        int i1 = flowState + 85;
        flowSeed = i1 % 128;
        UserHandle userHandle;
        try {
            Object result;
            // Both branches call UserHandle.of with userId as the only argument; they differ only
            // in how the argument is packed.
            if (i1 % 2 == 0) {
                result = RefHelper.callStaticMethod(UserHandle.class, "of", Integer.valueOf(userId));
            } else {
                Object[] args = new Object[1];
                args[0] = userId;
                result = RefHelper.callStaticMethod(UserHandle.class, "of", args);
            }
            userHandle = (UserHandle) result;
        } catch (Throwable th) {
            AppLogger.e(th);
            return null;
        }
        int i3 = flowState + 101;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return userHandle;
    }

    /**
     * appId is reduced modulo 100000 first, so a full uid passed as appId keeps only its app part.
     * getUid(10, 1010123) gives 1000000 + 10123 = 1010123. userIds from about 21474 up overflow
     * int.
     */
    public static int getUid(int userId, int appId) {
        int i2 = flowSeed + 43;
        int i3 = flowState = i2 % 128;
        int i4 = i2 % 2;
        int uid = userId * PER_USER_RANGE + appId % PER_USER_RANGE;
        int i6 = i3 + 97;
        flowSeed = i6 % 128;
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return uid;
    }

    public static int ActionBar() {
        int i = flowState;
        int i1 = i + 71;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 15;
        flowSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 34 / 0;
        }
        return 0;
    }

    /**
     * Compares whole uids, so the same app under users 0 and 10 (uids 10123 and 1010123) does not
     * count as the same.
     */
    public static boolean isSameUid(int first, int second) {
        int i2 = flowSeed;
        int i3 = i2 + 17;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        boolean same = false;
        if (first == second) {
            i2 += 67;
            flowState = i2 % 128;
            int i5 = i2 % 2;
            same = true;
        }
        return same;
    }

    public static int Application() {
        int i = flowSeed + 91;
        int i1 = flowState = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 87;
        flowSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 61 / 0;
        }
        return 0;
    }

    public static int StateListAnimator() {
        int i = flowState + 77;
        int i1 = flowSeed = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 109;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            ((FragmentManager) null).superHashCode();
        }
        return 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
