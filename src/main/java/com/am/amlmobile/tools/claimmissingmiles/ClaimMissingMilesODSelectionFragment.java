/*
 * Drives a two-step airport picker for a missing-miles claim. The origin list is fetched once the
 * view exists. Picking an origin stores it on the shared claim controller and fetches destinations
 * for its code, and picking a destination stores it and opens cabin class selection. One
 * RecyclerView and adapter show whichever list is active, and the enabled state of the destination
 * field is the flag for which step the user is in. Typing in a field restarts a 300 ms timer whose
 * task filters the active list on the UI thread, and all async callbacks check unbinder so they do
 * nothing after the view is destroyed.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;

import com.am.amlmobile.core.AppLogger;
import reactive.ApiSubscriber;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Implements the adapter's selection listener, so taps on airport rows arrive in
 * onAirportSelected.
 */
public class ClaimMissingMilesODSelectionFragment extends BaseFragment implements AirportAdapter.AirportSelectionListener {

    @Inject
    LoyaltyService amsApiClient;

    @BindView(R.id.rv_airports)
    RecyclerView rvAirports;

    @BindView(R.id.indicator_loading_airport_selection)
    LoadingIndicator loadingIndicator;

    @BindView(R.id.cpet_origin)
    CustomPlaceholderEditText cpetOrigin;

    @BindView(R.id.cpet_destination)
    CustomPlaceholderEditText cpetDestination;

    @BindView(R.id.tv_header_summary)
    TextView tvHeaderSummary;

