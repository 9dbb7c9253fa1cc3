/*
 * Configures an image view as the share control with a fixed icon, stretched to fit, and sends its
 * clicks to CxNativeShareIconClick.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

internal class CxNativeShareIconUpdate(
    private val nativeContentViewModel: CxNativeContentViewModel
) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        it.setBackgroundResource(R.drawable.icon_share_with_bg)
        it.scaleType = ImageView.ScaleType.FIT_XY
        // setOnClickListener replaces any earlier listener, so repeated updates leave exactly one
        // handler.
        it.setOnClickListener(
            CxNativeShareIconClick(nativeContentViewModel)
        )
    }
}
