package com.am.amlmobile.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.am.amlmobile.util.IntentUtils;

/**
 * The client of the app's embedded HTML (partner notes, descriptions, flight details): a tapped
 * link leaves the embedded page: web links open in the app's web view, telephone and e-mail links
 * in the dialler and the mail app. Pages of the embedded content itself (file: and about:) load as
 * usual.
 */
public class AmlWebViewClient extends WebViewClient {

    protected final Context context;

    public AmlWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "file".equals(scheme) || "about".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        if ("tel".equals(scheme)) {
            IntentUtils.dialPhone(context, Uri.parse(url).getSchemeSpecificPart());
        } else if ("mailto".equals(scheme)) {
            IntentUtils.sendEmail(context, Uri.parse(url).getSchemeSpecificPart());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            IntentUtils.openUrl(context, url);
        } else {
            IntentUtils.openUrl(context, url, true);
        }
        return true;
    }
}
