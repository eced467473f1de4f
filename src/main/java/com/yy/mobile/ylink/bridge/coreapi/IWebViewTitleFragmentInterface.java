package com.yy.mobile.ylink.bridge.coreapi;

import android.view.View;

/**
 * webview的标题控制；
 */
public interface IWebViewTitleFragmentInterface {
    /**
     * 为了适应h5页面，通过yylink关键字设置；
     * @param currentTitle
     */
    void setTitleText(String currentTitle);

    /**
     * 设置返回的是否enable；
     * @param enabled
     */
    void setBackBtnEnableState(boolean enabled);

    /**
     * 设置点击返回按钮的监听；
     * @param listener
     */
    void setBackListener(View.OnClickListener listener);
}
