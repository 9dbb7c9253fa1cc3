/*
 * Pairs a context with a url string, plus an attribute map.
 */
package com.jallenex.mobile.core.navigation

import android.content.Context

data class UrlDirection(val context: Context, val url: String) {
    /**
     * Starts empty; declared in the body, so equals, hashCode and copy ignore it.
     */
    var attributes: Map<String, Any> = mapOf()
}
