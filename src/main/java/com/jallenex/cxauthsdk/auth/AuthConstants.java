package com.jallenex.cxauthsdk.auth;

import com.jallenex.cxauthsdk.browsermatcher.BrowserMatcher;

import net.openid.appauth.browser.BrowserAllowList;

/**
 * The SDK's defaults. The browser whitelist is the one the custom tab uses when the app sets none
 * through AuthHandler: the browsers that BrowserMatcher knows, in custom-tab and plain mode.
 */
public final class AuthConstants {

    public static final net.openid.appauth.browser.BrowserMatcher browserWhitelist = new BrowserAllowList(
            BrowserMatcher.CHROME_CUSTOM_TAB, BrowserMatcher.CHROME_BROWSER,
            BrowserMatcher.FIREFOX_CUSTOM_TAB, BrowserMatcher.FIREFOX_BROWSER,
            BrowserMatcher.SAMSUNG_CUSTOM_TAB, BrowserMatcher.SAMSUNG_BROWSER,
            BrowserMatcher.EDGE_CUSTOM_TAB, BrowserMatcher.EDGE_BROWSER,
            BrowserMatcher.OPERA_BROWSER, BrowserMatcher.UC_BROWSER, BrowserMatcher.QQ_BROWSER,
            BrowserMatcher.ANDROID_BROWSER);

    public static net.openid.appauth.browser.BrowserMatcher getBrowserWhitelist() {
        return browserWhitelist;
    }

    private AuthConstants() {
    }
}
