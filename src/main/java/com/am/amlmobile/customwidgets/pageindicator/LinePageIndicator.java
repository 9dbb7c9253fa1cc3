/*
 * Draws one horizontal line per pager page, centred in the padded area. The line for currentPage
 * uses the selected paint and the others use the unselected paint. Both paints share a 2dp stroke,
 * which also sets the measured height. The width and gap setters request a new layout because they
 * change the wanted width.
 */
package com.am.amlmobile.customwidgets.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A row of short lines, one per page, of the width set with setLineWidth; the current page's line
 * is drawn in the selected colour.
 */
public class LinePageIndicator extends PageIndicator {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineWidth;
    private float gapWidth;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = dp(12);
        gapWidth = dp(4);
        // Both paints get the same stroke, so the selected and unselected lines differ only in
        // colour.
        float stroke = dp(2);
        unselectedPaint.setStrokeWidth(stroke);
        selectedPaint.setStrokeWidth(stroke);
        unselectedPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.DKGRAY);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        requestLayout();
        invalidate();
    }

    public void setGapWidth(float gapWidth) {
        this.gapWidth = gapWidth;
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * lineWidth + Math.max(0, count - 1) * gapWidth + 1);
        // Only the stroke width of the selected paint counts toward the height.
        int height = (int) (getPaddingTop() + getPaddingBottom() + selectedPaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolve(wanted, widthMeasureSpec), resolve(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;
        // At density 1, 3 pages take 3*12 + 2*4 = 44 px, and that span is centred in the padded
        // width.
        float total = count * lineWidth + (count - 1) * gapWidth;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (lineWidth + gapWidth);
            canvas.drawLine(x, y, x + lineWidth, y, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }
}
