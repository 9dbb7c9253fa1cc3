package com.jallenex.lrploginauth.utils

import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.browser.VersionedBrowserMatcher

/**
 * The browsers used when the app sets none: Chrome, Firefox and Samsung Internet, as tab or as
 * browser.
 */
object BrowserFallbackHelper {
    @JvmStatic
    fun getDefaultBrowserMatcher(): BrowserMatcher = BrowserAllowList(
        VersionedBrowserMatcher.CHROME_CUSTOM_TAB, VersionedBrowserMatcher.CHROME_BROWSER,
        VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB, VersionedBrowserMatcher.FIREFOX_BROWSER,
        VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB, VersionedBrowserMatcher.SAMSUNG_BROWSER
    )
}
