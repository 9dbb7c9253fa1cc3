/*
 * Lets the user pick a fare class for the cabin class already stored in the activity's
 * claimController. The header is built from a resource string whose [cabin_class] placeholder is
 * replaced by the cabin name. A four-column grid lists that cabin's fare classes through
 * FareClassAdapter. A tap reaches onFareClassSelected through the adapter's listener, which stores
 * the code and routes to the next step depending on the claim airline. Going back clears the
 * stored code.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.TextUtils2;

public class ClaimMissingMilesFareClassSelectionFragment extends BaseFragment implements ClaimMissingMilesFareClassViewHolder.FareClassSelectionListener {
	private Unbinder unbinder;

	LoyaltyService amsApiClient;

	@BindView(R.id.rv_fareclass_selection)
	public RecyclerView mRvFareclassSelection;

    private GridLayoutManager layoutManager;
    private FareClassAdapter fareClassAdapter;


    @BindView(R.id.tv_header_summary)
	public TextView mTvHeaderSummary;

	/**
	 * Clears the stored booking class whenever back is evaluated, so returning to this step starts
	 * with no selection.
	 */
	@Override
	protected boolean isBackHandled() {
		getClaimActivity().claimController.setBookingClassCode("");
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getAppComponent().inject(this);

		AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
		eventBuilder.setScreenName("claimAirMiles_FareClass");
		AnalyticsTracker.getInstance().trackEvent(eventBuilder);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_claim_missing_miles_fareclass_selection, container, false);
		unbinder = ButterKnife.bind(this, v);

		// The cabin class must already be set in claimController, because its name is read while
		// the view is created.
		String summaryStr = getString(R.string.claim_missing_miles_fare_class_selection_title).replace("[cabin_class]", getClaimActivity().claimController.getCabinClass().getName());
		mTvHeaderSummary.setText(TextUtils2.toBoldSpannable(summaryStr));
		return v;
	}

	@OnClick(R.id.iv_btn_close)
	public void btnCloseOnClickEvent() {
		getClaimActivity().confirmExit();
	}

	@OnClick(R.id.iv_question)
	public void ivQuestionOnClickEvent() {
		AppUtils.hideSoftKeyboard(getActivity());
		getClaimActivity().showSecondTutorial();
	}

	@OnClick(R.id.iv_btn_back)
	public void onBackPressed() {
		getActivity().onBackPressed();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	/**
	 * Called through the listener that setupRecyclerView registers on the adapter.
	 */
	@Override
    	public void onFareClassSelected(String fareClassCode) {
        	getClaimActivity().claimController.setBookingClassCode(fareClassCode);
		// Only the airline code "QF", in any letter case, goes to the passenger name step. Every
		// other code goes to image upload, starting at 0.
		if(getClaimActivity().claimController.getClaimAirline().getCode().equalsIgnoreCase("QF")){
			getClaimActivity().showPassengerName();
		}
		else{
			getClaimActivity().showImageUpload(0);
		}
    	}


	@Override
	public void onResume() {
		super.onResume();
		Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "claim_missing_miles_fare_class_selection", "claim_missing_miles"));
	}


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }


    private void setupRecyclerView(){
        // The grid span and the adapter both receive 4, so changing the column count means
        // changing both.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        fareClassAdapter = new FareClassAdapter(getActivity(), getClaimActivity().claimController.getCabinClass().getFareClassList(), 4);
        fareClassAdapter.setListener(this);
        mRvFareclassSelection.setLayoutManager(layoutManager);
        mRvFareclassSelection.setAdapter(fareClassAdapter);
    }
}
