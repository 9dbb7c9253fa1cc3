/*
 * Tracking settings shared by the screens: the prefix that starts every page name, as in
 * "AMAPP/GENERAL/SETTINGS".
 */
package com.jallenex.mobile.core.tracking

object TrackingConfig {
    private var pageNamePrefix = "AMAPP"

    @JvmStatic
    fun getPageNamePrefix(): String = pageNamePrefix
}
