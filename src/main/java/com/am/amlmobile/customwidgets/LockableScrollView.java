/*
 * A ScrollView whose scrolling can be switched off at runtime. While the flag is false, both touch
 * hooks return false without running the ScrollView logic, so drags neither scroll the view nor
 * are taken away from its children.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls normally until setEnableScrolling(false) is called.
     */
    private boolean enableScrolling = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockableScrollView(Context context) {
        super(context);
    }

    public boolean getEnableScrolling() {
        return this.enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touch stream with the child views.
        if (getEnableScrolling()) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getEnableScrolling()) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }
}
