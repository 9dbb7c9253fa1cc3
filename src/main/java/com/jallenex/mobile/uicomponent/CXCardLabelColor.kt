/*
 * The colour of a card label: its background and text colours follow from it.
 */
package com.jallenex.mobile.uicomponent

enum class CXCardLabelColor {
    GOLD,
    GREEN,
    BROWN,
    BLUE
}
