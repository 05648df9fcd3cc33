/*
 * Holds the record of one hosted process: its stub slot, uid, user id, real pid, process name, the
 * set of packages loaded into it, and the client binder it attached with. The usual order is:
 * construct with a stub id; call TaskDescription(String) to name the record, arm a one-shot latch
 * and start the clock; call Application(ApplicationInfo, int, int, IVirtualClient) once the
 * process attaches; then call Application() to release any thread blocked in TaskDescription(),
 * which waits up to 15 seconds. The package set is a synchronized set shared between threads, and
 * the record can also kill its process or produce a RunningAppProcessInfo snapshot.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.IInterface;
import android.os.Process;
import android.os.SystemClock;

import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.logger.AppLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AssistContent {
    private static int flowCount = 1;
    private static int flowState;
    /**
     * virtual app uid
     */
    int uid;
    /**
     * virtual app userId
     */
    int userId;
    /**
     * app id of the uid lies in 90000..98999
     */
    boolean sandboxed;

    /**
     * Stores only the client binder, leaving the pid, uid and app thread as they were.
     */
    public void StateListAnimator(IVirtualClient client) {
      int _flowCount = flowCount + 27;
      flowState = _flowCount % 128;
      int i = _flowCount % 2;
      this.client = client;
      if (i != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
      int _flowState = flowState + 29;
      flowCount = _flowState % 128;
      int i1 = _flowState % 2;
    }

    /**
     * is a process for foreign uid
     */
    boolean isForeignUid;
    /**
     * application info
     */
    volatile ApplicationInfo appInfo;
    String processName;

    /**
     * Synchronized set of the package names in this process; duplicates collapse, so adding a
     * package twice keeps one entry.
     */
    private final Set<String> packages;
    /**
     * One-shot latch created by TaskDescription(String); it stays null until that method runs, so
     * waiting before then fails at once.
     */
    private CountDownLatch latch;
    /**
     * real pid
     */
    private int pid;
    private int state;
    /**
     * local client binder
     */
    private IVirtualClient client;
    private IInterface appThread;
    /**
     * Uptime in milliseconds taken when TaskDescription(String) last ran; it is 0 until then.
     */
    private long startTime;
    /**
     * stub id
     */
    final int stubId;
    /**
     * Array of pids that is only stored and returned here; this class reads no element of it.
     */
    private int[] pids;

    /**
     * Leaves processName, latch and startTime unset, so TaskDescription(String) must run before
     * waiting or measuring elapsed time.
     */
    public AssistContent(int stubId) {
        this.packages = Collections.synchronizedSet(new HashSet<>());
        this.stubId = stubId;
    }

    /**
     * Names the record and arms its latch right away through TaskDescription(String).
     */
    public AssistContent(int stubId, String str) {
        this.packages = Collections.synchronizedSet(new HashSet<>());
        this.stubId = stubId;
        TaskDescription(str);
    }

    /**
     * Binds the record to a live process; it must run before PictureInPictureParams() or Dialog()
     * can report anything but false or null.
     */
    public void Application(ApplicationInfo applicationInfo, int uid, int pid, IVirtualClient client) {
      int _flowCount = flowCount + 23;
      flowState = _flowCount % 128;
      int i = _flowCount % 2;
      this.appInfo = applicationInfo;
      if (i != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
      // True when the uid passed in differs from the uid in the ApplicationInfo, e.g. the app's
      // uid 10123 hosted under uid 90005.
      this.isForeignUid = applicationInfo.uid != uid;
      boolean z3 = false;
      // The app id must lie in 90000..98999 inclusive: 90000 and 98999 give true, 89999 fails here
      // and 99000 fails the upper check, both leaving false.
      if (com.calvitia.sdk.proxy.FragmentManager.getAppId(uid) >= 90000) {
        int _flowState = flowState + 83;
        flowCount = _flowState % 128;
        int i1 = _flowState % 2;
        z3 = com.calvitia.sdk.proxy.FragmentManager.getAppId(uid) <= 98999;
      }
      this.sandboxed = z3;
      this.uid = uid;
      this.userId = com.calvitia.sdk.proxy.FragmentManager.getUserId(uid);
      this.pid = pid;
      this.client = client;
      // If reading or wrapping the app thread throws, the error is only logged and appThread keeps
      // its earlier value, null on first attach.
      try {
        this.appThread = com.calvitia.sdk.compat.TaskDescription.TaskDescription(client.getAppThread());
        int _flowCount1 = flowCount + 119;
        flowState = _flowCount1 % 128;
        int i1 = _flowCount1 % 2;
      } catch (Exception e) {
        AppLogger.e(e);
      }
      int _flowCount2 = flowCount + 111;
      flowState = _flowCount2 % 128;
      if (_flowCount2 % 2 != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
    }

    /**
     * Each call replaces the latch with a fresh count of 1 and restarts the clock, so a thread
     * already waiting on the old latch is not released by later countDowns.
     */
    public void TaskDescription(String str) {
        this.processName = str;
        this.latch = new CountDownLatch(1);
        this.startTime = SystemClock.uptimeMillis();
        int _flowState = flowState + 13;
        flowCount = _flowState % 128;
        int i = _flowState % 2;
    }

    /**
     * Releases threads waiting in TaskDescription(); with no latch yet it does nothing, and
     * repeated calls have no further effect.
     */
    public void Application() {
      int _flowState = flowState;
      int _flowState2 = _flowState + 105;
      flowCount = _flowState2 % 128;
      int i = _flowState2 % 2;
      CountDownLatch countDownLatch = this.latch;
      if (countDownLatch != null) {
        int _flowState3 = _flowState + 113;
        flowCount = _flowState3 % 128;
        if (_flowState3 % 2 == 0) {
          countDownLatch.countDown();
          Object[] objArr = null;
          int length = objArr.length;
        } else {
          countDownLatch.countDown();
        }
      }
    }

    /**
     * Returns true once Application() has counted the latch down, false after 15 seconds without
     * it; either failure is logged with this record's text, and an interrupt propagates to the
     * caller.
     */
    public boolean TaskDescription() throws InterruptedException {
      int i = flowCount + 53;
      flowState = i % 128;
      int i2 = i % 2;
        CountDownLatch countDownLatch = this.latch;
      if (countDownLatch != null) {
        int i3 = flowState + 65;
        flowCount = i3 % 128;
        int i4 = i3 % 2;
        // Blocks the calling thread for at most 15 seconds.
        boolean await = countDownLatch.await(15L, TimeUnit.SECONDS);
        if (!await) {
          StringBuilder expected = new StringBuilder();
          expected.append("wait process timeout record:");
          expected.append(this);
          AppLogger.w(expected.toString());
        }
        int i5 = flowCount + 109;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
          Object[] objArr = null;
          int length = objArr.length;
        }
        return await;
      }
      StringBuilder expected2 = new StringBuilder();
      expected2.append("countDownLatch is null");
      expected2.append(this);
      AppLogger.w(expected2.toString());
      return false;
    }

    /**
     * True while no process name has been set, i.e. before TaskDescription(String) or after it was
     * given null.
     */
    public boolean ActionBar() {
      int _flowState = flowState;
      int _flowState2 = _flowState + 71;
      flowCount = _flowState2 % 128;
      int i = _flowState2 % 2;
      boolean z = this.processName == null;
      int _flowCount = flowCount + 15;
      flowState = _flowCount % 128;
      int i2 = _flowCount % 2;
      return z;
    }

    /**
     * True only for a record created with stub id -1.
     */
    public boolean Activity() {
      boolean z;
      if (this.stubId == -1) {
        int _flowCount = flowCount + 3;
        flowState = _flowCount % 128;
        int i = _flowCount % 2;
        z = true;
      } else {
        z = false;
        int _flowCount2 = flowCount + 67;
        flowState = _flowCount2 % 128;
        int i2 = _flowCount2 % 2;
      }
      return z;
    }

    int getPid() {
      int i = flowState + 111;
      flowCount = i % 128;
      int i1 = i % 2;
      int i2 = this.pid;
      int _flowCount = flowCount + 95;
      flowState = _flowCount % 128;
      if (_flowCount % 2 != 0) {
        int i3 = 38 / 0;
      }
      return i2;
    }

    void setPid(int i) {
        int _flowCount = flowCount + 5;
        flowState = _flowCount % 128;
        int i2 = _flowCount % 2;
      this.pid = i;
      if (i2 != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
    }

    /**
     * Returns the live shared set, not a copy; callers iterating it should hold its lock, as the
     * synchronized-set contract requires.
     */
    public Set<String> FragmentManager() {
      int _flowState = flowState + 123;
      flowCount = _flowState % 128;
      if (_flowState % 2 == 0) {
        Object[] objArr = null;
        int length = objArr.length;
        return this.packages;
      }
      Set<String> set = this.packages;
      return set;
    }

    /**
     * Returns a snapshot array, so later adds to the set do not change it; the result is empty
     * when no package was added.
     */
    public String[] LoaderManager() {
        Set<String> set = this.packages;
      String[] strArr = set != null ? set.toArray(new String[0]) : new String[0];
      if (set != null) {
        int i = flowCount + 117;
        flowState = i % 128;
        int i2 = i % 2;
        int i3 = flowCount + 69;
        flowState = i3 % 128;
        int i4 = i3 % 2;
      }
      return strArr;
    }

    int[] getPids() {
      int i = flowState + 79;
      flowCount = i % 128;
      int i1 = i % 2;
      int[] iArr = this.pids;
      int i2 = flowCount + 47;
      flowState = i2 % 128;
      if (i2 % 2 != 0) {
        int i3 = 20 / 0;
      }
      return iArr;
    }

    void setPids(int[] iArr) {
        int _flowCount = flowCount + 71;
        flowState = _flowCount % 128;
        int i = _flowCount % 2;
      this.pids = iArr;
      if (i != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
      int _flowCount2 = flowState + 111;
      flowCount = _flowCount2 % 128;
      int i2 = _flowCount2 % 2;
    }

    public IVirtualClient PendingIntent() {
      int i = flowState + 1;
      flowCount = i % 128;
      boolean z = i % 2 != 0;
      IVirtualClient iVirtualClient = this.client;
      int i2 = flowCount + 37;
      flowState = i2 % 128;
      if (i2 % 2 != 0) {
        return iVirtualClient;
      }
      return iVirtualClient;
    }

    public IInterface Dialog() {
      IInterface iInterface;
      int i = flowCount + 31;
      flowState = i % 128;
      if (i % 2 != 0) {
        iInterface = this.appThread;
        Object[] objArr = null;
        int length = objArr.length;
      } else {
        iInterface = this.appThread;
      }
      return iInterface;
    }

    /**
     * True only when a client is attached and its binder answers a ping; after AssistContent()
     * clears the client this returns false.
     */
    public boolean PictureInPictureParams() {
        IVirtualClient iVirtualClient = this.client;
        boolean z = iVirtualClient != null && iVirtualClient.asBinder().pingBinder();
        if (z) {
          int _flowState = flowState + 27;
          flowCount = _flowState % 128;
          int i = _flowState % 2;
        }
        int i2 = flowCount + 119;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
        Object[] objArr = null;
        int length = objArr.length;
        return z;
      }
        return z;
    }

    /**
     * Drops the client and app thread references, so Dialog() and PendingIntent() return null
     * afterwards; the pid and packages are kept.
     */
    public void AssistContent() {
      int _flowCount = flowCount;
      int _flowCount2 = _flowCount + 13;
        flowState = _flowCount2 % 128;
        int i = _flowCount2 % 2;
      this.client = null;
      this.appThread = null;
      int _flowCount3 = _flowCount + 9;
      flowState = _flowCount3 % 128;
      if (_flowCount3 % 2 != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
    }

    public void Activity(String str) {
        synchronized (this.packages) {
            this.packages.add(str);
        }
    }

    /**
     * Checks membership under the set's lock; a name never added by Activity(String) gives false.
     */
    public boolean ActionBar(String str) {
        synchronized (this.packages) {
            Set<String> set = this.packages;
            boolean contains = set != null && set.contains(str);
            return contains;
        }
    }

    /**
     * True when no package has been added yet.
     */
    public boolean VoiceInteractor() {
        synchronized (this.packages) {
            Set<String> set = this.packages;
            boolean z = set == null || set.isEmpty();
            return z;
        }
    }

    /**
     * Kills only a positive pid; a pid of 0 or below, as before attach, is logged instead, and any
     * error from the kill is caught and logged.
     */
    public void TaskStackBuilder() {
      int _flowState = flowState + 83;
      flowCount = _flowState % 128;
      int i = _flowState % 2;
      if (i == 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
      try {
            if (this.pid > 0) {
                Process.killProcess(this.pid);
            } else {
                StringBuilder expected = new StringBuilder();
                expected.append("kill process failed, pid is ");
                expected.append(this.pid);
                AppLogger.e(expected.toString());
            }
        } catch (Throwable th) {
            StringBuilder expected2 = new StringBuilder();
            expected2.append("kill process failed, ");
            expected2.append(th.getMessage());
            AppLogger.e(expected2.toString());
        }
      int _flowCount2 = flowState + 37;
      flowCount = _flowCount2 % 128;
      int i2 = _flowCount2 % 2;
    }

    /**
     * Builds a new snapshot each call; pkgList is a fresh array from LoaderManager(), and fields
     * not set here keep the defaults of RunningAppProcessInfo.
     */
    public ActivityManager.RunningAppProcessInfo SharedElementCallback() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        runningAppProcessInfo.pid = this.pid;
        runningAppProcessInfo.uid = this.uid;
        runningAppProcessInfo.pkgList = LoaderManager();
        runningAppProcessInfo.processName = this.processName;
        int _flowState = flowState + 37;
        flowCount = _flowState % 128;
        if (_flowState % 2 == 0) {
            int i = 15 / 0;
        }
        return runningAppProcessInfo;
    }

    /**
     * The stored state is only read by toString() in this class.
     */
    public void ActionBar(int state) {
        int i = flowCount + 79;
        flowState = i % 128;
        int i2 = i % 2;
      this.state = state;
      if (i2 != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
    }

    /**
     * Milliseconds since TaskDescription(String) last ran, e.g. started at uptime 10000 and read
     * at 12500 gives 2500; without that call startTime is 0, so it returns the full uptime.
     */
    public long ComponentName() {
        int i = flowState + 107;
        flowCount = i % 128;
        int i2 = i % 2;
        long uptimeMillis = SystemClock.uptimeMillis() - this.startTime;
        int i3 = flowCount + 125;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return uptimeMillis;
    }

    /**
     * This text is what TaskDescription() appends to its timeout and missing-latch warnings.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProcessRecord{pid=");
        sb.append(this.pid);
        sb.append(", stubId=");
        sb.append(this.stubId);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", processName='");
        sb.append(this.processName);
        sb.append('\'');
        sb.append(", pkgList=");
        sb.append(this.packages);
        sb.append(", state: ");
        sb.append(this.state);
        sb.append('}');
        String sb2 = sb.toString();
        int i = flowCount + 77;
        flowState = i % 128;
        int i2 = i % 2;
        return sb2;
    }
}
