/*
 * Starts the web view activity from intents built by newIntent and inspects the shadow WebView and
 * the activity's client. One test checks the URL actually loaded and which requests the client
 * sends out to an ACTION_VIEW activity. The other checks HTML loaded with a base URL and the close
 * button.
 */
package com.jallenex.mobile.uicomponent.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import org.robolectric.RuntimeEnvironment
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web view, started with the intent CxWebViewActivity.newIntent builds. */
@RunWith(RobolectricTestRunner::class)
class CxWebViewActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, so the page load has been
     * issued when it returns.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(CxWebViewActivity::class.java, intent).setup().get()

    /**
     * A minimal main-frame GET with a gesture and no headers, enough to ask
     * shouldOverrideUrlLoading about a given URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun loadsTheUrlOverHttpsAndOpensListedUrlsOutside() {
        val activity = start(
            CxWebViewActivity.newIntent(
                context, title = "Terms", url = "http://www.example.test/terms",
                forceExternalBrowserUrls = arrayOf("https://partner.example.test/"),
            )
        )
        val webView = activity.cxWebView!!.webView
        // The http address given to newIntent is loaded as https.
        assertEquals("https://www.example.test/terms", shadowOf(webView).lastLoadedUrl)

        val client = activity.cxWebViewClient!!
        // true means the client handled the URL itself: a listed URL goes out in an ACTION_VIEW
        // intent carrying the same address.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://partner.example.test/")))
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://partner.example.test/", outside.dataString)
        // Phone links leave too; other pages stay in the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:+85212345678")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Each nextStartedActivity call consumes one intent, so null here shows the unlisted page
        // started nothing.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://www.example.test/faq")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun showsGivenHtmlAndClosesWithItsButton() {
        val activity = start(CxWebViewActivity.newIntent(context, htmlData = "<p>Hello</p>", baseUrl = "https://www.example.test/"))
        val loaded = shadowOf(activity.cxWebView!!.webView).lastLoadDataWithBaseURL
        assertEquals("<p>Hello</p>", loaded.data)
        assertEquals("https://www.example.test/", loaded.baseUrl)

        // The close button finishes the activity.
        activity.ivClose!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
