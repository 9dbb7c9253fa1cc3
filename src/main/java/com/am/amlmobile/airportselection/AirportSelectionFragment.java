/*
 * Lets the user pick an origin and then a destination airport from a searchable, sectioned list.
 * In search-by-miles mode it picks a single origin, with up to two recent picks shown first. Each
 * keystroke in a field cancels and reschedules a 300 ms timer whose task runs searchCurrentInput
 * on the UI thread, filtering the AirportIndex by whichever field is active. Whether the
 * destination field is focusable in touch mode is the shared state marking that field as active,
 * and setEditingMode toggles it. Taps reach onAirportSelected, which loads destinations, hands a
 * finished route to the activity, or posts a sticky event and closes.
 */
package com.am.amlmobile.airportselection;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.events.selection.AirportSelectedEvent;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.FloatLabeledEditText;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.models.AirportSection;
import com.am.amlmobile.models.AirportWithMultiLang;
import com.am.amlmobile.models.OriginsResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Airport origin and destination selection screen
 */
public class AirportSelectionFragment extends Fragment implements AirportListAdapter.AirportSelectionListener {

    @BindView(R.id.flet_origin)
    com.am.amlmobile.customwidgets.FloatLabeledEditText fletOrigin;
    @BindView(R.id.et_origin)
    EditText etOrigin;

    /**
     * Not bound by annotation: onCreateView looks these up only in the normal layout, so both stay
     * null in search-by-miles mode. Every use sits behind a fromSearchByMiles or null check.
     */
    FloatLabeledEditText floatLabeledDestination;
    EditText destinationEditText;
    @BindView(R.id.rv_airports)
    RecyclerView rvAirports;
    @BindView(R.id.indicator_loading_airport_selection)
    LoadingIndicator loadingIndicator;

    private List<AirportSection> airports = new ArrayList<>(); //what the RecyclerView is currently showing
    private String originCode;
    private String originName;
    private String destinationCode;
    private String destinationName;
    private String ticketType;

    /**
     * Holds the latest pending debounced search; every text change cancels it before a new one may
     * be scheduled.
     */
    private Timer searchTimer;
    /**
     * Set just before a selection writes an airport name into a field. The watcher reacting to
     * that setText then skips one search instead of filtering by the chosen name.
     */
    private boolean skipNextTextChange = false;
    /**
     * Holds both the origin list and the destinations of one origin; useOrigins and
     * useDestinations choose which one getSections and filter work on.
     */
    private AirportIndex airportIndex;
    private AirportListAdapter adapter;
    private String language;

    private boolean fromSearchByMiles = false;
    /**
     * Origin codes handed over by the search-by-miles screen as a JSON string array; loadAirports
     * uses them instead of the cached origins.
     */
    private List<String> origins = new ArrayList<>();
    /**
     * In search-by-miles mode, the first non-empty text shows the full list with recents on top
     * rather than a filtered list.
     */
    private boolean firstTextChange = true;
    private TextWatcher originWatcher;
    private TextWatcher destinationWatcher;
    private View rootView;

    /**
     * Holds zero or one section, built by loadRecentSearches and prepended to the origin list in
     * search-by-miles mode.
     */
    private List<AirportSection> recentSection = new ArrayList<>();
    /**
     * Loaded only in search-by-miles mode, so it is null in the normal flow. Two entries are
     * reversed on load so the newer one comes first, and saveRecentSearch relies on that order.
     */
    private List<String> recentSearches;

    public static AirportSelectionFragment newInstance(){
        return new AirportSelectionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Chooses which localized airport name is written into the fields and carried in the
        // selection event.
        language = LocaleHelper.getLanguage(getActivity());

        if (getArguments() != null) {
            fromSearchByMiles = getArguments().getBoolean("AIRLINESELECTION_FROM_SEARCHBYMILES");
            if (fromSearchByMiles) {
                // we accept airport origins from SearchByMiles screen, then we don't need to make another API call
                String originsString = getArguments().getString("SEARCH_BY_MILES_AIRPORT_ORIGINS");
                origins = new Gson().fromJson(originsString, new TypeToken<List<String>>() {}.getType());
                // Load our two most recently entered airport for Search By Miles
                loadRecentSearches();
            }
        }

        adapter = new AirportListAdapter(getActivity());
        adapter.setListener(this);
        airportIndex = new AirportIndex(getActivity());

        originWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchTimer != null) {
                    searchTimer.cancel();
                }

