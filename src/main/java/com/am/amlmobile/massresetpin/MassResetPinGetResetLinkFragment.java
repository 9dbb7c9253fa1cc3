/*
 * Runs the mass reset PIN step where the member types an email address, and also a date of birth
 * for addresses that LoginErrors.isYahooEmail accepts, then asks the server to send a reset link.
 * Each edit of the email field shows or hides the date row and recomputes whether submit is
 * enabled. Picking a date writes into the shared calendar field, which submitOnClick later formats
 * as the dateOfBirth parameter. submitOnClick serializes and encrypts the parameters with
 * CryptoUtils.encryptForAms and sends them with the token from newInstance through
 * LoyaltyService.resetPassword. Error codes in the reply become localized messages through
 * getErrorMessage, and success returns the user to LoginActivity with a confirmation message.
 */
package com.am.amlmobile.massresetpin;

import com.crashlytics.android.Crashlytics;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.login.models.ValuePair;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.LoginErrors;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;

import org.apache.commons.validator.routines.EmailValidator;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MassResetPinGetResetLinkFragment extends BaseFragment {

    /**
     * Set only by newInstance and passed unchanged to resetPassword in submitOnClick.
     */
    private String resetToken;
    private Language language;
    /**
     * Holds the chosen date of birth: onDateSet writes it and submitOnClick reads it, so both rely
     * on this one instance created in onCreate.
     */
    private Calendar calendar;
    private LoadingDialog loadingDialog;

    /**
     * Created in onCreateView; dobOnClick only shows it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Localized hint text loaded once in onCreate and shown by hintOnClick.
     */
    private String recycleEmailHint;

    /**
     * Assigned during getAppComponent().inject(this) in onCreate, so it is usable only after that
     * call.
     */
    @Inject
    LoyaltyService amsApiClient;

    @BindView(R.id.et_get_reset_link_dob)
    EditText mEditTextDob;

    @BindView(R.id.et_get_reset_link_email)
    EditText mEditTextEmail;

    @BindView(R.id.rl_dob_field)
    RelativeLayout mLayoutDOBField;

    @BindView(R.id.btn_get_reset_link_submit)
    Button mButtonGetResetLinkSubmit;

    /**
     * Released and set to null in onDestroyView so the bound view fields do not outlive the view.
     */
    private Unbinder unbinder;

    /**
     * The message is nested in a Bundle under OTA_MESSAGE, and that Bundle is stored as the
     * OTA_MESSAGE_DATA extra. CLEAR_TOP with SINGLE_TOP brings an existing LoginActivity in the
     * task to the front and clears the screens above it, rather than stacking a new copy.
     */
    private void startLoginWithMessage(String message) {
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        Bundle messageBundle = new Bundle();
        messageBundle.putString("OTA_MESSAGE", message);
        loginIntent.putExtra("OTA_MESSAGE_DATA", messageBundle);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(loginIntent);
    }

    /**
     * Maps the first entry of the reply's error list to a localized message; the caller invokes it
     * only after checking that the list is non-null and non-empty. Codes are compared ignoring
     * case, so err_ams_mpo_045 still selects the no-email text. ERR_AMS_MPO_363 and
     * ERR_AMS_MPO_037 share the incorrect-account-info key, and any unlisted code falls back to
     * reset_pin_system_error.
     */
    private ErrorMessageHolder getErrorMessage(Response<ErrorResponse> response) {
        ErrorMessageHolder errorMessageHolder = new ErrorMessageHolder();
        String errorCode = response.body().getResponseErrors().get(0).getErrorCode();
        if ("ERR_AMS_MPO_363".equalsIgnoreCase(errorCode)) {
            errorMessageHolder.message = OtaMessageLookup.getMessage(getActivity(),
                    language.getCode(), "mass_reset_pin_form_error_incorrect_account_info");
        } else if ("ERR_AMS_MPO_480".equalsIgnoreCase(errorCode)) {
            errorMessageHolder.message = OtaMessageLookup.getMessage(getActivity(),
                    language.getCode(), "mass_reset_pin_form_error_account_locked_2");
        } else if ("ERR_AMS_MPO_040".equalsIgnoreCase(errorCode)) {
            errorMessageHolder.message = OtaMessageLookup.getMessage(getActivity(),
                    language.getCode(), "mass_reset_pin_form_error_account_inactivated");
        } else if ("ERR_AMS_MPO_475".equalsIgnoreCase(errorCode)) {
            errorMessageHolder.message = OtaMessageLookup.getMessage(getActivity(),
                    language.getCode(), "mass_reset_pin_form_error_invalid_email");
        } else if ("ERR_AMS_MPO_045".equalsIgnoreCase(errorCode)) {
            errorMessageHolder.message = OtaMessageLookup.getMessage(getActivity(),
                    language.getCode(), "mass_reset_pin_form_error_no_email");
        } else if ("ERR_AMS_MPO_037".equalsIgnoreCase(errorCode)) {
            errorMessageHolder.message = OtaMessageLookup.getMessage(getActivity(),
                    language.getCode(), "mass_reset_pin_form_error_incorrect_account_info");
        } else {
            errorMessageHolder.message = getString(R.string.reset_pin_system_error);
        }
        return errorMessageHolder;
    }

    /**
     * Hiding the row also clears the date text, so updateSubmitEnabled no longer sees an earlier
     * date once the address does not need one; the calendar field keeps the last picked date.
     */
    private void setDobFieldVisible(boolean visible) {
        if (visible) {
            mLayoutDOBField.setVisibility(View.VISIBLE);
        } else {
            mLayoutDOBField.setVisibility(View.GONE);
            mEditTextDob.setText("");
        }
    }

    /**
     * Creates the fragment with the token that submitOnClick forwards to the reset request.
     */
    public static MassResetPinGetResetLinkFragment newInstance(String resetToken) {
        MassResetPinGetResetLinkFragment getResetLinkFragment = new MassResetPinGetResetLinkFragment();
        getResetLinkFragment.resetToken = resetToken;
        return getResetLinkFragment;
    }

    /* Listeners */

    @OnClick(R.id.et_get_reset_link_dob)
    public void dobOnClick() {
        // The DOB field takes no typed input (TYPE_NULL), so tapping it opens this picker instead
        // of a keyboard.
        datePickerDialog.show();
    }

    @OnClick(R.id.btn_dob_hint)
    public void hintOnClick() {
        // Hides the keyboard before showing the recycle-email hint loaded in onCreate.
        AppUtils.hideSoftKeyboard(getActivity());
        showGeneralMessage("", "", recycleEmailHint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything uses amsApiClient, and the language read here is reused
        // for every message lookup and request.
        getAppComponent().inject(this);
        language = AppPreferences.getCurrentLanguage(getContext());
        calendar = Calendar.getInstance();
        recycleEmailHint = OtaMessageLookup.getMessage(getActivity(), language.getCode(), "ams_hints_recycle_email");
        // One loading dialog is reused: it is shown before each reset request and dismissed on
        // every outcome.
        loadingDialog = new LoadingDialog(getActivity());

        // Analytics
        AnalyticsEventBuilder aFloodlight = AnalyticsEventBuilder.forScreen(getActivity().getApplicationContext());
        // The screen view is tracked once per onCreate, while onResume sends a separate state
        // event each time the screen comes back.
        aFloodlight.setScreenName("loginMassResetPin_ConfirmEmail");
        AnalyticsTracker.getInstance().trackEvent(aFloodlight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mass_reset_pin_get_reset_link, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        mEditTextDob.setInputType(InputType.TYPE_NULL); // Set the input mode to null. This stops the keyboard from appearing
        mEditTextDob.setHint(getString(R.string.reset_pin_text_dob));

        // If the current year is Y, the picker opens on the first day of the first month of Y -
        // 20; months are zero-based, so the 0 argument means January.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int month, int dayOfMonth) {
                // The zero-based month is stored as Calendar expects. Submit is re-evaluated with
                // the current email text, because a picked date can complete the required fields.
                calendar.set(selectedYear, month, dayOfMonth);
                mEditTextDob.setText(DateUtils.formatDate(getContext(), calendar.getTime()));
                updateSubmitEnabled(mEditTextEmail.getText().toString());
            }
        }, year - 20, 0, 1);

        // Only afterTextChanged acts. The order matters: setDobFieldVisible may clear the date
        // text before updateSubmitEnabled reads it.
        mEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Do Nothing */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { /* Do Nothing */ }

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                boolean yahooEmail = LoginErrors.isYahooEmail(email);
                setDobFieldVisible(yahooEmail);
                updateSubmitEnabled(email);
            }
        });

        // Focuses the email field and toggles the soft keyboard so the user can type at once.
        mEditTextEmail.requestFocus();
        AppUtils.toggleSoftKeyboard(getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice; a second unbind on the binding
        // throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume with the prelogin state, including returns from other screens.
        String MASS_RESET_PASSWORD_PATH = "mass_reset_password_email_input";
        Analytics2.trackEvent(getContext(),
                AdobeAnalyticsEvent.createState(getContext(), MASS_RESET_PASSWORD_PATH, "prelogin"));
    }

    /**
     * Disables the button at once so repeat taps cannot send duplicate requests. Every failure
     * path enables it again, while success leaves it disabled as LoginActivity opens.
     */
    @OnClick(R.id.btn_get_reset_link_submit)
    public void submitOnClick() {
        AppUtils.hideSoftKeyboard(getActivity());
        mButtonGetResetLinkSubmit.setEnabled(false);
        String email = mEditTextEmail.getText().toString().trim();

        // Parameters are added in the order email, optional dateOfBirth, language. The serialized
        // query string is encrypted, and the pair's second and first parts are passed to
        // resetPassword in that order.
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("email", email));
        // The date is sent under the same check that shows the DOB row. It uses
        // DateUtils.formatIso, while the field displays DateUtils.formatDate, so the shown text
        // and the sent value differ in format.
        if (LoginErrors.isYahooEmail(email)) {
            String dob = DateUtils.formatIso(calendar.getTime());
            params.add(new BasicNameValuePair("dateOfBirth", dob));
        }
        params.add(new BasicNameValuePair("language", language.getCode()));
        ValuePair pair = CryptoUtils.encryptForAms(getActivity(), AndroidUtils.serializeQueryString(params));

        Callback<ErrorResponse> resultHandler = new Callback<ErrorResponse>() {
            @Override
            public void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                // The loading dialog is dismissed first on every response path.
                loadingDialog.dismiss();

                // A non-success HTTP status shows the generic reset error without reading the
                // body.
                if (!response.isSuccessful()) {
                    showError(getString(R.string.reset_pin_system_error));
                    mButtonGetResetLinkSubmit.setEnabled(true);
                    return;
                }

                // A successful HTTP reply can still carry errors in the body; a null or empty
                // error list counts as success.
                if ((response.body().getResponseErrors() != null) && (response.body().getResponseErrors().size() != 0)) {
                    ErrorMessageHolder errorMessageHolder = getErrorMessage(response);
                    showError(errorMessageHolder.message);
                    mButtonGetResetLinkSubmit.setEnabled(true);
                } else {
                    // Return to login with the confirmation message
                    String email = mEditTextEmail.getText().toString();
                    // The confirmation is the localized success text, a newline, and then the
                    // email as it currently reads in the field.
                    String message = OtaMessageLookup.getMessage(getActivity(), language.getCode(), "mass_reset_pin_form_successful_content") + "\n" + email;

                    AnalyticsEventBuilder aFloodlight = AnalyticsEventBuilder.forEvent(getActivity().getApplicationContext());
                    aFloodlight.setEventCategory("Login");
                    aFloodlight.setEventAction("Mass Reset Pin");
                    AnalyticsTracker.getInstance().trackEvent(aFloodlight);
                    startLoginWithMessage(message);
                }
            }

            @Override
            public void onFailure(Call<ErrorResponse> call, Throwable t) {
                // A failed call shows alert_misc_serverError, which differs from the
                // reset_pin_system_error text used for error statuses.
                loadingDialog.dismiss();
                showError(getString(R.string.alert_misc_serverError));
                mButtonGetResetLinkSubmit.setEnabled(true);
            }
        };

        // Shown before the request; the callback and both catch blocks each dismiss it.
        loadingDialog.show();

        try {
            // Both declared exceptions are logged to Crashlytics at priority 6
            // (android.util.Log.ERROR) and shown as the server error, with the button enabled
            // again.
            amsApiClient.resetPassword(resultHandler, pair.second, resetToken, pair.first);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Crashlytics.log(6, DataPowerException.ERROR_NAME, e.toString());
            Crashlytics.logException(e);
            showError(getString(R.string.alert_misc_serverError));
            mButtonGetResetLinkSubmit.setEnabled(true);
            loadingDialog.dismiss();
        } catch (DataPowerException e) {
            Crashlytics.log(6, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            Crashlytics.logException(e);
            showError(getString(R.string.alert_misc_serverError));
            mButtonGetResetLinkSubmit.setEnabled(true);
            loadingDialog.dismiss();
        }
    }

    /**
     * Enables submit only when EmailValidator accepts the address, and, for an address that needs
     * a date, the DOB text is non-empty. For example, a valid address needing a date with an empty
     * DOB field gives false, and picking a date then gives true.
     */
    private void updateSubmitEnabled(String email) {
        boolean enabled = false;

        if (EmailValidator.getInstance().isValid(email)) {
            boolean requiresDob = LoginErrors.isYahooEmail(email);
            if (requiresDob) {
                enabled = !mEditTextDob.getText().toString().isEmpty();
            } else {
                enabled = !email.isEmpty();
            }
        }

        mButtonGetResetLinkSubmit.setEnabled(enabled);
    }

    /**
     * Carries the chosen text out of getErrorMessage; it starts as an empty string and each branch
     * there assigns it.
     */
    class ErrorMessageHolder {
        String message = "";
    }
}
