/*
 * Mutable record of one video's play state whose identity is the resource id alone. equals and
 * hashCode ignore URL, ratio and progress, so two infos with the same id match in sets and maps.
 */
package com.yy.mobile.baseapi.smallplayer.v2;

public class PlayerPlayInfo {
    public long mResId;
    public String mPlayUrl;
    public float mCurrentHeightWidthRatio;
    public int mPlayProgress;

    /**
     * Copies all four fields; a null source leaves this object unchanged.
     */
    public void copyFrom(PlayerPlayInfo info) {
        if (info != null) {
            mPlayUrl = info.mPlayUrl;
            mResId = info.mResId;
            mCurrentHeightWidthRatio = info.mCurrentHeightWidthRatio;
            mPlayProgress = info.mPlayProgress;
        }
    }

    @Override
    public String toString() {
        return "PlayerPlayInfo{" +
                "mResId=" + mResId +
                ", mPlayUrl='" + mPlayUrl + '\'' +
                ", mCurrentHeightWidthRatio=" + mCurrentHeightWidthRatio +
                ", mPlayProgress=" + mPlayProgress + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PlayerPlayInfo that = (PlayerPlayInfo) o;
        return mResId == that.mResId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its two halves, matching equals, which
        // compares only the id.
        return (int) (mResId ^ (mResId >>> 32));
    }
}
