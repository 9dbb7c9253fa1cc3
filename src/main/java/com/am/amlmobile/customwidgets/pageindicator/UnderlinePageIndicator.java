/*
 * Draws a bar one page wide under a pager and places it at currentPage plus pageOffset, so it
 * slides with the scroll. While fading is on, each scroll callback and each call to setFades makes
 * the bar fully opaque again and restarts the delayed fade. As a result the bar fades out over 400
 * ms once 300 ms have passed with no scrolling.
 */
package com.am.amlmobile.customwidgets.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A bar under the pager as wide as one page's share of the view, sliding with the scroll. When
 * fading is on, the bar fades out a moment after the pager stops.
 */
public class UnderlinePageIndicator extends PageIndicator {

    /**
     * Milliseconds to wait after the last scroll before fading starts; postDelayed takes
     * milliseconds.
     */
    private static final int FADE_DELAY = 300;
    private static final int FADE_LENGTH = 400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fades = true;

    private final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!fades) return;
            animate().alpha(0f).setDuration(FADE_LENGTH);
        }
    };

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        // Drops any pending fade and stops a running one, then restores full opacity, so turning
        // fading off leaves the bar fully visible.
        removeCallbacks(fadeRunnable);
        animate().cancel();
        setAlpha(1f);
        if (fades) postDelayed(fadeRunnable, FADE_DELAY);
    }

    public boolean getFades() {
        return fades;
    }

    public void setSelectedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each scroll restarts the timer, so the fade begins only after a quiet 300 ms.
        if (fades) {
            removeCallbacks(fadeRunnable);
            animate().cancel();
            setAlpha(1f);
            postDelayed(fadeRunnable, FADE_DELAY);
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is 3 dp tall unless the height spec forces another size.
        setMeasuredDimension(resolve(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolve((int) dp(3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // With no pages there is nothing to draw, and returning here also avoids dividing by zero
        // below.
        if (count == 0) return;
        // Example: 300 px of width inside the padding and 3 pages give a 100 px bar; page 1 with
        // offset 0.5 puts its left edge 150 px past the left padding.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + width * (currentPage + pageOffset);
        canvas.drawRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom(), paint);
    }
}
