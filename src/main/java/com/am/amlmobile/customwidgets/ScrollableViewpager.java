/*
 * A ViewPager whose swiping can be turned off with setPagingEnabled(false); the flag starts as
 * true.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewpager extends ViewPager {

    private boolean pagingEnabled = true;

    public ScrollableViewpager(Context context) {
        super(context);
    }

    public ScrollableViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, the && short-circuits. The pager's own touch handling never
        // runs, and the event is neither intercepted nor consumed.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }


    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
