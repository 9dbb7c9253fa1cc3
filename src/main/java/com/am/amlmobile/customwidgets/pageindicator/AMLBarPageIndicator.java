/*
 * Draws a centred row of fixed-size bars, one per page, and highlights the selected one. The page
 * count and selection are set by the owner, not read from a pager. contentLeft is shared by onDraw
 * and onTouchEvent, so a tap lands on the bar drawn under it. A tap on a bar selects it, calls the
 * listener with that position and then performClick.
 */
package com.am.amlmobile.customwidgets.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of bars, one per page, that the screen drives itself (setNumberOfPages, setSelectedPage);
 * tapping a bar tells the listener which page was picked.
 */
public class AMLBarPageIndicator extends View {

    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numberOfPages;
    private int selectedPage;
    private OnIndicatorClickListener listener;
    private final float barWidth;
    private final float barHeight;
    private final float gap;

    public AMLBarPageIndicator(Context context) {
        this(context, null);
    }

    public AMLBarPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 24 * density;
        barHeight = 3 * density;
        gap = 6 * density;
        selectedPaint.setColor(Color.DKGRAY);
        unselectedPaint.setColor(Color.LTGRAY);
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
        // Keeps the selection inside the new range. For example, page 5 of 3 pages becomes page 2,
        // and any selection with 0 pages becomes 0.
        if (selectedPage >= numberOfPages) selectedPage = Math.max(0, numberOfPages - 1);
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int selectedPage) {
        // The value is not checked; a page outside 0..numberOfPages-1 leaves every bar unselected.
        this.selectedPage = selectedPage;
        invalidate();
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        this.listener = listener;
    }

    private float contentLeft() {
        // Centres the bars in the padded width. At density 1, 3 pages need 3*24 + 2*6 = 84 px, so
        // a 200 px wide view without padding starts at 58.
        float total = numberOfPages * barWidth + Math.max(0, numberOfPages - 1) * gap;
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The extra pixel makes up for the int cast dropping the fraction; the height is four bar
        // heights.
        int width = (int) (getPaddingLeft() + getPaddingRight() + numberOfPages * barWidth + Math.max(0, numberOfPages - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + barHeight * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = contentLeft();
        // Centres the bar vertically in the whole view height, ignoring the top and bottom
        // padding.
        float top = (getHeight() - barHeight) / 2f;
        for (int i = 0; i < numberOfPages; i++) {
            float x = left + i * (barWidth + gap);
            canvas.drawRect(x, top, x + barWidth, top + barHeight, i == selectedPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (numberOfPages == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Adding half a gap moves each boundary to the middle of a gap. With left 58, x = 90
            // gives (32 + 3) / 30 = 1.16, so page 1. The cast truncates toward zero, so a tap up
            // to one step left of the first bar still gives 0.
            int position = (int) ((event.getX() - contentLeft() + gap / 2) / (barWidth + gap));
            if (position >= 0 && position < numberOfPages) {
                setSelectedPage(position);
                if (listener != null) listener.onIndicatorClick(position);
                performClick();
            }
        }
        // Taking every event keeps the gesture coming until ACTION_UP; with no pages the view's
        // default handling is used instead.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
