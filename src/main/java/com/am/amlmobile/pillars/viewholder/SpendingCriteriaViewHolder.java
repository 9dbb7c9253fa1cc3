/*
 * Shows a partner's spending criteria as HTML in a WebView row, then measures the rendered page so
 * the adapter can size the row. loadCriteria stores the context and adapter and loads the HTML.
 * When the page finishes, a script calls back through the AML bridge with the body height. The
 * bridge converts that height to device pixels on the UI thread and hands it to the adapter only
 * while the adapter still holds -1. The context must be an Activity, since the callback casts it
 * to one.
 */
package com.am.amlmobile.pillars.viewholder;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.PillarsAdapter;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.util.WebViewConfigurer;
import com.am.amlmobile.webview.AmlWebViewClient;
import com.am.amlmobile.webview.WebContentLoader;
import com.orhanobut.logger.Logger;

public class SpendingCriteriaViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private PillarsAdapter mAdapter;
    @BindView(R.id.wv_spending_criteria)
    WebView mWvSpendingCriteria;

    public SpendingCriteriaViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void loadCriteria(Context context, PillarsAdapter adapter, DiningRetailPartner diningRetailPartner) {
        this.context = context;
        this.mAdapter = adapter;
        String html = WebContentLoader.getHtmlContent(context, diningRetailPartner.getSpendingCriteria(), "WEBVIEW_CATEGORY_PARTNER_DETAILS_SPENDING_CRITERIA");
        WebViewConfigurer.configure(this.mWvSpendingCriteria);
        this.mWvSpendingCriteria.setWebViewClient(new AmlWebViewClient(context) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Ask the page to report its content height so the row can be resized
                SpendingCriteriaViewHolder.this.mWvSpendingCriteria.loadUrl("javascript:AML.resize(document.body.getBoundingClientRect().height+30)");
                super.onPageFinished(webView, url);
            }
        });
        // The bridge is registered under "AML", the name the resize script calls, and is added
        // before the page is loaded so the page can reach it.
        this.mWvSpendingCriteria.addJavascriptInterface(new ResizeBridge(), "AML");
        // The assets base URL lets relative references inside the HTML resolve against the app's
        // bundled files.
        this.mWvSpendingCriteria.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    class ResizeBridge {

        // Called from the page with the content height in CSS pixels
        @JavascriptInterface
        public void resize(final float cssHeight) {
            ((Activity) SpendingCriteriaViewHolder.this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The script adds 30 to the body height, so a 200 CSS-pixel body reports 230,
                    // and at density 2.0 that becomes 460 pixels, truncated toward zero.
                    int heightPx = (int) (cssHeight * SpendingCriteriaViewHolder.this.context.getResources().getDisplayMetrics().density);
                    // -1 means no height is stored yet, so only the first report is kept, and
                    // later reports do not set off another full refresh.
                    if (SpendingCriteriaViewHolder.this.mAdapter.getSpendingCriteriaHeight() == -1) {
                        Logger.d("notifyDataSetChanged");
                        SpendingCriteriaViewHolder.this.mAdapter.setSpendingCriteriaHeight(heightPx);
                        SpendingCriteriaViewHolder.this.mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
