/*
 * Shows a vertical slider for choosing a miles amount, whose nodes are the redemption package
 * groups loaded from the loyalty service. After the view is created it shows a loading indicator,
 * refreshes login tokens, then requests the package groups. With more than one group it draws the
 * nodes and labels, shows the balance and animates the slider to a node chosen from the balance.
 * With exactly one group it skips straight to destination selection. Taps and drags all go through
 * setSliderPosition, which clamps the slider, recomputes selectedMiles and refreshes the labels.
 * Async callbacks treat a non-null unbinder as proof that the views are still bound.
 */
package com.am.amlmobile.searchbymiles;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.LVOPackageGroup;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.searchbymiles.models.SBMInputs;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.theme.ThemeColors;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.ResponseBody;

import rx.Subscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class SBMMilesSelectionFragment extends BaseFragment  {
    private Unbinder unbinder;
    @BindView(R.id.btn_back) ImageButton btnBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_balance) ImageView ivBalance;
    @BindView(R.id.iv_selected_miles_icon) ImageView ivSelectedMilesIcon;
    @BindView(R.id.tv_balance) TextView tvBalance;
    @BindView(R.id.rl_balance) RelativeLayout rlBalance;
    @BindView(R.id.loading_indicator) LoadingIndicator loadingIndicator;
    @BindView(R.id.rl_container) RelativeLayout rlContainer;
    @BindView(R.id.rl_yellow_slider_background) RelativeLayout rlYellowSliderBackground;
    @BindView(R.id.rl_white_slider_background) RelativeLayout rlWhiteSliderBackground;
    @BindView(R.id.rl_num_of_miles) RelativeLayout rlNumOfMiles;
    @BindView(R.id.rl_num_of_destinations) RelativeLayout rlNumOfDest;
    @BindView(R.id.iv_slider) ImageView ivSlider;
    @BindView(R.id.iv_slider_shadow) ImageView ivSliderShadow;
    @BindView(R.id.tv_selected_miles) TextView tvSelectedMiles;
    @BindView(R.id.tv_selected_num_of_destinations) TextView tvSelectedNumOfDest;
    @BindView(R.id.rl_selected_miles) RelativeLayout rlSelectedMiles;
    @BindView(R.id.btn_submit) Button btnSubmit;
    /**
     * Parcelable inputs from the fragment arguments; they stay null when no arguments were given,
     * and every later use assumes they are present.
     */
    private SBMInputs searchInputs;
    /**
     * Package groups from the last successful load, kept in the order the service returned them;
     * index i here matches index i in the three lists below.
     */
    private List<LVOPackageGroup> packageGroupList;
    /**
     * Pixel y of each node's center inside the slider containers, one entry per package group; it
     * is filled by drawSliderNodes and read by every positioning method.
     */
    private List<Integer> nodePositionList;
    /**
     * Miles labels and destination-count labels, parallel to nodePositionList, so the fade loop
     * can restyle both labels of a node together.
     */
    private List<TextView> milesTextViewList;
    private List<TextView> destinationTextViewList;
    /**
     * Miles value derived from the slider position by updateSelectedMiles; 0 until the slider is
     * first placed.
     */
    private int selectedMiles = 0;
    /**
     * Total miles available from the profile; stays 0 if reading the customer record throws.
     */
    private int balance = 0;

    @Inject LoginManager loginManager;
    @Inject LoyaltyService amsApiClient;
    @Inject Profile profile;

    private Language language;

    @OnClick(R.id.btn_submit)
    public void btnSubmitOnClickEvent() {
        // The chosen miles value is stored through setPassengerCount, and the activity receives
        // the same inputs together with the full group list.
        searchInputs.setPassengerCount(selectedMiles);
        ((SearchByMilesActivity) getActivity()).navigateToDestinationSelection(searchInputs, packageGroupList);


        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(getContext());
        eventBuilder.setEventCategory("SearchByMiles");
        eventBuilder.setEventAction("Miles Selection");
        eventBuilder.setEventLabel("Select Miles: " + selectedMiles);
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Must run before the views are used, because the title text and the request
            // parameters both read searchInputs.
            searchInputs = getArguments().getParcelable("SBM_INPUTS");
        }

        // Injection has to happen before the profile is read on the next lines; otherwise profile
        // would still be null.
        getAppDataComponent().injectSbmMilesSelection(this);

        language = AppPreferences.getCurrentLanguage(getContext());

        // Any failure while reading the record, for example a missing customer record, is
        // swallowed so the screen still opens with a balance of 0.
        try {
            this.balance = profile.getCustomerRecord().getTotalMilesAvailable();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_sbm_miles_selection, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        btnBack.setVisibility(View.VISIBLE);
        // Text bounds can only be measured once layout has happened, so the icon sizing waits for
        // the first global layout pass.
        rlNumOfMiles.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Resize the selected miles icon
                        ViewGroup.LayoutParams params = ivSelectedMilesIcon.getLayoutParams();
                        Rect bounds = new Rect();
                        tvSelectedMiles.getPaint().getTextBounds(tvSelectedMiles.getText().toString(), 0, tvSelectedMiles.getText().toString().length(), bounds);
                        // The icon becomes a square whose side equals the pixel height of the
                        // glyphs currently shown, so it matches the text beside it.
                        params.width = bounds.bottom - bounds.top;
                        params.height = bounds.bottom - bounds.top;
                        ivSelectedMilesIcon.setLayoutParams(params);

                        // Resize the balance icon
                        params = ivBalance.getLayoutParams();
                        bounds = new Rect();
                        tvBalance.getPaint().getTextBounds(tvBalance.getText().toString(), 0, tvBalance.getText().toString().length(), bounds);
                        params.width = bounds.bottom - bounds.top;
                        params.height = bounds.bottom - bounds.top;
                        ivBalance.setLayoutParams(params);

                        // The listener removes itself, so the resize runs once; later text changes
                        // do not resize the icons again.
                        rlNumOfMiles.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } });

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null unbinder marks the views as unbound, and the async callbacks below check it
        // before touching any view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics2.trackEvent(getContext(),
                AdobeAnalyticsEvent.createState(getContext(), "search_by_miles_miles_selection",
                        "search_by_miles"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The content container stays hidden until the load completes successfully.
        showLoading();

        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                // The package request needs a current authorization, so it is sent only after the
                // token refresh succeeds.
                loadRedemptionPackages();
            }

            @Override
            public void onError(final LoginManager.RefreshTokensError error, Exception e) {
                // Only network refresh errors show a message; other refresh errors leave the
                // loading state as it is.
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, (AppCompatActivity) getActivity());
    }

    private void loadRedemptionPackages() {
        try {
            // The request carries the language code, membership number, authorization, airport
            // code, cabin class, and "RT" or "OW" depending on the round-trip flag.
            amsApiClient.getRedemptionPackageList(new Subscriber<List<LVOPackageGroup>>() {
                @Override
                public void onCompleted() {
                    // don't call this when the fragment session is over
                    if (unbinder != null) {
                        hideLoading();
                        // The container is revealed only on completion; hideLoading does not show
                        // it by itself.
                        rlContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // don't call this when the fragment session is over
                    if (unbinder != null) {
                        hideLoading();

                        if (e instanceof HttpException) {
                            Response<?> response = ((HttpException) e).response();
                            if (response != null) {
                                ResponseBody responseBody = response.errorBody();

                                if (responseBody != null) {
                                    try {
                                        // Reading the error body consumes it; the JSON is parsed
                                        // into ErrorResponse, and only the first listed error is
                                        // examined.
                                        String errorJson = responseBody.string();
                                        ErrorResponse errorResponse = new Gson().fromJson(errorJson, ErrorResponse.class);
                                        if (errorResponse.getResponseErrors() != null && errorResponse.getResponseErrors().size() > 0) {
                                            ResponseError responseError = errorResponse.getResponseErrors().get(0);
                                            // This one error code gets a specific mailing-address
                                            // message with the code filled into its placeholder;
                                            // the return skips the generic server error below.
                                            if (responseError.getErrorCode().equals("CLSAPI_AWMS_72_8215")) {
                                                showError(getString(R.string.search_by_miles_mailing_address_invalid).replace("[errorCode]", responseError.getErrorCode()));
                                                return;
                                            }
                                        }
                                    } catch (Exception e2) {
                                        // fall back to the generic server error below
                                    }
                                }
                            }
                        }

                        // Reached for non-HTTP errors, missing bodies, parse failures and any
                        // other error code.
                        showError(getString(R.string.alert_misc_serverError));
                    }
                }

                @Override
                public void onNext(List<LVOPackageGroup> lvoPackageGroups) {
                    // don't call this when the fragment session is over
                    if (unbinder != null) {
                        // The slider needs at least two nodes, because drawSliderNodes divides by
                        // size minus one to get the node spacing.
                        if (lvoPackageGroups.size() > 1) {
                            packageGroupList = lvoPackageGroups;
                            tvTitle.setText(getString(R.string.search_by_miles_select_number_of_miles_title)
                                    .replace("[airport]", searchInputs.getAirport().getAirportName()));

                            // The lists are created here and not in a constructor, so
                            // drawSliderNodes must not run before this point.
                            nodePositionList = new ArrayList<>();
                            milesTextViewList = new ArrayList<>();
                            destinationTextViewList = new ArrayList<>();

                            NodeTouchListener nodeTouchListener = new NodeTouchListener();
                            rlWhiteSliderBackground.setOnTouchListener(nodeTouchListener);
                            rlYellowSliderBackground.setOnTouchListener(nodeTouchListener);
                            ivSlider.setOnTouchListener(new SliderDragListener());

                            // Drawing has to come first, because scrollToBalanceNode reads
                            // nodePositionList and the slider placement depends on the node
                            // positions.
                            drawSliderNodes();
                            showBalance();
                            scrollToBalanceNode();

                            AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
                            eventBuilder.setScreenName("searchByMiles_milesSelection");
                            AnalyticsTracker.getInstance().trackEvent(eventBuilder);
                        } else if (lvoPackageGroups.size() > 0) {
                            // With a single group there is nothing to choose, so its base value is
                            // passed on directly and this fragment is popped before navigating.
                            searchInputs.setPassengerCount((int) lvoPackageGroups.get(0).getBaseValue());

                            getActivity().getSupportFragmentManager().popBackStack();
                            ((SearchByMilesActivity) getActivity()).navigateToDestinationSelection(searchInputs, lvoPackageGroups);
                        } else {
                            // An empty list is treated the same as a server error.
                            hideLoading();
                            showError(getString(R.string.alert_misc_serverError));
                        }
                    }
                }
            }, language.getCode(),
                    profile.getMembershipNumber(),
                    loginManager.getAuthorization(),
                    searchInputs.getAirport().getAirportCode(),
                    searchInputs.getCabinClass(),
                    searchInputs.isRoundTrip() ? "RT" : "OW");

        } catch(DataPowerException e) {
            // Thrown synchronously by the client call, before any subscriber callback runs.
            e.printStackTrace();
            // don't call this when the fragment session is over
            if (unbinder != null) {
                hideLoading();
                showError(getString(R.string.alert_misc_serverError));
            }
        }
    }

    private void hideLoading() {
        loadingIndicator.setVisibility(View.INVISIBLE);
        // Leaves rlContainer as it is, so on error paths the content stays hidden.
        loadingIndicator.stopLoading();
    }

    private void showLoading() {
        loadingIndicator.startLoading();
        loadingIndicator.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Picks the first group whose base value is strictly below the balance; if none qualifies, it
     * falls back to index 1 when there are more than two groups, or else to index 0. Example:
     * values 60000, 30000, 10000 with a balance of 35000 give index 1, and a balance of 5000 gives
     * no match and so falls back to index 1.
     */
    private void scrollToBalanceNode() {
        int closestNodeIndex = 0;

        for (int i = 0; i < packageGroupList.size(); ++i) {
            int number = (int) packageGroupList.get(i).getBaseValue();
            if (number < balance) {
                closestNodeIndex = i;
                break;
            }

            // Reaching the last index without a break marks "no match" with -1; a match on the
            // last index never gets here, because the break comes first.
            if(i == packageGroupList.size() -1) {
                closestNodeIndex = -1;
            }
        }

        if(closestNodeIndex < 0) {
            closestNodeIndex = packageGroupList.size() > 2 ? 1 : 0;
        }

        float nodePositionY = nodePositionList.get(closestNodeIndex);
        // The slider's top is placed half its height above the node, so its center lands on the
        // node after a one-second animation.
        animateSliderTo(nodePositionY - (ivSlider.getHeight() / 2), 1000);
    }

    /**
     * Linear scan for the smallest absolute distance; because the comparison is strictly less,
     * ties go to the lower index. Example: nodes at 20, 200 and 380 with a touch at 110 give
     * distances 90, 90 and 270, so the result is index 0.
     */
    private int findNearestNodeIndex(int ySliderPosition) {
        int distance = Integer.MAX_VALUE;
        int nearestNodeIndex = 0;
        for(int i=0; i<nodePositionList.size(); i++) {
            int currentDistance = Math.abs(nodePositionList.get(i) - ySliderPosition);
            if(currentDistance < distance) {
                distance = currentDistance;
                nearestNodeIndex = i;
            }
        }
        return nearestNodeIndex;
    }

    /**
     * Walks from the last group toward the first, adding each group's package count, and stops at
     * the first group whose base value is above numberOfMiles. Example: from the end, groups worth
     * 10000 (3 packages) and 30000 (5 packages) with numberOfMiles of 30000 give 8.
     */
    private int countDestinations(int numberOfMiles) {
        int totalNumberOfDestinations = 0;

        for(int i = packageGroupList.size() - 1; i >= 0; --i) {
            LVOPackageGroup packageGroup = packageGroupList.get(i);
            int miles = (int) packageGroup.getBaseValue();
            if(numberOfMiles < miles) {
                break;
            }
            totalNumberOfDestinations += packageGroup.getPackageList().size();
        }
        return totalNumberOfDestinations;
    }

    private void showBalance() {
        // The "#,###" pattern groups thousands with the default locale's separator, so 1234567
        // becomes "1,234,567".
        DecimalFormat formatter = new DecimalFormat("#,###");
        String formattedBalance = formatter.format(balance);
        tvBalance.setText(formattedBalance);
        rlBalance.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds every node view and the parallel lists from packageGroupList; it needs at least two
     * groups and a measured rlNumOfMiles.
     */
    private void drawSliderNodes() {
        // return if the view has not been measured out yet
        if(rlNumOfMiles.getHeight() == 0)
            return;

        // The views and lists are cleared first, so running this again replaces the nodes instead
        // of adding duplicates.
        rlYellowSliderBackground.removeAllViews();
        rlWhiteSliderBackground.removeAllViews();
        rlNumOfMiles.removeAllViews();
        rlNumOfDest.removeAllViews();
        nodePositionList.clear();
        milesTextViewList.clear();
        destinationTextViewList.clear();

        DecimalFormat formatter = new DecimalFormat("#,###");
        // The spacing spreads the nodes over the container height minus 6 pixels and the shadow
        // height. Example: a height of 406, a shadow of 40 and 3 groups give (406 - 6 - 40) / 2 =
        // 180, so the nodes sit at 20, 200 and 380.
        int itemDistance = (rlNumOfMiles.getHeight() - 6 - ivSliderShadow.getHeight()) / (packageGroupList.size() - 1);

        // Create the textviews for each node for number of miles in the range
        for(int i = 0; i< packageGroupList.size(); i++) {
            // Adding half the shadow height keeps the first node low enough that the shadow around
            // the slider is not clipped at the top.
            int y_pos = i * itemDistance + (ivSliderShadow.getHeight() / 2);
            nodePositionList.add(y_pos);

            int miles = (int) packageGroupList.get(i).getBaseValue();
            String milesStr = formatter.format(miles);

            TextView tvNumberOfMiles = new TextView(getActivity());
            tvNumberOfMiles.setAlpha(0.3f);
            tvNumberOfMiles.setGravity(Gravity.END);
            tvNumberOfMiles.setTextColor(ThemeColors.colorPrimaryDark);
            tvNumberOfMiles.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvNumberOfMiles.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf"));
            tvNumberOfMiles.setText(milesStr);
            tvNumberOfMiles.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // The label is shifted up by half its line height so its text is centered on the
            // node's y.
            tvNumberOfMiles.setY(y_pos - (tvNumberOfMiles.getLineHeight() / 2));
            rlNumOfMiles.addView(tvNumberOfMiles);
            milesTextViewList.add(tvNumberOfMiles);

            String destStr = getString(R.string.search_by_miles_select_number_of_miles_destinations)
                    .replace("[numOfDestinations]","" + countDestinations(miles));
            TextView tvNumOfDest = new TextView(getActivity());
            tvNumOfDest.setAlpha(0.3f);
            tvNumOfDest.setGravity(Gravity.CENTER_VERTICAL);
            tvNumOfDest.setTextColor(ThemeColors.colorPrimaryDark);
            tvNumOfDest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvNumOfDest.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf"));
            tvNumOfDest.setText(destStr);
            // The destination label is given the miles label's line height, so the two labels of a
            // node line up even though their text sizes differ.
            tvNumOfDest.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tvNumberOfMiles.getLineHeight()));
            tvNumOfDest.setY(y_pos - (tvNumberOfMiles.getLineHeight() / 2));
            rlNumOfDest.addView(tvNumOfDest);
            destinationTextViewList.add(tvNumOfDest);

            // Add the node points on the slider
            RelativeLayout.LayoutParams sliderNodeParams = new RelativeLayout.LayoutParams((int) (getActivity().getResources().getDisplayMetrics().density * 8), (int) (getActivity().getResources().getDisplayMetrics().density * 8));
            sliderNodeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            // Every node gets a grey dot in the white background and a white dot in the yellow
            // background at the same y.
            ImageView ivSliderNodeyellow = new ImageView(getActivity());
            ivSliderNodeyellow.setLayoutParams(sliderNodeParams);
            ivSliderNodeyellow.setY(y_pos - 4);
            ivSliderNodeyellow.setImageResource(R.drawable.searchbymiles_icn_slidergreydot);
            rlWhiteSliderBackground.addView(ivSliderNodeyellow);

            ImageView ivSliderNodewhite = new ImageView(getActivity());
            ivSliderNodewhite.setLayoutParams(sliderNodeParams);
            ivSliderNodewhite.setY(y_pos - 4);
            ivSliderNodewhite.setImageResource(R.drawable.searchbymiles_icn_sliderdotwhite8px);
            rlYellowSliderBackground.addView(ivSliderNodewhite);

            // Between each node and the next, two 4dp white dots mark one-third and two-thirds of
            // the gap; the last node has no gap below it.
            if(i != packageGroupList.size() - 1) {
                // not the last item

                RelativeLayout.LayoutParams smallSliderNodeParams = new RelativeLayout.LayoutParams((int) (getActivity().getResources().getDisplayMetrics().density * 4), (int) (getActivity().getResources().getDisplayMetrics().density * 4));
                smallSliderNodeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                ImageView ivSliderNodewhite1 = new ImageView(getActivity());
                ivSliderNodewhite1.setLayoutParams(smallSliderNodeParams);
                ivSliderNodewhite1.setY(y_pos + (itemDistance / 3.0f) - 2);
                ivSliderNodewhite1.setImageResource(R.drawable.searchbymiles_icn_sliderdotwhite4px);
                rlYellowSliderBackground.addView(ivSliderNodewhite1);

                ImageView ivSliderNodewhite2 = new ImageView(getActivity());
                ivSliderNodewhite2.setLayoutParams(smallSliderNodeParams);
                ivSliderNodewhite2.setY(y_pos + (itemDistance * 2 / 3.0f) - 2);
                ivSliderNodewhite2.setImageResource(R.drawable.searchbymiles_icn_sliderdotwhite4px);
                rlYellowSliderBackground.addView(ivSliderNodewhite2);
            }
        }

        // Move the slider to the end
        setSliderPosition(nodePositionList.get(nodePositionList.size() - 1) - (ivSlider.getHeight() / 2));

        // Added white background for the slider
        RelativeLayout.LayoutParams sliderBackgroundParams = new RelativeLayout.LayoutParams ((int) (getActivity().getResources().getDisplayMetrics().density), nodePositionList.get(nodePositionList.size() - 1) - nodePositionList.get(0));
        sliderBackgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        RelativeLayout rlWhiteBackground = new RelativeLayout(getActivity());
        rlWhiteBackground.setLayoutParams(sliderBackgroundParams);
        rlWhiteBackground.setY(nodePositionList.get(0));
        rlWhiteBackground.setBackgroundColor(Color.parseColor("#DDDDDD"));
        rlWhiteSliderBackground.addView(rlWhiteBackground);
    }

    /**
     * Moves the selected labels next to the slider, interpolates selectedMiles from the slider
     * center, and refades the node labels. The center is read back from ivSlider, so
     * setSliderPosition must set the slider's y before calling this.
     */
    private void updateSelectedMiles(float sliderYPosition) {
        // moved the selected miles text view because of y axis position change of the node
        rlSelectedMiles.setY(sliderYPosition + (ivSlider.getHeight() / 2) - (tvSelectedMiles.getLineHeight() / 2));
        tvSelectedNumOfDest.setY(sliderYPosition + (ivSlider.getHeight() / 2) - (tvSelectedNumOfDest.getLineHeight() / 2));

        // Update the selected miles
        float currentLocation = ivSlider.getY() + (ivSlider.getHeight() / 2);
        int currentNodeIndex = 0;
        // Finds the last node at or above the slider center; because node y grows with index, the
        // scan stops at the first node below the center.
        for(int i=0; i<nodePositionList.size(); i++) {
            if(currentLocation >= nodePositionList.get(i))
                currentNodeIndex = i;
            else
                break;
        }

        // At the last node there is no next node to interpolate toward, so its base value is used
        // directly.
        if(currentNodeIndex == nodePositionList.size() - 1) {
            selectedMiles =  (int) packageGroupList.get(nodePositionList.size() - 1).getBaseValue();
        } else {
            float prevMile = (int) packageGroupList.get(currentNodeIndex + 1).getBaseValue();
            float nextMile = (int) packageGroupList.get(currentNodeIndex).getBaseValue();
            int prevYPos = nodePositionList.get(currentNodeIndex + 1);
            int nextYPos = nodePositionList.get(currentNodeIndex);
            float nodeDistance = prevYPos - nextYPos;
            // Linear interpolation between node i and node i + 1. Example: node 0 at y 20 is worth
            // 60000 and node 1 at y 120 is worth 30000; a center at 70 gives (120 - 70) / 100 *
            // 30000 + 30000 = 45000.
            selectedMiles = Math.round((prevYPos - currentLocation) / nodeDistance * (nextMile - prevMile) + prevMile);
        }

        DecimalFormat formatter = new DecimalFormat("#,###");
        String formattedMiles = formatter.format(selectedMiles);
        tvSelectedMiles.setText(formattedMiles);
        String destStr = getString(R.string.search_by_miles_select_number_of_miles_destinations)
                .replace("[numOfDestinations]","" + countDestinations(selectedMiles));
        tvSelectedNumOfDest.setText(destStr);

        // Update the fading effect for each miles text view
        for(int i=0; i<milesTextViewList.size(); i++) {
            TextView tvMiles = milesTextViewList.get(i);

            // The distance is measured between the vertical centers of this node's label and the
            // selected-miles label.
            float distance = Math.abs((tvMiles.getY() + tvMiles.getLineHeight() / 2) - ((rlSelectedMiles.getY() + tvSelectedMiles.getLineHeight() / 2)));
            float maxDistance = 40;
            // Subtracting the average line height makes the distance 0 as soon as the two texts
            // touch; it is then capped at 40 pixels. Example: line heights of 30 and 40 with a
            // center distance of 55 give 55 - 35 = 20, so the ratio is 0.5.
            float lineCompensation = (tvMiles.getLineHeight() + tvSelectedMiles.getLineHeight()) / 2;
            distance = Math.min(maxDistance, Math.max(0, distance - lineCompensation));
            float ratio = distance / maxDistance;

            // Labels whose center is below the slider center get the light color and up to 0.5
            // alpha; the others get the theme color and up to 0.3 alpha. A label that overlaps the
            // selected text fades to 0.
            if(tvMiles.getY() + tvMiles.getLineHeight() / 2 > ivSlider.getY() + ivSlider.getHeight() / 2) {
                // set the text color
                tvMiles.setTextColor(Color.parseColor("#F7F7F7"));
                destinationTextViewList.get(i).setTextColor(Color.parseColor("#F7F7F7"));

                tvMiles.setAlpha(0.5f * ratio);
                destinationTextViewList.get(i).setAlpha(0.5f * ratio);
            } else {
                // set the text color
                tvMiles.setTextColor(ThemeColors.colorPrimaryDark);
                destinationTextViewList.get(i).setTextColor(ThemeColors.colorPrimaryDark);

                tvMiles.setAlpha(0.3f * ratio);
                destinationTextViewList.get(i).setAlpha(0.3f * ratio);
            }
        }
    }

    private void animateSliderTo(float yPos, int duration) {

        // The start position is captured when the animation is created; each frame moves the
        // slider along the decelerating curve from there to yPos. Because each frame goes through
        // setSliderPosition, the labels update during the animation.
        Animation a = new Animation() {
            float startPos = ivSlider.getY();
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                float newPos = startPos + (yPos - startPos) * interpolatedTime;
                setSliderPosition(newPos);
            }
        };
        a.setDuration(duration);
        a.setInterpolator(new DecelerateInterpolator(3));
        // The animation is attached to ivSlider, so clearAnimation on that view in the drag
        // listener stops it.
        ivSlider.startAnimation(a);
    }

    private void setSliderPosition(float yPos) {
        // Check out of bound
        if(yPos < nodePositionList.get(0) - (ivSlider.getHeight() / 2)) {
            // The slider is at the top of the first position
            yPos = nodePositionList.get(0) - (ivSlider.getHeight() / 2);
        } else if(yPos > nodePositionList.get(nodePositionList.size() - 1) - (ivSlider.getHeight() / 2)) {
            // The slider is at the bottom of the last position
            yPos = nodePositionList.get(nodePositionList.size() - 1) - (ivSlider.getHeight() / 2);
        }

        // Dragging causes a slider movement
        ivSlider.setY(yPos);
        // The shadow is centered on the slider's center even though the two views can differ in
        // height.
        ivSliderShadow.setY(yPos + ivSlider.getHeight() / 2 - ivSliderShadow.getHeight() / 2);

        // update selected miles according to slider position
        updateSelectedMiles(yPos);

        // Update the white bar
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rlWhiteSliderBackground.getLayoutParams());
        params.height = (int) (yPos + ivSlider.getHeight() / 2) - (tvSelectedMiles.getLineHeight() / 2);
        rlWhiteSliderBackground.setLayoutParams(params);
    }

    private class NodeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The y is relative to the touched background view, which is the coordinate
                    // space that nodePositionList uses.
                    float touchLocation = event.getY();
                    int currentNodeIndex = findNearestNodeIndex((int) touchLocation);

                    // Animate the slider to the closest node
                    float dest_pos = nodePositionList.get(currentNodeIndex) - (ivSlider.getHeight() / 2);
                    animateSliderTo(dest_pos, 300);

                    AdobeAnalyticsEvent adobeEvent = AdobeAnalyticsEvent.createAction(getContext(),
                            "miles toggle", "afr_miles_range", "search_by_miles_miles_selection",
                            "search_by_miles");

                    Analytics2.trackEvent(getContext(), adobeEvent);
                } break;
            }
            // Returning true consumes the whole gesture, so touches on the background never reach
            // other handlers.
            return true;
        }
    }

    private void snapToNearestNode() {
        // Snaps from the slider's center to the nearest node, with a short 200 ms animation after
        // the finger lifts.
        int snappedNodeIndex = findNearestNodeIndex((int) (ivSlider.getY() + ivSlider.getHeight() / 2));
        float snappedNodePositionY = nodePositionList.get(snappedNodeIndex);
        animateSliderTo(snappedNodePositionY - (ivSlider.getHeight() / 2), 200);
    }

    private class SliderDragListener implements View.OnTouchListener {

        /**
         * Distance from the slider's top to the finger at touch-down, in raw screen coordinates.
         */
        private float touchOffset;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Keeping this offset stops the slider from jumping so its top sits under the
                    // finger. Clearing the animation stops a running animation so its frames do
                    // not compete with the drag.
                    touchOffset = event.getRawY() - view.getY();
                    ivSlider.clearAnimation();
                } break;
                case MotionEvent.ACTION_MOVE: {
                    // Raw coordinates are used because the slider moves under the finger, which
                    // would make view-relative y values shift while dragging.
                    setSliderPosition(event.getRawY() - touchOffset);
                } break;
                case MotionEvent.ACTION_UP: {
                    snapToNearestNode();
                } break;
            }
            // Consuming ACTION_DOWN is required for MOVE and UP events to reach this listener.
            return true;
        }
    }

}
