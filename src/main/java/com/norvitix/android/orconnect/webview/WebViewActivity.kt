/*
 * Shows a WebViewFragment under a toolbar with close, back and forward buttons. onCreate builds a
 * WebViewViewModel whose listener drives the WebView's history and closes the screen. It wires the
 * buttons to the model, mirrors the model's observable flags into each button's state, and passes
 * the intent's data URL with its extras to the fragment. The result returned to the caller is kept
 * in resultCode and resultData by setWebViewResult, and falls back to NorviTixErrorCode.UserBack
 * when nothing has been stored. Pressing back sends UserBack once the fragment declines to handle
 * the press.
 */
package com.norvitix.android.orconnect.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.ORConnectSuperActivity
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

internal class WebViewActivity : ORConnectSuperActivity() {

    private var closeBtn: ImageButton? = null
    private var backBtn: ImageButton? = null
    private var forwardBtn: ImageButton? = null

    private var resultCode: Int? = null
    private var resultData: Intent? = null

    private var webViewFragment : WebViewFragment? = null

    companion object {
        const val DISPLAY_TITLE_KEY = "DISPLAY_TITLE_KEY"
        const val EXTRA_INSERT_OR_COOKIES = "IntertORCookies"
    }


    @Suppress("NestedBlockDepth")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.NorviTix_Theme_Color_Light)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.norvitix_activity_web_view)

        closeBtn = findViewById(R.id.action_btn_close)
        backBtn = findViewById(R.id.action_btn_back)
        forwardBtn = findViewById(R.id.action_btn_forward)


        val toolbar = findViewById<View>(R.id.toolbar_layout) as Toolbar

        val webview : WebView? = findViewById(R.id.webview)

        // The listener captures the nullable webview found above. Back and forward act only when
        // its history allows, so with no WebView or an empty history they do nothing. The second
        // argument tells the model whether the layout has a forward button.
        val model = WebViewViewModel(object:WebViewViewModel.WebViewEventListener {
            override fun onBack() {
                if (webview?.canGoBack() == true) {
                    webview.goBack()
                }
            }

            override fun onForward() {
                if (webview?.canGoForward() == true) webview.goForward()
            }

            override fun onClose() {
                setWebViewResult()
                finish()
            }
        },forwardBtn != null)

        closeBtn?.setOnClickListener {
            model.onClose()
        }

        backBtn?.setOnClickListener {
            model.onBack()
        }

        // The flag sets both the enabled state and the icon: true gives the brown arrow, false the
        // gray one. The forward observer below follows the same rule.
        model.canBack.observe(this) {
            backBtn?.isEnabled = it
            backBtn?.setImageResource(if (it) R.drawable.ic_keyboard_arrow_left_brown else R.drawable.ic_keyboard_arrow_left_gray)
        }

        model.showBack.observe(this) {
            backBtn?.visibility = if (it) View.VISIBLE else View.GONE
        }

        forwardBtn?.setOnClickListener {
            model.onForward()
        }

        model.canForward.observe(this) {
            forwardBtn?.isEnabled = it
            forwardBtn?.setImageResource(if (it) R.drawable.ic_keyboard_arrow_right_brown else R.drawable.ic_keyboard_arrow_right_gray)
        }

        model.showForward.observe(this) {
            forwardBtn?.visibility = if (it) View.VISIBLE else View.GONE
        }


        val uri = intent.data
        val url = uri?.toString()

        toolbar.setContentInsetsAbsolute(0, 0)
        setSupportActionBar(toolbar)
        title = ""
        /**
         * URLs ending with '#opensafari' and mailto: links are opened in an external app
         */
        try {
            // Only a non-empty URL ending in "#opensafari", or one starting with a lowercase
            // "mailto:", is handed to an external app. Any exception is logged so that onCreate
            // carries on.
            if ((url != null && url.isNotEmpty()) &&
                (url.endsWith(suffix = "#opensafari") || url.startsWith("mailto:"))) {
                openInExternalBrowser(url)
                finish()
            }
        } catch (e: Exception) {
            Log.e("Error on open in external web", e)
        }

        // Extras from the launching intent reach the fragment with the URL added under "url".
        // Without extras, a new Bundle holds only the URL, which is null when the intent has no
        // data.
        val bundle: Bundle = intent.extras ?: Bundle()
        bundle.putString("url", url)
        webViewFragment = WebViewFragment().apply {
            arguments = bundle
            setViewModel(model)
        }
        supportFragmentManager.beginTransaction().add(R.id.container, webViewFragment!!).commit()
    }

    private fun openInExternalBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        } catch (e: Exception) {
            Log.e("Error on launch external browser", e)
        }
    }


    override fun onBackPressed() {
        // The fragment gets the first chance to consume back. Any answer other than true,
        // including a null fragment, sets UserBack with no data and lets the default back handling
        // proceed.
        if (webViewFragment?.onBackPressed() != true) {
            //exit
            setResult(NorviTixErrorCode.UserBack.id)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listeners and dropping the button references means no click lambda or view
        // is reached through these fields after destruction.
        closeBtn?.setOnClickListener(null)
        backBtn?.setOnClickListener(null)
        forwardBtn?.setOnClickListener(null)
        closeBtn = null
        backBtn = null
        forwardBtn = null
    }

    /**
     * A non-null resultCode replaces both stored values, while a call without one resends what was
     * stored. For example, setWebViewResult(7, data) followed by the close button's
     * setWebViewResult() sends 7 with data. With nothing stored, it sends UserBack's id with null
     * data.
     */
    internal fun setWebViewResult(resultCode: Int? = null, resultData : Intent? = null) {
        if (resultCode != null) {
            this.resultCode = resultCode
            this.resultData = resultData
        }
        val resultCodeToSend = this.resultCode ?: NorviTixErrorCode.UserBack.id
        setResult(resultCodeToSend, this.resultData)
    }
}
