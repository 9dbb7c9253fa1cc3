/*
 * Supplies the localized role description announced for links, looked up by one fixed string key.
 */
package com.jallenex.mobile.uicomponent.utility

import localization.LocalizedStrings

object AccessibilityUtils {
    const val I18N_KEY_LINK = "cxmobileAccessibility.link"

    @JvmStatic
    fun getLinkRoleDesc(): String {
        return LocalizedStrings.getString(I18N_KEY_LINK)
    }
}
