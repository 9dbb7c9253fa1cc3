/*
 * Shows the award-flight results for one chosen route and lets the user slide between the returned
 * cabin options to compare the miles each needs against their balance. After a login check,
 * onCreateView starts either one general search (loadAwards) or a chain of two carrier searches
 * (loadCathayAwards, then requestAwards as the fallback), and each successful path ends in
 * showResults. showResults filters the options, picks a preset cabin and hands the first option to
 * bindOption, which rebuilds the slider. The slider callback, the details button and the reserve
 * button all read the shared awardOptions list at currentIndex, so that index must stay within the
 * current list. The balance comes from the Profile argument and decides whether reserving is
 * enabled, a top-up offer appears or a shortfall message appears.
 */
package com.am.amlmobile.faf;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.AppException;
import com.am.amlmobile.AppConstants;
import com.am.amlmobile.LocalizedStrings;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.EmailHelper;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.LoginChecker;
import com.am.amlmobile.customwidgets.slider.OnInteractionListener;
import com.am.amlmobile.customwidgets.slider.OnPageSelectedListener;
import com.am.amlmobile.customwidgets.slider.SliderAdapter;
import com.am.amlmobile.customwidgets.slider.SliderView;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.faf.model.AwardOption;
import com.am.amlmobile.faf.model.AwardResponse;
import com.am.amlmobile.faf.model.SelectedFlightAwardParams;
import com.am.amlmobile.pillars.HtmlTextHelper;
import com.am.amlmobile.pillars.models.DialogInfo;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.searchbymiles.SearchByMilesActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlightAwardFinderResultFragment extends Fragment {

    /**
     * Airline codes whose upgrade awards open the airline's own upgrade booking page instead of
     * the generic redeem form. reserveButtonOnClick matches them case-insensitively against the
     * first flight's airline.
     */
    private static final String[] upgradeAirlineCodes = { "CPA", "HDA" };
    /**
     * Same list, used the same way for companion-ticket awards.
     */
    private static final String[] companionAirlineCodes = { "CPA", "HDA" };

    /**
     * The three balance panels that showMilesForOption chooses between: the balance covers the
     * cost, the balance is at least 70% of the cost, or it is below 70%.
     */
    private enum MilesState {
        ENOUGH_MILES,
        TOP_UP,
        NOT_ENOUGH_MILES
    }

    /**
     * Builds through newInstance and then adds the flag to that same arguments bundle. onCreate
     * reads the flag with a default of false, so only instances made here hide start-over, preset
     * the cabin and use the two-step carrier search.
     */
    public static FlightAwardFinderResultFragment newSearchByMilesInstance(SelectedFlightAwardParams flightAwardParams, Profile profile) {
        FlightAwardFinderResultFragment faf = newInstance(flightAwardParams, profile);
        faf.getArguments().putBoolean("ARGUMENT_IS_SEARCH_BY_MILES", true);
        return faf;
    }

    /**
     * Colours every label grey except the one at selectedIndex. An index outside the list leaves
     * all labels grey, and with no labels (a single option) nothing changes.
     */
    private void highlightCabinLabel(int selectedIndex) {
        for (int i = 0; i < cabinLabels.size(); i++) {
            if (i == selectedIndex) {
                cabinLabels.get(i).setTextColor(AppConstants.ThemeColors.HIGHLIGHT);
            } else {
                cabinLabels.get(i).setTextColor(0xFF7C7F99);
            }
        }
    }

    /**
     * Rebuilds the slider and its cabin labels from awardOptions on every call, clearing the old
     * children first so repeated binding does not stack sliders. It needs a non-empty
     * awardOptions, since it divides by its size and reads index 0.
     */
    private void setupSeekBar(final Context context) {
        if (layoutSeekBar.getChildCount() > 0) layoutSeekBar.removeAllViews();

        seekBar = new SliderView(context);
        // Label positions can only be known after the first layout, when the slider has real
        // anchor coordinates and the labels have widths. The listener removes itself so it runs
        // just once.
        final ViewTreeObserver vto = seekBar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        vto.removeOnGlobalLayoutListener(this);
                    } else {
                        vto.removeGlobalOnLayoutListener(this);
                    }
                }

                // One anchor per slider page. Row i lines up with cabinLabels index i because both
                // are built from awardOptions in the same order.
                int[][] result = seekBar.getCenterAnchors();

                for (int i = 0, size = result.length; i < size; i++) {
                    TextView cabinLabel = cabinLabels.get(i);
                    int left = result[i][0];
                    // Centres the label on its anchor and then shifts it by seekBarPadding. For
                    // example, anchor x 200 px, label width 80 px and padding 47 px give 200 - 40
                    // + 47 = 207.
                    cabinLabel.setX(left - cabinLabel.getWidth() / 2 + seekBarPadding);
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        seekBar.setLayoutParams(params);

        Resources resources = context.getResources();
        // One slider page per award option, so page positions are indexes into awardOptions.
        SliderAdapter sliderAdapter = new SliderAdapter(resources, awardOptions.size(), R.drawable.faf_slider_selector);
        seekBar.setAdapter(sliderAdapter);
        seekBar.setListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // currentIndex is the option that detailsOnClick and reserveButtonOnClick act on,
                // so it must be updated before anything else reads it.
                currentIndex = position;

                highlightCabinLabel(position);

                // Locale.US formatting always groups with commas whatever the app language, for
                // example 45000 becomes "45,000".
                tvMiles.setText(NumberFormat.getNumberInstance(Locale.US).format(awardOptions.get(position).getRequiredMiles())+"");
                ivCabinClass.setImageResource(DisplayUtils.getResourceId(context, cabinIconNames.get(awardOptions.get(position).getFareCode()), "drawable"));

                // Recomputes which balance panel shows and whether reserving is enabled for the
                // newly selected option.
                showMilesForOption(position);

                AnalyticsEvent event = AnalyticsEvent.forAction(context);
                event.setCategory("FlightAwardFinder");
                event.setLabel(awardParams.getAwardKey());
                event.setAction("View Miles Needed - " + awardOptions.get(position).getFareCode());
                AnalyticsTracker.getInstance().track(event);
            }
        });
        seekBar.setInteractionListener(new OnInteractionListener() {
            @Override
            public void onInteraction(int eventType, int positionOffset, int positionOffsetPixels, MotionEvent event) {
                Log.d("PSB", String.format("onInteracted %d %d %d %d", eventType, positionOffset, positionOffsetPixels, event.getAction()));
            }
        });

        if (layoutCabinClass.getChildCount() > 0) layoutCabinClass.removeAllViews();

        cabinLabels.clear();

        // The label width cap is twice (label width + half the padding), limited to an equal share
        // of the screen minus the padding on both sides. With 50dp and 18dp that is (50 + 9) * 2 =
        // 118dp. On a 360dp screen with 4 options the share is (360 - 36) / 4 = 81dp, so labels
        // are capped at 81dp.
        int maxWidth = (seekBarLabelWidth + seekBarPadding / 2) * 2;
        int tempMax = (DisplayUtils.getScreenWidth(getContext()) - seekBarPadding * 2) / awardOptions.size();

        if (maxWidth > tempMax) {
            maxWidth = tempMax;
        }

        if (awardOptions.size() >= 2) { // single option doesn't show the labels for cabins
            for (int i = 0; i < awardOptions.size(); i++) {
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView cabinLabel = new TextView(context);
                cabinLabel.setMaxWidth(maxWidth);
                cabinLabel.setTextColor(0xFF7C7F99);
                cabinLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                cabinLabel.setTypeface(AppConstants.FontStyles.CABIN_LABEL);
                cabinLabel.setLayoutParams(params2);
                cabinLabel.setGravity(Gravity.CENTER);
                cabinLabel.setText(LocalizedStrings.getString(getActivity(), AppConstants.CABIN_NAME_KEYS.get(awardOptions.get(i).getFareCode())));
                cabinLabels.add(cabinLabel);
                layoutCabinClass.addView(cabinLabel);
            }

            // The saved position is applied only when setCabinType has run and showResults found a
            // matching fare code.
            if (cabinCode != null && selectedIndex != -1) {
                seekBar.setPosition(selectedIndex);
            }

            // The slider is attached only inside this branch, so with a single option it is built
            // but never added to the layout.
            layoutSeekBar.addView(seekBar);
        }

        // The first label starts highlighted. bindOption re-highlights afterwards if a preset
        // cabin was matched. With one option the slider area is hidden and the cabin name appears
        // in tvOneOption instead.
        if (awardOptions.size() > 1) {
            cabinLabels.get(0).setTextColor(AppConstants.ThemeColors.HIGHLIGHT);
            tvOneOption.setVisibility(View.INVISIBLE);
        } else {
            layoutCabinClass.setVisibility(View.INVISIBLE);
            layoutSeekBar.setVisibility(View.INVISIBLE);
            tvOneOption.setVisibility(View.VISIBLE);
            tvOneOption.setText(LocalizedStrings.getString(getActivity(), AppConstants.CABIN_NAME_KEYS.get(awardOptions.get(0).getFareCode())));
            ivCabinClass.setImageResource(DisplayUtils.getResourceId(context, cabinIconNames.get(awardOptions.get(0).getFareCode()), "drawable"));
        }
    }

    /**
     * Takes the button's current RelativeLayout params and adds a BELOW rule. A new BELOW rule
     * replaces the previous anchor, so btnReserve always sits under whichever balance panel was
     * shown last.
     */
    private void anchorButtonBelow(Button button, int anchorViewId) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50));

        layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, anchorViewId);
        button.setLayoutParams(layoutParams);
    }

    /**
     * Exactly one of the three balance panels is visible after each call. layoutLower is revealed
     * in every case.
     */
    private void showMilesState(MilesState state) {
        if (state == MilesState.ENOUGH_MILES) {
            layoutTopup.setVisibility(View.GONE);
            layoutNeedMoreMiles.setVisibility(View.GONE);
            layoutMyBalance.setVisibility(View.VISIBLE);

            anchorButtonBelow(btnReserve, R.id.layoutMyBalance);
        } else if (state == MilesState.TOP_UP) {
            layoutTopup.setVisibility(View.VISIBLE);
            layoutNeedMoreMiles.setVisibility(View.GONE);
            layoutMyBalance.setVisibility(View.GONE);

            anchorButtonBelow(btnReserve, R.id.layoutTopup);
        } else if (state == MilesState.NOT_ENOUGH_MILES) {
            layoutTopup.setVisibility(View.GONE);
            layoutNeedMoreMiles.setVisibility(View.VISIBLE);
            layoutMyBalance.setVisibility(View.GONE);

            anchorButtonBelow(btnReserve, R.id.layoutNeedMoreMiles);
        }

        layoutLower.setVisibility(View.VISIBLE);
    }

    /**
     * Fills in the route, airline name, balance and ticket icon from the given option (showResults
     * always passes index 0). It then rebuilds the slider and selects the preset cabin, or the
     * first one when none was preset.
     */
    private void bindOption(AwardOption option, Map<String, ICAOAirlineWithMultiLang> airlines) {
        tvMiles.setText(NumberFormat.getNumberInstance(Locale.US).format(option.getRequiredMiles()).toString());

        // The airline and the route both come from the first segment only.
        String airlineCode = option.getSegments().get(0).getAirlineCode();
        String airlineName = airlines.get(airlineCode).localizedName(language);

        // All four recognised trip types set the same three fields. Any other trip type leaves the
        // views with their earlier text.
        if (option.getTripType().equalsIgnoreCase("one_way")) {
            tvAirline.setText(airlineName);
            tvO.setText(option.getSegments().get(0).getOrigin());
            tvD.setText(option.getSegments().get(0).getDestination());
        } else if (option.getTripType().equalsIgnoreCase("round_trip")) {
            tvAirline.setText(airlineName);
            tvO.setText(option.getSegments().get(0).getOrigin());
            tvD.setText(option.getSegments().get(0).getDestination());
        } else if (option.getTripType().equalsIgnoreCase("one_way_upgrade") || option.getTripType().equalsIgnoreCase("round_trip_upgrade")) {
            tvAirline.setText(airlineName);
            tvO.setText(option.getSegments().get(0).getOrigin());
            tvD.setText(option.getSegments().get(0).getDestination());
        } else if (option.getTripType().equalsIgnoreCase("companion")) {
            tvAirline.setText(airlineName);
            tvO.setText(option.getSegments().get(0).getOrigin());
            tvD.setText(option.getSegments().get(0).getDestination());
        }

        String userBalance = NumberFormat.getNumberInstance(Locale.US).format(myMiles);
        tvMyBalanceMiles.setText(userBalance + "");

        // Companion and unrecognised trip types leave the ticket-type icon unchanged.
        if (option.getTripType().equalsIgnoreCase("one_way") || option.getTripType().equalsIgnoreCase("one_way_upgrade")) {
            ivTicketType.setImageResource(R.drawable.faf_icn_oneway);
        } else if (option.getTripType().equalsIgnoreCase("round_trip") || option.getTripType().equalsIgnoreCase("round_trip_upgrade")) {
            ivTicketType.setImageResource(R.drawable.faf_icn_roundtrip);
        }

        setupSeekBar(getActivity());

        // selectedIndex is -1 unless showResults or setCabinType matched a preset fare code.
        // Either branch sets the icon, the balance panel and the label highlight for the index in
        // use.
        if (selectedIndex != -1) {
            showMilesForOption(selectedIndex);
            highlightCabinLabel(selectedIndex);
            ivCabinClass.setImageResource(DisplayUtils.getResourceId(getActivity(), cabinIconNames.get(awardOptions.get(selectedIndex).getFareCode()), "drawable"));
        } else {
            ivCabinClass.setImageResource(DisplayUtils.getResourceId(getActivity(), cabinIconNames.get(awardOptions.get(0).getFareCode()), "drawable"));
            showMilesForOption(0);
            highlightCabinLabel(0);
        }
    }

    /**
     * Runs from network callbacks, so it returns early if the fragment is no longer attached to an
     * activity.
     */
    private void showResults(AwardResponse response) {
        if (getActivity() == null) return;

        // The response's list becomes the shared list. filterOptionsByTicketType then removes
        // entries from it in place.
        awardOptions = response.getAwards();

        // Filtering happens before the empty check, so a response whose options are all filtered
        // out is reported as an error instead of being shown.
        filterOptionsByTicketType();

        if (awardOptions.isEmpty()) {
            // Passes the response so that its first error code, if it has one, chooses the
            // message. Otherwise the generic message is used.
            showRequestError(response, null);
            return;
        }

        // The loop keeps the last match. With the preset codes for economy and options [OWEC,
        // OWBC, RTEC], selectedIndex ends up at 2.
        for (int i = 0; i < awardOptions.size(); i++) {
            AwardOption awardOption = awardOptions.get(i);
            if (cabinClassCodes != null && Arrays.asList(cabinClassCodes).contains(awardOption.getFareCode())) {
                selectedIndex = i;
            }
        }

        Map<String, ICAOAirlineWithMultiLang> airlines = LocaleHelper.getAirlines(getActivity());

        // The route details always come from option 0. The cabin selection itself is applied
        // inside bindOption.
        bindOption(awardOptions.get(0), airlines);

        scFAFContent.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the code of the first error from res1 if res1 has an error list, otherwise from res2.
     * With neither, errCode stays empty and the final branch shows the invalid-field message with
     * closeOnDismiss set to true.
     */
    private void showRequestError(AwardResponse res1, AwardResponse res2) {
        DialogInfo info = new DialogInfo();

        String errCode = "";
        if (res1 != null && res1.getErrors() != null) {
            errCode = res1.getErrors().get(0).getCode();
        } else if (res2 != null && res2.getErrors() != null) {
            errCode = res2.getErrors().get(0).getCode();
        }

        // The unsupported-award codes pass false for closeOnDismiss. Code 036 and every unknown
        // code pass true. The flag is handed to Credentials.showAlert as its last argument.
        if (errCode.equalsIgnoreCase("ERR_AMS_MPO_015")) {
            info.setMessage(getString(R.string.error_flight_award_finder_not_applicable_to_aisa_miles));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_017")) {
            info.setMessage(getString(R.string.error_flight_award_finder_ticket_award_unsupport_premium_econ));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_036")) {
            info.setMessage(getString(R.string.error_flight_award_finder_request_field_invalid));
            info.setCloseOnDismiss(true);
        } else {
            info.setMessage(getString(R.string.error_flight_award_finder_request_field_invalid));
            info.setCloseOnDismiss(true);
        }

        Credentials.showAlert(getActivity(), info.getMessage(), false, info.isCloseOnDismiss());
    }

    /**
     * Used only by loadAwards when a 200 response carries a non-null error list. It reads the
     * first error and recognises more codes than showRequestError.
     */
    private void showResponseError(Response<AwardResponse> response) {
        DialogInfo info = new DialogInfo();

        String errCode = response.body().getErrors().get(0).getCode();

        if (errCode.equalsIgnoreCase("ERR_AMS_MPO_009")) {
            info.setMessage(getString(R.string.error_flight_award_finder_ticket_award_unsupport_premium_econ));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_010")) {
            info.setMessage(getString(R.string.error_flight_award_finder_one_way_not_applicable_airlines));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_013")) {
            info.setMessage(getString(R.string.error_flight_award_finder_upgrade_award_unsupport));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_014")) {
            info.setMessage(getString(R.string.error_flight_award_finder_companion_award_unsupport));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_015")) {
            info.setMessage(getString(R.string.error_flight_award_finder_not_applicable_to_aisa_miles));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_017")) {
            info.setMessage(getString(R.string.error_flight_award_finder_ticket_award_unsupport_premium_econ));
            info.setCloseOnDismiss(false);
        } else if (errCode.equalsIgnoreCase("ERR_AMS_MPO_036")) {
            info.setMessage(getString(R.string.error_flight_award_finder_request_field_invalid));
            info.setCloseOnDismiss(true);
        } else {
            info.setMessage(getString(R.string.error_flight_award_finder_request_field_invalid));
            info.setCloseOnDismiss(true);
        }

        Credentials.showAlert(getActivity(), info.getMessage(), false, info.isCloseOnDismiss());
    }

    private void setReserveEnabled(boolean status) {
        btnReserve.setEnabled(status);
    }

    /**
     * Fixed table of which upgrade fare codes may follow a given base fare. Any base code not
     * listed returns false for every option. For example, base OWPEC with UGPC gives true, and
     * OWPEC with OWUC gives false.
     */
    private boolean isUpgradeFareAllowed(String originFareCode, String upgradeFareCode) {
        boolean result = false;

        if ("OWEC".equalsIgnoreCase(originFareCode)) {
            if ("OWUYP".equalsIgnoreCase(upgradeFareCode)
                    || "OWUC".equalsIgnoreCase(upgradeFareCode)
                    || "UGYP".equalsIgnoreCase(upgradeFareCode)
                    || "UGEC".equalsIgnoreCase(upgradeFareCode)) {
                result = true;
            }
        } else if ("OWPEC".equalsIgnoreCase(originFareCode)) {
            if ("OWUPC".equalsIgnoreCase(upgradeFareCode)
                    || "UGPC".equalsIgnoreCase(upgradeFareCode)) {
                result = true;
            }
        } else if ("OWBC".equalsIgnoreCase(originFareCode)) {
            if ("OWUF".equalsIgnoreCase(upgradeFareCode)
                    || "UGCF".equalsIgnoreCase(upgradeFareCode)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Linear, case-insensitive search that stops at the first hit. An empty array or a null code
     * gives false.
     */
    private boolean containsIgnoreCase(String code, String[] codes) {
        boolean result = false;

        for(String item : codes) {
            if(item.equalsIgnoreCase(code)) {
                result = true;

                break;
            }
        }

        return result;
    }

    /**
     * onCreate dereferences the PROFILE argument, so callers must pass a non-null profile whose
     * customer record is present.
     */
    public static FlightAwardFinderResultFragment newInstance(SelectedFlightAwardParams awardParams, Profile profile) {
        FlightAwardFinderResultFragment ffafrf = new FlightAwardFinderResultFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENT_SELECTED_FLIGHT_AWARD", awardParams);
        bundle.putParcelable("PROFILE", profile);
        ffafrf.setArguments(bundle);

        return ffafrf;
    }

    /**
     * Converted from dp to pixels once, when the class is loaded.
     */
    private static final int seekBarPadding = DisplayUtils.dpToPx(18);
    private static final int seekBarLabelWidth = DisplayUtils.dpToPx(50);

    @BindView(R.id.btnReserve)
    Button btnReserve;

    @BindView(R.id.btn_start_over)
    Button btnStartOver;

    @BindView(R.id.indicator_loading_faf_result)
    LoadingIndicator loadingIndicator;

    @BindView(R.id.ivCabinClass)
    ImageView ivCabinClass;

    @BindView(R.id.ivTicketType)
    ImageView ivTicketType;

    @BindView(R.id.layoutCabinClass)
    RelativeLayout layoutCabinClass;

    @BindView(R.id.layoutLower)
    RelativeLayout layoutLower;
    @BindView(R.id.layoutMyBalance)
    LinearLayout layoutMyBalance;
    @BindView(R.id.layoutNeedMoreMiles)
    LinearLayout layoutNeedMoreMiles;
    @BindView(R.id.layoutSeekBar)
    RelativeLayout layoutSeekBar;
    @BindView(R.id.layoutTopup)
    LinearLayout layoutTopup;
    @BindView(R.id.sc_faf_content)
    ScrollView scFAFContent;

    @BindView(R.id.tvAirline)
    TextView tvAirline;

    @BindView(R.id.tvD)
    TextView tvD;
    @BindView(R.id.tvMiles)
    TextView tvMiles;
    @BindView(R.id.tvMyBalanceMiles)
    TextView tvMyBalanceMiles;
    @BindView(R.id.tvNeedMoreMiles)
    TextView tvNeedMoreMiles;
    @BindView(R.id.tvO)
    TextView tvO;
    @BindView(R.id.tvOneOption)
    TextView tvOneOption;
    @BindView(R.id.tvRequired)
    TextView tvRequired;
    @BindView(R.id.tvTopupMsg)
    TextView tvTopupMsg;
    @BindView(R.id.tvTopupNeedMoreMiles)
    TextView tvTopupNeedMoreMiles;

    /**
     * Holds the most recent carrier-search call, which onDestroyView cancels. The general search
     * in loadAwards is not stored here.
     */
    private Call pendingCall;

    private SelectedFlightAwardParams awardParams;

    private SliderView seekBar;
    private View rootView;
    /**
     * Fare codes belonging to the preset cabin, set by setCabinType. It stays null until then, so
     * showResults skips preselection.
     */
    private String[] cabinClassCodes;

    private String language;
    private String memberId;
    /**
     * A non-null value means setCabinType has run; setupSeekBar checks it before moving the
     * slider.
     */
    private String cabinCode;

    private final String economyCode = "E";
    private final String premiumCode = "R";
    private final String businessCode = "B";
    private final String firstCode = "F";

    /**
     * One label per option, in the same order as awardOptions, but only when there are two or more
     * options.
     */
    private List<TextView> cabinLabels = new ArrayList<>();
    private List<AwardOption> awardOptions = new ArrayList<>();

    /**
     * Maps fare code to drawable name and is filled in onCreate. It must contain every fare code
     * that can reach the slider, because setupSeekBar and bindOption look icons up here.
     */
    private HashMap<String, String> cabinIconNames = new HashMap<>();
    /**
     * Maps the app language code to the locale path segment used in the upgrade and companion
     * booking URLs.
     */
    private Map<String, String> localeMap = new HashMap<>();
    /**
     * The member's available miles, read from the profile argument in onCreate.
     */
    private Integer myMiles = 0;

    /**
     * -1 means no preset cabin was matched. currentIndex starts at the first option, the same one
     * that setupSeekBar highlights first.
     */
    private int selectedIndex = -1;
    private int currentIndex = 0;

    private boolean isSearchByMiles = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads everything the later steps need from the arguments before any view exists.
        language = LocaleHelper.toLanguageCode(LocaleHelper.getLocale(getActivity()));
        awardParams = getArguments().getParcelable("ARGUMENT_SELECTED_FLIGHT_AWARD");
        isSearchByMiles = getArguments().getBoolean("ARGUMENT_IS_SEARCH_BY_MILES", false);
        myMiles = ((Profile) getArguments().getParcelable("PROFILE")).getCustomerRecord().getTotalMilesAvailable();

        // Any exception is ignored, so memberId stays null and is passed to the search calls as it
        // is.
        try {
            memberId = LocaleHelper.getLoginInfo(getContext()).getMemberId();
        } catch (Exception e) {
            // do nothing
        }

        // Must run before results are bound, since the icon lookups in setupSeekBar and bindOption
        // read these maps.
        initLocaleAndCabinIcons();

        AnalyticsEvent trackedEvent = AnalyticsEvent.forScreen(getContext());
        trackedEvent.setScreenName("flightAwardFinder_flightAwardResult");
        AnalyticsTracker.getInstance().track(trackedEvent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views, shows the loader, and for search-by-miles presets the cabin before
        // loading starts, so cabinClassCodes is ready when results arrive. It passes false because
        // the slider does not exist yet.
        rootView = inflater.inflate(R.layout.fragment_faf_result, container, false);
        ButterKnife.bind(this, rootView);

        showLoading();

        if (isSearchByMiles) {
            btnStartOver.setVisibility(View.GONE);
            setCabinType(awardParams.getFareCode(), false);
        }

        // Loading is asynchronous. The results or an alert arrive through the callbacks further
        // down.
        checkLoginAndLoad();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels only the last carrier-search call, if one was started.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @OnClick({
            R.id.ivDetails, R.id.tvDetails, R.id.tvMilesDetails
    })
    public void detailsOnClick() {
        // Opens details for the option currently under the slider. The cast assumes the host
        // activity matches the search-by-miles flag.
        if (isSearchByMiles) {
            ((SearchByMilesActivity) getActivity()).showDetails(awardOptions.get(currentIndex));
        } else {
            ((FlightAwardFinderActivity) getActivity()).showFlightDetails(null, awardOptions.get(currentIndex).getFareCode());
        }
    }

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnReserve)
    public void reserveButtonOnClick() {
        // The reserve panel offers cancel or reserve online. The URL is chosen from the award type
        // and the first flight's airline code.
        DialogPlus.newDialog(getActivity())
                .setExpanded(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_faf_result_reserve_panel))
                .setContentBackgroundResource(R.drawable.login_resetpw_dialog_272f38)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.btn_cancel) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.btn_reserve_online) {
                            String redeemUrl = "";

                            // Upgrade awards on a listed airline use the locale segment from
                            // localeMap. Otherwise they go to the generic form, which uses the raw
                            // language code.
                            if ("upgrade".equalsIgnoreCase(awardParams.getAwardType())) {
                                redeemUrl = containsIgnoreCase(awardParams.getFlights().get(0).getAirline().getCode(), upgradeAirlineCodes)
                                        ? "https://www.airline.example/" + localeMap.get(language) + "/book-a-trip/redeem-flights/upgrade-award-booking.html"
                                        : "https://www.miles.example/" + language + "/redeem/flights/form";
                            } else if ("companion_ticket".equalsIgnoreCase(awardParams.getAwardType())) {
                                redeemUrl = containsIgnoreCase(awardParams.getFlights().get(0).getAirline().getCode(), companionAirlineCodes)
                                        ? "https://www.airline.example/" + localeMap.get(language) + "/book-a-trip/redeem-flights/companion-award-booking.html"
                                        : "https://www.miles.example/" + language + "/redeem/flights/form";
                            } else {
                                // For other award types, an airline on the redeem-online list gets
                                // a prefilled link with origin, destination, cabin, trip type and
                                // language. Other airlines get the generic form. If the fare code
                                // has no entry in REDEEM_CABIN_CLASSES, redeemUrl stays empty.
                                List<String> allowedAirlines = LocaleHelper.getRedeemOnlineAirlines(getActivity());
                                boolean isActiveRedeemAirline = false;

                                for (String allowedAirline : allowedAirlines) {
                                    if (allowedAirline.equalsIgnoreCase(awardParams.getFlights().get(0).getAirline().getCode())) {
                                        isActiveRedeemAirline = true;
                                        break;
                                    }
                                }

                                String cabinClass = AppConstants.REDEEM_CABIN_CLASSES.get(awardOptions.get(currentIndex).getFareCode());
                                // isRoundTrip() sets the TRIPTYPE value: "R" for a round trip, "O"
                                // otherwise.
                                String tripCode = awardParams.isRoundTrip() ? "R" : "O";

                                if (cabinClass != null) {
                                    if (isActiveRedeemAirline) {
                                        redeemUrl = "https://www.miles.example/redeem-flights/flight-award-redemption.jsp?" + "ORIGIN[1]=" + awardParams.getFlights().get(0).getOrigin() + "&DESTINATION[1]=" + awardParams.getFlights().get(0).getDestination()
                                                + "&CABINCLASS=" + cabinClass + "&TRIPTYPE=" + tripCode + "&ENTRYLANGUAGE=" + language;
                                    } else {
                                        redeemUrl = "https://www.miles.example/" + language + "/redeem/flights/form";
                                    }
                                }
                            }

                            // The panel is dismissed before the web page opens.
                            dialog.dismiss();

                            EmailHelper.openWebPage(getActivity(), redeemUrl, getString(R.string.tools_flight_awards_finder_title), getString(R.string.iredeem_login_warning));

                            AnalyticsEvent event = AnalyticsEvent.forScreen(getContext());
                            event.setScreenName("flightAwardFinder_reserveTicket");
                            AnalyticsTracker.getInstance().track(event);
                        }
                    }
                })
                .create()
                .show();

        // Tracked as soon as the panel opens, whatever the user then picks.
        AnalyticsEvent event = AnalyticsEvent.forAction(getContext());
        event.setCategory("FlightAwardFinder");
        event.setLabel(awardParams.getAwardKey());
        event.setAction("Reserve Ticket - " + awardOptions.get(currentIndex).getFareCode());
        AnalyticsTracker.getInstance().track(event);
    }

    @OnClick(R.id.btn_start_over)
    public void startOverOnClick() {
        ((FlightAwardFinderActivity) getActivity()).resetFragmentStack();
    }

    @OnClick(2131755565)
    public void topUpOnClick() {
        // The cast assumes the host activity matches the search-by-miles flag, as in
        // detailsOnClick.
        if (isSearchByMiles) {
            ((SearchByMilesActivity) getActivity()).showTopUp();
        } else {
            ((FlightAwardFinderActivity) getActivity()).showTopUpTutorial();
        }
    }

    /**
     * Compares the balance with the option's required miles. Needing 50,000: a balance of 50,000
     * shows ENOUGH_MILES. A balance of 36,000 is at least 35,000, so it shows TOP_UP with a 14,000
     * shortfall. A balance of 30,000 shows NOT_ENOUGH_MILES and disables reserving.
     */
    private void showMilesForOption(int position) {
        int miles = myMiles;
        int needed = awardOptions.get(position).getRequiredMiles();

        if (miles >= needed) {
            showMilesState(MilesState.ENOUGH_MILES);

            setReserveEnabled(true);
        } else {
            // The shortfall text is built once. The [miles] placeholder becomes an image tag
            // followed by the formatted difference, and both shortfall panels reuse it.
            String milesHtml = getString(R.string.flight_award_finder_results_need_more_miles)
                    .replace("[miles]", "<img src=\"miles.jpg\"/>" + NumberFormat.getNumberInstance(Locale.US)
                            .format((needed - miles)));

            // The comparison is done in double, so the 70% threshold is not rounded. For example,
            // needed 10,001 gives a threshold of 7000.7, so 7,000 miles fails.
            if (miles >= needed * .7) {
                showMilesState(MilesState.TOP_UP);

                HtmlTextHelper.setHtmlText(getActivity(), milesHtml, tvTopupNeedMoreMiles);

                // The top-up price comes from the option and fills the [dollars] placeholder of
                // the second message.
                int dollars = awardOptions.get(position).getTopUpAmount();
                milesHtml = getString(R.string.flight_award_finder_results_topup_miles)
                        .replace("[dollars]", NumberFormat.getNumberInstance(Locale.US).format(dollars));

                HtmlTextHelper.setHtmlText(getActivity(), milesHtml, tvTopupMsg);

                setReserveEnabled(true);
            } else {
                showMilesState(MilesState.NOT_ENOUGH_MILES);

                HtmlTextHelper.setHtmlText(getActivity(), milesHtml, tvNeedMoreMiles);

                setReserveEnabled(false);
            }
        }
    }

    /**
     * The second carrier search, made with "HDA". previousResponse carries the first search's
     * result so that its error code can still choose the message when this search also fails. The
     * loader is hidden after both outcomes.
     */
    private void requestAwards(final AwardResponse previousResponse) {
        try {
            pendingCall = ApiClient.searchAwardsByCarrier(new Callback<AwardResponse>() {
                @Override
                public void onFailure(Call<AwardResponse> call, Throwable t) {
                    showRequestError(previousResponse, null);

                    hideLoading();
                }

                @Override
                public void onResponse(Call<AwardResponse> call, Response<AwardResponse> response) {
                    // A missing body or an empty or null award list counts as no results. The
                    // first response is passed as res1, so its error takes precedence.
                    if (response == null || response.body() == null || response.body().getAwards() == null || response.body().getAwards().size() <= 0) {
                        showRequestError(previousResponse, response.body());
                    } else {
                        showResults(response.body());
                    }

                    hideLoading();
                }
            }, memberId, LoginChecker.getInstance(getContext()).getAccessToken(), awardParams, "HDA");
        } catch (UnsupportedEncodingException e) {
            // If building the request throws, the invalid-field alert is shown instead.
            Credentials.showAlert(getActivity(), getString(R.string.error_flight_award_finder_request_field_invalid), false, true);

            e.printStackTrace();
        }
    }

    /**
     * A fare passes unless its cabin is excluded for the airline. Premium economy codes (OWPEC,
     * RTPEC) are blocked for NO_PREMIUM_ECONOMY_AIRLINES, business codes for NO_BUSINESS_AIRLINES
     * and first codes for NO_FIRST_AIRLINES. For example, OWBC on an airline in
     * NO_BUSINESS_AIRLINES is removed, while OWEC or any upgrade code always passes.
     */
    private boolean isCabinAllowed(String airlineCode, String fareCode) {
        boolean result = false;

        // Each check runs only if the previous one passed, so the first excluded cabin decides the
        // result.
        result = (!"OWPEC".equalsIgnoreCase(fareCode) && !"RTPEC".equalsIgnoreCase(fareCode)) || !AppConstants.NO_PREMIUM_ECONOMY_AIRLINES.contains(airlineCode);

        if (result) {
            result = (!"OWBC".equalsIgnoreCase(fareCode) && !"RTBC".equalsIgnoreCase(fareCode)) || !AppConstants.NO_BUSINESS_AIRLINES.contains(airlineCode);

            if (result) {
                result = (!"OWFC".equalsIgnoreCase(fareCode) && !"RTFC".equalsIgnoreCase(fareCode)) || !AppConstants.NO_FIRST_AIRLINES.contains(airlineCode);
            }
        }

        return result;
    }

    private void initLocaleAndCabinIcons() {
        // Only "en" and "zh" have entries.
        localeMap.put("en", "en_HK");
        localeMap.put("zh", "zh_HK");

        cabinIconNames.put("OWEC", "faf_icn_cabineconomy");
        cabinIconNames.put("OWPEC", "faf_icn_cabinpy");
        cabinIconNames.put("OWBC", "faf_icn_cabinbusiness");
        cabinIconNames.put("OWFC", "faf_icn_cabinfirst");
        cabinIconNames.put("RTEC", "faf_icn_cabineconomy");
        cabinIconNames.put("RTPEC", "faf_icn_cabinpy");
        cabinIconNames.put("RTBC", "faf_icn_cabinbusiness");
        cabinIconNames.put("RTFC", "faf_icn_cabinfirst");
        cabinIconNames.put("OWUYP", "faf_icn_cabinpy");
        cabinIconNames.put("OWUC", "faf_icn_cabinbusiness");
        cabinIconNames.put("OWUF", "faf_icn_cabinfirst");
        cabinIconNames.put("OWUPC", "faf_icn_cabinbusiness");
        cabinIconNames.put("UGYP", "faf_icn_cabinpy");
        cabinIconNames.put("UGEC", "faf_icn_cabinbusiness");
        cabinIconNames.put("UGCF", "faf_icn_cabinfirst");
        cabinIconNames.put("UGPC", "faf_icn_cabinbusiness");
        cabinIconNames.put("BCB", "faf_icn_cabinbusiness");
        cabinIconNames.put("FCC", "faf_icn_cabinfirst");
    }

    /**
     * Registers a listener on the shared LoginChecker instance and then starts the check. Only
     * VALID starts a search. Search-by-miles goes through the two-step carrier search; everything
     * else uses the single general search.
     */
    private void checkLoginAndLoad() {
        try {
            LoginChecker loginChecker = LoginChecker.getInstance(getContext());
            loginChecker.setListener(new LoginChecker.LoginListener() {
                @Override
                public void onLoginStatus(LoginChecker.LoginStatus loginStatus) {
                    if (loginStatus == LoginChecker.LoginStatus.VALID) {
                        if (isSearchByMiles) {
                            retryAwards();
                        } else {
                            loadAwards();
                        }
                    }
                }
            });
            loginChecker.check(getActivity());
        } catch (AppException e) {
            // If the checker throws here, no search is started.
            e.printStackTrace();
        }
    }

    /**
     * The single general search. Each callback returns early if the fragment's view is gone. A 200
     * response without an error list shows results, one with errors goes to showResponseError, and
     * anything else shows a system-error alert.
     */
    private void loadAwards() {
        try {
            ApiClient.searchAwards(new Callback<AwardResponse>() {
                @Override
                public void onFailure(Call<AwardResponse> call, Throwable t) {
                    if (getView() == null) return;

                    Credentials.showAlert(getActivity(), getString(R.string.alert_login_network_error), false, false);

                    hideLoading();

                    // The network alert is raised first; the message is only logged for debugging.
                    Logger.d("onFailure: %s", t.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call<AwardResponse> call, Response<AwardResponse> response) {
                    if (getView() == null) return;

                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getErrors() == null) {
                            showResults(response.body());
                        } else {
                            showResponseError(response);
                        }
                    } else {
                        Credentials.showAlert(getActivity(), getString(R.string.reset_pin_system_error), false, false);
                    }

                    hideLoading();
                }
            }, memberId, LoginChecker.getInstance(getContext()).getAccessToken(), awardParams);
        } catch (Exception e) {
            // Any exception from building or sending the request is only printed, so no alert
            // appears on this path.
            e.printStackTrace();
        }
    }

    private void retryAwards() {
        // Search-by-miles always starts with the first carrier search.
        loadCathayAwards();
    }

    /**
     * The first carrier search, made with "CPA". A failure or an empty result falls through to
     * requestAwards with this response, or null on failure, so the loader stays up until the
     * second search answers. On success the loader is hidden before the results are shown.
     */
    private void loadCathayAwards() {
        try {
            pendingCall = ApiClient.searchAwardsByCarrier(new Callback<AwardResponse>() {
                @Override
                public void onFailure(Call<AwardResponse> call, Throwable t) {
                    requestAwards(null);
                }

                @Override
                public void onResponse(Call<AwardResponse> call, Response<AwardResponse> response) {
                    if (response == null || response.body() == null || response.body().getAwards() == null || response.body().getAwards().size() <= 0) {
                        requestAwards(response.body());
                    } else {
                        hideLoading();

                        showResults(response.body());
                    }
                }
            }, memberId, LoginChecker.getInstance(getContext()).getAccessToken(), awardParams, "CPA");
        } catch (UnsupportedEncodingException e) {
            // If building the request throws, the invalid-field alert is shown and the fallback
            // search is not tried.
            Credentials.showAlert(getActivity(), getString(R.string.error_flight_award_finder_request_field_invalid), false, true);

            e.printStackTrace();
        }
    }

    /**
     * Walks backwards so that removing index i does not shift the indexes still to be visited.
     * Removing index 3 of 5 leaves 0 to 2 untouched. Upgrade searches keep only the upgrade fares
     * allowed from the base fare; other searches keep the cabins allowed for the first flight's
     * airline.
     */
    private void filterOptionsByTicketType() {
        for (int i = awardOptions.size() - 1; i >= 0; i--) {
            AwardOption option = awardOptions.get(i);

            if (this.awardParams.isUpgrade()) {
                if (!isUpgradeFareAllowed(awardParams.getFareCode(), option.getFareCode())) {
                    awardOptions.remove(i);
                }
            } else if(!isCabinAllowed(this.awardParams.getFlights().get(0).getAirline().getCode(), option.getFareCode())) {
                awardOptions.remove(i);
            }
        }
    }

    private void showLoading() {
        loadingIndicator.start();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stop();
    }

    /**
     * Maps a one-letter cabin code to its fare codes. An unrecognised letter keeps the previous
     * cabinClassCodes, and cabinCode must be non-null. With positionSeekBar true, the slider must
     * already exist, meaning setupSeekBar has run, and awardOptions is scanned for matches.
     */
    public void setCabinType(String cabinCode, boolean positionSeekBar) {
        this.cabinCode = cabinCode;

        if (cabinCode.equalsIgnoreCase(economyCode)) {
            cabinClassCodes = new String[] { "OWEC", "RTEC", "PEC", "OPEC" };
        } else if (cabinCode.equalsIgnoreCase(premiumCode)) {
            cabinClassCodes = new String[] { "OWPEC", "RTPEC", "OWUYP", "UGYP" };
        } else if (cabinCode.equalsIgnoreCase(businessCode)) {
            cabinClassCodes = new String[] { "BCB", "OWBC", "RTBC", "OWUC", "OWUPC", "UGEC", "UGPC" };
        } else if (cabinCode.equalsIgnoreCase(firstCode)) {
            cabinClassCodes = new String[] { "FCC", "OWFC", "RTFC", "OWUF", "UGCF" };
        }

        if (positionSeekBar) {
            for (int i = 0; i < awardOptions.size(); i++) {
                AwardOption awardOption = awardOptions.get(i);
                // setPosition is called for each match, so the slider ends on the last matching
                // option, as in showResults.
                if (Arrays.asList(cabinClassCodes).contains(awardOption.getFareCode())) {
                    selectedIndex = i;
                    seekBar.setPosition(selectedIndex);
                }
            }
        }
    }
}
