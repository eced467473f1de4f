/*
 * Android service that puts itself in the foreground through ServiceForegroundHelper, naming
 * HelpForegroundAssistService as the assist class, and returns no binder. Whichever of onCreate or
 * onStartCommand runs first does the foreground setup, and a flag keeps the other from repeating
 * it. Each start intent may carry a stopKeepAlive extra. On destroy, if that flag is off and
 * IAppForeBackground reports the app in the background, the service starts itself again as a
 * foreground service.
 */
package com.garvato.core.forebackground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.serviceforeground.ServiceForegroundHelper;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.permission.ServiceCompatUtil;

public class ForegroundService extends Service {
    public static final String TAG = "ForegroundService";

    private static final String KEY_STOP_KEEP_ALIVE = "stopKeepAlive";

    private ServiceForegroundHelper mForegroundHelper;
    /**
     * True until the first foreground setup on this instance, then cleared so the setup runs once.
     */
    private boolean mNeedSetServiceForeground = true;
    /**
     * Read from each start intent. When false and the app is in the background, onDestroy restarts
     * the service.
     */
    private boolean mStopKeepAlive = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onCreate mNeedSetServiceForeground = " + mNeedSetServiceForeground + " this:" + this);


        if (mNeedSetServiceForeground) {
            setServiceForeground(true);
            mNeedSetServiceForeground = false;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MLog.info(TAG, "onStartCommand mNeedSetServiceForeground = " + mNeedSetServiceForeground);

        if (intent != null) {
            // A null intent leaves the last value unchanged.
            mStopKeepAlive = intent.getBooleanExtra(KEY_STOP_KEEP_ALIVE, false);
        }
        MLog.info(TAG, "onStartCommand mStopKeepAlive:" + mStopKeepAlive);

        if (mNeedSetServiceForeground) {
            setServiceForeground(true);
            mNeedSetServiceForeground = false;
        }
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MLog.info(TAG, "service onUnBind:" + intent);
        return super.onUnbind(intent);
    }

    public void setServiceForeground(boolean foreground) {
        MLog.info(TAG, "setServiceForeground foreground:" + foreground);


        if (foreground) {
            if (null == mForegroundHelper) {
                // Built on the first call with true and reused by later calls.
                mForegroundHelper = new ServiceForegroundHelper(this, android.os.Process.myPid(), R.drawable.ic_launcher_yy);
            }

            mForegroundHelper.setServiceForeground(HelpForegroundAssistService.class);
        } else if (mForegroundHelper != null) {
            mForegroundHelper.stopForeground();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        try {
            MLog.info(TAG, "onDestroy:" + this);

            boolean appOnBackground = IAppForeBackground.getInstance().isAppOnBackground();
            MLog.info(TAG, "onDestroy appOnBackground %s, mStopKeepAlive %s", appOnBackground, mStopKeepAlive);
            // Leaves foreground state and removes its notification before the helper is dropped.
            stopForeground(true);

            // Cleared so a later setServiceForeground(true) builds a new helper.
            mForegroundHelper = null;

            if (!mStopKeepAlive && appOnBackground) {
                Intent intent = new Intent(BasicConfig.getInstance().getAppContext(), ForegroundService.class);
                // Always false here, because this branch runs only when the flag is false.
                intent.putExtra(KEY_STOP_KEEP_ALIVE, mStopKeepAlive);
                ServiceCompatUtil.startForegroundService(BasicConfig.getInstance().getAppContext(), intent);
            }

        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
    }
}
