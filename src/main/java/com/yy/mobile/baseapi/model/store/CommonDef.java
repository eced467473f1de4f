/*
 * Integer codes in three holders: start-up type, start-up subtype, and live-room state.
 */
package com.yy.mobile.baseapi.model.store;

public class CommonDef {
    public static class StartUpType {
        public static final int START_UP_NORMAL                 = 1;
        /**
         * 1 << 1 gives 2, so each start-up type keeps its own bit.
         */
        public static final int START_UP_CRASH_RESCOVERY        = START_UP_NORMAL << 1;
    }

    public static class StartUpSubType {
        /**
         * Subtypes are plain sequential values 0, 1, 2, not bit flags.
         */
        public static final int DEFAULT             = 0;
        public static final int WITH_SPLASH_AD     = 1; //带闪屏的首次启动
        public static final int WITH_USEGUID     = 2;   //属于版本升级首次启动
    }

    public static class LiveRoomStateType {
        public static final int NO_Channel               = 0;   //没有任何直播行为
        public static final int ENTERING_CHANNEL         = 1;   //刚进入直播间
        public static final int OUT_OF_CHANNEL           = 2;   //已经退出直播间
    }

}
