/*
 * Asks the signed-in member to confirm the password and reports the outcome to the calling screen.
 * startForResult launches it, onCreate fills the injected fields and wires the button, and verify
 * sends the member id from loginManager with the typed password to dpApiClient.getDpToken. Only a
 * successful response with a body sets RESULT_OK and closes the screen; every failure shows a
 * message and leaves the field ready for another try.
 */
package com.am.amlmobile.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.LoginResponse;
import com.am.amlmobile.mlc2.LoginManager;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the signed-in member for the password again before a sensitive step, and checks it against
 * the token gateway. The activity ends with RESULT_OK when the gateway accepts the password; a
 * wrong password or an empty field shows its error and the member can try again.
 */
public class PasswordVerificationActivity extends BaseActivity {

    /**
     * Package-private rather than private so that PasswordVerificationActivityMembersInjector can
     * assign it directly.
     */
    @Inject
    TokenService dpApiClient;

    @Inject
    LoginManager loginManager;

    private EditText etPassword;

    /**
     * The caller reads the outcome in onActivityResult; leaving with back sets no result, so
     * Android reports RESULT_CANCELED, which must count as not verified.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PasswordVerificationActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the button is wired, because verify reads both injected fields.
        getAppComponent().inject(this);
        setContentView(R.layout.activity_password_verification);
        etPassword = findViewById(R.id.et_password);
        Button btnVerify = findViewById(R.id.btn_verify);
        btnVerify.setOnClickListener(v -> verify());
    }

    private void verify() {
        String password = etPassword.getText().toString();
        // An empty field is rejected here, so no request is sent at all.
        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.alert_login_empty_field_error));
            return;
        }
        try {
            dpApiClient.getDpToken(loginManager.getMemberId(), password, new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // A success status with an empty body is still treated as a wrong password,
                    // not as a pass.
                    if (response.isSuccessful() && response.body() != null) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showError(getString(R.string.alert_login_wrong_password_error));
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    showError(getString(R.string.alert_login_network_error));
                }
            });
        } catch (DataPowerException e) {
            // getDpToken can throw while the call is being made; that case shows the general
            // server error rather than the password message.
            showError(getString(R.string.alert_misc_serverError));
        }
    }
}
