package com.yy.mobile.ui.basicgunview.bulletscreen;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.SOURCE;

/**
 * <p>聊天区弹幕开关状态</p>
 */
@IntDef(value = {DanmuOpenStatusType.TYPE_FROM_BOTTOM_TO_TOP, DanmuOpenStatusType.TYPE_ENTERTAINMENT
        ,DanmuOpenStatusType.TYPE_GAME_TEMPLATE})
@Retention(SOURCE)
public @interface DanmuOpenStatusType {

    /**
     * 从下往上发射的弹幕
     */
    int TYPE_FROM_BOTTOM_TO_TOP = 0;
    /**
     * 娱乐化弹幕
     */
    int TYPE_ENTERTAINMENT = 1;
    /**
     * 模板化弹幕
     */
    int TYPE_GAME_TEMPLATE = 2;
}
