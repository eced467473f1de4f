/*
 * Read-only Set over either a HashSet copy of the source or the source itself, exposed to
 * ImmutableCollection through getInnerCollection.
 */
package com.yy.mobile.model.collection;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    private final Set<E> mInnerSet;

    public ImmutableSet(@NonNull final Set<E> src) {
        this(src, false);
    }

    public ImmutableSet(@NonNull final Set<E> src, boolean directReference) {
        // When directReference is true, later changes to src show through this set. Otherwise the
        // set is a snapshot whose iteration order follows HashSet.
        Set<E> temp = directReference ? src : new HashSet<>(src);
        mInnerSet = Collections.unmodifiableSet(temp);
    }

    @NonNull
    @Override
    protected Collection<E> getInnerCollection() {
        return mInnerSet;
    }
}
