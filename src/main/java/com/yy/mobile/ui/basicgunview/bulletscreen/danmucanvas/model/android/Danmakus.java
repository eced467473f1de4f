/*
 * Holds the bullets in a ConcurrentLinkedQueue, whose iterators never throw
 * ConcurrentModificationException, so a frame can iterate and remove while other code adds. subnew
 * makes time-window copies and can drop repeated text. The iterator wraps the queue's own iterator
 * and can restart from the head.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDanmakuIterator;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDanmakus;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The bullets on screen, in the order they were added; safe to add to while a frame iterates
 * and removes.
 */
public class Danmakus implements IDanmakus {

    private final ConcurrentLinkedQueue<BaseDanmaku> mItems = new ConcurrentLinkedQueue<>();
    /**
     * Read only by subnew, which also copies the setting to the new list; addItem keeps duplicates
     * regardless.
     */
    private boolean mDuplicateMergingEnabled;

    @Override
    public boolean addItem(BaseDanmaku item) {
        // Null is refused with false, and the same object can be added twice.
        return item != null && mItems.add(item);
    }

    @Override
    public boolean removeItem(BaseDanmaku item) {
        return mItems.remove(item);
    }

    @Override
    public IDanmakus subnew(long beginMills, long durationMills) {
        Danmakus sub = new Danmakus();
        sub.mDuplicateMergingEnabled = mDuplicateMergingEnabled;
        for (BaseDanmaku item : mItems) {
            // The window is half-open: begin 1000 with duration 500 keeps times 1000 to 1499. With
            // merging on, an item is skipped when a kept item already has equal text, so the
            // earliest in queue order wins.
            if (item.time >= beginMills && item.time < beginMills + durationMills
                    && !(mDuplicateMergingEnabled && sub.hasContent(item.content))) {
                sub.addItem(item);
            }
        }
        return sub;
    }

    @Override
    public IDanmakus sub(long beginMills, long durationMills) {
        // Same as subnew: the result is a new list, not a view of this one.
        return subnew(beginMills, durationMills);
    }

    private boolean hasContent(String content) {
        for (BaseDanmaku item : mItems) {
            // Null text never matches, so bullets without text are never merged.
            if (item.content != null && item.content.equals(content)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public void clear() {
        mItems.clear();
    }

    @Override
    public BaseDanmaku first() {
        return mItems.peek();
    }

    @Override
    public BaseDanmaku last() {
        BaseDanmaku last = null;
        // The queue has no tail lookup, so this walks every item; it returns null when the list is
        // empty.
        for (BaseDanmaku item : mItems) {
            last = item;
        }
        return last;
    }

    @Override
    public IDanmakuIterator iterator() {
        return new IDanmakuIterator() {
            private Iterator<BaseDanmaku> mIterator = mItems.iterator();

            @Override
            public boolean hasNext() {
                return mIterator.hasNext();
            }

            @Override
            public BaseDanmaku next() {
                return mIterator.next();
            }

            @Override
            public void remove() {
                // Removes the last returned item from the shared queue itself.
                mIterator.remove();
            }

            @Override
            public void reset() {
                // Starts again from the head and sees items added since.
                mIterator = mItems.iterator();
            }
        };
    }

    @Override
    public boolean contains(BaseDanmaku item) {
        return mItems.contains(item);
    }

    @Override
    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    @Override
    public Collection<BaseDanmaku> getItems() {
        // Returns the live queue, not a copy, so changes made through it change this list.
        return mItems;
    }

    @Override
    public void setSubItemsDuplicateMergingEnabled(boolean enabled) {
        mDuplicateMergingEnabled = enabled;
    }
}
