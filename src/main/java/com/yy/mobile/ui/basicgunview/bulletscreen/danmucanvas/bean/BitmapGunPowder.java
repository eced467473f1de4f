/*
 * Turns one danmaku message into a bitmap. convert puts the span into a TextView, creating a
 * stroked MyStrokeTextView when none was passed in. It then applies a supplied drawable or the
 * gift background with padding, and draws the view into a bitmap. The SurfaceView path allocates a
 * fresh bitmap each time. The other path takes one from BitMapPool keyed by width and stores the
 * pool position and width on the item. A rounded pill in backgroudColor is painted behind the text
 * unless that color is white.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.BitMapPool;
import com.yy.mobile.ui.basicgunview.newgunpower.GunNewPower;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BitmapGunPowder extends GunNewPower {

    private static final String TAG = "BitmapGunPowder";

    private static MyStrokeTextView textView;

    /**
     * Pixel sizes computed once from dp when the class loads: 8 dp side margin, 19 dp pill height,
     * 27 dp band height, and 28 dp default bitmap height.
     */
    private static int offsetLeft = ScreenUtil.getInstance().dip2px(8);

    private static int textHeight = ScreenUtil.getInstance().dip2px(19);

    private static int defaultHeight  = ScreenUtil.getInstance().dip2px(27);

    private static int itemHeight = ScreenUtil.getInstance().dip2px(28);
    private WeakReference<Context> ct;
    /**
     * Optional view supplied by the caller. When it is null, convert creates a MyStrokeTextView
     * and keeps it for later calls.
     */
    private TextView mTextView;
    /**
     * Holds the priority argument, which is not passed to the parent constructor.
     */
    public int p;

    /**
     * Selects the gift background in convert, but only when bgDrawable is null.
     */
    public boolean isGiftMessage = false;

    public Drawable bgDrawable;

    public boolean isAir;

    private WeakReference<Drawable> mMessageBg=null;

    /**
     * Height of the allocated bitmap. It starts at 28 dp and becomes 32 dp once a custom
     * background drawable is applied.
     */
    public int mItemHeight = itemHeight;

    public BitmapGunPowder(int priority, int backgroudColor, String content, Context ct, TextView tv) {
        // The parent gets fixed arguments. Content, background color and priority are then set on
        // this instance.
        super(123, "123", -1);
        this.content = content;
        this.ct = new WeakReference<>(ct);
        this.backgroudColor = backgroudColor;
        this.p = priority;
        mTextView = tv;
    }

    @Override
    public void createPowertoShell(Context ct) {

    }

    /**
     * sf selects the SurfaceView path (new unpooled bitmap) over the pooled path. It returns
     * without work if the context has been collected or span is null, and any Throwable is logged
     * with bitmap left as it was.
     */
    public void convert(boolean sf) {
        Context ct = this.ct.get();
        if (ct == null || span == null)
            return;

        try {
            if (mTextView == null) {

                // Outline (stroke) color is black; fill color is textColor.
                mTextView = new MyStrokeTextView(ct, Color.BLACK, textColor);
            }
            mTextView.setText(span);
            mTextView.setGravity(Gravity.BOTTOM);
            mTextView.setSingleLine(true);
            mTextView.setGravity(Gravity.CENTER_VERTICAL);
            // A supplied bgDrawable takes precedence over the gift background.
            if (null != bgDrawable) {
                setMessageBg(ct,mTextView,bgDrawable);
            }else{
                setMessageBg(ct,mTextView,isGiftMessage);
            }
            if (sf) {
                bitmap = viewToBitmapForSurfaceView(mTextView, backgroudColor);
            } else {
                // Pooled path: the pool slot and the width the pool is keyed by are copied onto
                // this item.
                PoolObject po = viewToBitmap(mTextView, backgroudColor);
                bitmap = (Bitmap) po.mObjection;
                poolPos = po.mPos;
                width = po.reserveTag;
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * 设置礼物背景
     * @param ctx
     * @param textView
     * @param isGiftMessage
     */
    private void setMessageBg(Context ctx, TextView textView, boolean isGiftMessage) {

        if (ctx == null || textView == null) {
            return;
        }

        //reset
        textView.setPadding(0, 0, 0, 0);
        // Padding and background are cleared first because convert can run again on the same
        // TextView, so earlier styling would otherwise carry over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(null);
        } else {
            textView.setBackgroundDrawable(null);
        }

        if (isGiftMessage) {
            Drawable drawable = null;

            // Gift messages get 10 dp of horizontal padding and 2 dp of vertical padding.
            textView.setPadding((int) ResolutionUtils.convertDpToPixel(10, ctx), (int) ResolutionUtils.convertDpToPixel(2, ctx), (int) ResolutionUtils.convertDpToPixel(10, ctx), (int) ResolutionUtils.convertDpToPixel(2, ctx));

            // The drawable is cached through a per-instance weak reference and reloaded from
            // resources when never loaded or already collected.
            if (mMessageBg == null || mMessageBg.get() == null) {
                drawable = ContextCompat.getDrawable(ctx, R.drawable.public_chat_gift_message_bg);
                mMessageBg = new WeakReference<Drawable>(drawable);
            } else {
                drawable = mMessageBg.get();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackground(drawable);
            } else {
                textView.setBackgroundDrawable(drawable);
            }
        }
    }


    /**
     * 设置机票卡片底图
     * @param ctx
     * @param textView
     * @param bgDrawable
     */
    private void setMessageBg(Context ctx, TextView textView, Drawable bgDrawable) {

        if (ctx == null || textView == null) {
            return;
        }

        //reset
        textView.setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(null);
        } else {
            textView.setBackgroundDrawable(null);
        }

        Drawable drawable = null;
        // Air-ticket cards need the taller 32 dp bitmap. This must be set before viewToBitmap,
        // which allocates using mItemHeight.
        mItemHeight = ScreenUtil.getInstance().dip2px(32);
        textView.setPadding((int) ResolutionUtils.convertDpToPixel(10, ctx), (int) ResolutionUtils.convertDpToPixel(2, ctx), (int) ResolutionUtils.convertDpToPixel(10, ctx), (int) ResolutionUtils.convertDpToPixel(2, ctx));

        // mMessageBg is shared with the other overload. While it holds a drawable, that drawable
        // is used instead of the bgDrawable argument, which only fills an empty or collected
        // cache.
        if (mMessageBg == null || mMessageBg.get() == null) {
            drawable = bgDrawable;
            mMessageBg = new WeakReference<Drawable>(drawable);
        } else {
            drawable = mMessageBg.get();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(drawable);
        } else {
            textView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 文字+背景 到 图片转换
     *
     * @param view
     * @return
     */
    private PoolObject viewToBitmap(TextView view, int backgroudColor) {
        // Width spec 0 is UNSPECIFIED, so the text takes its natural single-line width. Adding the
        // size to EXACTLY forces the height to exactly 28 dp.
        view.measure(0,
                View.MeasureSpec.EXACTLY + (int) ResolutionUtils.convertDpToPixel(28, view.getContext()));
        // After this layout, getWidth equals the measured width used for actualWidth.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //添加竖线后width
        int actualWidth = view.getWidth() + 2 * offsetLeft;
        
        // actualWidth adds 8 dp on each side: a 100 px text at density 3 gives 100 + 2 * 24 = 148
        // px.
        PoolObject pool = null;
        Bitmap bitmap = null;
        // The pool is looked up by exact width, and a reused bitmap is cleared to transparent.
        // Otherwise a new ARGB_8888 bitmap of actualWidth by mItemHeight is allocated and wrapped
        // with pool position -1.
        pool = (PoolObject) BitMapPool.getInstance().getObj(actualWidth);
        if (pool != null) {
            bitmap = (Bitmap) pool.mObjection;
            bitmap.eraseColor(0);
        } else {
            bitmap = Bitmap.createBitmap(
                    actualWidth, mItemHeight, Bitmap.Config.ARGB_8888);
            pool = new PoolObject(bitmap);
        }
        pool.reserveTag = actualWidth;
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        if(backgroudColor != Color.WHITE){
            // 解决普通类型没有背景色 控制的背景透明
            //画布绘制背景
            RectF powerAvatarRect = new RectF();
            Rect powerAvatarRect1 = new Rect();
            // Shifts down by 27 dp minus 19 dp so the pill sits at the bottom of a 27 dp band. At
            // density 3 that is 81 - 57 = 24 px.
            float t = defaultHeight - textHeight;
            canvas.translate(0, t);

            // A radius of half the pill height makes both ends fully round.
            float radius = textHeight / 2.0f;
            powerAvatarRect.set(0, 0, actualWidth, textHeight);
            powerAvatarRect1.set(0, 0, actualWidth, textHeight);
            Paint mAvatarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAvatarBorderPaint.setAntiAlias(true);
            mAvatarBorderPaint.setColor(backgroudColor);

            BitmapShader mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            updateShaderMatrix(mBitmapShader, bitmap.getWidth(), bitmap.getHeight(), powerAvatarRect1);

            canvas.drawRoundRect(powerAvatarRect, radius, radius, mAvatarBorderPaint);
            //平移canvas
            mAvatarBorderPaint.setShader(mBitmapShader);
            canvas.save();
            // Net translation is (offsetLeft, -2), so the text starts 8 dp in from the left and 2
            // px above the bitmap top.
            canvas.translate(offsetLeft, -t - 2);
        }

        // With a white background no translation was applied, so the text is drawn at the bitmap
        // origin with no side margin.
        view.draw(canvas);
        return pool;
    }

    /**
     * Draws the same way as viewToBitmap, but computes the dp sizes from the view's context on
     * each call and always allocates a new bitmap. Nothing is pooled, so convert leaves poolPos
     * and width unchanged on this path.
     */
    private Bitmap viewToBitmapForSurfaceView(TextView view, int backgroudColor) {
        view.measure(0,
                View.MeasureSpec.EXACTLY + (int) ResolutionUtils.convertDpToPixel(28, view.getContext()));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        int offsetLeft = (int) ResolutionUtils.convertDpToPixel(8, view.getContext());
        int textHeight = (int) ResolutionUtils.convertDpToPixel(19, view.getContext());
        //添加竖线后width
        int actualWidth = view.getMeasuredWidth() + 2 * offsetLeft;
        Bitmap bitmap = Bitmap.createBitmap(
                actualWidth, mItemHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        if (backgroudColor != Color.WHITE) {
            //画布绘制背景
            RectF powerAvatarRect = new RectF();
            Rect powerAvatarRect1 = new Rect();
            float t = ResolutionUtils.convertDpToPixel(27, view.getContext()) - textHeight;
            canvas.translate(0, t);

            float radius = textHeight / 2.0f;
            powerAvatarRect.set(0, 0, actualWidth, textHeight);
            powerAvatarRect1.set(0, 0, actualWidth, textHeight);
            Paint mAvatarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAvatarBorderPaint.setAntiAlias(true);
            mAvatarBorderPaint.setColor(backgroudColor);

            BitmapShader mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            updateShaderMatrix(mBitmapShader, bitmap.getWidth(), bitmap.getHeight(), powerAvatarRect1);

            canvas.drawRoundRect(powerAvatarRect, radius, radius, mAvatarBorderPaint);
            //平移canvas
            mAvatarBorderPaint.setShader(mBitmapShader);
            canvas.save();
            canvas.translate(offsetLeft, -t - 2);
        }
        view.draw(canvas);

        return bitmap;

    }


    /**
     * Draws its text twice to get an outline: first a stroked pass in the outer color, then a fill
     * pass in the inner color with a shadow.
     */
    private static class MyStrokeTextView extends AppCompatTextView {

        public int mOuterColor;
        public int mInnerColor;
        private boolean mBDrawSideLine = true;

        TextPaint mTextPaint;

        private MyStrokeTextView(Context context, int outerColor, int innnerColor) {
            super(context);
            mTextPaint = getPaint();

            mInnerColor = innnerColor;
            mOuterColor = outerColor;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Outline pass: the stroke is one density unit wide (3 px at density 3) in
            // FILL_AND_STROKE, and the shadow is removed so the outline has no blur.
            if (mBDrawSideLine) {
                //应该防止引用的时候，导致菱角(不然所有都有毛刺)
                mTextPaint.setStrokeWidth(getContext().getResources().getDisplayMetrics().density);
                mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mTextPaint.setShadowLayer(0, 0, 0, 0);
                setTextColorUseReflection(mOuterColor);
                super.onDraw(canvas);
                // Resets the stroke width and adds a black shadow (radius density + 1, dx density,
                // dy 1) for the fill pass that follows.
                mTextPaint.setStrokeWidth(0);
                mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                setShadowLayer(getContext().getResources().getDisplayMetrics().density + 1, getContext().getResources().getDisplayMetrics().density, 1, 0xFF000000);
            }
            // The fill pass in the inner color is drawn over the outline.
            setTextColorUseReflection(mInnerColor);
            super.onDraw(canvas);
        }

        /**
         * override setTextColor will reset the setting, so use a private method to only execute once when needed
         */
        private void setTextColorUseReflection(int color) {
            // Writes TextView's private mCurTextColor by reflection. If that fails, the error is
            // logged and only the paint color below is set.
            try {
                Field textColorField = TextView.class.getDeclaredField("mCurTextColor");
                textColorField.setAccessible(true);
                textColorField.set(this, color);
                textColorField.setAccessible(false);
            } catch (Throwable e) {
                MLog.error(TAG, "Empty Catch on setTextColorUseReflection", e);
            }
            mTextPaint.setColor(color);
        }
    }

}
