/*
 * Shows the final screen of the claim flow. onCreate records a screen event, onResume records an
 * Adobe Analytics state each time the screen resumes, and Done closes the whole claim activity.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;

public class ClaimMissingMilesSubmitSuccessFragment extends BaseFragment {

    @BindView(R.id.tv_cmm_submit_status)
    TextView tvSubmitStatus;

    @BindView(R.id.tv_cmm_submit_message)
    TextView tvSubmitMessage;

    /**
     * Holds the inflated root view, which is passed to the view binding.
     */
    private View rootView;
    private Unbinder unbinder;

    /**
     * Factory with no arguments, because the fragment reads no arguments.
     */
    public static ClaimMissingMilesSubmitSuccessFragment newInstance() {
        return new ClaimMissingMilesSubmitSuccessFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // analytics
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        eventBuilder.setScreenName("claimAirMiles_SubmissionSuccessful");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cmm_submit_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
     * Closes the claim activity directly instead of stepping back through the flow.
     */
    @OnClick(R.id.btn_cmm_done)
    public void doneOnClick() {
        getClaimActivity().closeActivity();
    }

    /**
     * Returns false in every case.
     */
    @Override
    protected boolean isBackHandled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),
                "claim_missing_miles_submission_success",
                "claim_missing_miles"));
    }
}
