/*
 * Subclasses supply the inner collection, and every read asks getInnerCollection afresh, so a
 * subclass that swaps its inner collection is seen at once and each result is exactly the inner
 * collection's.
 */
package com.yy.mobile.model.collection;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;

/**
 * Reads go to the inner collection; every write throws UnsupportedOperationException.
 */
public abstract class ImmutableCollection<E> implements Collection<E> {

    @NonNull
    protected abstract Collection<E> getInnerCollection();

    @Override
    public int size() {
        return getInnerCollection().size();
    }

    @Override
    public boolean isEmpty() {
        return getInnerCollection().isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return getInnerCollection().contains(o);
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return getInnerCollection().iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return getInnerCollection().toArray();
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] a) {
        // Follows Collection.toArray(T[]): a is filled when large enough, otherwise a new array of
        // a's runtime type is returned.
        return getInnerCollection().toArray(a);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return getInnerCollection().containsAll(c);
    }

    @Override
    public boolean add(E e) {
        // The write is refused before the inner collection is touched, so these methods leave its
        // contents as they were.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both defer to the inner collection, so the wrapper equals whatever
        // its inner one equals and the two stay consistent.
        return getInnerCollection().equals(o);
    }

    @Override
    public int hashCode() {
        return getInnerCollection().hashCode();
    }

    @Override
    public String toString() {
        return getInnerCollection().toString();
    }
}
