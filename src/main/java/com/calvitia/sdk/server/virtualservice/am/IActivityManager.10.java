package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface IActivityManager extends IInterface {
    /*
     * Default implementation that does no work and returns neutral values. The two counters are
     * stepped on every call; depending on their parity some calls take a deliberately throwing path.
     */
    class Default implements IActivityManager {
        /**
         * Rule kept by every update below: activitySeed is always even and taskSeed always odd.
         * Each update adds an odd constant to the other counter and reduces modulo 128, which is
         * even, so the parity flips across the assignment: even plus odd gives odd, and odd plus
         * odd gives even. Both counters stay in 0..127, because the largest possible sum is 127 +
         * 125. Changing any added constant to an even number breaks this rule and lets the
         * throwing branches run.
         */
        private static int activitySeed = 0;
        /**
         * Static and unsynchronized, so all instances and threads share it. A race can lose an
         * update but cannot break the parity rule, because every write is computed from a value
         * that already has its expected parity.
         */
        private static int taskSeed = 1;

        @Override
        public IBinder acquireProviderClient(int userId, ProviderInfo info) throws RemoteException {
            // With the initial taskSeed of 1 this gives (1 + 83) % 128 = 84, which is even, so the
            // branch below is not taken.
            activitySeed = (taskSeed + 83) % 128;
            // activitySeed is always even, so this test is always false and the method always
            // returns null.
            if ((activitySeed % 2 != 0) == true) {
                try {
                    int i = 78 / 0;
                } catch (Throwable th) {
                    // A caught Throwable can be rethrown without widening the throws clause,
                    // because the try block can only raise unchecked exceptions.
                    throw th;
                }
            }
            return null;
        }

        @Override
        public void activityCreated(IBinder token, IBinder backup, int appId) throws RemoteException {
            taskSeed = (activitySeed + 31) % 128;
            // taskSeed is always odd, so this test never passes.
            if ((taskSeed % 2 == 0) == true) {
                try {
                    int i = 1 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void activityDestroyed(IBinder token) throws RemoteException {
            activitySeed = (taskSeed + 47) % 128;
            // The ternary yields 6 for an even activitySeed, which is always the case here, so the
            // branch is skipped.
            if ((activitySeed % 2 != 0 ? 37 : 6) != 6) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void activityFinish(IBinder token) throws RemoteException {
            activitySeed = (taskSeed + 7) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    int i = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void activityResumed(IBinder token) throws RemoteException {
            taskSeed = (activitySeed + 55) % 128;
            // Only advances taskSeed; the computed parity is discarded.
            int i = taskSeed % 2;
        }

        @Override
        public void addOrUpdateIntentSender(IntentSenderData data, int appId) throws RemoteException {
            activitySeed = (taskSeed + 91) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public IBinder asBinder() {
            activitySeed = (taskSeed + 101) % 128;
            // An even activitySeed selects 'B', so the comparison with '9' fails and the method
            // returns null.
            if ((activitySeed % 2 != 0 ? '9' : 'B') == '9') {
                try {
                    int i = 20 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            taskSeed = (activitySeed + 15) % 128;
            int i2 = taskSeed % 2;
            return null;
        }

        @Override
        public boolean bindProcess(String pkg, String pid, String apkPath) throws RemoteException {
            activitySeed = (taskSeed + 89) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 77) % 128;
            int i2 = activitySeed % 2;
            return false;
        }

        @Override
        public boolean broadcastFinish(IBinder token) throws RemoteException {
            activitySeed = (taskSeed + 77) % 128;
            int i = activitySeed % 2;
            return false;
        }

        @Override
        public int checkPermission(String permission, int appId, int userId, String pkg) throws RemoteException {
            activitySeed = (taskSeed + 61) % 128;
            // An even activitySeed selects '2', so this always returns 0.
            return (activitySeed % 2 != 0 ? '\f' : '2') != '2' ? 1 : 0;
        }

        @Override
        public boolean clearApplicationUserData(String packageName, boolean isSystem, IPackageDataObserver observer, int flags) throws RemoteException {
            taskSeed = (activitySeed + 121) % 128;
            // taskSeed is always odd here, so this is always false and the method always reports
            // false.
            boolean bl = taskSeed % 2 == 0;
            activitySeed = (taskSeed + 85) % 128;
            int i = activitySeed % 2;
            return bl;
        }

        @Override
        public boolean finishActivityAffinity(IBinder token) throws RemoteException {
            taskSeed = (activitySeed + 101) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 93) % 128;
            // An odd taskSeed selects '$', so this early return is always taken and the null
            // dereference below never runs.
            if ((taskSeed % 2 == 0 ? '/' : '$') != '/') {
                return false;
            }
            try {
                ((IActivityManager.Default) null).superHashCode();
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void forceStopPackage(String pkg, int userId) throws RemoteException {
            activitySeed = (taskSeed + 87) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public void frontActivity(String pkg) throws RemoteException {
            activitySeed = (taskSeed + 23) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public ComponentName getActivityClassForToken(IBinder token) throws RemoteException {
            taskSeed = (activitySeed + 47) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 119) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public ActivityInfo getActivityInfoForToken(IBinder token) throws RemoteException {
            activitySeed = (taskSeed + 11) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 15) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public int getAppPid(String pkg, int userId, String processName) throws RemoteException {
            activitySeed = (taskSeed + 55) % 128;
            // An even activitySeed selects 1, so the result is always 0.
            return (activitySeed % 2 != 0 ? 0 : 1) != 1 ? 1 : 0;
        }

        @Override
        public String getAppProcessName(int appId) throws RemoteException {
            taskSeed = (activitySeed + 93) % 128;
            int i2 = taskSeed % 2;
            taskSeed = (activitySeed + 43) % 128;
            // An odd taskSeed selects 'I', which differs from 6, so null is always returned here.
            if ((taskSeed % 2 == 0 ? (char) 6 : 'I') != 6) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public ComponentName getCallingActivity(IBinder token, String pkg) throws RemoteException {
            taskSeed = (activitySeed + 3) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 65) % 128;
            // An even activitySeed selects 3, not '*', so the early null return is always taken.
            if ((activitySeed % 2 != 0 ? '*' : 3) != '*') {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public String getCallingPackage(IBinder token) throws RemoteException {
            taskSeed = (activitySeed + 53) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 81) % 128;
            // An odd taskSeed selects 6, not 65, so this always returns null early.
            if ((taskSeed % 2 == 0 ? 65 : 6) != 65) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public IntentSenderData getIntentSender(IBinder token) throws RemoteException {
            taskSeed = (activitySeed + 91) % 128;
            // An odd taskSeed selects ')', so neither this test nor the one below passes. Both
            // read taskSeed right after it is computed from the even activitySeed plus an odd
            // constant.
            if ((taskSeed % 2 == 0 ? '+' : ')') != ')') {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            taskSeed = (activitySeed + 119) % 128;
            if ((taskSeed % 2 == 0 ? 'R' : '\"') != '\"') {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return null;
        }

        @Override
        public String getPackageForToken(IBinder token) throws RemoteException {
            activitySeed = (taskSeed + 17) % 128;
            int i = activitySeed % 2;
            taskSeed = (activitySeed + 15) % 128;
            int i2 = taskSeed % 2;
            return null;
        }

        @Override
        public List<String> getProcessPkgList(int pid) throws RemoteException {
            taskSeed = (activitySeed + 105) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 27) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws RemoteException {
            int i = 54;
            taskSeed = (activitySeed + 97) % 128;
            // An odd taskSeed selects '6', so i stays 54 and the throwing block is skipped.
            if ((taskSeed % 2 != 0 ? '6' : 18) != '6') {
                i = 53;
            }
            if (i == 53) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
            activitySeed = (taskSeed + 19) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<String> getRunningPackageNames() throws RemoteException {
            activitySeed = (taskSeed + 5) % 128;
            int i = activitySeed % 2;
            taskSeed = (activitySeed + 67) % 128;
            if ((taskSeed % 2 != 0 ? '$' : ' ') != '$') {
                try {
                    int i2 = 2 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<String> getRunningProcessNames() throws RemoteException {
            activitySeed = (taskSeed + 61) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 91) % 128;
            // An even activitySeed selects 18, which differs from '\b' (8), so null is returned
            // early.
            if ((activitySeed % 2 != 0 ? '\b' : 18) != '\b') {
                return null;
            }
            try {
                int i2 = 69 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public List<RunningServiceInfoEx> getRunningServices(int userId) throws RemoteException {
            activitySeed = (taskSeed + 89) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 17) % 128;
            // An even activitySeed makes the parity test false, so null is returned before the
            // division.
            if ((activitySeed % 2 != 0) != true) {
                return null;
            }
            try {
                int i2 = 39 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public List<RunningServiceInfoEx> getServices(String pkg, int userId, int flags) throws RemoteException {
            taskSeed = (activitySeed + 65) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 107) % 128;
            if ((activitySeed % 2 != 0) != true) {
                return null;
            }
            try {
                int i2 = 95 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public AppTaskInfo getTaskInfo(int taskId) throws RemoteException {
            taskSeed = (activitySeed + 95) % 128;
            int i2 = taskSeed % 2;
            taskSeed = (activitySeed + 57) % 128;
            if ((taskSeed % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int i3 = 81 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<AppTaskInfo> getTaskInfoList(String pkg) throws RemoteException {
            activitySeed = (taskSeed + 7) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 21) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public List<ActivityManager.RunningTaskInfo> getTasks(int maxNum) throws RemoteException {
            taskSeed = (activitySeed + 97) % 128;
            // An odd taskSeed selects 0, so the division is never reached.
            if ((taskSeed % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int i2 = 99 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public int getUidByPid(int pid) throws RemoteException {
            activitySeed = (taskSeed + 75) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 11) % 128;
            // An even activitySeed selects 'F', so the test fails and 0 is returned.
            if ((activitySeed % 2 != 0 ? (char) 6 : 'F') != 'F') {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return 0;
        }

        @Override
        public void handleDownloadCompleteIntent(Intent service) throws RemoteException {
            taskSeed = (activitySeed + 19) % 128;
            // An odd taskSeed selects 0, not 1, so the method always returns here.
            if ((taskSeed % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int i = 3 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public int initProcess(String serviceName, String processName) throws RemoteException {
            activitySeed = (taskSeed + 1) % 128;
            int i = activitySeed % 2;
            taskSeed = (activitySeed + 93) % 128;
            // An odd taskSeed selects 1, so the throwing block is skipped and 0 is returned.
            if ((taskSeed % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return 0;
        }

        @Override
        public boolean isActivityRunning(String pkg) throws RemoteException {
            activitySeed = (taskSeed + 93) % 128;
            int i = activitySeed % 2;
            return false;
        }

        @Override
        public boolean isAppInactive(String pkg, int userId) throws RemoteException {
            activitySeed = (taskSeed + 45) % 128;
            int i = activitySeed % 2;
            return false;
        }

        @Override
        public boolean isAppPid(int pid) throws RemoteException {
            activitySeed = (taskSeed + 33) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 113) % 128;
            // An even activitySeed selects 1, so the test fails.
            if ((activitySeed % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }

        @Override
        public boolean isApplicationRunning(String packageName, boolean isSystem) throws RemoteException {
            taskSeed = (activitySeed + 27) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 43) % 128;
            int i2 = taskSeed % 2;
            return false;
        }

        @Override
        public void killApplication(String packageName) throws RemoteException {
            activitySeed = (taskSeed + 57) % 128;
            // An even activitySeed selects 11, so the branch is skipped.
            if ((activitySeed % 2 != 0 ? 69 : 11) != 11) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void killProcess(String pkg) throws RemoteException {
            taskSeed = (activitySeed + 83) % 128;
            int i = taskSeed % 2;
        }

        @Override
        public void onApplicationBinded(String packageName) throws RemoteException {
            activitySeed = (taskSeed + 13) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public int queryStubIdByPkgNameAndProcessName(String pkgName, String processName) throws RemoteException {
            taskSeed = (activitySeed + 67) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 51) % 128;
            int i2 = taskSeed % 2;
            return 0;
        }

        @Override
        public void registerReceiver(String stubId, String pkg, IIntentReceiver receiver, IntentFilter filter, int appId, int userId) throws RemoteException {
            taskSeed = (activitySeed + 45) % 128;
            // An odd taskSeed selects 15, not 19, so this always returns before the division.
            if ((taskSeed % 2 != 0 ? 15 : 19) != 19) {
                return;
            }
            try {
                int i = 71 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void removeIntentSender(IBinder token) throws RemoteException {
            activitySeed = (taskSeed + 71) % 128;
            // An even activitySeed selects 1, which differs from 0, so this always returns early.
            if ((activitySeed % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                ((IActivityManager.Default) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public ActivityInfo resolveActivityInfo(Intent intent, int flags, int userId) throws RemoteException {
            activitySeed = (taskSeed + 89) % 128;
            // An even activitySeed selects 0, so the division is skipped.
            if ((activitySeed % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int i = 76 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public void restartAppProcess(String pkg, String pid) throws RemoteException {
            taskSeed = (activitySeed + 71) % 128;
            // An odd taskSeed selects 'a', so the early return is always taken.
            if ((taskSeed % 2 == 0 ? 'H' : 'a') != 'H') {
                return;
            }
            try {
                int i = 49 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void sendBroadcast(Intent intent) throws RemoteException {
            taskSeed = (activitySeed + 5) % 128;
            // An odd taskSeed yields true, so the test is false and nothing is thrown.
            if ((taskSeed % 2 == 0 ? false : true) != true) {
                try {
                    int i = 90 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void sendBroadcastToApp(Intent intent) throws RemoteException {
            activitySeed = (taskSeed + 63) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public void setAppInactive(String packageName, boolean isSystem, int userId) throws RemoteException {
            taskSeed = (activitySeed + 21) % 128;
            int i = taskSeed % 2;
        }

        @Override
        public int startActivities(Intent[] intents, String[] pkgs, IBinder binder, Bundle options, String packageName, int apkId) throws RemoteException {
            taskSeed = (activitySeed + 21) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 125) % 128;
            int i2 = activitySeed % 2;
            return 0;
        }

        @Override
        public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder token, Bundle options, String packageName, int stubId, String processName, int apkPath) throws RemoteException {
            activitySeed = (taskSeed + 69) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 73) % 128;
            int i2 = activitySeed % 2;
            return 0;
        }

        @Override
        public int startActivityFromHistory(Intent intent) throws RemoteException {
            taskSeed = (activitySeed + 75) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 81) % 128;
            // An odd taskSeed selects 8, so 0 is returned before the division.
            if ((taskSeed % 2 == 0 ? 68 : 8) != 68) {
                return 0;
            }
            try {
                int i2 = 32 / 0;
                return 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean startActivityIntentSender(IBinder from, Intent to, IBinder token, String intentSenderData, int appId, Bundle options, int userId, int intentId) throws RemoteException {
            taskSeed = (activitySeed + 93) % 128;
            // An odd taskSeed selects '_', so the result is always false.
            return (taskSeed % 2 == 0 ? '6' : '_') != '_';
        }

        @Override
        public boolean startInstrumentation(ComponentName className, String profileFile, int appId, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId, String apkPath) throws RemoteException {
            taskSeed = (activitySeed + 81) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 125) % 128;
            int i2 = taskSeed % 2;
            return false;
        }

        @Override
        public void unregisterReceiver(IIntentReceiver receiver) throws RemoteException {
            activitySeed = (taskSeed + 71) % 128;
            int i = activitySeed % 2;
        }

        /**
         * Within this class it is only called through a null reference. There the call raises
         * NullPointerException before the body runs; through a real instance it returns Object's
         * identity-based hash.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
