/*
 * The module's resources by kind, as its activities name them.
 */
package com.jallenex.lrploginauth

import com.am.R

object LayoutRes {
    @JvmField val activity_auth_webview = R.layout.activity_auth_webview
}

object IdRes {
    @JvmField val WebView = R.id.WebView
}

object BoolRes {
    @JvmField val login_by_webView = R.bool.login_by_webView
}
