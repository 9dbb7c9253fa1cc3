/*
 * A handler that NavigationManager asks, in the order of its HandleUrl annotation, whether it
 * takes a URL; the first that answers true navigates to it.
 */
package com.jallenex.mobile.core.navigation

import android.content.Context

interface UrlHandler {
    fun canHandleUrl(url: String, additionalAttribute: Map<String, Any>): Boolean

    fun navigate(context: Context, url: String, additionalAttribute: Map<String, Any>)
}
