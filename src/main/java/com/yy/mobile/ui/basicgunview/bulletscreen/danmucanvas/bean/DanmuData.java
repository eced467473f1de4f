/*
 * Carries one danmaku message: the styled span and its plain text, priority, color, line number,
 * sender uid, and optional replay, gift, air-ticket and background settings. Each constructor sets
 * a different subset of fields. Unset fields keep their defaults: text size 16, color rgb(240,
 * 202, 3), priority 0, 5000 ms duration and background 0xCC252525.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

public class DanmuData implements Comparable<DanmuData>{
    public Spannable span;
    public int textSize = 16;
    public int textColor = Color.rgb(240, 202, 3);
    public int priority = 0;
    public int lineNum;
    public int mDuration = 5000;
    public int type;
    public long senderUid;
    public int backGround = 0xCC252525;
    public String contend;
    public boolean isReplay = false;
    public boolean isGiftMessage = false;
    public Drawable bgDrawable;
    public boolean isAir = false;

    public String pureText = "";

    public DanmuData(Spannable span,String pureText, int priority, int textColor, int lineNum, long uid) {
        this.span = span;
        this.priority = priority;
        this.textColor = textColor;
        this.lineNum = lineNum;
        this.senderUid = uid;
        this.pureText = pureText;
    }
    public DanmuData(Spannable span, String pureText,int priority, int textColor, int lineNum, long uid,boolean isReplay,String contend,int backGround) {
        this.span = span;
        this.priority = priority;
        this.textColor = textColor;
        this.lineNum = lineNum;
        this.senderUid = uid;
        this.isReplay = isReplay;
        this.contend = contend;
        this.backGround = backGround;
        this.pureText = pureText;
    }
    /**
     * priority and textColor keep their defaults here.
     */
    public DanmuData(Spannable span,String pureText, int lineNum, long uid,boolean isReplay) {
        this.span = span;
        this.lineNum = lineNum;
        this.senderUid = uid;
        this.isReplay = isReplay;
        this.pureText = pureText;
    }

    public DanmuData(Spannable span, String pureText,int lineNum, long uid, int priority, int textColor) {
        this.span = span;
        this.lineNum = lineNum;
        this.senderUid = uid;
        this.priority = priority;
        this.textColor = textColor;
        this.pureText = pureText;
    }

    protected DanmuData(){};

    /**
     * Returns another.priority minus priority, so an item with priority 5 sorts before one with
     * priority 2. A null argument returns this item's own priority.
     */
    @Override
    public int compareTo(DanmuData another) {
        if(another == null)
            return priority;
        else
            return another.priority - priority;
    }
 
}
