/*
 * Collects an email address, plus a date of birth when the host LoginActivity says that email
 * needs one, and submits them as an encrypted request for a PIN reset link. onCreate prepares
 * shared state that the listeners from onCreateView and submitOnClick later read: date formats, a
 * Calendar, encrypted preferences and the membership number. Each email edit shows or hides the
 * DOB field and rechecks whether submit is enabled, and picking a date writes both the Calendar
 * and the shown text. submitOnClick builds the parameters, shows a loading dialog and hands a
 * Retrofit callback to ApiClient. The result is reported through LoginActivity.showAlert, and
 * buildErrorResult turns server error codes into localized messages.
 */
package com.am.amlmobile.login;

import android.app.DatePickerDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.login.models.ApiRequest;
import com.am.amlmobile.login.models.ApiResponse;
import com.am.amlmobile.models.ResponseError;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.validator.routines.EmailValidator;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MassResetPinGetResetLinkFragment extends Fragment {

    @BindView(R.id.btn_get_reset_link_submit)
    Button mButtonGetResetLinkSubmit;

    @BindView(R.id.et_get_reset_link_dob)
    EditText mEditTextDob;

    @BindView(R.id.et_get_reset_link_email)
    EditText mEditTextEmail;

    @BindView(R.id.rl_dob_field)
    RelativeLayout mLayoutDOBField;

    private View rootView;

    private LoadingDialog loadingDialog;

    private String membershipNumber;

    private DatePickerDialog datePickerDialog;

    /**
     * Holds the chosen birth date, which onDateSet writes and submitOnClick reads. It starts at
     * the current moment until a date is picked.
     */
    private Calendar calendar;
    /**
     * Used only for the text shown in the DOB field; the value sent to the server is formatted
     * separately in submitOnClick.
     */
    private SimpleDateFormat dateFormat;

    private LoginActivity loginActivity;

    private String hintMessage;

    private View.OnKeyListener backKeyListener;

    private EncryptedPreferences preferences;
    /**
     * Read once in onCreate and used by buildErrorResult, while submitOnClick and the success
     * alert read the saved language again at the time they run.
     */
    private String language;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        calendar = Calendar.getInstance();
        // Chinese locales get a year-month-day pattern with Chinese unit characters; every other
        // language gets day, short month name and year, such as 05 Mar followed by the year.
        if ("zh".equalsIgnoreCase(LocaleHelper.getLanguageCode(LocaleHelper.getLocale(getContext())))) {
            dateFormat = new SimpleDateFormat("yyyy年M月d日");
        } else {
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
        }

        // The host must be a LoginActivity or this cast throws ClassCastException; the activity
        // supplies isDobRequired, showAlert and finishResetPin.
        loginActivity = (LoginActivity) getActivity();

        // These encrypted preferences are the source of the saved language and of every localized
        // message lookup in this fragment.
        preferences = new EncryptedPreferences.Builder(getActivity())
                .withEncryptionPassword("<encryption-password>")
                .build();

        // Resolved once here and shown unchanged whenever the hint button is tapped.
        hintMessage = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.DOB_HINT), LocaleHelper.getSavedLanguage(preferences));

        // Consumes the back key so it does not leave this screen
        backKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for both the down and the up event of the back key, so neither
                // reaches the activity while a view carrying this listener has focus.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        };

        // Falls back to an empty string when the fragment was created without arguments; the value
        // is passed unchanged to ApiClient on submit.
        membershipNumber = getArguments() != null ? getArguments().getString("MEMBERSHIP_NUMBER") : "";
        language = LocaleHelper.getSavedLanguage(preferences);
        loadingDialog = new LoadingDialog(getActivity());
        // One screen view is tracked each time the fragment is created.
        AnalyticsEvent event = AnalyticsEvent.createScreenView(getActivity().getApplicationContext());
        event.setScreenName("loginMassResetPin_ConfirmEmail");
        AnalyticsTracker.getInstance().track(event);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mass_reset_pin_get_reset_link, container, false);

        ButterKnife.bind(this, rootView);

        // Input type 0 gives the field no keyboard input, so the date can only be set through the
        // picker that dobOnClick opens.
        mEditTextDob.setInputType(0);
        mEditTextDob.setHint(getString(R.string.reset_pin_text_dob));

        // The picker opens on 1 January twenty years back: with current year Y it starts at Y −
        // 20, and month 0 is January in DatePickerDialog.
        int minYear = Calendar.getInstance().get(Calendar.YEAR) - 20;
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Stores the picked date in the shared Calendar that submitOnClick formats, then
                // rechecks submit, because a filled DOB can enable it.
                calendar.set(year, month, day);
                mEditTextDob.setText(dateFormat.format(calendar.getTime()));
                updateSubmitEnabled(mEditTextEmail.getText().toString());
            }
        }, minYear, 0, 1);

        mEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                // Visibility is updated before the enabled check on every edit, since hiding the
                // field also clears the DOB text that the check reads.
                setDobVisible(loginActivity.isDobRequired(email));

                updateSubmitEnabled(email);
            }
        });

        // The root view must be focusable and focused to receive key events for backKeyListener;
        // focus then moves to the email field, which carries the same listener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(backKeyListener);

        mEditTextEmail.setOnKeyListener(backKeyListener);
        mEditTextEmail.requestFocus();

        Credentials.showKeyboard(getActivity());

        return rootView;
    }

    @OnClick(R.id.btn_get_reset_link_submit)
    public void submitOnClick() {

        Credentials.hideKeyboard(getActivity());

        // Disabled at once so a second tap cannot send a duplicate request; onFailure and the
        // encoding-error path enable it again.
        mButtonGetResetLinkSubmit.setEnabled(false);

        // Trimmed here, whereas the text watcher checks the untrimmed text.
        String email = mEditTextEmail.getText().toString().trim();

        final ArrayList<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("email", email));

        // The DOB is added only when the activity requires it for this email, always as yyyy-MM-dd
        // whatever the display format; picking 5 March of year Y sends Y-03-05.
        if (loginActivity.isDobRequired(email)) {
            String dob = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            paramList.add(new BasicNameValuePair("dateOfBirth", dob));
        }

        paramList.add(new BasicNameValuePair("language", LocaleHelper.getSavedLanguage(preferences)));

        // The parameters, in the order email, optional dateOfBirth, language, go through
        // DisplayUtils.buildQuery and then CryptoUtils.encryptRequest, and only the payload and
        // key fields of the result are sent.
        final ApiRequest apiRequest = CryptoUtils.encryptRequest(getActivity(), DisplayUtils.buildQuery(paramList));
        Callback<ApiResponse> callback = new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loadingDialog.dismiss();
                loginActivity.showAlert(true, getString(R.string.alert_login_network_error), false);
                mButtonGetResetLinkSubmit.setEnabled(true);
            }

            @Override
            public void onResponse(Call<ApiResponse> response, Response<ApiResponse> apiResponse) {
                loadingDialog.dismiss();
                // Only HTTP 200 counts as a server answer; any other status shows the generic
                // reset error.
                if (apiResponse.code() == 200) {
                    // A 200 body with a null error list means the link was sent: the alert shows
                    // the localized confirmation with the email on the next line, an analytics
                    // event is tracked and the activity finishes the reset flow.
                    if (apiResponse.body().getErrors() == null) {

                        String alertMessage = LocaleHelper.getLocalizedMessage(getActivity(),
                                preferences,
                                (AppConstants.ConstantKeys.MESSAGE_KEYS).get((AppConstants.ConstantKeys.RESET_LINK_SENT)),
                                LocaleHelper.getSavedLanguage(preferences))
                                + "\n" + mEditTextEmail.getText().toString();

                        AnalyticsEvent analyticsEvent = AnalyticsEvent.createEvent(getActivity().getApplicationContext());
                        analyticsEvent.setCategory("Login");
                        analyticsEvent.setAction("Mass Reset Pin");
                        AnalyticsTracker.getInstance().track(analyticsEvent);

                        loginActivity.showAlert(false, alertMessage, false);
                        loginActivity.finishResetPin();
                    } else {
                        // A 200 body that carries errors is mapped by its first error code.
                        ErrorResult errorResult = buildErrorResult(apiResponse);
                        loginActivity.showAlert(true, errorResult.message, errorResult.showAsDialog);
                    }
                } else {
                    loginActivity.showAlert(true, getString(R.string.reset_pin_system_error), false);
                }
            }
        };

        // Shown before the call so every outcome, callback or exception, can dismiss it.
        loadingDialog.show();

        try {
            ApiClient.requestResetPinLink(callback, apiRequest.payload, membershipNumber, apiRequest.key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            loginActivity.showAlert(true, getString(R.string.alert_login_network_error), false);
            mButtonGetResetLinkSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.et_get_reset_link_dob)
    public void dobOnClick() {
        datePickerDialog.show();
    }

    @OnClick(R.id.btn_dob_hint)
    public void hintOnClick() {
        // Hides the keyboard, then shows the hint text loaded in onCreate through the activity's
        // alert.
        Credentials.hideKeyboard(getActivity());
        ((LoginActivity) getActivity()).showAlert(false, hintMessage, false);
    }

    /**
     * Reads only the first error in the body and compares its code without regard to case. Each
     * known code maps to a localized message key, any other code to the generic reset error
     * string, and every branch asks for a dialog.
     */
    private ErrorResult buildErrorResult(Response<ApiResponse> apiResponse) {
        ErrorResult errorResult = new ErrorResult();
        String errorCode = ((ResponseError) apiResponse.body().getErrors().get(0)).getErrorCode();
        if ("ERR_AMS_MPO_363".equalsIgnoreCase(errorCode)) {
            errorResult.message = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.ERROR_MPO_363), language);
            errorResult.showAsDialog = true;
        } else if ("ERR_AMS_MPO_480".equalsIgnoreCase(errorCode)) {
            errorResult.message = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.ERROR_MPO_480), language);
            errorResult.showAsDialog = true;
        } else if ("ERR_AMS_CLS_001".equalsIgnoreCase(errorCode)) {
            errorResult.message = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.ERROR_CLS_001), language);
            errorResult.showAsDialog = true;
        } else if ("ERR_AMS_MPO_475".equalsIgnoreCase(errorCode)) {
            errorResult.message = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.ERROR_MPO_475), language);
            errorResult.showAsDialog = true;
        } else if ("ERR_AMS_MPO_045".equalsIgnoreCase(errorCode)) {
            errorResult.message = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.ERROR_MPO_045), language);
            errorResult.showAsDialog = true;
        } else if ("ERR_AMS_MPO_037".equalsIgnoreCase(errorCode)) {
            errorResult.message = LocaleHelper.getLocalizedMessage(getActivity(), preferences, AppConstants.ConstantKeys.MESSAGE_KEYS.get(AppConstants.ConstantKeys.ERROR_MPO_363), language);
            errorResult.showAsDialog = true;
        } else {
            errorResult.message = getString(R.string.reset_pin_system_error);
            errorResult.showAsDialog = true;
        }
        return errorResult;
    }

    /**
     * Message and dialog flag that buildErrorResult hands back for showAlert.
     */
    class ErrorResult {
        String message = "";
        boolean showAsDialog = false;
    }

    /**
     * Enables submit only when EmailValidator accepts the email and, if the activity requires a
     * DOB for it, the DOB field is not empty. A valid email that needs a DOB with the field blank
     * leaves the button disabled until onDateSet fills it.
     */
    private void updateSubmitEnabled(String email) {
        boolean isEnabled = true;
        if (EmailValidator.getInstance().isValid(email)) {
            if (loginActivity.isDobRequired(email)) {
                if (mEditTextDob.getText().toString().isEmpty()) {
                    isEnabled = false;
                }
            } else {
                if (email.isEmpty()) {
                    isEnabled = false;
                }
            }
        } else {
            isEnabled = false;
        }
        mButtonGetResetLinkSubmit.setEnabled(isEnabled);
    }

    /**
     * Hiding also clears the DOB text, so a date entered earlier cannot satisfy
     * updateSubmitEnabled when the field becomes required again; the Calendar keeps its value.
     */
    private void setDobVisible(boolean visible) {
        if (visible) {
            mLayoutDOBField.setVisibility(View.VISIBLE);
        } else {
            mLayoutDOBField.setVisibility(View.GONE);
            mEditTextDob.setText("");
        }
    }
}
