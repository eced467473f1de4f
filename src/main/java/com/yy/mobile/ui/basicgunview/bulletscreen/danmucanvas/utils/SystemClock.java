package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils;

public class SystemClock {

    public static long uptimeMillis() {
        return android.os.SystemClock.uptimeMillis();
    }

    /**
     * Sleeps, keeping the thread's interrupt for its owner to see.
     */
    public static void sleep(long mills) {
        try {
            Thread.sleep(mills);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so a caller's loop can see it and stop; the sleep ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
