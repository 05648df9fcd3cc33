/*
 * Stand-in for CalviTia's native layer (com.calvitia.sdk.jni.Native), whose library is not in the
 * tree and cannot load on the JVM. It keeps in Java what the callers set (the pid-self file mapping
 * and the uid of each app pid) and answers the path lookups: no caller
 * sets a redirect, so a path maps to itself.
 */
package com.calvitia.sdk.jni;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Native {

    private static final Map<Integer, Integer> pidUids = new ConcurrentHashMap<>();
    private static volatile String pidSelfFile;
    private static volatile boolean pidSelfFileOwner;

    private Native() {
    }

    /**
     * Maps /proc/self reads of this process to selfPath; owner is true in the server host process,
     * which writes the file, and false in the app processes, which read it.
     */
    public static void mapPidSelfFile(String selfPath, boolean owner) {
        pidSelfFile = selfPath;
        pidSelfFileOwner = owner;
    }

    /**
     * Records the uid that an app pid runs as; -1 forgets the pid.
     */
    public static void setPidSelfUid(int pid, int uid) {
        if (uid == -1) {
            pidUids.remove(pid);
        } else {
            pidUids.put(pid, uid);
        }
    }

    /**
     * The path that a virtual app's path is redirected to.
     */
    public static String Activity(String path) {
        return redirect(path);
    }

    /**
     * The path that a file uri's path is redirected to when it leaves the virtual app.
     */
    public static String ActionBar(String path) {
        return redirect(path);
    }

    private static String redirect(String path) {
        // No caller sets a redirect, so every path stays where it is.
        return path;
    }
}
