/*
 * Drives the login screen: it collects a username and password, keeps the login button enabled
 * only while both are filled, and on tap encrypts the password and sends the login request. A
 * successful login response leads to a profile request, and the profile decides whether the host
 * LoginActivity shows a PIN reset, a profile confirmation or completes the login after saving the
 * session. Failures reset the button text, dismiss the loading dialog and raise localized alerts
 * through the host. The host must be a LoginActivity, and views must be bound in onCreateView
 * before the blur, text listeners and field clears run.
 */
package com.am.amlmobile.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.AppConstants.ConstantKeys;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.LoginChecker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.NetworkUtils;
import com.am.amlmobile.login.models.LoginResponse;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.profile.models.Profile;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a fragment that hosts the username and password input fields, as well as
 * the login button
 */
public class LoginDetailsFragment extends Fragment
{
    //Input fields
    @BindView(R.id.et_username)         EditText mEtUsername;
    @BindView(R.id.et_password)         EditText mEtPassword;

    //Buttons
    @BindView(R.id.btn_login_back)      ImageButton mBtnLoginBack;
    @BindView(R.id.btn_login)           Button mBtnLogin;

    //Layouts
    @BindView(R.id.ll_login_input_fields) LinearLayout mLlLoginInputFields;
    @BindView(R.id.ll_login_buttons)      LinearLayout mLlLoginButtons;

    //Text Views
    @BindView(R.id.tv_login_help)       TextView mTvLoginHelp;

    //Background
    @BindView(R.id.iv_background)       ImageView mIvBackground;

    /**
     * Host activity cached in onCreate and used for alerts, locale lookups and keyboard hiding,
     * while some callbacks call getActivity() again instead.
     */
    private LoginActivity loginActivity;

    //Shared by both input fields to update the login button
    private TextWatcher textWatcher;
    /**
     * Replaced on every showLoadingDialog call and null until the first one, which is why
     * dismissLoadingDialog catches exceptions.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set by requestPasswordClear and reset in onResume, so the clear waits until the next resume
     * and happens once per request.
     */
    private boolean pendingPasswordClear = false;
    /**
     * Built in onCreate and passed to LocaleHelper for the saved language and localized error
     * strings, and to Profile.needsConfirmation.
     */
    private EncryptedPreferences encryptedPreferences;

