/*
 * A WebView for challenge content that starts with JavaScript off, content access off and caching
 * disabled. JavaScript is turned on only for the single call that fills in a one-time code.
 * Because getSettings is overridden to return null and addJavascriptInterface does nothing,
 * outside callers can neither change settings nor add bridges, so the class reaches its own
 * settings through super.
 */
package com.brirara.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

final class ThreeDsSdkWebView extends WebView {

    public ThreeDsSdkWebView(Context context) {
        this(context, null);
    }

    public ThreeDsSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        super.getSettings().setJavaScriptEnabled(false);
        super.getSettings().setAllowContentAccess(false);
        super.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    void injectOneTimeCode(String oneTimeCode) {
        try {
            super.getSettings().setJavaScriptEnabled(true);

            // Fills the first input element only when its autocomplete attribute is one-time-code.
            // A null code is formatted as the text null.
            String script = "if (!!document.getElementsByTagName('input').item(0) && "
                            + "document.getElementsByTagName('input').item(0).getAttribute('autocomplete') "
                            + "=== 'one-time-code') {\n"
                            + "    document.getElementsByTagName('input').item(0).value = '%s';\n"
                            + "}";

            // escape the code so it stays inside the single-quoted JavaScript string
            String escapedCode = oneTimeCode == null ? null
                    : oneTimeCode.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");

            evaluateJavascript(String.format(script, escapedCode), null);
        } finally {
            // The finally block turns JavaScript off again whether or not formatting or evaluation
            // throws.
            super.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        // intentionally ignored, no JavaScript interface is exposed
    }

    @Override
    public WebSettings getSettings() {
        // settings are not exposed to callers
        return null;
    }
}
