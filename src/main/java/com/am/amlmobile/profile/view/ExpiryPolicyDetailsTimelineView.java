/*
 * Draws a vertical timeline of nodeCount circular nodes joined by a line, shaded with a
 * top-to-bottom gradient. nodeCount comes from XML attribute 0 (default 1) or from setNodeCount.
 * onMeasure sizes the view from it, and onDraw recomputes the line's end points from it on every
 * draw before building the gradient paint. All pixel sizes are fixed dp values converted once when
 * the class loads.
 */
package com.am.amlmobile.profile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.am.R;
import com.am.amlmobile.util.AndroidUtils;

public class ExpiryPolicyDetailsTimelineView extends View {

    private Paint gradientPaint;
    private Paint whitePaint;
    private int nodeCount;
    private static final int whiteStrokeWidth = AndroidUtils.dpToPx(4);
    private static final int gradientStrokeWidth = AndroidUtils.dpToPx(6);
    private static final int nodeSpacing = AndroidUtils.dpToPx(63);
    private static final int topOffset = AndroidUtils.dpToPx(8);
    private static final int outerRadius = AndroidUtils.dpToPx(8);
    private static final int innerRadius = AndroidUtils.dpToPx(4);

    private int startX;
    private int endX;
    private int startY;
    private int endY;

    public ExpiryPolicyDetailsTimelineView(Context context) {
        super(context);
        initFromAttributes(null, 0, 0);
    }

    public ExpiryPolicyDetailsTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs, 0, 0);
    }

    public ExpiryPolicyDetailsTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public ExpiryPolicyDetailsTimelineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void initFromAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        nodeCount = 1;
        if (attrs != null) {
            // Reads through the theme with defStyleAttr and defStyleRes, so a style can supply
            // nodeCount; a missing attribute keeps the default of 1.
            TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(attrs, com.am.amlmobile.R.styleable.ExpiryPolicyDetailsTimelineView, defStyleAttr, defStyleRes);
            try {
                nodeCount = attributeArray.getInt(0, nodeCount);
            } finally {
                attributeArray.recycle();
            }
        }
    }

    /**
     * Vertical gradient from startY to endY, clamped outside that span; it must be built after
     * computePositions, since it reads those fields.
     */
    private LinearGradient getGradient() {
        return new LinearGradient(startX, startY, endX, endY, getResources().getColor(R.color.colorPrimaryDark90), getResources().getColor(R.color.colorPrimaryDark20), Shader.TileMode.CLAMP);
    }

    private Paint getGradientPaint() {
        if (gradientPaint == null) {
            gradientPaint = new Paint();
            gradientPaint.setStrokeWidth(gradientStrokeWidth);
            gradientPaint.setAntiAlias(true);
            gradientPaint.setStrokeCap(Paint.Cap.BUTT);
            gradientPaint.setColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        }

        // A new shader is set on every call because the end points change with nodeCount, while
        // the rest of the paint is configured only once.
        gradientPaint.setShader(getGradient());
        return gradientPaint;
    }

    private Paint getWhitePaint() {
        if (whitePaint == null) {
            whitePaint = new Paint();
            whitePaint.setStrokeWidth(whiteStrokeWidth);
            whitePaint.setAntiAlias(true);
            whitePaint.setColor(getContext().getResources().getColor(R.color.colorPrimaryWhite));
        }

        return whitePaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        computePositions();

        gradientPaint = getGradientPaint();
        whitePaint = getWhitePaint();
        // The line runs through every node center, and the nodes drawn after it cover its ends.
        // Each node is a filled 8dp-radius circle in the gradient with a 4dp white circle on top,
        // leaving a 4dp-wide ring.
        canvas.drawLine(startX, startY, endX, endY, gradientPaint);
        int nodeYPosition = startY;

        for (int i = 0; i < nodeCount; ++i) {
            canvas.drawCircle(startX, nodeYPosition, outerRadius, gradientPaint);
            canvas.drawCircle(startX, nodeYPosition, innerRadius, whitePaint);

            nodeYPosition += nodeSpacing;
        }
    }

    private void computePositions() {
        // Example with nodeCount 3: startX = 8dp, startY = 8 + 8 = 16dp and endY = 16 + 63 × 2 =
        // 142dp, so the last node's bottom edge at 150dp fits in the 189dp measured height.
        startX = outerRadius;
        startY = topOffset + outerRadius;
        endX = startX;
        endY = startY + (nodeSpacing * (nodeCount - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs are overridden: width is one node's diameter (16dp) and height is 63dp
        // per node, with no padding.
        setMeasuredDimension(outerRadius * 2, nodeSpacing * nodeCount);
    }

    public void setNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
        // requestLayout is needed because the measured height depends on nodeCount; invalidate
        // redraws the line and nodes.
        requestLayout();
        invalidate();
    }
}
