/*
 * A link callback of the home-screen cards that wants only the tapped URL: the text views and
 * TextBinder hand it a link's URL, data-mobile-use value and highlighted text, and it passes the
 * URL on to onViewAllClk.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

interface OnHyperlinkClick : BasicHyperlinkCallback {
    fun onViewAllClk(url: String)

    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        onViewAllClk(url)
    }
}
