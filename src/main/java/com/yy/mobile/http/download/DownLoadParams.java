package com.yy.mobile.http.download;

public class DownLoadParams {

    /**
     * Where a download is stored.
     */
    public enum PATH {
        /** The app's cache folder. */
        DEFAULT
    }
}
