package com.yy.mobile.util.performance;

import android.os.SystemClock;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times named tasks: stopping one logs how long it took since it started.
 */
public class TimeCostStatistics {
    private static final String TAG = "TimeCostStatistics";

    /**
     * Concurrent map, since a task may start on one thread and stop on another. Starting a name
     * again overwrites its earlier start time.
     */
    private static final Map<String, Long> sStarts = new ConcurrentHashMap<>();

    public static void startTask(String task) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // costs stay right across both.
        sStarts.put(task, SystemClock.elapsedRealtime());
    }

    /**
     * @return the task's time in ms, or -1 when it was not started
     */
    public static long stopTask(String task) {
        // remove makes each start count once: a second stop of the same task returns -1.
        Long start = sStarts.remove(task);
        if (start == null) {
            return -1;
        }
        long cost = SystemClock.elapsedRealtime() - start;
        MLog.info(TAG, "%s took %d ms", task, cost);
        return cost;
    }
}
