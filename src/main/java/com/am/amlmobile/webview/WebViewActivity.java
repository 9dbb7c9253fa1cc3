package com.am.amlmobile.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.util.LocaleHelper;

/**
 * The app's plain web view: a page by its address (WEB_VIEW_TYPE 1, WEB_VIEW_URL) or HTML given
 * in the intent (WEB_VIEW_TYPE 2 with WEB_VIEW_HTML, or BUNDLE_KEY_HTML), under the title given
 * (WEB_VIEW_TITLE or BUNDLE_KEY_TITLE); the about page by its category (WEB_VIEW_CATEGORY
 * WEBVIEW_CATEGORY_ABOUT). A page name given (TRACK_SCREEN_PAGE_NAME and _SECTION) is
 * reported as the page on show.
 */
public class WebViewActivity extends BaseActivity {

    public static final int TYPE_URL = 1;
    public static final int TYPE_HTML = 2;

    /** Package-private so WebViewActivityMembersInjector can set it. */
    LoginManager loginManager;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String title = firstOf(getIntent().getStringExtra("WEB_VIEW_TITLE"), getIntent().getStringExtra("BUNDLE_KEY_TITLE"));
        if (title != null) {
            setTitle(title);
        }
        String html = firstOf(getIntent().getStringExtra("WEB_VIEW_HTML"), getIntent().getStringExtra("BUNDLE_KEY_HTML"));
        // The settings' About row names its page by its category alone (SettingsAdapter.openAbout).
        String url = firstOf(getIntent().getStringExtra("WEB_VIEW_URL"),
                "WEBVIEW_CATEGORY_ABOUT".equals(getIntent().getStringExtra("WEB_VIEW_CATEGORY"))
                        ? UrlBuilder.getAboutUrl(LocaleHelper.getLanguage(this)) : null);
        int type = getIntent().getIntExtra("WEB_VIEW_TYPE", html != null ? TYPE_HTML : TYPE_URL);
        if (type == TYPE_HTML && html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else if (url != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }

        String pageName = getIntent().getStringExtra("TRACK_SCREEN_PAGE_NAME");
        if (pageName != null) {
            Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, pageName,
                    getIntent().getStringExtra("TRACK_SCREEN_PAGE_SECTION")));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private static String firstOf(String a, String b) {
        return a != null ? a : b;
    }
}
