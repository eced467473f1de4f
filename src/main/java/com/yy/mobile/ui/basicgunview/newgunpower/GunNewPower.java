package com.yy.mobile.ui.basicgunview.newgunpower;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * One bullet to shoot: its text and colours, and the bitmap it is drawn into (from BitMapPool
 * when poolPos is not -1; width -1 means the bitmap's own width).
 */
public abstract class GunNewPower {

    public long gunId;
    public long senderUid;
    public String content;
    public String pureText = "";
    public CharSequence span;
    public int textColor;
    public int backgroudColor;
    public Bitmap bitmap;
    public int poolPos = -1;
    public int width = -1;

    public GunNewPower(long gunId, String content, int backgroudColor) {
        this.gunId = gunId;
        this.content = content;
        this.backgroudColor = backgroudColor;
    }

    public abstract void createPowertoShell(Context ct);

    /**
     * Scales the shader's bitmap to cover the rect, centred.
     */
    protected void updateShaderMatrix(BitmapShader shader, int bitmapWidth, int bitmapHeight, Rect rect) {
        // The larger ratio makes the bitmap cover the rect and crop the overflow. A 100x50 bitmap
        // in a 200x200 rect scales by max(2, 4) = 4 to 400x200.
        float scale = Math.max(rect.width() / (float) bitmapWidth, rect.height() / (float) bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The translate runs after the scale, so offsets are in rect pixels. In the example x is
        // (200 - 400) / 2 = -100, cropping 100px on each side.
        matrix.postTranslate(rect.left + (rect.width() - bitmapWidth * scale) / 2f,
                rect.top + (rect.height() - bitmapHeight * scale) / 2f);
        shader.setLocalMatrix(matrix);
    }
}
