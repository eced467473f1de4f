/*
 * Singleton that keeps the current chat-room channel state: the recorded sid/ssid pair with an
 * optional insert message, a flag taken from live info, the online anchor RoomInfo and the current
 * GameStatus. Setters overwrite these fields, and the checks compare an incoming sid/ssid against
 * the recorded pair. setChatRoomInfo must therefore run before isChatRoom can return true.
 */
package com.yy.mobile.baseapi.chatroom;

import com.yy.mobile.util.log.MLog;

public class ChatRoomApi {

    private static final String TAG = "ChatRoomApi";

    private boolean mIsLiveInfoChatRoom = false;

    private long mChatRoomSid;
    private long mChatRoomSSid;
    private String mInsertMessage;

    private RoomInfo currentRoomInfo = null;

    private GameStatus mGameStatus = GameStatus.Companion.getGAME_NONE();

    public static final String KEY_CHANNEL_EXTEND_INFO_CHAT_ROOM_FLAG = "chat_room_flag";
    public static final String VALUE_CHANNEL_EXTEND_INFO_CHAT_ROOM_FLAG = "1";

    /**
     * 判断是否为当前记录的聊天室频道
     */
    public boolean isChatRoom(long sid, long ssid) {
        // Both ids must be positive, so the zeroed state before any setChatRoomInfo call never
        // matches.
        return sid > 0 && ssid > 0 && sid == mChatRoomSid && ssid == mChatRoomSSid;
    }

    /**
     * 是否为娱乐频道
     */
    public boolean isEntChatRoom(long sid, long ssid) {
        return isEntChatRoom(sid, ssid, true);
    }

    public boolean isEntChatRoom(long sid, long ssid, boolean needLog) {
        if (needLog)
            MLog.info(TAG, "isEntChatRoom mChatRoomSid: %d, mChatRoomSSid: %d, sid: %d, ssid: %d, mIsLiveInfoChatRoom: %b", mChatRoomSid, mChatRoomSSid, sid, ssid, mIsLiveInfoChatRoom);
        // The live-info flag is returned only when both ids differ from the recorded pair. For
        // example, with a recorded pair of (100, 200), the query (100, 300) gives false because
        // sid matches.
        if (sid != mChatRoomSid && ssid != mChatRoomSSid) {
            return mIsLiveInfoChatRoom;
        } else return false;
    }

    public void setChatRoomInfo(long chatRoomSid, long chatRoomSSid) {
        setChatRoomInfo(chatRoomSid, chatRoomSSid, null);
    }

    public void setChatRoomInfo(long chatRoomSid, long chatRoomSSid, String insertMessage) {
        MLog.info(TAG, "setChatRoomInfo called with: sid = %s, ssid = %s, insertMessage = %s", chatRoomSid, chatRoomSSid, insertMessage);
        this.mChatRoomSid = chatRoomSid;
        this.mChatRoomSSid = chatRoomSSid;
        this.mInsertMessage = insertMessage;
    }

    public void setInsertMessage(String insertMessage) {
        this.mInsertMessage = insertMessage;
    }

    public String getInsertMessage() {
        return mInsertMessage;
    }

    public void setLiveInfoIsChatRoom(boolean chatRoom) {
        MLog.info(TAG, "setLiveInfoIsChatRoom called with: isChatRoom = " + chatRoom + "");
        mIsLiveInfoChatRoom = chatRoom;
    }

    public void setOnlineAnchorInfo(RoomInfo roomInfo) {
        currentRoomInfo = roomInfo;
    }

    public RoomInfo getOnlineAnchorInfo() {
        return currentRoomInfo;
    }

    public void setCurrentGameState(GameStatus gameState) {
        this.mGameStatus = gameState;
        // A negative status is replaced by GAME_NONE, so status -1 becomes GAME_NONE, while a null
        // state is stored as null.
        if (gameState != null && gameState.getStatus() < 0) {
            mGameStatus = GameStatus.Companion.getGAME_NONE();
        }
    }

    public GameStatus getCurrentGameState() {
        return mGameStatus;
    }

    /* SUPPRESS CHECKSTYLE */
    public static ChatRoomApi getInstance() {
        // Holder is loaded on the first call, so the instance is created lazily and only once,
        // under JVM class initialization.
        return Holder.INSTANCE;
    }

    /* SUPPRESS CHECKSTYLE */
    private static class Holder {
        private final static ChatRoomApi INSTANCE = new ChatRoomApi();
    }

    private ChatRoomApi() {
        //no impl
    }
}