    /**
     * Holds the pending filter task. Each keystroke cancels it and replaces it, so only the last
     * keystroke within 300 ms leads to a filter.
     */
    private Timer filterTimer;
    private TextWatcher originWatcher;
    private TextWatcher destinationWatcher;
    private Language language;
    /**
     * Full, unfiltered server lists. Filtering always starts from one of these, so clearing a
     * field brings back every airport of that step.
     */
    private List<LVOAirportGroup> originAirportGroupList;
    private List<LVOAirportGroup> destinationAirportGroupList;
    private AirportAdapter airportAdapter;
    /**
     * Non-null only between onCreateView and onDestroyView. Network callbacks and timer tasks use
     * it to check that the views still exist.
     */
    private Unbinder unbinder;

    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stop();
    }

    /**
     * Runs in onCreate, before any view exists, so that onCreateView can attach this adapter and
     * both watchers.
     */
    private void setupTextWatchers() {
        airportAdapter = new AirportAdapter(getActivity());
        airportAdapter.setSelectionListener(this);
        originWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // Any edit to the origin returns the screen to the origin step. Disabling must
                // come before clearing, because the clear fires the destination watcher, which
                // ignores changes while the field is disabled.
                cpetDestination.setEnabled(false);
                cpetDestination.setText("");

                // An empty field shows the full origin list at once instead of waiting for the
                // timer.
                if (cpetOrigin.getText().isEmpty()) {
                    airportAdapter.setAirportGroupList(originAirportGroupList);
                } else {
                    scheduleAirportFilter();
                }
            }
        };

        destinationWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // Ignoring changes while disabled covers the programmatic clear made by the origin
                // watcher.
                if (cpetDestination.isEnabled()) {
                    if (cpetDestination.getText().isEmpty()) {
                        airportAdapter.setAirportGroupList(destinationAirportGroupList);
                    } else {
                        scheduleAirportFilter();
                    }
                }
            }
        };
    }

    /**
     * Fills the [airline_code] and [flight_number] placeholders of the title from the controller;
     * for example, a template containing "[airline_code][flight_number]" with code XX and number
     * 123 becomes "XX123". String.replace substitutes every occurrence.
     */
    private void updateHeaderSummary() {
        String flightAirlineCode = getClaimActivity().claimController.getClaimAirline().getCode();
        String flightNumber = getClaimActivity().claimController.getFlightNumber();

        String summary = getString(R.string.claim_missing_miles_airport_selection_title)
                .replace("[airline_code]", flightAirlineCode)
                .replace("[flight_number]", flightNumber);

        tvHeaderSummary.setText(TextUtils2.toBoldSpannable(summary));
    }

    /**
     * Clears both chosen airports on the claim controller when going back, and returns false in
     * every case.
     */
    @Override
    protected boolean isBackHandled() {
        getClaimActivity().claimController.setOrigin(null);
        getClaimActivity().claimController.setDestination(null);
        return false;
    }

    private void showLoading() {
        loadingIndicator.start();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Debounces filtering. Typing A, AB and ABC within 300 ms cancels the first two tasks, so the
     * list is filtered once, for ABC.
     */
    private void scheduleAirportFilter() {
        if (filterTimer != null) {
            filterTimer.cancel();
        }
        // A cancelled java.util.Timer rejects new tasks, so a fresh Timer is created on each call.
        filterTimer = new Timer();
        filterTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // TimerTask runs on the timer's background thread, so view work is posted to the
                // UI thread.
                if (unbinder != null) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread, because the view can be destroyed
                            // between posting and running.
                            if (unbinder == null) {
                                return;
                            }
                            List<LVOAirportGroup> airportGroupList;
                            String filter;
                            // The destination field's enabled state picks both the full list and
                            // the text the filter uses.
                            if (cpetDestination.isEnabled()) {
                                airportGroupList = destinationAirportGroupList;
                                filter = cpetDestination.getText();
                            } else {
                                airportGroupList = originAirportGroupList;
                                filter = cpetOrigin.getText();
                            }
                            List<LVOAirportGroup> filteredAirportGroupList = AirportGroupUtils.filterAirports(airportGroupList, filter);
                            airportAdapter.setAirportGroupList(filteredAirportGroupList);
                        }
                    });
                }
            }
        }, 300);
    }

    /**
     * Requests origin airports for the current language and the claim's airline. With no network
     * it only shows a message and fetches nothing.
     */
    public void loadOriginAirports() {

        if (!AndroidUtils.isNetworkConnected(getContext())) {
            showMessage(getString(R.string.alert_login_network_error));
            return;
        }

        showLoading();

        try {

            // onNext stores and shows the list. The loading indicator is hidden in onComplete or
            // onError, not in onNext.
            ApiSubscriber<List<LVOAirportGroup>> originSubscriber = new ApiSubscriber<List<LVOAirportGroup>>() {
                @Override
                public void onNext(List<LVOAirportGroup> lvoAirportGroups) {

                    if (unbinder != null) {
                        originAirportGroupList = lvoAirportGroups;
                        airportAdapter.setAirportGroupList(originAirportGroupList);
                        cpetOrigin.updatePlaceholder();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (unbinder != null) {
                        hideLoading();
                        showMessage(getString(R.string.claim_missing_miles_error_get_origins_fail));
                    }
                }

                @Override
                public void onComplete() {
                    if (unbinder != null) {
                        hideLoading();
                    }
                }
            };

            // The call can throw DataPowerException synchronously, and the catch below treats that
            // like an error callback.
            amsApiClient.getAccrualOriginList(originSubscriber, language.getCode(),
                    getClaimActivity().claimController.getClaimAirline().getCode());

        } catch (DataPowerException e) {
            AppLogger.log(6, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            AppLogger.logException(e);
            hideLoading();
            showMessage(getString(R.string.claim_missing_miles_error_get_origins_fail));
        }
    }

    @OnClick(R.id.iv_btn_back)
    public void backOnClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.iv_btn_close)
    public void closeOnClick() {
        getClaimActivity().confirmExit();
    }

    /**
     * Injection, language and the watchers must be ready before onCreateView attaches the adapter
     * and before onViewCreated starts the request that uses language and the client.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        language = AppPreferences.getCurrentLanguage(getContext());

        setupTextWatchers();

        // analytics
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        eventBuilder.setScreenName("claimAirMiles_OriginAndDestination");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_claim_missing_miles_od_selection, container, false);

        // From here on, a non-null unbinder tells the callbacks that the views are alive.
        unbinder = ButterKnife.bind(this, view);
        rvAirports.setLayoutManager(new StickyHeaderLayoutManager());
        rvAirports.setAdapter(airportAdapter);

        cpetOrigin.addTextWatcher(originWatcher);
        cpetDestination.addTextWatcher(destinationWatcher);

        // Hides the soft keyboard as soon as the user starts dragging the list.
        rvAirports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideSoftKeyboard(getActivity());
                }
            }
        });

        updateHeaderSummary();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling unbinder stops pending network and timer callbacks from touching released views.
        // It also keeps unbind from running twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),
                "claim_missing_miles_od_selection",
                "claim_missing_miles"));
    }

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * Runs on every view creation, so origins are fetched again each time. Disabling the
     * destination field puts the screen in the origin step.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadOriginAirports();

        cpetDestination.setEnabled(false);
    }

    /**
     * In the origin step, the tap records the origin, shows its short name and fetches
     * destinations for its code. In the destination step, it records the destination and opens
     * cabin class selection.
     */
    @Override
    public void onAirportSelected(LVOAirport airport) {
        AppUtils.hideSoftKeyboard(getActivity());
        // Moving focus to the list takes it away from the text fields.
        rvAirports.requestFocus();

        if (!cpetDestination.isEnabled()) {

            // Setting this text fires the origin watcher, which disables and clears the
            // destination field and schedules a filter on the short name.
            cpetOrigin.setText(airport.getAirportShortName());
            cpetOrigin.setSelection(cpetOrigin.getText().length());
            getClaimActivity().claimController.setOrigin(airport);

            // Without network, the origin stays recorded on the controller but the destination
            // field stays disabled.
            if (!AndroidUtils.isNetworkConnected(getContext())) {
                showMessage(getString(R.string.alert_login_network_error));
                return;
            }

            showLoading();

            ApiSubscriber<List<LVOAirportGroup>> destinationSubscriber = new ApiSubscriber<List<LVOAirportGroup>>() {
                @Override
                public void onNext(List<LVOAirportGroup> lvoAirportGroups) {
                    if (unbinder != null) {
                        destinationAirportGroupList = lvoAirportGroups;
                        airportAdapter.setAirportGroupList(destinationAirportGroupList);
                        // The screen switches to the destination step only after the destination
                        // list has arrived.
                        cpetDestination.setEnabled(true);
                        cpetDestination.updatePlaceholder();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (unbinder != null) {
                        hideLoading();
                        showMessage(getString(R.string.claim_missing_miles_error_get_dest_fail));
                    }
                }

                @Override
                public void onComplete() {
                    if (unbinder != null) {
                        hideLoading();
                    }
                }
            };

            try {

                amsApiClient.getAccrualDestinationList(destinationSubscriber, language.getCode(),
                        getClaimActivity().claimController.getClaimAirline().getCode(),
                        airport.getAirportCode());

            } catch (DataPowerException e) {
                AppLogger.log(6, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                AppLogger.logException(e);
                hideLoading();
                showMessage(getString(R.string.claim_missing_miles_error_get_dest_fail));
            }

        } else {
            getClaimActivity().claimController.setDestination(airport);
            // The field is enabled here, so this text fires the destination watcher and schedules
            // a filter on the chosen name.
            cpetDestination.setText(airport.getAirportShortName());
            cpetDestination.setSelection(cpetDestination.getText().length());
            getClaimActivity().showCabinClassSelection();
            AppUtils.hideSoftKeyboard(getActivity());
        }
    }
}
