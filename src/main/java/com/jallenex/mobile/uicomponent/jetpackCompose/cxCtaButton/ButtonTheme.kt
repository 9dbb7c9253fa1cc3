/*
 * Themes of CXCtaButton: each picks the button's colours (sun_button_* resources) and, for
 * DISABLE, turns taps off. The tree lacked this type: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

enum class ButtonTheme {
    PRIMARY,
    SECONDARY,
    SECONDARY_GHOST,
    IMPORTANCE,
    DISABLE,
}
