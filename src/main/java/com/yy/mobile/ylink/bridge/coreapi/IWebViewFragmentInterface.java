package com.yy.mobile.ylink.bridge.coreapi;

import android.view.View;
import android.webkit.WebView;

import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * 对外接口，包括刷新；
 * 用于执行yylink命令（destroy/refresh/switch）时做相关支持；
 */
public interface IWebViewFragmentInterface {
    /**
     * 设置是否能下拉刷新；
     * @param state true：能；
     */
    void setEnablePullRefresh(boolean state);

    /**
     * 设置url网址；
     * @param url webview要加载的网址；
     */
    void setUrl(String url);

    /**
     * 设置url网址；
     * @param url webview要加载的网址；
     * @param isReload true：为移除历史页面，并重新载入网址；false：如果相同，则不加载；
     */
    void setUrl(String url, boolean isReload);

    /**
     * 获取webview组件；
     * @return
     */
    WebView getWebView();

    /***
     * 加载js代码；
     * @param js
     */
    void loadJavaScript(String js);

    /**
     * The setter name is spelled "Lister"; implementers must keep this exact spelling to override
     * it.
     */
    void setWebViewEventLister(IWebViewEventListener webViewEventLister);

    /**
     * Registers the listener for events coming from page script; like the web view setter, the
     * name ends in "Lister" and must match exactly.
     */
    void setJsViewEventLister(IJsEventListener jsViewEventLister);

    /**
     * 获取当前的监听；
     * @return
     */
    IWebViewEventListener getWebViewEventLister();

    /**
     * 获取drag；
     * @return
     */
    View getDragView();

    /**
     * 设置webviewclient的反馈监听；
     * @param clientParams
     */
    void addWebViweClientFilterList(ClientParams clientParams);

    /**
     * jsmodule的addapimodule方法
     * @param apiModule
     */
    void addApiModule(IApiModule apiModule);

    /**
     * 当前的页面ur；
     * @return
     */
    String getCurrentUrl();

    /**
     * setting中支持zoom；
     * @param isSupport
     */
    void setWebViewSupportZoom(boolean isSupport);
}
