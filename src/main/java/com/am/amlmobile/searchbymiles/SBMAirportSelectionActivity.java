/*
 * Shows origin airports read from preferences, with a search field that narrows the list, and
 * returns the airport the user picks. onCreate builds the list shown while the field is empty: a
 * group of recently searched airports, when any match, placed before the stored origin groups.
 * Typing schedules a filter over the origin groups alone, 300 ms after the last keystroke, on a
 * Timer thread that posts the work back to the UI thread. Clearing the field cancels any pending
 * filter and restores the combined list. A pick is saved as a recent search and sent back with
 * RESULT_OK under the ORIGIN_AIRPORT extra.
 */
package com.am.amlmobile.searchbymiles;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;
import com.am.amlmobile.faf.FAFAirportSelectionAdapter;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class SBMAirportSelectionActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.cpet_origin)
    CustomPlaceholderEditText cpetOrigin;
    @BindView(R.id.rv_airports)
    RecyclerView rvAirports;

    private Unbinder unbinder;

    /**
     * Filtering always starts from this full list, so the recent-search group never shows in
     * filtered results.
     */
    private List<LVOAirportGroup> originAirportGroupList;
    private List<LVOAirportGroup> combinedAirportGroupList;//Recent search airports list + origin airport list
    private FAFAirportSelectionAdapter airportAdapter;

    /**
     * Holds the pending debounce timer; it is replaced on each keystroke and cancelled on clear
     * and in onDestroy.
     */
    private Timer filterTimer;

    private void applyFilter() {
        airportAdapter.setAirportGroupList(AirportGroupUtils.filterAirports(originAirportGroupList, cpetOrigin.getText()));
    }

    // Debounces filtering while the user is typing
    private void scheduleFilter() {
        // Cancelling the earlier timer drops its task, so after a burst of keystrokes only the
        // last one filters, 300 ms after it.
        if (filterTimer != null)
            filterTimer.cancel();

        // A cancelled Timer cannot be scheduled again, so each keystroke needs a new one.
        filterTimer = new Timer();
        filterTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // unbinder is null only after onDestroy, so a late task skips the views released
                // there; the inner check covers destruction between posting and running.
                if (unbinder != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (unbinder != null) {
                                applyFilter();
                            }
                        }
                    });
                }
            }
        }, 300);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_miles_airport_selection);

        unbinder = ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);

        // The caller may pass the current origin to prefill the field, with the cursor at its end;
        // the watcher is added later, so this does not start a filter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            LVOAirport airport = bundle.getParcelable("ORIGIN_AIRPORT");
            if (airport != null) {
                cpetOrigin.setText(airport.getAirportShortName());
                cpetOrigin.setSelection(cpetOrigin.getText().length());
            }
        }
        originAirportGroupList = AppPreferences.getRedemptionOriginList(this);

        LVOAirportGroup recentSearchAirportGroup = new LVOAirportGroup();
        List<String> airportCodes = AppPreferences.getRecentSearchAirportCodeList(this);
        // For each recent code in stored order, the first airport with that code across the groups
        // is added, and matched stops the group loop; for codes [X, Y] where only X exists, the
        // group holds just X.
        for (String airportCode : airportCodes) {
            for (LVOAirportGroup airportGroup : originAirportGroupList) {
                boolean matched = false;
                for (LVOAirport airport : airportGroup.getAirportList()) {
                    if (airportCode.equals(airport.getAirportCode())) {
                        recentSearchAirportGroup.getAirportList().add(airport);
                        matched = true;
                        break;
                    }
                }

                if (matched) {
                    break;
                }
            }
        }

        combinedAirportGroupList = new ArrayList<>();
        // The recent group gets its header and goes first only when it holds an airport, so no
        // empty header appears.
        if (recentSearchAirportGroup.getAirportList().size() != 0) {
            recentSearchAirportGroup.setSubregion(getString(R.string.search_by_miles_recent_search));
            combinedAirportGroupList.add(recentSearchAirportGroup);
        }

        combinedAirportGroupList.addAll(originAirportGroupList);

        cpetOrigin.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field skips the debounce and shows the combined list at once;
                // cancelling first stops a pending filter from replacing it.
                if (cpetOrigin.getText().isEmpty()) {
                    if (filterTimer != null)
                        filterTimer.cancel();
                    airportAdapter.setAirportGroupList(combinedAirportGroupList);
                } else {
                    scheduleFilter();
                }
            }
        });

        rvAirports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideSoftKeyboard(SBMAirportSelectionActivity.this);
                }
            }
        });

        airportAdapter = new FAFAirportSelectionAdapter(this, new AirportSelectionListener());
        airportAdapter.setAirportGroupList(combinedAirportGroupList);
        rvAirports.setLayoutManager(new StickyHeaderLayoutManager());
        rvAirports.setAdapter(airportAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any pending filter; setting unbinder to null below is also what the timer task
        // checks.
        if (filterTimer != null)
            filterTimer.cancel();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, "search_by_miles_origin_selection", "search_by_miles"));
    }

    class AirportSelectionListener implements FAFAirportSelectionAdapter.AirportClickListener {
        @Override
        public void onAirportClick(LVOAirport airport) {
            // Records the code so the recent-search group can include it when this screen is
            // opened again.
            AppPreferences.addRecentSearchAirportCode(SBMAirportSelectionActivity.this, airport.getAirportCode());

            cpetOrigin.setText(airport.getAirportShortName());
            cpetOrigin.setSelection(cpetOrigin.getText().length());
            // Uses the same ORIGIN_AIRPORT key the caller used for the prefill.
            Intent intent = new Intent();
            intent.putExtra("ORIGIN_AIRPORT", airport);
            setResult(RESULT_OK, intent);
            finish();

            AppUtils.hideSoftKeyboard(SBMAirportSelectionActivity.this);
        }
    }
}
