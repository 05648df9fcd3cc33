package com.calvitia.sdk.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {

    private ThreadPoolFactory() {
    }

    /**
     * A pool of size threads; tasks beyond that wait in its queue.
     */
    public static ExecutorService newThreadPool(int size) {
        return Executors.newFixedThreadPool(size);
    }
}
