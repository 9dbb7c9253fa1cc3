/*
 * Shows the share icon as a stretched background and attaches a click listener built from the view
 * model.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

class CxNativeShareButtonStyle(
    private val nativeContentViewModel: CxNativeContentViewModel
) : (AppCompatImageView) -> Unit {

    override fun invoke(it: AppCompatImageView) {
        it.setBackgroundResource(R.drawable.icon_share_no_bg)
        it.scaleType = ImageView.ScaleType.FIT_XY
        // Each call installs a new listener that receives the view model, which replaces any
        // earlier one.
        it.setOnClickListener(CxNativeShareClickListener(nativeContentViewModel))
    }
}
