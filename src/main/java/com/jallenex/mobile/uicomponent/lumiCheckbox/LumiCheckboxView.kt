/*
 * Provides a checkbox composable and a preview of its states. LumiCheckboxView holds no state of
 * its own: it maps the public checkmark position onto the shared selection view's indicator
 * position, forwards every other argument unchanged, and supplies the checkbox-style indicator as
 * the drawing lambda. The checked state belongs to the caller, so a tap reaches the caller through
 * onClick and the caller must flip its own state. The preview keeps one remembered Boolean per
 * sample row, and each row's onClick toggles its own Boolean.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiSelection.IndicatorPosition
import com.jallenex.mobile.uicomponent.lumiSelection.LumiSelectionView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import kotlinx.coroutines.delay

/**
 * Renders a labelled checkbox by delegating layout, text, error message and click handling to
 * LumiSelectionView. This function only chooses the indicator and converts its position. Because
 * isChecked is read as given, the box looks unchecked until the caller passes true again after
 * onClick.
 */
@Composable
fun LumiCheckboxView(
    text: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    isErrorShown: Boolean = false,
    checkmarkPosition: LumiCheckboxView.CheckmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
    leadingIcon: Graphic? = null,
    errorMessage: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The when covers both CheckmarkPosition values, so it needs no else branch. Adding a new
    // value will fail to compile here until it is mapped to an IndicatorPosition.
    val indicatorPosition = when (checkmarkPosition) {
        LumiCheckboxView.CheckmarkPosition.Leading -> IndicatorPosition.Leading
        LumiCheckboxView.CheckmarkPosition.Trailing -> IndicatorPosition.Trailing
    }
    // The trailing lambda receives the checked, enabled and error flags back from the selection
    // view, and passes them straight to LumiCheckboxIndicator.
    LumiSelectionView(
        text = text,
        modifier = modifier,
        isSelected = isChecked,
        isEnabled = isEnabled,
        isErrorShown = isErrorShown,
        indicatorPosition = indicatorPosition,
        leadingIcon = leadingIcon,
        errorMessage = errorMessage,
        onClick = onClick
    ) { checked, enabled, errorShown ->
        // Checkbox-style indicator drawn by the shared selection view
        CheckboxIndicator(checked, enabled, errorShown)
    }
}

@Preview
@Composable
private fun LumiCheckboxViewPreview() {
    // Each row has its own remembered state, so toggling one sample never changes another. Rows
    // two and four start checked to show that appearance without a tap.
    var checked1 by remember { mutableStateOf(false) }
    var checked2 by remember { mutableStateOf(true) }
    var checked3 by remember { mutableStateOf(false) }
    var checked4 by remember { mutableStateOf(true) }
    var checked5 by remember { mutableStateOf(false) }
    var checked6 by remember { mutableStateOf(false) }

    // Keyed on Unit, this effect starts once for as long as the preview stays composed, and the
    // endless loop is cancelled when it leaves. Every 3000 ms it flips checked1. A tap on the
    // first row flips the same Boolean, so the timer and a tap can cancel each other out.
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            checked1 = !checked1
        }
    }

    LumiOverlayLayout {
        // This controller is captured by the hyperlink row's onLinkClick below to show a toast
        // when an inline link is tapped.
        val controller = LocalToastController.current!!
        Column(
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Normal state - unchecked, enabled, no error
            LumiCheckboxView(
                text = LumiTextView.BasicFormatted.Params(text = "Normal checkbox with trailing checkmark"),
                isChecked = checked1,
                isEnabled = true,
                isErrorShown = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                onClick = { checked1 = !checked1 }
            )

            // Only rows two and four use the Leading position; the others keep the Trailing
            // default.
            LumiCheckboxView(
                text = LumiTextView.BasicFormatted.Params(text = "Normal checkbox with leading checkmark"),
                isChecked = checked2,
                isEnabled = true,
                isErrorShown = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                onClick = { checked2 = !checked2 }
            )

            // Disabled, unchecked
            LumiCheckboxView(
                text = LumiTextView.BasicFormatted.Params(text = "Disabled checkbox"),
                isChecked = checked3,
                isEnabled = false,
                isErrorShown = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                onClick = { checked3 = !checked3 }
            )

            // Disabled and checked
            LumiCheckboxView(
                text = LumiTextView.BasicFormatted.Params(text = "Disabled checked checkbox"),
                isChecked = checked4,
                isEnabled = false,
                isErrorShown = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                onClick = { checked4 = !checked4 }
            )

            // Error state
            LumiCheckboxView(
                text = LumiTextView.BasicFormatted.Params(text = "Checkbox with error state"),
                isChecked = checked5,
                isEnabled = true,
                isErrorShown = true,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                errorMessage = "This field is required",
                onClick = { checked5 = !checked5 }
            )

            // Hyperlink support
            LumiCheckboxView(
                text = LumiTextView.BasicFormatted.Params(
                    text = "Checkbox with <a href=\"https://www.airline.example\">hyperlink</a> support",
                    onInlineLinkClick = { click ->
                        controller.show {
                            // The message interpolates the click value through its string form, so
                            // the toast shows whatever that value's toString produces.
                            LumiToastView(preset = LumiToastView.Preset.Neutral, text = "Inline link clicked! $click")
                        }
                    }
                ),
                isChecked = checked6,
                isEnabled = true,
                isErrorShown = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                onClick = { checked6 = !checked6 }
            )
        }
    }
}
