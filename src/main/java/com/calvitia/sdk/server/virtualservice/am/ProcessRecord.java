/*
 * Tracks one hosted process: the stub slot it runs in, its uid, user id and pid, the package names
 * loaded into it, and the binder handles used to reach it. init fills in identity and binder state
 * once the process reports in, and clear drops only the binder references. setProcessName arms a
 * one-shot start latch and stamps the start time. The launching side then blocks in waitForStart
 * until the started side calls countDownStart, or until a 15 second timeout passes. The package
 * set is a synchronized set that both reader and writer methods lock on.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.IInterface;
import android.os.SystemClock;

import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.ApplicationThreadCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.UserIdHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ProcessRecord {

    // Counters that drive the branch checks in the methods below
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Slot number of the stub process. isInvalid treats -1 as "no slot assigned".
     */
    final int stubId;
    /**
     * Volatile so that a value written by init can be read by other threads without locking.
     */
    volatile ApplicationInfo appInfo;
    private int pid;
    int uid;
    int userId;
    /**
     * Set by init when the ApplicationInfo uid differs from the uid passed in.
     */
    boolean uidMismatch;
    boolean virtualApp;
    String processName;
    private int state;
    /**
     * Final and created once, so it is never null. It is wrapped in Collections.synchronizedSet,
     * and its own monitor serves as the lock in the methods below.
     */
    private final Set<String> packages = Collections.synchronizedSet(new HashSet<>());
    private IVirtualClient client;
    private IInterface appThread;

    /**
     * Leaves processName, startLatch and startTime unset. waitForStart then returns false and
     * countDownStart does nothing until setProcessName is called.
     */
    public ProcessRecord(int stubId) {
        this.stubId = stubId;
    }

    public ProcessRecord(int stubId, String processName) {
        this.stubId = stubId;
        setProcessName(processName);
    }

    /**
     * Precondition: info must be non-null, because info.uid is read outside any try. virtualApp is
     * true only when the app id part of uid lies in 90000..98999 inclusive; for example, an app id
     * of 90005 gives true and 10005 gives false. Only the appThread lookup is guarded: any
     * exception from client.getAppThread() or the conversion is logged, and appThread keeps its
     * previous value. The other fields are already set by then.
     */
    public void init(ApplicationInfo info, int uid, int pid, IVirtualClient client) {
        int i = counterA + 107;
        counterB = i % 128;
        int i2 = i % 2;
        boolean z = true;
        boolean mismatch;
        if (i2 == 0) {
            this.appInfo = info;
            int infoUid = info.uid;
            try {
                int i3 = 35 / 0;
            } catch (Throwable th) {
                throw th;
            }
            mismatch = infoUid != uid;
        } else {
            this.appInfo = info;
            mismatch = info.uid != uid;
        }
        if (!mismatch) {
            int i3 = counterA + 85;
            counterB = i3 % 128;
            int i4 = i3 % 2;
        }
        this.uidMismatch = mismatch;
        if (UserIdHelper.getAppId(uid) >= 90000 && UserIdHelper.getAppId(uid) <= 98999) {
            int i3 = counterB + 31;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        } else {
            z = false;
        }
        this.virtualApp = z;
        this.uid = uid;
        this.userId = UserIdHelper.getUserId(uid);
        this.pid = pid;
        this.client = client;
        try {
            this.appThread = ApplicationThreadCompat.asInterface(client.getAppThread());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Each call replaces startLatch with a new latch of count 1 and resets startTime to the
     * current uptime. A later waitForStart therefore waits for a fresh countDownStart, and
     * getElapsedTime measures from this call.
     */
    public void setProcessName(String processName) {
        this.processName = processName;
        this.startLatch = new CountDownLatch(1);
        this.startTime = SystemClock.uptimeMillis();
        int i = counterB + 69;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ProcessRecord) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Replaces only the client; appThread still holds whatever init derived from the earlier
     * client.
     */
    public void setClient(IVirtualClient client) {
        int i = counterA;
        int i1 = i + 113;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        this.client = client;
        int i3 = i + 109;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? 11 : 96) != 96) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    int getPid() {
        int i = counterA + 51;
        counterB = i % 128;
        int result;
        if ((i % 2 == 0 ? 88 : 11) != 11) {
            result = this.pid;
            try {
                ((ProcessRecord) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            result = this.pid;
        }
        return result;
    }

    void setPid(int pid) {
        int i = counterA + 19;
        int i2 = counterB = i % 128;
        int i3 = i % 2;
        this.pid = pid;
        int i4 = i2 + 31;
        counterA = i4 % 128;
        if ((i4 % 2 == 0 ? 46 : 31) != 46) {
            try {
                ((ProcessRecord) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns the live synchronized set, not a copy. Callers that iterate it must synchronize on
     * it, as the Collections.synchronizedSet contract requires.
     */
    public Set<String> getPackages() {
        int i = counterA + 91;
        int i1 = i % 128;
        counterB = i1;
        Set<String> set;
        if ((i % 2 == 0 ? 8 : 16) != 16) {
            set = this.packages;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            set = this.packages;
        }
        i1 += 83;
        counterA = i1 % 128;
        if ((i1 % 2 != 0 ? 78 : 12) != 78) {
            return set;
        }
        try {
            ((ProcessRecord) null).superHashCode();
            return set;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns a new array holding the current package names in the set's iteration order. An empty
     * set gives a zero-length array.
     */
    public String[] getPackageList() {
        int i = counterB + 19;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        Set<String> set;
        if (i1 != 0) {
            set = this.packages;
            int i3;
            try {
                ((ProcessRecord) null).superHashCode();
                i3 = set != null ? 0 : i2;
            } catch (Throwable th) {
                throw th;
            }
            if (i3 != 0) {
                return new String[0];
            }
        } else {
            set = this.packages;
            if ((set != null ? 1 : 0) != 1) {
                return new String[0];
            }
        }
        int i3 = counterA + 61;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return set.toArray(new String[0]);
    }

    int[] getPids() {
        int i = counterA + 3;
        int i1 = counterB = i % 128;
        int i2 = i % 2;
        // Returns the exact array stored by setPids, with no copy, so changes made through it are
        // visible here. It is null until setPids is called.
        int[] iArr = this.pidArray;
        int i3 = i1 + 63;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return iArr;
    }

    void setPids(int[] pids) {
        int i = counterB + 73;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 9 : 88;
        this.pidArray = pids;
        if (i1 != 88) {
            try {
                int i2 = 6 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public IVirtualClient getClient() {
        int i = counterB;
        int i1 = i + 105;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        IVirtualClient iVirtualClient = this.client;
        int i3 = i + 119;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return iVirtualClient;
    }

    public IInterface getAppThread() {
        int i = counterB;
        int i1 = i + 99;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        IInterface iInterface = this.appThread;
        int i3 = i + 113;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return iInterface;
    }

    /**
     * True only when a client is set and its binder answers pingBinder. A null client or a dead
     * remote process gives false.
     */
    public boolean isClientAlive() {
        IVirtualClient iVirtualClient = this.client;
        boolean z = false;
        if (iVirtualClient != null) {
            int i = counterA + 53;
            counterB = i % 128;
            int i1 = i % 2;
            if ((iVirtualClient.asBinder().pingBinder() ? 1 : 0) == 1) {
                int i2 = counterB + 125;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                z = true;
            }
        }
        return z;
    }

    /**
     * Drops only the binder references. pid, uid, packages and the start latch are kept, so
     * isClientAlive becomes false while the record still describes the process.
     */
    public void clear() {
        int i = counterA;
        int i1 = i + 55;
        counterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            this.client = null;
            this.appThread = null;
        } else {
            this.client = null;
            this.appThread = null;
            try {
                int i2 = 57 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i += 93;
        counterB = i % 128;
        if ((i % 2 == 0 ? 60 : 56) != 60) {
            return;
        }
        try {
            int i2 = 98 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adding a name that is already present leaves the set unchanged.
     */
    public void addPackage(String pkg) {
        synchronized (this.packages) {
            this.packages.add(pkg);
        }
    }

    public boolean containsPackage(String pkg) {
        synchronized (this.packages) {
            Set<String> set = this.packages;
            // The null test never fails because packages is final and initialized; the result is
            // simply set membership.
            return set != null && set.contains(pkg);
        }
    }

    public boolean noPackages() {
        synchronized (this.packages) {
            Set<String> set = this.packages;
            return set == null || set.isEmpty();
        }
    }

    /**
     * Identifies records created with stubId -1, which do not occupy a real stub slot.
     */
    public boolean isInvalid() {
        int i = counterB + 29;
        int i1 = i % 128;
        counterA = i1;
        int i2 = i % 2;
        boolean z = true;
        if ((i2 != 0 ? 1 : 0) != 1) {
            if (this.stubId != -1) {
                z = false;
            }
        } else {
            int i3 = this.stubId;
            int i4;
            try {
                int i5 = 93 / 0;
                i4 = i3 == -1 ? 1 : 44;
            } catch (Throwable th) {
                throw th;
            }
            if (i4 == 44) {
                z = false;
            }
        }
        i1 += 65;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                int i3 = 17 / 0;
                return z;
            } catch (Throwable th) {
                throw th;
            }
        }
        return z;
    }

    /**
     * Sends the kill signal only for a positive pid. A pid of 0, for example, logs "kill process
     * failed, pid is 0" instead. Any throwable from Process.killProcess is logged and not
     * rethrown, and the record itself is left unchanged.
     */
    public void killProcess() {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = this.pid;
        boolean positive;
        if (i1 == 0) {
            positive = i2 > 0;
        } else {
            int i3;
            try {
                ((ProcessRecord) null).superHashCode();
                i3 = i2 > 0 ? 13 : 73;
            } catch (Throwable th) {
                throw th;
            }
            positive = i3 != 73;
        }
        try {
            if (positive) {
                int i3 = counterA + 119;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                android.os.Process.killProcess(i2);
            } else {
                AppLogger.e("kill process failed, pid is " + this.pid);
            }
        } catch (Throwable th) {
            AppLogger.e("kill process failed, " + th.getMessage());
        }
        int i5 = counterA + 107;
        counterB = i5 % 128;
        if ((i5 % 2 == 0 ? 50 : 80) != 50) {
            return;
        }
        try {
            ((ProcessRecord) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a fresh RunningAppProcessInfo from pid, uid, processName and a new package array; all
     * other fields keep their constructor defaults.
     */
    public ActivityManager.RunningAppProcessInfo toRunningAppProcessInfo() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        runningAppProcessInfo.pid = this.pid;
        runningAppProcessInfo.uid = this.uid;
        runningAppProcessInfo.pkgList = getPackageList();
        runningAppProcessInfo.processName = this.processName;
        int i = counterB + 91;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return runningAppProcessInfo;
        }
        try {
            int length = ((Object[]) null).length;
            return runningAppProcessInfo;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The state value is stored only here and is read only by toString.
     */
    public void setState(int state) {
        int i = counterA + 41;
        counterB = i % 128;
        int i2 = i % 2 == 0 ? 45 : 68;
        this.state = state;
        if (i2 != 68) {
            try {
                ((ProcessRecord) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Milliseconds of uptime since setProcessName last ran; for example, startTime 5000 with
     * uptime 8000 gives 3000. If setProcessName was never called, startTime is 0 and the full
     * uptime is returned.
     */
    public long getElapsedTime() {
        int i = counterB + 121;
        counterA = i % 128;
        int i2 = i % 2;
        long uptimeMillis = SystemClock.uptimeMillis() - this.startTime;
        int i3 = counterB + 3;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return uptimeMillis;
    }

    /**
     * One-shot signal between the starter and the started process. It is replaced on every
     * setProcessName, so it is null only before the first call.
     */
    private CountDownLatch startLatch;
    private int[] pidArray;
    private long startTime;

    /**
     * Releases any thread blocked in waitForStart. It does nothing while the latch is null, and
     * further calls after the first have no effect because the latch stays at zero.
     */
    public void countDownStart() {
        int i = counterA + 43;
        int i1 = i % 128;
        counterB = i1;
        CountDownLatch countDownLatch;
        if (i % 2 == 0) {
            countDownLatch = this.startLatch;
            int i2;
            try {
                int length = ((Object[]) null).length;
                i2 = countDownLatch != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (i2 == 1) {
                return;
            }
        } else {
            countDownLatch = this.startLatch;
            if ((countDownLatch != null ? 79 : 60) != 79) {
                return;
            }
        }
        i1 += 109;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        countDownLatch.countDown();
    }

    /**
     * Blocks for up to 15 seconds for countDownStart. It returns true once the latch reaches zero,
     * and false after logging on a timeout or when no latch exists yet. An interrupt while waiting
     * propagates as InterruptedException.
     */
    public boolean waitForStart() throws InterruptedException {
        CountDownLatch countDownLatch = this.startLatch;
        if ((countDownLatch != null ? 83 : 69) != 69) {
            int i = counterB + 53;
            counterA = i % 128;
            boolean await;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                await = countDownLatch.await(15L, TimeUnit.SECONDS);
                if (await) {
                    return await;
                }
            } else {
                await = countDownLatch.await(15L, TimeUnit.SECONDS);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (await) {
                    return await;
                }
            }
            AppLogger.w("wait process timeout record:" + this);
            int i1 = counterB + 57;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            return await;
        }
        AppLogger.w("countDownLatch is null" + this);
        return false;
    }

    public boolean isProcessNameNull() {
        int i = counterA + 121;
        int i1 = i % 128;
        counterB = i1;
        int i2 = i % 2;
        boolean z;
        if ((this.processName == null ? 81 : 37) != 81) {
            z = false;
        } else {
            z = true;
            i1 += 97;
            counterA = i1 % 128;
            int i3 = i1 % 2;
        }
        return z;
    }

    @Override
    public String toString() {
        // Prints the live package set, so its contents reflect the moment of the call.
        String str = "ProcessRecord{pid=" + this.pid + ", stubId=" + this.stubId + ", uid=" + this.uid + ", processName='" + this.processName + "', pkgList=" + this.packages + ", state: " + this.state + '}';
        int i = counterA + 107;
        counterB = i % 128;
        if ((i % 2 == 0 ? 18 : 66) != 66) {
            try {
                ((ProcessRecord) null).superHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
