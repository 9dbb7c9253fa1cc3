/*
 * Holds one shared composable lambda that passes its checked, selected and enabled flags, in that
 * order, straight to CheckboxIndicator.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.runtime.Composable

/**
 * Because this is a Kotlin object, the lambda is built once and every reader gets the same
 * instance.
 */
public object ComposableSingletonsLumiCheckboxView {
  /**
   * Lambda used for Lumi Component: ```LumiCheckboxView```.
   */
  internal val checkboxIndicatorLambda: @Composable (Boolean, Boolean, Boolean) -> Unit =
      { checked: Boolean, selected: Boolean, enabled: Boolean ->
        CheckboxIndicator(checked, selected, enabled)
      }
}
