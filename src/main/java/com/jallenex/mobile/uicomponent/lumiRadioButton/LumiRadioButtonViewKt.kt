/*
 * Renders a radio button by handing every text, color, state and callback parameter to
 * LumiSelectionView, converting its own dot position to the selection view's indicator position
 * and filling the indicator slot with a radio indicator. Below it, a demo composable keeps one
 * remembered Boolean per sample row, reads and writes each through small get/set helpers, and
 * flips the first row by timer every three seconds. The hyperlink row sends inline link clicks to
 * a toast through the controller read inside LumiOverlayLayout.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiRadioButton.LumiRadioButtonView.DotPosition
import com.jallenex.mobile.uicomponent.lumiSelection.IndicatorPosition
import com.jallenex.mobile.uicomponent.lumiSelection.LumiSelectionView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import kotlinx.coroutines.delay

/**
 * A radio btn component that wraps [LumiSelectionView] with no indicator customization.
 *
 * @param title Lumi text field params
 * @param modifier Modifier
 * @param subtitle Subtitle of the item
 * @param subtitleColor Default is content/neutral/secondary-darkgray
 * @param subtitleMaxLines Default is 2
 * @param description Second text of the item
 * @param descriptionColor Default is content/neutral/primary
 * @param descriptionMaxLines Default is 2
 * @param backgroundColor Default is transparent
 * @param selectedBackgroundColor Default is transparent
 * @param isSelected Default is false
 * @param enabled Default is true
 * @param showErrorIcon Default is false
 * @param radioButtonDotPosition Default is trailing
 * @param graphic Default is null
 * @param errorMessage Default is null
 * @param onClick Callback function
 */
@Composable
fun LumiRadioButtonView(
    title: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    subtitleColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    subtitleMaxLines: Int = 2,
    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralPrimary,
    descriptionMaxLines: Int = 2,
    backgroundColor: Color = Color.Transparent,
    selectedBackgroundColor: Color = Color.Transparent,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    showErrorIcon: Boolean = false,
    radioButtonDotPosition: DotPosition = DotPosition.Trailing,
    graphic: Graphic? = null,
    errorMessage: String? = null,
    onClick: (() -> Unit)? = null
) {
    // This when is used as an expression with no else branch, so if DotPosition gains a value this
    // stops compiling until the new value is mapped here.
    val position = when (radioButtonDotPosition) {
        DotPosition.Leading -> IndicatorPosition.Leading
        DotPosition.Trailing -> IndicatorPosition.Trailing
        DotPosition.Box -> IndicatorPosition.Box
    }

    // The parameter backgroundColor is passed as unselectedBackgroundColor and showErrorIcon as
    // isError. The indicator lambda gets its selected, enabled and error flags from
    // LumiSelectionView when it calls the lambda, not from this function's parameters.
    LumiSelectionView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        subtitleMaxLines = subtitleMaxLines,
        description = description,
        descriptionColor = descriptionColor,
        descriptionMaxLines = descriptionMaxLines,
        unselectedBackgroundColor = backgroundColor,
        selectedBackgroundColor = selectedBackgroundColor,
        isSelected = isSelected,
        enabled = enabled,
        isError = showErrorIcon,
        indicatorPosition = position,
        graphic = graphic,
        errorMessage = errorMessage,
        onClick = onClick,
        indicator = { selected, indicatorEnabled, error ->
            RenderRadioButtonIndicator(selected, indicatorEnabled, error)
        }
    )
}

// Content of the selection indicator slot for the given state
@Composable
private fun RenderRadioButtonIndicator(isSelected: Boolean, enabled: Boolean, isError: Boolean) {
}

// region preview

private fun getTrailingSelectedState(trailingSelected: MutableState<Boolean>): Boolean {
    // Reading .value during composition subscribes the calling composable, so row 1 recomposes
    // whenever either the timer or a tap writes this state.
    return (trailingSelected).value
}

/**
 * The default mutableStateOf policy compares structurally, so writing a value equal to the current
 * one does not invalidate readers.
 */
private fun setTrailingSelectedState(trailingSelected: MutableState<Boolean>, value: Boolean) {
    (trailingSelected).value = value
}

/**
 * Backs the leading-dot sample, whose state is created as true, so it starts selected.
 */
private fun getLeadingSelectedState(leadingSelected: MutableState<Boolean>): Boolean {
    return (leadingSelected).value
}

private fun setLeadingSelectedState(leadingSelected: MutableState<Boolean>, value: Boolean) {
    (leadingSelected).value = value
}

/**
 * Holds the selection of the error sample, not whether an error shows; that row always passes
 * showErrorIcon = true.
 */
private fun getErrorState(showError: MutableState<Boolean>): Boolean {
    return (showError).value
}

private fun setErrorState(showError: MutableState<Boolean>, value: Boolean) {
    (showError).value = value
}

/**
 * Selection of the disabled sample, created as false.
 */
private fun getDisabledState(disabled: MutableState<Boolean>): Boolean {
    return (disabled).value
}

private fun setDisabledState(disabled: MutableState<Boolean>, value: Boolean) {
    (disabled).value = value
}

/**
 * Selection of the disabled selected sample, created as true.
 */
private fun getDisabledSelectedState(disabledSelected: MutableState<Boolean>): Boolean {
    return (disabledSelected).value
}

