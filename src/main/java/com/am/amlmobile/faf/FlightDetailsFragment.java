/*
 * Shows a flight details page made of a title bar with a back button, one or two flight info cards
 * built from the search inputs, and a web view that renders a notes template. The fragment serves
 * two flows: inputs arrive under either "FAF_INPUTS" or "SBM_INPUTS". Whether sbmInputs is
 * non-null decides which analytics state names are sent, both on resume and when links in the
 * notes page are tapped. onCreate reads the arguments before onCreateView builds the cards from
 * them and loads the HTML, and onDestroyView releases the view bindings.
 */
package com.am.amlmobile.faf;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.faf.model.FAFInputs;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.searchbymiles.models.SBMInputs;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.webview.AmlWebViewClient;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import com.orhanobut.logger.Logger;

public class FlightDetailsFragment extends BaseFragment {

    /**
     * Pixel height shared by every flight card, converted once from 140dp when the class is first
     * loaded.
     */
    private static final int cardHeight;
    static {
        cardHeight = AndroidUtils.dpToPx(140);
    }

    /**
     * These views are filled by the generated binding in onCreateView and set back to null by
     * unbind in onDestroyView, so they are only valid between those two calls.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_back) ImageButton btnBack;
    @BindView(R.id.wv_flight_details) WebView wvFlightDetails;
    @BindView(R.id.ll_flights_info) LinearLayout llFlightsInfo;

    /**
     * Injected in onCreate by the app component; it must be set before onCreateView calls
     * buildHtml.
     */
    WebViewTemplateHelper webViewTemplateHelper;

    private Unbinder unbinder;
    /**
     * When both inputs are present, the FAF values are used for the cards, but the SBM analytics
     * names are chosen because those checks test sbmInputs.
     */
    private FAFInputs fafInputs;
    private SBMInputs sbmInputs;
    private String cabinClassName;

    @OnClick(R.id.btn_back)
    public void onBackButtonClicked() {
        // Delegates to the activity's Back handling, which pops this fragment's entry because the
        // activity pushed it with addToBackStack.
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAppComponent().inject(this);

        // A missing key leaves its field null, and addFlightInfoViews then draws no cards instead
        // of failing.
        if (getArguments() != null) {
            fafInputs = getArguments().getParcelable("FAF_INPUTS");
            sbmInputs = getArguments().getParcelable("SBM_INPUTS");
            cabinClassName = getArguments().getString("CABIN_CLASS_NAME");
        }

        // The legacy screen view is logged once per fragment creation, whereas the Adobe state in
        // onResume is sent on every resume.
        trackAction("flightAwardFinder_flightDetails");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs before any of the string resources below are looked up.
        AppUtils.applyLocale(getActivity());
        tvTitle.setText(getString(R.string.flight_details_title));
        btnBack.setVisibility(View.VISIBLE);
        addFlightInfoViews();
        setupWebView();
        // The notes string is wrapped by the template helper into a full HTML document, which
        // loadHtml renders against the asset folder.
        loadHtml(webViewTemplateHelper.buildHtml(getString(R.string.flight_details_notes)));
        return view;
    }

