/*
 * Fills the page title view with the view model's title text in black, using the H4 custom style,
 * centred and kept to a single line.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.text.TextUtils
import android.view.View
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R

class CxNativeTitleStyle(
    private val nativeContentViewModel: CxNativeContentViewModel
) : (CustomTextView) -> Unit {

    override fun invoke(it: CustomTextView) {
        it.setTextAndConvertAmIcon(nativeContentViewModel.titleText)
        it.setTextColor(it.context.getColor(R.color.cx_lrp_text_color_black))
        it.customStyle = CustomTextView.CustomStyle.H4
        // Together with END ellipsizing, a long title is cut off with an ellipsis instead of
        // wrapping.
        it.maxLines = 1
        it.ellipsize = TextUtils.TruncateAt.END
        it.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
    }
}
