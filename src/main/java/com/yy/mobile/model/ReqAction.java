package com.yy.mobile.model;

/**
 * A request action whose result of type T is computed by a Processor.
 */
public interface ReqAction<T> extends Action {
}
