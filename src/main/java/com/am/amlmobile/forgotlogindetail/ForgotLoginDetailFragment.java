/*
 * Runs a form that collects a member number or family name, an email and, for some emails, a date
 * of birth, then sends them to one of two loyalty service calls. loginType (0 reset password, 1
 * forgot account) is read from the arguments and chooses the title and hints, the fields sent, the
 * analytics names, the service call and the error-code table. The text watchers and the date
 * picker both call updateSubmitState, which turns Submit on only when the form is complete. On
 * submit, the fields are serialized, encrypted and sent behind a loading dialog. On success the
 * activity finishes with result code 1 and a message; on error a message is shown and the form
 * stays open.
 */
package com.am.amlmobile.forgotlogindetail;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.ValuePair;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.LoginErrors;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import com.orhanobut.logger.Logger;
import com.am.amlmobile.core.AppLogger;

import org.apache.commons.validator.routines.EmailValidator;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotLoginDetailFragment extends BaseFragment {

    /**
     * These fields are set by ButterKnife in onCreateView and cleared on unbind, so they are
     * usable only while a view exists.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_username) EditText etUsername;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.rl_dob) RelativeLayout rlDOB;
    @BindView(R.id.tv_dob_hint) TextView tvDOBHint;
    @BindView(R.id.tv_dob) TextView tvDOB;
    @BindView(R.id.btn_submit) Button btnSubmit;

    /**
     * A new dialog is made on each submit. The callbacks read this field, so they dismiss the most
     * recent one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Rebuilt with each new view in setupInputWatchers and opened by a tap on the date-of-birth
     * row.
     */
    private DatePickerDialog dobPickerDialog;

    /**
     * Holds the picked birth date. Submit reads it only while tvDOB shows text, so its starting
     * value of "now" is never sent.
     */
    private Calendar dobCalendar;

    private Language language;
    private EmailValidator emailValidator = EmailValidator.getInstance();

    private Unbinder unbinder;

    /**
     * Filled by injection in onCreate and must be set before submit calls the service.
     */
    LoyaltyService amsApiClient;

    /**
     * Set once in onCreate from the arguments and never changed after that.
     */
    private int loginType; // 0:resetpw, 1:forgot account


    /**
     * The mode goes into the arguments so that a recreated fragment keeps it; onCreate reads it
     * back under the same key.
     */
    public static ForgotLoginDetailFragment newInstance(int loginType) {

        ForgotLoginDetailFragment f = new ForgotLoginDetailFragment();

        Bundle b = new Bundle();
        b.putInt("FORGOT_LOGIN_TYPE", loginType);
        f.setArguments(b);

        return f;
    }

    /**
     * Closes the whole host activity, not just this fragment, and hides the keyboard first.
     */
    @OnClick({R.id.iv_btn_header_back})
    public void onBackPressed(){
        AppUtils.hideSoftKeyboard(getContext());
        getActivity().finish();
    }

    /**
     * Shows the hint text as a message. The language-specific text for the id is used first, and
     * the bundled resource of the same name is used when that lookup comes back null or empty.
     */
    @OnClick({R.id.iv_question_mark})
    public void dobQuestionOnClickEvent(){
        AppUtils.hideSoftKeyboard(getContext());

        String questionString = OtaMessageLookup.getMessage(getContext(), language.getCode(), "ams_hints_recycle_email");

        if (TextUtils.isEmpty(questionString)) {
            questionString = getString(R.string.ams_hints_recycle_email);
        }

        showError(questionString);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any submit, because submit uses the injected amsApiClient.
        getAppComponent().inject(this);

        language = AppPreferences.getCurrentLanguage(getContext());
        // With no arguments, or no key (Bundle.getInt returns 0), the form falls back to reset
        // password.
        loginType = getArguments() != null ? getArguments().getInt("FORGOT_LOGIN_TYPE") : 0;

        dobCalendar = Calendar.getInstance();

        // This screen event is sent once per fragment creation, while the onResume state event
        // fires on every resume.
        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forScreen(getActivity().getApplicationContext());
        if (loginType == 0) {
            analyticsEventBuilder.setScreenName("loginForgotPassword");
        } else {
            analyticsEventBuilder.setScreenName("loginForgotAccount");
        }
        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_login_detail, container, false);
        // The Unbinder is kept because the fragment outlives its view; onDestroyView uses it to
        // release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so the reference is cleared after the first.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(loginType == 0){
            Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "reset_password", "prelogin"));
        }else{
            Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "forgot_account", "prelogin"));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only mode 1 treats the first field as a family name; in every other mode it is the
        // member number, which resetPassword receives.
        if(loginType == 1){
            // forgot acount
            tvTitle.setText(getString(R.string.forgot_account_text_title));

            etUsername.setHint(R.string.forgot_account_text_familyname);
            etEmail.setHint(R.string.forgot_account_text_email);

            tvDOBHint.setText(R.string.forgot_account_text_dob);

            btnSubmit.setText(R.string.forgot_account_text_submit_btn);

        }else{
            // reset password
            tvTitle.setText(getString(R.string.rp_text_reset_pin_title));

            etUsername.setHint(R.string.login_text_member_num);
            etEmail.setHint(R.string.rp_email_address_placeholder);
            tvDOBHint.setText(R.string.reset_pin_text_dob);

            btnSubmit.setText(R.string.rp_text_reset_pin_btn);

        }

        etUsername.requestFocus();
        AppUtils.toggleSoftKeyboard(getActivity());

        // Watchers and the picker are made again for each new view, because the old views were
        // unbound.
        setupInputWatchers();
    }

    private void setupInputWatchers() {
        // One watcher is shared by both fields, and only afterTextChanged acts: each edit checks
        // the whole form again.
        TextWatcher afterTextChangedWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        };
        etUsername.addTextChangedListener(afterTextChangedWatcher);
        etEmail.addTextChangedListener(afterTextChangedWatcher);

        // DatePickerDialog months count from zero, so month 0 with day 1 opens on 1 January of the
        // year twenty years before the current one.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        dobPickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month counts from zero, as Calendar.set expects, so it passes
                // straight through. Time-of-day fields keep their values from getInstance.
                dobCalendar.set(year, month, day);
                // Putting text into tvDOB is the signal that updateSubmitState and submit both
                // check for a chosen date.
                tvDOB.setText(DateUtils.formatDate(getContext(), dobCalendar.getTime()));
                tvDOB.setVisibility(View.VISIBLE);
                tvDOBHint.setVisibility(View.GONE);

                updateSubmitState();
            }
        }, currentYear - 20, 0, 1);
    }

    private void showServerError() {
        showError(getString(R.string.alert_misc_serverError));
    }

    /**
     * Besides enabling Submit, this shows the date-of-birth row only for emails that
     * LoginErrors.isYahooEmail accepts. It also clears a picked date when the email stops
     * matching. Submit is enabled when the first field is not empty, the trimmed email is valid,
     * and either the row is hidden or a date is shown.
     */
    private void updateSubmitState() {

        // Trimmed so that surrounding spaces neither fail validation nor differ from what submit
        // sends, which is also trimmed.
        String email = etEmail.getText().toString().trim();


        boolean validEmail = emailValidator.isValid(email);

        boolean dobExists = false;

        boolean isYahooEmail = LoginErrors.isYahooEmail(email);

        if (isYahooEmail) {
            rlDOB.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text makes an earlier pick count as absent, both here and at submit,
            // once the email no longer needs a date.
            tvDOB.setText("");
            tvDOB.setVisibility(View.GONE);
            tvDOBHint.setVisibility(View.VISIBLE);
            rlDOB.setVisibility(View.GONE);
        }

        // Example: member number filled, valid email, row hidden gives Submit enabled. The same
        // input with the row shown and no date picked gives Submit disabled.
        if (etUsername.getText().length() > 0
                && email.length() > 0
                && validEmail
                ) {

            // The visibility was set earlier in this call, so this reads the state decided just
            // now.
            if (rlDOB.getVisibility() == View.VISIBLE) {
                if (tvDOB.getText().length() > 0) {
                    dobExists = true;
                }
            } else if (rlDOB.getVisibility() == View.GONE){
                dobExists = true;
            }

            if (dobExists)
                btnSubmit.setEnabled(true);
            else
                btnSubmit.setEnabled(false);

        } else {
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Looks up localized text for the id and adds message after it when message is not empty.
     * Unlike the hint, it does not fall back to a string resource.
     */
    private String buildMessage(String id, String message) {
        String ota = OtaMessageLookup.getMessage(getContext(), language.getCode(), id);
        if(!TextUtils.isEmpty(message)){
            message = ota + message;
        }else{
            message = ota;
        }
        return message;
    }

    /**
     * The message goes into a Bundle under OTA_MESSAGE, which is placed in the OTA_MESSAGE_DATA
     * extra. A receiver of result code 1 has to unpack both keys.
     */
    private void finishWithResult(String id, String suffixs) {
        String message = buildMessage(id, suffixs);

        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putString("OTA_MESSAGE", message);
        data.putExtra("OTA_MESSAGE_DATA", b);
        getActivity().setResult(1, data);

        getActivity().finish();
    }

    private void showFormError(String id, String message) {
        showError(buildMessage(id, message));
    }

    /**
     * Success means isSuccessful. Any other response has its JSON error body parsed into
     * ErrorResponse, and only the first ResponseError is used. Its code is matched against the
     * table for the current mode, and a body that is empty or cannot be parsed shows the generic
     * server error.
     */
    private void checkResetPwResponseStatus(Response<ErrorResponse> response) {
        // The status is turned into a String and then back into an Integer only for the log line.
        String code = String.valueOf(response.raw().code());
        Logger.d("code: %d", Integer.valueOf(code));

        if (loginType == 1) {
            // forgot account
            if (response.isSuccessful()) {
                finishWithResult("forgot_account_form_success_content",  null);
            } else {

                // Submit stays off after an error until the next edit or date pick runs
                // updateSubmitState again.
                btnSubmit.setEnabled(false);

                // must check json data, it requires extra handling
                try {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse;
                    // string() reads and uses up the error body, so it can be read only once. A
                    // read failure throws IOException and bad JSON throws JsonSyntaxException, and
                    // both lead to the server error.
                    errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                    if ((errorResponse != null) && (errorResponse.getResponseErrors() != null) && errorResponse.getResponseErrors().size() > 0) {
                        ResponseError e = errorResponse.getResponseErrors().get(0);
                        String errorCode = e.getErrorCode();
                        Logger.d("errorCode: %s,errorMsg: %s", e.getErrorCode(), e.getErrorMessage());

                        // Codes are matched with contains, not equals, and the branches are
                        // checked in order, so the first match wins. An unmatched code "X" shows
                        // the incorrect-account-info text followed by " (code: X)".
                        if (errorCode.contains("ERR_AMS_MPO_040")) {
                            // INACTIVE_USER
                            showFormError("forgot_account_form_error_inactivated_account", null);
                        } else if (errorCode.contains("ERR_AMS_MPO_091")
                                || errorCode.contains("CLSAPI_FPWD_14_2136")
                                ) {

                            // Not enough info
                            showFormError("forgot_account_form_error_insufficient_info_dob_required", null);

                        } else if (errorCode.contains("ERR_AMS_003")
                                || errorCode.contains("ERR_AMS_004")
                                || errorCode.contains("ERR_AMS_MPO_035")
                                || errorCode.contains("ERR_AMS_MPO_036")
                                || errorCode.contains("ERR_AMS_MPO_037")
                                || errorCode.contains("ERR_AMS_MPO_043")
                                || errorCode.contains("ERR_AMS_MPO_084")
                                || errorCode.contains("ERR_AMS_MPO_363")
                                || errorCode.contains("ERR_AMS_MPO_459")
                                || errorCode.contains("CLSAPI_FPWD_05_16")
                                || errorCode.contains("CLSAPI_FPWD_09_2136")
                                || errorCode.contains("CLSAPI_FPWD_02_2614")
                                ) {

                            // Invalid Account Info
                            showFormError("forgot_account_form_error_incorrect_account_info", null);

                        } else if (errorCode.contains("ERR_AMS_MPO_480")) {
                            // Account Locked
                            showFormError("forgot_account_form_error_account_locked_2", null);
                        } else if (errorCode.contains("ERR_AMS_MPO_130")
                                || errorCode.contains("CLSAPI_FPWD_10_8245")
                                ) {

                            // not enough info
                            showFormError("forgot_account_form_error_insufficient_info", null);

                        } else {
                            // unexpected error
                            showFormError("forgot_account_form_error_incorrect_account_info", " (code: " + errorCode + ")");
                        }
                    } else {
                        // unexpected error
                        showServerError();
                    }
                } catch (IOException | JsonSyntaxException e) {
                    // One catch covers both a failed body read and a failed parse.
                    e.printStackTrace();
                    // unexpected error
                    showServerError();
                }
            }
        } else {
            // reset password
            if (response.isSuccessful()) {
               // The success text is the looked-up message, then a newline, then the trimmed email
               // that was sent.
               finishWithResult("reset_pin_form_success_content",  "\n" + etEmail.getText().toString().trim());
            } else {

                btnSubmit.setEnabled(false);

                // must check json data, it requires extra handling
                try {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse;
                    errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                    if ((errorResponse != null) && (errorResponse.getResponseErrors() != null) && errorResponse.getResponseErrors().size() > 0) {
                        ResponseError e = errorResponse.getResponseErrors().get(0);
                        String errorCode = e.getErrorCode();
                        Logger.d("errorCode: %s,errorMsg: %s", e.getErrorCode(), e.getErrorMessage());

                        // The same first-error, substring and in-order rules apply. An unlisted
                        // code shows the invalid-account-info text with " (code: X)" added.
                        if (errorCode.contains("ERR_AMS_MPO_363")
                                || errorCode.contains("ERR_AMS_MPO_317")
                                || errorCode.contains("ERR_AMS_MPO_084")
                                || errorCode.contains("CLSAPI_PREQ_14_2136")
                                || errorCode.contains("CLSAPI_PREQ_05_16")
                                || errorCode.contains("CLSAPI_PREQ_01_8118")
                                ) {
                            // Invalid Account Info
                            showFormError("reset_pin_form_error_invalid_account_info", null);

                        } else if (errorCode.contains("ERR_AMS_MPO_480")) {
                            // Account Locked
                            showFormError("reset_pin_form_error_account_locked_2", null);
                        } else if (errorCode.contains("ERR_AMS_MPO_040")
                                || errorCode.contains("CLSAPI_PREQ_15_9025")
                                ) {

                            // Account Inactive
                            showFormError("reset_pin_form_error_account_inactivated", null);

                        } else if (errorCode.contains("ERR_AMS_MPO_475")
                                || errorCode.contains("CLSAPI_PREQ_09_2136")
                                || errorCode.contains("CLSAPI_PREQ_02_2614")
                                ) {

                            // Invalid Email
                            showFormError("reset_pin_form_error_invalid_email", null);
                        } else if (errorCode.contains("ERR_AMS_MPO_045")) {
                            // No Email
                            showFormError("reset_pin_form_error_no_email", null);

                        } else {

                            // Error
                            showFormError("reset_pin_form_error_invalid_account_info", " (code: " + errorCode + ")");
                        }
                    } else {
                        // unexpected error
                        showServerError();
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // unexpected error
                    showServerError();
                }
            }
        }
    }

    /**
     * Needs the picker built in setupInputWatchers, which runs before this row can be tapped.
     */
    @OnClick(R.id.rl_dob)
    public void resetpwDobOnClickEvent() {
        AppUtils.hideSoftKeyboard(getContext());
        dobPickerDialog.show();
    }

    @OnClick({R.id.btn_submit})
    public void resetpwSubmitOnClickEvent() {
        AppUtils.hideSoftKeyboard(getContext());

        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(getActivity().getApplicationContext());
        analyticsEventBuilder.setEventCategory("Login");
        if (loginType == 0) {
            analyticsEventBuilder.setEventAction("Forgot Password");
        } else {
            analyticsEventBuilder.setEventAction("Forgot Account");
        }
        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);

        // Turned off at once so a second request cannot start while this one is running. Only
        // updateSubmitState turns it back on.
        btnSubmit.setEnabled(false);

        // Fields go in this order: familyName (forgot account only), email, dateOfBirth (only if a
        // date is shown), then language. The member number is not in this list.
        ArrayList<NameValuePair> values = new ArrayList<>();

        if (loginType == 1) {
            values.add(new BasicNameValuePair("familyName", etUsername.getText().toString().trim()));
        }
        values.add(new BasicNameValuePair("email", etEmail.getText().toString().trim()));

        // The shown text, not dobCalendar, decides whether a date was chosen.
        if (tvDOB.getText().toString().length() > 0) {
            String dob = DateUtils.formatIso(dobCalendar.getTime());
            values.add(new BasicNameValuePair("dateOfBirth", dob));
        }

        values.add(new BasicNameValuePair("language", language.getCode()));

        // The query string is encrypted into a ValuePair. Both service calls take its second part
        // before its first, each as its own argument.
        String queryString = AndroidUtils.serializeQueryString(values);

        // encrypt
        ValuePair encrypted = CryptoUtils.encryptForAms(getContext(), queryString);

        // show progress indicator
        loadingDialog = new LoadingDialog(getActivity());
        // A new dialog is created on each submit. Every path below dismisses it: response,
        // failure, or a synchronous exception. An answer that comes after the fragment has left
        // its activity is dropped.
        loadingDialog.show();

        // call API
        Callback<ErrorResponse> callback = new Callback<ErrorResponse>() {
            @Override
            public void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                // After detach, getActivity and the bound views are null, so the callback returns
                // before touching them.
                if (!isAdded()) return;
                // Dismissed before handling, so the loading indicator is gone before the message
                // appears or the activity finishes.
                loadingDialog.dismiss();
                checkResetPwResponseStatus(response);
            }

            @Override
            public void onFailure(Call<ErrorResponse> call, Throwable t) {
                // A transport failure shows the mode's invalid-account-info message, not the
                // server error.
                Logger.d("response.body(): onFailure");
                if (!isAdded()) return;
                loadingDialog.dismiss();

                // unexpected error occurred
                if (loginType == 1) {
                    // forgot account
                    showFormError("forgot_account_form_error_incorrect_account_info", null);
                } else {
                    // reset password
                    showFormError("reset_pin_form_error_invalid_account_info", null);
                }

            }
        };

        // If the call throws, no callback runs. The catch then shows the error and dismisses the
        // dialog itself, and Submit stays off.
        if (loginType == 1) {
            // forgot account
            try {
                amsApiClient.forgotAccount(callback, encrypted.second, encrypted.first);
            } catch (DataPowerException e) {
                AppLogger.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                AppLogger.logException(e);

                // unexpected error occurred
                showFormError("forgot_account_form_error_incorrect_account_info", null);
                loadingDialog.dismiss();
            }
        } else {
            // reset password
            try {
                String username = etUsername.getText().toString();
                // resetPassword also takes the trimmed member number as its own argument, between
                // the two encrypted parts.
                amsApiClient.resetPassword(callback, encrypted.second, username.trim(), encrypted.first);
            } catch (UnsupportedEncodingException e) {
                AppLogger.log(Log.ERROR, DataPowerException.ERROR_NAME, e.toString());
                AppLogger.logException(e);

                // unexpected error occurred
                showFormError("reset_pin_form_error_invalid_account_info", null);
                loadingDialog.dismiss();
            } catch (DataPowerException e) {
                AppLogger.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                AppLogger.logException(e);

                // unexpected error occurred
                showFormError("reset_pin_form_error_invalid_account_info", null);
                loadingDialog.dismiss();
            }
        }

    }

}
