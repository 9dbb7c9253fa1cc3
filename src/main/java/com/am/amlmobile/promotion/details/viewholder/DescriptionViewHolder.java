/*
 * Shows a promotion's description as HTML in a WebView inside a RecyclerView row, and sizes the
 * row to the height of the page. The constructor binds the view, configures the WebView and
 * exposes a bridge object to page scripts. loadDescription builds the HTML once through the
 * template helper and loads it. When the page's script calls resize with a height in
 * density-independent units, the bridge converts it to pixels on the UI thread and writes it as
 * the row's layout height.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.util.WebViewConfigurer;
import com.am.amlmobile.webview.AmlWebViewClient;
import com.am.amlmobile.webview.WebViewTemplateHelper;

public class DescriptionViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.wv_description)
	WebView mWvDescription;

	/**
	 * Cached description HTML. Once it is non-null the content has been built and loaded, so later
	 * loadDescription calls do nothing.
	 */
	private String html;
	private Promotion promotion;
	private Context context;
	private WebViewTemplateHelper htmlBuilder;

	public DescriptionViewHolder(Context context, View itemView, Promotion promotion, WebViewTemplateHelper htmlBuilder) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.context = context;
		this.promotion = promotion;
		this.htmlBuilder = htmlBuilder;

		WebViewConfigurer.configure(mWvDescription);
		mWvDescription.setWebViewClient(new AmlWebViewClient(context));

		// Scripts in the loaded page reach this bridge as the JavaScript object named "AML".
		mWvDescription.addJavascriptInterface(new JsResizeBridge(), "AML");
	}

	public void loadDescription() {
		if (html == null) {
			html = htmlBuilder.buildDescriptionHtml(promotion.getDescription());
			// The base URL is the app's assets folder, so relative links in the template resolve
			// to bundled files.
			mWvDescription.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
		}
	}

	class JsResizeBridge {

		/**
		 * JavaScript bridge calls arrive on a WebView background thread, so the layout change is
		 * posted to the UI thread; context must be an Activity for this cast.
		 */
		@JavascriptInterface
		public void resize(final float height) {
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A reported height of 120 on a density 2.0 screen gives 240 pixels; the cast
					// drops any fraction.
					int pixelHeight = (int)(height * context.getResources().getDisplayMetrics().density);
					ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
					layoutParams.height = pixelHeight;
					itemView.setLayoutParams(layoutParams);
				}
			});
		}
	}
}
