// Stand-in for com.tencent.mars:mars-xlog (not served by the registry): hands each line to the
// installed LogImp (Xlog); before one is installed, lines are dropped.
package com.tencent.mars.xlog;

public final class Log {
    public interface LogImp {
        void write(int level, String tag, String msg);
    }

    private static volatile LogImp imp;

    private Log() {
    }

    public static void setLogImp(LogImp logImp) {
        imp = logImp;
    }

    private static void write(int level, String tag, String msg) {
        LogImp current = imp;
        if (current != null) {
            current.write(level, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        write(0, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(1, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(2, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(3, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(4, tag, msg);
    }
}