    private void setupWebView() {
        wvFlightDetails.getSettings().setBuiltInZoomControls(false);
        wvFlightDetails.getSettings().setSupportZoom(false);
        wvFlightDetails.setVerticalScrollBarEnabled(true);
        wvFlightDetails.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // A transparent background lets the fragment's own background show behind the page.
        wvFlightDetails.setBackgroundColor(Color.TRANSPARENT);
        // disable hardware rendering
        wvFlightDetails.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Link taps in the notes page pass through here. Four URL patterns are matched by
        // substring in the order shown, so a URL that matches several is tracked only under the
        // first.
        wvFlightDetails.setWebViewClient(new AmlWebViewClient(getContext()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, so the web view handles it itself.
                if (url != null) {
                    if (url.contains("/terms-and-conditions.html")) {
                        trackAction("flightAwardFinder_flightDetails_TnC");
                        // Each branch logs the same legacy action and then picks the Adobe state
                        // name by flow. For example, a tap on .../terms-and-conditions.html with
                        // sbmInputs set sends search_by_miles_tnc under search_by_miles.
                        if (sbmInputs != null) {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "search_by_miles_tnc", "search_by_miles"));
                        } else {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "flight_award_finder_tnc", "flight_award_finder"));
                        }
                    } else if (url.contains("/disclaimer.html")) {
                        trackAction("flightAwardFinder_flightDetails_CalculatorDisclaimer");
                        if (sbmInputs != null) {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "search_by_miles_disclaimer", "search_by_miles"));
                        } else {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "flight_award_finder_disclaimer", "flight_award_finder"));
                        }
                    } else if (url.contains("/about/contact")) {
                        trackAction("flightAwardFinder_flightDetails_ServiceHotline");
                        if (sbmInputs != null) {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "search_by_miles_service_hotline", "search_by_miles"));
                        } else {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "flight_award_finder_service_hotline", "flight_award_finder"));
                        }
                    } else if (url.contains("/redeem/charts")) {
                        trackAction("flightAwardFinder_flightDetails_AwardsChart");
                        if (sbmInputs != null) {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "search_by_miles_award_chart", "search_by_miles"));
                        } else {
                            Analytics2.trackEvent(FlightDetailsFragment.this.getContext(), AdobeAnalyticsEvent.createState(FlightDetailsFragment.this.getContext(), "flight_award_finder_award_chart", "flight_award_finder"));
                        }
                    }

                    // This check is independent of the analytics branches above, so a URL can be
                    // tracked there and still end here if it carries this scheme, before it
                    // reaches the base client.
                    if (url.startsWith("amlmobile-flightdetails://content_dimension")) {
                        // dimension callback from the page: log it and consume the URL
                        Logger.d("dimension: " + url);
                        return true;
                    }
                    // Every other URL, tracked or not, is left to AmlWebViewClient to decide.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }
        });
    }

    private void loadHtml(String html) {
        // Clearing the cache and history leaves the web view nothing earlier to go back to before
        // the new page loads.
        wvFlightDetails.clearCache(true);
        wvFlightDetails.clearHistory();
        // clear any previous page before loading the new content
        wvFlightDetails.loadUrl("about:blank");
        // Relative paths in the generated template resolve against the app's bundled assets.
        wvFlightDetails.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Adobe state is sent on every resume, including a return from a page opened by a
        // link, so each visit is counted.
        if (sbmInputs != null) {
            Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "search_by_miles_flight_detail_page", "search_by_miles"));
        } else {
            Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "flight_award_finder_flight_detail_page", "flight_award_finder"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use keeps a second onDestroyView from calling unbind again,
        // which throws once the binding has cleared its target.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void addFlightInfoViews() {

        // With neither input set, or no cabin class, there is nothing to show, so the container
        // stays empty.
        if ((fafInputs == null && sbmInputs == null) || cabinClassName == null) {
            return;
        }

        // FAF inputs take precedence. In the SBM flow the destination comes from the selected
        // package, which must then be non-null.
        LVOAirport originAirport = fafInputs != null ? fafInputs.getOriginAirport() : sbmInputs.getAirport();
        LVOAirport destinationAirport = fafInputs != null ? fafInputs.getDestinationAirport() : sbmInputs.getSelectedPackage().getDestinationAirport();
        LVOAirline airline = fafInputs != null ? fafInputs.getAirline() : sbmInputs.getAirline();
        boolean isRoundTrip = fafInputs != null ? fafInputs.isRoundTrip() : sbmInputs.isRoundTrip();

        // Each card gets the fixed card height and a 14dp top margin.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, cardHeight);
        linearLayoutParams.topMargin = AndroidUtils.dpToPx(14);

        // The outbound card runs from origin to destination.
        FlightInfoCardView oneWayCard = new FlightInfoCardView(getContext(), false);
        oneWayCard.setOrigin(originAirport);
        oneWayCard.setDestination(destinationAirport);
        oneWayCard.setAirlineAndCabinClass(airline, cabinClassName);
        llFlightsInfo.addView(oneWayCard.getView(), linearLayoutParams);

        if (isRoundTrip) {
            // A new params object is built instead of reusing the first, so each child view has
            // its own layout parameters.
            linearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, cardHeight);
            linearLayoutParams.topMargin = AndroidUtils.dpToPx(14);
            FlightInfoCardView returnCard = new FlightInfoCardView(getContext(), false);
            // The return card reverses the route with the same airline and cabin. For example,
            // origin A and destination B give an A to B card followed by a B to A card.
            returnCard.setOrigin(destinationAirport);
            returnCard.setDestination(originAirport);
            returnCard.setAirlineAndCabinClass(airline, cabinClassName);
            llFlightsInfo.addView(returnCard.getView(), linearLayoutParams);
        }
    }

    /**
     * Logs a legacy screen-view event under the given name; it serves both the page itself and the
     * link taps.
     */
    private void trackAction(String screenName) {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        eventBuilder.setScreenName(screenName);
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }
}
