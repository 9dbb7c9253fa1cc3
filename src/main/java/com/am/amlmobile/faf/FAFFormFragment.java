/*
 * Drives a three-page award search form stacked in a scroll view that the user cannot scroll by
 * hand: a ticket-type page, an origin/destination page and an upgrade cabin-class page. Each page
 * is stretched to the scroll view's height, so moving between pages is an animated scroll to
 * offset 0, one height or two heights. Picking a ticket type sets it on the origin/destination
 * view and, when the type changed, reloads origin airports from the loyalty service. It then
 * preselects the airport nearest a location fetched after a permission check. Airport and airline
 * pickers are started as activities for a result, and the airports, airline and airline trip types
 * they yield are pushed back into the origin/destination view. Async callbacks test the unbinder
 * field, which is null once the view is destroyed, before touching views, and each page change
 * records a screen event and a page state for analytics.
 */
package com.am.amlmobile.faf;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.airlineselection.FAFAirlineSelectionActivity;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.LockableScrollView;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.faf.model.FAFInputs;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.models.TripTypeResponse;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.tools.LocationFetcher;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.preferences.AppPreferences;

import com.crashlytics.android.Crashlytics;
import rx.Subscriber;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields bound by ButterKnife are valid only between onCreateView and onDestroyView, and the
 * unbinder field doubles as the marker of that window for network callbacks.
 */
