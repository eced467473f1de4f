package com.yy.mobile.framework.unionapi;

/**
 * Gives the WeChat app id of the build.
 */
public interface IWXAppidCore {

    String getAppid();
}
