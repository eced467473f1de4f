/*
 * Read-only SparseArray view that delegates reads and key/index lookups to a wrapped array. That
 * array is shared by reference, not copied. Writes and removals throw, except setValueAt, which
 * writes through. clone and cloneInner hand out a separate mutable copy of the wrapped data.
 */
package com.yy.mobile.model.collection;

import android.util.SparseArray;

/**
 * 不可变的SparseArray
 * 内部引用了一个隐藏的内部SparseArray, 调用删除/写入操作抛出UnsupportedOperationException(setValueAt除外), 调用get操作读取的是内部引用
 * 如果需要使用写操作, 又想安全地使用这个SparseArray, 那么可以调用clone, 拿到内部引用的克隆
 */
public final class ImmutableSparseArray<E> extends SparseArray<E> {
    /**
     * Changes made through any other reference to the source array are visible here. A null src
     * makes each delegating call throw NullPointerException.
     */
    private final SparseArray<E> mInner;

    public ImmutableSparseArray(SparseArray<E> src) {
        // Capacity 0 leaves the superclass's own storage empty; only the overridden methods below
        // reach mInner.
        super(0);
        mInner = src;
    }

    /**
     * Returns a plain SparseArray copy, not another immutable view, so the caller can write to it
     * without touching mInner.
     */
    @Override
    public SparseArray<E> clone() {
        return mInner.clone();
    }

    @Override
    public E get(int key) {
        return mInner.get(key);
    }

    @Override
    public E get(int key, E valueIfKeyNotFound) {
        return mInner.get(key, valueIfKeyNotFound);
    }

    /**
     * delete, remove, removeAt, removeAtRange, put, clear and append all throw. They are marked
     * deprecated so that callers get a compile-time warning.
     */
    @Deprecated
    public void delete(int key) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public void remove(int key) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public void removeAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public void removeAtRange(int index, int size) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void put(int key, E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return mInner.size();
    }

    @Override
    public int keyAt(int index) {
        return mInner.keyAt(index);
    }

    @Override
    public E valueAt(int index) {
        return mInner.valueAt(index);
    }

    @Override
    public void setValueAt(int index, E value) {
        // Modifies the shared inner array, so the change is also seen by whoever holds the source
        // array.
        mInner.setValueAt(index, value);
    }

    @Override
    public int indexOfKey(int key) {
        return mInner.indexOfKey(key);
    }

    @Override
    public int indexOfValue(E value) {
        return mInner.indexOfValue(value);
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public void append(int key, E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return mInner.toString();
    }

    /**
     * 返回内部SparseArray的克隆
     */
    public SparseArray<E> cloneInner() {
        // Gives the same result as clone(): a separate copy that can be modified freely.
        return mInner.clone();
    }
}
