/*
 * Adds a classic header to the pull-to-refresh frame: an indeterminate 40 dp spinner centred at
 * the top and hidden at first. A listener it registers shows the spinner when a pull starts and
 * hides it when the pull ends. After inflation the spinner is inserted as the first child.
 * getHeaderView returns it, so the frame moves it with the pull offset and leaves it out when
 * looking for the content.
 */
package com.am.amlmobile.customwidgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The pull-to-refresh frame with its classic header: a spinner above the content that comes into
 * view as the content is pulled down and turns while the refresh runs.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private ProgressBar header;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        header = new ProgressBar(getContext());
        header.setIndeterminate(true);
        // Converts 40 dp to pixels; at density 2 this is 80 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        header.setLayoutParams(lp);
        header.setVisibility(View.INVISIBLE);
        addPtrUIHandler(new PullRefreshListener() {
            @Override
            public void notifyPullStart(PtrFrame frame) {
                header.setVisibility(View.VISIBLE);
            }

            @Override
            public void notifyRefreshStart(PtrFrame frame) {
            }

            @Override
            public void notifyRefresh(PtrFrame frame) {
            }

            @Override
            public void notifyPullEnd(PtrFrame frame) {
                header.setVisibility(View.INVISIBLE);
            }

            @Override
            public void notifyStateChanged(PtrFrame frame, boolean isUnderTouch, byte status, PullState pullState) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The parent check stops the spinner being added twice. Index 0 keeps the content as the
        // last child, which the frame's backward scan for content finds first.
        if (header.getParent() == null) addView(header, 0);
    }

    @Override
    protected View getHeaderView() {
        return header;
    }
}
