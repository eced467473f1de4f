/*
 * Bundles what a free-data guide prompt needs: an int type, a flag for tips with an ad, and the
 * message plus the ok and cancel labels. All of them are final.
 */
package com.yy.mobile.plugin.main.events;

public final class IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs {

    private final int mType;
    private final boolean mTipsWithAd;
    /**
     * These use CharSequence rather than String, so styled text passes through to whoever displays
     * it without being converted.
     */
    private final CharSequence mMessage;
    private final CharSequence mOkLabel;
    private final CharSequence mCancelLabel;

    public IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs(
            int type,
            boolean tipsWithAd,
            CharSequence message,
            CharSequence OkLabel,
            CharSequence CancelLabel) {
        mType = type;
        mTipsWithAd = tipsWithAd;
        mMessage = message;
        mOkLabel = OkLabel;
        mCancelLabel = CancelLabel;
    }

    public int getType() {
        return mType;
    }

    public boolean getTipsWithAd() {
        return mTipsWithAd;
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    public CharSequence getOkLabel() {
        return mOkLabel;
    }

    public CharSequence getCancelLabel() {
        return mCancelLabel;
    }
}
