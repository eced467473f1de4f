/*
 * Receives the text of an unzip failure, on the main thread.
 */
package com.yy.mobile.http.download.i;

public interface UnzipResponseErrorListener {

    void onUnzipErrorResponse(String error);
}
