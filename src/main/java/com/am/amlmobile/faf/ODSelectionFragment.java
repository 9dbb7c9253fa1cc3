/*
 * Hosts the flight award finder's first three pages, a ticket type picker, an origin/destination
 * selection and an upgrade cabin class view, stacked in a LinearLayout inside a scroll view whose
 * own scrolling is turned off. Each page is sized to the scroll view's height after layout, and
 * navigation animates scrollY to zero, one or two page heights. Choosing a ticket type hands a
 * type string to ODSelectionView and moves on a page; airport and airline taps start selection
 * activities seeded from the focused flight card, and onActivityResult writes the returned codes
 * and airline back into ODSelectionView.
 */
package com.am.amlmobile.faf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.airlineselection.AirlineSelectionActivity;
import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.airportselection.AirportSelectionActivity;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.LockableScrollView;
import com.am.amlmobile.faf.model.SelectedFlightAwardParams;
import com.orhanobut.logger.Logger;

/**
 * ODSelectionView calls back through UpgradePageHandler to pass chosen params to the upgrade page
 * and to ask for a scroll to it.
 */
public class ODSelectionFragment extends Fragment implements ODSelectionView.UpgradePageHandler {

    /**
     * Bound by ButterKnife in onCreateView; these are null before that call.
     */
    @BindView(R.id.sc_faf_pages)
    LockableScrollView scrollViewFafPages;

