package com.yy.mobile.baseapi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.yy.mobile.baseapi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21714;
  public static final String VERSION_NAME = "7.42.0_baidu_sharecode-SNAPSHOT";
  // Fields from default config.
  public static final String APP_ID = AppIdConstant.YY_APP_ID;
  public static final String APP_ID_WITHOUT_PLATFORM = AppIdConstant.YY_APP_ID_Platform;
  public static final String GARVATO_DIR_NAME = "garvato";
  public static final String YY_IM_MSG_CLEAR = "com.duowan.mobile.CLEAR_IM_MSG";
}
