/*
 * Relative layout that claims every touch for itself. onInterceptTouchEvent always returns true,
 * so from the first ACTION_DOWN its children get no touch events and gestures go to this layout's
 * own onTouchEvent.
 */
package com.am.amlmobile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class AMLRelativeLayout extends RelativeLayout{
    public AMLRelativeLayout(Context context) {
        super(context);
    }

    public AMLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMLRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the TargetApi mark; the
     * other constructors mirror RelativeLayout's.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AMLRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
