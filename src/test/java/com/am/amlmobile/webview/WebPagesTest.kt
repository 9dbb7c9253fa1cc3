/*
 * The in-app web page, started with the intent the app's router builds for CX_WEBVIEW_PAGE.
 */
package com.am.amlmobile.webview

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs the in-app web page activity against the server replacement with a signed-in member. The
 * intent carries cookies and their domain, which the page sets; the page then loads through the
 * sign-on link and decides link by link whether to keep it. The cookies are checked again once the
 * activity is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class WebPagesTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn()
    }

    /**
     * A main-frame GET with a gesture and no headers, so shouldOverrideUrlLoading judges each link
     * by its URL alone.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** A signed-in page: the caller's cookies are set for the page, the page loads through the single sign-on link,
     * tracking links leave for the browser, and the cookies go with the page. */
    @Test
    fun signedInPageWithCookies() {
        val intent = CxWebViewActivity.newIntent(app, title = "Shop", url = "https://shop.example/page", needSSO = true,
            activityClass = AsiaMilesWebViewActivity::class.java)
            .putExtra(AsiaMilesWebViewActivity.BUNDLE_KEY_COOKIES, "lang=en; seg=gold")
            .putExtra(AsiaMilesWebViewActivity.BUNDLE_KEY_COOKIES_DOMAIN, "shop.example")
        val controller = Robolectric.buildActivity(AsiaMilesWebViewActivity::class.java, intent).setup()
        val page = controller.get()
        assertTrue(CookieManager.getInstance().getCookie("shop.example")!!.contains("seg=gold"))
        val web = page.cxWebView!!.webView
        // The sign-on URL is loaded only once a token is in it, so the test waits for
        // one_time_token before checking the path.
        TestApp.until { shadowOf(web).lastLoadedUrl?.contains("one_time_token") == true }
        assertTrue("${shadowOf(web).lastLoadedUrl}", shadowOf(web).lastLoadedUrl!!.contains("/mlc2/sso?"))
        // true means the web view does not load the link itself; the next started intent is the
        // ACTION_VIEW for it.
        assertTrue(page.cxWebViewClient!!.shouldOverrideUrlLoading(web, request("https://hotels.tlnk.io/x")))
        assertEquals(Intent.ACTION_VIEW, TestApp.next()!!.action)
        // false leaves a link on the page's own site to load in the web view.
        assertFalse(page.cxWebViewClient!!.shouldOverrideUrlLoading(web, request("https://shop.example/next")))
        controller.pause().stop().destroy()
        // Once the activity is destroyed, no cookie is left for shop.example.
        assertNull(CookieManager.getInstance().getCookie("shop.example"))
    }
}
