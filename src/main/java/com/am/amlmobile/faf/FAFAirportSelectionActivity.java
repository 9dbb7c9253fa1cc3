/*
 * Lets the user pick an origin airport, then a destination airport, from grouped lists that can be
 * searched. It then opens FAFAirlineSelectionActivity with both airports and the ticket type, and
 * passes that screen's OK result back to its own caller. The destination field's enabled flag
 * works as the mode switch. While it is disabled, typing filters the stored origin groups and a
 * tap sets the origin. Once LoyaltyService delivers the destination list, the field is enabled,
 * and typing and taps act on the destination. Typed text is filtered after a 300 ms pause, and
 * async callbacks check unbinder so they skip view work after onDestroy.
 */
package com.am.amlmobile.faf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.airlineselection.FAFAirlineSelectionActivity;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.preferences.AppPreferences;

import com.crashlytics.android.Crashlytics;
import rx.Subscriber;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class FAFAirportSelectionActivity extends BaseActivity {

    /**
     * Filled in by getAppComponent().inject(this) in onCreate. loadDestinationList uses it to
     * fetch the destinations for the chosen origin.
     */
    LoyaltyService amsApiClient;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.cpet_origin)
    CustomPlaceholderEditText cpetOrigin;

    @BindView(R.id.cpet_destination)
    CustomPlaceholderEditText cpetDestination;

    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;

    @BindView(R.id.rv_airports)
    RecyclerView rvAirports;

    /**
     * Non-null from ButterKnife.bind in onCreate until onDestroy. Timer and network callbacks test
     * it so they touch no views once the views are unbound.
     */
    private Unbinder unbinder;

    /**
     * Read from the FLIGHT_AWARD_FINDER_TICKET_TYPE extra, defaulting to "standard". It is sent
     * with the destination request and forwarded to airline selection.
     */
    private String ticketType;
    private Language language;

    private LVOAirport originAirport;
    private LVOAirport destinationAirport;

    /**
     * Origin groups are read once from AppPreferences. Destination groups stay null until a
     * destination request delivers them.
     */
    private List<LVOAirportGroup> originAirportGroupList;
    private List<LVOAirportGroup> destinationAirportGroupList;

    private FAFAirportSelectionAdapter adapter;

    /**
     * The pending debounce timer. It is replaced on each scheduled search and cancelled in
     * onDestroy.
     */
    private Timer searchTimer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the airline selection started by AirportSelectionListener. On OK, its
        // data is handed back as this screen's result and this screen closes too, so the caller
        // receives the final choice directly.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClick(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        setContentView(R.layout.activity_flight_award_finder_airport_selection);
        unbinder = ButterKnife.bind(this);

        btnBack.setVisibility(View.VISIBLE);

        language = AppPreferences.getCurrentLanguage(this);
        // The launching intent must carry extras. The airports may be absent and are then null,
        // which selects the plain origin list below.
        ticketType = getIntent().getExtras().getString("FLIGHT_AWARD_FINDER_TICKET_TYPE", "standard");
        originAirport = getIntent().getExtras().getParcelable("ORIGIN_AIRPORT");
        destinationAirport = getIntent().getExtras().getParcelable("DESTINATION_AIRPORT");

        originAirportGroupList = AppPreferences.getRedemptionOriginList(this);

        cpetOrigin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s){
                // Editing the origin while in destination mode drops back to origin mode.
                // Disabling the destination field before clearing it means the destination
                // watcher's isEnabled check ignores the cleared text. The list is then refiltered
                // from the origin groups.
                if (cpetDestination.isEnabled()){
                    cpetDestination.setEnabled(false);
                    cpetDestination.setText("");
                    refreshAirportList();
                }
                // An empty query shows every origin group at once instead of waiting for the
                // timer.
                if (cpetOrigin.getText().isEmpty()){
                    adapter.setAirportGroupList(originAirportGroupList);
                } else {
                    scheduleSearch();
                }
            }
        });

        cpetDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s){
                // Acts only in destination mode, so prefilled text or clearing while disabled
                // never filters or replaces the list.
                if (cpetDestination.isEnabled()){
                    if (cpetDestination.getText().isEmpty()){
                        adapter.setAirportGroupList(destinationAirportGroupList);
                    } else {
                        scheduleSearch();
                    }
                }
            }
        });

        rvAirports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState){
                // Hides the keyboard as soon as the user starts dragging the list, so more rows
                // become visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    AppUtils.hideSoftKeyboard(FAFAirportSelectionActivity.this);
                }
            }
        });

        // Starts in origin mode. Only a successful destination load enables this field.
        cpetDestination.setEnabled(false);

        // Created before the fields are prefilled below, because their watchers and the searches
        // they schedule use adapter.
        adapter = new FAFAirportSelectionAdapter(this, new AirportSelectionListener());
        // With an origin passed in, its name is shown and its destinations are fetched right away.
        // Without one, the spinner is hidden and the full origin list is shown.
        if (originAirport != null){
            cpetOrigin.setText(originAirport.getAirportShortName());
            cpetOrigin.setSelection(cpetOrigin.getText().length());
            loadDestinationList();
        } else {
            hideLoading();
            adapter.setAirportGroupList(originAirportGroupList);
        }
        // A passed-in destination is shown as text only. The field is still disabled here, so the
        // watcher ignores it; the text narrows the list only once destinations load.
        if (destinationAirport != null){
            cpetDestination.setText(destinationAirport.getAirportShortName());
            cpetDestination.setSelection(cpetDestination.getText().length());
        }

        rvAirports.setLayoutManager(new StickyHeaderLayoutManager());
        rvAirports.setAdapter(adapter);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Stops the timer thread so no pending search runs. The unbinder checks in scheduleSearch
        // cover a task that has already started.
        if (searchTimer != null){
            searchTimer.cancel();
        }
        if (unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, "flight_award_finder_od_selection", "flight_award_finder"));
    }

    /**
     * Fetches destination groups for originAirport, which must be non-null, in the current
     * language and ticket type. On success the screen switches to destination mode. A failure
     * reported to the subscriber, or a DataPowerException thrown while sending the request, hides
     * the spinner and shows the same error message.
     */
    private void loadDestinationList(){
        showLoading();

        Subscriber<List<LVOAirportGroup>> destinationSubscriber = new Subscriber<List<LVOAirportGroup>>() {
            @Override
            public void onError(Throwable t){
                if (unbinder != null){
                    hideLoading();
                    showError(getString(R.string.claim_missing_miles_error_get_dest_fail));
                }
            }

            @Override
            public void onCompleted(){
                if (unbinder != null){
                    hideLoading();
                }
            }

            @Override
            public void onNext(List<LVOAirportGroup> airportGroupList){
                if (unbinder != null){
                    destinationAirportGroupList = airportGroupList;
                    cpetDestination.setEnabled(true);
                    cpetDestination.showPlaceholder();
                    // Filters by whatever the destination field already holds, so a passed-in
                    // destination narrows the newly loaded list.
                    refreshAirportList();
                }
            }
        };

        try {
            amsApiClient.getRedemptionDestinationList(destinationSubscriber, language.getCode(), ticketType, originAirport.getAirportCode());
        } catch (DataPowerException e) {
            Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            Crashlytics.logException(e);
            hideLoading();
            showError(getString(R.string.claim_missing_miles_error_get_dest_fail));
        }
    }

    /**
     * Leaves the spinner INVISIBLE and the list visible. This is also the startup state when no
     * origin was passed in.
     */
    private void hideLoading(){
        loadingIndicator.setVisibility(View.INVISIBLE);
        loadingIndicator.stop();
        rvAirports.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the list from layout with GONE while the spinner runs.
     */
    private void showLoading(){
        loadingIndicator.start();
        loadingIndicator.setVisibility(View.VISIBLE);
        rvAirports.setVisibility(View.GONE);
    }

    // Filters only after typing has paused for 300 ms
    private void scheduleSearch(){
        // Each call cancels the previous timer. For example, keys at 0, 100 and 250 ms give one
        // refresh, at 550 ms.
        if (searchTimer != null){
            searchTimer.cancel();
        }
        searchTimer = new Timer();
        searchTimer.schedule(new TimerTask() {
            @Override
            public void run(){
                // The TimerTask runs on the Timer's own thread, so view work is posted to the UI
                // thread. unbinder is checked again there because the activity may be destroyed
                // between the two steps.
                if (unbinder != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run(){
                            if (unbinder != null) {
                                refreshAirportList();
                            }
                        }
                    });
                }
            }
        }, 300);
    }

    /**
     * Chooses the source list and query by mode: destination groups and text while the destination
     * field is enabled, otherwise origin groups and text. It then shows the groups that
     * AirportGroupUtils.filterAirports returns.
     */
    private void refreshAirportList(){
        List<LVOAirportGroup> srcList;
        String searchName;
        if (cpetDestination.isEnabled()){
            srcList = destinationAirportGroupList;
            searchName = cpetDestination.getText();
        } else {
            srcList = originAirportGroupList;
            searchName = cpetOrigin.getText();
        }
        adapter.setAirportGroupList(AirportGroupUtils.filterAirports(srcList, searchName));
    }

    class AirportSelectionListener implements FAFAirportSelectionAdapter.AirportClickListener {

        @Override
        public void onAirportClick(LVOAirport airport){
            // Origin mode records and shows the tapped airport, then fetches its destinations if a
            // network connection exists. Without a connection an error is shown, and the early
            // return leaves the keyboard open.
            if (!cpetDestination.isEnabled()){
                originAirport = airport;
                cpetOrigin.setText(airport.getAirportShortName());
                cpetOrigin.setSelection(cpetOrigin.getText().length());
                if (!AndroidUtils.isNetworkConnected(FAFAirportSelectionActivity.this)){
                    showError(getString(R.string.alert_login_network_error));
                    return;
                } else {
                    loadDestinationList();
                }
            } else {
                // Destination mode records the airport and opens airline selection with request
                // code 0, which onActivityResult matches.
                destinationAirport = airport;
                cpetDestination.setText(airport.getAirportShortName());
                cpetDestination.setSelection(cpetDestination.getText().length());

                Intent intent = new Intent(FAFAirportSelectionActivity.this, FAFAirlineSelectionActivity.class);
                intent.putExtra("ORIGIN_AIRPORT", originAirport);
                intent.putExtra("DESTINATION_AIRPORT", destinationAirport);
                intent.putExtra("FLIGHT_AWARD_FINDER_TICKET_TYPE", ticketType);
                startActivityForResult(intent, 0);
            }
            AppUtils.hideSoftKeyboard(FAFAirportSelectionActivity.this);
        }
    }
}
