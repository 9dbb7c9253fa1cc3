/*
 * Hosts a CXWebView in a full-screen activity whose content and chrome are driven entirely by
 * Intent extras, built with newIntent and read back in getArgument. onCreate binds the views and
 * configures the inner WebView first, then reads the arguments, styles the bars and chooses what
 * to load. That order matters because the passkey listener and the loaders write into the already
 * bound cxWebView. Subclasses customise it through the open hooks for the layout, the clients, SSO
 * loading and extra settings, and through the constructor's webDomain and headerMap defaults.
 */
package com.jallenex.mobile.uicomponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.jallenex.mobile.uicomponent.CXWebView.CXWebChromeClient
import com.jallenex.mobile.uicomponent.CXWebView.CXWebViewClient
import com.jallenex.mobile.uicomponent.passkeyWebListener.PasskeyWebListener
import credential.CredentialManagerHandler
import kotlin.jvm.JvmOverloads

/**
 * webDomain is only forwarded when a 3-D web link is loaded, and headerMap can be replaced by the
 * header extra in getArgument.
 */
open class CxWebViewActivity(
    var webDomain: String = "",
    var headerMap: Map<String, String>? = hashMapOf()
) : AppCompatActivity() {
    var tvTitle: CustomTextView? = null
    var ivClose: ImageView? = null
    var progressBar: ProgressBar? = null
    var cxWebView: CXWebView? = null
    var cxWebViewClient: CXWebViewClient? = null

    var htmlData: String? = null
    var baseUrl: String? = null
    var javascriptString: String? = null
    var forceExternalBrowserUrls: Array<String>? = null
    var needSSO: Boolean = false

    var url: String? = null
    var isBackButtonVisible = true
    var isEnableNativeBack = true
    var webTitle: String = ""
    var isControllerBarVisible = true
    var threeDWebLink: String = ""

    private fun getArgument() {
        webTitle = intent.getStringExtra(ARGUMENT_WEB_VIEW_TITLE).orEmpty()
        isControllerBarVisible =
            intent.getBooleanExtra(ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE, true)
        isBackButtonVisible = intent.getBooleanExtra(ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE, true)
        isEnableNativeBack = intent.getBooleanExtra(ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK, true)
        url = intent.getStringExtra(ARGUMENT_WEB_VIEW_URL).orEmpty().replace("http://", "https://")
        threeDWebLink = intent.getStringExtra(ARGUMENT_WEB_THREE_D_WEB_LINK).orEmpty()
        // The constructor's headerMap is kept unless the extra is present, and the extra must hold
        // a HashMap of strings for this cast to succeed.
        if (intent.hasExtra(ARGUMENT_WEB_VIEW_HEADER)) {
            headerMap = intent.getSerializableExtra(ARGUMENT_WEB_VIEW_HEADER) as HashMap<String, String>
        }
        this.htmlData = intent.getStringExtra(ARGUMENT_WEB_VIEW_HTML_DATA)
        this.baseUrl = intent.getStringExtra(ARGUMENT_WEB_VIEW_BASE_URL)
        this.javascriptString = intent.getStringExtra(ARGUMENT_WEB_VIEW_JAVA_SCRIPT)
        this.forceExternalBrowserUrls = intent.getStringArrayExtra(ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS)
        this.needSSO = intent.getBooleanExtra(ARGUMENT_NEED_SSO, false)

        // The handler arrives as a class name because a class cannot be put in an Intent. It is
        // built by reflection through a constructor that takes an Activity, and Class.forName or
        // getConstructor throws if that class or constructor is absent.
        val credentialManagerHandlerClass = intent.getStringExtra(ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME)
        if (credentialManagerHandlerClass != null) {
            val clazz = Class.forName(credentialManagerHandlerClass)
            val credentialManagerHandler = clazz.getConstructor(Activity::class.java).newInstance(this)
            // An instance that does not implement CredentialManagerHandler is discarded, so no
            // passkey listener is attached.
            if (credentialManagerHandler is CredentialManagerHandler) {
                cxWebView?.passkeyWebListener = PasskeyWebListener(lifecycleScope, credentialManagerHandler)
            }
        }
    }

    private fun initData() {
        cxWebView?.apply {
            setCXWebChromeClient(getCXWebChromeClient())
            setForceExternalBrowserUrls(forceExternalBrowserUrls)
            setJavascriptString(javascriptString)
        }
        when {
            needSSO -> {
                executeSSOCall()
            }
            threeDWebLink.isNotEmpty() -> {
                // This is the only path that sends headerMap and webDomain. Html.fromHtml turns
                // HTML-escaped entities in the link back into plain characters before loading.
                cxWebView?.setUrl(cxWebViewClient, Html.fromHtml(threeDWebLink).toString(),headerMap,webDomain)
            }
            !htmlData.isNullOrEmpty() -> {
                // The HTML is loaded against baseUrl, which may be null.
                cxWebView?.setHtml(cxWebViewClient, baseUrl, htmlData, "", null)
            }
            else -> {
                // An empty url still reaches setUrl here as "", since no other branch applies.
                cxWebView?.setUrl(cxWebViewClient, Html.fromHtml(url).toString())
            }
        }

    }

    /**
     * Subclasses can supply another layout, but it must still contain the view IDs looked up in
     * onCreate, otherwise those fields stay null and every later call on them is skipped.
     */
    protected open fun getContentView() = R.layout.activity_cx_web_view

    private fun initView() {
        tvTitle?.setTextAndConvertAmIcon(webTitle)
        ivClose?.visibility = if (isBackButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        cxWebView?.setEnableBack(isEnableNativeBack)

        val window: Window = this.window

        val decorView: View = window.decorView
        val insetsController = WindowInsetsControllerCompat(window, decorView)
        // The insets controller is built on the decor view so that both calls apply to this
        // window's system bars.
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = ContextCompat.getColor(this, R.color.in_app_browser_controller_bg)

        cxWebView?.setControllerBarVisibility(
            if (isControllerBarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    /**
     * The enter transition is set before super.onCreate so it applies to this activity's opening
     * animation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.left_to_right, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        tvTitle = findViewById(R.id.ctvBrowserTitle)
        ivClose = findViewById(R.id.ivBrowserClose)
        ivClose?.setOnClickListener { finish() }
        progressBar = findViewById(R.id.browserProgressBar)
        cxWebView = findViewById(R.id.cxWebView)
        // The WebView settings are applied before any content is loaded in initData, so the first
        // page already uses them.
        cxWebView?.webView?.settings?.useWideViewPort = true
        cxWebView?.webView?.settings?.loadWithOverviewMode = true
        cxWebView?.webView?.settings?.setSupportZoom(true)
        cxWebView?.webView?.settings?.builtInZoomControls = true
        cxWebView?.webView?.settings?.displayZoomControls = false
        cxWebView?.setProgressBar(progressBar)
        cxWebView?.webView?.settings?.setSupportMultipleWindows(true)

        // The client is created after cxWebView is bound, so its constructor receives the real
        // view rather than null.
        cxWebViewClient = getCXWebClient()

        // getArgument must run before initView and initData, which read the fields it fills;
        // applyAdditionalSettings runs last so subclasses can override anything done earlier.
        getArgument()
        initView()
        initData()
        applyAdditionalSettings()
    }

    open fun applyAdditionalSettings() {
        // do nothing
    }

    override fun onPause() {
        super.onPause()
        // The exit animation is applied only when the activity is actually closing, not when
        // another screen merely covers it.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.right_to_left)
        }
    }

    override fun onBackPressed() {
        // The activity is left only when native back is enabled and handleBackPress returns true.
        // With native back disabled, the back key does nothing at all.
        if (isEnableNativeBack && cxWebView?.handleBackPress() == true) {
            super.onBackPressed()
        }
    }

    /***
     * if needSSO is true
     * override executeSSOCall function and you can control your customized logic
     */
    open fun executeSSOCall() {
        // do nothing
    }

    /**
     * The default chrome client wraps cxWebView, so overriding versions are called during
     * initData, after the view is bound.
     */
    open fun getCXWebChromeClient(): CXWebChromeClient = CXWebChromeClient(cxWebView)

    /**
     * The default is an anonymous subclass with no overrides, so the base behaviour is kept
     * unchanged.
     */
    open fun getCXWebClient(): CXWebViewClient = object : CXWebViewClient(cxWebView) {}

    companion object {
        const val ARGUMENT_WEB_VIEW_TITLE = "ARGUMENT_WEB_VIEW_TITLE"
        const val ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE = "ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE"
        const val ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE = "ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE"
        const val ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK = "ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK"
        const val ARGUMENT_WEB_VIEW_URL = "ARGUMENT_WEB_VIEW_URL"
        /**
         * The key string differs from the constant's name, so callers must always use the constant
         * rather than typing the key.
         */
        const val ARGUMENT_WEB_THREE_D_WEB_LINK = "ARGUMENT_WEB_THREED_WEB_LINK"
        const val ARGUMENT_WEB_VIEW_HTML_DATA = "ARGUMENT_WEB_VIEW_HTML_DATA"
        const val ARGUMENT_WEB_VIEW_BASE_URL = "ARGUMENT_WEB_VIEW_BASE_URL"
        const val ARGUMENT_WEB_VIEW_JAVA_SCRIPT = "ARGUMENT_WEB_VIEW_JAVA_SCRIPT"
        const val ARGUMENT_WEB_VIEW_HEADER = "ARGUMENT_WEB_HEADER"
        const val ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS = "ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS"
        const val ARGUMENT_NEED_SSO = "ARGUMENT_NEED_SSO"
        const val ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME = "ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME"

        @JvmOverloads
        fun newIntent(
            context: Context,
            title: String = "",
            isControllerBarVisible: Boolean = true,
            isBackButtonVisible: Boolean = true,
            isEnableNativeBack: Boolean = true,
            url: String = "",
            threeDWebLink: String = "",
            needSSO: Boolean = false,
            activityClass: Class<*> = CxWebViewActivity::class.java,
            htmlData: String? = null,
            baseUrl: String? = null,
            javascriptString: String? = null,
            forceExternalBrowserUrls: Array<String>? = null,
            credentialManagerHandlerClass: Class<*>? = null,
        ): Intent = Intent(context, activityClass).also {
            it.putExtra(ARGUMENT_WEB_VIEW_TITLE, title)
            it.putExtra(ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE, isControllerBarVisible)
            it.putExtra(ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE, isBackButtonVisible)
            it.putExtra(ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK, isEnableNativeBack)
            it.putExtra(ARGUMENT_WEB_VIEW_URL, url)
            it.putExtra(ARGUMENT_WEB_THREE_D_WEB_LINK, threeDWebLink)
            it.putExtra(ARGUMENT_WEB_VIEW_HTML_DATA, htmlData)
            it.putExtra(ARGUMENT_WEB_VIEW_BASE_URL, baseUrl)
            it.putExtra(ARGUMENT_WEB_VIEW_JAVA_SCRIPT, javascriptString)
            it.putExtra(ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS, forceExternalBrowserUrls)
            it.putExtra(ARGUMENT_NEED_SSO, needSSO)
            // Only the class name is stored, so a null class leaves no extra and getArgument skips
            // passkey setup.
            it.putExtra(ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME, credentialManagerHandlerClass?.name)
        }
    }
}