    /**
     * Second step of login: asks ApiClient for the member's profile using the member id and access
     * token from the login response, requesting the customer, awardBucket, preference, email and
     * address sections. The login response is captured by the callback so it can be saved or
     * handed to profile confirmation once the profile arrives.
     */
    private void fetchProfile(final LoginResponse loginResponse) {

        Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // A transport failure ends the attempt with the network alert.
                dismissLoadingDialog();
                loginActivity.showAlertDialog(true, getString(R.string.alert_login_network_error), false);
            }

            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                try {

                    // A non-200 code and an error object in the body are treated alike; e.g. a 200
                    // whose body carries an error still shows the localized profile error.
                    if (response.code() != 200 || response.body().getError() != null) {
                        //On error, show the localized error string
                        String str = LocaleHelper.getLocalizedString(
                                getContext(),
                                encryptedPreferences,
                                ConstantKeys.errorMessageKeys.get(ConstantKeys.profileError),
                                LocaleHelper.getSavedLanguage(encryptedPreferences)
                        );
                        mBtnLogin.setText(getString(R.string.login_text_login));
                        dismissLoadingDialog();
                        showAlert(str, false);
                    } else {

                        Profile profile = response.body().getProfile();

                        // Branch order sets priority: a required PIN reset wins over profile
                        // confirmation, and only when neither applies is the login saved and the
                        // session started.
                        if ((profile.isPinResetRequired()))  {
                            ((LoginActivity) getActivity()).showMassResetPin(profile.getPinResetData());
                        } else if (profile.needsConfirmation(encryptedPreferences)) {
                            ((LoginActivity) getActivity()).showProfileConfirmation(profile, loginResponse);
                        } else {
                            // The profile is saved first, then the login response, then the
                            // session is started, all before the host is told the login succeeded.
                            LocaleHelper.saveProfile(loginActivity, profile);
                            LoginChecker lc = LoginChecker.getInstance(getContext());
                            lc.saveLoginResponse(getContext(), loginResponse);
                            lc.startSession(getActivity());
                            ((LoginActivity) getActivity()).onLoginSuccess();
                        }
                        // Runs after any of the three branches, including PIN reset and
                        // confirmation.
                        AnalyticsTracker.getInstance().setUserProfile(profile);
                    }

                } catch (Exception e) {
                    // Any exception while handling the response is printed and otherwise dropped.
                    e.printStackTrace();
                }
            }
        };
        try {
            ApiClient.getProfile(
                    loginResponse.getMemberId(),
                    loginResponse.getAccessToken(),
                    "customer,awardBucket,preference,email,address",
                    callback
            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * isFinishing is passed straight to the host's alert; the error mapping below sets it true for
     * membership and locked-account errors.
     */
    private void showAlert(String message, boolean isFinishing) {
        loginActivity.showAlertDialog(true, message, isFinishing);
    }

    /**
     * Decides the outcome of the login call from the HTTP code and the X-Backside-Transport
     * header: success needs code 200 and no error parsed from that header, otherwise the header
     * text is matched against known error codes to pick a localized message.
     */
    private void handleLoginResponse(Response<LoginResponse> response) {

        String localeTag = LocaleHelper.getLanguage(loginActivity);
        int iCode = response.raw().code();
        Logger.d("code: %d", iCode);
        ResponseError re = ApiClient.parseError(response.raw().header("X-Backside-Transport"));

        if ( iCode == 200 && re == null ) {

            LoginResponse lr = response.body();

            // A status of RU, compared without case, marks a restricted user: the attempt stops
            // here with the restricted-user message and the password is cleared.
            if (lr.getStatus() != null && lr.getStatus().equalsIgnoreCase("RU"))  {

                String str = LocaleHelper.getLocalizedString(
                        loginActivity,
                        encryptedPreferences,
                        ConstantKeys.errorMessageKeys.get(ConstantKeys.restrictedUserError),
                        localeTag
                );

                mBtnLogin.setText(getString(R.string.login_text_login));
                mEtPassword.setText("");
                dismissLoadingDialog();
                showAlert(str, false);

            } else if ((null != lr) && (lr.getMemberId().length() > 0)) {
                // Only a response with a non-empty member id moves on to the profile request, and
                // the loading dialog is left showing for it.
                fetchProfile(lr);
            }

        } else {

            // Every error path resets the button text, clears the password and dismisses the
            // loading dialog before choosing the message.
            mBtnLogin.setText(getString(R.string.login_text_login));
            //Clear password field
            mEtPassword.setText("");
            dismissLoadingDialog();

            String errorHeader = response.raw().header("X-Backside-Transport");

            // All three messages are looked up in advance, though at most one is shown.
            String invalidCredentials = LocaleHelper.getLocalizedString(
                    loginActivity,
                    encryptedPreferences,
                    ConstantKeys.errorMessageKeys.get(ConstantKeys.invalidCredentialsError),
                    localeTag
            );
            String invalidProgram = LocaleHelper.getLocalizedString(
                    loginActivity,
                    encryptedPreferences,
                    ConstantKeys.errorMessageKeys.get(ConstantKeys.invalidMembershipError),
                    localeTag
            );
            String locked = LocaleHelper.getLocalizedString(
                    loginActivity,
                    encryptedPreferences,
                    ConstantKeys.errorMessageKeys.get(ConstantKeys.accountLockedError),
                    localeTag
            );

            if (errorHeader != null) {
                // Example: a header containing ERR_MPO_363 and 2136 plus Invalid Program
                // Membership shows the membership message with isFinishing true; with Invalid PIN,
                // Invalid Customer Username or any other text under that pair it shows the
                // invalid-credentials message.
                if ((errorHeader.contains("ERR_MPO_363")) && (errorHeader.contains("2136"))) {
                    if (errorHeader.contains("Invalid PIN")) {
                        showAlert(invalidCredentials, false);
                    } else if (errorHeader.contains("Invalid Customer Username")) {
                        showAlert(invalidCredentials, false);
                    } else if (errorHeader.contains("Invalid Program Membership")) {
                        showAlert(invalidProgram, true);
                    } else {
                        showAlert(invalidCredentials, false);
                    }
                } else if ((errorHeader.contains("ERR_MPO_484")) && (errorHeader.contains("8313"))) {
                    // Under ERR_MPO_484 with 8313, an alert appears only when the header also
                    // contains Member account is locked, using the locked message with isFinishing
                    // true.
                    if (errorHeader.contains("Member account is locked")) {
                        showAlert(locked, true);
                    }
                } else {
                    // Unrecognised codes, and a missing header below, fall back to the
                    // invalid-credentials message.
                    showAlert(invalidCredentials, false);
                }
            } else {
                showAlert(invalidCredentials, false);
            }
        }
    }

    /**
     * Used both when no connection is reported before sending and when the login call fails in
     * transport.
     */
    private void showNetworkError() {
        loginActivity.showAlertDialog(true, getString(R.string.alert_login_network_error), false);
        mBtnLogin.setText(getString(R.string.login_text_login));
    }

    /**
     * Sends the login request only when NetworkUtils reports a connection; otherwise the network
     * alert is shown and nothing is sent. The checked exceptions come from loading the certificate
     * and encrypting, and propagate to btnLoginOnClickEvent.
     */
    private void performLogin() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (!NetworkUtils.isConnected()) {
            showNetworkError();
        } else {

            // The logged-in flag is cleared before every attempt, whatever its outcome.
            LoginChecker.getInstance(getContext()).setLoggedIn(false);

            showLoadingDialog();
            mBtnLogin.setText(getString(R.string.login_logging_in));

            Callback<LoginResponse> callback = new Callback<LoginResponse>() {

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Logger.d("response.body(): onFailure");
                    dismissLoadingDialog();
                    showNetworkError();
                }

                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        Logger.d("response.body(): %s", response.body());
                        handleLoginResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception inside handleLoginResponse still removes the loading
                        // dialog.
                        dismissLoadingDialog();
                    }
                }
            };

            // Certificate bundled as a raw resource; it encrypts the random key generated below.
            Certificate cert = CryptoUtils.loadCertificate(getActivity(), R.raw.datapower_public_key);

            // A fresh 16-byte IV and 32-byte key are drawn per attempt, so each request carries a
            // different ciphertext for the same password.
            byte[] iv = CryptoUtils.randomBytes(16);
            byte[] aesKey = CryptoUtils.randomBytes(32);

            //Password is encrypted with a random key, the key itself is encrypted with the server certificate
            byte[] encPassword = CryptoUtils.encrypt(iv, aesKey, mEtPassword.getText().toString().trim().getBytes());
            // The IV and ciphertext are joined, IV passed first to concat, and encoded with
            // DisplayUtils.encode as the payload; the key is encoded the same way, and those bytes
            // are encrypted with the certificate.
            byte[] encPayloadKey = CryptoUtils.concat(iv, encPassword);
            String encodedPayloadKey = DisplayUtils.encode(encPayloadKey);
            String encAESKey = CryptoUtils.encryptWithCertificate(cert, DisplayUtils.encode(aesKey).getBytes());
            // Username and password are both trimmed here, while hasCredentials checks the
            // untrimmed text; e.g. a password of three spaces enables the button but encrypts an
            // empty string.
            ApiClient.login(callback, mEtUsername.getText().toString().trim(), encodedPayloadKey, encAESKey);
        }
    }

    /**
     * Creates a new dialog on each call, replacing the field's reference.
     */
    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    /**
     * Before the first showLoadingDialog the field is null, so dismiss throws and the catch
     * absorbs it; this lets error paths and onDestroy call it unconditionally.
     */
    private void dismissLoadingDialog() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            // dialog may not have been created
        }
    }

    /**
     * Blurs the bundled login background with RenderScript's intrinsic blur and shows it in
     * mIvBackground; it needs that view bound, so it runs after ButterKnife.bind.
     */
    private void blurBackground() {

        RenderScript rs = RenderScript.create(getContext());
        // U8_4 is four unsigned bytes per pixel, one per colour channel.
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Bitmap tmpIn = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg_img);
        Bitmap tmpOut = Bitmap.createBitmap(tmpIn);
        Allocation theInAllocation = Allocation.createFromBitmap(rs, tmpIn);
        Allocation theOutAllocation = Allocation.createFromBitmap(rs, tmpOut);
        // The intrinsic accepts radii above 0 up to 25; 20 sits near the strong end of that range.
        theIntrinsic.setRadius(20f);
        theIntrinsic.setInput(theInAllocation);
        // forEach writes the blurred pixels into the output allocation; copyTo then moves them
        // into the bitmap that is displayed.
        theIntrinsic.forEach(theOutAllocation);
        theOutAllocation.copyTo(tmpOut);
        mIvBackground.setImageBitmap(tmpOut);
    }

    /**
     * Called by the shared TextWatcher on every edit in either field.
     */
    public void updateLoginButton() {
        mBtnLogin.setEnabled(hasCredentials());
    }

    public boolean hasCredentials(){
        String username = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();
        // Both fields must be non-empty; whitespace counts as content here.
        return (username != null && !username.isEmpty() && password != null && !password.isEmpty());
    }

    @OnClick(R.id.btn_login)
    public void btnLoginOnClickEvent(){

        Logger.d("btnLoginOnClickEvent");
        Credentials.hideKeyboard(getActivity());

        // Any exception from performLogin, such as a certificate or cipher failure, is only
        // printed.
        try {
            performLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the host; the clear itself is deferred to onResume through pendingPasswordClear.
     */
    public void requestPasswordClear() {
        pendingPasswordClear = true;
    }

    @OnClick(R.id.tv_login_help)
    public void forgotPwOnClickEvent(){

        Credentials.hideKeyboard(loginActivity);
        // Offers password reset and forgotten-account options, each telling the host which help
        // screen to open, 0 for password reset and 1 for forgotten account; cancel only closes the
        // dialog.
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setExpanded(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_login_resetpw_forgotacc))
                .setContentBackgroundResource(R.drawable.login_resetpw_dialog_272f38)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {

                        if (view.getId() == R.id.btn_reset_password) {

                            ((LoginActivity) getActivity()).showHelpScreen(0);
                            dialog.dismiss();
                        } else if (view.getId() == R.id.btn_forogt_acc) {

                            ((LoginActivity) getActivity()).showHelpScreen(1);
                            dialog.dismiss();
                        } else if (view.getId() == R.id.btn_cancel) {

                            dialog.dismiss();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Forwards this layout's back button to the host's own back handling after hiding the
     * keyboard.
     */
    @OnClick(R.id.btn_login_back)
    public void onBackPressed() {
        Credentials.hideKeyboard(loginActivity);
        loginActivity.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException unless the host is a LoginActivity, which every host
        // call in this class relies on.
        loginActivity = (LoginActivity) getActivity();
        // Opened once per fragment instance and reused by every lookup below.
        this.encryptedPreferences = new EncryptedPreferences.Builder( getActivity() ).withEncryptionPassword( "<ENCRYPTION_PASSWORD>" ).build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_details, container, false);
        // Views must be bound before blurBackground, which writes into mIvBackground.
        ButterKnife.bind(this, view);
        //Blur background image
        blurBackground();
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes a loading dialog still showing when the fragment is destroyed, and tolerates one
        // that was never created.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so mEtPassword is bound when the deferred clear happens.
        if (pendingPasswordClear) {
            mEtPassword.setText("");
            pendingPasswordClear = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Create text listeners
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        //Register listeners
        mEtUsername.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);

        //Clear text fields
        mEtUsername.setText("");
        mEtPassword.setText("");

        mEtUsername.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard for the focused username field; toggleSoftInput hides it
        // instead if it is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
