/*
 * Renders a radio button by handing every argument to LumiSelectionView unchanged, except the dot
 * position, and supplying a radio dot as the indicator content. The only translation is from this
 * component's DotPosition to the shared IndicatorPosition. Selection is never stored here: the
 * caller owns isSelected and must flip it in onClick. The preview shows six states inside an
 * overlay layout that supplies a toast controller for the inline-link case.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiRadioButton.LumiRadioButtonView.DotPosition
import com.jallenex.mobile.uicomponent.lumiSelection.IndicatorPosition
import com.jallenex.mobile.uicomponent.lumiSelection.LumiSelectionView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController

import kotlinx.coroutines.delay

/**
 * Stateless wrapper: calling onClick alone changes nothing on screen until the caller passes a new
 * isSelected. The dot is trailing by default, and the optional icon and error message default to
 * null.
 */
@Composable
fun LumiRadioButtonView(
    text: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    isErrorShown: Boolean = false,
    dotPosition: DotPosition = DotPosition.Trailing,
    leadingIcon: Graphic? = null,
    errorMessage: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The when has no else branch, so adding a DotPosition value stops this from compiling until
    // the new value is mapped to an IndicatorPosition.
    val position = when (dotPosition) {
          DotPosition.Leading -> IndicatorPosition.Leading
          DotPosition.Trailing -> IndicatorPosition.Trailing
    }
    // The trailing lambda receives whatever state LumiSelectionView computes and passes it
    // straight to LumiRadioButtonDot, so the dot's look follows that state rather than reading
    // isSelected or isEnabled itself.
    LumiSelectionView(
          text = text,
          modifier = modifier,
          isSelected = isSelected,
          isEnabled = isEnabled,
          isErrorShown = isErrorShown,
          indicatorPosition = position,
          leadingIcon = leadingIcon,
          errorMessage = errorMessage,
          onClick = onClick
    ) { selected, enabled, errorShown ->
          // Radio dot indicator
          RadioButtonIndicator(selected, enabled, errorShown)
    }
}

/**
 * A design-time showcase of trailing, leading, disabled, disabled-selected, error and hyperlink
 * variants.
 */
@Preview
@Composable
private fun LumiRadioButtonViewPreview() {
    // Each remembered flag backs exactly one row. The start values mix true and false so both
    // selected and unselected looks appear at once, for example selected4 = true on the disabled
    // row shows the disabled selected style.
    var selected1 by remember { mutableStateOf(false) }
    var selected2 by remember { mutableStateOf(true) }
    var selected3 by remember { mutableStateOf(false) }
    var selected4 by remember { mutableStateOf(true) }
    var selected5 by remember { mutableStateOf(false) }
    var selected6 by remember { mutableStateOf(false) }

    // Toggle the first radio button every 3 seconds
    LaunchedEffect(Unit) {
          // LaunchedEffect keyed on Unit starts this loop once per composition, and the loop ends
          // only when that coroutine is cancelled on dispose. The suspending delay is where
          // cancellation takes effect, e.g. false to true at 3 s and back to false at 6 s.
          while (true) {
                delay(3000)
                selected1 = !selected1
          }
    }

    // localToastController.current is read inside LumiOverlayLayout's content, so it takes the
    // value in scope at that point of the composition. The link callback further down captures
    // this controller.
    LumiOverlayLayout {
        val controller = LocalToastController.current!!
          Column(
              modifier = Modifier.padding(16.dp),
              verticalArrangement = Arrangement.spacedBy(16.dp),
              horizontalAlignment = Alignment.Start
          ) {
                // Normal radio button with trailing dot
                LumiRadioButtonView(
                      text = LumiTextView.BasicFormatted.Params("Normal radio button with trailing dot"),
                      isSelected = selected1,
                      isEnabled = true,
                      isErrorShown = false,
                      dotPosition = DotPosition.Trailing,
                      onClick = { selected1 = !selected1 }
                )
                // Normal radio button with leading dot
                LumiRadioButtonView(
                      text = LumiTextView.BasicFormatted.Params("Normal radio button with leading dot"),
                      isSelected = selected2,
                      isEnabled = true,
                      isErrorShown = false,
                      dotPosition = DotPosition.Leading,
                      onClick = { selected2 = !selected2 }
                )
                // Disabled radio button
                LumiRadioButtonView(
                      text = LumiTextView.BasicFormatted.Params("Disabled radio button"),
                      isSelected = selected3,
                      isEnabled = false,
                      isErrorShown = false,
                      dotPosition = DotPosition.Trailing,
                      onClick = { selected3 = !selected3 }
                )
                // Disabled selected radio button
                LumiRadioButtonView(
                      text = LumiTextView.BasicFormatted.Params("Disabled selected radio button"),
                      isSelected = selected4,
                      isEnabled = false,
                      isErrorShown = false,
                      dotPosition = DotPosition.Leading,
                      onClick = { selected4 = !selected4 }
                )
                // Radio button with error state and error message
                LumiRadioButtonView(
                      text = LumiTextView.BasicFormatted.Params("Radio button with error state"),
                      isSelected = selected5,
                      isEnabled = true,
                      isErrorShown = true,
                      dotPosition = DotPosition.Trailing,
                      errorMessage = "This field is required",
                      onClick = { selected5 = !selected5 }
                )
                // Radio button with an inline hyperlink that shows a toast when clicked
                val htmlText = "Radio button with <a href=\"https://www.airline.example\">hyperlink</a> support"
                // Tapping the inline link runs onLinkClicked, which shows a toast through the
                // captured controller. Tapping the row still runs onClick, which toggles
                // selected6.
                LumiRadioButtonView(
                      text = LumiTextView.BasicFormatted.Params(
                          text = htmlText,
                          onInlineLinkClick = { click ->
                                controller.show {
                                      // The click value is put into the message through string
                                      // interpolation, so the toast shows whatever its toString
                                      // yields.
                                      LumiToastView(preset = LumiToastView.Preset.Neutral, text = "Inline link clicked! $click")
                                }
                          }
                      ),
                      isSelected = selected6,
                      isEnabled = true,
                      isErrorShown = false,
                      dotPosition = DotPosition.Trailing,
                      onClick = { selected6 = !selected6 }
                )
          }
    }
}