                // Editing the origin while the destination field is active drops back to origin
                // mode. The destination is cleared and disabled, the index returns to origins, and
                // an emptied origin field shows the full origin list at once.
                if (!fromSearchByMiles && destinationEditText.isFocusableInTouchMode()) {
                    setEditingMode(false);
                    airportIndex.useOrigins();
                    if (etOrigin.getText().toString().isEmpty()) {
                        adapter.setItems(airportIndex.getSections());
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (skipNextTextChange) {
                    skipNextTextChange = false;
                    return;
                }

                if (!s.toString().isEmpty()) {
                    // The first non-empty change, usually the prefilled origin name from
                    // loadAirports, lists every origin with the recent section at index 0 instead
                    // of filtering.
                    if (fromSearchByMiles && firstTextChange) {
                        replaceAirports(airportIndex.getSections());
                        if (fromSearchByMiles) {
                            airports.addAll(0, recentSection); //adds recent searches
                        }
                        adapter.setItems(airports);
                        firstTextChange = false;
                    } else {
                        // Debounce: the search runs only after 300 ms without another change.
                        // Timer runs its task on a background thread, so the search is posted to
                        // the UI thread.
                        searchTimer = new Timer();
                        searchTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchCurrentInput();
                                    }
                                });
                            }
                        }, 300);
                    }
                } else {
                    // An emptied field restores the full list, with recents in front in
                    // search-by-miles mode.
                    replaceAirports(airportIndex.getSections());
                    if(fromSearchByMiles){
                        airports.addAll(0, recentSection);
                    }
                    adapter.setItems(airports);
                }
            }
        };

        destinationWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
                // Clearing an active destination field restores the full destination list
                // immediately instead of waiting for the timer.
                if (destinationEditText.getText().toString().isEmpty() && destinationEditText.isFocusableInTouchMode()) {
                    adapter.setItems(airportIndex.getSections());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (skipNextTextChange) {
                    skipNextTextChange = false;
                    return;
                }

                if (!s.toString().isEmpty()) {
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    searchCurrentInput();
                                }
                            });
                        }
                    }, 300);
                } else {
                    // An empty destination repopulates the list only while that field is active.
                    // When setEditingMode(false) clears it, the origin list stays in place.
                    if(destinationEditText.isFocusableInTouchMode()) {
                        adapter.setItems(airportIndex.getSections());
                    }
                }
            }
        };

        // Reports the opened screen under a name chosen by mode.
        String screenName = fromSearchByMiles ? "searchByMiles_originSelection" : "flightAwardFinder_airportList";
        AnalyticsEvent mAnalyticsEvent = AnalyticsEvent.forScreen(getContext());
        mAnalyticsEvent.setScreenName(screenName);
        AnalyticsTracker.getInstance().send(mAnalyticsEvent);
    }

    /**
     * Fills the origin list from the search-by-miles origins or the cached origins; if neither
     * exists, it fetches them from the server and caches them. When offline it only shows the
     * alert, even if a cache exists. With arguments it prefills the origin, and in the normal flow
     * with an origin code it also prefills the destination and reloads that origin's destinations.
     */
    public void loadAirports() {
        if(!checkNetwork()){
            return;
        }

        List<String> cachedOrigins = LocaleHelper.getOrigins(getActivity());

        if(fromSearchByMiles){
            cachedOrigins = origins;
            Logger.d("origins count: ", origins.size());
        }

        if (cachedOrigins != null) {
            airportIndex.setOrigins(cachedOrigins);
            airportIndex.useOrigins();
            replaceAirports(airportIndex.getSections());

            // Arguments carry a previous route or origin. The origin watcher reacts to the setText
            // below just as it does to typing.
            if (getArguments() != null) {
                originCode = getArguments().getString("AIRLINESELECTION_ORIGIN_CODE");
                originName = getArguments().getString("AIRLINESELECTION_ORIGIN_NAME");
                destinationCode = getArguments().getString("AIRLINESELECTION_DEST_CODE");
                destinationName = getArguments().getString("AIRLINESELECTION_DEST_NAME");
                ticketType = getArguments().getString("AIRLINESELECTION_TICKET_TYPE");

                etOrigin.setText(originName);
                etOrigin.setFocusableInTouchMode(true);

                // The destination text is written before the field becomes focusable. When
                // destinations arrive, the list shows all of them if that field is empty,
                // otherwise those matching the saved destination name.
                if(!fromSearchByMiles && originCode != null && !originCode.isEmpty()) {
                    destinationEditText.setText(destinationName);
                    destinationEditText.setFocusableInTouchMode(true);
                    destinationEditText.requestFocus();

                    showLoading();
                    airportIndex.loadDestinations(originCode, new Callback<List<AirportSection>>() {
                        @Override
                        public void onResponse(Call<List<AirportSection>> call, Response<List<AirportSection>> response) {
                            // Guards against responses that arrive after the fragment has left its
                            // activity, when getActivity would be null and getString would throw.
                            if (!isAdded()) {
                                return;
                            }
                            hideLoading();
                            if (response.body() != null) {
                                if (destinationEditText.getText().toString().isEmpty()) {
                                    adapter.setItems(airportIndex.getSections());
                                } else {
                                    adapter.setItems(airportIndex.filter(destinationName));
                                }
                            } else {
                                ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.claim_missing_miles_error_get_dest_fail), false);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<AirportSection>> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            hideLoading();
                            ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.claim_missing_miles_error_get_dest_fail), false);
                        }
                    });
                }else{
                    // Otherwise only the cursor moves to the end of the prefilled origin name.
                    Selection.setSelection(etOrigin.getText(), etOrigin.getText().length());
                }
            } else {
                // Without arguments the origin list is shown directly and the origin field gets
                // focus, with the cursor at its end.
                airportIndex.useOrigins();
                adapter.setItems(airports);
                hideLoading();

                etOrigin.setFocusableInTouchMode(true);
                etOrigin.requestFocus();
                Selection.setSelection(etOrigin.getText(), etOrigin.getText().length());
            }

            Credentials.showKeyboard(getActivity());
        } else { //origins have not been cached yet
            // Nothing is cached yet. The fetched origins are saved so later openings skip this
            // call, then shown with the origin field focused.
            showLoading();
            try {
                ApiClient.getOrigins(new Callback<OriginsResponse>() {
                    @Override
                    public void onResponse(Call<OriginsResponse> call, Response<OriginsResponse> response) {
                        if (!isAdded()) {
                            return;
                        }
                        OriginsResponse body = response.body();
                        // A response without a body is treated as a failure and shows the origins
                        // error.
                        if (body == null) {
                            hideLoading();
                            ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.claim_missing_miles_error_get_origins_fail), false);
                            return;
                        }
                        List<String> cachedOrigins = body.getOrigins();
                        LocaleHelper.saveOrigins(getActivity(), cachedOrigins);

                        airportIndex.setOrigins(cachedOrigins);
                        airportIndex.useOrigins();
                        replaceAirports(airportIndex.getSections());
                        adapter.setItems(airports);
                        hideLoading();

                        etOrigin.setFocusableInTouchMode(true);
                        etOrigin.requestFocus();
                        Credentials.showKeyboard(getActivity());
                    }

                    @Override
                    public void onFailure(Call<OriginsResponse> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        hideLoading();
                        ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.claim_missing_miles_error_get_origins_fail), false);
                    }
                }, "ALL", "spend", "ICAO");
            } catch (UnsupportedEncodingException e) {
                // Building the request can throw this checked exception; the spinner is still
                // hidden so it does not keep running.
                e.printStackTrace();
                hideLoading();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The two modes use different layouts. Only the normal one has a destination field, found
        // by hand here before ButterKnife binds the shared fields.
        if (!fromSearchByMiles) {
            rootView  = inflater.inflate(R.layout.fragment_airport_selection, container, false);
            floatLabeledDestination = (FloatLabeledEditText) rootView.findViewById(R.id.flet_destination);
            destinationEditText = (EditText) rootView.findViewById(R.id.et_destination);
            destinationEditText.addTextChangedListener(destinationWatcher);

            rootView.findViewById(R.id.iv_back_white).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Credentials.hideKeyboard(getActivity());
                    getActivity().onBackPressed();
                }
            });

        } else {
            rootView  = inflater.inflate(R.layout.fragment_airport_selection_searchbymiles, container, false);
            rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Credentials.hideKeyboard(getActivity());
                    getActivity().onBackPressed();
                }
            });
        }

        // Binds origin, list and loading indicator, which every step below uses.
        ButterKnife.bind(this, rootView);

        StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        rvAirports.setLayoutManager(stickyHeaderLayoutManager);
        rvAirports.setAdapter(adapter);

        etOrigin.addTextChangedListener(originWatcher);
        // Starting a drag on the list hides the keyboard.
        rvAirports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Credentials.hideKeyboard(getActivity());
                }
            }
        });

        // Runs after the watchers are attached, so text prefilled from the arguments passes
        // through them.
        loadAirports();

        return rootView;
    }

    /**
     * Has three outcomes. An active destination field completes the route and starts airline
     * selection. Otherwise the normal flow makes the pick the origin and switches the list to its
     * destinations. Search-by-miles mode publishes the origin and closes the activity. When
     * offline it only raises the alert.
     */
    @Override
    public void onAirportSelected(final AirportWithMultiLang airport) {
        if (!checkNetwork()) {
            return;
        }

        String airportCode = airport.getCode();
        final String airportName = airport.getLocalizedName(language);

        if (fromSearchByMiles) {
            saveRecentSearch(airportCode);
        }

        Credentials.hideKeyboard(getActivity());
        skipNextTextChange = true;

        String screenName;

        if(!fromSearchByMiles){
            if (destinationEditText.isFocusableInTouchMode()) {
                destinationCode = airportCode;
                destinationName = airportName;
                destinationEditText.setText(airportName);
                ((AirportSelectionActivity) getActivity()).startAirlineSelection(originCode, originName, destinationCode, destinationName, ticketType);
                screenName = "Destination Selection";

                AnalyticsEvent analyticsEvent = AnalyticsEvent.forEvent(getContext());
                analyticsEvent.setCategory("FlightAwardFinder");
                analyticsEvent.setAction(screenName);
                analyticsEvent.setLabel("Select " + originCode + " - " + destinationCode);
                AnalyticsTracker.getInstance().send(analyticsEvent);
            } else {
                screenName = "Origin Selection";
                //load airport destinations
                if (!airportCode.equalsIgnoreCase(originCode)) { //origin does not equal inputted airport
                    if (!DisplayUtils.isNetworkAvailable(getActivity())) {
                        ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.alert_login_network_error), false);
                        return;
                    }

                    etOrigin.setText(airportName);

                    showLoading();
                    airportIndex.loadDestinations(airportCode, new Callback<List<AirportSection>>() {
                        @Override
                        public void onResponse(Call<List<AirportSection>> call, Response<List<AirportSection>> response) {
                            if (!isAdded()) {
                                return;
                            }
                            hideLoading();
                            if (response.body() != null) {
                                originCode = airportCode;
                                originName = airportName;
                                replaceAirports(response.body());
                                adapter.setItems(airports);
                                setEditingMode(true);
                            } else {
                                ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.claim_missing_miles_error_get_dest_fail), false);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<AirportSection>> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            hideLoading();
                            ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.claim_missing_miles_error_get_dest_fail), false);
                        }
                    });
                } else {
                    // Picking the current origin again reuses the destinations already in the
                    // index, without a network call.
                    etOrigin.setText(airportName);
                    setEditingMode(true);
                    airportIndex.useDestinations();
                    adapter.setItems(airportIndex.getSections());
                }

                AnalyticsEvent analyticsEvent = AnalyticsEvent.forEvent(getContext());
                analyticsEvent.setCategory("FlightAwardFinder");
                analyticsEvent.setAction(screenName);
                analyticsEvent.setLabel("Select " + airportCode);
                AnalyticsTracker.getInstance().send(analyticsEvent);
            }
        }
        else{
            etOrigin.setText(airportName);
            originCode = airportCode;
            originName = airportName;

            // The event carries a fresh airport holding only the code and the name in the current
            // language. That name is stored as the English name for en and as the local name
            // otherwise.
            AirportWithMultiLang airportWithMultiLang = new AirportWithMultiLang();
            airportWithMultiLang.setCode(airportCode);
            if (language.equalsIgnoreCase("en")) {
                airportWithMultiLang.setNameEn(airportName);
            } else {
                airportWithMultiLang.setNameLocal(airportName);
            }
            screenName = "Origin Selection";
            getActivity().finish();

            //Push origin
            AirportSelectedEvent event = new AirportSelectedEvent(originCode, originName, airportWithMultiLang);
            // A sticky post keeps the event for a subscriber that registers after this activity
            // has closed.
            EventBus.getDefault().postSticky(event);

            AnalyticsEvent analyticsEvent = AnalyticsEvent.forEvent(getContext());
            analyticsEvent.setCategory("SearchByMiles");
            analyticsEvent.setAction(screenName);
            analyticsEvent.setLabel("Select " + originCode);
            AnalyticsTracker.getInstance().send(analyticsEvent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Credentials.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A search still waiting out its 300 ms would otherwise run after the fragment has left
        // its activity.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
    }

    //Save most recent searches
    private void saveRecentSearch(String toSave) {
        // Keeps at most two codes. A new code replaces index 1 and is appended, a code already at
        // index 0 swaps the pair, and one at index 1 leaves the list unchanged. Example: stored
        // [A, B] loads as [B, A]; picking C removes A and saves [B, C], which loads next time as
        // [C, B].
        int existingIndex = recentSearches.indexOf(toSave);
        if (existingIndex == -1) {
            //If recent search count equals 2
            if (recentSearches.size() == 2) {
                recentSearches.remove(1);
            }
            recentSearches.add(toSave);
        } else if (existingIndex == 0) {
            Collections.reverse(recentSearches);
        }

        Gson gson = new Gson();
        String recentSearchResultsListString = gson.toJson(recentSearches);
        LocaleHelper.saveRecentSearches(getActivity(), recentSearchResultsListString);
    }


    //"Replace" existing airports with list, keeping the same list instance
    private void replaceAirports(List<AirportSection> replacement) {
        // Clearing and refilling keeps the same list instance, which the watchers extend in place
        // with the recent section.
        airports.clear();
        airports.addAll(replacement);
    }

    /**
     * true makes the destination field active and raises the keyboard. false empties and disables
     * it, then returns focus to the origin with the cursor at its end. Only reached in the normal
     * flow, where these views exist.
     */
    private void setEditingMode(boolean enabled) {
        floatLabeledDestination.setFocusableInTouchMode(enabled);
        destinationEditText.setFocusableInTouchMode(enabled);
        if (enabled) {
            destinationEditText.requestFocus();
            Credentials.showKeyboard(getActivity());
        } else {
            destinationEditText.setText("");
            destinationEditText.clearFocus();
            floatLabeledDestination.clearFocus();
            etOrigin.requestFocus();
            Selection.setSelection(etOrigin.getText(), etOrigin.getText().length());
        }
    }

    /**
     * Builds the recent section from saved codes looked up in the airport map. Codes missing from
     * the map are skipped, and if all of them are missing the section is still added with no
     * airports.
     */
    private void loadRecentSearches() {
        Map<String, AirportWithMultiLang> airportMap = LocaleHelper.getAirportMap(getActivity());
        recentSearches = LocaleHelper.getRecentSearches(getActivity());

        Logger.d("mRecentSearchResultsList: %s", recentSearches.size());
        if (recentSearches.size() == 2) {
            Collections.reverse(recentSearches);
        }

        if (recentSearches.size() > 0) {
            AirportSection recentSearchAirportSection = new AirportSection();
            recentSearchAirportSection.setTitle(getString(R.string.search_by_miles_recent_search));
            recentSearchAirportSection.setSubtitle(getString(R.string.search_by_miles_recent_search));
            List<AirportWithMultiLang> airports = new ArrayList<>();

            for(int i=0; i < recentSearches.size(); i++){
                AirportWithMultiLang airport = airportMap.get(recentSearches.get(i));
                if(airport != null){
                    airports.add(airport);
                }
            }

            recentSearchAirportSection.setAirports(airports);
            recentSection.add(recentSearchAirportSection);
        }
    }

    private void showLoading(){
        loadingIndicator.startAnimating();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading(){
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stopAnimating();
    }

    /**
     * Shows the network alert and returns false when offline, so callers can stop before any
     * request.
     */
    private Boolean checkNetwork() {
        if (!DisplayUtils.isNetworkAvailable(getActivity())) {
            ((AirportSelectionActivity) getActivity()).showAlertDialog(true, getString(R.string.alert_login_network_error), false);
            return false;
        }
        else{
            return true;
        }
    }

    /**
     * Lets one timer task serve both watchers. It searches origins when there is no destination
     * field or that field is inactive, and destinations otherwise.
     */
    private void searchCurrentInput() {
        if(destinationEditText == null || !destinationEditText.isFocusableInTouchMode()){
            searchOrigin();
        }else {
            searchDestination();
        }
    }

    private void searchOrigin() {
        String origin = etOrigin.getText().toString();
        List<AirportSection> filtered = airportIndex.filter(origin);
        replaceAirports(filtered);
        adapter.setItems(airports);
    }

    private void searchDestination() {
        String dest = destinationEditText.getText().toString();
        List<AirportSection> filtered = airportIndex.filter(dest);
        replaceAirports(filtered);
        adapter.setItems(airports);
    }
}
