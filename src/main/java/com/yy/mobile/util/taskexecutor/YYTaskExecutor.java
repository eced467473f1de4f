package com.yy.mobile.util.taskexecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a shared pool.
 */
public class YYTaskExecutor {

    /**
     * Threads are made as needed, reused while idle, and dropped after a minute unused.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        sExecutor.execute(task);
    }
}
