/*
 * Sets the shared look of horizontal overlay cards: a fixed 166 dp height and a radius8 rounded
 * shape from the design system. CardParams describes one card, and ButtonParams limits its
 * optional button to a medium button or a link button.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

object LumiHorizontalOverlayCardsView {
    val cardShape: RoundedCornerShape = RoundedCornerShape(DesignSystem.radii.radius8)
    val cardHeight: Dp = 166.dp

    /**
     * Only graphic is required, so a card can show just an image; unset colors stay Unspecified,
     * and overlayColor may be passed as null.
     */
    data class CardParams(
        val graphic: Graphic,
        val title: String? = null,
        val body: String? = null,
        val button: ButtonParams? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val overlayColor: Color? = DesignSystem.colors.overlayPrimary
    )

    /**
     * Sealed, so a when over a button must handle MediumButton and LinkButton, and needs no else
     * branch.
     */
    sealed interface ButtonParams {
        data class MediumButton(
            val text: String,
            val leadingIcon: Graphic? = null,
            val theme: LumiButtonView.Theme? = null,
        ) : ButtonParams

        data class LinkButton(
            val text: String,
            val leadingIcon: Graphic? = null,
            val color: Color = Color.Unspecified,
        ) : ButtonParams
    }
}
