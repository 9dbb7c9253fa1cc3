/*
 * Shows a partner's important-notes and terms-and-conditions rows in a list item, and opens the
 * chosen text in a web view screen when its row is tapped. bind must run before any tap, because
 * it stores the context, partner and category that the click handlers, the HTML building and the
 * analytics event all read. Each row shows only when the partner has that content, and the shared
 * heading shows when at least one of the two does.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewActivity;
import com.am.amlmobile.webview.WebViewTemplateHelper;

public class NotesInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_notes_title)
    TextView mTvNotesTitle;

    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;

    @BindView(R.id.ll_terms_and_conditions)
    LinearLayout llTermsAndConditions;
    @BindView(R.id.tv_terms_and_conditions)
    TextView mTvTermsAndConditions;

    /**
     * Set by bind and read later by the click handlers; they are null until bind has run.
     */
    private Context context;
    private TravelPartner partner;
    private Category category;

    /**
     * Turns the raw note or terms text into the HTML sent to the web view screen. It is supplied
     * once per holder and reused across binds.
     */
    private WebViewTemplateHelper htmlHelper;

    public NotesInfoViewHolder(View itemView, WebViewTemplateHelper htmlHelper) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.htmlHelper = htmlHelper;
    }

    /**
     * Runs again each time a recycled holder is reused, so every view gets its visibility set in
     * both branches rather than only being hidden.
     */
    public void bind(Context context, TravelPartner partner, Category category) {
        this.context = context;
        this.partner = partner;
        this.category = category;

        if (partner.hasNote() || partner.hasTermsAndConditions()) {
            mTvNotesTitle.setVisibility(View.VISIBLE);
        } else {
            mTvNotesTitle.setVisibility(View.GONE);
        }

        // The row layout and its text are toggled together, so a tap can only reach
        // notesOnClickEvent when a note exists.
        if (partner.hasNote()) {
            llNotes.setVisibility(View.VISIBLE);
            mTvNotes.setVisibility(View.VISIBLE);
            mTvNotes.setText(partner.getNoteTitle());
        } else {
            llNotes.setVisibility(View.GONE);
            mTvNotes.setVisibility(View.GONE);
        }


        if (partner.hasTermsAndConditions()) {
            llTermsAndConditions.setVisibility(View.VISIBLE);
            mTvTermsAndConditions.setVisibility(View.VISIBLE);
            mTvTermsAndConditions.setText(partner.getTermsAndConditionsTitle());
        } else {
            llTermsAndConditions.setVisibility(View.GONE);
            mTvTermsAndConditions.setVisibility(View.GONE);
        }

        // remove bottom padding
        RelativeLayout rlNotes = (RelativeLayout) mTvNotesTitle.getParent();
        // The cast assumes the heading's direct parent is a RelativeLayout. Left, top and right
        // padding are read back and kept; only the bottom becomes zero.
        rlNotes.setPadding(rlNotes.getPaddingLeft(), rlNotes.getPaddingTop(), rlNotes.getPaddingRight(), 0);
    }


    /**
     * Opens the full note under the localized important-notes title, then logs a screen event with
     * suffix _ImportantNote.
     */
    @OnClick(R.id.ll_notes)
    public void notesOnClickEvent() {
        openWebView(context.getString(R.string.txt_important_notes), partner.getNote());
        trackEvent("_ImportantNote");
    }

    /**
     * Same flow as the notes row, but with the terms text, the terms title and suffix _TnC.
     */
    @OnClick(R.id.ll_terms_and_conditions)
    public void termsAndConditionsOnClickEvent() {
        openWebView(context.getString(R.string.txt_remarks_terms_conditions), partner.getTermsAndConditions());
        trackEvent("_TnC");
    }


    /**
     * Builds a screen-type analytics event from the category and partner stored by bind. Only the
     * suffix differs between the two rows.
     */
    private void trackEvent(String screenSuffix) {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(context);
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);
        eventBuilder.setScreenSuffix(screenSuffix);

        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    private void openWebView(String title, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The wrapped HTML and the title go to WebViewActivity as extras under fixed string keys.
        intent.putExtra("BUNDLE_KEY_HTML", htmlHelper.buildHtml(content));
        intent.putExtra("BUNDLE_KEY_TITLE", title);
        context.startActivity(intent);
    }
}
