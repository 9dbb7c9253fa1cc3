/*
 * Hosts an Android WebView inside a vertical layout, with an optional controller bar (back,
 * forward, text zoom, refresh, open externally), a loading animation and an error placeholder.
 * Content arrives through the setUrl overloads or setHtml, which store their inputs, start the
 * load and then call initWebView. initWebView turns on JavaScript and DOM storage, reads the
 * current text zoom and installs the nested CXWebViewClient and CXWebChromeClient. Both clients
 * keep a reference back to this view and drive it while pages load: the page client updates
 * requestPageUrl, the error placeholder and the navigation buttons and sends some links to other
 * apps, while the chrome client moves an external progress bar and title view. A passkey listener
 * set before initWebView is registered once as a web message listener, and a matching script is
 * injected at each page start.
 */
package com.jallenex.mobile.uicomponent;

import localization.LocalizedStrings;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.core.tracking.PageTagger;
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils;
import com.jallenex.mobile.uicomponent.passkeyWebListener.PasskeyWebListener;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CXWebView extends LinearLayout implements UIComponentInterface, View.OnClickListener {
    /**
     * Used as the logger tag when setHtml logs the loaded markup.
     */
    private final String TAG = CXWebView.class.getSimpleName();
    /**
     * The three keys are resolved through LocalizedStrings; setShowError switches between the
     * generic and the no-connection message.
     */
    private static final String I18N_KEY_ERROR_MSG = "lrp.compoment.inAppBrowser.errorMessage";
    private static final String I18N_KEY_NO_CONNECTION_MSG = "lrp.compoment.inAppBrowser.noInternetMessage";
    private static final String I18N_KEY_REFRESH_MSG = "lrp.compoment.inAppBrowser.tapToRefresh";
    /**
     * Overwritten with the URL of every page start. The three error callbacks compare the failing
     * URL against it, so failures for any other URL, such as page resources, never show the error
     * placeholder.
     */
    public String requestPageUrl = "";
    private String url;
    private String baseUrl;
    private String htmlString;
    private String terminationUrl;

    private boolean showControllerBar;
    private final SwipeRefreshLayout refreshLayout;
    private final View llControllerBar, llControllerBarDivider;
    private final WebView wv;
    public CXWebViewClient cxWebViewClient;
    public CXWebChromeClient cxWebChromeClient;
    private final ImageView ivGoBack, ivGoForward, ivFontScale, ivOpenExternal, ivRefresh;
    private final LinearLayout llErrorPlaceHolder;
    private final LottieAnimationView vLoadingPlaceholder;
    private final TextView tvTextZoom;
    private final CustomTextView tvRefreshMsg;
    private final ImageView ivErrorIcon;
    private final CustomTextView tvErrorMsg;
    private final LinearLayout fontScalePanel;
    private final ImageView vFontZoomIn, vFontZoomOut;
    private TextView tvTitle;
    /**
     * Text zoom in percent. It starts at 100, is reread from the WebView settings in initWebView,
     * and the zoom buttons move it in steps of 25 within 25..200.
     */
    private int textZoom = 100;
    private Boolean isTrackWebView = true;
    /**
     * Gates both the enabled state of the back and forward icons in onPageStarted and their click
     * handling in onClick.
     */
    private boolean enableBack;
    private ProgressBar progressBar;
    @Nullable
    private String javascriptString;
    @Nullable
    private String[] forceExternalBrowserUrls;
    public PasskeyWebListener passkeyWebListener;
    /**
     * Keeps repeated initWebView calls, one per setUrl or setHtml, from registering the passkey
     * listener more than once.
     */
    private Boolean isWebMessageListenerAdded = false;

    /**
     * Built up by setTrackData and sent to PageTagger each time the four-argument setUrl runs;
     * null until the first setTrackData call.
     */
    private HashMap<String, Object> trackData;

    /**
     * Inflates the layout into this view, reads the showControllerBar attribute (default false)
     * and wires every button to onClick. Back and forward start disabled until onPageStarted
     * enables them, and pull-to-refresh is turned off.
     */
    public CXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cx_webview, this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CXWebView,
                0, 0);

        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            showControllerBar = a.getBoolean(R.styleable.CXWebView_showControllerBar, false);
        } finally {
            a.recycle();
        }

        this.refreshLayout = findViewById(R.id.srlCxWebViewActivity);
        this.llControllerBarDivider = findViewById(R.id.vControllerBarDivider);
        this.llControllerBar = findViewById(R.id.clControllerButtons);
        this.wv = findViewById(R.id.wvCxWebViewActivity);
        this.ivGoBack = findViewById(R.id.ivCxWebViewBack);
        this.ivGoForward = findViewById(R.id.ivCxWebViewForward);
        this.ivFontScale = findViewById(R.id.ivCxWebViewFontScale);
        this.ivOpenExternal = findViewById(R.id.ivCxWebViewOpenExternal);
        this.ivRefresh = findViewById(R.id.ivCxWebViewRefresh);
        this.fontScalePanel = findViewById(R.id.fontScalePanel);
        this.vFontZoomIn = findViewById(R.id.vZoomIn);
        this.vFontZoomIn.setOnClickListener(this);
        this.vFontZoomOut = findViewById(R.id.vZoomOut);
        this.vFontZoomOut.setOnClickListener(this);
        this.tvTextZoom = findViewById(R.id.tvTextZoom);
        this.llErrorPlaceHolder = findViewById(R.id.llErrorPlaceHolder);
        this.ivErrorIcon = findViewById(R.id.ivErrorIcon);
        this.tvErrorMsg = findViewById(R.id.tvErrorMsg);
        // Starts with the generic error text; setShowError replaces it with the no-connection text
        // when the device is offline.
        this.tvErrorMsg.setText(LocalizedStrings.getString(I18N_KEY_ERROR_MSG));
        this.tvRefreshMsg = findViewById(R.id.tvRefreshMsg);
        this.tvRefreshMsg.setText(LocalizedStrings.getString(I18N_KEY_REFRESH_MSG));
        this.tvRefreshMsg.setOnClickListener(this);
        this.vLoadingPlaceholder = findViewById(R.id.vLoadingPlaceholder);
        // Swipe-to-refresh is disabled, so the color scheme only matters if the layout is enabled
        // from elsewhere.
        this.refreshLayout.setEnabled(false);
        this.refreshLayout.setColorSchemeResources(R.color.cx_green, R.color.cx_gold);
        this.ivGoBack.setOnClickListener(this);
        this.ivGoBack.setEnabled(false);
        this.ivGoForward.setOnClickListener(this);
        this.ivGoForward.setEnabled(false);
        this.ivRefresh.setOnClickListener(this);
        this.ivFontScale.setOnClickListener(this);
        this.ivOpenExternal.setOnClickListener(this);
        this.setControllerBarVisibility(showControllerBar ? VISIBLE : GONE);
    }

    @Nullable
    public String getHtml() {
        return htmlString;
    }

    public Boolean getTrackWebView() {
        return isTrackWebView;
    }

    public void setTrackWebView(Boolean trackWebView) {
        isTrackWebView = trackWebView;
    }

    public String getUrl() {
        return url;
    }

    public WebView getWebView() {
        return wv;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Keeps an existing page client and creates the default one only if none is set, so a custom
     * client set earlier survives this call.
     */
    public void setUrl(@Nullable String url, @Nullable Map<String, String> extraHeaders, @Nullable String targetUrl) {
        if (cxWebViewClient == null) {
            cxWebViewClient = new CXWebViewClient(this);
        }
        setUrl(cxWebViewClient, url, extraHeaders, targetUrl);
    }

    /**
     * Passes an empty targetUrl, which means the header branch of the four-argument setUrl is
     * never taken.
     */
    public void setUrl(String url) {
        if (cxWebViewClient == null) {
            cxWebViewClient = new CXWebViewClient(this);
        }
        setUrl(cxWebViewClient, url, null, "");
    }

    public void setUrl(CXWebViewClient cxWebViewClient, String url) {
        setUrl(cxWebViewClient, url, null, "");
    }

    /**
     * Replaces the stored client, reports trackData, installs the PDF download handler before the
     * load, then loads and calls initWebView. Headers are sent only when headers and a non-empty
     * targetUrl are given and url contains targetUrl: for url "host/pay?id=1" with targetUrl
     * "/pay" the headers are sent, and with targetUrl "" they are not.
     */
    public void setUrl(CXWebViewClient cxWebViewClient, @Nullable String url, @Nullable Map<String, String> extraHeaders, @Nullable String targetUrl) {
        this.cxWebViewClient = cxWebViewClient;
        if (trackData != null) {
            PageTagger.INSTANCE.track("default", trackData, "");
        }
        this.url = url;
        wrapPDFlinkIfNeed(url);
        if (extraHeaders != null && targetUrl != null && !targetUrl.isEmpty() && url != null && url.contains(targetUrl)) {
            wv.loadUrl(url, extraHeaders);
        } else {
            wv.loadUrl(url);
        }
        initWebView(cxWebViewClient);
    }

    /**
     * Opens PDF downloads in an external viewer and closes the hosting activity.
     */
    private void wrapPDFlinkIfNeed(String url) {
        // Compares the last four characters without regard to case, so "doc.PDF" matches. The
        // length must exceed four, so the bare string ".pdf" does not match. Once set, the
        // download listener stays on the WebView for later loads.
        if (url != null && url.length() > 4 && ".pdf".equalsIgnoreCase(url.substring(url.length() - 4))) {
            wv.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength) -> {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                // Only an Activity context can be finished; any other context just starts the
                // viewer.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            });
        }
    }

    /**
     * Same as the five-argument setHtml with a null base URL.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setHtml(CXWebViewClient cxWebViewClient, String html, String terminationUrl, Object javascriptInterface) {
        setHtml(cxWebViewClient, null, html, terminationUrl, javascriptInterface);
    }

    /**
     * Stores the base URL, the markup and terminationUrl, loads the markup as UTF-8 HTML and
     * exposes javascriptInterface to pages under the name "android". onPageFinished calls
     * getPaymentResponse on that object once a URL starting with terminationUrl finishes.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    public void setHtml(CXWebViewClient cxWebViewClient, @Nullable String baseUrl, String html, String terminationUrl, Object javascriptInterface) {
        this.cxWebViewClient = cxWebViewClient;
        this.baseUrl = baseUrl;
        this.htmlString = html;
        this.terminationUrl = terminationUrl;
        // Logs the whole HTML string at debug level.
        Logger.t(TAG).d(html);
        wv.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        wv.addJavascriptInterface(javascriptInterface, "android");
        initWebView(cxWebViewClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(@Nullable WebViewClient webViewClient) {
        // Applied on every call, so each setUrl or setHtml reapplies the same settings.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAllowFileAccess(true);
        // Syncs the field with the WebView so the zoom buttons step from the real value; 100 is
        // shown as "100%".
        textZoom = wv.getSettings().getTextZoom();
        tvTextZoom.setText(String.format(Locale.US, "%d%%", textZoom));
        // A null client makes initWebView create the default page client and store it, so
        // cxWebViewClient is set after this method.
        if (webViewClient != null) {
            wv.setWebViewClient(webViewClient);
        } else {
            cxWebViewClient = new CXWebViewClient(this);
            wv.setWebViewClient(cxWebViewClient);
        }

        // A chrome client given through setCXWebChromeClient before this call is reused; otherwise
        // the default one is created once and kept for later calls.
        if (cxWebChromeClient != null) {
            wv.setWebChromeClient(cxWebChromeClient);
        } else {
            cxWebChromeClient = new CXWebChromeClient(this);
            wv.setWebChromeClient(cxWebChromeClient);
        }

        //for passkey
        if (passkeyWebListener != null && !isWebMessageListenerAdded && WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
            Set<String> supportedOrigins = new HashSet<>();
            supportedOrigins.add("*");
            WebViewCompat.addWebMessageListener(wv, "__webauthn_interface__", supportedOrigins, passkeyWebListener);
            isWebMessageListenerAdded = true;
        }
    }

    /**
     * Relays progress and title changes from the WebView to the hosting CXWebView, and sends links
     * from pop-up windows to other apps.
     */
    public static class CXWebChromeClient extends WebChromeClient {

        private final CXWebView cxWebView;

        public CXWebChromeClient(CXWebView cxWebView) {
            super();
            this.cxWebView = cxWebView;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    try {
                        cxWebView.openExternalBrowser(request.getUrl().toString());
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                        cxWebView.setUrl(request.getUrl().toString());
                    }
                    return true;
                }
            });
            // The transport in resultMsg.obj must receive the new WebView before sendToTarget
            // delivers the message.
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webViewTransport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(final WebView view, final int progress) {
            if (cxWebView.getProgressBar() != null) {
                if (progress == 100) {
                    cxWebView.getProgressBar().setProgress(progress);
                    cxWebView.postDelayed(() -> cxWebView.getProgressBar().setVisibility(View.INVISIBLE), 300);
                } else {
                    if (cxWebView.getProgressBar().getVisibility() == View.INVISIBLE) {
                        cxWebView.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    cxWebView.getProgressBar().setProgress(progress);
                }
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title is read back from the WebView instead of using the callback argument.
            cxWebView.refreshPageTitle(view.getTitle());
        }
    }

    /**
     * Does nothing when no title view has been set through setTitleView.
     */
    private void refreshPageTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Drives the hosting CXWebView during navigation: it injects scripts, tracks the main page
     * URL, switches the error placeholder and sends some links to other apps.
     */
    public static class CXWebViewClient extends WebViewClient {

        private final CXWebView cxWebView;
        private static final String URL_SCHEME_TEL = "tel:";
        /**
         * Not static, unlike the other prefixes; openExternalBrowser reads it through the
         * cxWebViewClient instance.
         */
        private final String URL_SCHEME_MAIL_TO = "mailto:";
        private static final String PDFExtenstion = ".pdf";

        public CXWebViewClient(CXWebView cxWebView) {
            super();
            this.cxWebView = cxWebView;
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!TextUtils.isEmpty(cxWebView.getJavascriptString())) {
                view.evaluateJavascript(cxWebView.getJavascriptString(), null);
                cxWebView.setJavascriptString(null);
            }
            //for passkey
            if (cxWebView.passkeyWebListener != null) {
                cxWebView.passkeyWebListener.onPageStarted();
                // The script replaces navigator.credentials.get and create for publicKey requests.
                // It base64url-encodes the binary fields, posts the request as JSON through
                // __webauthn_interface__, and settles the pending promise when a "get" or "create"
                // reply arrives. It also makes isUserVerifyingPlatformAuthenticatorAvailable
                // resolve to false.
                String pollyfillJs = "\n" +
                        "            var __webauthn_interface__,__webauthn_hooks__;!function(e){__webauthn_interface__.addEventListener(\"message\",function e(n){var r=JSON.parse(n.data),t=r[2];\"get\"===t?l(r):\"create\"===t?s(r):console.log(\"Incorrect response format for reply: \"+JSON.stringify(n))});var n=null,r=null,t=null,a=null;function l(e){if(null===n||null===t){console.log(\"Reply failure: Resolve: \"+r+\" and reject: \"+a);return}if(\"success\"!=e[0]){var l=t;n=null,t=null,l(new DOMException(e[1],\"NotAllowedError\"));return}var o=u(e[1]),i=n;n=null,t=null,i(o)}function o(e){var n=e.length%4;return Uint8Array.from(atob(e.replace(/-/g,\"+\").replace(/_/g,\"/\").padEnd(e.length+(0===n?0:4-n),\"=\")),function(e){return e.charCodeAt(0)}).buffer}function i(e){return btoa(Array.from(new Uint8Array(e),function(e){return String.fromCharCode(e)}).join(\"\")).replace(/\\+/g,\"-\").replace(/\\//g,\"_\").replace(/=+$/,\"\")}function s(e){if(null===r||null===a){console.log(\"Reply failure: Resolve: \"+r+\" and reject: \"+a);return}if(\"success\"!=e[0]){var n=a;r=null,a=null,n(new DOMException(e[1],\"NotAllowedError\"));return}var t=u(e[1]),l=r;r=null,a=null,l(t)}function u(e){return e.rawId=o(e.rawId),e.response.clientDataJSON=o(e.response.clientDataJSON),e.response.hasOwnProperty(\"attestationObject\")&&(e.response.attestationObject=o(e.response.attestationObject)),e.response.hasOwnProperty(\"authenticatorData\")&&(e.response.authenticatorData=o(e.response.authenticatorData)),e.response.hasOwnProperty(\"signature\")&&(e.response.signature=o(e.response.signature)),e.response.hasOwnProperty(\"userHandle\")&&(e.response.userHandle=o(e.response.userHandle)),e.getClientExtensionResults=function e(){return{}},e}e.create=function n(t){if(!(\"publicKey\"in t))return e.originalCreateFunction(t);var l=new Promise(function(e,n){r=e,a=n}),o=t.publicKey;if(o.hasOwnProperty(\"challenge\")){var s=i(o.challenge);o.challenge=s}if(o.hasOwnProperty(\"user\")&&o.user.hasOwnProperty(\"id\")){var u=i(o.user.id);o.user.id=u}if(o.hasOwnProperty(\"excludeCredentials\")){var c=o.excludeCredentials.map(e=>({id:i(e.id),type:e.type}));o.excludeCredentials=c}o.hasOwnProperty(\"authenticatorSelection\")&&o.authenticatorSelection.hasOwnProperty(\"residentKey\")&&(o.authenticatorSelection.residentKey=\"preferred\");var p=JSON.stringify({type:\"create\",request:o});return __webauthn_interface__.postMessage(p),l},e.get=function r(a){if(!(\"publicKey\"in a))return e.originalGetFunction(a);var l=new Promise(function(e,r){n=e,t=r}),o=a.publicKey;if(o.hasOwnProperty(\"challenge\")){var s=i(o.challenge);o.challenge=s}if(o.hasOwnProperty(\"allowCredentials\")){var u=o.allowCredentials.map(e=>({id:i(e.id),type:e.type}));o.allowCredentials=u}var c=JSON.stringify({type:\"get\",request:o});return __webauthn_interface__.postMessage(c),l},e.onReplyGet=l,e.CM_base64url_decode=o,e.CM_base64url_encode=i,e.onReplyCreate=s}(__webauthn_hooks__||(__webauthn_hooks__={})),__webauthn_hooks__.originalGetFunction=navigator.credentials.get,__webauthn_hooks__.originalCreateFunction=navigator.credentials.create,navigator.credentials.get=__webauthn_hooks__.get,navigator.credentials.create=__webauthn_hooks__.create,window.PublicKeyCredential=function(){},window.PublicKeyCredential.isUserVerifyingPlatformAuthenticatorAvailable=function(){return Promise.resolve(!1)};\n" +
                        "        ";
                view.evaluateJavascript(pollyfillJs, null);
            }
            cxWebView.requestPageUrl = url;
            if (LrpNetworkUtils.INSTANCE.isNetworkConnected(cxWebView.getContext())) {
                cxWebView.setShowError(false);
                getIvGoBack(cxWebView).setEnabled(cxWebView.isEnableBack() && view.canGoBack());
                getIvGoForward(cxWebView).setEnabled(cxWebView.isEnableBack() && view.canGoForward());
            } else {
                cxWebView.stopLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (cxWebView.getTerminationUrl() != null && url.startsWith(cxWebView.getTerminationUrl())) {
                view.evaluateJavascript(
                        "console.log('hello: ' + getResponse()); android.getPaymentResponse(getResponse());"
                        , null
                );
            }
            cxWebView.hideLoadingPlaceholder();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (cxWebView.requestPageUrl.equals(request.getUrl().toString())) {
                cxWebView.setShowError(true);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (cxWebView.requestPageUrl.equals(request.getUrl().toString())) {
                cxWebView.setShowError(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            if (cxWebView.requestPageUrl.equals(error.getUrl())) {
                cxWebView.setShowError(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (getForceExternalBrowserUrls(cxWebView) != null) {
                String[] forceExternalBrowserUrls = getForceExternalBrowserUrls(cxWebView);
                for (String targetUrl : forceExternalBrowserUrls) {
                    if (targetUrl.equals(url)) {
                        cxWebView.openExternalBrowserIfHandled(url);
                        return true;
                    }
                }
            }
            if (url.endsWith(PDFExtenstion) || url.startsWith(URL_SCHEME_TEL) || url.startsWith(URL_SCHEME_MAIL_TO)) {
                cxWebView.openExternalBrowserIfHandled(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public void setCXWebChromeClient(CXWebChromeClient cxWebChromeClient) {
        this.cxWebChromeClient = cxWebChromeClient;
    }

    /**
     * mailto links use ACTION_SENDTO with new-task and clear-task flags; every other URL uses
     * ACTION_VIEW. startActivity throws ActivityNotFoundException when no app handles the intent,
     * so callers that must not fail use openExternalBrowserIfHandled.
     */
    public void openExternalBrowser(String url) {
        if (url == null) return;
        Intent intent;
        if (url.startsWith(cxWebViewClient.URL_SCHEME_MAIL_TO)) {
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
        }
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    /**
     * Logs and swallows only ActivityNotFoundException; any other exception still reaches the
     * caller.
     */
    private void openExternalBrowserIfHandled(String url) {
        try {
            openExternalBrowser(url);
        } catch (ActivityNotFoundException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * The visibility check skips setting a visibility the view already has.
     */
    public void showLoadingPlaceholder() {
        if (vLoadingPlaceholder != null && vLoadingPlaceholder.getVisibility() != VISIBLE) {
            vLoadingPlaceholder.setVisibility(VISIBLE);
        }
    }

    public void hideLoadingPlaceholder() {
        if (vLoadingPlaceholder != null && vLoadingPlaceholder.getVisibility() != GONE) {
            vLoadingPlaceholder.setVisibility(GONE);
        }
    }

    /**
     * Showing picks the message by connectivity: online shows the generic text without an icon,
     * offline shows the icon with the no-connection text. Hiding leaves the icon and text as they
     * were.
     */
    public void setShowError(boolean shouldShow) {
        if (llErrorPlaceHolder != null) {
            if (shouldShow) {
                if (LrpNetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
                    ivErrorIcon.setVisibility(GONE);
                    tvErrorMsg.setText(LocalizedStrings.getString(I18N_KEY_ERROR_MSG));
                } else {
                    ivErrorIcon.setVisibility(VISIBLE);
                    tvErrorMsg.setText(LocalizedStrings.getString(I18N_KEY_NO_CONNECTION_MSG));
                }
            }
            llErrorPlaceHolder.setVisibility(shouldShow ? VISIBLE : GONE);
        }
    }

    @Override
    public void setTrackData(Map<String, String> trackDataMap) {
        if (trackData == null) {
            trackData = new HashMap<>();
        }
        trackData.putAll(trackDataMap);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (fontScalePanel != null && fontScalePanel.getVisibility() == VISIBLE) {
            Rect outRect = new Rect();
            Rect outRect2 = new Rect();
            fontScalePanel.getGlobalVisibleRect(outRect);
            ivFontScale.getGlobalVisibleRect(outRect2);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())
                    && !outRect2.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                fontScalePanel.setVisibility(GONE);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCxWebViewBack) {
            if (enableBack && wv.canGoBack()) {
                wv.goBack();
            }
        } else if (id == R.id.ivCxWebViewForward) {
            if (enableBack && wv.canGoForward()) {
                wv.goForward();
            }
        } else if (id == R.id.ivCxWebViewFontScale) {
            switchFontScalePanel();
        } else if (id == R.id.ivCxWebViewRefresh || id == R.id.tvRefreshMsg) {
            wv.reload();
        } else if (id == R.id.ivCxWebViewOpenExternal) {
            openExternalBrowserIfHandled(wv.getUrl());
        } else if (id == R.id.vZoomIn) {
            fontZoomIn();
        } else if (id == R.id.vZoomOut) {
            fontZoomOut();
        }
    }

    /**
     * Requests focus when the panel is opened; closing it only hides it.
     */
    private void switchFontScalePanel() {
        if (fontScalePanel.getVisibility() == VISIBLE) {
            fontScalePanel.setVisibility(GONE);
        } else {
            fontScalePanel.setVisibility(VISIBLE);
            fontScalePanel.requestFocus();
        }
    }

    /**
     * Keeps the field, the percent label and the WebView setting in step.
     */
    private void setWebViewTextZoom(int textZoom) {
        this.textZoom = textZoom;
        tvTextZoom.setText(String.format(Locale.US, "%d%%", this.textZoom));
        wv.getSettings().setTextZoom(this.textZoom);
    }

    /**
     * Adds 25 and clamps at 200, so 175 becomes 200 and 200 stays 200.
     */
    private void fontZoomIn() {
        int scaleStep = 25;
        int maxScale = 200;
        int finalScale = this.textZoom + scaleStep;
        if (finalScale > maxScale) {
            finalScale = maxScale;
        }
        setWebViewTextZoom(finalScale);
    }

    /**
     * Subtracts 25 and clamps at 25, so 50 becomes 25 and 25 stays 25.
     */
    private void fontZoomOut() {
        int scaleStep = 25;
        int minScale = 25;
        int finalScale = this.textZoom - scaleStep;
        if (finalScale < minScale) {
            finalScale = minScale;
        }
        setWebViewTextZoom(finalScale);
    }

    /**
     * Data binding adapter for the "url" attribute; it delegates to setUrl(String), which keeps an
     * existing client.
     */
    @BindingAdapter("url")
    public static void setUrl(CXWebView cxWebView, String url) {
        cxWebView.setUrl(url);
    }

    public void setForceExternalBrowserUrls(String[] forceExternalBrowserUrls) {
        this.forceExternalBrowserUrls = forceExternalBrowserUrls;
    }

    @Nullable
    public static String[] getForceExternalBrowserUrls(CXWebView cxWebView) {
        return cxWebView.forceExternalBrowserUrls;
    }

    private static ImageView getIvGoBack(CXWebView cxWebView) {
        return cxWebView.ivGoBack;
    }

    private static ImageView getIvGoForward(CXWebView cxWebView) {
        return cxWebView.ivGoForward;
    }

    /**
     * The bar and its divider always share one visibility.
     */
    public void setControllerBarVisibility(int visibility) {
        llControllerBar.setVisibility(visibility);
        llControllerBarDivider.setVisibility(visibility);
    }

    public boolean isEnableBack() {
        return enableBack;
    }

    public void setEnableBack(boolean enableBack) {
        this.enableBack = enableBack;
    }

    public void setTitleView(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    /**
     * @return false if the web view went back a page, true if there was no page to go back to
     */
    public boolean handleBackPress() {
        // Unlike the back icon, this ignores enableBack and goes back whenever the WebView has
        // history.
        if (wv.canGoBack()) {
            wv.goBack();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Also called by onPageStarted when the device is offline.
     */
    public void stopLoading() {
        wv.stopLoading();
    }

    @Nullable
    String getTerminationUrl() {
        return terminationUrl;
    }

    public void setJavascriptString(@Nullable String javascriptString) {
        this.javascriptString = javascriptString;
    }

    @Nullable
    String getJavascriptString() {
        return javascriptString;
    }

    /**
     * May return null; the chrome client checks for null before every use.
     */
    private ProgressBar getProgressBar() {
        return progressBar;
    }
}
