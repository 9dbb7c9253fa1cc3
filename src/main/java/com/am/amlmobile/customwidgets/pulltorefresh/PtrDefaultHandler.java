package com.am.amlmobile.customwidgets.pulltorefresh;

import android.view.View;

/**
 * The usual check of a pull-to-refresh frame: the content can be pulled down only when it cannot
 * scroll further up itself.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        return view != null && view.canScrollVertically(-1);
    }

    public static boolean checkContentCanBePulledDown(PtrFrame frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
