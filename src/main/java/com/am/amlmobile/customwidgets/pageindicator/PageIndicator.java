/*
 * Binds an indicator view to a ViewPager by registering itself as a page-change listener. It keeps
 * the current page and the scroll fraction in fields the subclasses draw from, and reads the page
 * count from the pager's adapter on demand. Each pager event updates those fields, redraws and is
 * forwarded to the listener set with setOnPageChangeListener. resolve gives subclasses the usual
 * measure-spec rule for their wanted sizes.
 */
package com.am.amlmobile.customwidgets.pageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page indicators: follows a ViewPager (its page count, the current page and the
 * scroll between pages), redraws on every change and passes the pager's page events on to the
 * listener set with setOnPageChangeListener.
 */
public abstract class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    protected int currentPage;
    protected float pageOffset;
    private ViewPager.OnPageChangeListener listener;

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager view) {
        // Binding to the same pager again changes nothing; otherwise the old pager stops notifying
        // this view.
        if (viewPager == view) return;
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        // A null pager just unbinds, leaving currentPage as it was and the page count at 0.
        if (view == null) return;
        view.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) viewPager.setCurrentItem(item);
        // The page is stored even without a pager, so the indicator can be set on its own.
        currentPage = item;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The page count is read from the adapter only when measuring and drawing, so call this after
     * the adapter's count changes.
     */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    protected int getPageCount() {
        if (viewPager == null) return 0;
        PagerAdapter adapter = viewPager.getAdapter();
        // Without a pager or an adapter there are no pages, and subclasses then draw nothing.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the scroll and positionOffset runs from 0 to 1
        // toward the next page.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // A settled selection clears the partial offset so the fill sits exactly on the page.
        pageOffset = 0;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // This event only forwards, because the scroll state does not change what is drawn.
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    /** Measures to the wanted size unless the layout fixes one. */
    protected int resolve(int wanted, int measureSpec) {
        // For example, wanting 120 px under AT_MOST 100 gives 100, and under UNSPECIFIED gives
        // 120.
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) return size;
        if (mode == MeasureSpec.AT_MOST) return Math.min(wanted, size);
        return wanted;
    }
}
