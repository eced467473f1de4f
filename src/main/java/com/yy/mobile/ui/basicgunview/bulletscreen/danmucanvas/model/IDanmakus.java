/*
 * Contract for a collection of danmaku items. It covers adding, removing and membership checks,
 * size and both ends, an iterator and the raw item collection. It also offers subsets for a time
 * window given by a begin time and a duration in milliseconds.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;

import java.util.Collection;

public interface IDanmakus {

    boolean addItem(final BaseDanmaku item);

    boolean removeItem(final BaseDanmaku item);

    IDanmakus subnew(long beginMills, long durationMills);

    IDanmakus sub(long beginMills, long durationMills);

    int size();

    void clear();

    BaseDanmaku first();

    BaseDanmaku last();

    IDanmakuIterator iterator();

    boolean contains(final BaseDanmaku item);

    boolean isEmpty();

    Collection<BaseDanmaku> getItems();

    void setSubItemsDuplicateMergingEnabled(boolean enabled);

}
