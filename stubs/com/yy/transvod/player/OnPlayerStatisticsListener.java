// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerStatisticsListener {

    void onPlayerStatistics(VodPlayer player, int type, String statistics);
}
