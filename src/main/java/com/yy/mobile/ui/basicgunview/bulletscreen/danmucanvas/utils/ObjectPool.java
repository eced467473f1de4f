/*
 * Base for index-addressed pools that holds the slot list and the query and hit counters. It can
 * free one slot by index or all slots at once.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.PoolObject;

import java.util.ArrayList;

public class ObjectPool {
    ArrayList<PoolObject> mPoolList;
    protected int query = 0;
    protected int hit = 0;

    public void setPosNoUse(int k) {
        if (mPoolList == null)
            return;
        // Out-of-range indices are ignored rather than throwing.
        if (k >= 0 && k < mPoolList.size()) {
            synchronized (this) {
                PoolObject tmp = mPoolList.get(k);
                if (tmp != null)
                    tmp.mUsed = false;
            }
        }
    }

    public void reset() {
        if (mPoolList == null)
            return;
        for (int i = 0; i < mPoolList.size(); i++) {
            PoolObject tmp = mPoolList.get(i);
            if (tmp != null)
                tmp.mUsed = false;
        }
    }
}
