package com.jallenex.cxmobile.lrp.utils

import android.view.View
import android.view.ViewGroup
import com.jallenex.mobile.uicomponent.CXLoadingView

/** The module's loading overlay as its screens query it. */
object LoadingViewUtils {

    /** Whether the overlay is up: its holder is shown and holds the loading view. */
    @JvmStatic
    fun isLoadingShowing(loadingView: CXLoadingView): Boolean {
        val holder = loadingView.container as? ViewGroup ?: return false
        return holder.visibility == View.VISIBLE && holder.childCount > 0
    }
}
