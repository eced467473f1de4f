/*
 * Unchecked exception ExceptionUtil throws, carrying its preformatted message.
 */
package com.yy.mobile.util.exception;

public class DebugException extends RuntimeException {

    public DebugException(String formattedMsg) {
        super(formattedMsg);
    }
}
