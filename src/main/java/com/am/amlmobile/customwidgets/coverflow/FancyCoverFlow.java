package com.am.amlmobile.customwidgets.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A horizontal strip of covers that snaps the selected one to the centre. Covers away from the
 * centre are drawn smaller and fainter, by their distance from it.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    /** Scale of a cover one full cover width away from the centre. */
    private float unselectedScale = 0.75f;
    /** Alpha of a cover one full cover width away from the centre. */
    private float unselectedAlpha = 0.5f;
    private final Camera camera = new Camera();

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    /** The selected cover is drawn last, on top of its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selected < 0 || selected >= childCount) return i;
        if (i == childCount - 1) return selected;
        return i >= selected ? i + 1 : i;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = child.getWidth();
        if (width == 0) return false;
        float centre = getWidth() / 2f;
        float childCentre = child.getLeft() + width / 2f;
        float distance = Math.min(1f, Math.abs(centre - childCentre) / width);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - unselectedAlpha) * distance);

        float scale = 1f - (1f - unselectedScale) * distance;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-width / 2f, -child.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(width / 2f, child.getHeight() / 2f);
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
