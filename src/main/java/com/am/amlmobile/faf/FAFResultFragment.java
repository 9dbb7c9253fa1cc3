/*
 * Shows the outcome of a flight-award lookup. After login tokens are refreshed, it requests award
 * options for one route and lists them by cabin class, either on a slider or as a single label.
 * For the chosen cabin it shows the miles required against the member's balance, and a reserve
 * button opens a web page. Two entry paths exist. A non-null search-by-miles argument means an
 * airline is looked up first and ticket type "standard" is used; otherwise the award-finder
 * argument drives the request. Control runs onCreate, onCreateView, refreshTokensAndLoad,
 * fetchAwardResults, applyAwardResult, populateViews, then buildCabinSlider and selectCabin. A
 * null unbinder tells late network callbacks that the views are gone.
 */
package com.am.amlmobile.faf;

import com.crashlytics.android.Crashlytics;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.customwidgets.slider.SliderAdapter;
import com.am.amlmobile.customwidgets.slider.SliderListener;
import com.am.amlmobile.customwidgets.slider.SliderView;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.faf.model.FAFInputs;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.models.AirlineListResponse;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.FlightAward;
import com.am.amlmobile.models.FlightAwardResponse;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.RedeemAirline;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.searchbymiles.SearchByMilesActivity;
import com.am.amlmobile.searchbymiles.models.SBMInputs;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAFResultFragment extends BaseFragment {

    /**
     * Airline codes for which an upgrade ticket sends the reserve button to a different page.
     * reserveButtonOnClick matches them case-insensitively through containsIgnoreCase.
     */
    private static final String[] upgradeAirlineCodes = {"CPA", "HDA"};

    /**
     * Airline codes for which a companion ticket sends the reserve button to a different page.
     * They are matched the same way as the upgrade codes.
     */
    private static final String[] companionAirlineCodes = {"CPA", "HDA"};

    /**
     * Searched in this order by loadRedemptionAirlines. The first code found in the server's
     * airline list becomes the search-by-miles airline.
     */
    private static final String[] redemptionAirlineCodes = {"CPA", "HDA"};

    /**
     * Added to each label's x position when labels are centred under slider anchors. It is also
     * used, doubled and halved, in the label width cap in buildCabinSlider. It is converted to
     * pixels once, at class load.
     */
    private static final int markerOffsetPx = AndroidUtils.dpToPx(18);

    /**
     * Only used in the label width cap: (sliderPaddingPx + markerOffsetPx / 2) * 2 pixels.
     */
    private static final int sliderPaddingPx = AndroidUtils.dpToPx(50);

    /**
     * Maps cabin codes Y, W, J and F to display string resources. Used for slider labels, the
     * single-cabin text and the cabin name passed to the flight details screen.
     */
    public static final Map<String, Integer> CABIN_CLASS_NAME_MAP = new HashMap<>();
    /**
     * Two-level lookup: the award's current cabin code, then its upgrade-to cabin code, gives the
     * string naming that upgrade. For example, Y then J gives flight_award_finder_upgrade_owuc.
     */
    public static final Map<String, Map<String, Integer>> CABIN_CLASS_UPGRADE_NAME_MAP;
    /**
     * Maps a cabin code to the icon shown in ivCabinClass. For upgrade tickets the lookup uses the
     * target cabin instead of the current one.
     */
    public static final Map<String, Integer> CABIN_CLASS_IMAGE_MAP;

    /**
     * Set in onCreateView and nulled in onDestroyView. Every network callback checks it, so views
     * are only touched while they are bound.
     */
    private Unbinder unbinder;
    /**
     * Read once in onCreate. Its code is sent with the airline list request and substituted for
     * "[lang]" in every reservation URL.
     */
    private Language language;

    /**
     * Parcelable arguments read in onCreate. Most branches treat a non-null sbmInputs as the
     * search-by-miles path. trackCabinToggle and trackReserveTicket instead test fafInputs first.
     */
    private FAFInputs fafInputs;
    private SBMInputs sbmInputs;

    /**
     * Set only in applyAwardResult. Its award list defines the index space for slider positions,
     * the cabin labels and selectedIndex.
     */
    private FlightAwardResponse awardResult;
    /**
     * Replaced by a new slider each time buildCabinSlider runs.
     */
    private SliderView cabinSeekBar;
    /**
     * Holds one label per award, in award-list order, so label i matches slider anchor i. It stays
     * empty when only one award exists.
     */
    private List<TextView> cabinClassTextViewList = new ArrayList<>();
    /**
     * Index into awardResult's award list, written by selectCabin. The details, reserve and
     * analytics code reads it to find the chosen award.
     */
    private int selectedIndex;
    /**
     * Captured once in onCreate from the profile and not refreshed afterwards. Used for the
     * balance text and the miles-short figure in selectCabin.
     */
    private Integer milesBalance = 0;

    @BindView(R.id.sv_main)
    ScrollView svMain;

    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;

    @BindView(R.id.btn_start_over)
    Button btnStartOver;

    @BindView(R.id.btn_reserve)
    Button btnReserve;

    @BindView(R.id.tv_origin)
    TextView tvOrigin;

    @BindView(R.id.iv_trip_type)
    ImageView ivTripType;

    @BindView(R.id.tv_destination)
    TextView tvDestination;

    @BindView(R.id.tv_airline)
    TextView tvAirline;

    @BindView(R.id.ll_miles_balance)
    LinearLayout llMilesBalance;

    @BindView(R.id.tv_miles_balance)
    TextView tvMilesBalance;

    @BindView(R.id.rl_seek_bar)
    RelativeLayout rlSeekBar;

    @BindView(R.id.iv_cabin_class)
    ImageView ivCabinClass;

    @BindView(R.id.rl_cabin_class)
    RelativeLayout rlCabinClass;

    @BindView(R.id.tv_only_cabin_class_available)
    TextView tvOnlyCabinClassAvailable;

    @BindView(R.id.tv_miles)
    TextView tvMiles;

    @BindView(R.id.tv_need_more_miles)
    TextView tvNeedMoreMiles;

    @BindView(R.id.ll_top_up)
    LinearLayout llTopUp;

    @BindView(R.id.tv_top_up)
    TextView tvTopUp;

    /**
     * Filled by the injection call in onCreate, which has to run before the profile's miles
     * balance is read there.
     */
    Profile profile;

    /**
     * Injected. Supplies token refresh plus the member id and authorization sent with the award
     * request.
     */
    LoginManager loginManager;

    /**
     * Injected. Sends the airline list and award requests; each call takes a Retrofit callback.
     */
    LoyaltyService amsApiClient;

    static {
        // Cabin codes: Y economy, W premium economy, J business, F first, judged by the strings
        // they map to.
        CABIN_CLASS_NAME_MAP.put("Y", R.string.claim_missing_miles_economy);
        CABIN_CLASS_NAME_MAP.put("W", R.string.claim_missing_miles_premium_economy);
        CABIN_CLASS_NAME_MAP.put("J", R.string.claim_missing_miles_business);
        CABIN_CLASS_NAME_MAP.put("F", R.string.claim_missing_miles_first_class);

        // Upgrade rows: Y offers W and J targets, W offers J, and J offers F. No row is keyed by
        // F.
        CABIN_CLASS_UPGRADE_NAME_MAP = new HashMap<>();
        Map<String, Integer> map = new HashMap<>();
        map.put("W", R.string.flight_award_finder_upgrade_owuyp);
        map.put("J", R.string.flight_award_finder_upgrade_owuc);
        CABIN_CLASS_UPGRADE_NAME_MAP.put("Y", map);

        map = new HashMap<>();
        map.put("J", R.string.flight_award_finder_upgrade_owupc);
        CABIN_CLASS_UPGRADE_NAME_MAP.put("W", map);

        map = new HashMap<>();
        map.put("F", R.string.flight_award_finder_upgrade_owuf);
        CABIN_CLASS_UPGRADE_NAME_MAP.put("J", map);

        CABIN_CLASS_IMAGE_MAP = new HashMap<>();
        CABIN_CLASS_IMAGE_MAP.put("Y", R.drawable.faf_icn_cabineconomy);
        CABIN_CLASS_IMAGE_MAP.put("W", R.drawable.faf_icn_cabinpy);
        CABIN_CLASS_IMAGE_MAP.put("J", R.drawable.faf_icn_cabinbusiness);
        CABIN_CLASS_IMAGE_MAP.put("F", R.drawable.faf_icn_cabinfirst);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_faf_result, container, false);

        // Binding has to happen before showLoading and before any callback, since both use bound
        // views. The stored unbinder also marks the views as live.
        unbinder = ButterKnife.bind(this, root);
        showLoading();

        // Search-by-miles results hide "start over", because startOverOnClick casts the activity
        // to FlightAwardFinderActivity.
        if (sbmInputs != null) {
            btnStartOver.setVisibility(View.GONE);
        }

        // Starts the asynchronous chain. Results arrive after this method has returned the
        // still-loading view.
        refreshTokensAndLoad();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder makes the pending callbacks in loadRedemptionAirlines and
        // fetchAwardResults return without touching views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills profile, loginManager and amsApiClient. It must come before the profile read a few
        // lines below.
        getAppDataComponent().injectFafResult(this);
        language = AppPreferences.getCurrentLanguage(getContext());
        // Either parcelable may be absent. The rest of the class chooses its path by testing which
        // one is non-null.
        fafInputs = getArguments().getParcelable("FAF_INPUTS");
        sbmInputs = getArguments().getParcelable("SBM_INPUTS");
        // Only the total available miles is kept. Later profile changes are not seen by this
        // screen.
        milesBalance = profile.getCustomerRecord().getTotalMilesAvailable();

        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        analyticsEventBuilder.setScreenName("flightAwardFinder_flightAwardResult");

        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);

        new LoadingDialog(getContext());
    }

    private void refreshTokensAndLoad() {
        // Refreshes tokens only when needed, then picks the path: search-by-miles fetches the
        // airline list first, the award finder fetches awards directly.
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                if (sbmInputs != null) {
                    loadRedemptionAirlines();
                } else {
                    fetchAwardResults();
                }
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                // Only a network error shows a message. For other error kinds this callback does
                // nothing.
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, (AppCompatActivity) getActivity());
    }

    /**
     * For search-by-miles, finds the redemption airline for the route and merges in the stored
     * image and preferred flag. It then chains into fetchAwardResults. Any failure shows a server
     * error and hides the loading indicator.
     */
    private void loadRedemptionAirlines() {

        Callback callback = new Callback<AirlineListResponse>() {
            @Override
            public void onResponse(Call<AirlineListResponse> call, Response<AirlineListResponse> response) {
                // Fragment might already released
                if (unbinder == null) {
                    return;
                }

                // The locally stored airline settings keyed by airline code. They may be null, in
                // which case the server airline is used unchanged.
                Map<String, RedeemAirline> redeemAirlineMap = AppPreferences.getRedeemAirlineMap(getActivity());
                AirlineListResponse airlinesResponse = response.body();

                if (response.isSuccessful()
                        && airlinesResponse != null
                        && airlinesResponse.getAirlineList() != null
                ) {
                    List<LVOAirline> airlineList = airlinesResponse.getAirlineList();

                    // The outer loop over redemptionAirlineCodes sets the priority, not the
                    // server's order. If the list holds HDA before CPA, CPA is still chosen
                    // because it comes first in the array.
                    for (String code : redemptionAirlineCodes) {
                        for (LVOAirline airline : airlineList) {
                            if (airline.getCode().equals(code)) {

                                if (redeemAirlineMap != null) {

                                    RedeemAirline redeemAirline = redeemAirlineMap.get(airline.getCode());

                                    if (redeemAirline != null) {
                                        airline.setImage(redeemAirline.getImage());
                                        // The preferred flag set here later decides, in
                                        // reserveButtonOnClick, whether the web page is prefilled
                                        // with a recent-search cookie.
                                        airline.setPreferred(redeemAirline.isEnabled());
                                    }
                                }

                                // The airline has to be stored before fetchAwardResults, which
                                // reads sbmInputs.getAirline(). The return skips the error below,
                                // and the loading indicator stays until the award callback hides
                                // it.
                                sbmInputs.setAirline(airline);
                                fetchAwardResults();
                                return;
                            }
                        }
                    }

                }

                // Reached on an unsuccessful status, a null body or list, or when no listed code
                // appears in the response.
                showError(getString(R.string.alert_misc_serverError));
                hideLoading();
            }

            @Override
            public void onFailure(Call<AirlineListResponse> call, Throwable t) {
                // Fragment might already released
                if (unbinder == null) {
                    return;
                }
                showError(getString(R.string.alert_misc_serverError));
                hideLoading();
            }
        };

        try {
            // Route codes come from the selected package's destination. Ticket type is fixed to
            // "standard" for this path.
            amsApiClient.getRedemptionAirlineList(
                    callback,
                    language.getCode(),
                    "standard",
                    sbmInputs.getAirport().getAirportCode(),
                    sbmInputs.getSelectedPackage().getDestinationAirport().getAirportCode()
            );
        } catch (DataPowerException e) {
            // This catch only logs. No error is shown and the loading indicator is left as it is.
            e.printStackTrace();

            // Priority 6 equals android.util.Log.ERROR.
            Crashlytics.log(6, DataPowerException.ERROR_NAME, e.toString());
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the award-finder analytics event for the award at selectedIndex. It reads fafInputs
     * and awardResult, so callers use it only when fafInputs is non-null and results are loaded.
     */
    private AdobeAnalyticsEvent createTrackingAction() {

        FlightAward awardInfo = awardResult.getFlightAwardList().get(selectedIndex);

        boolean isRoundTrip = fafInputs.isRoundTrip();

        AdobeAnalyticsEvent trackingDataAction = AdobeAnalyticsEvent.createAction(
                getContext(),
                "cabin toggle",
                "afr_cabin_class",
                "flight_award_finder_result_page",
                "flight_award_finder");
        trackingDataAction.setFlightAwardFinder(true);

        // The route and flight type are set only when both airport codes exist. A round trip AAA
        // to BBB is reported as "AAA_BBB|BBB_AAA", a one-way trip as "AAA_BBB".
        if (fafInputs.getOriginAirport().getAirportCode() != null && fafInputs.getDestinationAirport().getAirportCode() != null) {
            String tempSearchRoute = fafInputs.getOriginAirport().getAirportCode() + "_" + fafInputs.getDestinationAirport().getAirportCode() + "|" + fafInputs.getDestinationAirport().getAirportCode() + "_" + fafInputs.getOriginAirport().getAirportCode();
            String searchRoute = fafInputs.getOriginAirport().getAirportCode() + "_" + fafInputs.getDestinationAirport().getAirportCode();
            trackingDataAction.setSearchRoute(isRoundTrip ? tempSearchRoute : searchRoute);
            trackingDataAction.setFlightType(isRoundTrip ? "R" : "O");
        }
        // Business is reported as "C" instead of "J". Other cabin codes pass through unchanged.
        trackingDataAction.setFlightCClass("J".equals(awardInfo.getCabinClass()) ? "C" : awardInfo.getCabinClass());
        // Ticket types map to S, U or C. Any other type leaves the award type unset.
        if ("standard".equals(fafInputs.getTicketType())) {
            trackingDataAction.setFlightAwardType("S");
        } else if ("upgrade".equals(fafInputs.getTicketType())) {
            trackingDataAction.setFlightAwardType("U");
        } else if ("companion".equals(fafInputs.getTicketType())) {
            trackingDataAction.setFlightAwardType("C");
        }
        trackingDataAction.setFlightAirmilesCost(awardInfo.getMilesRequired());
        trackingDataAction.setFlightAirline(fafInputs.getAirline().getCode());
        trackingDataAction.setFlightOrigin(fafInputs.getOriginAirport().getAirportCode());
        trackingDataAction.setOriginCity(fafInputs.getOriginAirport().getCityName());
        trackingDataAction.setOriginCityName(fafInputs.getOriginAirport().getCityName());
        trackingDataAction.setOriginCountry(fafInputs.getOriginAirport().getCountryCode());
        trackingDataAction.setOriginCountryName(fafInputs.getOriginAirport().getCountryNameOrCode());
        trackingDataAction.setFlightDest(fafInputs.getDestinationAirport().getAirportCode());
        trackingDataAction.setDestinationCity(fafInputs.getDestinationAirport().getCityName());
        trackingDataAction.setDestinationCityName(fafInputs.getDestinationAirport().getCityName());
        trackingDataAction.setDestinationCountry(fafInputs.getDestinationAirport().getCountryCode());
        trackingDataAction.setDestinationCountryName(fafInputs.getDestinationAirport().getCountryNameOrCode());
        // The cabin the member searched from, as entered, which is not necessarily the selected
        // award's cabin.
        trackingDataAction.setFlightCClassUpgradefrom(fafInputs.getCabinClass());
        return trackingDataAction;
    }

    private void fetchAwardResults() {
        // Handles the award response: the body goes to applyAwardResult, while an error status or
        // a failure shows a server error.
        Callback callback = new Callback<FlightAwardResponse>() {
            @Override
            public void onResponse(Call<FlightAwardResponse> call, Response<FlightAwardResponse> response) {
                // Fragment might already released
                if (unbinder == null) {
                    return;
                }
                // Hidden before branching, so both success and error responses clear the
                // indicator.
                hideLoading();
                if (response.isSuccessful()) {
                    applyAwardResult(response.body());
                } else {
                    // Appends the first error code from the error body, for example " (E1)". A
                    // read or parse failure leaves the suffix empty and shows the plain message.
                    String suffix = "";
                    try {
                        String json = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(json, ErrorResponse.class);
                        if (errorResponse != null && errorResponse.getResponseErrors().size() > 0) {
                            suffix = " (" + errorResponse.getResponseErrors().get(0).getErrorCode() + ")";
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    showError(getString(R.string.alert_misc_serverError) + suffix);
                }
            }

            @Override
            public void onFailure(Call<FlightAwardResponse> call, Throwable t) {
                // Fragment might already released
                if (unbinder != null) {
                    hideLoading();
                    showError(getString(R.string.alert_misc_serverError));
                }
            }
        };

        // When this exception is thrown neither callback runs; the error is logged and shown.
        try {
            // Search-by-miles always asks for "standard" awards, using the airline chosen in
            // loadRedemptionAirlines and the package's destination.
            if (sbmInputs != null) {
                amsApiClient.getFlightAwardFinderResult(
                        callback,
                        loginManager.getMemberId(),
                        loginManager.getAuthorization(),
                        "standard",
                        sbmInputs.getAirport().getAirportCode(),
                        sbmInputs.getSelectedPackage().getDestinationAirport().getAirportCode(),
                        sbmInputs.getAirline().getCode(),
                        sbmInputs.getTripType()
                );
            } else {
                // Award-finder requests pass the entered ticket type, airports, airline and trip
                // type code.
                amsApiClient.getFlightAwardFinderResult(
                        callback,
                        loginManager.getMemberId(),
                        loginManager.getAuthorization(),
                        fafInputs.getTicketType(),
                        fafInputs.getOriginAirport().getAirportCode(),
                        fafInputs.getDestinationAirport().getAirportCode(),
                        fafInputs.getAirline().getCode(),
                        fafInputs.getTripTypeCode()
                );
            }
        } catch (DataPowerException e) {
            e.printStackTrace();

            Crashlytics.log(6, DataPowerException.ERROR_NAME, e.toString());
            Crashlytics.logException(e);
            // This method can run from a token callback after the views are gone, so views are
            // touched only when still bound.
            if (unbinder != null) {
                hideLoading();
                showError(getString(R.string.alert_misc_serverError));
            }
        }
    }

    /**
     * Used by the success, error and failure paths. Showing is done once, in onCreateView.
     */
    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stopAnimating();
    }

    private void showLoading() {
        loadingIndicator.startAnimating();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a cabin-toggle analytics action. The award-finder path gets the full route and cost
     * detail from createTrackingAction; the search-by-miles path gets a bare action.
     */
    private void trackCabinToggle() {
        AdobeAnalyticsEvent analyticsEvent;
        if (fafInputs != null) {
            analyticsEvent = createTrackingAction();
        } else {
            analyticsEvent = AdobeAnalyticsEvent
                    .createAction(
                            getContext(),
                            "cabin toggle",
                            "afr_cabin_class",
                            "search_by_miles_result_page",
                            "search_by_miles"
                    );
        }

        if (analyticsEvent != null) {
            Analytics2.trackEvent(getContext(), analyticsEvent);
        }
    }

    /**
     * Reuses the full cabin event for the award finder but overrides its value and component to
     * describe the reserve tap.
     */
    private void trackReserveTicket() {
        AdobeAnalyticsEvent analyticsEvent;
        if (fafInputs != null) {
            analyticsEvent = createTrackingAction();
            analyticsEvent.setEventValue("reserve ticket");
            analyticsEvent.setEventComponent("afr_reserve_ticket");
        } else {
            analyticsEvent = AdobeAnalyticsEvent
                    .createAction(
                            getContext(),
                            "reserve ticket",
                            "afr_reserve_ticket",
                            "search_by_miles_result_page",
                            "search_by_miles"
                    );
        }

        if (analyticsEvent != null) {
            Analytics2.trackEvent(getContext(), analyticsEvent);
        }
    }

    /**
     * Requires awardResult to be set. It fills the route header, balance and trip icon, rebuilds
     * the slider, then selects a starting cabin and only then reveals the scroll view.
     */
    private void populateViews() {
        if (sbmInputs != null) {
            tvAirline.setText(sbmInputs.getAirline().getName());
            tvOrigin.setText(sbmInputs.getAirport().getAirportCode());
            tvDestination.setText(sbmInputs.getSelectedPackage().getDestinationAirport().getAirportCode());
        } else {
            tvAirline.setText(fafInputs.getAirline().getName());
            tvOrigin.setText(fafInputs.getOriginAirport().getAirportCode());
            tvDestination.setText(fafInputs.getDestinationAirport().getAirportCode());
        }

        // Uses the default locale's grouping. In an English locale, 125000 shows as "125,000".
        tvMilesBalance.setText(NumberFormat.getNumberInstance().format(milesBalance));

        // The round-trip icon appears if either input set says round trip. Otherwise the one-way
        // icon is shown.
        if (sbmInputs != null && sbmInputs.isRoundTrip()) {
            ivTripType.setImageResource(R.drawable.faf_icn_roundtrip);
        } else if (fafInputs != null && fafInputs.isRoundTrip()) {
            ivTripType.setImageResource(R.drawable.faf_icn_roundtrip);
        } else {
            ivTripType.setImageResource(R.drawable.faf_icn_oneway);
        }

        buildCabinSlider();

        // Search-by-miles preselects the first award whose cabin equals the requested cabin code,
        // for example index 1 for awards [Y, J] and code J. Without a match, and on the
        // award-finder path, index 0 is used.
        int selectedCabinIndex = 0;
        if (sbmInputs != null) {
            String cabinCode = sbmInputs.getCabinCode();
            for (int i = 0; i < awardResult.getFlightAwardList().size(); i++) {
                FlightAward award = awardResult.getFlightAwardList().get(i);
                if (cabinCode.equals(award.getCabinClass())) {
                    selectedCabinIndex = i;
                    cabinSeekBar.setPosition(selectedCabinIndex);
                    selectCabin(selectedCabinIndex);
                    // Revealed only after a cabin is selected, so the first visible state is fully
                    // filled.
                    svMain.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        cabinSeekBar.setPosition(selectedCabinIndex);
        selectCabin(selectedCabinIndex);
        svMain.setVisibility(View.VISIBLE);

    }

    /**
     * Rebuilds the cabin chooser from awardResult. With several awards it adds a slider and one
     * label per award. With one award it hides both and shows a single text and icon. Earlier
     * views and labels are cleared first, so repeated calls do not stack.
     */
    public void buildCabinSlider() {
        rlSeekBar.removeAllViews();
        rlCabinClass.removeAllViews();
        cabinClassTextViewList.clear();

        cabinSeekBar = new SliderView(getContext());
        // Anchor positions exist only after layout. The listener keeps firing on each layout pass
        // until anchors are non-null, then removes itself, so labels are positioned once per
        // build.
        cabinSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int[][] centerAnchors = cabinSeekBar.getCenterAnchors();

                if (centerAnchors != null) {
                    cabinSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Centre each cabin label under its slider anchor
                    for (int i = 0, count = centerAnchors.length; i < count; i++) {
                        // Relies on the label list having the same length and order as the
                        // anchors, which holds because each has one entry per award.
                        TextView target = cabinClassTextViewList.get(i);

                        // Centres the label on the anchor, then shifts it by the marker offset.
                        // For anchor x 300, width 120 and offset 36, x becomes 300 - 60 + 36 =
                        // 276.
                        target.setX(centerAnchors[i][0] - target.getWidth() / 2 + markerOffsetPx);
                    }

                }
            }
        });

        RelativeLayout.LayoutParams layoutRule = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        cabinSeekBar.setLayoutParams(layoutRule);

        // One slider position per award, drawn with the selector drawable. Moving the slider calls
        // selectCabin with that index.
        cabinSeekBar.setAdapter(new SliderAdapter(getResources(), awardResult.getFlightAwardList().size(), R.drawable.faf_slider_selector));
        cabinSeekBar.setListener(new SliderListener() {
            @Override
            public void onPositionSelected(int selectedIndex) {
                selectCabin(selectedIndex);
            }
        });

        int windowWidth = AndroidUtils.getWindowWidth(getContext());

        // The label width is the smaller of a fixed cap and an equal share of the window. With
        // offset 36, padding 100 and three awards on a 1080-pixel window: cap (100 + 18) * 2 =
        // 236, share (1080 - 72) / 3 = 336, so 236.
        int maxWidthPx = Math.min((sliderPaddingPx + markerOffsetPx / 2) * 2,
                (windowWidth - markerOffsetPx * 2) / awardResult.getFlightAwardList().size());

        // The slider is created in every case but attached only when there is more than one award.
        if (awardResult.getFlightAwardList().size() > 1) {
            for (FlightAward awardInfo : awardResult.getFlightAwardList()) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                TextView textView = new TextView(getContext());
                textView.setMaxWidth(maxWidthPx);
                // The grey used for unselected labels. selectCabin sets the same value back.
                textView.setTextColor(0xFF7C7F99);
                textView.setTextSize(13);
                textView.setTypeface(ThemeFonts.fontLight);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // Upgrade labels are looked up by current cabin, then target cabin. All other
                // labels name the award's own cabin.
                textView.setText((fafInputs != null && fafInputs.getTicketType().equals("upgrade")) ?
                        CABIN_CLASS_UPGRADE_NAME_MAP.get(awardInfo.getCabinClass()).get(awardInfo.getUpgradeToCabinClass()) :
                        CABIN_CLASS_NAME_MAP.get(awardInfo.getCabinClass())
                );
                cabinClassTextViewList.add(textView);
                rlCabinClass.addView(textView);
            }

            // The slider is attached after the labels exist, so its layout listener finds a label
            // for each anchor.
            rlSeekBar.addView(cabinSeekBar);
            rlCabinClass.setVisibility(View.VISIBLE);
            rlSeekBar.setVisibility(View.VISIBLE);
            tvOnlyCabinClassAvailable.setVisibility(View.INVISIBLE);
        } else {
            FlightAward awardInfo = awardResult.getFlightAwardList().get(0);

            // INVISIBLE rather than GONE keeps the chooser's space in the layout while the
            // single-cabin text is shown.
            rlCabinClass.setVisibility(View.INVISIBLE);
            rlSeekBar.setVisibility(View.INVISIBLE);
            tvOnlyCabinClassAvailable.setVisibility(View.VISIBLE);

            if (fafInputs != null && fafInputs.getTicketType().equals("upgrade")) {
                tvOnlyCabinClassAvailable.setText(
                        CABIN_CLASS_UPGRADE_NAME_MAP.get(awardInfo.getCabinClass()).get(awardInfo.getUpgradeToCabinClass())
                );
                // An upgrade shows the icon of the cabin being upgraded to. Otherwise the award's
                // own cabin icon is used.
                ivCabinClass.setImageResource(CABIN_CLASS_IMAGE_MAP.get(awardInfo.getUpgradeToCabinClass()));
            } else {
                tvOnlyCabinClassAvailable.setText(
                        CABIN_CLASS_NAME_MAP.get(awardInfo.getCabinClass())
                );
                ivCabinClass.setImageResource(CABIN_CLASS_IMAGE_MAP.get(awardInfo.getCabinClass()));
            }
        }
    }

    @OnClick({R.id.tv_need_more_miles, R.id.iv_miles_info, R.id.btn_flight_details})
    public void detailsOnClick() {
        FlightAward flightAward = awardResult.getFlightAwardList().get(selectedIndex);
        if (sbmInputs != null) {
            ((SearchByMilesActivity) getActivity()).showFlightDetails(sbmInputs, getString(CABIN_CLASS_NAME_MAP.get(flightAward.getCabinClass())));
        } else {
            if (fafInputs.getTicketType().equals("upgrade")) {
                ((FlightAwardFinderActivity) getActivity()).showFlightDetails(fafInputs, getString(CABIN_CLASS_NAME_MAP.get(flightAward.getUpgradeToCabinClass())));
            } else {
                ((FlightAwardFinderActivity) getActivity()).showFlightDetails(fafInputs, getString(CABIN_CLASS_NAME_MAP.get(flightAward.getCabinClass())));
            }
        }
    }

    @OnClick(R.id.ib_button_back)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_reserve)
    public void reserveButtonOnClick() {
        trackReserveTicket();

        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(getContext());
        analyticsEventBuilder.setEventCategory("FlightAwardFinder");
        if (sbmInputs != null) {
            analyticsEventBuilder.setEventLabel(sbmInputs.buildSearchName());
        } else {
            analyticsEventBuilder.setEventLabel(fafInputs.buildAwardCode());
        }
        // The action label ends with the selected award's raw cabin code, so business appears as
        // "J" here.
        analyticsEventBuilder.setEventAction("Reserve Ticket - " + awardResult.getFlightAwardList().get(selectedIndex).getCabinClass());

        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);

        String url;

        if (language.getCode().equals("sc")) {
            url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/flight-award-request.html";
        } else if (language.getCode().equals("zh")) {
            url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/flight-award-request.html";
        } else {
            url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/flight-award-request.html";
        }
        // Replaces the placeholder with the language code, for example "sc", "zh" or another code.
        url = url.replace("[lang]", language.getCode());

        LVOAirport origin;
        LVOAirport destination;
        LVOAirline airline;
        boolean isRoundTrip;
        String ticketType;
        if (fafInputs != null) {
            // Search-by-miles is always treated as a standard ticket.
            ticketType = fafInputs.getTicketType();
        } else {
            ticketType = "standard";
        }
        if (fafInputs != null) {
            origin = fafInputs.getOriginAirport();
        } else {
            origin = sbmInputs.getAirport();
        }
        if (fafInputs != null) {
            destination = fafInputs.getDestinationAirport();
        } else {
            destination = sbmInputs.getSelectedPackage().getDestinationAirport();
        }
        if (fafInputs != null) {
            // The award-finder path takes the airline from the first flight of the inputs, not
            // from fafInputs.getAirline() as used elsewhere in this class.
            airline = fafInputs.getFlights().get(0).getAirline();
        } else {
            airline = sbmInputs.getAirline();
        }
        if (fafInputs != null) {
            isRoundTrip = fafInputs.isRoundTrip();
        } else {
            isRoundTrip = sbmInputs.isRoundTrip();
        }

        // Set only on the standard-ticket path for a preferred airline. When it stays null, no
        // cookie domain is worked out below.
        String cookies = null;

        // For upgrade and companion tickets, listed airlines go to a different page and other
        // airlines keep the request page.
        if ("upgrade".equalsIgnoreCase(ticketType)) {
            if (containsIgnoreCase(airline.getCode(), upgradeAirlineCodes)) {
                url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/your-flights.html";
            }
            url = url.replace("[lang]", language.getCode());
        } else if ("companion".equalsIgnoreCase(ticketType)) {
            if (containsIgnoreCase(airline.getCode(), companionAirlineCodes)) {
                url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/your-flights.html";
            }
            url = url.replace("[lang]", language.getCode());
        } else {
            // Only a preferred airline gets the prefilled search page. For search-by-miles, that
            // flag comes from the merge in loadRedemptionAirlines.
            if (airline.isPreferred()) {
                // Pre-fill the web search with a recent-search cookie
                Calendar fromCal = Calendar.getInstance();
                Calendar toCal = Calendar.getInstance();
                toCal.add(Calendar.DAY_OF_MONTH, 7);

                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                SimpleDateFormat formatterForApi = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                SimpleDateFormat formatterRequestDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                // Current time with milliseconds and zone offset, in the
                // yyyy-MM-dd'T'HH:mm:ss.SSSZ form.
                String timestamp = formatterRequestDate.format(Calendar.getInstance().getTime());
                // The label reads "ORIGIN - DEST (dd MMM)" for one way, with " - dd MMM" of the
                // return day added inside the brackets for a round trip.
                String label = origin.getAirportCode() + " - " + destination.getAirportCode() + " (" + formatter.format(fromCal.getTime()) + (isRoundTrip ? " - " + formatter.format(toCal.getTime()) : "" ) + ")";
                String tripType = isRoundTrip ? "RT" : "OW";
                String originCode = origin.getAirportCode();
                String destinationCode = destination.getAirportCode();
                // The return date is always computed and added to the entry, even for one way.
                String departureDate = formatterForApi.format(fromCal.getTime());
                String returnDate = formatterForApi.format(toCal.getTime());
                String cabinClass = awardResult.getFlightAwardList().get(selectedIndex).getCabinClass();
                tripType = tripType.toLowerCase();
                // As in createTrackingAction, business is sent as "C" instead of "J".
                if (cabinClass != null && cabinClass.equals("J")) {
                    cabinClass = "C";
                }

                JsonObject entry = new JsonObject();
                entry.addProperty("timestamp",timestamp);
                entry.addProperty("label",label);
                entry.addProperty("tripType",tripType);
                entry.addProperty("origin",originCode);
                entry.addProperty("destination",destinationCode);
                entry.addProperty("departureDate",departureDate);
                entry.addProperty("returnDate",returnDate);
                entry.addProperty("cabinClass",cabinClass);
                // Passenger counts and date flexibility are fixed: one adult, no children,
                // flexible dates.
                entry.addProperty("adults",1);
                entry.addProperty("childs",0);
                entry.addProperty("flexibleDates",true);

                // The single entry is wrapped in a JSON array before being written into the
                // cookie.
                JsonArray entries = new JsonArray();
                entries.add(entry);
                String entriesString = "";
                // The cookie name ends in _rt or _ow to match the trip type. max-age=3600 keeps it
                // for one hour.
                if (isRoundTrip) {
                    entriesString = "IBERED_FC_RECENT_SEARCHES_rt=" + entries.toString() + "; max-age=3600;";
                } else {
                    entriesString = "IBERED_FC_RECENT_SEARCHES_ow=" + entries.toString() + "; max-age=3600;";
                }

                cookies = entriesString;
                url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/facade.html?recent_search=true";
                url = url.replace("[lang]", language.getCode());
            }
        }

        // The cookie domain is the host of the final URL and is computed only when a cookie
        // exists. A malformed URL leaves it null.
        String domain = null;
        if (cookies != null) {
            try {
                URL tempUrl = new URL(url);
                domain = tempUrl.getHost();
            } catch(MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // Opens the web view with the flight award finder title, the optional cookie and its
        // domain.
        IntentUtils.openWebView(getActivity(), url, getString(R.string.tools_flight_awards_finder_title), null, cookies, domain, true);
    }

    @OnClick(R.id.btn_start_over)
    public void startOverOnClick() {
        ((FlightAwardFinderActivity) getActivity()).resetFragmentStack();
    }

    @OnClick(R.id.tv_top_up)
    public void topUpOnClick() {
        if (sbmInputs != null) {
            ((SearchByMilesActivity) getActivity()).showTopUpTutorial();
        } else {
            ((FlightAwardFinderActivity) getActivity()).showTopUpTutorial();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sbmInputs != null) {
            Analytics2.trackEvent(
                    getContext(),
                    AdobeAnalyticsEvent.createState(
                            getContext(),
                            "search_by_miles_result_page",
                            "search_by_miles"
                    )
            );
        } else {
            Analytics2.trackEvent(
                    getContext(),
                    AdobeAnalyticsEvent.createState(
                            getContext(),
                            "flight_award_finder_result_page",
                            "flight_award_finder"
                    )
            );
        }
    }

    /**
     * Makes an award current. It is called by populateViews and by the slider listener. It updates
     * the miles, icon and label colours and the balance, shortfall and top-up rows, enables or
     * disables reserve, and tracks the toggle. The index must be within awardResult's list.
     */
    public void selectCabin(int seletedCabinClassIndex) {

        selectedIndex = seletedCabinClassIndex;

        FlightAward awardInfo = awardResult.getFlightAwardList().get(seletedCabinClassIndex);

        tvMiles.setText(NumberFormat.getNumberInstance().format(awardInfo.getMilesRequired()));
        if (fafInputs != null && fafInputs.getTicketType().equals("upgrade")) {
            ivCabinClass.setImageResource(CABIN_CLASS_IMAGE_MAP.get(awardInfo.getUpgradeToCabinClass()));
        } else {
            ivCabinClass.setImageResource(CABIN_CLASS_IMAGE_MAP.get(awardInfo.getCabinClass()));
        }

        // The selected label gets the theme's dark primary colour and every other label turns grey
        // again.
        for (int i = 0; i < cabinClassTextViewList.size(); i++) {
            if (i == seletedCabinClassIndex) {
                cabinClassTextViewList.get(i).setTextColor(ThemeColors.colorPrimaryDark);
            } else {
                cabinClassTextViewList.get(i).setTextColor(0xFF7C7F99);
            }
        }

        // Three states. Enough miles shows the balance and enables reserve. A positive top-up
        // amount shows the shortfall and top-up rows and keeps reserve enabled. Otherwise only the
        // shortfall shows and reserve is disabled.
        if (awardInfo.isEnoughMiles()) {
            tvNeedMoreMiles.setVisibility(View.GONE);
            llTopUp.setVisibility(View.GONE);
            llMilesBalance.setVisibility(View.VISIBLE);
            btnReserve.setEnabled(true);
        } else if (awardInfo.getAmountToTopUp() > 0) {
            tvNeedMoreMiles.setVisibility(View.VISIBLE);
            llTopUp.setVisibility(View.VISIBLE);
            llMilesBalance.setVisibility(View.GONE);
            btnReserve.setEnabled(true);
        } else {
            tvNeedMoreMiles.setVisibility(View.VISIBLE);
            llTopUp.setVisibility(View.GONE);
            llMilesBalance.setVisibility(View.GONE);
            btnReserve.setEnabled(false);
        }

        // Runs on every selection, including the initial one made by populateViews.
        trackCabinToggle();

        if (tvNeedMoreMiles.getVisibility() == View.VISIBLE) {
            // The shortfall is the required miles minus the stored balance. For 80000 required and
            // 65000 available it shows "15,000".
            String needMiles = NumberFormat.getNumberInstance().format(awardInfo.getMilesRequired() - milesBalance);
            // "[miles]" becomes an icon marker followed by the number. The marker goes to
            // buildTaglineSpanned together with the drawable and the label's text height.
            String rawTag = getString(R.string.flight_award_finder_results_need_more_miles).replace("[miles]", "{{amicon}}" + needMiles);

            Spanned spanned = ImageTextUtils.buildTaglineSpanned(
                    rawTag,
                    ContextCompat.getDrawable(getContext(), R.drawable.faf_icn_milesnotenough),
                    ImageTextUtils.getTextHeight(tvNeedMoreMiles));
            tvNeedMoreMiles.setText(spanned);

        }

        if (llTopUp.getVisibility() == View.VISIBLE) {
            // "[dollars]" is replaced by the formatted top-up amount. The string is then parsed as
            // HTML and given a bold typeface before display.
            String rawString = getString(R.string.flight_award_finder_results_topup_miles)
                    .replace(
                            "[dollars]",
                            NumberFormat.getNumberInstance().format(awardInfo.getAmountToTopUp())
                    );

            tvTopUp.setText(
                    ImageTextUtils.applyBoldTypeface(Html.fromHtml(rawString))
            );
        }

    }

    /**
     * Linear scan using item.equalsIgnoreCase(keyword), so a null keyword returns false rather
     * than throwing.
     */
    private boolean containsIgnoreCase(String keyword, String[] list) {
        for (String item : list) {
            if (item.equalsIgnoreCase(keyword)) {
                return true;
            }
        }
        return false;
    }

    private void applyAwardResult(FlightAwardResponse result) {
        // Upgrade awards only keep entries starting from the selected cabin
        if (fafInputs != null && fafInputs.getTicketType().equals("upgrade")) {
            List<FlightAward> awardList = result.getFlightAwardList();
            // Walks backwards so removals do not shift entries not yet visited. For [Y, W, J] with
            // selected cabin W: index 2 removes J, index 1 keeps W, index 0 removes Y, leaving
            // [W]. The response's own list is changed in place.
            for (int i = awardList.size() - 1; i >= 0; i--) {
                if (!awardList.get(i).getCabinClass().equals(fafInputs.getCabinClass())) {
                    awardList.remove(i);
                }
            }
        }

        // Stored before populateViews, which reads awardResult for the header, slider and
        // selection.
        awardResult = result;
        populateViews();
    }
}
