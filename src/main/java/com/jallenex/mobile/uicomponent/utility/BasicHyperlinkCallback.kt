/*
 * Told when the member taps a link in HTML text of the UI kit: the link's URL, the mobile target
 * that the link names for the app (data-mobile-use, if any) and the link's text.
 */
package com.jallenex.mobile.uicomponent.utility

fun interface BasicHyperlinkCallback {
    fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String)
}
