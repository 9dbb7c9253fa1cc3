/*
 * The sticky bottom's types, which the tree's files read but none declares: written from their
 * callers (LumiStickyBottomViewKt, ContentSection, ButtonsSection and the bottom sheet), with only
 * the members those read.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

object LumiStickyBottomView {

    /** The tick shown before a button's title. */
    val successLeadingIcon: Graphic = Graphic(R.drawable.ic_3_0_success, null)

    /** The chevron shown after the body text of a content row, which opens its details. */
    val downLeadingIcon: Graphic = Graphic(R.drawable.ic_3_0_down_outlined, null)

    /** What the bar holds: a content row or a stack of buttons, each with a pay-button form. */
    sealed interface Layout {
        /** A text column with an optional button at its end. */
        data class Content(
            val contentParam: ContentParams,
            val buttonParam: ButtonParams? = null,
        ) : Layout

        /** Up to two buttons, the primary one above the secondary one. */
        data class Button(
            val primaryButtonParam: ButtonParams?,
            val secondaryButtonParam: ButtonParams? = null,
        ) : Layout

        /** A text column with an optional Google Pay button at its end. */
        data class PayContent(
            val contentParam: ContentParams,
            val buttonParam: PayButtonParams? = null,
        ) : Layout

        /** A Google Pay button above an optional secondary button. */
        data class PayButton(
            val primaryButtonParam: PayButtonParams,
            val secondaryButtonParam: ButtonParams? = null,
        ) : Layout
    }

    /** A button's title, optional theme (else the section's own) and leading icon, and its tap. */
    data class ButtonParams(
        val title: String,
        val theme: LumiButtonView.Theme? = null,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null,
    )

    /** The Google Pay button's look and its tap. */
    data class PayButtonParams(
        val theme: ButtonTheme = ButtonTheme.Dark,
        val type: ButtonType = ButtonType.Plain,
        val onClick: () -> Unit,
    )

    /**
     * The content row's texts: a one-line title, a body (tappable when onDetailClick is set, with
     * an optional trailing icon) and a supporting text.
     */
    data class ContentParams(
        val title: String? = null,
        val body: String? = null,
        val supportingText: String? = null,
        val bodyTrailingIcon: Graphic? = null,
        val bodyMaxLines: Int = 1,
        val onDetailClick: (() -> Unit)? = null,
    )
}
