/*
 * Maps each backward navigation style to the drawable resource used for its icon.
 */
package com.jallenex.cxmobile.lrp.compose

import com.jallenex.mobile.uicomponent.R

enum class BackwardType {
    BACK,
    CLOSE;

    fun iconRes(): Int {
        return when (this) {
            BACK -> R.drawable.ic_back
            CLOSE -> R.drawable.icon_close_no_bg
        }
    }
}
