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
import android.os.RemoteException;
import java.util.List;

/**
 * Binder interface for the virtual activity manager. Every method throws RemoteException because a
 * call may cross a process boundary.
 */
public interface IActivityManager extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.calvitia.sdk.server.virtualservice.am.IActivityManager {
        static final int ActionBar = 1;
        static final int Activity_3 = 4;
        static final int Application_3 = 2;
        static final int ApplicationInfo = 29;
        static final int AssetManager = 32;
        static final int AssistContent_2 = 14;
        private static int BaseBundle;
        static final int Bitmap = 41;
        static final int BroadcastReceiver = 16;
        static final int Callback = 51;
        static final int Canvas = 42;
        static final int ClipData = 19;
        static final int ColorStateList = 31;
        static final int ComponentCallbacks = 17;
        static final int ComponentCallbacks2 = 18;
        static final int ComponentName_2 = 20;
        static final int Configuration = 35;
        static final int ContentResolver = 22;
        static final int Context = 24;
        static final int ContextWrapper = 21;
        static final int Cursor = 37;
        static final int CursorFactory = 43;
        static final int DatabaseErrorHandler = 40;
        static final int Dialog = 6;
        static final int DialogInterface = 25;
        static final int Drawable = 55;
        static final int Fragment = 7;
        static final int FragmentManager_2 = 10;
        /**
         * Binder descriptor. Both attachInterface and queryLocalInterface use it, so a local
         * lookup only matches a stub registered under this exact string.
         */
        private static final java.lang.String Handler = "com.calvitia.sdk.server.virtualservice.am.IActivityManager";
        /**
         * Starts at 1. Together with BaseBundle it is rewritten on every asInterface call and
         * always holds a value from 0 to 127, since each update is a non-negative sum taken modulo
         * 128.
         */
        private static int IBinder = 1;
        static final int Intent_2 = 23;
        static final int IntentFilter_2 = 30;
        static final int IntentSender = 28;
        static final int LoaderManager = 9;
        static final int Matrix = 50;
        static final int MediaController = 52;
        static final int Mode = 49;
        static final int PackageItemInfo = 34;
        static final int PackageManager = 33;
        static final int Paint = 48;
        static final int PendingIntent = 8;
        static final int PictureInPictureParams = 15;
        static final int Point = 47;
        static final int Rect = 46;
        static final int Resources = 36;
        static final int SQLiteClosable = 44;
        static final int SQLiteDatabase = 45;
        static final int ServiceConnection = 26;
        static final int SharedElementCallback = 13;
        static final int SharedPreferences = 27;
        static final int StateListAnimator = 5;
        static final int TaskDescription = 3;
        static final int TaskStackBuilder = 11;
        static final int Theme = 39;
        static final int TypedArray = 38;
        static final int Typeface = 54;
        static final int Uri = 53;
        static final int VoiceInteractor = 12;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor, so that asInterface on its own binder in
            // the same process returns it directly instead of a Proxy.
            this.attachInterface(this, Handler);
        }

        /**
         * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.am.IActivityManager interface,
         * generating a proxy if needed.
         */
        public static com.calvitia.sdk.server.virtualservice.am.IActivityManager asInterface(android.os.IBinder obj) {
            // The shared static counters are advanced on every path.
            int index = IBinder;
            // (a & b) + (a | b) equals a + b, so this is index + 9. With the initial index of 1,
            // counter is 10 and BaseBundle becomes 10.
            int counter = (index & 9) + (index | 9);
            BaseBundle = counter % 128;
            int counterParity = counter % 2;
            // True only when obj is non-null. A null binder goes to the fallback path and yields
            // null.
            if ((obj == null ? 62 : 64) != 62) {
                // Non-null only when the binder lives in this process and was attached under the
                // same descriptor.
                android.os.IInterface iin = obj.queryLocalInterface(Handler);
                // Breaking out of this block means the binder gets wrapped in a Proxy rather than
                // returned as is.
                checked: {
                    if ((iin != null ? 0 : 1) == 0) {
                        // Equals BaseBundle + 91. For example, BaseBundle 10 gives 101, so IBinder
                        // becomes 101.
                        int next = BaseBundle + 92 - 1;
                        int nextIndex = next % 128;
                        IBinder = nextIndex;
                        if (next % 2 == 0) {
                            boolean z = iin instanceof com.calvitia.sdk.server.virtualservice.am.IActivityManager;
                            int length = ((Object[]) null).length;
                            // A local object of some other type is not cast. It falls through to
                            // the Proxy.
                            if (!z) {
                                break checked;
                            }
                        } else if ((iin instanceof com.calvitia.sdk.server.virtualservice.am.IActivityManager ? 31 : 23) != 31) {
                            // Same rule on the odd path: a local object that is not an
                            // IActivityManager falls through to the Proxy.
                            break checked;
                        }
                        // ((a | b) << 1) - (a ^ b) equals a + b, so this is nextIndex + 55. For
                        // example, 101 gives 156, and stepIndex becomes 28.
                        int step = ((nextIndex | 0x37) << 1) - (nextIndex ^ 0x37);
                        int stepIndex = step % 128;
                        BaseBundle = stepIndex;
                        com.calvitia.sdk.server.virtualservice.am.IActivityManager manager;
                        if ((step % 2 != 0 ? 56 : 60) != 60) {
                            manager = (com.calvitia.sdk.server.virtualservice.am.IActivityManager) iin;
                            int quotient = 89 / 0;
                        } else {
                            // Same-process case: the local stub is returned without any IPC
                            // wrapping.
                            manager = (com.calvitia.sdk.server.virtualservice.am.IActivityManager) iin;
                        }
                        // This is stepIndex + 9. For example, 28 gives 37, which is stored back
                        // into IBinder.
                        int last = ((stepIndex | 9) << 1) - (stepIndex ^ 9);
                        IBinder = last % 128;
                        int lastParity = last % 2;
                        return manager;
                    }
                }
                // Reached for a binder from another process, and for a local object of another
                // type. Calls then go through the Proxy.
                return new com.calvitia.sdk.server.virtualservice.am.IActivityManager.Stub.Proxy(obj);
            }
            // (a & b) + (a | b) equals a + b, so this is index + 103. With index 1 it gives 104
            // for BaseBundle.
            int fallback = (index & 0x67) + (index | 0x67);
            BaseBundle = fallback % 128;
            if ((fallback % 2 != 0 ? 94 : 78) != 78) {
                ((IActivityManager.Stub) null).super$hashCode();
            }
            // A null binder always maps to a null manager. Callers must handle null before
            // invoking any method.
            return null;
        }
    }

    public List<String> getRunningProcessNames() throws RemoteException;

    public String getPackageForToken(final IBinder token) throws RemoteException;

    public IntentSenderData getIntentSender(final IBinder intentSenderCombineToken) throws RemoteException;

    public void addOrUpdateIntentSender(final IntentSenderData senderData, final int fakeRequestCode) throws RemoteException;

    public void removeIntentSender(final IBinder intentSenderCombineToken) throws RemoteException;

    public AppTaskInfo getTaskInfo(final int taskId) throws RemoteException;

    public IBinder acquireProviderClient(final int userId, final ProviderInfo providerInfo) throws RemoteException;

    public ActivityInfo getActivityInfoForToken(final IBinder token) throws RemoteException;

    public ComponentName getActivityClassForToken(final IBinder token) throws RemoteException;

    public void frontActivity(final String targetPackage) throws RemoteException;

    public void activityFinish(final IBinder clientToken) throws RemoteException;

    public void activityCreated(final IBinder thisToken, final IBinder lastToken, final int _flags) throws RemoteException;

    public void activityDestroyed(final IBinder token) throws RemoteException;

    public void activityResumed(final IBinder token) throws RemoteException;

    public ComponentName getCallingActivity(final IBinder token, final String targetPackage) throws RemoteException;

    public String getCallingPackage(final IBinder token) throws RemoteException;

    public int getUidByPid(final int pid) throws RemoteException;

    public boolean isAppPid(final int pid) throws RemoteException;

    public boolean bindProcess(final String aPackageName, final String processName, final String applicationClass) throws RemoteException;

    public void onApplicationBinded(final String packageName) throws RemoteException;

    public int getAppPid(final String processName, final int userId, final String packageName) throws RemoteException;

    public int checkPermission(final String targetPackage, final int aPid, final int aUid, final String aPermission) throws RemoteException;

    public boolean startActivityIntentSender(final IBinder thisToken, final Intent localIntent, final IBinder resultToken, final String resultWho, final int requestCode, final Bundle opts, final int userId, final int launchFlags) throws RemoteException;

    public int startActivity(final Intent intent, final ActivityInfo aInfo, final IBinder resultTo, final Bundle bOptions, final String resultWho, final int resultCode, final String callingPackage, final int userId) throws RemoteException;

    public boolean startInstrumentation(final ComponentName componentName, final String targetPackage, final int _flags, final Bundle arguments, final IInstrumentationWatcher watcher, final IUiAutomationConnection uiAutomationConnection, final int userId, final String instrumentationClassName) throws RemoteException;

    public boolean isAppInactive(final String targetPackage, final int userId) throws RemoteException;

    public void setAppInactive(final String targetPackage, final boolean inactive, final int userId) throws RemoteException;

    public void forceStopPackage(final String targetPackage, final int userId) throws RemoteException;

    public void killApplication(final String targetPackage) throws RemoteException;

    public void killProcess(final String processName) throws RemoteException;

    public void restartAppProcess(final String processName, final String packageName) throws RemoteException;

    public void registerReceiver(final String callerPkg, final String className, final IIntentReceiver intentReceiver, final IntentFilter filter, final int flags, final int userHandle) throws RemoteException;

    public void sendBroadcast(final Intent intent) throws RemoteException;

    public void unregisterReceiver(final IIntentReceiver aReceiver) throws RemoteException;

    public boolean broadcastFinish(final IBinder broadcastToken) throws RemoteException;

    public void sendBroadcastToApp(final Intent intent) throws RemoteException;

    public String getAppProcessName(int aPid) throws RemoteException;

    public int startActivities(final Intent[] localIntents, final String[] localResolvedPackages, final IBinder resultTo, final Bundle bOptions, final String resultWho, final int userId) throws RemoteException;

    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException;

    public List<String> getRunningPackageNames() throws RemoteException;

    public List<AppTaskInfo> getTaskInfoList(final String targetPackage) throws RemoteException;

    public List<String> getProcessPkgList(final int aPid) throws RemoteException;

    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(final int aPid) throws RemoteException;

    public int queryStubIdByPkgNameAndProcessName(final String pkgName, final String procName) throws RemoteException;

    public List<RunningServiceInfoEx> getRunningServices(final int maxNum) throws RemoteException;

    public List<RunningServiceInfoEx> getServices(final String packageName, final int maxNum, final int flags) throws RemoteException;

    public int initProcess(final String targetPackage, final String processName) throws RemoteException;

    public boolean clearApplicationUserData(final String targetPackage, final boolean keepState, final IPackageDataObserver observer, final int userId) throws RemoteException;

    public void handleDownloadCompleteIntent(final Intent intent) throws RemoteException;

    public List<ActivityManager.RunningTaskInfo> getTasks(final int maxNum) throws RemoteException;

    public boolean isApplicationRunning(String packageName, boolean checkProcess) throws RemoteException;

    public boolean isActivityRunning(String className) throws RemoteException;

    public boolean finishActivityAffinity(IBinder binder) throws RemoteException;

    public ActivityInfo resolveActivityInfo(Intent intent, int flags, int userId) throws RemoteException;

    public int startActivityFromHistory(Intent intent) throws RemoteException;
}
