/*
 * Shows a numbered list of claim eligibility requirements, with a back button. onCreate fills
 * eligibleRequirementsTexts from three string resources. onCreateView binds the layout, then
 * builds one row per text inside llEligibleMilesRequirements, numbering the rows from 1. Screen
 * views are reported to analytics in onCreate and onResume.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

public class ClaimMissingMilesEligibleMilesFragment extends BaseFragment {
	private Unbinder unbinder;

	@BindView(R.id.ll_eligible_miles_requirements)
	LinearLayout llEligibleMilesRequirements;

	/**
	 * No arguments are set; the content comes entirely from string resources.
	 */
	public static ClaimMissingMilesEligibleMilesFragment newInstance () {
		return new ClaimMissingMilesEligibleMilesFragment();
	}

	@OnClick(R.id.iv_btn_back)
	public void backOnClick() {
		getActivity().onBackPressed();
	}

	/**
	 * Filled once in onCreate, which runs before onCreateView, so the list is ready when the rows
	 * are built.
	 */
	private List<String> eligibleRequirementsTexts = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadRequirementTexts();

		AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
		eventBuilder.setScreenName("claimAirMiles_Eligible");
		AnalyticsTracker.getInstance().trackEvent(eventBuilder);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_claim_missing_miles_eligible_miles, container, false);
		unbinder = ButterKnife.bind(this, v);

		// Must come after ButterKnife.bind, because it adds rows to the bound container.
		populateRequirements();
		return v;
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
		Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "claim_missing_miles_eligibility", "claim_missing_miles"));
	}

	private void populateRequirements() {
		int pxSpacing = 12;
		// The cast truncates the product after the multiply. A density of 2.75 gives 33px, and
		// 1.5 gives 18px.
		int paddingTopBottomPx = (int) (getResources().getDisplayMetrics().density * pxSpacing);

		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		// The rows are numbered 1, 2 and 3 for the three loaded texts.
		int reqNo = 1;

		for (String str: eligibleRequirementsTexts) {
			// Inflated without a parent, so the item's own root layout params are lost; the params
			// set below replace them.
			View requiremntItem = layoutInflater.inflate(R.layout.item_claim_missing_miles_requirements, null, false);
			TextView tvReqNum = (TextView) requiremntItem.findViewById(R.id.tv_requirement_num);
			TextView tvReqText = (TextView) requiremntItem.findViewById(R.id.tv_requiremnt_text);

			tvReqNum.setText(String.valueOf(reqNo++));

			tvReqText.setText(str);

			LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The same value is applied above and below each row, so adjacent rows sit twice that
			// apart, e.g. 66px at density 2.75.
			llParams.setMargins(0, paddingTopBottomPx, 0, paddingTopBottomPx);
			requiremntItem.setLayoutParams(llParams);

			llEligibleMilesRequirements.addView(requiremntItem);
		}
	}

	private void loadRequirementTexts() {
		eligibleRequirementsTexts.add(getString(R.string.claim_missing_miles_terms_1));
		eligibleRequirementsTexts.add(getString(R.string.claim_missing_miles_terms_2));
		eligibleRequirementsTexts.add(getString(R.string.claim_missing_miles_terms_3));
	}

}
