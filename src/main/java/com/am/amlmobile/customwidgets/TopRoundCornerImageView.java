/*
 * An ImageView that clips its drawing to a rectangle with only the top two corners rounded before
 * the normal image drawing runs.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopRoundCornerImageView extends ImageView {

    private Context context;

    public TopRoundCornerImageView(Context context) {
        super(context);
        this.context = context;
    }

    public TopRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TopRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // At a density of 2 this gives a 10px radius. It is recomputed on every draw, so density
        // changes are picked up.
        float radius = 5 * context.getResources().getDisplayMetrics().density; //Set the radius in dp and convert to pixel.

        Path path = new Path();
        // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the first four values are non-zero.
        path.addRoundRect(new RectF(0f, 0f, getWidth(), getHeight()), new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f}, Path.Direction.CW);

        // The clip must be set before super.onDraw so that the image itself is cut to the shape.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }
}
