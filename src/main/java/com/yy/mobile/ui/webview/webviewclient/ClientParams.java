package com.yy.mobile.ui.webview.webviewclient;

/**
 * A filter that the web view client applies.
 */
public class ClientParams {
}
