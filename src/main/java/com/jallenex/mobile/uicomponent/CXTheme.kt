/*
 * Two themes, each answering isBurgerHidden: CXMOBILE shows the burger, LIFESTYLE hides it.
 */
package com.jallenex.mobile.uicomponent

enum class CXTheme : CXThemeInterface {
    CXMOBILE,
    LIFESTYLE;

    override fun isBurgerHidden(): Boolean {
        return when (this) {
            CXMOBILE -> false
            LIFESTYLE -> true
        }
    }
}
