/*
 * An image view subclass that supplies the shape drawn by the base class's paintMaskCanvas hook.
 * The shape comes from the ShaderImageView styled attributes at construction; if that attribute is
 * empty, a rounded-rectangle drawable is used instead. At paint time, a bitmap shape whose
 * intrinsic size differs from the view is scaled evenly and centred through a matrix. Any other
 * drawable is stretched to the full width and height.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.am.R;
import com.am.amlmobile.util.AndroidUtils;

public class PorterShapeImageView extends PorterImageView
{
    private Drawable shapeDrawable;

    private Matrix scaleMatrix;

    private Matrix cropMatrix;

    public PorterShapeImageView(Context context)
    {
        super(context);
        readAttributes(context, null, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs,
                             int style)
    {
        super(context, attrs, style);
        readAttributes(context, attrs, style);
    }

    private void readAttributes(Context context, AttributeSet attrs,
                                int style)
    {
        // With no attributes, as in the code-only constructor, the shape stays null and
        // paintMaskCanvas draws nothing.
        if (attrs != null)
        {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    com.am.amlmobile.R.styleable.ShaderImageView, style, 0);

            shapeDrawable = ta.getDrawable(7);
            shapeDrawable = ta.getDrawable(AndroidUtils.getResourceId(context,
                    "ShaderImageView_siShape", "styleable"));
            if (shapeDrawable == null)
            {
                shapeDrawable = context.getResources().getDrawable(R.drawable.shape_rounded_rectangle);
            }

            ta.recycle();
        }

        scaleMatrix = new Matrix();

    }

    @Override
    protected void paintMaskCanvas(Canvas canvas, Paint paint, int w, int h) {
        if (shapeDrawable != null)
        {
            if (shapeDrawable instanceof BitmapDrawable)
            {
                updateMatrix(w, h);

                // cropMatrix is non-null only when updateMatrix found that a rescale is needed.
                // Otherwise the bitmap falls through and is stretched like any other drawable.
                if (cropMatrix != null)
                {
                    // Restoring to the earlier save count keeps the scale and translation from
                    // affecting later drawing on the same canvas.
                    int saved = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(scaleMatrix);

                    shapeDrawable.draw(canvas);
                    canvas.restoreToCount(saved);
                    return;
                }
            }
            shapeDrawable.setBounds(0, 0, w, h);
            shapeDrawable.draw(canvas);
        }
    }

    private void updateMatrix(int w, int h)
    {
        int iw, ih;

        cropMatrix = null;

        iw = shapeDrawable.getIntrinsicWidth();
        ih = shapeDrawable.getIntrinsicHeight();

        if (iw > 0 && ih > 0 && !(w == iw && h == ih))
        {
            shapeDrawable.setBounds(0, 0, iw, ih);

            float sx = w / (float) iw;
            float sy = h / (float) ih;

            // The smaller factor fits the whole shape inside the view without distortion. For
            // example, a 50x50 bitmap in a 200x100 view gives sx 4 and sy 2, so scale is 2.
            float scale = Math.min(sx, sy);

            // Centres the scaled shape on whole pixels. In the 200x100 example, dx is
            // (200-100)*0.5+0.5 = 50.5, truncated to 50, and dy is 0.5, truncated to 0.
            float dx = (int) ((w - iw * scale) * 0.5f + 0.5f);
            float dy = (int) ((h - ih * scale) * 0.5f + 0.5f);

            scaleMatrix.setScale(scale, scale);
            scaleMatrix.postTranslate(dx, dy);
            cropMatrix = scaleMatrix;
        }

    }
}
