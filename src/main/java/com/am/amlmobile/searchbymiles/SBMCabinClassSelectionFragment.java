/*
 * Lets the user choose an origin airport, a cabin class and one-way or round trip, then hands the
 * choice to SearchByMilesActivity as SBMInputs. Once the view exists it builds a four-step cabin
 * class slider and asks for fine-location permission if needed. It then fetches the location and
 * loads origin groups from LoyaltyService, preselecting the airport nearest the user. Tapping the
 * subtitle stores the origin list in preferences and opens SBMAirportSelectionActivity with
 * request code 1, whose result replaces the selected airport. The location and network callbacks
 * check unbinder, which is null once the view is destroyed, before touching views.
 */
package com.am.amlmobile.searchbymiles;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.customwidgets.slider.SliderAdapter;
import com.am.amlmobile.customwidgets.slider.SliderListener;
import com.am.amlmobile.customwidgets.slider.SliderView;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.searchbymiles.models.SBMInputs;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.tools.LocationFetcher;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.preferences.AppPreferences;

import com.crashlytics.android.Crashlytics;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SBMCabinClassSelectionFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;
    @BindView(R.id.rl_seek_bar)
    RelativeLayout rlSeekBar;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.ll_cabin_class)
    LinearLayout llCabinClass;

    LoyaltyService amsApiClient;

    private Unbinder unbinder;

    private Language language;

    /**
     * Maps each cabin class code to the string resource for its label; the keys match
     * cabinClassCodes.
     */
    public static final Map<String, Integer> CABIN_CLASS_NAME_MAP = new HashMap<>();

    static {
        CABIN_CLASS_NAME_MAP.put("E", R.string.claim_missing_miles_economy);
        CABIN_CLASS_NAME_MAP.put("R", R.string.claim_missing_miles_premium_economy);
        CABIN_CLASS_NAME_MAP.put("B", R.string.claim_missing_miles_business);
        CABIN_CLASS_NAME_MAP.put("F", R.string.claim_missing_miles_first_class);
    }

    private ArrayList<TextView> cabinClassTextViewList = new ArrayList<>();

    private LVOAirport selectedAirport;
    private List<LVOAirportGroup> originList;

    private Location userLocation;

    /**
     * Slider order: position i selects cabinClassCodes[i], so position 0 is E and position 2 is B.
     */
    private String[] cabinClassCodes = new String[]{"E", "R", "B", "F"};

    /**
     * Index into cabinClassCodes, reset to 0 whenever the slider is rebuilt.
     */
    private int selectedIndex = 0;

    @OnClick(R.id.btn_back)
    public void btnBackOnClickEvent() {
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, sent from topBarOnClickEvent, is handled; a cancelled pick keeps
        // the current airport, and the name replaces the [airport] placeholder.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedAirport = data.getExtras().getParcelable("ORIGIN_AIRPORT");
            tvOrigin.setText(
                    getString(R.string.search_by_miles_from_airport).replace("[airport]", selectedAirport.getAirportShortName()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);

        // The language code is sent with the origin list request.
        language = AppPreferences.getCurrentLanguage(getContext());

        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getContext());
        builder.setScreenName("searchByMiles_cabinClassSelection");
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_by_miles_cabin_class_selection, container, false);

        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(R.string.search_by_miles_title);
        btnBack.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.rl_btn_oneway)
    public void onOneWayClick() {
        // Builds inputs from the current airport and slider index; with index 2 the cabin class is
        // B.
        SBMInputs inputs = new SBMInputs();
        inputs.setAirport(selectedAirport);
        inputs.setCabinClass(cabinClassCodes[selectedIndex]);
        inputs.setRoundTrip(false);
        if (getActivity() != null)
            ((SearchByMilesActivity) getActivity()).applySearchInputs(inputs);
        // With index 2 and an airport coded X, the label is "Select X - B - OneWay".
        trackSelection("Select " + selectedAirport.getAirportCode() + " - " + cabinClassCodes[selectedIndex] + " - OneWay");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the request made in onViewCreated.
        if (requestCode == 0) {
            boolean locationPermGranted = false;
            // permissions[i] pairs with grantResults[i]; location is fetched only on a
            // fine-location grant, otherwise origins load with userLocation unset.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                        locationPermGranted = true;
                        break;
                    }
                }
            }

            if (!locationPermGranted) {
                loadOrigins();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "search_by_miles_cabin_class_selection", "search_by_miles"));
    }

    @OnClick(R.id.rl_btn_round_trip)
    public void onRoundTripClick() {
        SBMInputs inputs = new SBMInputs();
        inputs.setAirport(selectedAirport);
        inputs.setCabinClass(cabinClassCodes[selectedIndex]);
        inputs.setRoundTrip(true);
        if (getActivity() != null)
            ((SearchByMilesActivity) getActivity()).applySearchInputs(inputs);
        // Same as one-way except roundTrip is true and the label ends in RoundTrip.
        trackSelection("Select " + selectedAirport.getAirportCode() + " - " + cabinClassCodes[selectedIndex] + " - RoundTrip");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The slider is built before loading starts; showLoading hides the content until
        // onCompleted shows it.
        setupCabinClassViews();

        if (getActivity() != null) {
            showLoading();
            // Without permission, location waits for onRequestPermissionsResult; with it, the
            // fetch starts at once.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            } else {
                requestLocation();
            }
        }
    }

    private void requestLocation() {
        new LocationFetcher(getContext(), new LocationFetcher.LocationCallback() {
            @Override
            public void onLocationFetched(Location location) {
                // The location is stored before the unbinder check, so it is kept even if the view
                // is gone.
                SBMCabinClassSelectionFragment.this.userLocation = location;
                if (unbinder == null)
                    return;
                loadOrigins();
            }
        }).fetch();
    }

    private void loadOrigins() {
        try {
            showLoading();
            // onNext picks the nearest airport and keeps the list, onCompleted reveals the
            // content, and onError shows an error and leaves the content hidden.
            amsApiClient.getRedemptionOriginList(new Subscriber<List<LVOAirportGroup>>() {
                @Override
                public void onCompleted() {
                    if (unbinder == null)
                        return;

                    hideLoading();
                    rlContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Throwable e) {
                    if (unbinder == null)
                        return;

                    hideLoading();
                    showError(getString(R.string.claim_missing_miles_error_get_origins_fail));
                }

                @Override
                public void onNext(List<LVOAirportGroup> airportGroupList) {
                    if (unbinder == null)
                        return;

                    // The nearest airport is found from userLocation among the loaded groups.
                    selectedAirport = AirportGroupUtils.findNearestAirport(userLocation, airportGroupList);
                    originList = airportGroupList;
                    tvOrigin.setText(getString(R.string.search_by_miles_from_airport).replace("[airport]", selectedAirport.getAirportShortName()));
                }
            }, language.getCode(), "upgrade");
        } catch (DataPowerException exception) {
            // A synchronous DataPowerException is logged to Crashlytics and shows the same message
            // as onError.
            Crashlytics.log(6, DataPowerException.ERROR_NAME, exception.getFormattedMessage());
            Crashlytics.logException(exception);
            hideLoading();
            showError(getString(R.string.claim_missing_miles_error_get_origins_fail));
        }
    }

    private void hideLoading() {
        // Does not reveal the content; onCompleted does that, while the error paths keep it
        // hidden.
        loadingIndicator.setVisibility(View.INVISIBLE);
        loadingIndicator.stop();
    }

    @OnClick(R.id.rl_subtitle)
    public void topBarOnClickEvent() {
        // Stores the list so SBMAirportSelectionActivity can read it from preferences; the current
        // airport goes along to prefill its field.
        AppPreferences.storeRedemptionOriginList(getContext(), originList);
        Intent intent = new Intent(getContext(), SBMAirportSelectionActivity.class);
        intent.putExtra("ORIGIN_AIRPORT", selectedAirport);
        startActivityForResult(intent, 1);
    }

    /**
     * Rebuilds the labels and slider from scratch; clearing first stops a repeat call from adding
     * views twice.
     */
    private void setupCabinClassViews() {
        selectedIndex = 0;
        llCabinClass.removeAllViews();
        rlSeekBar.removeAllViews();
        cabinClassTextViewList.clear();
        for (int i = 0; i < cabinClassCodes.length; i++) {
            // Width 0 with weight 1 gives each of the four labels an equal share of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;

            TextView tvCabinClass = new TextView(getContext());
            // The slider listener uses the same literal colour for unselected labels.
            tvCabinClass.setTextColor(-8618087);
            tvCabinClass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            tvCabinClass.setTypeface(ThemeFonts.fontLight);
            tvCabinClass.setLayoutParams(lp);
            tvCabinClass.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tvCabinClass.setText(CABIN_CLASS_NAME_MAP.get(cabinClassCodes[i]));

            cabinClassTextViewList.add(tvCabinClass);
            llCabinClass.addView(tvCabinClass);
        }
        // Label 0 starts highlighted to match selectedIndex 0.
        cabinClassTextViewList.get(0).setTextColor(ThemeColors.colorPrimaryDark);

        SliderView sliderView = new SliderView(getContext(), R.drawable.faf_icn_slidergrey);
        sliderView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rlSeekBar.addView(sliderView);
        // The slider gets one step for each cabin class code.
        sliderView.setAdapter(new SliderAdapter(getResources(), cabinClassCodes.length, R.drawable.faf_slider_selector));
        sliderView.setListener(new SliderListener() {
            @Override
            public void onPositionSelected(int position) {
                // Stores the position and recolours the labels; position 3 selects F and
                // highlights only the first-class label.
                selectedIndex = position;
                for (int i = 0; i < cabinClassTextViewList.size(); i++) {
                    if (i == position) {
                        cabinClassTextViewList.get(i).setTextColor(ThemeColors.colorPrimaryDark);
                    } else {
                        cabinClassTextViewList.get(i).setTextColor(-8618087);
                    }
                }
            }
        });
    }

    private void showLoading() {
        loadingIndicator.start();
        loadingIndicator.setVisibility(View.VISIBLE);
        // The content stays hidden until loading finishes with onCompleted.
        rlContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends an event under category SearchByMiles and action Cabin Class Selection, with the
     * caller's label.
     */
    private void trackSelection(String eventLabel) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
        builder.setEventCategory("SearchByMiles");
        builder.setEventAction("Cabin Class Selection");
        builder.setEventLabel(eventLabel);
        AnalyticsTracker.getInstance().trackEvent(builder);
    }
}
