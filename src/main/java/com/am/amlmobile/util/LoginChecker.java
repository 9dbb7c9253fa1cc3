package com.am.amlmobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.am.amlmobile.AppException;
import com.am.amlmobile.login.models.LoginResponse;
import com.am.amlmobile.mlc2.LoginManager;
import com.google.gson.Gson;

/**
 * The older screens' session check, on top of LoginManager: check/validate tell the listener
 * whether the member's session is VALID (signed in, tokens fresh or refreshed), EXPIRED (the
 * refresh failed) or LOGGED_OUT. It also keeps the older login flow's token answer.
 */
public final class LoginChecker {

    public enum LoginStatus {
        VALID, EXPIRED, LOGGED_OUT
    }

    /** Screens implement the callback under either name; both are told. */
    public abstract static class LoginListener {
        public void onLoginStatus(LoginStatus loginStatus) {
        }

        public void onStatusChecked(LoginStatus loginStatus) {
        }
    }

    private static final String PREFERENCES = "LOGIN_CHECKER";
    private static final String LOGIN_RESPONSE = "LOGIN_RESPONSE";
    private static final String LOGGED_IN = "LOGGED_IN";

    private static LoginChecker instance;

    private final Context context;
    private final LoginManager loginManager;
    private LoginListener listener;

    private LoginChecker(Context context) {
        this.context = context.getApplicationContext();
        this.loginManager = new LoginManager(this.context);
    }

    public static synchronized LoginChecker getInstance(Context context) {
        if (instance == null) {
            instance = new LoginChecker(context);
        }
        return instance;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Checks the session, refreshing the tokens first when needed. */
    public void check(Activity activity) throws AppException {
        if (activity == null) {
            throw new AppException("no screen to check the session from");
        }
        if (!loginManager.isLoggedIn()) {
            notifyStatus(LoginStatus.LOGGED_OUT);
            return;
        }
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                notifyStatus(LoginStatus.VALID);
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception exception) {
                notifyStatus(LoginStatus.EXPIRED);
            }
        }, false, activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null);
    }

    /** The same check as {@link #check(Activity)}. */
    public void validate(Activity activity) throws AppException {
        check(activity);
    }

    private void notifyStatus(LoginStatus status) {
        LoginListener current = listener;
        if (current != null) {
            current.onLoginStatus(status);
            current.onStatusChecked(status);
        }
    }

    /** The access token: the older login's, else the current session's authorization. */
    public String getAccessToken() {
        LoginResponse response = getLoginResponse();
        if (response != null && response.getAccessToken() != null) {
            return response.getAccessToken();
        }
        return loginManager.getAuthorization();
    }

    public String getToken() {
        return getAccessToken();
    }

    public String getMemberId() {
        return loginManager.getMemberId();
    }

    public LoginResponse getLoginResponse() {
        String json = preferences().getString(LOGIN_RESPONSE, null);
        return json == null ? null : new Gson().fromJson(json, LoginResponse.class);
    }

    public void saveLoginResponse(Context context, LoginResponse loginResponse) {
        preferences().edit().putString(LOGIN_RESPONSE, new Gson().toJson(loginResponse)).apply();
    }

    /** Marks the member signed in from now on (after a successful login). */
    public void startSession(Activity activity) {
        setLoggedIn(true);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences().edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public boolean isLoggedIn() {
        return preferences().getBoolean(LOGGED_IN, false) || loginManager.isLoggedIn();
    }

    /**
     * Ends the session: the stored answer is dropped and LoginManager signs out; then the app starts
     * again at its launcher, as the other sign-outs do.
     */
    public void logout(Context context) throws AppException {
        preferences().edit().remove(LOGIN_RESPONSE).putBoolean(LOGGED_IN, false).apply();
        loginManager.logout(() -> {
            Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
            if (launch != null) {
                this.context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }
}
