/*
 * Tracks whether the app is in the background and which recent videos have begun playing, so a
 * caller can tell whether a video started while backgrounded. handleBeginPlay records the resource
 * id and returns the background flag. handleOnPause sets the flag and, for a recorded id, starts a
 * chain of posted rounds on a looper. handleOnResume clears the flag. Each round checks the host
 * activity first; the chain runs up to three rounds, 100 ms apart, and then resets its counter.
 */
package com.yy.mobile.baseapi.smallplayer.v2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;

public class PlayerAbnormalOperationHandler {
    private static final String TAG = "PlayerAbnormalOperationHandler";
    //如果应用处于切到后台的情况下，尝试暂停次数。
    private static final int TRY_PAUSE_TIMES = 3;
    //记录已开始播放的视频的最大数量
    private static final int MAX_BEGIN_PLAY_VIDEO_LIST = 3;
    private boolean mIsInBackground;
    private Activity mHost;

    /**
     * Holds at most three ids, oldest first; handleBeginPlay evicts index 0 before adding.
     */
    private ArrayList<Long> mHasBeginPlayVideos = new ArrayList<>();
    private Handler mHandler;
    /**
     * Counts the extra rounds already posted; it is reset to 0 after the last round but left as it
     * is when the activity check ends the chain.
     */
    private int mHasPausedTimes;


    /**
     * The activity that shows the player; pause retries stop once it is gone.
     */
    public void setHost(Activity host) {
        mHost = host;
    }

    public void handleOnResume(long resId) {
        MLog.info(TAG, "handleOnResume mIsInBackground:%b, resId:%d", mIsInBackground, resId);
        mIsInBackground = false;
    }

    /**
     * 应用切后台时立刻调用一次，如果该视频已经播放，应该在随后一段时间连续尝试调用 pauseplayer
     */
    public boolean handleOnPause(long resId) {
        // The long is boxed, and Long.equals compares values, so this matches ids recorded
        // earlier.
        boolean mHasBeginPlay = mHasBeginPlayVideos.contains(resId);
        mIsInBackground = true;
        MLog.info(TAG, "handleOnPause mIsInBackground:%b, mHasBeginPlay:%b, resId:%d", mIsInBackground, mHasBeginPlay, resId);

        //如果已经打开了播放器，首次尝试一次暂停操作。
        if (mHasBeginPlay) {
            delayPausePlayer();
            return true;
        } else {
            return false;
        }
    }

    public boolean handleBeginPlay(long resId) {
        MLog.info(TAG, "handleBeginPlay mIsInBackground:%b, resId:%d", mIsInBackground, resId);
        // Eviction happens before the duplicate check, so recording an id that is already in a
        // full list still drops the oldest, e.g. [1,2,3] plus 3 becomes [2,3].
        if (mHasBeginPlayVideos.size() >= MAX_BEGIN_PLAY_VIDEO_LIST) {
            mHasBeginPlayVideos.remove(0);
        }
        if (!mHasBeginPlayVideos.contains(resId)) {
            mHasBeginPlayVideos.add(resId);
        }
        return mIsInBackground;
    }

    private void delayPausePlayer() {
        if (mHandler == null) {
            // The handler binds to the looper of the thread that first calls handleOnPause; later
            // calls reuse it.
            mHandler = new Handler(Looper.myLooper());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MLog.info(TAG, "delayPausePlayer try to call mPlayer.pausePlay(), try times:%d", mHasPausedTimes + 1);
                // Drops any queued copy of this same runnable before deciding whether to post it
                // again.
                mHandler.removeCallbacks(this);
                //宿主 Activity 失效时不再重试。
                if (!checkActivityValid(mHost)) {
                    MLog.info(TAG, "delayPausePlayer return because activity invalid");
                    return;
                }
                // With TRY_PAUSE_TIMES at 3 the runnable runs three times: at counts 0 and 1 it
                // posts itself again after 100 ms, and at 2 the count resets.
                if (mHasPausedTimes < TRY_PAUSE_TIMES - 1) {
                    mHasPausedTimes++;
                    mHandler.postDelayed(this, 100);
                } else {
                    mHasPausedTimes = 0;
                }
            }
        });
    }

    private boolean checkActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        } else if (activity.isFinishing()) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }

        return true;
    }
}
