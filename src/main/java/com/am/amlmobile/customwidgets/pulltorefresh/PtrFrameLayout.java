package com.am.amlmobile.customwidgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pull-to-refresh frame that asks its {@link PtrHandler} whether a pull may start and tells it
 * when the refresh begins. Without a handler nothing can be pulled.
 */
public class PtrFrameLayout extends PtrFrame {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean checkCanDoRefresh(View content, View header) {
        return ptrHandler != null && ptrHandler.checkCanDoRefresh(this, content, header);
    }

    @Override
    protected void performRefresh() {
        if (ptrHandler != null) ptrHandler.onRefresh(this);
    }
}
