/*
 * Holds shared dialog settings: a button description, numeric constants for line count, blur, dim
 * and exit timing, and ready-made icon and text values.
 */
package com.jallenex.mobile.uicomponent.lumiDialog

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.generateSentence

object LumiDialog {

    data class ButtonParams(
        val title: String,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null
    )

    const val MAX_LINES_WITHOUT_GRADIENT: Int = 7
    const val BLUR_RADIUS: Int = 70
    const val DIM_AMOUNT: Float = 0.4f
    const val EXIT_ANIMATION_DURATION_MS: Int = 400

    val successLeadingIcon: Graphic.Local.WithResourceId =
        Graphic.invoke(R.drawable.ic_3_0_image_filled, null)
    /**
     * Both texts are built once, when LumiDialog is first initialized, by calling generateSentence
     * on 30 and 70.
     */
    val longTitleText: String = 30.generateSentence()
    val longBodyText: String = 70.generateSentence()
}
