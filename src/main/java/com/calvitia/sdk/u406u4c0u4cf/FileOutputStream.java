/*
 * Supplies executors whose threads are named by NamedThreadFactory: one shared static pool for
 * fire-and-forget tasks, and factory methods that build a new pool on every call. The caller owns
 * each new pool and must shut it down.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileOutputStream {

    private static ExecutorService executor;
    private static final String POOL_NAME = "lite";

    static {
        // No core threads and at most 10; idle threads are dropped after 60 seconds. The
        // SynchronousQueue hands each task straight to a thread, so with all 10 busy, execute is
        // rejected under the default policy.
        executor = new ThreadPoolExecutor(
                0, 10,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(POOL_NAME)
        );
    }

    /**
     * Caps the request at the processor count, so 8 requested on a 4-core device gives 4. A
     * request of zero or less makes newFixedThreadPool throw.
     */
    public static ExecutorService TaskDescription(int computeThread) {
        int maxThread = Runtime.getRuntime().availableProcessors();
        return Activity(Math.min(computeThread, maxThread));
    }

    public static ExecutorService Application() {
        int maxThread = Runtime.getRuntime().availableProcessors();
        return Activity(maxThread);
    }

    public static ExecutorService StateListAnimator() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(POOL_NAME));
    }

    public static ExecutorService Activity(int computeThread) {
        return Executors.newFixedThreadPool(computeThread, new NamedThreadFactory(POOL_NAME));
    }

    public static void TaskDescription(String threadName, Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The worker is renamed only for this task and restored afterwards, since pool
                // threads are reused. Throwables are logged so they do not end the worker.
                String oldName = Thread.currentThread().getName();
                if (!TextUtils.isEmpty(threadName)) {
                    Thread.currentThread().setName(threadName);
                }
                try {
                    runnable.run();
                } catch (Throwable e) {
                    AppLogger.w(e);
                }
                Thread.currentThread().setName(oldName);
            }
        });
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // Names read "lite-<pool>-thread-<n>": the pool number is shared across all factories,
            // while the thread number counts from 1 within each factory.
            namePrefix = name +
                    "-" +
                    POOL_NUMBER.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from their creator, so both are reset
            // here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
