/*
 * Configures an image view as the page's back control: a view-model flag picks the icon, the icon
 * is stretched to fit, and clicks go to CxNativeBackIconClick.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

/**
 * Because it is a function type, an instance can be passed directly as an AndroidView update
 * callback.
 */
internal class CxNativeBackIconUpdate(
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val mActivity: Activity?
) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        // The flag is read on every invocation, so calling the update again after the flag changes
        // swaps between the grey arrow and the close icon.
        if (nativeContentViewModel.useArrowBackBtn) {
            it.setBackgroundResource(R.drawable.push_back_gray_icon)
        } else {
            it.setBackgroundResource(R.drawable.icon_close_with_bg)
        }
        it.scaleType = ImageView.ScaleType.FIT_XY
        it.setOnClickListener(
            CxNativeBackIconClick(nativeContentViewModel, mActivity)
        )
    }
}
