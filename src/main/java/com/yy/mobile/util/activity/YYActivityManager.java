/*
 * A singleton that init registers for activity lifecycle callbacks. It keeps weak references to
 * live activities in creation order. The current activity is set on create and on resume; when it
 * is destroyed, it falls back to the last remaining entry. Callers set the main activity, which is
 * cleared only when that activity is destroyed.
 */
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the live activities, oldest first, once the start calls init: the current one is the
 * last resumed.
 */
public class YYActivityManager implements Application.ActivityLifecycleCallbacks {

    public static final YYActivityManager INSTANCE = new YYActivityManager();

    /**
     * Copy-on-write lets onActivityDestroyed remove entries while it loops, because each loop runs
     * over a snapshot.
     */
    private final List<WeakReference<Activity>> mActList = new CopyOnWriteArrayList<>();
    /**
     * Held strongly; it only moves on in onActivityDestroyed or when another activity is created
     * or resumed.
     */
    private Activity mCurrentActivity;
    private Activity mMainActivity;

    private YYActivityManager() {
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public Activity getMainActivity() {
        return mMainActivity;
    }

    public void setMainActivity(Activity activity) {
        mMainActivity = activity;
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    public List<WeakReference<Activity>> getActList() {
        return mActList;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActList.add(new WeakReference<>(activity));
        // A new activity becomes current at creation, before it resumes.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Also prunes entries whose activity has already been garbage-collected.
        for (WeakReference<Activity> ref : mActList) {
            if (ref.get() == null || ref.get() == activity) {
                mActList.remove(ref);
            }
        }
        if (mCurrentActivity == activity) {
            // Falls back to the most recently created remaining activity, not necessarily the one
            // that resumes next. For example, after A then B are created, destroying B makes A
            // current. A cleared last reference yields null.
            mCurrentActivity = mActList.isEmpty() ? null : mActList.get(mActList.size() - 1).get();
        }
        if (mMainActivity == activity) {
            // Nothing sets the main activity again here; callers must call setMainActivity.
            mMainActivity = null;
        }
    }
}
