// Stand-in for the TransVod player SDK (com.yy.transvod): what to play.
package com.yy.transvod.player;

public class DataSource {

    /** A network URL. */
    public static final int TYPE_NETWORK = 0;
    /** A file on the device. */
    public static final int TYPE_LOCAL = 2;

    final String mUrl;
    final int mSourceType;

    public DataSource(String url, int sourceType) {
        mUrl = url;
        mSourceType = sourceType;
    }
}
