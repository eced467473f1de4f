/*
 * Receives the absolute path of the folder a zip was unpacked into.
 */
package com.yy.mobile.http.download.i;

public interface UnzipResponseListener {

    void onUnzipResponse(String unzipPath);
}
