/*
 * The look of a UI kit component: the original one, or the newer "sun" design.
 */
package com.jallenex.mobile.uicomponent

enum class CXStyle {
    ORIGINAL_STYLE,
    SUN_STYLE
}
