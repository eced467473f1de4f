// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerFirstVideoFrameShowListener {

    void onPlayerFirstVideoFrameShow(VodPlayer player, int width, int height, int seekPosition);
}