public class FAFFormFragment extends BaseFragment {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_close) ImageButton btnClose;
    @BindView(R.id.sc_faf_pages) LockableScrollView scrollViewFafPages;
    @BindView(R.id.layout_faf_content) LinearLayout layoutFafContent;

    /**
     * Page name sent by trackCurrentPage; it stays null until the posted runnable in onCreateView
     * or a page change sets it, so onResume reports nothing before then.
     */
    private String currentPageName;

    private PickTicketTypeView pickTicketTypeView;
    private ODSelectionView odSelectionView;
    private UpgradeFromCabinClassView upgradeFromCabinClassView;

    /**
     * Non-null only while the trip-type request is pending; showLoadingDialog creates at most one
     * and dismissLoadingDialog clears it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Origin groups from the latest load accepted for the current ticket type; handed to the
     * airport picker through preferences and searched for the nearest-airport preset.
     */
    private List<LVOAirportGroup> originList;
    /**
     * Last location reported by the fetcher; it stays null if permission was refused or no fetch
     * has returned, and is passed as is to the nearest-airport search.
     */
    private Location location;

    private Unbinder unbinder;

    /**
     * Filled by the injection in onCreate, so no request may be made before onCreate has run.
     */
    LoyaltyService amsApiClient;

    /**
     * Read once in onCreate; its code is sent with every origin list request.
     */
    private Language language;

    /**
     * Opens the airport picker for the focused flight card, adding only the airports already
     * chosen on that card so the extras reflect its current state.
     */
    class PortSelectionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                FlightInfoCardView flightInfoCardView = odSelectionView.getFocusedCardView();
                LVOAirport originAirport = flightInfoCardView.getOriginAirport();
                LVOAirport destinationAirport = flightInfoCardView.getDestinationAirport();

                // The origin list travels through preferences rather than the intent; if no origin
                // load has been accepted yet, originList is still null at this point.
                AppPreferences.storeRedemptionOriginList(getContext(), originList);

                Intent airportSelectionIntent = new Intent(getContext(), FAFAirportSelectionActivity.class);
                airportSelectionIntent.putExtra("FLIGHT_AWARD_FINDER_TICKET_TYPE", odSelectionView.getTicketType());

                if (originAirport != null) {
                    airportSelectionIntent.putExtra("ORIGIN_AIRPORT", originAirport);
                }

                if (destinationAirport != null) {
                    airportSelectionIntent.putExtra("DESTINATION_AIRPORT", destinationAirport);
                }

                // Request code 0 is shared with the airline picker, and onActivityResult tells the
                // two apart only by which extras come back.
                startActivityForResult(airportSelectionIntent, 0);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the airline picker with both airports of the focused card, either of which may be a
     * null extra, plus the current ticket type.
     */
    class AirlineSelectionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                FlightInfoCardView flightInfoCardView = odSelectionView.getFocusedCardView();

                Intent airportSelectionIntent = new Intent(getActivity(), FAFAirlineSelectionActivity.class);
                airportSelectionIntent.putExtra("ORIGIN_AIRPORT", flightInfoCardView.getOriginAirport());
                airportSelectionIntent.putExtra("DESTINATION_AIRPORT", flightInfoCardView.getDestinationAirport());
                airportSelectionIntent.putExtra("FLIGHT_AWARD_FINDER_TICKET_TYPE", odSelectionView.getTicketType());

                startActivityForResult(airportSelectionIntent, 0);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Upgrade-flow callbacks from the origin/destination page: finishing it scrolls on to the
     * cabin-class page, and submitted inputs are handed straight to that page.
     */
    class UpgradePageHandler implements ODSelectionView.UpgradePageHandler {
        @Override
        public void onPageDone() {
            showUpgradeCabinClassPage();
        }

        @Override
        public void onInputsSubmitted(FAFInputs inputs) {
            upgradeFromCabinClassView.setInputs(inputs);
        }
    }

    /**
     * Adds the second page; it must run after setupTicketTypeView and before
     * setupUpgradeCabinClassView, because child order in layoutFafContent fixes each page's scroll
     * offset.
     */
    private void setupOdSelectionView() {
        odSelectionView =  new ODSelectionView(getActivity());
        layoutFafContent.addView(odSelectionView);
        final View.OnClickListener portSelectionClickListener =  new PortSelectionClickListener();
        final View.OnClickListener airlineSelectionClickListener = new AirlineSelectionClickListener();
        odSelectionView.setAirlineOnclickListener(airlineSelectionClickListener);
        odSelectionView.setPortOnClickListener(portSelectionClickListener);
        odSelectionView.setUpgradePageHandler(new UpgradePageHandler());
        // The back control on this page returns to the ticket-type page at offset 0.
        odSelectionView.setScrollBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAwardSelectionPage();
            }
        });
    }

    /**
     * Adds the first page and maps its three option ids to ticket type strings; a click from any
     * other id leaves ticketType null and is ignored.
     */
    private void setupTicketTypeView() {
        pickTicketTypeView = new PickTicketTypeView(getActivity());
        layoutFafContent.addView(pickTicketTypeView);

        pickTicketTypeView.setTicketTypeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ticketType = null;

                switch (v.getId()) {
                    case R.id.rl_standard:
                        ticketType = "standard";
                        break;
                    case R.id.rl_companion:
                        ticketType = "companion";
                        break;
                    case R.id.rl_upgrade:
                        ticketType = "upgrade";
                        break;
                }

                if (ticketType != null) {
                    selectTicketType(ticketType, false);
                }
            }
        });
    }

    /**
     * Adds the third page, whose back control scrolls with animation to the origin/destination
     * page at one page height.
     */
    private void setupUpgradeCabinClassView() {
        upgradeFromCabinClassView = new UpgradeFromCabinClassView(getActivity());
        layoutFafContent.addView(upgradeFromCabinClassView);

        upgradeFromCabinClassView.setScrollBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToOdSelection(true);
            }
        });
    }

    /**
     * Does nothing when no dialog is open, so every exit path of the trip-type request can call
     * it.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Bound to the close button; hands control to the host activity's back handling.
     */
    @OnClick(R.id.btn_close)
    public void backOnClick() {
        getActivity().onBackPressed();
    }

    /**
     * Serves both pickers, which share request code 0, so the request code is not checked and each
     * extra that is present is applied on its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            LVOAirport originAirport = bundle.getParcelable("ORIGIN_AIRPORT");
            LVOAirport destinationAirport = bundle.getParcelable("DESTINATION_AIRPORT");
            LVOAirline airline = bundle.getParcelable("AIRLINESELECTION_AIRLINE");

            // An airline result also fetches that airline's trip types for the current ticket
            // type, with a loading dialog shown until the reply arrives.
            if (airline != null) {
                odSelectionView.setAirline(airline);
                showLoadingDialog();

                try {
                    amsApiClient.getRedemptionTripType(
                            new Callback<TripTypeResponse>() {
                                @Override
                                public void onFailure(Call<TripTypeResponse> call, Throwable e) {
                                    // unbinder is null once onDestroyView has run, so a late
                                    // failure does not touch the destroyed views.
                                    if (unbinder != null) {
                                        dismissLoadingDialog();
                                        showError(getString(R.string.alert_misc_serverError));
                                    }
                                }
                                @Override
                                public void onResponse(
                                        Call<TripTypeResponse> call, Response<TripTypeResponse> response) {
                                    if (unbinder != null) {
                                        dismissLoadingDialog();
                                        TripTypeResponse tripTypeResponse = response.body();

                                        // A non-2xx reply and an empty body both end in the same
                                        // generic server error.
                                        if (response.isSuccessful() && tripTypeResponse != null) {
                                            odSelectionView.setTripTypes(tripTypeResponse);
                                        } else {
                                            showError(getString(R.string.alert_misc_serverError));
                                        }
                                    }
                                }
                            },
                            odSelectionView.getTicketType(),
                            airline.getCode());
                } catch (DataPowerException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    showError(getString(R.string.alert_misc_serverError));
                }

            }
            // The origin goes to the focused card through selectFocusedAirport and the destination
            // through selectAirport; a result that carries both applies both.
            if (originAirport != null) {
                odSelectionView.selectFocusedAirport(originAirport);
            }
            if (destinationAirport != null) {
                odSelectionView.selectAirport(destinationAirport);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills amsApiClient; the language is read once here and is not refreshed later
        // in the fragment's life.
        getAppComponent().inject(this);

        language = AppPreferences.getCurrentLanguage(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_award_finder_form, container, false);
        // unbinder stays non-null from here until onDestroyView, which is the state every async
        // callback tests.
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(R.string.flight_award_finder_title);
        // Paging is done only by the code setting scrollY, never by user drags.
        scrollViewFafPages.setEnableScrolling(false);
        btnClose.setVisibility(View.VISIBLE);

        // Child order here sets the page offsets: ticket type at 0, origin/destination at one
        // height, and upgrade cabin class at two heights.
        setupTicketTypeView();
        setupOdSelectionView();
        setupUpgradeCabinClassView();

        // Each page fills the whole scroll view once its height is known
        view.post(new Runnable() {
            @Override
            public void run() {
                int scrollViewHeight = scrollViewFafPages.getHeight();
                ViewGroup.LayoutParams ticketLp = pickTicketTypeView.getLayoutParams();
                ticketLp.height = scrollViewHeight;
                pickTicketTypeView.setLayoutParams(ticketLp);

                ViewGroup.LayoutParams odLp = odSelectionView.getLayoutParams();
                odLp.height = scrollViewHeight;
                odSelectionView.setLayoutParams(odLp);

                ViewGroup.LayoutParams upgradeLp = upgradeFromCabinClassView.getLayoutParams();
                upgradeLp.height = scrollViewHeight;
                upgradeFromCabinClassView.setLayoutParams(upgradeLp);

                // A FLIGHT_AWARD_TYPE argument skips the first page. For example, "companion" sets
                // that type, loads origins and jumps without animation to the origin/destination
                // page; with no argument the first page is recorded as current.
                String ticketTypeArgument = null;

                if (getArguments() != null) {
                    ticketTypeArgument = getArguments().getString("FLIGHT_AWARD_TYPE");
                }

                if (ticketTypeArgument != null) {
                    selectTicketType(ticketTypeArgument, true);
                } else {
                    trackEvent("flightAwardFinder_awardSelection");
                    currentPageName = "flight_award_finder_award_type_selection";
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing unbinder tells pending network callbacks that the views are gone.
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the location request from onViewCreated. If fine location was granted, the
        // fetch starts and the first page stays in loading until it returns; otherwise the content
        // is shown at once and location stays null.
        if (requestCode == 0) {
            for (int index = 0; index < permissions.length; ++index) {
                if (permissions[index].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                        return;
                    }
                }
            }

            pickTicketTypeView.showContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-sends the current page state when the fragment returns to the foreground; it is
        // skipped before the first page name is set.
        if (currentPageName != null) {
            trackCurrentPage();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first page shows a loading state until a location arrives or permission is refused;
        // when permission is already held, the fetch starts at once.
        if (getActivity() != null) {
            pickTicketTypeView.showLoading();

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
            }
            else {
                requestLocation();
            }
        }
    }

    /**
     * Stores whatever location the fetcher reports, and only then reveals the first page's
     * content.
     */
    private void requestLocation() {
        new LocationFetcher(getContext(), new LocationFetcher.LocationCallback() {
            @Override
            public void onLocationFetched(Location location) {
                FAFFormFragment.this.location = location;
                pickTicketTypeView.showContent();
            }
        }).fetch();
    }

    private void loadOriginAirports() {
        odSelectionView.showLoading();

        // The ticket type is captured at request time so that onNext can drop a reply when the
        // user has since picked another type; a slow older request then cannot overwrite a newer
        // list.
        final String ticketType = odSelectionView.getTicketType();

        try {
            // Results arriving after the view was destroyed are ignored
            amsApiClient.getRedemptionOriginList(new Subscriber<List<LVOAirportGroup>>() {
                @Override
                public void onCompleted() {
                    // Content is revealed on completion rather than in onNext, so it still appears
                    // when onNext dropped a reply for a stale type.
                    if (unbinder != null) {
                        odSelectionView.hideLoading();
                        odSelectionView.showContent();
                    }
                }
                @Override
                public void onError(Throwable throwable) {
                    if (unbinder != null) {
                        odSelectionView.hideLoading();
                        showError(getString(R.string.claim_missing_miles_error_get_origins_fail));
                    }
                }
                @Override
                public void onNext(List<LVOAirportGroup> airportGroups) {
                    if (unbinder != null && ticketType.equals(odSelectionView.getTicketType())) {
                        originList = airportGroups;
                        // When no nearest airport is found, the origin already on the page is left
                        // as it is.
                        LVOAirport airport = AirportGroupUtils.findNearestAirport(location, originList);

                        if (airport != null) {
                            odSelectionView.setPresetOriginAirport(airport);
                        }
                    }
                }
            }, language.getCode(), ticketType);
        }
        catch (DataPowerException dpe) {
            Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, dpe.getFormattedMessage());
            Crashlytics.logException(dpe);
            odSelectionView.hideLoading();
        }
    }

    /**
     * Animates back to offset 0 over 500 ms and records the award-type page as current.
     */
    private void showAwardSelectionPage() {
        ObjectAnimator scrollUpAnim = ObjectAnimator.ofInt(scrollViewFafPages, "scrollY", new int[] { 0 });
        scrollUpAnim.setDuration(500L);
        scrollUpAnim.start();

        trackEvent("flightAwardFinder_awardSelection");
        currentPageName = "flight_award_finder_award_type_selection";
        trackCurrentPage();
    }

    private void showUpgradeCabinClassPage() {
        // The target is two page heights, for example 3200 px for a 1600 px scroll view, which is
        // the top of the third page because every page was sized to that height.
        ObjectAnimator scrollUpAnim = ObjectAnimator.ofInt(scrollViewFafPages, "scrollY", new int[] { scrollViewFafPages.getHeight() * 2 });
        scrollUpAnim.setDuration(500L);
        scrollUpAnim.start();

        trackEvent("flightAwardFinder_upgradeCabinClassSelection");
        currentPageName = "flight_award_finder_upgrade_cabin_class_selection";
        trackCurrentPage();
    }

    /**
     * Only one dialog is kept; a second call while one is open is ignored.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
        }
    }

    /**
     * Sends currentPageName as a state in the flight_award_finder section, so callers must set the
     * name before calling.
     */
    private void trackCurrentPage() {
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), currentPageName, "flight_award_finder"));
    }

    /**
     * Scrolls to the origin/destination page at one page height and records it as current.
     */
    private void scrollToOdSelection(boolean animate) {
        if (animate) {
            ObjectAnimator scrollUpAnim = ObjectAnimator.ofInt(scrollViewFafPages, "scrollY", new int[] { scrollViewFafPages.getHeight() });
            scrollUpAnim.setDuration(500L);
            scrollUpAnim.start();
        } else {
            // The unanimated jump is posted so it runs after the layout pass that applies the new
            // page heights; the argument path calls this right after changing them.
            scrollViewFafPages.post(new Runnable() {
                @Override
                public void run() {
                    scrollViewFafPages.setScrollY(scrollViewFafPages.getHeight());
                }
            });
        }

        trackEvent("flightAwardFinder_odSelection");
        currentPageName = "flight_award_finder_od_selection";
        trackCurrentPage();
    }

    /**
     * Records a screen view under the given name through the shared tracker.
     */
    private void trackEvent(String screenName) {
        AnalyticsEventBuilder analyticsBuilder = AnalyticsEventBuilder.forScreen(getContext());
        analyticsBuilder.setScreenName(screenName);
        AnalyticsTracker.getInstance().trackEvent(analyticsBuilder);
    }

    /**
     * noAnim is inverted into scrollToOdSelection's animate flag; the label exists only for the
     * award-selection analytics event.
     */
    private void selectTicketType(String ticketType, boolean noAnim) {
        String ticketTypeLabel = null;

        switch (ticketType) {
            case "standard":
                ticketTypeLabel = "Ticket Award";
                break;
            case "companion":
                ticketTypeLabel = "Companion Award";
                break;
            case "upgrade":
                ticketTypeLabel = "Upgrade Award";
                break;
        }

        // Origins are reloaded only when the type changes. For example, with "standard" current,
        // tapping companion reloads, while tapping standard again only scrolls and keeps the
        // loaded list and chosen airports.
        if (!odSelectionView.getTicketType().equals(ticketType)) {
            odSelectionView.setTicketType(ticketType);
            loadOriginAirports();
        }

        scrollToOdSelection(!noAnim);

        // An unknown type still becomes the ticket type and triggers the scroll, but sends no
        // award-selection event.
        if (ticketTypeLabel != null) {
            AnalyticsEventBuilder analyticsBuilder = AnalyticsEventBuilder.forEvent(getContext());
            analyticsBuilder.setEventCategory("FlightAwardFinder");
            analyticsBuilder.setEventAction("Award Selection");
            analyticsBuilder.setEventLabel(ticketTypeLabel);
            AnalyticsTracker.getInstance().trackEvent(analyticsBuilder);
        }
    }
}
