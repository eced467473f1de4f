/*
 * Checked exception carrying a message and, for wrapped failures, the cause.
 */
package com.yy.mobile.http;

/**
 * Why a request failed.
 */
public class RequestError extends Exception {

    public RequestError(String message) {
        super(message);
    }

    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
