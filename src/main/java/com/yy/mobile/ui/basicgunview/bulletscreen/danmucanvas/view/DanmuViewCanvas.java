/*
 * Shows bullet-comment items as right-to-left bitmap entries drawn on a canvas view, split into a
 * fixed number of horizontal tracks (three by default). Opening runs doPrepare and then resume,
 * which hooks a draw callback whose prepared event starts drawing; closing clears all items and
 * pauses. sendGunPower checks the track index against gapLine, asks the controller whether the
 * track is free, claims it, builds an R2LDanmaku from the bitmap, binds it to the track and adds
 * it. The controller, the shared DanmakuContext and levelMap hold the per-track state that
 * setLines keeps in step.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.yy.mobile.richtext.ChannelAirTicketParser;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.ChannelTicketInfo;
import com.yy.mobile.ui.basicgunview.IDanmukuView;
import com.yy.mobile.ui.basicgunview.ReportChatAirTicketExposure;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.R2LDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller.DanmuViewController;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller.DrawHandler;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android.DanmakuContext;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.BitMapPool;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.DanmakuTimer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.SystemClock;
import com.yy.mobile.ui.basicgunview.newgunpower.GunNewPower;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuClickListener;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuOpenStatus;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.List;

public class DanmuViewCanvas extends CanvasView implements IDanmukuView {
    private static final String TAG = "DanmuViewCanvas";
    /**
     * 行数
     */
    private int gapLine = 3;
    /**
     * 弹道管理器
     */
    private DanmuViewController mDanmuViewController;
    /**
     * 弹幕上下文
     */
    private DanmakuContext mDanmukuContent;
    /**
     * 点击监听事件
     */
    private IDanmuClickListener clickListener;
    /**
     * 帧率
     */
    private int frameRate = 34;

    private DanmakuTouchHelper mTouchHelper;

    /**
     * Per-track level keyed by track index; every track starts at 0x1 and is rebuilt whenever the
     * track count changes.
     */
    private HashMap<Integer, Integer> levelMap = new HashMap<Integer, Integer>();
    public DanmuViewCanvas(Context context) {
        super(context);
        // Each constructor ends in initialize, so the context, the controller and levelMap exist
        // before any interface method runs.
        initialize();
    }

    public DanmuViewCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DanmuViewCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @Override
    public void setOpenView() {
        onBarrageSwitch(true);
    }

    @Override
    public void setCloseView() {
        onBarrageSwitch(false);
        // The bitmap pool is reset only on close, after onBarrageSwitch has already removed every
        // item on screen.
        BitMapPool.getInstance().reset();
    }

    @Override
    public boolean onDanmuSwitch() {
        // Reports false when there is no controller, so callers can treat a missing controller as
        // switched off.
        return mDanmuViewController != null ? mDanmuViewController.isDanmuStart() : false;
    }

    @Override
    public int getLines() {
        return gapLine;
    }

    @Override
    public void setLines(int lineNum) {
        this.gapLine = lineNum;
        // Clearing first drops entries for tracks beyond the new count; setLines(5) leaves keys 0
        // to 4, each set to 1.
        levelMap.clear();
        for (int i = 0; i < gapLine; i++)
            levelMap.put(i, 0x1);
        // The context and the controller's line map are both refreshed so that every part uses the
        // same track count that sendGunPower checks.
        if (mDanmukuContent != null) {
            mDanmukuContent.setLines(gapLine);
        }
        if (mDanmuViewController != null) {
            mDanmuViewController.resetLineMap();
        }
    }

    @Override
    public void setLineSpace(int dp) {
        if (mDanmukuContent != null) {
            mDanmukuContent.setLineSpace(ScreenUtil.getInstance().dip2px(dp));
        }
    }

    /**
     * 初始化弹幕
     */
    private void initialize() {
        mDanmukuContent = DanmakuContext.create();
        if (mDanmuViewController == null) {
            mDanmuViewController = new DanmuViewController(mDanmukuContent);
        }
        // The controller gets a negative 30 dp right padding, converted to pixels for the screen.
        mDanmuViewController.setDanmuContentAndRightPading(-ScreenUtil.getInstance().dip2px(30));
        for (int i = 0; i < gapLine; i++)
                levelMap.put(i, 0x1);
        mDanmukuContent.setLines(gapLine);
    }

    @Override
    public void showView(ViewGroup bottomView, RelativeLayout.LayoutParams layoutParams) {
        try {
            MLog.info(TAG,"showView");
            boolean isNewView = true;
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                // When the view already sits in bottomView nothing is re-added; when it sits in
                // another group it is detached first, because a view can have only one parent.
                if (bottomView != parent) {
                    ((ViewGroup) parent).removeView(this);
                } else
                    isNewView = false;
            }
            if (isNewView)
                bottomView.addView(this, layoutParams);
        } catch (Throwable t) {
            MLog.error(TAG,t);
        }

    }

    @Override
    public void hideView(ViewGroup bottomView) {
        try {
            MLog.info(TAG,"hideView");
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(this);

            // The view is also removed from bottomView directly, after the removal from its
            // current parent.
            if (bottomView != null)
                bottomView.removeView(this);
        } catch (Throwable e) {
            MLog.error(TAG,e);

        }
    }

    @Override
    public void setDrawTime(int channelNum) {

    }

    @Override
    public void setSpeed(float dps) {
        // frameRate is used as milliseconds per frame: 100 dp/s at density 2 is 200 px/s, and 200
        // × 0.034 gives a 6.8 px move per frame.
        float speedPerSecond = frameRate / 1000.0f;
        float speedPerFrame = ScreenUtil.getInstance().dip2px(dps) * speedPerSecond;
        if (mDanmukuContent != null) {
            mDanmukuContent.setDetalOffset(speedPerFrame);
        }
    }

    @Override
    public void setFps(int fps) {
        this.setDrawFps(fps);
    }

    @Override
    public void setScreenWidth(float dpsOptimum) {
        //not use
    }

    @Override
    public void onPause() {
        // Pausing is skipped until prepare has run, because before that there is nothing drawing.
        if (super.isPrepared()) {
            this.pause();
        }
    }

    @Override
    public void onDestory() {
        MLog.info(TAG,"onDestory");
        // Teardown order: the draw loop is released, the listener is dropped, the controller is
        // shut down, and then the shared bitmap pool is recycled.
        this.release();
        clickListener = null;
        if (mDanmuViewController != null) {
            mDanmuViewController.uninit();
        }
        BitMapPool.getInstance().recycle();
    }

    @Override
    public void onResume() {
        // Resume runs only when the view is both prepared and paused, so a call made while drawing
        // is already running does nothing.
        if (super.isPrepared() && this.isPaused()) {
            this.resume();
        }
    }


    /**
     * Synchronized so that an open and a close can't interleave their controller switch and their
     * prepare or pause steps.
     */
    private synchronized void onBarrageSwitch(boolean isOpen) {
        if (mDanmuViewController != null) {
            mDanmuViewController.onBarrageSwitch(isOpen);
        }
        if (isOpen) {
            // Each open runs doPrepare again, which replaces the touch helper and the draw
            // callback before resume.
            doPrepare();
            this.resume();
        } else {
            removeAllDanmakus(true);
            this.pause();
        }
    }

    @Override
    public void sendGunPower(GunNewPower danmuContent, int line) {
        // Bad input is dropped without effect: a null item or a track outside 0 to gapLine-1.
        if (danmuContent == null || line < 0 || line >= gapLine) {
            return;
        }
        if (mDanmuViewController.isDanmuStart() && danmuContent != null) {
            if (mDanmuViewController.checkTrackIsAvaliableLine(line)) {
                if (ChannelTicketFilter.isChannelTicketMessage(danmuContent.pureText)) {
                    List<ChannelTicketInfo> ticketInfo = ChannelAirTicketParser.parseChannelTicket(danmuContent.pureText);
                    ChannelTicketInfo info;
                    // Only the first parsed ticket is reported for exposure, and only when the
                    // parse gives a non-empty list.
                    if (ticketInfo != null && !ticketInfo.isEmpty()) {
                        info = ticketInfo.get(0);
                        reportChatAirTicketExposure(info.sid);
                    }
                }
                // The track is claimed before the item is built, so a second call for the same
                // track fails the availability check above.
                mDanmuViewController.setTrackAvaliableStatus(line, false);
                BaseDanmaku item = null;
                if (danmuContent.bitmap != null) {

                    item = createDanmu(danmuContent.bitmap, danmuContent.gunId, danmuContent.senderUid, danmuContent.content, danmuContent.poolPos, danmuContent.width);

                }
                if (item != null) {
                    // The controller records which item fills the track, and the track index is
                    // stored as the item's Y position.
                    mDanmuViewController.setTrackStatus(line, item);
                    item.setYPos(line);
                    addDanmaku(item);
                    SystemClock.sleep(20);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (null != mTouchHelper)
                mTouchHelper.onTouchEvent(event);
            return super.onTouchEvent(event);
        } catch (Throwable e) {
            MLog.error(TAG, "onTouchEvent error! ", e);
        }
        // Any error while handling the touch is logged, and the event is then reported as not
        // consumed.
        return false;
    }

    @Override
    public void queryDanmuOpenStatus(IDanmuOpenStatus danmuOpenStatus) {
        if (mDanmuViewController != null) {
            mDanmuViewController.setDanmuOpenStatus(danmuOpenStatus);
        }
    }

    @Override
    public void setVisibility(int visiblity) {
        super.setVisibility(visiblity);
    }

    @Override
    public void setOnClickListener(IDanmuClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public IDanmuClickListener getClickListener() {
        return clickListener;
    }

    public BaseDanmaku createDanmu(Bitmap bitmap, long gunId, long uid,String content,int poolpos,int width) {
        BaseDanmaku danmu;
        if (bitmap == null)
            return null;
        danmu = new R2LDanmaku();
        danmu.gunId = gunId;
        danmu.senderUid = uid;
        danmu.content = content;
        // The given bitmap becomes the item's drawing cache as is, so the item draws nothing
        // without one and a null bitmap gives no item.
        danmu.cache = bitmap;
        danmu.padding = 5;
        danmu.poolPos = poolpos;
        // A negative width means use the bitmap's own width: -1 with a 300 px bitmap gives 300;
        // zero is kept as zero.
        if(width<0)
            danmu.paintWidth = bitmap.getWidth();
        else
            danmu.paintWidth = width;
        return danmu;
    }

    public void doPrepare() {
        mTouchHelper = DanmakuTouchHelper.instance(this);
        this.prepare(mDanmukuContent);
        this.setCallback(new DrawHandler.Callback() {

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void checkAvaiableLine() {
                if (mDanmuViewController != null)
                    mDanmuViewController.checkAllTrackIsAvaliableLine();
            }

            @Override
            public void prepared() {
                // Drawing starts only once the handler reports it is prepared, not straight after
                // the prepare call.
                DanmuViewCanvas.this.start();
            }
        });
    }


    //danmu level section
    @Override
    public synchronized HashMap<Integer, Integer> getLevelMap() {
        // Returns the live map rather than a copy, so callers share state with setLines and
        // setLevelMap.
        return levelMap;
    }

    @Override
    public synchronized void setLevelMap(int index, int level) {
        levelMap.put(index, level);
    }

    @Override
    public void setDanMuAlpha(int progress) {
        // Progress is clamped to 0 to 100 and then scaled: 150 becomes 1.0 alpha, 40 becomes 0.4,
        // and -5 becomes 0.
        if(progress<0) progress=0;
        if(progress>100) progress=100;
        setAlpha(progress*1.0f/100);
    }

    private void reportChatAirTicketExposure(long sid) {
        ReportChatAirTicketExposure.reportChatAirTicketExposure(sid);
    }
}
