/*
 * Carries a request to close an activity window: a params string, an optional JS callback and a
 * WebView hash code, plus int constants for the result of the close.
 */
package com.yy.mobile.plugin.main.events;

import androidx.annotation.Nullable;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public final class IWebViewClient_closeActWindow_EventArgs {

    /**是否成功; 1:不存在此 windwo; 2:window 已关闭; 3:其他失败; */
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_NOT_EXIST = 1;
    public static final int RESULT_CODE_CLOSED = 2;
    public static final int RESULT_CODE_OTHER = 3;

    private final String mParams;
    private final IApiModule.IJSCallback mCallback;
    /**
     * This stays 0 when either of the shorter constructors is used, because only the
     * three-argument form assigns it.
     */
    private int mWebViewHashCode=0;

    public IWebViewClient_closeActWindow_EventArgs(String params) {
        // Delegates with a null callback, so getCallback returns null for instances built this
        // way.
        this(params,null);
    }

    public IWebViewClient_closeActWindow_EventArgs(String params,@Nullable IApiModule.IJSCallback callback) {
        this.mParams = params;
        this.mCallback = callback;
    }

    /**
     * The three-argument form does not chain to the others, so it assigns params and callback
     * itself; any new field must be set in both paths.
     */
    public IWebViewClient_closeActWindow_EventArgs(String params,@Nullable IApiModule.IJSCallback callback,int webHashCode) {
        this.mParams = params;
        this.mCallback = callback;
        this.mWebViewHashCode= webHashCode;
    }

    public String getParams() {
        return mParams;
    }

    public int getWebViewHashCode(){
        return mWebViewHashCode;
    }

    @Nullable
    public IApiModule.IJSCallback getCallback() {
        return mCallback;
    }
}
