/*
 * Holds one process-wide flag, false until setIsHuaweiPush is called, in a plain static field with
 * no synchronisation.
 */
package com.yy.mobile.baseapi.common;

public class PushType {
    private static boolean isHuaweiPush = false;

    public static void setIsHuaweiPush(boolean isHuaweiPush){
        PushType.isHuaweiPush = isHuaweiPush;
    }

    public static boolean isHuaweiPush(){
        return isHuaweiPush;
    }
}
