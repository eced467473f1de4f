package com.yy.mobile.ylink.bridge.coreapi;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * 对于webviewfragment的各个事件的监听；
 */
public interface IWebViewEventListener {

    /**
     * url拦截的具体处理；
     * @param webView
     * @param pageUrl
     */
    void shouldOverrideUrlLoading(WebView webView, String pageUrl);

    /**
     * 加载完成；
     * @param webView
     * @param pageUrl
     */
    void onPageFinished(WebView webView, String pageUrl);

    /**
     * 加载失败；
     * @param webView
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    /**
     * 加载开始；
     * @param webView
     * @param pageUrl
     * @param favicon
     */
    void onPageStarted(WebView webView, String pageUrl, Bitmap favicon);

    /**
     * 创建完成；
     * @param view
     */
    void onViewCreated(View view);

    /**
     * 从H5本地调用到native的事件，原js接口有多种；
     * @param url
     */
    void onActWebData(String url);

    /**
     * 当出现按键返回时；
     */
    void handleBackAction();

    /**
     * 当获取到webpage页面title时候
     * @param webView
     * @param title
     */
    void onReceivedTitle(WebView webView, String title);

    /**
     * 获取系统动画
     * @param transit
     * @param enter
     * @param nextAnim
     * @return
     */
    @Nullable
    Animation createAnim(int transit, boolean enter, int nextAnim);

    /**
     * 改变高度
     * @param height
     */
    void changeHeight(int height);
}
