// Stand-in for Timeline-View (TimelineView): a marker drawable centred on a vertical line.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    /** Line types, as returned by getTimeLineViewType. */
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private Drawable marker;
    private int lineType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * Marker size, line colour and line width are fixed here and layout attributes are ignored,
     * whereas the library reads them from attributes.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = (int) (24 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(Drawable marker, int color) {
        Drawable tinted = DrawableCompat.wrap(marker.mutate());
        DrawableCompat.setTint(tinted, color);
        setMarker(tinted);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = markerSize + getPaddingLeft() + getPaddingRight();
        int height = markerSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(markerSize, Math.min(getWidth(), getHeight()));
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int top = cy - size / 2;
        int bottom = top + size;
        // The first row has no line above, the last none below.
        if (lineType == NORMAL || lineType == END) {
            canvas.drawLine(cx, 0, cx, top, linePaint);
        }
        if (lineType == NORMAL || lineType == BEGIN) {
            canvas.drawLine(cx, bottom, cx, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(cx - size / 2, top, cx - size / 2 + size, bottom);
            marker.draw(canvas);
        }
    }
}
