/*
 * Shows a partner's how-to-earn text and its note and terms links in a WebView inside a list row,
 * and reports the page's rendered height back to the adapter. bindData saves the context, adapter,
 * partner and category, configures the WebView, builds the HTML with buildNotesHtml, and loads it
 * against the asset base URL. When the page finishes, the client runs setupContent and then asks
 * the page to call AML.resize with its height plus 30. The NotesJsBridge registered as "AML" takes
 * that call and the page's clicks, reading the fields that bindData saved, so bindData must run
 * before any bridge method.
 */
package com.am.amlmobile.pillars.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.util.WebViewConfigurer;
import com.am.amlmobile.pillars.PillarsAdapter;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.promotion.details.models.PromotionDetailsModel;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.AmlWebViewClient;
import com.am.amlmobile.webview.WebContentLoader;
import com.am.amlmobile.webview.WebViewActivity;
import com.orhanobut.logger.Logger;

public class NotesViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.wv_notes)
  WebView mWvNotes;
  /**
   * Set by bindData; buildNotesHtml and each bridge method read it, so none of them works before a
   * bind.
   */
  private Context context;
  private String howToLearnLabel = "";
  private String noteLabel = "";
  private boolean hasNotes = false;
  private boolean hasTnc = false;
  private PillarsAdapter adapter;
  private int position;
  /**
   * Rebuilt on each bind and handed to loadDataWithBaseURL.
   */
  private String notesHtml = "";
  private PromotionDetailsModel detailsModel;
  private DiningRetailPartner partner;
  private Category category;

  public NotesViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * Needs context to be set already. Each flag turns true only when the partner's text is non-null
   * and non-empty. The model gets the how-to-earn text, or an empty string when it is null, plus
   * offer and remarks content chosen by the current language. The notes and terms text themselves
   * are not placed in the page; the bridge passes them on a click.
   */
  private void buildNotesHtml(DiningRetailPartner partner) {
    howToLearnLabel = context.getString(R.string.lbl_text_how_to_learn);
    noteLabel = context.getString(R.string.lbl_text_note);
    // Reset before the checks, because a reused holder may still hold true from an earlier
    // partner.
    hasNotes = false;
    hasTnc = false;
    if (partner.getImportantNotes() != null && !StringUtils.isEmpty(partner.getImportantNotes())) {
      hasNotes = true;
    }
    if (partner.getTermsAndConditions() != null && !StringUtils.isEmpty(partner.getTermsAndConditions())) {
      hasTnc = true;
    }
    String contentOffer = LocaleHelper.getOfferContent(context, LocaleHelper.getLanguage(context));
    String contentRemarks = LocaleHelper.getRemarksContent(context, LocaleHelper.getLanguage(context));
    detailsModel = new PromotionDetailsModel(howToLearnLabel,
        partner.getHowToEarn() == null ? "" : partner.getHowToEarn(),
        noteLabel,
        contentOffer,
        contentRemarks,
        hasNotes,
        hasTnc);
    notesHtml = WebContentLoader.loadNotesHtml(context, detailsModel);
  }

  public void bindData(final Context context, final PillarsAdapter adapter, DiningRetailPartner partner, Category category, int position) {
    this.context = context;
    this.adapter = adapter;
    this.position = position;
    this.partner = partner;
    this.category = category;
    // Configured before the page is loaded so the settings apply to this load.
    WebViewConfigurer.configure(mWvNotes);
    buildNotesHtml(partner);
    // A new client is set on every bind and replaces the one from the previous bind.
    mWvNotes.setWebViewClient(new AmlWebViewClient(context) {
      @Override
      public void onPageFinished(WebView view, String url) {
        // setupContent runs first so the body height measured on the next line covers the
        // filled-in content. For example, a body of 170 CSS pixels is reported as 200.
        mWvNotes.loadUrl("javascript:setupContent()");
        mWvNotes.loadUrl("javascript:AML.resize(document.body.getBoundingClientRect().height+30)");
        super.onPageFinished(view, url);
      }
    });
    // Added under "AML", the object the page script calls resize and the click methods on. It is
    // added before the page loads.
    mWvNotes.addJavascriptInterface(new NotesJsBridge(), "AML");
    // The asset base URL lets the HTML refer to files in the app's assets folder.
    mWvNotes.loadDataWithBaseURL("file:///android_asset/", notesHtml, "text/html", "utf-8", null);
  }

  /**
   * Its methods are called from the page's JavaScript and not on the UI thread; only resize
   * switches to the UI thread.
   */
  class NotesJsBridge {

    @JavascriptInterface
    public void tncOnClick() {
      Logger.d("tncOnClick");
      AnalyticsEvent analyticsEvent = AnalyticsEvent.create(context);
      analyticsEvent.setCategory(category);
      analyticsEvent.setPartner(partner);
      analyticsEvent.setLabelSuffix("_TnC");
      AnalyticsTracker.getInstance().track(analyticsEvent);
      Intent intent = new Intent(context, WebViewActivity.class);
      // Type 2 sends inline HTML through WEB_VIEW_HTML, where PromotionViewHolder uses type 1 with
      // a URL.
      intent.putExtra("WEB_VIEW_TYPE", 2);
      intent.putExtra("WEB_VIEW_HTML", partner.getTermsAndConditions());
      intent.putExtra("WEB_VIEW_TITLE", context.getString(R.string.txt_remarks_terms_conditions));
      intent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_PARTNER");
      context.startActivity(intent);
    }


    @JavascriptInterface
    public void noteOnClick() {
      Logger.d("noteOnClick");
      AnalyticsEvent analyticsEvent = AnalyticsEvent.create(context);
      analyticsEvent.setCategory(category);
      analyticsEvent.setPartner(partner);
      analyticsEvent.setLabelSuffix("_ImportantNote");
      AnalyticsTracker.getInstance().track(analyticsEvent);
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtra("WEB_VIEW_TYPE", 2);
      intent.putExtra("WEB_VIEW_HTML", partner.getImportantNotes());
      intent.putExtra("WEB_VIEW_TITLE", context.getString(R.string.txt_important_notes));
      intent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_PARTNER");
      context.startActivity(intent);
    }

    @JavascriptInterface
    public void howToEarnOnClick() {
      Intent intent = new Intent(context, MembershipCardActivity.class);
      try {
        // If reading the profile throws, the screen still opens, just without the PROFILE extra.
        intent.putExtra("PROFILE", LocaleHelper.getProfile(context));
      } catch (Exception e) {
      }
      context.startActivity(intent);

    }

    @JavascriptInterface
    public void resize(final float height) {
      ((Activity) context).runOnUiThread(new Runnable() {
        public void run() {
          // Converts CSS pixels to device pixels; for example, a height of 200 at density 2.0
          // gives 400.
          int ht = (int) (height * context.getResources().getDisplayMetrics().density);
          // Only the first reported height is applied to the adapter
          if (adapter.getNotesHeight() == -1) {
            Logger.d("notifyDataSetChanged");
            adapter.setNotesHeight(ht);
            adapter.notifyDataSetChanged();
          }
        }
      });
    }
  }

}
