/*
 * Shows the page's corner image view as a back arrow or a close icon, chosen by the view model's
 * useArrowBackBtn flag, and attaches a click listener that holds the activity.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

/**
 * Styles the back or close icon and sets its click handler.
 */
class CxNativeBackButtonStyle(
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val mActivity: Activity
) : (AppCompatImageView) -> Unit {

    override fun invoke(it: AppCompatImageView) {
        // True selects the arrow, and false selects the close icon; the icon is set as the view's
        // background drawable.
        if (nativeContentViewModel.useArrowBackBtn) {
            it.setBackgroundResource(R.drawable.push_back_icon)
        } else {
            it.setBackgroundResource(R.drawable.icon_close_no_bg)
        }
        it.scaleType = ImageView.ScaleType.FIT_XY
        // Each call installs a new listener, which replaces any earlier one.
        it.setOnClickListener(CxNativeBackButtonClickListener(mActivity))
    }
}
