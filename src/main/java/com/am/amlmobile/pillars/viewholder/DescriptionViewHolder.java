/*
 * Shows a partner's promotion description as HTML in a WebView inside a list row, then sizes the
 * row to fit the page. bindDescription loads the HTML and installs a page client and the AML
 * bridge, then starts the load. When the page finishes, injected script sends the body height back
 * into ResizeBridge. The bridge writes the scaled height into the shared adapter once and asks the
 * adapter to redraw.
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
import com.am.amlmobile.util.WebViewConfigurer;
import com.am.amlmobile.pillars.PillarsAdapter;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.webview.AmlWebViewClient;
import com.am.amlmobile.webview.WebContentLoader;
import com.orhanobut.logger.Logger;

public class DescriptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.wv_description)
    WebView mWvDescription;
    /**
     * Kept from the last bind so the bridge can reach them later. The context must be an Activity,
     * because the bridge casts it.
     */
    private Context context;
    private PillarsAdapter adapter;
    private int position;

    public DescriptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindDescription(Context context, PillarsAdapter adapter, DiningRetailPartner partner, int position) {
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        String promotionDescription = WebContentLoader.load(context,
                partner.getCategoryCode(),
                "WEBVIEW_CATEGORY_PROMOTION_DESCRIPTION");
        WebViewConfigurer.configure(mWvDescription);
        mWvDescription.setWebViewClient(new AmlWebViewClient(context) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Adds 30 to the measured CSS height before passing it back. For example, a body
                // of 170 is reported as 200.
                mWvDescription.loadUrl("javascript:AML.resize(document.body.getBoundingClientRect().height+30)");
                super.onPageFinished(view, url);
            }
        });
        // Registered before the load below, because an added interface is only visible to pages
        // loaded after it. The name must match the AML object used in the script above.
        mWvDescription.addJavascriptInterface(new ResizeBridge(), "AML");
        // The asset base URL lets relative references in the HTML resolve to files in the app's
        // assets.
        mWvDescription.loadDataWithBaseURL("file:///android_asset/", promotionDescription, "text/html", "utf-8", null);
    }

    class ResizeBridge {
        @JavascriptInterface
        public void resize(final float height) {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    // CSS height times screen density gives device pixels. For example, 200 at
                    // density 2.0 gives 400.
                    int h = (int) (height * context.getResources().getDisplayMetrics().density);
                    // Only the first report is applied, while the stored height is still -1. Later
                    // reports, from reloads caused by the redraw, change nothing, so the redraw
                    // does not repeat.
                    if(adapter.getHeight() == -1) {
                        Logger.d("notifyDataSetChanged");
                        adapter.setHeight(h);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
