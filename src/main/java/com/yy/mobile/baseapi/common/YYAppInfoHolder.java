/*
 * Tracks whether the app is in the foreground as a static flag that starts as true, and passes
 * changes to registered listeners. All access is static, and the private constructor throws to
 * stop instances.
 */
package com.yy.mobile.baseapi.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 存储应用当前状态等信息
 */
public class YYAppInfoHolder {

    // 前台
    private static boolean isForeground = true;

    public interface OnForegroundChangeListener {
        void fore2Background();

        void back2Forground();
    }

    private YYAppInfoHolder() {
        throw new IllegalStateException("don't invoke");
    }

    /**
     * 设置前台
     */
    public static void setForeground(boolean foreground) {
        // Repeating the current state is a no-op, so listeners hear each transition once.
        if (isForeground == foreground) {
            return;
        }
        if (listeners != null)
            if (foreground) {
                // Null listeners may be added and are skipped here.
                for (OnForegroundChangeListener listener : listeners) {
                    if (listener != null)
                        listener.back2Forground();
                }
            } else {
            for (OnForegroundChangeListener listener : listeners) {
                if (listener != null)
                    listener.fore2Background();
            }
        }
        // Stored only after every listener has run, so isForeground() still reports the old state
        // inside a callback.
        isForeground = foreground;
    }


    /**
     * 是否前台
     */
    public static boolean isForeground() {
        return isForeground;
    }

    /**
     * 添加前台监听
     */
    public static void addOnForegroundChangeListener(OnForegroundChangeListener listener) {
        if (listeners == null)
            listeners = new CopyOnWriteArrayList<>();
        listeners.add(listener);
    }
    /**
     * 移除前台监听
     */
    public static void removeOnForegoundChangeListener(OnForegroundChangeListener listener) {
        if (listeners != null)
            listeners.remove(listener);
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
     * during a callback without an exception.
     */
    private static List<OnForegroundChangeListener> listeners = new CopyOnWriteArrayList<>();

}
