package com.yy.mobile.model;

/**
 * Something that can be dispatched to a Store; its type name is its class name.
 */
public interface Action {

    default String getActionTypeName() {
        // Full class name with package; StateAction classes here return a fixed string instead.
        return getClass().getName();
    }
}
