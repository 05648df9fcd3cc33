/*
 * Holds facts about the running process in one instance shared by every static getter. setup fills
 * the context, pid, uid, package name and process name once, then classifies the process by
 * comparing its name with the package name. Before a successful setup, the getters return null, 0
 * or false, and getContext throws. Worker threads can call waitSetup to block until setup has
 * opened its condition variable; the main thread never blocks there.
 */
package com.calvitia.sdk.context;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.calvitia.sdk.compat.SharedElementCallback;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class HostContext {

	private Context context;

	private int uid;

	private String packageName;
	private String processName;
	private int pid;

	private ActivityThread mainThread;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Stays null until setup reaches classification, so every isXxxProcess check returns false
	 * before then.
	 */
	private ProcessType processType;
	private boolean debuggable;

	private boolean initialized;
	/**
	 * Created at the start of each setup attempt and opened only after every field is filled, so
	 * threads blocked in waitSetup wake to a complete instance.
	 */
	private ConditionVariable setupCondition;
	public static final String PROCESS_NAME_MAIN = "main";
	public static final String PROCESS_NAME_SERVER = ":server";

	/**
	 * Goes through getContext, so it throws if neither setup nor attachApplication has supplied a
	 * context.
	 */
	public static int getTargetSdkVersion() {
		return getContext().getApplicationInfo().targetSdkVersion;
	}

	private HostContext() {
	}

	public static Context getContext() {
		Context ctx = Holder.INSTANCE.context;
		if (ctx == null) {
			throw new IllegalArgumentException(Process.myPid() + " applicationContext is null.");
		}
		return ctx;
	}

	public static String getProcessName() {
		return Holder.INSTANCE.processName;
	}

	public static String getPackageName() {
		return Holder.INSTANCE.packageName;
	}

	public static int getPid() {
		return Holder.INSTANCE.pid;
	}

	public static int getUid() {
		return Holder.INSTANCE.uid;
	}

	public static ActivityThread getMainThread() {
		return Holder.INSTANCE.mainThread;
	}

	public static Handler getMainHandler() {
		return Holder.INSTANCE.mainHandler;
	}

	public static boolean isDebuggable() {
		return Holder.INSTANCE.debuggable;
	}

	public static ProcessType getProcessType() {
		return Holder.INSTANCE.processType;
	}

	/**
	 * Whether is the main process.
	 *
	 * @return true or false.
	 */
	public static boolean isMainProcess() {
		return ProcessType.MAIN == Holder.INSTANCE.processType;
	}

	/**
	 * Whether is the process running the virtual server.
	 *
	 * @return true or false.
	 */
	public static boolean isServerProcess() {
		return ProcessType.SERVER == Holder.INSTANCE.processType;
	}

	public static boolean isAppProcess() {
		return ProcessType.APP == Holder.INSTANCE.processType;
	}

	public static boolean isUndefinedProcess() {
		return ProcessType.UNDEFINED == Holder.INSTANCE.processType;
	}

	public static boolean isSetup() {
		return Holder.INSTANCE.initialized;
	}

	public static void waitSetup() {
		// The main thread returns at once, even if setup has not finished, so it is never parked
		// on the condition variable.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return;
		}
		ConditionVariable conditionVariable = Holder.INSTANCE.setupCondition;
		// Null means setup has not started yet, so the call returns without waiting.
		if (conditionVariable != null) {
			conditionVariable.block();
		}
	}

	public static void setup(Context context){
		try{
			// initialized is set only at the very end, so a call that threw earlier leaves it
			// false and a later call retries.
			if (Holder.INSTANCE.initialized) {
				return;
			}
			Holder.INSTANCE.setupCondition = new ConditionVariable();
			Holder.INSTANCE.context = context;
			Holder.INSTANCE.pid = Process.myPid();
			Holder.INSTANCE.uid = Process.myUid();
			Holder.INSTANCE.packageName = context.getPackageName();
			String processName = getCurrentProcessName(context);
			// An empty name keeps the replace and equals calls below from failing on null, and it
			// ends up classified as UNDEFINED.
			if (processName == null) {
				processName = "";
			}
			Holder.INSTANCE.processName = processName;

			// replace removes every occurrence of the package name, so package com.example with
			// process com.example:server gives ":server", and com.example:vlapp1f gives
			// ":vlapp1f".
			final String subName = processName.replace(Holder.INSTANCE.packageName, "");
			// com.package.name
			if (Holder.INSTANCE.packageName.equals(processName)) {
				Holder.INSTANCE.processType = ProcessType.MAIN;
			} else if (":server".equals(subName)) {
				// com.package.name:server
				Holder.INSTANCE.processType = ProcessType.SERVER;
			} else if (Pattern.matches(":vlapp[A-Fa-f0-9]+$", subName)) {
				// com.package.name:vlappHEX
				Holder.INSTANCE.processType = ProcessType.APP;
			} else {
				// Pattern.matches must match the whole string, so ":vlapp" with no hex digits,
				// ":vlappzz" or ":vlapp1f:x" all land here.
				Holder.INSTANCE.processType = ProcessType.UNDEFINED;
			}

			Holder.INSTANCE.mainThread = ActivityThread.currentActivityThread();
			Holder.INSTANCE.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			AppLogger.d("AppContext setup " + Holder.INSTANCE);
			// Set before open so that woken waiters and isSetup see a finished instance.
			Holder.INSTANCE.initialized = true;
			Holder.INSTANCE.setupCondition.open();

		}catch (Exception e){
			// A failure is only printed; initialized stays false and the condition stays closed,
			// so waiters keep blocking until a later attempt succeeds.
			e.printStackTrace();
		}

	}

	/**
	 * Swaps only the stored context; no other field is set and initialized is not changed, and a
	 * null argument is ignored.
	 */
	public static void attachApplication(Application application) {
		if (application != null) {
			Holder.INSTANCE.context = application;
		}
	}

	/**
	 * Get the app's current process name. On Android P, Application.getProcessName is used.
	 * On previous devices, ActivityThread::currentProcessName is used. If that fails,
	 * SharedElementCallback is asked, and as a last resort the ActivityManager is used to find
	 * the process name associated with our PID.
	 *
	 * @param context Context used to reach the ActivityManager.
	 * @return Our process name, or null if we could not retrieve it.
	 */
	private static String getCurrentProcessName(Context context) {
		String processName = null;
		try{
			if (Build.VERSION.SDK_INT >= 28) {
				processName = Application.getProcessName();
			} else {
				// currentProcessName is static, so it is invoked with a null receiver; any
				// reflection failure is logged and the fallbacks below run.
				Method getProcessName = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName");
				getProcessName.setAccessible(true);
				processName = (String) getProcessName.invoke(null);
			}
		}catch (Exception e){
			AppLogger.e(e);
		}
		// Reached when the first step returned null or an empty string, or threw.
		if (TextUtils.isEmpty(processName)) {
			processName = SharedElementCallback.StateListAnimator();
		}

		if (TextUtils.isEmpty(processName)) {
			try{
				ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
				if (processInfos != null) {
					int pid = Process.myPid();
					for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
						// The list can hold many processes of this app, so it is matched on our
						// own pid. If no entry matches, the earlier null or empty value is
						// returned.
						if (appProcess.pid == pid) {
							processName = appProcess.processName;
							break;
						}
					}
				}
			}catch (Exception e){
				AppLogger.e(e);
			}
		}

		return processName;
	}

	@Override
	public String toString() {
		return "context=" + context +
				", uid=" + uid +
				", pid=" + pid +
				", packageName='" + packageName + '\'' +
				", processName='" + processName + '\'' +
				", processType=" + processType +
				", debuggable=" + debuggable +
				", mainThread=" + mainThread +
				'}';
	}

	/**
	 * The JVM creates INSTANCE when Holder is first used, and class initialization makes that
	 * creation happen only once across threads.
	 */
	private static class Holder {
		private static final HostContext INSTANCE = new HostContext();
	}
}
