/*
 * A placeholder view that only inflates the offline layout into itself and runs ButterKnife
 * binding. It has no fields, state or setters, so everything it shows comes from that layout.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.am.R;

public class OfflineView extends RelativeLayout {

    public OfflineView(Context context) {
        super(context);
        // A view built from code has no attributes, so null is passed on.
        initView(context, null);
    }

    public OfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.offline_view, this);

        ButterKnife.bind(this);
    }
}
