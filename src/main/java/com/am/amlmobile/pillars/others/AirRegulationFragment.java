/*
 * Shows the air travel note screen: onCreate reads a localized PillarContent from encrypted
 * preferences, builds its air regulation text into an HTML page and tracks a page view.
 * onCreateView then binds the views, configures the web view and loads that page into it. Tapping
 * the notes row asks the host OtherPillarsActivity to open the note's title and content in a
 * separate web view screen. The missing-miles row asks that activity to start the claim screen,
 * and the header back button defers to the activity's back handling. Both row handlers cast
 * getActivity() to OtherPillarsActivity, so the fragment must be hosted there.
 */
package com.am.amlmobile.pillars.others;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.pillars.others.model.PillarContent;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebContentLoader;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

public class AirRegulationFragment extends Fragment {

    @BindView(R.id.rl_notes)
    RelativeLayout mLayoutNotes;

    @BindView(R.id.rl_missing_miles)
    RelativeLayout mLayoutMissingMiles;

    @BindView(R.id.wv_air_regulation)
    WebView mWebViewAirRegulation;

    @BindView(R.id.iv_btn_header_back)
    ImageView mImageViewBackButton;

    @BindView(R.id.tv_header_title)
    TextView mTextViewHeaderTitle;

    private View rootView;
    private EncryptedPreferences preferences;
    /**
     * Set in onCreate and stays null when no note exists for the current language; both the page
     * load and the notes tap check for null.
     */
    PillarContent note;
    /**
     * Built once per fragment instance; stays null when note is null, and then onCreateView leaves
     * the web view empty.
     */
    private String html;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        preferences = new EncryptedPreferences.Builder(getActivity()).withEncryptionPassword("ENCRYPTION_PASSWORD").build();
        // The language is read from the same preferences, and the lookup happens only in onCreate,
        // so a language change shows up only in a newly created fragment.
        note = LocaleHelper.getAirRegulationNote(preferences, LocaleHelper.getLanguage(preferences));

        if (note != null) {
            // Building the page here rather than in onCreateView means it is computed once even if
            // the view is recreated.
            html = WebContentLoader.buildHtml(getActivity(), note.getAirRegulationContent(), "WEBVIEW_CATEGORY_AIR_REGULATION");
        }

        // Records the air category with the _AirTravelNote suffix; the notes tap uses the same
        // category with the longer _AirTravelNote_Note suffix.
        final AnalyticsEvent e = AnalyticsEvent.create(getActivity());
        e.setCategory(new Category("air", "air"));
        e.setPageSuffix("_AirTravelNote");
        AnalyticsTracker.getInstance().track(e);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_air_regulation, container, false);

        // Binding has to happen before setupWebView, which reads the bound web view field.
        ButterKnife.bind( this, rootView );

        setupWebView();

        if (html != null)
            loadHtml(html);

        return rootView;
    }

    @OnClick(R.id.rl_notes)
    public void onNotesClick() {

        final AnalyticsEvent e = AnalyticsEvent.create(this.getActivity());
        e.setCategory(new Category("air", "air" ));
        e.setPageSuffix("_AirTravelNote_Note");
        AnalyticsTracker.getInstance().track(e);

        // The tap is tracked even without a note, but nothing opens in that case.
        if (note != null)
            ( (OtherPillarsActivity)getActivity() ).openWebView(
                    note.getNotesTitle(),
                    note.getNotesContent(),
                    "WEBVIEW_CATEGORY_NOTES"
            );

    }

    @OnClick(R.id.rl_missing_miles)
    public void onMissingMilesClick() {
        ((OtherPillarsActivity)getActivity()).openClaimMissingMiles(getActivity());
    }

    @OnClick(R.id.iv_btn_header_back)
    public void onBackPress() {
        this.getActivity().onBackPressed();
    }

    private void setupWebView() {
        // Zoom is turned off completely and the over-scroll effect is suppressed, so the page can
        // only be scrolled vertically.
        mWebViewAirRegulation.getSettings().setBuiltInZoomControls(false);
        mWebViewAirRegulation.getSettings().setSupportZoom(false);
        mWebViewAirRegulation.setVerticalScrollBarEnabled(true);
        mWebViewAirRegulation.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebViewAirRegulation.setBackgroundColor(Color.TRANSPARENT);
        mWebViewAirRegulation.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void loadHtml( String s ) {
        // Clearing history and loading about:blank first makes the new page replace any earlier
        // content rather than stack on it.
        mWebViewAirRegulation.clearHistory();
        mWebViewAirRegulation.loadUrl( "about:blank" );
        // This base URL makes relative resource paths in the HTML resolve against the app's assets
        // folder; no history URL is passed.
        mWebViewAirRegulation.loadDataWithBaseURL("file:///android_asset/", s, "text/html", "UTF-8", null );
    }
}
