/*
 * Lets the user pick a cabin class on a slider and search for award destinations reachable by
 * miles from an origin airport. onCreate reads the default airport and the allowed origins from
 * the arguments, sets the travel dates and registers on EventBus; a sticky AirportSelectedEvent
 * can later replace the origin. A round-trip or one-way tap stores the trip type, checks the login
 * through LoginChecker and then calls ApiClient. Results are grouped by miles tier and handed to
 * SearchByMilesActivity, either as a tier choice or directly as a filtered destination list.
 * selectedAirport, selectedCabinIndex and roundTrip are shared state that every later step reads.
 */
package com.am.amlmobile.searchbymiles;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.AppException;
import com.am.amlmobile.R;
import com.am.amlmobile.events.selection.AirportSelectedEvent;
import com.am.amlmobile.airportselection.AirportSelectionActivity;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.LoginChecker;
import com.am.amlmobile.customwidgets.slider.OnPageSelectedListener;
import com.am.amlmobile.customwidgets.slider.SliderAdapter;
import com.am.amlmobile.customwidgets.slider.SliderView;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.models.AirportWithMultiLang;
import com.am.amlmobile.searchbymiles.models.AccumulatedNumOfDest;
import com.am.amlmobile.searchbymiles.models.Destination;
import com.am.amlmobile.searchbymiles.models.GetFlightAwardByMilesResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CabinClassSelectionFragment extends Fragment {
    private View rootView;

    @BindView(R.id.tv_subtitle)
    public TextView mTvSubtitle;

    @BindView(R.id.ll_cabin_class)
    public LinearLayout mLlCabinClass;

    @BindView(R.id.rl_seekbar)
    public RelativeLayout mRlSeekbar;

    /**
     * These fixed values are sent as strings with every search: the miles ceiling, the unit and a
     * single passenger.
     */
    private final String maxMiles = "500000";
    private final String milesUnit = "miles";
    private final String passengerCount = "1";

    private LoadingDialog loadingDialog;

    /**
     * Holds one label per entry of cabinClasses, in the same order, so one slider position indexes
     * both lists.
     */
    private ArrayList<TextView> cabinClassViews = new ArrayList<>();
    private HashMap<String, String> cabinClassLabels = new HashMap<>();
    /**
     * Cabin codes sent to the API. Index 0 is also the code reused by the premium economy fallback
     * search, and the slider has one position per code.
     */
    private String[] cabinClasses = {
            "E",
            "R",
            "B",
            "F",
    };

    private String userToken;
    private AirportWithMultiLang selectedAirport;
    private AirportWithMultiLang defaultAirport;
    /**
     * Index into cabinClasses. It is reset to 0 whenever the labels are rebuilt and is updated by
     * the slider listener.
     */
    private int selectedCabinIndex = 0;
    private String originAirportName = "";
    private Date departureDate;
    private Date returnDate;
    private boolean roundTrip = true;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private List<String> originCodes = new ArrayList<>();

    public static CabinClassSelectionFragment newInstance() {
        return new CabinClassSelectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cabinclass_selection, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The fragment can still be registered from onCreate or from a later tap if it never
        // reached a results handoff, so it unregisters here.
        toggleEventBus(false);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreate, so originAirportName already holds the default airport's
        // localized name, or is still empty when no default airport was parsed.
        mTvSubtitle.setText(getString(R.string.search_by_miles_from_airport).replace("[airport]", originAirportName));

        setupCabinClassViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set before onCreate runs; a fragment created without them fails on
        // these calls.
        String defaultAirportString = getArguments().getString("SEARCH_BY_MILES_DEFAULT_AIRPORT");
        String searchByMilesOriginsString = getArguments().getString("SEARCH_BY_MILES_AIRPORT_ORIGINS");
        Logger.d("defaultAirpotString: %s", defaultAirportString);
        Logger.d("searchByMilesOriginsString: %s", searchByMilesOriginsString);

        defaultAirport = new Gson().fromJson(defaultAirportString, AirportWithMultiLang.class);
        selectedAirport = defaultAirport;

        if (selectedAirport != null) {
            // The English name is used only when the language equals "en" ignoring case; every
            // other language gets the Chinese name.
            originAirportName = LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("en") ? defaultAirport.getNameEn() : defaultAirport.getNameZh();
        }

        // originCodes is used only to pass the allowed origins back to AirportSelectionActivity.
        originCodes = new Gson().fromJson(searchByMilesOriginsString, new TypeToken<List<String>>(){}.getType());

        initCabinClassLabels();

        // Departure is now and return is one day later; only the date part reaches the API,
        // through dateFormat.
        Calendar calendar = Calendar.getInstance();
        departureDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        returnDate = calendar.getTime();

        // Because the subscriber is sticky, registering here delivers any pending
        // AirportSelectedEvent at once.
        toggleEventBus(true);

        // Any failure while reading the stored profile leaves userToken null, and that value is
        // still passed to each search.
        try {
            userToken = LocaleHelper.getMemberProfile(getContext()).getToken();
        } catch (Exception e) {

        }

        AnalyticsEvent analyticsEvent = AnalyticsEvent.createScreenView(getContext());
        analyticsEvent.setScreenName("searchByMiles_cabinClassSelection");
        AnalyticsTracker.getInstance().track(analyticsEvent);
    }

    private void initCabinClassLabels() {
        cabinClassLabels.put("E", "claim_missing_miles_economy");
        cabinClassLabels.put("R", "claim_missing_miles_premium_economy");
        cabinClassLabels.put("B", "claim_missing_miles_business");
        cabinClassLabels.put("F", "claim_missing_miles_first_class");
    }

    private void setupCabinClassViews() {
        selectedCabinIndex = 0;

        //Cabin Class Names
        if (mLlCabinClass.getChildCount() > 0) {
            mLlCabinClass.removeAllViews();
        }

        // Removing the existing children and clearing the list keeps the labels and
        // cabinClassViews the same length as cabinClasses.
        cabinClassViews.clear();

        LinearLayout.LayoutParams layoutParams;

        for (int i = 0; i < cabinClasses.length; i++) {
            layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;

            TextView textView = new TextView(getActivity());
            textView.setTextColor(-8618087);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            textView.setTypeface(AppConstants.FontStyles.REGULAR);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            // The label text is looked up by resource name through getIdentifier, so every name in
            // cabinClassLabels must exist as a string resource. A missing name yields id 0, and
            // getString then throws.
            textView.setText(getResources().getString(getResources().getIdentifier(
                    cabinClassLabels.get(cabinClasses[i]), "string", getActivity().getPackageName())));

            cabinClassViews.add(textView);
            mLlCabinClass.addView(textView);
        }

        // Highlights the first cabin, which matches selectedCabinIndex being reset to 0 above.
        cabinClassViews.get(0).setTextColor(AppConstants.ThemeColors.PRIMARY);

        // Slider

        if (mRlSeekbar.getChildCount() > 0) {
            mRlSeekbar.removeAllViews();
        }

        SliderView sliderView = new SliderView(getActivity(), "faf_icn_slidergrey");
        sliderView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRlSeekbar.addView(sliderView);

        // The adapter is sized to cabinClasses.length, so each slider position maps to the same
        // index in cabinClasses and in cabinClassViews.
        sliderView.setAdapter(new SliderAdapter(getResources(), cabinClasses.length, R.drawable.faf_slider_selector));

        sliderView.setListener(new OnPageSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                Logger.d("seekbar onPositionSelected: %d", position);
                selectedCabinIndex = position;

                for (int i = 0; i < cabinClassViews.size(); i++) {
                    if (i == position) {
                        cabinClassViews.get(i).setTextColor(AppConstants.ThemeColors.PRIMARY);
                    } else {
                        cabinClassViews.get(i).setTextColor(-8618087);
                    }
                }
            }
        });
    }

    @OnClick(R.id.topbarctrl_title)
    public void topBarOnClickEvent() {
        // Registers again so that onAirportSelectionEvent can receive the chosen airport, since an
        // earlier results handoff may have unregistered the fragment.
        toggleEventBus(true);
        Intent intent = new Intent(getActivity(), AirportSelectionActivity.class);
        // Sends null as the code when no airport is selected.
        intent.putExtra("AIRLINESELECTION_ORIGIN_CODE", selectedAirport != null ? selectedAirport.getCode() : null);
        intent.putExtra("AIRLINESELECTION_ORIGIN_NAME", originAirportName);
        intent.putExtra("AIRLINESELECTION_FROM_SEARCHBYMILES", true);
        // The allowed origins go back in the same JSON list form in which they arrived in the
        // arguments.
        intent.putExtra("SEARCH_BY_MILES_AIRPORT_ORIGINS", new Gson().toJson(originCodes));
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.topbarctrl_back)
    public void btnBackOnClickEvent() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_round_trip)
    public void btnRoundTripOnClickEvent() {
        checkAccountThenSearch(true);
    }

    @OnClick(R.id.tv_one_way)
    public void btnOnewayOnClickEvent() {
        checkAccountThenSearch(false);
    }

    private void checkAccountThenSearch(boolean roundTrip) {
        // Stored in a field because the request, the response handling and the analytics label all
        // read it later.
        this.roundTrip = roundTrip;

        showLoading();

        // Re-registers in case an earlier handoff to the activity unregistered the fragment.
        toggleEventBus(true);

        try {
            LoginChecker loginChecker = LoginChecker.getInstance(getContext());
            // validate reports through this listener. Only VALID continues to the search; any
            // other status hides the spinner and shows the system-error alert.
            loginChecker.setListener(new LoginChecker.LoginListener() {
                @Override
                public void onStatusChecked(LoginChecker.LoginStatus loginStatus) {
                    if (loginStatus == LoginChecker.LoginStatus.VALID) {
                        requestFlightAwards();
                    } else {
                        hideLoading();
                        Credentials.showAlert(getActivity(), getString(R.string.forgot_account_form_error_system_error), false, false);
                    }
                }
            });

            loginChecker.validate(getActivity());
        } catch (AppException e) {
            e.printStackTrace();
            hideLoading();
            Credentials.showAlert(getActivity(), getString(R.string.forgot_account_form_error_system_error), false, false);
        }
    }

    private void requestFlightAwards() {
        try {
            // The arguments go in this order: token, member id, unit, miles ceiling, passenger
            // count, upper-cased origin code, cabin code, round-trip flag as "true" or "false",
            // then departure and return dates formatted yyyy-MM-dd.
            ApiClient.getFlightAwardByMiles(new Callback<GetFlightAwardByMilesResponse>() {
                             @Override
                             public void onResponse(Call<GetFlightAwardByMilesResponse> call, Response<GetFlightAwardByMilesResponse> response) {
                                 // The spinner is hidden before the response is handled, so the
                                 // premium economy fallback search in handleSearchResponse runs
                                 // without a spinner.
                                 hideLoading();

                                 try {
                                     // A null body makes handleSearchResponse throw, which lands
                                     // in this catch and shows the system-error alert.
                                     GetFlightAwardByMilesResponse searchResponse = response.body();
                                     handleSearchResponse(searchResponse);
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     Credentials.showAlert(getActivity(), getString(R.string.forgot_account_form_error_system_error), false, false);
                                 }
                             }

                             @Override
                             public void onFailure(Call<GetFlightAwardByMilesResponse> call, Throwable t) {
                                 hideLoading();
                                 Credentials.showAlert(getActivity(), getString(R.string.forgot_account_form_error_system_error), false, false);
                             }
                         },
                    userToken,
                    LoginChecker.getInstance(getContext()).getMemberId(),
                    milesUnit,
                    maxMiles,
                    passengerCount,
                    selectedAirport.getCode().toUpperCase(),
                    cabinClasses[selectedCabinIndex],
                    roundTrip ? "true" : "false",
                    dateFormat.format(departureDate),
                    dateFormat.format(returnDate)
            );

            //track analytics - event - select value
            String analyticsLabel = "Select " + selectedAirport.getCode() + " - " + cabinClasses[selectedCabinIndex] + " - ";
            // The label reads like "Select ABC - B - RoundTrip". It is tracked right after the
            // request call returns, before any response arrives.
            analyticsLabel += (roundTrip ? "RoundTrip" : "OneWay");
            AnalyticsEvent analyticsEvent = AnalyticsEvent.createEvent(getContext());
            analyticsEvent.setCategory("SearchByMiles");
            analyticsEvent.setAction("Cabin Class Selection");
            analyticsEvent.setLabel(analyticsLabel);

            AnalyticsTracker.getInstance().track(analyticsEvent);
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
            Credentials.showAlert(getActivity(), getString(R.string.forgot_account_form_error_system_error), false, false);
        }
    }

    private void handleSearchResponse(GetFlightAwardByMilesResponse searchResponse) throws UnsupportedEncodingException {
        // The flow goes forward only when at least one destination came back. The response is
        // first tagged with the origin, the trip flag (through setAvailable) and the cabin code.
        if (searchResponse.getDestinations() != null && searchResponse.getDestinations().size() > 0) {
            searchResponse.setOriginAirport(selectedAirport);
            searchResponse.setAvailable(roundTrip);
            searchResponse.setCode(cabinClasses[selectedCabinIndex]);
            openDestinationResults(searchResponse);
        } else {
            // No premium economy results: check economy to pick the message
            if (cabinClasses[selectedCabinIndex].equalsIgnoreCase("R")) {
                // Repeats the same search with cabinClasses[0]; every other parameter is
                // unchanged.
                ApiClient.getFlightAwardByMiles(new Callback<GetFlightAwardByMilesResponse>() {
                                 @Override
                                 public void onResponse(Call<GetFlightAwardByMilesResponse> call, Response<GetFlightAwardByMilesResponse> response) {
                                     boolean isEnglish = LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("en");

                                     // If the fallback returns destinations, the premium economy
                                     // message is shown with the airport's localized name. A null
                                     // or empty fallback result, or a failed call, shows the
                                     // server-error alert instead.
                                     if (response.body() != null && response.body().getDestinations() != null && response.body().getDestinations().size() > 0) {
                                         Credentials.showAlert(getActivity(),
                                                 getString(R.string.search_by_miles_no_destinations_found_for_premium_econ).replace("[airport]", isEnglish ? selectedAirport.getNameEn() : selectedAirport.getNameZh()),
                                                 false,
                                                 false);
                                     } else {
                                         Credentials.showAlert(getActivity(), getString(R.string.alert_misc_serverError), false, false);
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<GetFlightAwardByMilesResponse> call, Throwable t) {
                                     Credentials.showAlert(getActivity(), getString(R.string.alert_misc_serverError), false, false);
                                 }
                             },
                        userToken,
                        LoginChecker.getInstance(getContext()).getMemberId(),
                        milesUnit,
                        maxMiles,
                        passengerCount,
                        selectedAirport.getCode().toUpperCase(),
                        cabinClasses[0],
                        roundTrip ? "true" : "false",
                        dateFormat.format(departureDate),
                        dateFormat.format(returnDate)
                );
            } else {
                // For any cabin other than "R", an empty result shows the no-destinations message
                // with the origin airport named in the current language.
                boolean isEnglish = LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("en");
                Credentials.showAlert(getActivity(),
                        getString(R.string.search_by_miles_no_destinations_found).replace("[airport]", isEnglish ? selectedAirport.getNameEn() : selectedAirport.getNameZh()),
                        false,
                        false);

                Logger.d("search_by_miles_no_destinations_found");
            }
        }
    }

    /**
     * Groups destinations by miles tier and moves the user to the next screen. pointList collects
     * every distinct tier in descending order. countMap counts, per tier, only those destinations
     * whose airport code is in the local airport map, so a tier can be in pointList without a
     * count entry. With more than one tier the activity shows a tier choice. With exactly one tier
     * it goes straight to the results.
     */
    private void openDestinationResults(GetFlightAwardByMilesResponse searchResponse) {
        List<Destination> destinations = searchResponse.getDestinations();
        List<Integer> pointList = new ArrayList<>();
        Map<Integer, Integer> countMap = new HashMap<>();
        Map<String, AirportWithMultiLang> airportMap = LocaleHelper.getAirportMap(getActivity());
        int points;

        for (int i = 0; i < destinations.size(); i++) {
            points = destinations.get(i).getMilesTier();

            // Using contains on a list removes duplicate tiers and keeps them in first-seen order
            // until the sort below.
            if(!pointList.contains(points)) {
                pointList.add(points);
            }

            if(airportMap.containsKey(destinations.get(i).getAirportCode())) {
                if(countMap.containsKey(points)) {
                    countMap.put(points, countMap.get(points) + 1);
                } else {
                    countMap.put(points, 1);
                }
            }
        }

        // Sorting and then reversing leaves the tiers in descending order, for example [20000,
        // 60000, 40000] becomes [60000, 40000, 20000].
        Collections.sort(pointList);
        Collections.reverse(pointList);

        List<Integer> keyList = new ArrayList<>(countMap.keySet());
        List<AccumulatedNumOfDest> numOfDestList = new ArrayList<>();

        for (int i = 0; i < keyList.size(); i++) {
            AccumulatedNumOfDest accumulatedNumOfDest = new AccumulatedNumOfDest();

            accumulatedNumOfDest.setPoints(keyList.get(i));
            accumulatedNumOfDest.setNumOfDest(countMap.get(keyList.get(i)));

            numOfDestList.add(accumulatedNumOfDest);
        }

        // Sorts by points in descending order, so each later entry is a cheaper tier.
        Collections.sort(numOfDestList, new Comparator<AccumulatedNumOfDest>() {
            @Override
            public int compare(AccumulatedNumOfDest fc1, AccumulatedNumOfDest fc2) {
                return (fc2.getPoints() - fc1.getPoints());
            }
        });

        // Each entry counts its own destinations plus all cheaper ones
        for(int i = numOfDestList.size() - 2; i >= 0; i--) {
            // Adds the next cheaper entry's already accumulated count, walking upward from the
            // second-cheapest entry. For example, counts 2, 3, 1 for tiers 60000, 40000, 20000
            // become 6, 4, 1.
            int plusOne = i + 1;
            int newCount = numOfDestList.get(i).getNumOfDest() + numOfDestList.get(plusOne).getNumOfDest();
            numOfDestList.get(i).setNumOfDest(newCount);
        }

        // When several tiers exist, the activity receives the response with the default airport as
        // the destination airport, along with the tier list and the accumulated counts.
        if (pointList.size() > 1) {
            searchResponse.setDestinationAirport(defaultAirport);
            // Unregisters before handing off; a later tap on this screen registers again.
            toggleEventBus(false);
            ((SearchByMilesActivity) getActivity()).showMilesSelection(searchResponse, pointList, numOfDestList);
        } else {
            // pointList holds exactly one tier here because destinations was non-empty.
            // Destinations whose miles exceed that tier are dropped, and the rest are copied into
            // new Destination objects.
            int selectedPoint = pointList.get(0);
            List<Destination> filteredDestinations = new ArrayList<>();
            for (int i = 0; i < destinations.size(); i++) {
                if (destinations.get(i).getMiles() <= selectedPoint) {
                    Destination destination = new Destination();
                    destination.setAirportCode(destinations.get(i).getAirportCode());
                    destination.setMiles(destinations.get(i).getMiles());
                    destination.setMilesTier(destinations.get(i).getMilesTier());
                    destination.setName(destinations.get(i).getName());
                    filteredDestinations.add(destination);
                }
            }

            // Builds a new response with the same origin, trip flag and cabin code. It holds only
            // the filtered destinations, the default airport as destination airport, and the
            // single tier as its count.
            GetFlightAwardByMilesResponse newResponse = new GetFlightAwardByMilesResponse();
            newResponse.setOriginAirport(searchResponse.getOriginAirport());
            newResponse.setAvailable(searchResponse.isAvailable());
            newResponse.setCode(searchResponse.getCode());
            newResponse.setDestinations(filteredDestinations);
            newResponse.setDestinationAirport(defaultAirport);
            newResponse.setCount(pointList.get(0));

            toggleEventBus(false);
            ((SearchByMilesActivity) getActivity()).showDestinationResult(newResponse);
        }
    }

    /**
     * EventBus throws when a subscriber that is already registered registers again, so both
     * branches check isRegistered first and repeated calls do nothing.
     */
    private void toggleEventBus(boolean registerOrUnRegister) {
        EventBus eventBus = EventBus.getDefault();

        if (registerOrUnRegister) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        } else {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }
    }

    /**
     * Each call creates a new dialog, and hideLoading dismisses only the latest one, so
     * showLoading must run before any hideLoading call.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Because the subscriber is sticky and runs on the main thread, an event posted before
     * registration is still delivered once toggleEventBus(true) runs, and the subtitle can be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAirportSelectionEvent(AirportSelectedEvent eventObj) {
        if (eventObj != null) {
            Logger.d("selectedOriginCode: %s\nselectedOriginAirportName: %s", eventObj.originCode, eventObj.originAirportName);
            originAirportName = eventObj.originAirportName;
            selectedAirport = eventObj.airport;
            mTvSubtitle.setText(getString(R.string.search_by_miles_from_airport).replace("[airport]", originAirportName));
            // Removing the sticky event stops it from being delivered again at the next
            // registration.
            EventBus.getDefault().removeStickyEvent(eventObj);
        }
    }
}
