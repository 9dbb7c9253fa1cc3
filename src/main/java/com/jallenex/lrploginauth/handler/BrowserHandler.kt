package com.jallenex.lrploginauth.handler

import net.openid.appauth.browser.BrowserMatcher

/**
 * The browsers that the app allows for the sign-in tab; null leaves the default list.
 */
object BrowserHandler {
    private var browserMatcher: BrowserMatcher? = null

    @JvmStatic
    fun getBrowserMatcher(): BrowserMatcher? = browserMatcher

    @JvmStatic
    fun setBrowserMatcher(matcher: BrowserMatcher?) {
        browserMatcher = matcher
    }
}
