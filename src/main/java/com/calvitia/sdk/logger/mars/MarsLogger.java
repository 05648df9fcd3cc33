/*
 * Writes log lines through the Mars xlog library when it is on the classpath, storing files under
 * a given directory. The constructors pick a directory and a public key read from the app assets,
 * then set up xlog off the calling thread and set the initialized flag when done. println checks
 * that flag and forwards each of five Android levels to the matching xlog call. If xlog is absent,
 * the constructor only logs a warning and println never writes anything.
 */
package com.calvitia.sdk.logger.mars;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.tencent.mars.xlog.Xlog;
import com.calvitia.sdk.logger.FileLogger;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class MarsLogger extends FileLogger {
    /**
     * Written by the setup task and read by println on other threads; volatile makes the true
     * value visible once setup has finished.
     */
    private volatile boolean initialized = false;

    public MarsLogger(Context context, File logDir, String pubKey) {
        super(logDir);

        // Returning here leaves initialized false, so println silently drops every message for
        // this instance.
        if (!isIncludeMars()) {
            Log.w("MarsLogger", "mars-xlog not dependent");

            return;
        }

        // Setup is handed to a background executor. Messages printed before it completes are dropped.
        FileOutputStream.StateListAnimator().execute(() -> {
            File logCacheDir = new File(logDir, "xlog");

            // Resolve the short name of the current process, used as the xlog name prefix
            int processPid = android.os.Process.myPid();
            // Stays null if the process list is null or holds no entry with this pid, so xlog is
            // opened with a null name prefix.
            String processName = null;

            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();

            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo item : processInfoList) {
                    if (item.pid == processPid) {
                        String name = context.getPackageName();

                        if (name.equals(item.processName)) {
                            processName = "main";
                        } else {
                            // A secondary process named package plus colon plus suffix, such as
                            // "com.app:push" for package "com.app", yields "push".
                            processName = item.processName.replace(name + ":", "");
                        }

                        break;
                    }
                }
            }

            Xlog xlog = new com.tencent.mars.xlog.Xlog();
            com.tencent.mars.xlog.Xlog.open(true, 0, 0,
                    logCacheDir.getAbsolutePath(), logDir.getAbsolutePath(),
                    processName, pubKey);

            xlog.setConsoleLogOpen(0L, false);
            // 7 * 86400 = 604800 seconds, so files are kept for seven days.
            xlog.setMaxAliveTime(0L, 7 * 86400);
            // 10 * 1024 * 1024 = 10485760 bytes per file.
            xlog.setMaxFileSize(0L, 10 * 1024 * 1024);
            // Registered only after configuration, so the static Log calls in println reach this
            // configured instance.
            com.tencent.mars.xlog.Log.setLogImp(xlog);

            // Set last so println starts forwarding only once xlog is opened and registered.
            initialized = true;
        });
    }

    public static boolean isIncludeMars() {
        try {
            // Loading the xlog facade class tests for the dependency; a ClassNotFoundException is
            // caught and reported as false.
            Class.forName("com.tencent.mars.xlog.Log");
            return true;
        } catch (Exception ignore) {
        }

        return false;
    }

    public static String readPublicKey(Context context) {
        BufferedReader br = null;
        InputStream is = null;

        try {
            is = context.getAssets().open("pubkey");
            br = new BufferedReader(new InputStreamReader(is));

            // Only the first line of the asset is used as the key; a missing asset or read error
            // prints the stack trace and the method returns null.
            return br.readLine();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static File defaultLogDir(Context context) {
        return new File(context.getCacheDir(), "logs");
    }

    public static File defaultExternalLogDir(Context context) {
        return new File(context.getExternalCacheDir(), "logs");
    }

    public MarsLogger(Context context) {
        // Chains to the directory constructor, which then reads the key from the "pubkey" asset.
        this(context, defaultLogDir(context));
    }

    public MarsLogger(Context context, File logCacheDir) {
        this(context, logCacheDir, readPublicKey(context));
    }

    @Override
    public void println(int level, String tag, String msg) {
        if (initialized) {
            // Levels outside the five cases, such as Log.ASSERT, match no case and are dropped.
            switch (level) {
                case Log.VERBOSE:
                    com.tencent.mars.xlog.Log.v(tag, msg);
                    break;

                case Log.DEBUG:
                    com.tencent.mars.xlog.Log.d(tag, msg);
                    break;

                case Log.INFO:
                    com.tencent.mars.xlog.Log.i(tag, msg);
                    break;

                case Log.WARN:
                    com.tencent.mars.xlog.Log.w(tag, msg);
                    break;

                case Log.ERROR:
                    com.tencent.mars.xlog.Log.e(tag, msg);
                    break;
            }
        }
    }
}
