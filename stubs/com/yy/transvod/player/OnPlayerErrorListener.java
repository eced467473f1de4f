// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerErrorListener {

    void onPlayerError(VodPlayer player, String msg, int what, int extra);
}
