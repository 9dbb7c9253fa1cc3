/*
 * Collects the passenger's given and family names for a claim, prefilled from the shared claim
 * controller. Continue is enabled only while both names pass InputValidator.isValidName, and it
 * writes both names back before opening image upload. Going back clears the passenger on the
 * controller. The header shows the airline code and flight number read in onCreate.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.InputValidator;
import com.am.amlmobile.util.TextUtils2;

public class ClaimMissingMilesPassengerNameFragment extends BaseFragment {

    @BindView(R.id.tv_header_summary)
    public TextView mTvHeaderSummary;

    @BindView(R.id.cpet_given_name)
    public CustomPlaceholderEditText mCpetGivenName;

    @BindView(R.id.cpet_family_name)
    public CustomPlaceholderEditText mCpetFamilyName;

    @BindView(R.id.btn_continue)
    public Button mBtnContinue;

    /**
     * One watcher serves both name fields, so any change in either re-evaluates the Continue
     * button.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateContinueButton();
        }
    };

    private Unbinder unbinder;
    /**
     * Read from the controller in onCreate. The empty defaults matter only before that.
     */
    private String flightNumber = "";
    private String airlineCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flightNumber = getClaimActivity().claimController.getFlightNumber();
        airlineCode = getClaimActivity().claimController.getClaimAirline().getCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_missing_miles_passenger_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are filled before the watcher is added, so prefilling does not trigger it.
        // updateContinueButton is called directly to set the initial state.
        mCpetFamilyName.setText(getClaimActivity().claimController.getFamilyName());
        mCpetGivenName.setText(getClaimActivity().claimController.getGivenName());
        updateHeaderSummary();
        updateContinueButton();
        mCpetFamilyName.addTextWatcher(nameWatcher);
        mCpetGivenName.addTextWatcher(nameWatcher);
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
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),
                "claim_missing_miles_passenger_name_input",
                "claim_missing_miles"));
    }

    /**
     * Clears the passenger on the controller when going back, and returns false in every case.
     */
    @Override
    protected boolean isBackHandled() {
        getClaimActivity().claimController.clearPassenger();
        return false;
    }

    @OnClick(R.id.iv_btn_close)
    public void btnCloseOnClickEvent() {
        clearNameFocus();
        getClaimActivity().confirmExit();
    }

    @OnClick(R.id.btn_continue)
    public void btnContinueOnClickEvent() {
        // Names are read from the fields only at this point, so edits made before Continue are not
        // stored on the controller.
        AppUtils.hideSoftKeyboard(getActivity());
        getClaimActivity().claimController.setFamilyName(mCpetFamilyName.getText().toString());
        getClaimActivity().claimController.setGivenName(mCpetGivenName.getText().toString());
        getClaimActivity().showImageUpload(0);
    }

    @OnClick(R.id.iv_btn_back)
    public void onBackPressed() {
        AppUtils.hideSoftKeyboard(getContext());
        getActivity().onBackPressed();
    }

    /**
     * Substitutes every [airline_code] and [flight_number] in the title with the values read in
     * onCreate.
     */
    private void updateHeaderSummary() {
        String passengerInfoTitle = getString(R.string.claim_missing_miles_passenger_name_title)
                .replace("[airline_code]", airlineCode)
                .replace("[flight_number]", flightNumber);
        mTvHeaderSummary.setText(TextUtils2.toBoldSpannable(passengerInfoTitle));
    }

    private void clearNameFocus() {
        mCpetFamilyName.clearFocus();
        mCpetGivenName.clearFocus();
    }

    /**
     * Both names must pass validation; a valid given name with an invalid family name leaves the
     * button disabled.
     */
    private void updateContinueButton() {
        String givenName = mCpetGivenName.getText().toString();
        String familyName = mCpetFamilyName.getText().toString();
        boolean isNameValid = InputValidator.isValidName(givenName) && InputValidator.isValidName(familyName);

        if (isNameValid) {
            mBtnContinue.setEnabled(true);
        } else {
            mBtnContinue.setEnabled(false);
        }
    }
}
