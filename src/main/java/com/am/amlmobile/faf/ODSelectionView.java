/*
 * A form panel where the user picks origin, destination and airline on cards managed by a
 * FlightCardController and then taps one-way, round-trip or submit. setTicketType resets the
 * cards, reapplies any preset origin, and sets the subtitle, icon and submit area for one of four
 * ticket types. setTripTypes then enables the buttons to match the trip types allowed. A tap
 * builds FAFInputs from the ticket type and the selected flights. Upgrade inputs go to the
 * UpgradePageHandler, which must be set beforehand, and every other type goes to the hosting
 * FlightAwardFinderActivity's results.
 */
package com.am.amlmobile.faf;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.faf.model.FAFInputs;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.TripTypeResponse;
import com.am.amlmobile.theme.ThemeColors;

public class ODSelectionView extends RelativeLayout {

    private FlightCardController cardController;
    /**
     * The field is empty until setTicketType is called. The empty value matches none of the four
     * known types, so setTripTypes shows the non-upgrade wording.
     */
    private String ticketType = "";
    /**
     * The preset origin is kept so setTicketType can reapply it after cardController.reset.
     */
    private LVOAirport presetOriginAirport;
    private UpgradePageHandler upgradePageHandler;

    @BindView(R.id.rl_container) RelativeLayout rlContainer;
    @BindView(R.id.rl_subtitle) RelativeLayout rlSubtitle;
    @BindView(R.id.tv_subtitle) TextView tvSubtitle;
    @BindView(R.id.iv_type) ImageView ivType;
    @BindView(R.id.btn_add_flight) Button btnAddFlight;
    @BindView(R.id.tv_see_miles_needed) TextView tvSeeMilesNeeded;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.rl_card_view) RelativeLayout rlCardView;
    @BindView(R.id.rl_one_way) RelativeLayout rlOneWay;
    @BindView(R.id.rl_round_trip) RelativeLayout rlRoundTrip;
    @BindView(R.id.ll_submit) LinearLayout llSubmit;
    @BindView(R.id.sv_main) ScrollView svMain;
    @BindView(R.id.loading_indicator) LoadingIndicator loadingIndicator;
    @BindView(R.id.iv_one_way) ImageView ivOneWay;
    @BindView(R.id.iv_round_trip) ImageView ivRoundTrip;
    @BindView(R.id.tv_one_way) TextView tvOneWay;
    @BindView(R.id.tv_round_trip) TextView tvRoundTrip;

    public ODSelectionView(Context context) {
        super(context);
        initViews();
    }

    /**
     * All three actions start disabled, and only setTripTypes turns them back on.
     */
    private void resetButtons() {
        setSubmitButtonEnabled(false);
        setRoundTripButtonEnabled(false);
        setOneWayButtonEnabled(false);
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_faf_od_selection, this);
        ButterKnife.bind(this);

        SelectionClickListener clickListener = new SelectionClickListener();

        rlOneWay.setOnClickListener(clickListener);
        rlRoundTrip.setOnClickListener(clickListener);
        btnSubmit.setOnClickListener(clickListener);
        // The controller is created after binding because it needs rlCardView to exist.
        cardController = new FlightCardController(getContext(), rlCardView);
    }

    private void setOneWayButtonEnabled(boolean enabled) {
        rlOneWay.setEnabled(enabled);
        if (enabled) {
            ivOneWay.setImageResource(R.drawable.faf_icn_btnoneway);
            tvOneWay.setTextColor(ThemeColors.colorPrimaryDark);
        } else {
            ivOneWay.setImageResource(R.drawable.faf_icn_btnonewaydisabled);
            // A fixed grey marks the disabled label, while the enabled colour comes from the
            // theme.
            tvOneWay.setTextColor(0xFF93989F);
        }
    }

    private void setRoundTripButtonEnabled(boolean enabled) {
        rlRoundTrip.setEnabled(enabled);
        if (enabled) {
            ivRoundTrip.setImageResource(R.drawable.faf_icn_btnroundtrip);
            tvRoundTrip.setTextColor(ThemeColors.colorPrimaryDark);
        } else {
            ivRoundTrip.setImageResource(R.drawable.faf_icn_btnroundtripdisabled);
            tvRoundTrip.setTextColor(0xFF93989F);
        }
    }

    private void setSubmitButtonEnabled(boolean enabled) {

        btnSubmit.setEnabled(enabled);
    }

    public void showContent() {
        rlContainer.setVisibility(View.VISIBLE);

    }

    public FlightInfoCardView getFocusedCardView() {
        return this.cardController.getFocusedCardView();
    }

    public String getTicketType() {
        return ticketType;
    }


    public void setAirlineOnclickListener(OnClickListener onClickListener) {
        this.cardController.setAirlineOnClickListener(onClickListener);
    }


    public void setPortOnClickListener(OnClickListener onClickListener) {
        this.cardController.setPortOnClickListener(onClickListener);
    }

    public void setPresetOriginAirport(LVOAirport presetOriginAirport) {
        this.presetOriginAirport = presetOriginAirport;
        // The preset origin is applied to the focused card now and also stored so later resets can
        // reapply it.
        this.getFocusedCardView().applyPresetOrigin(this.presetOriginAirport);
    }

    public void setScrollBackOnClickListener(OnClickListener onClickListener) {
        rlSubtitle.setOnClickListener(onClickListener);
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
        // Resetting drops earlier route choices, so changing the type starts the route over before
        // the stored preset origin is reapplied.
        cardController.reset();
        this.cardController.setPresetOrigin(this.presetOriginAirport);
        this.resetButtons();
        String seeMilesNeeded = this.getContext().getString(R.string.flight_award_finder_see_miles_needed_for);
        String subtitle;
        int drawableResId = 0;
        // Standard and upgrade show the drawable row with the button gone. Companion and priority
        // tiers hide that row and show the submit button with round-trip-only text; for example,
        // "companion" calls updateSubmitArea(true, round-trip-only).
        if (ticketType.equals("standard")) {
            drawableResId = R.drawable.faf_icn_typeselectionticket;
            subtitle = this.getContext().getString(R.string.flight_award_finder_ticket);
            this.updateSubmitArea(false, this.getContext().getString(R.string.flight_award_finder_see_miles_needed_for));
        } else if (ticketType.equals("upgrade")) {
            drawableResId = R.drawable.faf_icn_typeselectionupgrade;
            subtitle = this.getContext().getString(R.string.flight_award_finder_upgrade);
            String searchingFor = this.getContext().getString(R.string.flight_award_finder_searching_for);
            this.updateSubmitArea(false, this.getContext().getString(R.string.flight_award_finder_searching_for));
        } else if (ticketType.equals("companion")) {
            drawableResId = R.drawable.faf_icn_typeselectioncompanion;
            subtitle = this.getContext().getString(R.string.flight_award_finder_companion_ticket);
            this.updateSubmitArea(true, this.getContext().getString(R.string.flight_award_finder_round_trip_only));
        } else if (ticketType.equals("priority_tiers_ticket")) {
            drawableResId = R.drawable.faf_icn_typeselectionpriority;
            subtitle = this.getContext().getString(R.string.flight_award_finder_priority_tiers_ticket);
            this.updateSubmitArea(true, this.getContext().getString(R.string.flight_award_finder_round_trip_only));
        } else {
            // Any other value leaves the subtitle empty and the icon id at 0, and the submit area
            // keeps its previous state.
            subtitle = "";
        }

        ivType.setImageResource(drawableResId);
        tvSubtitle.setText(subtitle);
        // An upgrade submit hands off to the handler and ends the page, so the button reads Next;
        // every other type leads to mileage results.
        if (ticketType.equals("upgrade")) {
            btnSubmit.setText(this.getContext().getString(R.string.flight_award_finder_next));
        } else {
            btnSubmit.setText(this.getContext().getString(R.string.flight_award_finder_see_miles_needed));
        }
    }

    /**
     * There are three outcomes. If both types are allowed, one-way and round-trip are enabled and
     * submit is hidden. If only round-trip is allowed, both trip buttons are disabled and an
     * enabled submit is shown. If only one-way is allowed, or neither, nothing changes here and
     * the disabled state from the last reset remains.
     */
    public void setTripTypes(TripTypeResponse tripTypes) {
        boolean isRoundTripEnabled = tripTypes.isRoundTrip();
        boolean isOneWayEnabled = tripTypes.isOneWayTrip();

        if (isRoundTripEnabled && isOneWayEnabled) {
            llSubmit.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the submit button's space in the layout.
            btnSubmit.setVisibility(INVISIBLE);
            if (this.ticketType.equals("upgrade")) {
                tvSeeMilesNeeded.setText(R.string.flight_award_finder_searching_for);
            } else {
                tvSeeMilesNeeded.setText(R.string.flight_award_finder_see_miles_needed_for);
            }
            setSubmitButtonEnabled(false);
            setOneWayButtonEnabled(true);
            setRoundTripButtonEnabled(true);
        } else if (isRoundTripEnabled) {
            this.llSubmit.setVisibility(INVISIBLE);
            this.btnSubmit.setVisibility(VISIBLE);
            this.tvSeeMilesNeeded.setText(R.string.flight_award_finder_round_trip_only);
            this.setSubmitButtonEnabled(true);
            this.setOneWayButtonEnabled(false);
            this.setRoundTripButtonEnabled(false);
        }
    }


    public void setUpgradePageHandler(UpgradePageHandler upgradePageHandler) {
        this.upgradePageHandler = upgradePageHandler;
    }

    public void showLoading() {
        loadingIndicator.start();
        loadingIndicator.setVisibility(VISIBLE);
        rlContainer.setVisibility(INVISIBLE);
    }

    /**
     * Both branches set the same text when it is non-null and differ only in visibility: true
     * shows the button with the row invisible, and false shows the row with the button GONE.
     */
    private void updateSubmitArea(boolean shouldHideSubmitDrawable, String seeMilesNeeded) {
        if (shouldHideSubmitDrawable) {
            llSubmit.setVisibility(INVISIBLE);
            btnSubmit.setVisibility(VISIBLE);
            if (seeMilesNeeded != null) {
                tvSeeMilesNeeded.setText(seeMilesNeeded);
            }
        } else {
            llSubmit.setVisibility(VISIBLE);
            btnSubmit.setVisibility(GONE);
            if (seeMilesNeeded != null) {
                tvSeeMilesNeeded.setText(seeMilesNeeded);
            }
        }
    }

    public void selectFocusedAirport(LVOAirport airport) {
        // Null selections are ignored, so the controller never receives a null airport.
        if(airport == null) {
            return;
        }
        this.cardController.selectFocusedAirport(airport);
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(INVISIBLE);
        loadingIndicator.stop();
    }

    public void setAirline(LVOAirline airline) {
        this.cardController.setAirline(airline);
        // A new airline disables every action until setTripTypes reports the allowed types again.
        this.resetButtons();
    }

    public void selectAirport(LVOAirport airport) {
        if(airport == null) {
            return;
        }
        this.cardController.selectAirport(airport);
    }

    private void submitInputs(FAFInputs inputs) {
        // The inputs are handed over before onPageDone, so the handler already has them when the
        // page finishes.
        upgradePageHandler.onInputsSubmitted(inputs);
        upgradePageHandler.onPageDone();
    }

    private class SelectionClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // A fresh FAFInputs is built on each tap, capturing the ticket type and the flights
            // selected at that moment.
            FAFInputs inputs = new FAFInputs();
            inputs.setTicketType(ODSelectionView.this.ticketType);
            inputs.setFlights(ODSelectionView.this.cardController.getSelectedFlights());
            switch (view.getId()) {
                // Submit is enabled only in the round-trip-only case, so it counts as a round-trip
                // choice; for example, a companion ticket on such a route submits with roundTrip
                // true.
                case R.id.btn_submit:
                case R.id.rl_round_trip:
                    inputs.setRoundTrip(true);
                    break;
                case R.id.rl_one_way:
                    inputs.setRoundTrip(false);
                    break;
            }
            // Non-upgrade types go straight to results, which requires this view's context to be a
            // FlightAwardFinderActivity, or the cast throws.
            if ("upgrade".equals(ODSelectionView.this.ticketType)) {
                ODSelectionView.this.submitInputs(inputs);
            } else {
                ((FlightAwardFinderActivity) ODSelectionView.this.getContext()).showResults(inputs);
            }
        }
    }

    /**
     * Callbacks for the upgrade flow, called as onInputsSubmitted and then onPageDone.
     */
    public interface UpgradePageHandler {
        void onPageDone();

        void onInputsSubmitted(FAFInputs fafInputs);
    }
}
