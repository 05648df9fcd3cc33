// Stand-in for com.tencent.mars:mars-xlog (not served by the registry). It writes each line as plain
// text to <logDir>/<prefix>.xlog; it neither compresses nor encrypts, so the public key is unused.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static File logFile;
    private static int minLevel;
    private boolean consoleOpen;
    private long maxFileSize;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        new File(logDir).mkdirs();
        logFile = new File(logDir, namePrefix + ".xlog");
        minLevel = level;
    }

    public void setConsoleLogOpen(long instance, boolean open) {
        consoleOpen = open;
    }

    /** Deletes the rolled-over log files older than the given age, once, when it is set. */
    public void setMaxAliveTime(long instance, long seconds) {
        File[] old = logFile == null ? null : logFile.getParentFile().listFiles();
        if (old == null) {
            return;
        }
        for (File file : old) {
            if (System.currentTimeMillis() - file.lastModified() > seconds * 1000 && !file.equals(logFile)) {
                file.delete();
            }
        }
    }

    public void setMaxFileSize(long instance, long size) {
        maxFileSize = size;
    }

    @Override
    public synchronized void write(int level, String tag, String msg) {
        if (level < minLevel) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + "VDIWE".charAt(level) + "/" + tag + ": " + msg + "\n";
        if (consoleOpen) {
            System.out.print(line);
        }
        if (logFile == null) {
            return;
        }
        if (maxFileSize > 0 && logFile.length() + line.length() > maxFileSize) {
            logFile.renameTo(new File(logFile.getParentFile(), logFile.getName() + "." + System.currentTimeMillis()));
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(line);
        } catch (IOException ignored) {
        }
    }
}
