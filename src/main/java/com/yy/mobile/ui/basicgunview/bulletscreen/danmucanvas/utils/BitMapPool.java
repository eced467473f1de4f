/*
 * Process-wide pool of up to nine ARGB_8888 bitmaps used as danmaku caches. Each call to getObj
 * adds a new bitmap until nine exist, then hands out the first slot not marked used. Callers keep
 * the slot index and give it back through setPosNoUse. recycle frees every bitmap and drops the
 * singleton, so the next getInstance builds a fresh pool.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils;

import android.graphics.Bitmap;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.PoolObject;
import com.yy.mobile.util.ScreenUtil;

import java.util.ArrayList;

public class BitMapPool extends ObjectPool {

    /**
     * The field is volatile so the double-checked creation in getInstance publishes a fully built
     * pool.
     */
    private static volatile BitMapPool mInstance;

    private static final int POOL_SIZE = 9;
    private int mHeight;
    private int mWidth;

    private BitMapPool() {
        mPoolList = new ArrayList<PoolObject>(POOL_SIZE);
        mHeight = ScreenUtil.getInstance().dip2px(27);
        int screenWidth = ScreenUtil.getInstance().getHeightPixels();
        // Every bitmap is this wide, half of getHeightPixels, and 27dp tall.
        mWidth = screenWidth/2;
    }

    public static BitMapPool getInstance() {
        if (mInstance == null) {
            synchronized (BitMapPool.class) {
                if (mInstance == null)
                    mInstance = new BitMapPool();
            }
        }
        return mInstance;
    }

    public Object getObj(int w) {
        query++;
        // Requests wider than a pool bitmap, or made after recycle, get null but are still counted
        // as a query.
        if (mPoolList == null || w > mWidth)
           return null;

        if (mPoolList.size() < POOL_SIZE) {
            // The slot index equals the list position, which setPosNoUse relies on to find the
            // slot again.
            PoolObject po = createPoolObj(mWidth, true, mPoolList.size());
            mPoolList.add(po);
            hit++;
            return po;
        }
        return findObj();
    }

    private Object findObj() {
        if (mPoolList == null)
            return null;

        for (int i = 0; i < mPoolList.size(); i++) {
            PoolObject po = mPoolList.get(i);
            // The check and the claim are locked together so two callers cannot take the same free
            // slot. The method returns null when all nine are in use.
            synchronized (this) {
                if (!po.mUsed) {
                    hit++;
                    po.mUsed = true;
                    return po;
                }
            }

        }
        return null;
    }

    private PoolObject createPoolObj(int width,boolean using, int k) {
        Bitmap bitmap = Bitmap.createBitmap(width, mHeight, Bitmap.Config.ARGB_8888);
        return new PoolObject(bitmap, using, k);
    }

    public void recycle() {
        if (mPoolList != null) {
            for (int i = 0; i < mPoolList.size(); i++) {
                PoolObject po = mPoolList.get(i);
                if (po != null && po.mObjection != null) {
                    if (po.mObjection instanceof Bitmap) {
                        if (!((Bitmap) po.mObjection).isRecycled())
                            ((Bitmap) po.mObjection).recycle();
                    }
                    po.mObjection = null;
                }
            }
            mPoolList.clear();
        }
        mPoolList = null;
        mInstance = null;
    }
}
