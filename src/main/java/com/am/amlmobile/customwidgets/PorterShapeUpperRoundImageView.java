/*
 * Masks the picture with a rectangle the size of the view whose top two corners are rounded by
 * radius. The path is rebuilt on each draw from the current size.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An image whose two upper corners are rounded and whose lower corners stay square, as at the top
 * of a card.
 */
public class PorterShapeUpperRoundImageView extends PorterImageView {

    private final Path path = new Path();
    private float radius;

    public PorterShapeUpperRoundImageView(Context context) {
        super(context);
        init();
    }

    public PorterShapeUpperRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PorterShapeUpperRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The default radius is 4dp converted to pixels, while setRadius takes pixels.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void paintMaskCanvas(Canvas canvas, Paint paint, int w, int h) {
        // The path is reset first; otherwise each draw would add another rectangle to it.
        path.reset();
        // The radii run as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the first two corners are rounded.
        path.addRoundRect(new RectF(0, 0, w, h),
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
