// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerInfoListener {

    void onPlayerInfo(VodPlayer player, int what, long extra);

    void onPlayerVideoSizeUpdate(VodPlayer player, int width, int height);
}
