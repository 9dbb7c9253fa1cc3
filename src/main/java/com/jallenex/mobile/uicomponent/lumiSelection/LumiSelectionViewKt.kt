/*
 * Lays out a selectable option as a vertical stack. At the top is a content row built from the
 * headline, the optional subtitle and description, the indicator icon, the colours and the click
 * handler. Below it is an error message area. The same selected and hasError flags feed both
 * parts.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

/**
 * The content slot is typed to take the selected, enabled and error flags, so callers can style
 * their own content to match. The Color.Unspecified defaults for background and border are passed
 * on unchanged.
 */
@Composable
fun LumiSelectionView(
    headline: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    headlineColor: Color = DesignSystem.colors.contentNeutralPrimary,
    subtitle: String? = null,
    subtitleColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    subtitleMaxLine: Int = 2,
    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralPrimary,
    descriptionMaxLine: Int = 2,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    enable: Boolean = true,
    selected: Boolean = false,
    hasError: Boolean = false,
    iconPosition: IndicatorPosition? = IndicatorPosition.Trailing,
    iconData: Graphic? = null,
    errorText: String? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable (isSelected: Boolean, isEnabled: Boolean, hasError: Boolean) -> Unit
) {
    // The caller's modifier applies to the whole column, so size and padding cover the error
    // message as well as the row.
    Column(modifier = modifier) {
        // Arguments are passed by position, so their order here must match ContentRow's parameter
        // order. The state flags come first, unlike in this function's own signature.
        ContentRow(
            selected,
            enable,
            hasError,
            iconPosition,
            iconData,
            headline,
            headlineColor,
            subtitle,
            subtitleColor,
            subtitleMaxLine,
            description,
            descriptionColor,
            descriptionMaxLine,
            backgroundColor,
            borderColor,
            onClick,
            content
        )
        // Placing this after the row puts the error area beneath it, and a null errorText is
        // forwarded as is.
        ErrorMessage(selected, hasError, errorText)
    }
}
