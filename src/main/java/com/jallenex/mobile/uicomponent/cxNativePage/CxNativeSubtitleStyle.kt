/*
 * Fills a CustomTextView with the view model's subtitle text and gives it a fixed look: regular
 * typeface, 16sp size, 24dp line height, start alignment and the gold label colour.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.util.TypedValue
import android.view.View
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CxNativeSubtitleStyle(
    private val nativeContentViewModel: CxNativeContentViewModel
) : (CustomTextView) -> Unit {

    override fun invoke(it: CustomTextView) {
        it.setTextAndConvertAmIcon(nativeContentViewModel.subTitleText)
        // The 24dp line height is converted with the view's own context, so it follows that
        // screen's density.
        it.setLineHeight(CommonUtils.dp2px(it.context, 24.0f))
        // The typeface is passed as a font name taken from a string resource, not as a Typeface
        // object.
        it.setTypeface(it.context.getString(R.string.font_gt_walsheim_regular))
        // COMPLEX_UNIT_SP makes the 16 scale with the user's font size setting.
        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        it.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        it.setTextColor(it.context.getColor(R.color.cx_card_label_text_gold))
    }
}
