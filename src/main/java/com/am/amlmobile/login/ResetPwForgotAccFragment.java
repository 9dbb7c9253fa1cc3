/*
 * Runs one screen that shows either a password-reset form or a forgot-account form, chosen by an
 * int argument, and sends the filled form as an encrypted request. onCreate reads the arguments
 * and builds the encrypted preferences, the date format and the localized messages; onCreateView
 * binds the views; onViewCreated shows the active form and then attaches text watchers and date
 * pickers. Each watcher recomputes whether that form's submit button is enabled, and shows a
 * date-of-birth row when the host activity reports the typed email as recycled. Submitting builds
 * name-value pairs into a query string and encrypts it with CryptoUtils. It then calls ApiClient,
 * and the first error code returned picks the localized alert the host LoginActivity shows.
 */
package com.am.amlmobile.login;

import android.app.DatePickerDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.login.models.ApiRequest;
import com.am.amlmobile.login.models.ApiResponse;
import com.am.amlmobile.models.ResponseError;
import com.orhanobut.logger.Logger;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.validator.routines.EmailValidator;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both forms live in one inflated layout and only one of mRlResetPw and mRlForgotAcc is made
 * visible. Each submit handler reads only its own form's fields.
 */
public class ResetPwForgotAccFragment extends Fragment {
    /**
     * Shared by both update*SubmitState methods, which pass it the trimmed email text.
     */
    private EmailValidator emailValidator = EmailValidator.getInstance();
    /**
     * Set to the current moment in onCreate and overwritten only by the reset picker's onDateSet.
     * Submit reads it only when mTvResetpwDob has text, so an unpicked date is not sent.
     */
    private Calendar resetPwDobCalendar;
    private DatePickerDialog resetPwDobDialog;
    /**
     * Display pattern for a picked date, chosen in onCreate from the app language. The request
     * uses its own yyyy-MM-dd format, so changing this does not change what the server receives.
     */
    private SimpleDateFormat dateFormat;
    private Calendar forgotAccDobCalendar;
    private DatePickerDialog forgotAccDobDialog;
    private EncryptedPreferences encryptedPrefs;
    private LoadingDialog loadingDialog;
    private String title;
    /**
     * Read from the fragment arguments in onCreate, and 0 when there are no arguments. It picks
     * the visible form, the analytics screen name and the analytics action.
     */
    private int forgotAccType; // 0-reset pw, otherwise forgot acc
    /**
     * Text shown by both date-of-birth question icons. It comes from the localized strings, with a
     * bundled string resource used when that lookup gives nothing.
     */
    private String recycleEmailHint;

    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.rl_reset_pw)
    RelativeLayout mRlResetPw;
    @BindView(R.id.et_resetpw_username)
    EditText mEtResetpwUsername;
    @BindView(R.id.et_resetpw_email)
    EditText mEtResetpwEmail;
    @BindView(R.id.rl_resetpw_dob)
    RelativeLayout mRlResetpwDob;
    @BindView(R.id.tv_resetpw_dob)
    TextView mTvResetpwDob;
    @BindView(R.id.tv_resetpw_dob_hint)
    TextView mTvResetpwDobHint;
    @BindView(R.id.btn_resetpw_submit)
    Button mBtnResetpwSubmit;
    @BindView(R.id.rl_forgot_acc)
    RelativeLayout mRlForgotAcc;
    @BindView(R.id.et_forgotacc_familyname)
    EditText mEtForgotAccFamilyName;
    @BindView(R.id.et_forgotacc_email)
    EditText mEtForgotaccEmail;
    @BindView(R.id.rl_forgotacc_dob)
    RelativeLayout mRlForgotaccDob;
    @BindView(R.id.tv_forgotacc_dob)
    TextView mTvForgotaccDob;
    @BindView(R.id.tv_forgotacc_dob_hint)
    TextView mTvForgotaccDobHint;
    @BindView(R.id.btn_forgotacc_submit)
    Button mBtnForgotaccSubmit;

    /**
     * Filled once by loadStrings in onCreate. The handle*Response methods pick one of these by
     * matching the server error code.
     */
    private String resetPwSuccessMsg;
    private String resetPwGenericError;
    private String resetPwErrorMpo480;
    private String resetPwErrorCls001;
    private String resetPwErrorMpo475;
    private String resetPwErrorMpo045;
    private String forgotAccSuccessMsg;
    private String forgotAccErrorMpo040;
    private String forgotAccErrorMpo091;
    private String forgotAccGenericError;
    private String forgotAccErrorMpo480;
    private String forgotAccErrorMpo130;
    /**
     * Cast from getActivity in onCreate, so the fragment must be hosted by a LoginActivity or the
     * cast throws ClassCastException. Messages, dialogs and recycled-email checks all go through
     * it.
     */
    private LoginActivity loginActivity;

    /**
     * Stores type and title in the argument bundle so they are kept when the fragment is
     * recreated. onCreate reads them back with the same two keys, so the keys must stay in step;
     * for example newInstance(0, title) opens the reset-password form.
     */
    public static ResetPwForgotAccFragment newInstance(int type, String title) {
        ResetPwForgotAccFragment resetPwForgotAccFragment = new ResetPwForgotAccFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resetpw_forgotacc_type", type);
        bundle.putString("resetpw_title", title);
        resetPwForgotAccFragment.setArguments(bundle);
        return resetPwForgotAccFragment;
    }

    /**
     * Each text is resolved by LocaleHelper from a key looked up in AppConstants.ConstantKeys.KEYS
     * and the saved language, which defaults to "en". It must run after onCreate has set
     * encryptedPrefs and loginActivity, because both are passed to every lookup.
     */
    private void loadStrings() {
        String langCode = LocaleHelper.getSavedLanguage(encryptedPrefs, "en");
        resetPwSuccessMsg = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RESET_PW_SUCCESS), langCode);
        resetPwGenericError = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RESET_PW_ERROR_GENERIC), langCode);
        resetPwErrorMpo480 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RESET_PW_ERROR_MPO_480), langCode);
        resetPwErrorCls001 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RESET_PW_ERROR_CLS_001), langCode);
        resetPwErrorMpo475 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RESET_PW_ERROR_MPO_475), langCode);
        resetPwErrorMpo045 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RESET_PW_ERROR_MPO_045), langCode);

        forgotAccSuccessMsg = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.FORGOT_ACC_SUCCESS), langCode);
        forgotAccErrorMpo040 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.FORGOT_ACC_ERROR_MPO_040), langCode);
        forgotAccErrorMpo091 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.FORGOT_ACC_ERROR_MPO_091), langCode);
        forgotAccGenericError = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.FORGOT_ACC_ERROR_GENERIC), langCode);
        forgotAccErrorMpo480 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.FORGOT_ACC_ERROR_MPO_480), langCode);
        forgotAccErrorMpo130 = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.FORGOT_ACC_ERROR_MPO_130), langCode);
    }

    /**
     * Passes false as the first flag, where showAlert passes true, and never asks the host dialog
     * to finish.
     */
    private void showMessage(String msg) {
        loginActivity.showMessageDialog(false, msg, false);
    }

    /**
     * mustFinish is passed straight to the host dialog. The response handlers pass true, while
     * network-failure and encoding-failure paths pass false.
     */
    private void showAlert(String msg, boolean mustFinish) {
        loginActivity.showMessageDialog(true, msg, mustFinish);
    }

    /**
     * Success needs HTTP 200 from the raw response and a body with non-null data. A 200 body
     * carrying errors is mapped by its first error code. A 200 with neither data nor errors, and
     * any other status, fall back to the generic reset message.
     */
    private void handleResetPwResponse(Response<ApiResponse> response) {
        int statusCode = response.raw().code();
        Logger.d("code: %d", statusCode);
        ApiResponse apiResponse = response.body();
        // Parse response based on statusCode
        if (statusCode == 200) {
            if (apiResponse != null && apiResponse.getData() != null) {
                // Runs the activity's back handling before showing the success text. That text has
                // the trimmed email appended on a new line.
                loginActivity.onBackPressed();
                showMessage(resetPwSuccessMsg + "\n" + mEtResetpwEmail.getText().toString().trim());
            } else if (apiResponse != null && apiResponse.getErrors() != null && apiResponse.getErrors().size() > 0) {
                // Disabled so the same request is not resent unchanged. Any edit or date pick runs
                // updateResetPwSubmitState, which can enable it again.
                mBtnResetpwSubmit.setEnabled(false);

                List errorList = apiResponse.getErrors();
                // Only the first error in the list is used and later ones are ignored.
                ResponseError error = (ResponseError) errorList.get(0);

                String errorCode = error.getErrorCode();
                error.getErrorMessage();
                Logger.d("errorCode: %s,errorMsg: %s", error.getErrorCode(), error.getErrorMessage());

                // Codes are matched by substring in this order, and the first match wins. For
                // example "ERR_AMS_MPO_084" gives resetPwGenericError, "ERR_AMS_MPO_475" gives
                // resetPwErrorMpo475, and an unlisted code reaches the final else.
                if (errorCode.contains("ERR_AMS_MPO_363")
                        || errorCode.contains("ERR_AMS_MPO_317")
                        || errorCode.contains("ERR_AMS_MPO_084")) {
                    showAlert(resetPwGenericError, true);
                } else if (errorCode.contains("ERR_AMS_MPO_480")) {
                    showAlert(resetPwErrorMpo480, true);
                } else if (errorCode.contains("ERR_AMS_CLS_001")) {
                    showAlert(resetPwErrorCls001, true);
                } else if (errorCode.contains("ERR_AMS_MPO_475")) {
                    showAlert(resetPwErrorMpo475, true);
                } else if (errorCode.contains("ERR_AMS_MPO_045")) {
                    showAlert(resetPwErrorMpo045, true);
                } else {
                    showAlert(resetPwGenericError, true);
                }
            } else {
                showAlert(resetPwGenericError, true);
            }
        } else {
            // For a non-200 status the body is not inspected at all.
            showAlert(resetPwGenericError, true);
        }
    }

    /**
     * Called from onCreate after encryptedPrefs and loginActivity are set. A null or empty
     * localized string selects the bundled R.string.ams_hints_recycle_email instead.
     */
    private void loadRecycleEmailHint() {
        String langCode = LocaleHelper.getSavedLanguage(encryptedPrefs, "en");
        String msg = LocaleHelper.getLocalizedString(loginActivity, encryptedPrefs, AppConstants.ConstantKeys.KEYS.get(AppConstants.ConstantKeys.RECYCLE_EMAIL_HINT), langCode);
        if (msg != null && msg.length() > 0) {
            recycleEmailHint = msg;
        } else {
            recycleEmailHint = loginActivity.getString(R.string.ams_hints_recycle_email);
        }
    }

    /**
     * Same flow as handleResetPwResponse, with three differences. The success message has no email
     * appended, more codes map to the generic text, and unknown codes and non-200 statuses use the
     * bundled system-error resource instead of a string from loadStrings.
     */
    private void handleForgotAccResponse(Response<ApiResponse> response) {
        int statusCode = response.raw().code();
        Logger.d("code: %d", statusCode);
        ApiResponse apiResponse = response.body();

        // Parse response based on statusCode
        if (statusCode == 200) {
            if (apiResponse != null && apiResponse.getData() != null) {
                loginActivity.onBackPressed();
                showMessage(forgotAccSuccessMsg);
            } else if (apiResponse != null && apiResponse.getErrors() != null && apiResponse.getErrors().size() > 0) {
                // Re-enabled only through updateForgotAccSubmitState, which runs when a
                // forgot-account field or date changes.
                mBtnForgotaccSubmit.setEnabled(false);

                List errorList = apiResponse.getErrors();
                ResponseError error = (ResponseError) errorList.get(0);

                String errorCode = error.getErrorCode();
                error.getErrorMessage();
                Logger.d("errorCode: %s,errorMsg: %s", error.getErrorCode(), error.getErrorMessage());

                // Substring checks run in order, so the first listed code contained in the error
                // code decides the message. For example "ERR_AMS_004" and "ERR_AMS_MPO_459" both
                // give forgotAccGenericError.
                if (errorCode.contains("ERR_AMS_MPO_040")) {
                    showAlert(forgotAccErrorMpo040, true);
                } else if (errorCode.contains("ERR_AMS_MPO_091")) {
                    showAlert(forgotAccErrorMpo091, true);
                } else if (errorCode.contains("ERR_AMS_003") || errorCode.contains("ERR_AMS_004")
                        || errorCode.contains("ERR_AMS_MPO_035")
                        || errorCode.contains("ERR_AMS_MPO_036")
                        || errorCode.contains("ERR_AMS_MPO_037")
                        || errorCode.contains("ERR_AMS_MPO_043")
                        || errorCode.contains("ERR_AMS_MPO_084")
                        || errorCode.contains("ERR_AMS_MPO_363")
                        || errorCode.contains("ERR_AMS_MPO_459")) {
                    showAlert(forgotAccGenericError, true);
                } else if (errorCode.contains("ERR_AMS_MPO_480")) {
                    showAlert(forgotAccErrorMpo480, true);
                } else if (errorCode.contains("ERR_AMS_MPO_130")) {
                    showAlert(forgotAccErrorMpo130, true);
                } else {
                    // getString needs the fragment to still be attached to its context when this
                    // callback runs.
                    showAlert(getString(R.string.forgot_account_form_error_system_error), true);
                }
            } else {
                showAlert(getString(R.string.forgot_account_form_error_system_error), true);
            }
        } else {
            showAlert(getString(R.string.forgot_account_form_error_system_error), true);
        }
    }

    /**
     * Shows exactly one form and puts focus on its first field: the username for reset, the family
     * name for forgot account.
     */
    private void showActiveForm() {
        if (forgotAccType == 0) {
            mRlResetPw.setVisibility(View.VISIBLE);
            mRlForgotAcc.setVisibility(View.GONE);
            mEtResetpwUsername.requestFocus();
        } else {
            mRlResetPw.setVisibility(View.GONE);
            mRlForgotAcc.setVisibility(View.VISIBLE);
            mEtForgotAccFamilyName.requestFocus();
        }
    }

    /*
     * Setup fields change listeners
     */
    private void initListeners() {
        // Each watcher acts only in afterTextChanged, once the edit has been applied to the
        // field's text.
        mEtResetpwUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateResetPwSubmitState();
            }
        });
        mEtResetpwEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The host activity decides whether the email needs a date of birth. This check
                // runs on every change, so the row appears or disappears as the user types.
                if (loginActivity.isRecycledEmail(editable.toString())) {
                    mRlResetpwDob.setVisibility(View.VISIBLE);
                } else {
                    // Clear and hide the DOB field when this email does not need it
                    mTvResetpwDob.setText("");
                    // Clearing the label text matters because submit sends dateOfBirth whenever
                    // that label has text. Without it a date picked for an earlier email would
                    // still be sent.
                    mTvResetpwDob.setVisibility(View.GONE);
                    mTvResetpwDobHint.setVisibility(View.VISIBLE);
                    mRlResetpwDob.setVisibility(View.GONE);
                }
                // Must run after the visibility change, because the submit rule reads the
                // date-of-birth row's visibility.
                updateResetPwSubmitState();
            }
        });

        mEtForgotAccFamilyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateForgotAccSubmitState();
            }
        });

        mEtForgotaccEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same recycled-email check as the reset form. Hiding the row clears the label
                // text so no stale dateOfBirth reaches the forgot-account request.
                if (loginActivity.isRecycledEmail(editable.toString())) {
                    mRlForgotaccDob.setVisibility(View.VISIBLE);
                } else {
                    // Clear and hide the DOB field when this email does not need it
                    mTvForgotaccDob.setText("");
                    mTvForgotaccDob.setVisibility(View.GONE);
                    mTvForgotaccDobHint.setVisibility(View.VISIBLE);
                    mRlForgotaccDob.setVisibility(View.GONE);
                }
                updateForgotAccSubmitState();
            }
        });

        // Date picker
        int pickerYear = Calendar.getInstance().get(Calendar.YEAR) - 20;
        // Both pickers open on 1 January of the year twenty years before the current one, with
        // month 0 being January. The Calendar fields are only written when the user confirms a
        // date.
        resetPwDobDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePickerDialog gives a zero-based month, as Calendar.set expects, so it is
                // passed through unchanged. The time-of-day fields keep their values from
                // onCreate, and the yyyy-MM-dd request format ignores them.
                resetPwDobCalendar.set(year, month, dayOfMonth);
                mTvResetpwDob.setText(dateFormat.format(resetPwDobCalendar.getTime()));
                mTvResetpwDob.setVisibility(View.VISIBLE);
                // Showing the label and hiding the hint makes the label's text the signal that a
                // date was chosen. Both the submit rule and the submit handler read that text.
                mTvResetpwDobHint.setVisibility(View.GONE);
                updateResetPwSubmitState();
            }
        }, pickerYear, 0, 1);

        forgotAccDobDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Mirrors the reset picker, writing forgotAccDobCalendar and the forgot-account
                // label instead.
                forgotAccDobCalendar.set(year, month, day);
                mTvForgotaccDob.setText(dateFormat.format(forgotAccDobCalendar.getTime()));
                mTvForgotaccDob.setVisibility(View.VISIBLE);
                mTvForgotaccDobHint.setVisibility(View.GONE);
                updateForgotAccSubmitState();
            }
        }, pickerYear, 0, 1);
    }

    /**
     * Enables submit only when the username is non-empty and the trimmed email is valid. The
     * date-of-birth row must then be either GONE, or VISIBLE with a picked date. For example, with
     * a valid recycled email and no date picked, the row is VISIBLE with an empty label, so the
     * button stays disabled. A row in any state other than VISIBLE or GONE also disables it.
     */
    private void updateResetPwSubmitState() {
        if (mEtResetpwUsername.getText().length() > 0
                && mEtResetpwEmail.getText().length() > 0
                && emailValidator.isValid(mEtResetpwEmail.getText().toString().trim())) {
            if (mRlResetpwDob.getVisibility() == View.VISIBLE && mTvResetpwDob.getText().length() > 0) {
                mBtnResetpwSubmit.setEnabled(true);
            } else if (mRlResetpwDob.getVisibility() == View.GONE) {
                mBtnResetpwSubmit.setEnabled(true);
            } else {
                mBtnResetpwSubmit.setEnabled(false);
            }
        } else {
            mBtnResetpwSubmit.setEnabled(false);
        }
    }

    /**
     * Same rule as updateResetPwSubmitState, with the family name in place of the username.
     */
    private void updateForgotAccSubmitState() {
        if (mEtForgotAccFamilyName.getText().length() > 0
                && mEtForgotaccEmail.getText().length() > 0
                && emailValidator.isValid(mEtForgotaccEmail.getText().toString().trim())) {
            if (mRlForgotaccDob.getVisibility() == View.VISIBLE && mTvForgotaccDob.getText().length() > 0) {
                mBtnForgotaccSubmit.setEnabled(true);
            } else if (mRlForgotaccDob.getVisibility() == View.GONE) {
                mBtnForgotaccSubmit.setEnabled(true);
            } else {
                mBtnForgotaccSubmit.setEnabled(false);
            }
        } else {
            mBtnForgotaccSubmit.setEnabled(false);
        }
    }

