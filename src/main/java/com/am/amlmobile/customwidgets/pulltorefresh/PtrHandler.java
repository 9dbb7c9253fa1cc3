package com.am.amlmobile.customwidgets.pulltorefresh;

import android.view.View;

/**
 * What a pull-to-refresh frame asks its owner: whether a pull may start (by default only when the
 * content is scrolled to its top), and what to do when the refresh begins. Owners implement
 * either onRefreshBegin or onRefresh.
 */
public interface PtrHandler {

    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    default void onRefresh(PtrFrameLayout frame) {
        onRefreshBegin(frame);
    }

    default void onRefreshBegin(PtrFrame frame) {
    }
}
