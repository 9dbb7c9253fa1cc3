/*
 * Sends web links to an outside app through ACTION_VIEW, choosing them by the leading scheme text.
 */
package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 200)
class ExternalBrowserUrlHandler : UrlHandler {

    private val httpPrefix = "http:"
    private val httpsPrefix = "https"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, Any>): Boolean {
        return url.startsWith(httpPrefix) || url.startsWith(httpsPrefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, Any>) {
        // The whole URL is passed on unchanged, because Uri.parse does not validate it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
