package com.yy.mobile.http;

/**
 * A server answer that carries data of type T.
 */
public class BaseNetData<T> {
}
