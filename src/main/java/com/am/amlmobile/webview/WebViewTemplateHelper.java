package com.am.amlmobile.webview;

import android.content.Context;

/**
 * Wraps the HTML fragments that the content server sends (terms, notes, partner details) in the
 * page the app's web views show them in: scaled to the screen, in the app's text style.
 */
public class WebViewTemplateHelper {

    static final String TEMPLATE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{font-family:sans-serif;font-size:14px;line-height:1.5;color:#333333;margin:16px;}"
            + "a{color:#005D63;text-decoration:none;}img{max-width:100%%;height:auto;}</style>"
            + "</head><body>%s</body></html>";

    private final Context context;

    public WebViewTemplateHelper(Context context) {
        this.context = context;
    }

    /** The fragment in the page; an absent fragment gives an empty page. */
    public String applyTemplate(String htmlContent) {
        return String.format(TEMPLATE, htmlContent == null ? "" : htmlContent);
    }

    /** A page from a text that is already HTML (a string resource, for example). */
    public String buildHtml(String content) {
        return applyTemplate(content);
    }
}
