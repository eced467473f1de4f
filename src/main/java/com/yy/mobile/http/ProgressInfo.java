package com.yy.mobile.http;

/**
 * Bytes done of a download, and its length (-1 when the server does not say).
 */
public class ProgressInfo {

    public final long progress;
    /**
     * Taken from getContentLength; compare progress with it only when positive.
     */
    public final long total;

    public ProgressInfo(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }
}
