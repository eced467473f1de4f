/*
 * StaticLayout over the whole text that can memoize three per-line queries. While a flag is true,
 * each call asks the superclass and stores the answer. Once a flag is cleared, the stored value is
 * returned for every line number.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.staticLayout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class DanmuStaticLayout extends StaticLayout {

    private static final String TAG = "DanmuStaticLayout";

    int mLineDescent;
    /**
     * All three flags start true, so every query goes to the superclass until some code clears
     * them.
     */
    boolean mLineDescentFlag = true;
    int mParagraphDirection;
    boolean mParagraphDirectionFlag = true;
    boolean mLineContainsTab;
    boolean mLineContainsTabFlag = true;

    /**
     * Make a layout for the specified text with custom line spacing and
     * the default hyphenation strategy.
     */
    public DanmuStaticLayout(CharSequence source, TextPaint paint, int width, Layout.Alignment align,
                             float spacingmult, float spacingadd, boolean includepad) {
        // Lays out the full range from 0 to source.length(), so a null source throws here.
        super(source, 0, source.length(), paint, width, align, spacingmult, spacingadd, includepad);

    }

    @Override
    public int getLineDescent(int line) {
        if (mLineDescentFlag) {
            mLineDescent = super.getLineDescent(line);
        }
        return mLineDescent;
    }

    @Override
    public int getParagraphDirection(int line) {
        if (mParagraphDirectionFlag) {
            mParagraphDirection = super.getParagraphDirection(line);
        }
        return mParagraphDirection;
    }

    @Override
    public boolean getLineContainsTab(int line) {
        if (mLineContainsTabFlag) {
            mLineContainsTab = super.getLineContainsTab(line);
        }
        return mLineContainsTab;
    }
}
