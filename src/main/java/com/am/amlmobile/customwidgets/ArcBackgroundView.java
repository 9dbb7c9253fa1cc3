package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arc behind the card of the older pop-ups and bottom cards: a filled half ellipse whose flat
 * side is the view's bottom edge, yellow unless setArcColor says otherwise.
 */
public class ArcBackgroundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcBackgroundView(Context context) {
        this(context, null);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FFD500"));
    }

    public void setArcColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(0f, 0f, getWidth(), getHeight() * 2f);
        canvas.drawArc(oval, 180f, 180f, true, paint);
    }
}
