/*
 * Contract with a single call that hands a cdps string onward.
 */
package com.garvato.core.ath;

public interface IAthRoomProxy {

    void setCdps(String cdps);
}
