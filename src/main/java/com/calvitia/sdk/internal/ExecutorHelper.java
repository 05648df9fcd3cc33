/*
 * Builds thread pools whose threads are non-daemon, normal priority and named
 * "lite-<pool>-thread-<n>", plus a shared pool that execute uses to run tasks under a temporary
 * thread name. The shared pool starts with no threads, grows to at most 10 and drops threads idle
 * for 60 seconds; its SynchronousQueue holds no tasks, so an eleventh concurrent task is rejected
 * by the default policy with RejectedExecutionException.
 */
package com.calvitia.sdk.internal;

import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHelper {
    private static final String THREAD_NAME_PREFIX = "lite";
    private static ExecutorService EXECUTOR = new ThreadPoolExecutor(0, 10, 60, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(THREAD_NAME_PREFIX));

    private static class NamedThreadFactory implements ThreadFactory {
        /**
         * Counts factories across the class: the shared pool's factory is created first during
         * class initialisation, so its threads are "lite-1-thread-1", "lite-1-thread-2", and the
         * next pool gets "lite-2-".
         */
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;
        private final AtomicInteger threadNumber;

        NamedThreadFactory(String str) {
            this.threadNumber = new AtomicInteger(1);
            SecurityManager securityManager = System.getSecurityManager();
            this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = str + "-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the platform default; daemon status and priority are then
            // forced to non-daemon and 5, Thread.NORM_PRIORITY, whatever the group would give.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            return thread;
        }
    }

    public static ExecutorService newCpuThreadPool(int i) {
        // Caps the size at the processor count, e.g. 16 requested on 8 cores gives 8; a size of 0
        // or less makes newFixedThreadPool throw IllegalArgumentException.
        return newFixedThreadPool(Math.min(i, Runtime.getRuntime().availableProcessors()));
    }

    public static ExecutorService newCpuThreadPool() {
        return newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    public static ExecutorService newSingleThreadPool() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(THREAD_NAME_PREFIX));
    }

    public static ExecutorService newFixedThreadPool(int i) {
        return Executors.newFixedThreadPool(i, new NamedThreadFactory(THREAD_NAME_PREFIX));
    }

    public static void execute(final String str, final Runnable runnable) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The pool thread's own name is saved so it can be restored once the task ends.
                String name = Thread.currentThread().getName();
                if (!TextUtils.isEmpty(str)) {
                    Thread.currentThread().setName(str);
                }
                try {
                    runnable.run();
                } catch (Throwable th) {
                    AppLogger.w(th);
                }
                Thread.currentThread().setName(name);
            }
        });
    }
}
