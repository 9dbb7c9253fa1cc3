/*
 * Draws a card's optional action button in a medium size, and decides whether the card's fourth
 * section has anything to show.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.utility.isDisplayable

@Composable
internal fun ActionArea(params: LumiVerticalMediumCardsView.ButtonParams?) {
    Column {
        // With null params the Column is still placed but stays empty.
        params?.run {
            LumiButtonView(
                theme = theme,
                size = LumiButtonView.Size.Medium,
                leadingIcon = leadingIcon,
                text = text
            )
        }
    }
}

/**
 * The answer depends only on the button's text; its leading icon and theme are not consulted.
 */
internal fun section4IsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams) =
    cardParams.button?.text.isDisplayable()
