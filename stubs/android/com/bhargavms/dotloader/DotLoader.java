// Stand-in for DotLoader: a view drawing a row of three dots.
package com.bhargavms.dotloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotLoader extends View {

    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;

    public DotLoader(Context context) {
        this(context, null);
    }

    public DotLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        dotRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (dotRadius * (4 * DOTS - 2)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Dots are drawn once in grey and never animated, whereas the library's loader animates them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Dots one diameter apart from each other, centred in the view.
        float step = dotRadius * 4;
        float x = getWidth() / 2f - step * (DOTS - 1) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(x + i * step, y, dotRadius, paint);
        }
    }
}
