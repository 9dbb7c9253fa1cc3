package com.am.amlmobile.navigation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The content area above the tab bar: it holds one landing page per tab and shows only the
 * selected one, so that the others keep their state while hidden.
 */
public class LandingContainerLayout extends FrameLayout {

    public LandingContainerLayout(Context context) {
        super(context);
    }

    public LandingContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the child at the index and hides the others. */
    public void showPage(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }
}
