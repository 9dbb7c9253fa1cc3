/*
 * Binds a notes row that shows an important-note entry and a terms-and-conditions entry, each only
 * when the partner has that content. Tapping an entry opens WebViewActivity with the content
 * passed through the injected HTML formatter and a screen title. It also passes the page tracking
 * extras and records an analytics screen event with a suffix naming the entry.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewActivity;
import com.am.amlmobile.webview.WebViewTemplateHelper;

public class NotesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_notes_title)
    TextView mTvNotesTitle;
    @BindView(R.id.ll_notes)
    LinearLayout mLlNotes;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;

    @BindView(R.id.tv_terms_and_conditions)
    TextView mTvTermsAndConditions;
    @BindView(R.id.ll_terms_and_conditions)
    LinearLayout mLlTermsAndConditions;

    /**
     * Supplied by the creator of the holder and used only to turn note or terms content into the
     * HTML handed to the web view.
     */
    private WebViewTemplateHelper htmlFormatter;

    public NotesHolder(View itemView, WebViewTemplateHelper webViewTemplateHelper) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        htmlFormatter = webViewTemplateHelper;
    }

    public void bindNotes(final Context context, final HotelPartner partner,
                          final Category category) {

        // The shared title shows when either entry exists and hides when both are absent.
        if (partner.hasNote() || partner.hasTermsAndConditions()) {
            mTvNotesTitle.setVisibility(View.VISIBLE);
        } else {
            mTvNotesTitle.setVisibility(View.GONE);
        }

        if (partner.hasNote()) {
            mLlNotes.setVisibility(View.VISIBLE);
            mTvNotes.setVisibility(View.VISIBLE);

            mTvNotes.setText(partner.getNoteTitle());
            // The click is on the whole notes row, not just its text.
            mLlNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracking uses the page name "hotel:" plus the partner id, for example
                    // "hotel:42", with section "partner_notes" and subsection "hotel".
                    openWebNotes(context, context.getString(R.string.txt_important_notes), partner.getNote(), partner, "_ImportantNote",
                            category, "hotel:" + partner.getId(), "partner_notes", "hotel");
                }
            });
        } else {
            mLlNotes.setVisibility(View.GONE);
            mTvNotes.setVisibility(View.GONE);
        }

        if (partner.hasTermsAndConditions()) {
            mLlTermsAndConditions.setVisibility(View.VISIBLE);
            mTvTermsAndConditions.setVisibility(View.VISIBLE);

            mTvTermsAndConditions.setText(partner.getTermsAndConditionsTitle());
            // Unlike the notes entry, only the terms text view is clickable, not its surrounding
            // layout.
            mTvTermsAndConditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No page name, section or subsection is given here, so those three extras are
                    // put as null.
                    openWebNotes(context, context.getString(R.string.txt_remarks_terms_conditions), partner.getTermsAndConditions(), partner,
                            "_TnC", category, null, null, null);
                }
            });
        } else {
            mLlTermsAndConditions.setVisibility(View.GONE);
            mTvTermsAndConditions.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the web view first and then tracks the screen event. The tracked screen is built from
     * the partner and category, with screenSuffix ("_ImportantNote" or "_TnC") telling the two
     * entries apart.
     */
    private void openWebNotes(Context context, String title, String content, HotelPartner partner, String screenSuffix,
                              Category category, String pageName, String pageSection, String pageSubsection) {

        Intent intent = new Intent(context, WebViewActivity.class);
        // The content goes through formatHtml before it is placed in the intent, so the web view
        // receives formatted HTML rather than the raw partner text.
        intent.putExtra("BUNDLE_KEY_HTML", htmlFormatter.formatHtml(content));
        intent.putExtra("BUNDLE_KEY_TITLE", title);

        intent.putExtra("TRACK_SCREEN_PAGE_NAME", pageName);
        intent.putExtra("TRACK_SCREEN_PAGE_SECTION", pageSection);
        intent.putExtra("TRACK_SCREEN_PAGE_SUBSECTION", pageSubsection);

        context.startActivity(intent);

        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(context);
        builder.setCategory(category);
        builder.setPartner(partner);
        builder.setScreenSuffix(screenSuffix);

        AnalyticsTracker.getInstance().trackEvent(builder);
    }
}
