/* Stand-in for the DotProgressBar library (not served): a row of dots from the start colour to the end colour. */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor;
    private int endColor;

    /**
     * Reads no custom attributes and draws still dots, unlike the library's animated view; colours
     * stay 0 until set.
     */
    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) DOTS;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(ColorUtils.blendARGB(startColor, endColor, i / (DOTS - 1f)));
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, Math.min(step, getHeight()) / 4f, paint);
        }
    }
}
