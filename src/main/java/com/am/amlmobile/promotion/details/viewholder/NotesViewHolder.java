/*
 * Shows a promotion's "how to earn or redeem" text and links to its important notes and terms in a
 * WebView row. When the page calls the bridge, it opens those texts in separate screens.
 * loadNotesHtml builds the HTML once, but the load waits for the WebView's first pre-draw:
 * whichever of the two runs second does the loading, with contentLock and webViewLoaded
 * coordinating them. The bridge, exposed to scripts as "AML", starts activities, records analytics
 * events and resizes the row to the height the page reports.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.WebViewConfigurer;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.webview.AmlWebViewClient;
import com.am.amlmobile.webview.WebViewActivity;
import com.am.amlmobile.webview.WebViewTemplateHelper;

public class NotesViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.wv_notes)
	WebView wvNotes;
	private String htmlNotes;
	/**
	 * Guards htmlNotes and webViewLoaded, which the pre-draw callback and loadNotesHtml both read
	 * and set.
	 */
	private Object contentLock = new Object();
	/**
	 * Becomes true after the first pre-draw; from then on loadNotesHtml loads the HTML itself
	 * instead of leaving it for the callback.
	 */
	private boolean webViewLoaded = false;

	private Context context;
	private Promotion promotion;
	private WebViewTemplateHelper htmlBuilder;
	private Language language;

	public NotesViewHolder(Context context, View itemView, Promotion promotion, WebViewTemplateHelper htmlBuilder) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.context = context;
		this.promotion = promotion;
		this.htmlBuilder = htmlBuilder;
		// The language is read once per holder and picks which stored notes and terms texts are
		// shown.
		language = AppPreferences.getCurrentLanguage(context);

		WebViewConfigurer.configure(wvNotes);
		wvNotes.setWebViewClient(new AmlWebViewClient(context));

		wvNotes.addJavascriptInterface(new NotesJsBridge(), "AML");

		/**
		 * Layout issue (height of rv item) occurs when rv item is created/rebind with text loaded earlier. To prevent, load webview content when
		 * webview's view tree started drawing.
		 */
		wvNotes.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				synchronized (contentLock) {
					if (htmlNotes != null) {
						wvNotes.loadDataWithBaseURL("file:///android_asset/", htmlNotes, "text/html", "utf-8", null);
					}
					// The listener removes itself, so loading happens only on the first pre-draw;
					// returning false cancels that one drawing pass.
					wvNotes.getViewTreeObserver().removeOnPreDrawListener(this);
					webViewLoaded = true;
					return false;
				}
			}
		});
	}

	public void loadNotesHtml() {
		synchronized (contentLock) {
			// HTML is built only once per holder, so repeated calls neither rebuild nor reload it.
			if (htmlNotes == null) {
				htmlNotes = buildNotesHtml(promotion);
				if (webViewLoaded) {
					wvNotes.loadDataWithBaseURL("file:///android_asset/", htmlNotes, "text/html", "utf-8", null);
				}
			}
		}
	}

	/**
	 * A type of "Redeem", in any letter case, picks the redeem heading, and any other type picks
	 * the other heading. A missing how-to-earn text becomes an empty string. The notes and terms
	 * sections stay empty unless the promotion has its own text for them.
	 */
	private String buildNotesHtml(Promotion promotion) {
		String howToEarn = promotion.getHowToEarn();
		String label = context.getString(R.string.lbl_text_note);
		String howTo = promotion.getType().equalsIgnoreCase("Redeem") ? context.getString(R.string.lbl_text_how_to_redeem) : context.getString(R.string.lbl_text_how_to_learn);
		String howToEarnContent = (howToEarn == null ? "" : howToEarn);
		String importantNotes = "";
		if (!TextUtils.isEmpty(promotion.getImportantNotes())) {
			// The promotion's own notes only decide whether the section appears; its shown text is
			// the stored note for the current language.
			importantNotes = AppPreferences.getNote(context, language.getCode());
		}
		String terms = "";
		if (!TextUtils.isEmpty(promotion.getTermsAndConditions())) {
			terms = AppPreferences.getTnC(context, language.getCode());
		}
		return htmlBuilder.buildNotesHtml(howTo, howToEarnContent, label, importantNotes, terms);
	}

	class NotesJsBridge {
		@JavascriptInterface
		public void howToEarnOnClick() {
			Intent i = new Intent(context, MembershipCardActivity.class);
			context.startActivity(i);
		}

		@JavascriptInterface
		public void noteOnClick() {
			Logger.d("noteOnClick");
			Intent i = new Intent(context, WebViewActivity.class);
			// The full screen shows the promotion's own notes, wrapped by the template helper,
			// under the important-notes title.
			i.putExtra("BUNDLE_KEY_HTML", htmlBuilder.buildContentHtml(promotion.getImportantNotes()));
			i.putExtra("BUNDLE_KEY_TITLE", context.getString(R.string.txt_important_notes));
			context.startActivity(i);

			AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(context);
			builder.setPromotion(promotion);
			// The suffix marks the analytics screen event as the important-notes view of this
			// promotion.
			builder.setScreenSuffix("_ImportantNote");
			AnalyticsTracker.getInstance().trackEvent(builder);
		}

		@JavascriptInterface
		public void tncOnClick() {
			Logger.d("tncOnClick");
			Intent i = new Intent(context, WebViewActivity.class);
			i.putExtra("BUNDLE_KEY_HTML", htmlBuilder.buildContentHtml(promotion.getTermsAndConditions()));
			i.putExtra("BUNDLE_KEY_TITLE", context.getString(R.string.txt_remarks_terms_conditions));
			context.startActivity(i);

			AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(context);
			builder.setPromotion(promotion);
			// The suffix marks the analytics screen event as the terms view of this promotion.
			builder.setScreenSuffix("_TnC");
			AnalyticsTracker.getInstance().trackEvent(builder);
		}

		@JavascriptInterface
		public void resize(final float height) {
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A reported height of 100 at density 3.0 gives 300 pixels; posting to the UI
					// thread is needed because bridge calls arrive off it.
					int pixelHeight = (int)(height * context.getResources().getDisplayMetrics().density);
					ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
					layoutParams.height = pixelHeight;
					itemView.setLayoutParams(layoutParams);
				}
			});
		}

	}

}
