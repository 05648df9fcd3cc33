/*
 * Connects the xCrash library to the SDK's crash tracing. init first checks that xCrash is on the
 * classpath, then builds xCrash parameters with the Java crash handler turned off and registers
 * one shared callback for native crashes and ANRs. The callback parses each tombstone and narrows
 * its crash type to java, native or anr. It then hands the parsed fields and the log text to
 * reportCrash.
 */
package com.calvitia.sdk.trace;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.util.Map;

import xcrash.ICrashCallback;
import xcrash.TombstoneParser;
import xcrash.XCrash;

public class XCrashTrace extends BaseTrace {
    /**
     * One instance serves both the native and the ANR handler. Every Throwable is caught and
     * logged inside, so a failed report never escapes back into xCrash.
     */
    private final ICrashCallback crashCallback = new ICrashCallback() {
        @Override
        public void onCrash(String logPath, String emergency) throws Exception {
            try {
                AppLogger.d("XCrashTrace onCrash log path:" + logPath);
                final File logFile = new File(logPath);
                final Map<String, String> parse = TombstoneParser.parse(logFile.getAbsolutePath(), emergency);
                final String signal = parse.get("signal");
                final String error = parse.get("xcrash error");
                final String threadName = parse.get("tname");
                final String threadId = parse.get("tid");
                final String logType = parse.get("Crash type");
                // Any other crash type falls back to native, including a missing one (null). For
                // example, a parsed type of "foo" is reported as native.
                String type = "native";
                if ("java".equals(logType) || "native".equals(logType) || "anr".equals(logType)) {
                    type = logType;
                }
                String msg = FileUtils.readFileString(logFile);
                if (TextUtils.isEmpty(msg)) {
                    // Fall back to the parsed tombstone fields when the log file is empty
                    StringBuilder builder = new StringBuilder();
                    for (Map.Entry<String, String> entry : parse.entrySet()) {
                        builder.append("[")
                                .append(entry.getKey())
                                .append("] = ")
                                .append(entry.getValue())
                                .append("\n");
                    }
                    msg = builder.toString();
                }
                reportCrash(type, signal, error, msg, threadName, threadId);
                // A debuggable host keeps the tombstone on disk. Otherwise the file is deleted
                // once reportCrash returns.
                if (!HostContext.isDebuggable()) {
                    FileUtils.deleteQuietly(logFile);
                }
            } catch (Throwable e) {
                AppLogger.e(e);
            }
        }
    };

    /**
     * Lets the SDK run without xCrash linked. Any Throwable, such as ClassNotFoundException or a
     * linkage error, counts as not integrated.
     */
    public static boolean isXCrashIntegrated() {
        try {
            Class.forName("xcrash.XCrash");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void init(Application application, boolean enableTraceANR, boolean enableTraceNativeCrash) {
        if (!isXCrashIntegrated()) {
            AppLogger.e("xCrash SDK is not integrated");
            return;
        }
        AppLogger.d("XCrash init start enableTraceAnr:" + enableTraceANR + " enableTraceNativeCrash:" + enableTraceNativeCrash);
        // Native and ANR crashes are rethrown after the callback runs, and each keeps at most 10
        // logs. Native dumps cover at most 10 whitelisted threads, and all three logcat buffers
        // are captured at zero lines.
        final XCrash.InitParameters parameters = new XCrash.InitParameters()
                .setAppVersion(getAppVersion(application))
                .disableJavaCrashHandler()
                .setNativeRethrow(true)
                .setNativeLogCountMax(10)
                .setNativeDumpAllThreadsWhiteList(new String[]{
                        "^xcrash\\.sample$",
                        "^Signal Catcher$",
                        "^Jit thread pool$",
                        ".*(R|r)ender.*",
                        ".*Chrome.*"})
                .setNativeDumpAllThreadsCountMax(10)
                .setNativeCallback(crashCallback)
                .setNativeLogcatEventsLines(0)
                .setNativeLogcatSystemLines(0)
                .setNativeLogcatMainLines(0)
                .setAnrRethrow(true)
                .setAnrLogCountMax(10)
                .setAnrCallback(crashCallback)
                .setLogFileMaintainDelayMs(1000);
        // These flags are applied after the builder chain. If both are false, all three handlers
        // end up disabled and xCrash is initialized with nothing to catch.
        if (!enableTraceANR) {
            parameters.disableAnrCrashHandler();
        }
        if (!enableTraceNativeCrash) {
            parameters.disableNativeCrashHandler();
        }
        XCrash.init(application, parameters);
        AppLogger.d("XCrash init end");
    }

    /**
     * Returns the manifest versionName, or an empty string if the package lookup fails. Note that
     * versionName itself may be null.
     */
    private String getAppVersion(Application application) {
        PackageManager pm = application.getPackageManager();
        String appVersion;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(application.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.e("XCrashTrace get app version error");
            appVersion = "";
        }
        return appVersion;
    }
}
