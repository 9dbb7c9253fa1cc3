/*
 * The shape of a quick link's image: a bordered circle, or the image's own shape without border.
 */
package com.jallenex.mobile.uicomponent

enum class CXQuickLinkStyle {
    CIRCULAR,
    SQUARE
}
