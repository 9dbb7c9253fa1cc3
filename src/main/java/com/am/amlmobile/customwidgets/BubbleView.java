package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bubble around an icon: a translucent filled circle as large as the view, centred on the icon
 * (getIconDiameter across), so that its size shows an amount (the caller grows the view).
 */
public class BubbleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconDiameter;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconDiameter = 32 * getResources().getDisplayMetrics().density;
        paint.setColor(0x40FFC72C);
    }

    /** The diameter of the icon the bubble surrounds, in pixels. */
    public int getIconDiameter() {
        return (int) iconDiameter;
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
