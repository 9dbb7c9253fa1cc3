package com.jallenex.mobile.uicomponent.lumiChip

import com.jallenex.mobile.uicomponent.graphic.Graphic.Local

/**
 * Local leading icon.
 *
 * @param default [Local] that appears by default.
 * @param selected [Local] that appears when the chip is selected.
 * @param disabled [Local] that appears when the chip is disabled.
 */
internal data class LocalLeadingIcon(
  val default: Local,
  val selected: Local = default,
  val disabled: Local = default,
) {
  /**
   * Disabled wins over selected, so a disabled selected chip shows the disabled icon. An unset
   * icon falls back to default.
   */
  fun getFor(enabled: Boolean, selected: Boolean): Local =
      when {
        !enabled -> disabled
        selected -> this.selected
        else -> default
      }
}
