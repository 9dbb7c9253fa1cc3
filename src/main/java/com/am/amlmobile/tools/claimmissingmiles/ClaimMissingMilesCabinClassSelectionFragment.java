/*
 * Lets the user pick the cabin class of the flight being claimed from a swipeable pager and stores
 * it in the shared claim controller. For an airline that is not preferred, the list comes from
 * LoyaltyService using the airline code, origin, destination and ISO departure date, with a loader
 * shown and the selector hidden meanwhile; for a preferred airline it comes from the airline
 * object in the current language. The pager shows neighbouring pages shrunk and faded, and the
 * label below fades out and back in as a swipe crosses halfway. Tapping the centred page saves the
 * class and moves on; tapping another page scrolls to it.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.amlmobile.core.AppLogger;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.customwidgets.pageindicator.LinePageIndicator;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.models.CabinClass;
import com.am.amlmobile.models.CabinClassResponse;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.tools.claimmissingmiles.submission.ClaimMissingMilesRequest;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimMissingMilesCabinClassSelectionFragment extends BaseFragment {

    /**
     * Filled by the inject call in onCreate.
     */
    @Inject LoyaltyService amsApiClient;

    @BindView(R.id.tv_header_summary) TextView tvHeaderSummary;
    @BindView(R.id.loading_indicator) LoadingIndicator loadingIndicator;
    @BindView(R.id.rl_cabin_class_selector) RelativeLayout rlCabinClassSelector;
    @BindView(R.id.vp_cabin_classes) ViewPager vpCabinClasses;
    @BindView(R.id.indicator_cabin_classes) LinePageIndicator indicatorCabinClasses;
    @BindView(R.id.tv_cabin_class) TextView tvCabinClass;

    private Unbinder unbinder;
    /**
     * Picks which language of a preferred airline's cabin class list is shown.
     */
    private Language language;
    /**
     * Stays unset until the API answers or the preferred airline supplies the list; setupViewPager
     * must not run before that.
     */
    private List<CabinClass> cabinClassList;
    private CabinClassAdapter cabinClassAdapter;

    public ClaimMissingMilesCabinClassSelectionFragment() {
    }

    /**
     * Clears the choice so the claim holds no cabin class once the user goes back, and returns
     * false so the activity still pops this step.
     */
    @Override
    protected boolean isBackHandled() {

        getClaimActivity().claimController.setCabinClass(null);
        return false;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_btn_close)
    public void btnCloseOnClickEvent() {

        getClaimActivity().confirmExit();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_btn_back)
    public void onBackPressed() {

        // Goes through the activity's back handling, so isBackHandled and the confirm-exit check
        // both apply.
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getAppComponent().inject(this);

        language = AppPreferences.getCurrentLanguage(getContext());

        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        eventBuilder.setScreenName("claimAirMiles_CabinClass");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_claim_missing_miles_cabinclass_selection, container, false);

        // A non-null unbinder marks the views as bound; onDestroyView nulls it and the API
        // callbacks test it.
        unbinder = ButterKnife.bind(this, view);

        // Reads the airline, flight number, origin and destination from the claim controller, so
        // earlier steps must have set all of them.
        setHeaderSummary();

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

    @Override
    public void onResume() {

        super.onResume();

        // The state event fires on every resume, while the screen event in onCreate fires once per
        // instance.
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(
                getContext(), "claim_missing_miles_cabin_class_selection", "claim_missing_miles"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        ClaimMissingMilesRequest claimController = getClaimActivity().claimController;
        ClaimAirline airline = claimController.getClaimAirline();

        // A preferred airline provides its own cabin classes; otherwise they are fetched from the API.
        if (!airline.isPreferred()) {

            try {

                // The selector stays hidden until a list arrives, so a failed call shows only the
                // error.
                showLoading();
                hideSelector();

                // Arguments after the callback are the context, airline code, origin code,
                // destination code and the departure date reformatted to ISO.
                amsApiClient.getAccrualCabinClassList(
                        new Callback<CabinClassResponse>() {

                            @Override
                            public void onFailure(Call<CabinClassResponse> call, Throwable t) {

                                //The views may already be unbound when the callback arrives.
                                if (unbinder != null) {

                                    hideLoading();

                                    showError(getString(R.string.claim_missing_miles_error_get_cabin_class_fail));
                                }
                            }

                            @Override
                            public void onResponse(Call<CabinClassResponse> call, Response<CabinClassResponse> response) {

                                //The views may already be unbound when the callback arrives.
                                if (unbinder != null) {

                                    hideLoading();

                                    CabinClassResponse cabinClassResponse = response.body();

                                    // A non-success status and an empty body both end in the same
                                    // error message.
                                    if (response.isSuccessful() && cabinClassResponse != null) {

                                        showSelector();

                                        cabinClassList = cabinClassResponse.convertToCabinClassList();

                                        setupViewPager();

                                    } else {

                                        showError(getString(R.string.claim_missing_miles_error_get_cabin_class_fail));
                                    }
                                }
                            }
                        },

                        getContext(),
                        airline.getCode(),
                        claimController.getOrigin().getAirportCode(),
                        claimController.getDestination().getAirportCode(),
                        DateUtils.reformatToIso(getContext(), claimController.getDepartureDate())
                );

            } catch (DataPowerException e) {

                // The exception is logged and the error is shown.
                AppLogger.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                // The failure goes to both logs and the stack trace is printed before the error is
                // shown.
                AppLogger.logException(e);
                e.printStackTrace();

                hideLoading();

                showError(getString(R.string.claim_missing_miles_error_get_cabin_class_fail));
            }

        } else {

            // No request is made on this path, so the loader is hidden straight away.
            hideLoading();

            showSelector();

            // The list for the current language code is used as is.
            cabinClassList = getClaimActivity().claimController.getClaimAirline().getCabinClassList(language.getCode());

            setupViewPager();
        }
    }

    private void hideSelector() {

        rlCabinClassSelector.setVisibility(View.GONE);
    }

    private void hideLoading() {

        loadingIndicator.setVisibility(View.INVISIBLE);

        loadingIndicator.stopLoading();
    }

    /**
     * Splits the window width, less 30dp of margins and a 4dp gap between each pair of lines,
     * evenly among the pages. If 30dp is 90px and 4dp is 12px, a 1080px window with 3 classes
     * gives (1080 - 90 - 24) / 3 = 322px per line.
     */
    private void updateLineWidth() {

        int count = cabinClassAdapter.getCount();

        float margins = AndroidUtils.dpToPx(30);

        float spaceBetweenLines = AndroidUtils.dpToPx(4);

        float lineWidthTotal = AndroidUtils.getWindowWidth(getActivity()) - margins - (spaceBetweenLines * (count - 1));

        indicatorCabinClasses.setLineWidth(lineWidthTotal / count);
    }

    private void setHeaderSummary() {

        // The title string is expected to hold these four bracketed placeholders; any that are
        // absent are simply left unchanged.
        String headerText = getString(R.string.claim_missing_miles_cabin_class_selection_title)
                .replace("[airline_code]", getClaimActivity().claimController.getClaimAirline().getCode())
                .replace("[flight_number]", getClaimActivity().claimController.getFlightNumber())
                .replace("[origin]", getClaimActivity().claimController.getOrigin().getAirportCode())
                .replace("[destination]", getClaimActivity().claimController.getDestination().getAirportCode());

        tvHeaderSummary.setText(TextUtils2.toBoldSpannable(headerText));
    }

    /**
     * A new adapter is built on each call, and its select listener is what advances the flow.
     */
    private void setupViewPager() {

        cabinClassAdapter = new CabinClassAdapter(getContext(), cabinClassList);
        cabinClassAdapter.setOnCabinClassSelectListener(new CabinClassSelectListener());

        vpCabinClasses.setAdapter(cabinClassAdapter);

        indicatorCabinClasses.setViewPager(vpCabinClasses);

        vpCabinClasses.setClipToPadding(false);
        // The negative 210dp margin pulls neighbouring pages in under the centred one so several
        // show at once; with clipping to padding off they can draw into the padding, and keeping
        // up to 4 pages on each side laid out stops them vanishing mid-swipe.
        vpCabinClasses.setPageMargin((AndroidUtils.dpToPx(210)) * -1);
        vpCabinClasses.setOffscreenPageLimit(4);
        vpCabinClasses.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // At position 0 the page has scale 1 and alpha 1; at 0.5 scale is 0.1 + 0.5 * 0.9
                // = 0.55 and alpha 0.5; at 1 it shrinks to 0.1 and becomes fully transparent.
                float scaleFactor = 0.1f + (Math.abs(Math.abs(position) - 1)) * 0.9f;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setAlpha(Math.abs(Math.abs(position) - 1));
            }
        });

        updateLineWidth();

        indicatorCabinClasses.setOnPageChangeListener(new CabinClassPageChangeListener());

        // The label starts on the first page; after that the page listener keeps it in step.
        tvCabinClass.setText(cabinClassAdapter.getTitle(0));
    }

    private void showSelector() {

        rlCabinClassSelector.setVisibility(View.VISIBLE);
    }

    private void showLoading() {

        loadingIndicator.startLoading();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds to the nearest page: an offset above 0.5 counts as the next page, clamped to the last
     * index. Position 2 with offset 0.7 gives 3; with 3 classes that is clamped to 2.
     */
    private int getAdjustedPosition(int currentPosition, float positionOffset) {

        int adjustedPosition = positionOffset > 0.5f ? currentPosition + 1 : currentPosition;

        return adjustedPosition > cabinClassAdapter.getCount() - 1 ? cabinClassAdapter.getCount() - 1 : adjustedPosition;
    }

    class CabinClassSelectListener implements CabinClassAdapter.OnSelectListener {

        @Override
        public void onCabinClassSelected(int position) {

            // If item was selected while at the center position (most visible) then proceed. Otherwise, scroll to it.
            if (position == vpCabinClasses.getCurrentItem()) {

                CabinClass selectedCabinClass = cabinClassAdapter.getItem(position);

                getClaimActivity().claimController.setCabinClass(selectedCabinClass);

                // If airline is preferred, bypass fare class selection and go to image upload.
                if (!getClaimActivity().claimController.getClaimAirline().isPreferred()) {

                    getClaimActivity().showFareClassSelection();
                } else {

                    // A preferred airline skips fare class selection; 0 is the image type sent to
                    // the upload step.
                    getClaimActivity().showImageUpload(0);
                }

            } else {

                vpCabinClasses.setCurrentItem(position, true);
            }
        }
    }

    class CabinClassPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Alpha is 1 at offset 0, 0 at 0.5 and 0.8 at 0.9, so the label fades out until
            // halfway and back in after; getAdjustedPosition switches the title at that same
            // halfway point, so the text changes while it is invisible.
            float cabinClassAlpha = (Math.abs(positionOffset - 0.5f) * 2);

            tvCabinClass.setAlpha(cabinClassAlpha);

            int adjustedPosition = getAdjustedPosition(position, positionOffset);

            String title = cabinClassAdapter.getTitle(adjustedPosition);

            tvCabinClass.setText(title);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
