/*
 * Tracks whether the app is in the foreground or background by listening to activity start and
 * stop callbacks registered on the Application. Each start raises, and each stop lowers, a count
 * of started activities. Before privacy consent that count decides the state, with zero or less
 * meaning background. After consent, the ActivityManager importance of the process named like the
 * package decides. On a background-to-foreground change it notifies BackToAppListeners, posts an
 * RxBus event and sets YYAppInfoHolder to foreground, and the reverse change does the same with
 * ForeToBackListeners and the other event; nothing happens until init registers the callbacks.
 */
package com.garvato.core.forebackground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.common.YYAppInfoHolder;
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs;
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs;
import com.yy.mobile.ui.utils.MiscUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class IAppForeBackground {
    private static final String TAG = "IAppForeBackground";

    public interface BackToAppListener {
        void backToApp();
    }

    public interface ForeToBackListener {
        void foreToBack();
    }

    /**
     * Starts false, so the app counts as foreground until a stop callback finds otherwise.
     */
    private boolean mIsAppOnBackground = false;

    private static IAppForeBackground mInstance = new IAppForeBackground();

    /**
     * Created on the first add. Null entries are skipped when notifying.
     */
    private List<BackToAppListener> mBackToAppListeners = null;
    private List<ForeToBackListener> mForeToBackListeners = null;

    /**
     * Number of started minus stopped activities since registration. Only the path before privacy
     * consent reads it.
     */
    private int curActivityCount = 0;
    /**
     * False until the first switch to foreground. While false, every start is checked, even though
     * the state already reads foreground.
     */
    private boolean isFirstFlag;

    private IAppForeBackground() {
    }

    public static IAppForeBackground getInstance() {
        return mInstance;
    }

    /**
     * Built once, so init and the removal method pass the same object to the Application.
     */
    private Application.ActivityLifecycleCallbacks mActivityCallbacks;

    /**
     * A null application does nothing, and any failure while registering is logged rather than
     * thrown.
     */
    public void init(Application application) {
        if (application != null) {
            try {
                MLog.info(TAG, "init start");
                application.registerActivityLifecycleCallbacks(getActivityLifecycleCallbacks());
                MLog.info(TAG, "init over");
            } catch (Throwable throwable) {
                MLog.error(TAG, throwable);
            }
        }
    }


    /**
     * Unregisters the same cached callback object that init registered.
     */
    public void removeregisterActivityLifecycleCallbacks(Application application) {
        if (application != null) {
            try {
                application.unregisterActivityLifecycleCallbacks(getActivityLifecycleCallbacks());
            } catch (Throwable throwable) {
                MLog.error(TAG, throwable);
            }
        }
    }

    private Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (activity != null) {
                        curActivityCount++;
                        // Runs when the state is background, or before the first foreground
                        // switch, such as the very first activity start at launch.
                        if (isAppOnBackground() || !isFirstFlag) {
                            boolean isBackGround = false;
                            //这里在同意隐私政策之前走count逻辑
                            //同意后走原有逻辑
                            boolean isAllowPrivacy = MiscUtils.isAllowPrivacy();
                            if (isAllowPrivacy) {
                                isBackGround = isBackgroundRunning(activity);
                            } else {
                                // For example, the first activity started gives a count of 1,
                                // which is not background, so the foreground path runs.
                                isBackGround = (curActivityCount <= 0);
                                MLog.debug(TAG, "onActivityStarted====by count " + isBackGround);
                            }
                            if (!isBackGround) {
                                MLog.info(TAG, "afb== %s onActivityStarted, APP background -> foreground", activity);
                                isFirstFlag = true;
                                IAppForeBackground.getInstance().setAppOnBackground(false);
                                // Listeners run first, then the RxBus event is posted, then
                                // YYAppInfoHolder is updated.
                                if (mBackToAppListeners != null) {
                                    for (BackToAppListener listener : mBackToAppListeners) {
                                        if (listener != null) {
                                            listener.backToApp();
                                        }
                                    }
                                }
                                //event
                                RxBus.getDefault().post(new IForeBackgroundClient_onBack2foreground_EventArgs());
                                YYAppInfoHolder.setForeground(true);
                            }
                        }
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity != null) {
                        curActivityCount--;
                        // Only a foreground state can move to background, so stops while already
                        // in the background change nothing.
                        if (!isAppOnBackground()) {
                            boolean isBackGround = false;
                            //这里在同意隐私政策之前走count逻辑
                            //同意后走原有逻辑
                            boolean isAllowPrivacy = MiscUtils.isAllowPrivacy();
                            if (isAllowPrivacy) {
                                isBackGround = isBackgroundRunning(activity);
                            } else {
                                // For example, one activity started and then stopped leaves a
                                // count of 0, which counts as background.
                                isBackGround = (curActivityCount <= 0);
                                MLog.debug(TAG, "onActivityStopped====by count " + isBackGround);
                            }
                            // Written on every check, even when the result is still foreground.
                            IAppForeBackground.getInstance().setAppOnBackground(isBackGround);
                            if (isBackGround) {
                                if (mForeToBackListeners != null) {
                                    for (ForeToBackListener listener : mForeToBackListeners) {
                                        if (listener != null) {
                                            listener.foreToBack();
                                        }
                                    }
                                }
                                MLog.info(TAG, "afb== %s onActivityStopped, APP foreground -> background", activity);
                                //event
                                RxBus.getDefault().post(new IForeBackgroundClient_onFore2background_EventArgs());
                                YYAppInfoHolder.setForeground(false);
                            }
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
        }
        return mActivityCallbacks;
    }

    public boolean isAppOnBackground() {
        return mIsAppOnBackground;
    }

    private void setAppOnBackground(boolean isAppOnBackground) {
        MLog.info(TAG, "setAppOnBackground mIsAppOnBackground %s to -> isAppOnBackground %s", mIsAppOnBackground, isAppOnBackground);
        mIsAppOnBackground = isAppOnBackground;
    }

    /**
     * Finds the running process whose name matches the package name, ignoring case, and reports
     * background when its importance is neither FOREGROUND nor VISIBLE. No manager, no list, no
     * match or an exception all give false, which counts as foreground.
     */
    private boolean isBackgroundRunning(Activity activity) {
        try {
            String processName = activity.getPackageName();
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) return false;

            List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();

            if (processList == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo process : processList) {
                if (process.processName.equalsIgnoreCase(processName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }

            return false;
        } catch (Throwable e) {
            MLog.error(TAG, "isBackgroundRunning error", e);
            return false;
        }
    }

    /**
     * The same listener may be added twice and is then called twice.
     */
    public void addBackToAppListener(BackToAppListener listener) {
        if (mBackToAppListeners == null) {
            mBackToAppListeners = new ArrayList<>();
        }
        mBackToAppListeners.add(listener);
    }

    public void addForeToBackListener(ForeToBackListener listener) {
        if (mForeToBackListeners == null) {
            mForeToBackListeners = new ArrayList<>();
        }
        mForeToBackListeners.add(listener);
    }
}
