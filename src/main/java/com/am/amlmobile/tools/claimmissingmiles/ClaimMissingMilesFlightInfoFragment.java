/*
 * Drives the flight-info step of a missing-miles claim, where the user picks an airline from a
 * list and types a flight number. Continue stores both on the claim activity's claimController and
 * calls showODSelection. Airlines come from the claim airline map in AppPreferences, sorted, and
 * are shown in a RecyclerView. A tap on a row comes back as an AirlineSelectedEvent over EventBus,
 * which is registered between onStart and onStop, and fills in the airline name, code, logo and
 * flight prefix. The screen switches between the airline list and the form with Continue: focus
 * changes on the number field show the form, and tapping the airline name shows the list.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.events.claim.airline.AirlineSelectedEvent;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClaimMissingMilesFlightInfoFragment extends BaseFragment {

    @BindView(R.id.tv_header_summary)
    public TextView mTvHeaderSummary;

    @BindView(R.id.rv_airline_selection)
    public RecyclerView mRvAirlineSelection;

    @BindView(R.id.tv_airline)
    public TextView mTvAirline;

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    @BindView(R.id.tv_airline_short)
    public TextView mTvAirlineShort;

    @BindView(R.id.tv_flight_prefix)
    public TextView mTvFlightPrefix;

    @BindView(R.id.et_flight_number)
    public EditText mEtFlightNumber;

    @BindView(R.id.iv_flight_number_tick)
    public ImageView mIvFlightNumberTick;

    @BindView(R.id.btn_continue)
    public Button mBtnContinue;

    @BindView(R.id.rl_airline_name)
    RelativeLayout mRlAirlineName;

    /**
     * Only afterTextChanged acts. onFlightNumberChanged detaches and reattaches this watcher so
     * that its own setText does not run it again.
     */
    TextWatcher flightNumberWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            onFlightNumberChanged(s.toString());
        }
    };

    /**
     * loadAirlines replaces this list with a new one each time the view is created, and the
     * adapter keeps whichever instance it was given in setupAirlineList.
     */
    private List<ClaimAirline> airlineList = new ArrayList<>();

    /**
     * Set only by the airline event and null until a row is picked. This is the value Continue
     * stores on the controller.
     */
    private ClaimAirline selectedAirline;

    /**
     * Read once in onCreate and used to choose the airline name in the current app language.
     */
    private Language language;

    /**
     * Non-null only between onCreateView and onDestroyView; the focus listener uses it to tell
     * whether the views are still bound.
     */
    private Unbinder unbinder;

    private void clearFlightNumberFocus() {
        mEtFlightNumber.clearFocus();
    }

    private void showFlightInfoForm() {
        mRvAirlineSelection.setVisibility(View.GONE);
        mBtnContinue.setVisibility(View.VISIBLE);
    }

    private void loadAirlines() {
        // A null map gives an empty list. Otherwise the map's values are copied and put into
        // ClaimAirline's natural order, so the map's own iteration order does not matter.
        Map<String, ClaimAirline> airlineMap = AppPreferences.getClaimAirlineMap(getContext());
        if (airlineMap != null) {
            airlineList = new ArrayList<>(airlineMap.values());
            Collections.sort(airlineList);
        } else {
            airlineList = new ArrayList<>();
        }
    }

    private void setupAirlineList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter gets the current airlineList instance, so loadAirlines must run before this;
        // a later reassignment of the field would not reach the adapter.
        AirlineSelectionAdapter adapter = new AirlineSelectionAdapter(getActivity(), airlineList);
        mRvAirlineSelection.setLayoutManager(layoutManager);
        mRvAirlineSelection.setAdapter(adapter);
    }

    private void updateHeaderSummary() {
        String flightDate = getClaimActivity().claimController.getDepartureDate();
        String ticketNumber = getClaimActivity().claimController.getTicketNumber();
        // Puts the controller's departure date and ticket number into the [date] and
        // [ticket_number] placeholders of the title string; both values must be non-null, or
        // String.replace throws NullPointerException.
        String summary = getString(R.string.claim_missing_miles_airline_selection_title).replace("[date]", flightDate).replace("[ticket_number]", ticketNumber);
        CharSequence boldChars = TextUtils2.toBoldSpannable(summary);
        mTvHeaderSummary.setText(boldChars);
    }

    private void showAirlineSelection() {
        mRvAirlineSelection.setVisibility(View.VISIBLE);
        mBtnContinue.setVisibility(View.GONE);
    }

    private void updateContinueButtonState() {
        // Enabled only when an airline name and code are shown and at least two characters are
        // typed: with an airline picked, "12" enables Continue and "1" disables it.
        if (mTvAirline.length() > 0 && mTvAirlineShort.length() > 0 && mEtFlightNumber.getText().length() > 1) {
            mBtnContinue.setEnabled(true);
        } else {
            mBtnContinue.setEnabled(false);
        }
    }

    private void onFlightNumberChanged(String flightNumber) {
        // Detached first because the setText below would otherwise call afterTextChanged again
        // from inside this method.
        mEtFlightNumber.removeTextChangedListener(flightNumberWatcher);
        // Flight numbers are cut to at most four characters
        if (flightNumber.length() > 4) {
            // "12345" becomes "1234". The watcher is detached, so this branch leaves the tick as
            // it was, and the final updateContinueButtonState judges the four-character text.
            mEtFlightNumber.setText(flightNumber.substring(0, 4));
        } else if (flightNumber.length() == 4) {
            // Continue is enabled here, but updateContinueButtonState at the end re-checks the
            // airline views and can disable it again, so that call decides the final state.
            mIvFlightNumberTick.setVisibility(View.VISIBLE);
            mBtnContinue.setEnabled(true);
        } else if (flightNumber.length() >= 2) {
            mIvFlightNumberTick.setVisibility(View.VISIBLE);
        } else {
            mIvFlightNumberTick.setVisibility(View.GONE);
        }

        // Puts the cursor after the last character, including after the truncating setText above.
        mEtFlightNumber.setSelection(mEtFlightNumber.getText().length());
        mEtFlightNumber.addTextChangedListener(flightNumberWatcher);

        updateContinueButtonState();
    }

    @Override
    protected boolean isBackHandled() {
        // Clears the airline and flight number this step stored, so the controller no longer holds
        // values from this screen after going back.
        getClaimActivity().claimController.setClaimAirline((ClaimAirline) null);
        getClaimActivity().claimController.setFlightNumber("");
        return false;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onAirlineSelectionEvent(AirlineSelectedEvent event) {
        // Runs on the main thread because it updates views, and it arrives only while the fragment
        // is registered between onStart and onStop.
        selectedAirline = event.airline;
        String airlineName = selectedAirline.getName(language.getCode());
        mTvAirline.setText(airlineName);
        mTvAirlineShort.setText("(" + event.airline.getCode() + ")");
        String flightIconUrl = event.airline.getLogoUrl();
        Glide.with(getActivity()).load(flightIconUrl).into(mIvIcon);
        mTvFlightPrefix.setText(event.airline.getCode());
        // The watcher is attached, so clearing the field runs onFlightNumberChanged: length 0
        // hides the tick and disables Continue until a new number is typed.
        mEtFlightNumber.setText("");
        mEtFlightNumber.setVisibility(View.VISIBLE);
        // Taking focus fires the focus listener, which hides the airline list and shows the form
        // with Continue.
        mEtFlightNumber.requestFocus();
        AppUtils.toggleSoftKeyboard(getActivity());
        updateContinueButtonState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = AppPreferences.getCurrentLanguage(getContext());

        AnalyticsEventBuilder b = AnalyticsEventBuilder.forScreen(getContext());
        b.setScreenName("claimAirMiles_AirlineSelection");
        AnalyticsTracker.getInstance().trackEvent(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_claim_missing_miles_flight_info, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated call harmless, and unbinder being null tells
        // the focus listener the views are gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "claim_missing_miles_airline_selection", "claim_missing_miles"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; airline events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached here rather than as a field initializer because the EditText exists only after
        // binding in onCreateView.
        mEtFlightNumber.addTextChangedListener(flightNumberWatcher);
        mEtFlightNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // Focus changes can arrive after onDestroyView has nulled the views, so the form
                // is touched only while bound. Both gaining and losing focus show the form.
                if (unbinder != null) {
                    showFlightInfoForm();
                }
            }
        });

        // loadAirlines must come before setupAirlineList, which hands the adapter the list
        // loadAirlines just built.
        updateHeaderSummary();
        loadAirlines();
        setupAirlineList();
    }

    @OnClick(R.id.iv_btn_back)
    public void onBackPressed() {
        AppUtils.hideSoftKeyboard(getContext());
        getActivity().onBackPressed();
    }

    @OnClick(R.id.iv_btn_close)
    public void btnCloseOnClickEvent() {
        // Losing focus fires the focus listener, so the form is shown before the exit
        // confirmation.
        clearFlightNumberFocus();
        getClaimActivity().confirmExit();
    }

    @OnClick(R.id.rl_airline_name)
    public void rlAirlineNameOnClickEvent() {
        // Focus is cleared before the list is shown because clearing it fires the focus listener,
        // which would hide the list again if it ran afterwards.
        clearFlightNumberFocus();
        AppUtils.hideSoftKeyboard(getActivity());
        showAirlineSelection();
    }

    @OnClick(R.id.btn_continue)
    public void btnContinureOnClickEvent() {
        AppUtils.hideSoftKeyboard(getActivity());
        // Continue is enabled only once an airline is shown, so selectedAirline is set here; the
        // flight number is stored as typed, at most four characters.
        getClaimActivity().claimController.setClaimAirline(selectedAirline);
        getClaimActivity().claimController.setFlightNumber(mEtFlightNumber.getText().toString());
        getClaimActivity().showODSelection();
    }
}
