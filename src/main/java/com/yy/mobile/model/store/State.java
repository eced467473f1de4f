package com.yy.mobile.model.store;

import androidx.annotation.NonNull;

/**
 * Base of an immutable state; a new one is made only through its Builder.
 */
public abstract class State {

    /**
     * Protected, so a State is made only by a subclass, from its Builder.
     */
    protected State(Builder<? extends State> builder) {
    }

    public abstract static class Builder<T extends State> {

        @NonNull
        public abstract T build();
    }
}
