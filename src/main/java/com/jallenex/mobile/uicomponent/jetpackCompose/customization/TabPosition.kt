package com.jallenex.mobile.uicomponent.jetpackCompose.customization

import androidx.compose.ui.unit.Dp

/**
 * A class to hold the position of the tab in the tab row.
 * @param left The left position of the tab.
 * @param width The width of the tab.
 */
class TabPosition(val left: Dp, val width: Dp) {
    /**
     * Derived from left and width, so it is left out of equality and hashing.
     */
    val right: Dp get() = left + width
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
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

    /**
     * Uses the same two fields as equals, keeping equal positions at equal hash codes.
     */
    override fun hashCode(): kotlin.Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String = "TabPosition(left=$left, right=$right, width=$width)"
}