//region onClick methods

    @OnClick({R.id.iv_resetpw_dob_question, R.id.iv_forgotacc_dob_question})
    public void dobQuestionOnClickEvent() {
        // Shared by both question icons. It hides the keyboard first so the hint dialog is not
        // covered.
        Credentials.hideKeyboard(loginActivity);
        loginActivity.showMessageDialog(false, recycleEmailHint, false);
    }

    @OnClick(R.id.tv_forgotacc_dob)
    public void forgotaccDobOnClickEvent() {
        Credentials.hideKeyboard(loginActivity);
        // The dialog was created in initListeners, so this click must not come before
        // onViewCreated has run.
        forgotAccDobDialog.show();
    }

    @OnClick(R.id.btn_forgotacc_submit)
    public void forgotaccSubmitOnClickEvent() {
        Credentials.hideKeyboard(loginActivity);
        ArrayList<NameValuePair> reqParams = new ArrayList<>();
        reqParams.add(new BasicNameValuePair("familyName", mEtForgotAccFamilyName.getText().toString().trim()));
        reqParams.add(new BasicNameValuePair("email", mEtForgotaccEmail.getText().toString().trim()));
        // The date is added only when the label has text, and the email watcher clears it for
        // non-recycled emails.
        if (mTvForgotaccDob.getText().toString().length() > 0) {
            // Uses a fixed English locale so the request date keeps the same digits and layout
            // whatever the device or display format.
            String dobStr = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(forgotAccDobCalendar.getTime());
            Logger.d("dob string: %s", dobStr);
            reqParams.add(new BasicNameValuePair("dateOfBirth", dobStr));
        }
        reqParams.add(new BasicNameValuePair("language", LocaleHelper.getSavedLanguage(encryptedPrefs, "en")));
        ApiRequest apiRequest = CryptoUtils.encryptRequest(loginActivity, DisplayUtils.toQueryString(reqParams));

        // A new loading dialog is made for each submit, and both callbacks dismiss it before
        // handling the result.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        ApiClient.forgotAccount(
                new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        loadingDialog.dismiss();
                        handleForgotAccResponse(response);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        Logger.d("response.body(): onFailure");
                        loadingDialog.dismiss();
                        // Passes false for mustFinish, where the response handler's alerts pass
                        // true.
                        showAlert(getString(R.string.forgot_account_form_error_system_error), false);
                    }
                },
                apiRequest.payload,
                apiRequest.key
        );
    }

    @OnClick(R.id.tv_resetpw_dob)
    public void resetpwDobOnClickEvent() {
        Credentials.hideKeyboard(loginActivity);
        resetPwDobDialog.show();
    }

    @OnClick(R.id.btn_resetpw_submit)
    public void resetpwSubmitOnClickEvent() {
        // Logged on the reset form's button, but the action name still follows forgotAccType.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.forEvent(getActivity().getApplicationContext());
        analyticsEvent.setCategory("Login");
        if (forgotAccType == 0) {
            analyticsEvent.setAction("Forgot Password");
        } else {
            analyticsEvent.setAction("Forgot Account");
        }
        AnalyticsTracker.getInstance().track(analyticsEvent);

        // Disabled before the request goes out. A failed request leaves it disabled until a field
        // or date changes.
        mBtnResetpwSubmit.setEnabled(false);

        Credentials.hideKeyboard(loginActivity);
        ArrayList<NameValuePair> reqParams = new ArrayList<>();
        // The encrypted payload carries email, the optional dateOfBirth and language. The username
        // is not in it; it goes to resetPassword as its own argument.
        reqParams.add(new BasicNameValuePair("email", mEtResetpwEmail.getText().toString().trim()));
        if (mTvResetpwDob.getText().toString().length() > 0) {
            String dobStr = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(resetPwDobCalendar.getTime());
            Logger.d("dob string: %s", dobStr);
            reqParams.add(new BasicNameValuePair("dateOfBirth", dobStr));
        }
        reqParams.add(new BasicNameValuePair("language", LocaleHelper.getSavedLanguage(encryptedPrefs, "en")));
        ApiRequest apiRequest = CryptoUtils.encryptRequest(loginActivity, DisplayUtils.toQueryString(reqParams));

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        // resetPassword declares UnsupportedEncodingException. The catch block dismisses the
        // loading dialog that was already shown, so it does not stay on screen.
        try {
            ApiClient.resetPassword(new Callback<ApiResponse>() {
                            @Override
                            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                loadingDialog.dismiss();
                                handleResetPwResponse(response);
                            }

                            @Override
                            public void onFailure(Call<ApiResponse> call, Throwable t) {
                                Logger.d("response.body(): onFailure");
                                loadingDialog.dismiss();
                                showAlert(resetPwGenericError, false);
                            }
                        },
                    apiRequest.payload,
                    mEtResetpwUsername.getText().toString().trim(),
                    apiRequest.key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            showAlert(resetPwGenericError, false);
        }
    }

    @OnClick(R.id.iv_header_back)
    public void onBackPressed() {
        Credentials.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

//endregion

    //region Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the title is empty and the type falls back to 0, the reset-password
        // form.
        title = getArguments() != null ? getArguments().getString("resetpw_title") : "";
        forgotAccType = getArguments() != null ? getArguments().getInt("resetpw_forgotacc_type") : 0;
        loginActivity = (LoginActivity) getActivity();

        // Must be built before loadStrings and loadRecycleEmailHint, which read the saved language
        // and strings from it.
        encryptedPrefs = new EncryptedPreferences.Builder(getActivity()).withEncryptionPassword("<encryption-password>").build();
        // Both calendars start at the current moment and hold a date of birth only after the
        // matching picker's onDateSet.
        resetPwDobCalendar = Calendar.getInstance();
        forgotAccDobCalendar = Calendar.getInstance();
        // English gives a day, short month and year pattern. Any other language gets a
        // year-month-day pattern with unit characters after each part.
        if (LocaleHelper.getAppLanguage(loginActivity).equalsIgnoreCase("en")) {
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
        } else {
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        }
        loadStrings();
        loadRecycleEmailHint();

        // Logs one screen view per creation, named by the form type.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.forScreen(getActivity().getApplicationContext());
        if (forgotAccType == 0) {
            analyticsEvent.setScreenName("loginForgotPassword");
        } else {
            analyticsEvent.setScreenName("loginForgotAccount");
        }
        AnalyticsTracker.getInstance().track(analyticsEvent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resetpw_forgotacc, container, false);
        // Binds the annotated view fields, which must happen before onViewCreated touches them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Visibility and focus are set before initListeners, so these steps run no submit-state
        // update. The buttons keep their layout state until a field changes.
        mTvHeaderTitle.setText(title);
        showActiveForm();
        Credentials.showKeyboard(getActivity());
        initListeners();
    }
    //endregion
}
