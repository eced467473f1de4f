/*
 * Draws a pulsing radar: filled circles stacked at the center, each endlessly growing while
 * fading, with staggered starts so the rings follow one another. Construction reads XML attributes
 * when given, sets up the paint and child size, then creates the circles and gathers all their
 * animators into one AnimatorSet. Circles stay invisible until makeRadarViewsVisible, called by
 * startRadarAnimation, shows them. stopRadarAnimation ends the set, and onReleaseRadarResource
 * ends and drops it. A boolean flag, not the animator state, guards start and stop.
 */
package com.yy.mobile.ui.social.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;

public class RadarLayout extends RelativeLayout implements IRadarAnimation {

	private final static String TAG = "RadarLayout";

	private final static int DEFAULT_RADAR_NUMS = 2;  //雷达圈数
	private final static int DEFAULT_DURATION_TIME = 850; //雷达每率完成扩散的时间
	private final static float DEFAULT_SCALE = 4.0f;
	private final static int DEFAULT_RADAR_COLOR = Color.rgb(255, 221, 0);
	private final static int DEFAULT_STROKE_WIDTH = 0;// 默认是实心
	private final static int DEFAULT_RADIUS = 64;

	/**
	 * Set by start and cleared by stop or release; start and stop do nothing if the flag already
	 * has the wanted value.
	 */
	private boolean animationRunning = false;

	private int mRadarColor = DEFAULT_RADAR_COLOR;
	private float mStrokeWidth = DEFAULT_STROKE_WIDTH;
	private float mRadarRadius = DEFAULT_RADIUS;
	private int mAnimDuration = DEFAULT_DURATION_TIME;
	private int mAnimDelay;
	private int mRadarViewNums = DEFAULT_RADAR_NUMS;
	private float mRadarScale = DEFAULT_SCALE;

	private Paint mPaint = new Paint();

	/**
	 * Shared by all circles. It is null after onReleaseRadarResource, which checks for that before
	 * ending it again.
	 */
	private AnimatorSet mAnimatorSet = new AnimatorSet();
	private ArrayList<Animator> mAnimatorList = new ArrayList<Animator>();

	private LayoutParams mRadarViewParams;

	/**
	 * 开始雷达动画
	 */
	@Override
	public void startRadarAnimation() {
		if (!isRadarAnimationRunning()) {
			makeRadarViewsVisible();
			mAnimatorSet.start();
			animationRunning = true;
		}
	}

	@Override
	public void makeRadarViewsVisible() {
		// Only children implementing IRadarView are shown, so a subclass's createRadarView must
		// return such a view for it to appear.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof IRadarView) {
				child.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 停止雷达动画
	 */
	@Override
	public void stopRadarAnimation() {
		if (isRadarAnimationRunning()) {
			// end() jumps the animators to their final values instead of freezing them mid-cycle.
			mAnimatorSet.end();
			animationRunning = false;
		}
	}

	@Override
	public boolean isRadarAnimationRunning() {
		return animationRunning;
	}

	/**
	 * 结束并释放雷达动画
	 */
	@Override
	public void onReleaseRadarResource() {
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet = null;
			animationRunning = false;
		}
	}

	public RadarLayout(Context context) {
		super(context);
		init(context, null);
	}

	public RadarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RadarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		// In the layout editor no paint, children or animators are set up.
		if (isInEditMode()) {
			MLog.error(TAG, "is in edit mode..");
			return;
		}

		if (null != attrs) {
			initTypedArray(context, attrs);
		}

		// initPaint runs before the params are sized because it zeroes mStrokeWidth, which that
		// size uses.
		initPaint();

		initRadarViewLayoutParams();

