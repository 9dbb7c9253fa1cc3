/*
 * Provides a ViewPager whose swiping can be turned off through setPagingEnabled; paging starts
 * enabled.
 */
package com.am.amlmobile.promotion.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HomeViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // When paging is disabled, returning false here and in onTouchEvent means the pager
        // neither takes over nor consumes touches, so its children still receive them.
        // Programmatic setCurrentItem calls are not affected.
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (pagingEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setPagingEnabled(boolean b) {
        pagingEnabled = b;
    }
}
