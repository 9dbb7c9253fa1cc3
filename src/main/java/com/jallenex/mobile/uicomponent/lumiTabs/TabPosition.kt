/*
 * Describes one tab's horizontal span in Dp, with right derived from left plus width. Equality and
 * hashing use only left and width, so two positions covering the same span compare equal and hash
 * alike.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.ui.unit.Dp

/**
 * Contains useful information about a tab. This class can be used to create a custom indicator
 * line for the tab.
 *
 * @property left the x-coordinate of the left side of the tab, relative to the left side of the
 * tab row.
 * @property right the x-coordinate of the right side of the tab, relative to the left side of the
 * tab row.
 * @property width the tab width.
 */
class TabPosition internal constructor(val left: Dp, val width: Dp) {
  /**
   * This is computed on every read instead of being stored, so it always matches left and width.
   */
  val right: Dp get() = left + width

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TabPosition) {
      return false
    }

    if (left != other.left) {
      return false
    }
    if (width != other.width) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = left.hashCode()
    // Combines the hashes of the same two fields that equals compares, so equal positions always
    // share a hash code.
    result = 31 * result + width.hashCode()
    return result
  }

  override fun toString(): String =
    "TabPosition(left=${left}, right=${right}, width=${width})"
}
