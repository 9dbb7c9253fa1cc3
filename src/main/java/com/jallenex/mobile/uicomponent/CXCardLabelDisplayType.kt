/*
 * Where a card label sits, which decides the corners it rounds: on its own, or at the card's left
 * or right edge.
 */
package com.jallenex.mobile.uicomponent

enum class CXCardLabelDisplayType {
    GENERAL,
    LEFT,
    RIGHT
}
