/*
 * Lays out a selectable option as a column: a content row with the text, the optional leading icon
 * and the caller's indicator, then an error message area below it. The caller owns the selected,
 * enabled and error flags, and the view only passes them down. The indicator lambda goes to the
 * row along with those flags.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

/**
 * DLS Component
 *
 * @param text text display next to indicator
 * @param isSelected true : present as selected
 * @param isEnabled true : enabled option while false will present a disabled option
 * @param isErrorShown true : present error color
 * @param indicatorPosition top or trailing
 * @param leadingIcon icon displayed before text
 * @param errorMessage text present under indicator;
 *        passes an empty string will present the option without error message, use for radio button list
 *        passes a null if no error message needed
 * @param onClick optional, for toggling checkbox and radio button
 * @param indicatorContent the indicator component for delivering a tick or bullet point by respective component
 */
@Composable
fun LumiSelectionView(
    text: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    isErrorShown: Boolean = false,
    indicatorPosition: IndicatorPosition = IndicatorPosition.Trailing,
    leadingIcon: Graphic? = null,
    errorMessage: String? = null,
    onClick: (() -> Unit)? = null,
    indicatorContent: @Composable (
        isSelected: Boolean,
        isEnabled: Boolean,
        isErrorShown: Boolean
    ) -> Unit
) {
    // The supplied modifier is applied to the outer column, so the caller's sizing and padding
    // wrap both the row and the error message.
    Column(
        modifier = modifier
    ) {
        // The view keeps no state of its own, so after a click the display changes only once the
        // caller updates isSelected and recomposes.
        ContentRow(
            isEnabled = isEnabled,
            isSelected = isSelected,
            isErrorShown = isErrorShown,
            indicatorPosition = indicatorPosition,
            leadingIcon = leadingIcon,
            text = text,
            onClick = onClick,
            indicatorContent = indicatorContent
        )
        ErrorMessage(
            isSelected = isSelected,
            isErrorShown = isErrorShown,
            errorMessage = errorMessage
        )
    }
}
