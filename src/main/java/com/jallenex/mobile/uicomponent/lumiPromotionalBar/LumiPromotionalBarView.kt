/*
 * Defines shared styling and configuration for a promotional bar: padding and a rounded corner
 * shape taken from design system tokens, the parameters for an optional button, and a sealed set
 * of graphic modes. The trailing extension decides whether a button is shown, and a null parameter
 * object always yields false.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.utility.isDisplayable

object LumiPromotionalBarView {

    internal val contentPadding = DesignSystem.spacings.space16

    internal val shape = RoundedCornerShape(DesignSystem.radii.radius8)

    data class ButtonParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val theme: LumiButtonView.Theme = LumiButtonView.Theme.Primary
    )

    /**
     * Sealed, so a `when` over the three modes can be exhaustive.
     */
    sealed class GraphicMode {
        // The type is fully qualified because inside GraphicMode the bare name Graphic means this
        // nested class.
        data class Graphic(val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic) :
            GraphicMode()

        data class Icon(
            val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic,
            val circleColor: Color
        ) : GraphicMode()

        // No graphic: the renderer draws nothing for it.
        class CloseMode : GraphicMode()
    }
}

// A button is drawn only when it has text to show.
fun LumiPromotionalBarView.ButtonParams?.isDisplayable(): Boolean = this != null && text.isDisplayable()
