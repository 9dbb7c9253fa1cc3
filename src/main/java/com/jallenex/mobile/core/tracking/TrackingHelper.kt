/*
 * Helpers for the screens' page tags: the prefix that starts every page name
 * ("<prefix>/MEMBER/MY_BENEFITS").
 */
package com.jallenex.mobile.core.tracking

object TrackingHelper {
    @JvmStatic
    fun getTrackingPrefix(): String = TrackingConfig.getPageNamePrefix()
}
