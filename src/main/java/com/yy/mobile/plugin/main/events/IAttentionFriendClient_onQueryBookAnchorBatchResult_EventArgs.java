/*
 * Bundles an anchor uid with a map from uid to boolean. Both are final, set once by the
 * constructor and returned unchanged by the getters.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public final class IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs {

    private final long mAnchorUid;
    private final Map<Long, Boolean> mFriendList;

    public IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(
            long AnchorUid,
            Map<Long, Boolean> FriendList) {
        mAnchorUid = AnchorUid;
        // The map is stored by reference, so later changes the caller makes to it show through
        // getFriendList.
        mFriendList = FriendList;
    }

    public long getAnchorUid() {
        return mAnchorUid;
    }

    public Map<Long, Boolean> getFriendList() {
        return mFriendList;
    }
}
