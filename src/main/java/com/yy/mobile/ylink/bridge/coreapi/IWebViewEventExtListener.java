package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * 对于从H5页面调用到native端的事件接收监听；
 * 可以用来进行扩展接收，这样基本直接使用webview和jsmodule框架，需要在url中申明域名列表显示等；
 */
public interface IWebViewEventExtListener extends IWebViewEventListener {

    /**
     * jsmodule 可用的监听
     * @param jsModule
     * @param api
     * @param data
     * @param callback
     * @param context
     * @return
     */
    String invokeFromWebPage(String jsModule, String api, String data, IApiModule.IJSCallback callback, Context context);
}