    @BindView(R.id.layout_faf_content)
    LinearLayout layoutFafContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back_white)
    ImageView ivBack;


    /**
     * Created in onCreateView; the order they are added to layoutFafContent sets page order, which
     * the scroll offsets below rely on.
     */
    private PickTicketTypeView ticketTypeView;
    private ODSelectionView odSelectionView;
    private UpgradeFromCabinClassView upgradeView;
    private View rootView;

    public static ODSelectionFragment newInstance() {
        return new ODSelectionFragment();
    }

    /**
     * Sends a screen view event for screenName through the shared AnalyticsTracker instance.
     */
    private void trackScreen(String screenName) {
        AnalyticsEvent e = AnalyticsEvent.forScreen(getContext());
        e.setScreenName(screenName);
        AnalyticsTracker.getInstance().track(e);
    }

    private void initTicketTypeView() {
        ticketTypeView = new PickTicketTypeView(getActivity());
        layoutFafContent.addView(ticketTypeView);
        // The listener reads odSelectionView only when clicked, so it works even though this page
        // is set up before initOdSelectionView creates that view.
        ticketTypeView.setTicketTypeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = null;
                // Each known option stores its type string in odSelectionView; an unknown id
                // leaves label null, so the page still scrolls but no analytics event is sent.
                switch (v.getId()) {
                    case R.id.rl_ticket:
                        label = "Ticket Award";
                        odSelectionView.setSelectedTicketType("ticket");
                        break;

                    case R.id.rl_upgrade:
                        label = "Upgrade Award";
                        odSelectionView.setSelectedTicketType("upgrade");
                        break;

                    case R.id.rl_companion:
                        label = "Companion Award";
                        odSelectionView.setSelectedTicketType("companion_ticket");
                        break;

                    default:
                        break;
                }

                scrollToOdSelection();

                if (label != null) {
                    AnalyticsEvent e1 = AnalyticsEvent.forAction(getContext());
                    e1.setCategory("FlightAwardFinder");
                    e1.setAction("Award Selection");
                    e1.setLabel(label);
                    AnalyticsTracker.getInstance().track(e1);
                }
            }
        });
    }

    private void initOdSelectionView() {
        odSelectionView = new ODSelectionView(getActivity());
        // Without arguments both presets are empty strings; with arguments lacking a key,
        // Bundle.getString returns null and that null is passed on.
        String nearestAirCode = getArguments() == null ? "" : getArguments().getString("NEAREST_AIRPORT_CODE");
        odSelectionView.setPresetOriginAirportCode(nearestAirCode);
        String shortName = getArguments() == null ? "" : getArguments().getString("NEAREST_AIRPORT_SHORT_NAME");
        odSelectionView.setPresetOriginAirportShortName(shortName);
        layoutFafContent.addView(odSelectionView);
        AirportSelectionListener airportSelectionListener = new AirportSelectionListener();
        AirlineSelectionListener airlineSelectionListener = new AirlineSelectionListener();
        // Each listener reads the focused card at click time rather than when it is set.
        odSelectionView.setAirlineOnclickListener(airlineSelectionListener);
        odSelectionView.setPortOnClickListener(airportSelectionListener);
        odSelectionView.setUpgradePageHandler(this);
        // The OD page's back control returns to the ticket type page at scroll offset zero.
        odSelectionView.setScrollBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    private void initUpgradeView() {
        upgradeView = new UpgradeFromCabinClassView(getActivity());
        layoutFafContent.addView(upgradeView);
        // From the upgrade page, going back means returning to the OD page one height up.
        upgradeView.setScrollBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToOdSelection();
            }
        });
    }

    @Override
    public void onParamsSelected(SelectedFlightAwardParams param) {
        upgradeView.setParams(param);
    }

    public void scrollToTop() {
        // ObjectAnimator drives setScrollY over 500 ms, which is how pages change while user
        // scrolling is off.
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewFafPages, "scrollY", 0).setDuration(500);
        animator.start();
        trackScreen("flightAwardFinder_awardSelection");
    }

    @OnClick(R.id.iv_back_white)
    public void backOnClick() {
        getActivity().onBackPressed();
    }

    public void scrollToOdSelection() {
        // Page offsets are multiples of the scroll view's height, matching the page heights set in
        // onCreateView; e.g. with a 900 px tall scroll view the OD page starts at 900 and the
        // upgrade page at 1800.
        int screenHeight = scrollViewFafPages.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewFafPages, "scrollY", screenHeight).setDuration(500);
        animator.start();
        trackScreen("flightAwardFinder_odSelection");
    }

    public void scrollToUpgradeSelection() {
        int screenHeight = scrollViewFafPages.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewFafPages, "scrollY", screenHeight + screenHeight).setDuration(500);
        animator.start();
        trackScreen("flightAwardFinder_upgradeCabinClassSelection");
    }

    @Override
    public void onUpgradeRequested() {
        scrollToUpgradeSelection();
    }

    /**
     * callback when an activity returns with a result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both selection activities are started with request code 0 and requestCode is not
        // checked, so results from either are handled here alike.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Get the result extended data
            Bundle extras = data.getExtras();

            // Missing extras default to empty strings; an origin or destination is applied only
            // when both its code and name are non-empty, so a code with an empty name leaves the
            // current origin as it was.
            String origin_code = extras.getString("AIRLINESELECTION_ORIGIN_CODE", "");      //$NON-NLS-1
            String origin_name = extras.getString("AIRLINESELECTION_ORIGIN_NAME", "");      //$NON-NLS-1
            String dest_code = extras.getString("AIRLINESELECTION_DEST_CODE", "");      //$NON-NLS-1
            String dest_name = extras.getString("AIRLINESELECTION_DEST_NAME", "");      //$NON-NLS-1
            // The airline is optional in the result; when absent the current airline is kept.
            ICAOAirlineWithMultiLang airline = extras.getParcelable("AIRLINESELECTION_AIRLINE");
            if (airline != null) {
                odSelectionView.setSelectedAirline(airline);
            }
            if (!(origin_code.equals("") || origin_name.equals(""))) {
                odSelectionView.setOrigin(origin_code, origin_name);

            }
            if (!(dest_code.equals("") || dest_name.equals(""))) {
                odSelectionView.setDestination(dest_code, dest_name);

            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the award selection screen once on creation; scrollToTop reports it again
        // whenever the user returns to that page.
        trackScreen("flightAwardFinder_awardSelection");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_od_selection, container, false);
        // Binding must come before the lines below, which use the bound views.
        ButterKnife.bind(this, rootView);
        ivBack.setImageResource(R.drawable.header_btn_close);
        tvTitle.setText(R.string.flight_award_finder_title);
        // Turns off user scrolling of the lockable scroll view, leaving page changes to the scroll
        // animations.
        scrollViewFafPages.setEnableScrolling(false);
        // Call order fixes page order: ticket type first, OD selection second, upgrade third.
        initTicketTypeView();
        initOdSelectionView();
        initUpgradeView();

        // Each page fills the visible height of the scroll view
        rootView.post(new Runnable() {
            @Override
            public void run() {
                int height = scrollViewFafPages.getHeight();
                ViewGroup.LayoutParams lp = ticketTypeView.getLayoutParams();
                lp.height = height;
                ticketTypeView.setLayoutParams(lp);

                lp = odSelectionView.getLayoutParams();
                lp.height = height;
                odSelectionView.setLayoutParams(lp);

                lp = upgradeView.getLayoutParams();
                lp.height = height;
                upgradeView.setLayoutParams(lp);
            }
        });
        return rootView;
    }

    /**
     * Opens AirportSelectionActivity seeded with the focused card's current route; any exception
     * while reading the card or starting the activity is caught and printed, so the tap then does
     * nothing.
     */
    class AirportSelectionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                FlightCardView focusedView = odSelectionView.getFocusedCardView();
                String org_code = focusedView.getOriginAirportCode();
                String org_name = focusedView.getOriginCityName();
                String dest_code = focusedView.getDestAirportCode();
                String dest_name = focusedView.getDestCityName();

                Intent intent = new Intent(getActivity(), AirportSelectionActivity.class);

                // Origin and destination extras are sent only when their codes are non-empty, each
                // name going with its code.
                if (!org_code.isEmpty()) {
                    intent.putExtra("AIRLINESELECTION_ORIGIN_CODE", org_code); //$NON-NLS-1
                    intent.putExtra("AIRLINESELECTION_ORIGIN_NAME", org_name); //$NON-NLS-1
                }
                if (!dest_code.isEmpty()) {
                    intent.putExtra("AIRLINESELECTION_DEST_CODE", dest_code); //$NON-NLS-1
                    intent.putExtra("AIRLINESELECTION_DEST_NAME", dest_name); //$NON-NLS-1
                }
                intent.putExtra("AIRLINESELECTION_TICKET_TYPE", odSelectionView.getSelectedTicketType());
                // Request code 0; the outcome comes back through onActivityResult.
                startActivityForResult(intent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the airport listener, but opens AirlineSelectionActivity and sends all four route
     * values even when they are empty.
     */
    class AirlineSelectionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                FlightCardView focusedView = odSelectionView.getFocusedCardView();
                String org_code = focusedView.getOriginAirportCode();
                String org_name = focusedView.getOriginCityName();
                String dest_code = focusedView.getDestAirportCode();
                String dest_name = focusedView.getDestCityName();

                Intent intent = new Intent(getActivity(), AirlineSelectionActivity.class);

                intent.putExtra("AIRLINESELECTION_ORIGIN_CODE", org_code); //$NON-NLS-1
                intent.putExtra("AIRLINESELECTION_ORIGIN_NAME", org_name); //$NON-NLS-1
                intent.putExtra("AIRLINESELECTION_DEST_CODE", dest_code); //$NON-NLS-1
                intent.putExtra("AIRLINESELECTION_DEST_NAME", dest_name); //$NON-NLS-1
                Logger.d("the selected ticket type: " + odSelectionView.getSelectedTicketType());
                intent.putExtra("AIRLINESELECTION_TICKET_TYPE", odSelectionView.getSelectedTicketType());

                startActivityForResult(intent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
