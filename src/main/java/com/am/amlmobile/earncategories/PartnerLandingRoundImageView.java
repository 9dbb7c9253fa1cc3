/*
 * Draws one fixed corner drawable resource through the onDraw(Canvas, Paint, int, int) hook it
 * overrides from MaskedImageView. When that drawable is a bitmap whose intrinsic size differs from
 * the view's, computeScaleMatrix builds a uniform, centred fit in imageMatrix and onDraw draws
 * through it; in every other case the drawable is stretched to the full w by h bounds.
 */
package com.am.amlmobile.earncategories;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.MaskedImageView;

public class PartnerLandingRoundImageView extends MaskedImageView {
    private Matrix imageMatrix;
    /**
     * Loaded only when the view is built with attributes, so a view created from code alone keeps
     * it null and onDraw paints nothing.
     */
    private Drawable cornerDrawable;
    /**
     * Either null or the same object as imageMatrix; null tells onDraw to take the stretch
     * fallback.
     */
    private Matrix fitMatrix;


    public PartnerLandingRoundImageView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public PartnerLandingRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public PartnerLandingRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void computeScaleMatrix(int w, int h) {
        fitMatrix = null;
        // Get the intrinsic image dimensions
        int dwidth = cornerDrawable.getIntrinsicWidth();
        int dheight = cornerDrawable.getIntrinsicHeight();
        // If the drawable has valid dimensions that differ from the view's,
        // compute a matrix that scales it to fit the view, centred.
        if (dwidth > 0 && dheight > 0 && !(w == dwidth && h == dheight)) {
            cornerDrawable.setBounds(0, 0, dwidth, dheight);
            // The smaller ratio keeps the whole image inside the view; e.g. a 50x50 bitmap in a
            // 200x100 view gives min(4, 2) = 2, so it becomes 100x100 and is shifted by (int)(50 +
            // 0.5) = 50 horizontally and (int)(0 + 0.5) = 0 vertically.
            float scale = Math.min((float) w / dwidth, (float) h / dheight);
            // setScale replaces the matrix contents, so the translation from an earlier draw does
            // not pile up in the reused matrix.
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((int) ((w - (scale * dwidth))  * 0.5f + 0.5f),
                    (int) ((h - (scale * dheight))  * 0.5f + 0.5f));
            fitMatrix = imageMatrix;
        }
    }

    private void initAttributes(final Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            cornerDrawable = context.getResources().getDrawable(R.drawable.partner_landing_round_corner);
        }
        imageMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas, Paint paint, int w, int h) {
        if (cornerDrawable != null) {
            if (cornerDrawable instanceof BitmapDrawable) {
                computeScaleMatrix(w, h);
                if (fitMatrix != null) {
                    // Restoring to the saved count undoes the concat, so the scaled matrix does
                    // not affect anything drawn after this.
                    int saveCount = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(imageMatrix);
                    cornerDrawable.draw(canvas);
                    canvas.restoreToCount(saveCount);
                    return;
                }
            }
            // FALL BACK and draw as provided
            cornerDrawable.setBounds(0, 0, w, h);
            cornerDrawable.draw(canvas);
        }
    }

}
