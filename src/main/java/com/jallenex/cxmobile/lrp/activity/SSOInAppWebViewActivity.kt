/*
 * Hosts a web view that first asks SsoManager for a single sign-on URL and then loads it, and it
 * sends web page file-upload requests to a system picker. The chrome client stores the page's
 * callback in fileChooserValueCallback and starts the picker through a launcher that is registered
 * at construction. The result handler later answers that same callback.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jallenex.cxmobile.lrp.sso.SsoManager
import com.jallenex.cxmobile.lrp.utils.extension.setStatusBarAppearance
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.ResourceIds

class SSOInAppWebViewActivity: CxWebViewActivity() {

    /**
     * Set by onShowFileChooser and answered by onFileChooserResult. Each new upload request
     * replaces it.
     */
    private var fileChooserValueCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered in a property initializer, so the launcher exists from construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val fileChooserResultLauncher = createFileChooserLauncher()

    private fun createFileChooserLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFileChooserResult(it)
        }
    }

    private fun onFileChooserResult(result: ActivityResult) {
        val dataString: String? = result.data?.dataString
        // A cancelled result and a result with a missing or blank data URI both answer null.
        // Otherwise only the single URI in data is passed back, as a one-element array.
        if (result.resultCode != Activity.RESULT_OK || dataString.isNullOrBlank()) {
            fileChooserValueCallback?.onReceiveValue(null)
        } else {
            fileChooserValueCallback?.onReceiveValue(arrayOf(Uri.parse(dataString)))
        }
    }

    /**
     * Called from the SsoManager callback. It hides the loading placeholder and then loads the
     * returned URL with the client, headers and domain of the base activity.
     */
    private fun onCompleted(ssoUrl: String, e: Exception?) {
        cxWebView?.hideLoadingPlaceholder()
        cxWebView?.setUrl(
            cxWebViewClient,
            ssoUrl,
            headerMap,
            webDomain
        )
    }

    override fun executeSSOCall() {
        // When getUrl returns null, no SSO request is made and nothing is loaded.
        url?.let { url ->
            SsoManager.requestSso(this, url) { ssoUrl, e ->
                onCompleted(ssoUrl, e)
            }
        }
    }

    override fun getCXWebChromeClient(): CXWebView.CXWebChromeClient {
        return object : CXWebView.CXWebChromeClient(cxWebView) {

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                return try {
                    // Stored before launching, so the result handler can answer this request.
                    fileChooserValueCallback = filePathCallback
                    fileChooserResultLauncher.launch(fileChooserParams?.createIntent()!!)
                    true
                } catch (e: ActivityNotFoundException) {
                    super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Clears translucency so the window can draw a transparent status bar behind the content.
        // The bar's appearance is then set from the white colour resource.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            @Suppress("DEPRECATION")
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            statusBarColor = Color.TRANSPARENT
        }
        setStatusBarAppearance(this, ResourceIds.color.cx_white, true)
    }
}
