/*
 * Holds one shared RxJava scheduler for the Android main thread, created when the class loads.
 */
package com.yy.mobile.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class YYSchedulers {

    public static final Scheduler mainThread = AndroidSchedulers.mainThread();
}