private fun setDisabledSelectedState(disabledSelected: MutableState<Boolean>, value: Boolean) {
    (disabledSelected).value = value
}

/**
 * Selection of the hyperlink sample, created as false.
 */
private fun getHyperlinkSupportState(hyperlinkSupport: MutableState<Boolean>): Boolean {
    return (hyperlinkSupport).value
}

private fun setHyperlinkSupportState(hyperlinkSupport: MutableState<Boolean>, value: Boolean) {
    (hyperlinkSupport).value = value
}

@Composable
private fun LumiRadioButtonViewPreview() {
    // remember keeps each state across recompositions, and each initial value sets the row's
    // starting selection, e.g. leadingSelected and disabledSelected begin selected.
    val selected1 = remember { mutableStateOf<Boolean>(false) }
    val leadingSelected = remember { mutableStateOf<Boolean>(true) }
    val disabled = remember { mutableStateOf<Boolean>(false) }
    val disabledSelected = remember { mutableStateOf<Boolean>(true) }
    val showError = remember { mutableStateOf<Boolean>(false) }
    val hyperlinkSupport = remember { mutableStateOf<Boolean>(false) }

    // Keyed on Unit, the effect starts once when this composable enters composition and is not
    // restarted on recomposition. The loop runs until the composition leaves, which cancels the
    // coroutine at delay. Starting from false, row 1 is true at 3 s and false at 6 s. A tap
    // between ticks flips it too, and the timer keeps toggling from that new value.
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            setTrailingSelectedState(
                selected1,
                !getTrailingSelectedState(selected1)
            )
        }
    }

    LumiOverlayLayout {
        // Read within the overlay's content lambda, so the hyperlink callback captures whichever
        // toast controller is current in that scope.
        val toastController = LocalToastController.current

        // 16 dp padding around the column and 16 dp between rows.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The only row that both the timer and its own onClick write. Each writes the negation
            // of the current value, so the two never conflict over a fixed target.
            LumiRadioButtonView(
                title = LumiTextView.BasicFormatted.Params(text = "Normal radio button with trailing dot"),
                isSelected = getTrailingSelectedState(selected1),
                radioButtonDotPosition = DotPosition.Trailing,
                enabled = true,
                onClick = {
                    setTrailingSelectedState(selected1, !selected1.value)
                }
            )

            // Demo with leading dot position
            LumiRadioButtonView(
                title = LumiTextView.BasicFormatted.Params(text = "Normal radio button with leading dot"),
                isSelected = getLeadingSelectedState(leadingSelected),
                radioButtonDotPosition = DotPosition.Leading,
                enabled = true,
                onClick = {
                    setLeadingSelectedState(leadingSelected, !leadingSelected.value)
                }
            )

            // enabled = false while a toggle lambda is still supplied. Whether a tap reaches it is
            // decided inside LumiSelectionView.
            LumiRadioButtonView(
                title = LumiTextView.BasicFormatted.Params(text = "Disabled radio button"),
                isSelected = getDisabledState(disabled),
                radioButtonDotPosition = DotPosition.Trailing,
                enabled = false,
                onClick = {
                    setDisabledState(disabled, !disabled.value)
                }
            )

            // Combines disabled with a selected starting state and the leading dot position.
            LumiRadioButtonView(
                title = LumiTextView.BasicFormatted.Params(text = "Disabled selected radio button"),
                isSelected = getDisabledSelectedState(disabledSelected),
                radioButtonDotPosition = DotPosition.Leading,
                enabled = false,
                onClick = {
                    setDisabledSelectedState(disabledSelected, !disabledSelected.value)
                }
            )

            // The error icon and errorMessage are fixed here, so they show whether or not the row
            // is selected. Tapping changes only the selection.
            LumiRadioButtonView(
                title = LumiTextView.BasicFormatted.Params(text = "Radio button with error state"),
                isSelected = getErrorState(showError),
                radioButtonDotPosition = DotPosition.Trailing,
                enabled = true,
                showErrorIcon = true,
                errorMessage = "This field is required",
                onClick = {
                    setErrorState(showError, !showError.value)
                }
            )

            // The first positional argument is the title text holding an inline anchor. Tapping
            // the link calls onInlineLinkClick with an InlineLinkClick, which is handed to the
            // toast helper, separate from the row's own onClick.
            LumiRadioButtonView(
                title = LumiTextView.BasicFormatted.Params(
                    "Radio button with <a href=\"https://www.airline.example\">hyperlink</a> support",
                    onInlineLinkClick = {showInlineLinkToast(toastController, it)}
                ),
                isSelected = getHyperlinkSupportState(hyperlinkSupport),
                radioButtonDotPosition = DotPosition.Trailing,
                enabled = true,
                onClick = {
                    setHyperlinkSupportState(hyperlinkSupport, !hyperlinkSupport.value)
                }
            )
        }
    }

}

/**
 * Called from the hyperlink row's link callback with the controller captured during composition.
 */
private fun showInlineLinkToast(toastController: LumiToastView.Controller, inlineLinkClick: InlineLinkClick) {
    toastController.show {
        // The message embeds inlineLinkClick through a string template, so its text is whatever
        // that type's toString returns.
        LumiToastView(
            content = "Inline link clicked! $inlineLinkClick"
        )
    }
}
// endregion