		generateRadarViews();
	}

	/**
	 * 读取xml属性，protected以供子类复写
	 */
	protected void initTypedArray(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadarLayout);
		mRadarColor = array.getColor(R.styleable.RadarLayout_radarColor, DEFAULT_RADAR_COLOR);
		mStrokeWidth = array.getDimension(R.styleable.RadarLayout_radarStrokeWidth, DEFAULT_STROKE_WIDTH);
		mRadarRadius = (int) array.getDimension(R.styleable.RadarLayout_radarRadius, DEFAULT_RADIUS);
		mAnimDuration = array.getInt(R.styleable.RadarLayout_radarDuration, DEFAULT_DURATION_TIME);
		mRadarViewNums = array.getInt(R.styleable.RadarLayout_radarNums, DEFAULT_RADAR_NUMS);
		mRadarScale = array.getFloat(R.styleable.RadarLayout_radarScale, DEFAULT_SCALE);
		array.recycle();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Overrides any radarStrokeWidth read from XML, so each circle is filled to its full
		// radius.
		mStrokeWidth = 0; // 直接设置成 0,用来解决实心圈
		mPaint.setStyle(Paint.Style.FILL);// 设置实心
		mPaint.setColor(mRadarColor);
	}

	/**
	 * 初始化RadarView的布局属性，即他们的大小
	 */
	private void initRadarViewLayoutParams() {
		// Diameter plus stroke on both sides; with the default radius 64 and zero stroke, each
		// circle view is 128 by 128.
		int size = (int) ((mRadarRadius + mStrokeWidth) * 2);
		mRadarViewParams = new LayoutParams(size, size);
		mRadarViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	}

	/**
	 * 根据动画播放总时间，可见动画的雷达View数量，计算每个雷达View的动画延迟时间
	 */
	private void calculateAnimDelay() {
		// Spreads the starts over one cycle: the defaults of 850 ms and 2 circles give 425 ms, so
		// circle 1 starts 425 ms after circle 0.
		mAnimDelay = mAnimDuration / mRadarViewNums;
	}

	/**
	 * 产生雷达动画的雷达Views
	 */
	private void generateRadarViews() {
		calculateAnimDelay();
		initAnimSet();
		View radarView;
		for (int i = 0; i < mRadarViewNums; i++) {
			radarView = createRadarView();
			addView(radarView, mRadarViewParams);
			addAnimToRadarView(radarView, i);
		}
		// All animators start together; the stagger comes only from each one's start delay.
		mAnimatorSet.playTogether(mAnimatorList);
	}

	/**
	 * 创建雷达View，子类可复写以使用其他View
	 */
	protected View createRadarView() {
		return new RadarView(getContext());
	}

	/**
	 * 初始化放大缩小的动画集合
	 */
	private void initAnimSet() {
		mAnimatorSet.setDuration(mAnimDuration);
		mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * 为雷达View添加缩放与透明度动画，并按序号延迟启动
	 */
	private void addAnimToRadarView(View radarView, int index) {
		// Scale grows from 1 to mRadarScale (4 by default), so a 128-pixel circle reaches 512
		// pixels before restarting.
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(radarView, "scaleX", 1.0f, mRadarScale);
		scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
		scaleXAnim.setRepeatMode(ValueAnimator.RESTART);
		scaleXAnim.setStartDelay(index * mAnimDelay);
		scaleXAnim.setDuration(mAnimDuration);
		mAnimatorList.add(scaleXAnim);

		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(radarView, "scaleY", 1.0f, mRadarScale);
		scaleYAnim.setRepeatMode(ValueAnimator.RESTART);
		scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
		scaleYAnim.setStartDelay(index * mAnimDelay);
		scaleYAnim.setDuration(mAnimDuration);
		mAnimatorList.add(scaleYAnim);

		// Fades from opaque to clear on the same cycle and delay as the scale, so each ring
		// vanishes as it reaches full size.
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(radarView, "alpha", 1.0f, 0.0f);
		alphaAnim.setRepeatMode(ValueAnimator.RESTART);
		alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
		alphaAnim.setInterpolator(new DecelerateInterpolator());
		alphaAnim.setDuration(mAnimDuration);
		alphaAnim.setStartDelay(index * mAnimDelay);
		mAnimatorList.add(alphaAnim);
	}


	public interface IRadarView {
	}

	/**
	 * 实际显示雷达动画的View
	 */
	private class RadarView extends View implements IRadarView {

		RadarView(Context context) {
			super(context);
			// Starts hidden so the circles do not show before the animation begins.
			setVisibility(View.INVISIBLE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The center at (radius, radius) is the view's center because its params are square.
			int radius = Math.min(getWidth(), getHeight()) / 2;
			canvas.drawCircle(radius, radius, radius - mStrokeWidth, mPaint);
		}
	}
}
