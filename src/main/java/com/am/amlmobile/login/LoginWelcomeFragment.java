/*
 * Runs the pre-login welcome screen. The login button opens native login, the join button opens
 * the sign-up page, and the social button set starts a social sign-in through AuthHandler. Results
 * arrive in one of two callbacks. Each reads the stored AuthState and then either fetches the
 * member profile directly or first sends a social linkage notification, which ends in a profile
 * fetch. The profile response picks the exit: the consent screen, the navigation screen after
 * LoginManager.handleLogin, or an error dialog with a Crashlytics report. A shared loading dialog
 * covers the flow, and correlationId ties each sign-in attempt to its error report.
 */
package com.am.amlmobile.login;

import com.crashlytics.android.Crashlytics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.BaseApiService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.AmlException;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.exceptions.LinkageNotificationException;
import com.am.amlmobile.exceptions.ProfileException;
import com.am.amlmobile.krconsent.KRConsentActivity;
import com.am.amlmobile.login.login.activities.NativeLoginActivity;
import com.am.amlmobile.login.login.activities.SocialLoginActivity;
import com.am.amlmobile.login.models.LoginResult;
import com.am.amlmobile.login.models.UserPreferences;
import com.am.amlmobile.massresetpin.MassResetPinActivity;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.mlc2.MLCError;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;
import com.jallenex.cxauthsdk.auth.AuthUtilsKt;
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2;
import com.jallenex.cxauthsdk.exceptions.ClientSecretNotFoundException;
import com.jallenex.cxauthsdk.exceptions.MassResetPasswordException;
import com.jallenex.cxauthsdk.exceptions.NoNetworkException;
import com.jallenex.cxauthsdk.exceptions.NoSupportedBrowserException;
import com.jallenex.cxauthsdk.exceptions.TokenExchangeException;
import com.jallenex.cxauthsdk.handler.AuthHandler;
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.browser.BrowserDescriptor;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWelcomeFragment extends BaseFragment {

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_join_us)
    Button mButtonJoinUs;
    @BindView(R.id.iv_aml_logo)
    ImageView mIvAmlLogo;
    /**
     * Bound in onCreateView; onDestroyView's unbind releases these view fields.
     */
    @BindView(R.id.social_login_button_set)
    SocialLoginButtonSet socialLoginButtonSet;

    /**
     * Cast from the host in onCreate, so the fragment must be hosted by LoginActivity or that cast
     * throws. Index 0's login call receives it as its activity.
     */
    private LoginActivity loginActivity;
    private Unbinder unbinder;
    /**
     * Read once in onCreate; it supplies the "lang" query parameter, the join-us URL and every
     * OtaMessageLookup key lookup.
     */
    private Language language;
    private LoadingDialog loadingDialog;
    /**
     * Replaced at the start of each social attempt; handleLoginError attaches the latest value to
     * its MLCError report.
     */
    private String correlationId;

    /**
     * Filled by the inject call in onCreate, so neither injected client exists before that.
     */
    @Inject
    LoyaltyService amsApiClient;
    @Inject
    LoginManager loginManager;

    public LoginWelcomeFragment() {
        // Required empty public constructor
    }

    public static LoginWelcomeFragment newInstance() {
        return new LoginWelcomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any path that reaches amsApiClient or loginManager.
        getAppComponent().inject(this);
        loginActivity = ((LoginActivity) getActivity());
        language = AppPreferences.getCurrentLanguage(getContext());
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, including a return from a browser-based sign-in.
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "login", "prelogin"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_welcome, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Button indexes 0 to 3 map to four social channels. Indexes 1 and 2 show loading here and
        // index 0 shows it inside loginWithFacebook. Any other index starts no login but still
        // logs an event with an empty label.
        socialLoginButtonSet.setOnButtonClickListener(new SocialLoginButtonSet.OnButtonClickListener() {
            @Override
            public void onButtonClick(int buttonIndex) {
                String socialChannel;
                switch (buttonIndex) {
                    case 0:
                        loginWithFacebook();
                        socialChannel = "facebook";
                        break;
                    case 1:
                        showLoading();
                        loginWithLinkedIn();
                        socialChannel = "linkedin";
                        break;
                    case 2:
                        showLoading();
                        loginWithTwitter();
                        socialChannel = "twitter";
                        break;
                    case 3:
                        loginWithWechat();
                        socialChannel = "wechat";
                        break;
                    default:
                        socialChannel = "";
                }

                // The analytics event is sent right after the login call is started, whatever its
                // result.
                AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(getContext());
                analyticsEventBuilder.setEventCategory("SocialLogin");
                analyticsEventBuilder.setEventAction("Login");
                analyticsEventBuilder.setEventLabel(socialChannel);
                AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_login)
    public void btnLoginOnClick() {
        // Native login runs in its own activity; this fragment takes no part in that flow.
        NativeLoginActivity.startActivity(getContext());
    }

    @OnClick(R.id.btn_join_us)
    public void btnJoinUsOnClick() {

        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getActivity().getApplicationContext());
        eventBuilder.setScreenName("loginJoinUs");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);

        // Opens the same language-specific sign-up URL that the deep-link handler uses.
        String url = UrlBuilder.getSefUrl(language.getCode());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Login
     */

    //Login Facebook
    private void loginWithFacebook() {
        // Each social login method follows the same pattern: a "lang" query parameter, then a
        // fresh correlation id, then the AuthHandler call. The method for index 0 passes the
        // hosting activity and socialLoginCallback.
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("lang", language.getCode());

        correlationId = BaseApiService.generateCorrelationId(getContext());
        showLoading();
        AuthHandler.facebooLoginV2(socialLoginCallback, loginActivity, correlationId, queryParams);
    }


    //Login LinkedIn
    private void loginWithLinkedIn() {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("lang", language.getCode());

        correlationId = BaseApiService.generateCorrelationId(getContext());
        // The result arrives in linkedInAuthCallback, and the fragment is passed as the caller.
        AuthHandler.linkedInLogin(linkedInAuthCallback, this, correlationId, queryParams);
    }

    //Login Twitter
    private void loginWithTwitter() {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("lang", language.getCode());

        correlationId = BaseApiService.generateCorrelationId(getContext());
        // Shares linkedInAuthCallback with index 1, so both channels end in the same success and
        // error handling.
        AuthHandler.twitterLogin(linkedInAuthCallback, this, correlationId, queryParams);
    }

    //Login Wechat
    private void loginWithWechat() {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("lang", language.getCode());

        correlationId = BaseApiService.generateCorrelationId(getContext());
        // Passes the fragment, but its result arrives in socialLoginCallback, like index 0.
        AuthHandler.wechatLoginV2(socialLoginCallback, this, correlationId, queryParams);
    }

    /**
     * Result handler for the two channels started with SocialLoginCallback. Its success path can
     * also be told that no account is linked yet, and then it hands off to SocialLoginActivity.
     */
    private AuthHandler.SocialLoginCallback socialLoginCallback = new AuthHandler.SocialLoginCallback() {

        @Override
        public void authSuccess(String custId) {

            // If the fragment is detached, getContext returns null and the result is dropped.
            Context context = getContext();

            if (context != null) {
                AuthState authState = AuthHandler.getAuthState(context);
                if (authState != null) {
                    // "autoLinkIndicator" comes from the extra parameters of the last
                    // authorization response. When it is missing or empty, the profile is fetched
                    // at once. Otherwise its value is passed to notifySocialLinkage as the channel
                    // before the fetch.
                    String autoLinkIndicator = authState.getLastAuthorizationResponse().additionalParameters.get("autoLinkIndicator");
                    if (TextUtils.isEmpty(autoLinkIndicator)) {
                        fetchMemberProfile();
                    } else {
                        dismissLoading();
                        notifySocialLinkage(authState, autoLinkIndicator);
                    }
                }
            }
        }

        @Override
        public void authSuccessWithNoLinkage(SocialAuthResponseV2 response, String socialChannel) {
            dismissLoading();
            // Passes the auth response and channel name to SocialLoginActivity so the user can
            // finish linking there.
            SocialLoginActivity.startActivity(getContext(), socialChannel, response);
        }

        @Override
        public void onCancel() {
            dismissLoading();
        }

        @Override
        public void onError(Exception e) {
            dismissLoading();
            // handleLoginError dismisses loading itself as well, so a second dismiss here is
            // harmless.
            handleLoginError(e);

        }
    };


    /**
     * OpenID result handler for indexes 1 and 2. It branches on "autoLinkIndicator" like
     * authSuccess, but keeps the loading dialog up through the linkage notification.
     */
    private AuthHandler.OpenIdLoginCallback linkedInAuthCallback = new AuthHandler.OpenIdLoginCallback() {

        @Override
        public void onSuccess() {

            Context context = getContext();

            if (context != null) {
                AuthState authState = AuthHandler.getAuthState(context);
                if (authState != null) {
                    String autoLinkIndicator = authState.getLastAuthorizationResponse().additionalParameters.get("autoLinkIndicator");
                    if (TextUtils.isEmpty(autoLinkIndicator)) {
                        fetchMemberProfile();
                    } else {
                        notifySocialLinkage(authState, autoLinkIndicator);
                    }
                }
            }
        }

        @Override
        public void onCancel() {
            dismissLoading();
        }

        @Override
        public void onError(Exception e) {
            dismissLoading();
            handleLoginError(e);
        }
    };

    private void showLoading() {
        loadingDialog.show();
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The notification never blocks login: success, a failure flag, an HTTP error and a network
     * failure all end in fetchMemberProfile. An exception thrown before the call is sent is
     * printed, and the profile is then fetched as well.
     */
    private void notifySocialLinkage(AuthState authState, String channel) {
        // The channel stored in the preferences is the autoLinkIndicator value from the caller,
        // sent with the current language code.
        UserPreferences preferences = new UserPreferences();
        preferences.setSocialChannel(channel);
        preferences.setLanguage(AppPreferences.getCurrentLanguage(getContext()).getCode());

        try {
            amsApiClient.sendSocialLinkageNotification(new Callback<LoginResult>() {
                @Override
                public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                    if (response.isSuccessful()) {
                        LoginResult result = response.body();
                        // A 2xx reply whose body reports failure is logged with the request's
                        // "X-correlationId" header as detail, so the report can be matched to the
                        // server call.
                        if (!result.isSuccess()) {
                            AmlException exception = new LinkageNotificationException(result);
                            exception.setDetail(call.request().header("X-correlationId"));
                            Crashlytics.log(6, LinkageNotificationException.LINKAGE_NOTIFCIATION_EXCEPTION, exception.getFormattedMessage());
                            Crashlytics.logException(exception);
                        }
                    } else {
                        try {
                            AmlException exception = new LinkageNotificationException(null);
                            exception.setDetail(call.request().header("X-correlationId"));
                            // Reading errorBody().string() consumes the body, and an IOException
                            // from that read is only printed.
                            Crashlytics.log(6, LinkageNotificationException.LINKAGE_NOTIFCIATION_EXCEPTION, response.errorBody().string());
                            Crashlytics.logException(exception);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    fetchMemberProfile();
                }

                @Override
                public void onFailure(Call<LoginResult> call, Throwable t) {
                    fetchMemberProfile();
                }
            }, AuthUtilsKt.getUserId(authState), "Bearer " + authState.getAccessToken(), preferences);
        } catch (UnsupportedEncodingException | DataPowerException e) {
            e.printStackTrace();
            fetchMemberProfile();
        }
    }

    /**
     * Requests the member profile with the stored AuthState. No request is sent when no AuthState
     * is stored.
     */
    private void fetchMemberProfile() {
        Callback callback = new Callback<ProfileResponse>() {

            @Override
            public void onResponse(Call<ProfileResponse> call,
                                   Response<ProfileResponse> response) {

                // Loading is dismissed first, so every outcome below runs with the dialog already
                // closed.
                dismissLoading();

                // Success needs a 2xx status, a body, and null responseErrors. A 2xx body whose
                // responseErrors is an empty list still goes to the error branch, because the list
                // is not null.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseErrors() == null) {
                    Context context = getContext();

                    // A detached fragment cannot start activities or show dialogs, so a late
                    // response is ignored.
                    if (context == null) {
                        return;
                    }

                    Profile profile = response.body().getProfile();

                    // When consent is needed, the consent screen opens with the profile, and
                    // finishAffinity closes this task's activities so Back does not return to
                    // login.
                    if(profile.needsKrConsent(getContext())) {
                        KRConsentActivity.startActivity(getContext(), profile, null);
                        getActivity().finishAffinity();
                    } else {
                        try {
                            loginManager.handleLogin(profile);
                        } catch (Exception e) {
                            String message = OtaMessageLookup.getMessage(getContext(), language.getCode(), "member_profile_system_error");
                            showError(message);
                            // The ProfileException is thrown and caught at once only to log its
                            // formatted APP_ERROR message; the report sent to Crashlytics is the
                            // original exception e.
                            try {
                                ProfileException landException = new ProfileException();
                                landException.setErrorCode(ProfileException.ProfileErrorCode.APP_ERROR);
                                landException.setMessage(e.getMessage());
                                throw landException;
                            } catch (ProfileException ex) {
                                Crashlytics.log(6, ProfileException.ERROR_NAME, ex.getFormattedMessage());
                                Crashlytics.logException(e);
                            }
                        }

                        // The navigation extra prefers "linkageIndicator" and falls back to
                        // "autoLinkIndicator" when it is empty. For example, an empty
                        // linkageIndicator with autoLinkIndicator "A" gives the extra "A". Without
                        // an auth response the bundle stays empty.
                        if (getActivity() != null) {
                            // Check for linkage indicator
                            Bundle bundle = new Bundle();
                            AuthState authState = AuthHandler.getAuthState(getContext());
                            if (authState != null && authState.getLastAuthorizationResponse() != null) {
                                String linkageIndicator = authState.getLastAuthorizationResponse().additionalParameters.get("linkageIndicator");
                                bundle.putString("linkageIndicator", TextUtils.isEmpty(linkageIndicator) ? authState.getLastAuthorizationResponse().additionalParameters.get("autoLinkIndicator") : linkageIndicator);
                            }

                            startActivity(new Intent(getContext(), NavigationActivity.class).putExtras(bundle));
                            // Clears the login activities so the navigation screen becomes the
                            // root of the task.
                            getActivity().finishAffinity();
                        }
                    }
                } else {
                    // The user sees the generic profile error before the failure is parsed for the
                    // report.
                    String message = OtaMessageLookup.getMessage(getContext(), language.getCode(), "member_profile_system_error");
                    showError(message);
                    try {
                        ProfileException profileException = new ProfileException();
                        profileException.setErrorCode(ProfileException.ProfileErrorCode.SYSTEM_ERROR);
                        // The report takes its code and message from the first ResponseError in
                        // the JSON error body. If the body has no such entry, its raw text becomes
                        // the message. With no error body, for example a 2xx reply carrying
                        // responseErrors, only the SYSTEM_ERROR code is set.
                        ResponseBody errorBody = response.errorBody();

                        if (errorBody != null) {
                            String errorResponsBody = errorBody.string();
                            // A body that is not valid JSON throws JsonSyntaxException, which the
                            // first catch below logs instead of the ProfileException.
                            ErrorResponse errorResponse = new Gson().fromJson(errorResponsBody, ErrorResponse.class);
                            if (errorResponse != null && errorResponse.getResponseErrors() != null && errorResponse.getResponseErrors().size() > 0) {
                                ResponseError error = errorResponse.getResponseErrors().get(0);
                                profileException.setCode(error.getErrorCode());
                                profileException.setMessage(error.getErrorMessage());
                            } else {
                                profileException.setMessage(errorResponsBody);
                            }
                        }

                        // Thrown so the catch below logs each parsed error through the same path
                        // as the other failures.
                        throw profileException;
                    } catch (JsonSyntaxException e) {
                        Crashlytics.log(6, ProfileException.ERROR_NAME, e.getMessage());
                        Crashlytics.logException(e);
                        dismissLoading();
                    } catch (IOException e) {
                        Crashlytics.log(6, ProfileException.ERROR_NAME, e.getMessage());
                        Crashlytics.logException(e);
                        dismissLoading();
                    } catch (ProfileException e) {
                        // Priority 6 is Android's Log.ERROR level, which all the Crashlytics.log
                        // calls in this file use except the browser lists below.
                        Crashlytics.log(6, ProfileException.ERROR_NAME, e.getFormattedMessage());
                        Crashlytics.logException(e);
                        dismissLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Network or conversion failure: the server error dialog appears only if the
                // fragment is still attached, and a SERVER_ERROR report carries the throwable's
                // message.
                dismissLoading();
                if (getContext() != null) {
                    showError(getString(R.string.alert_misc_serverError));
                }
                try {
                    ProfileException exception = new ProfileException();
                    exception.setErrorCode(ProfileException.ProfileErrorCode.SERVER_ERROR);
                    exception.setMessage(t.getMessage());
                    throw exception;
                } catch (ProfileException e) {
                    Crashlytics.log(6, ProfileException.ERROR_NAME, e.getFormattedMessage());
                    Crashlytics.logException(e);
                }
            }
        };

        try {
            AuthState authState = AuthHandler.getAuthState(getContext());
            if (authState != null) {
                // The Authorization header comes from LoginManager and the user id from the
                // AuthState; the last string lists the profile sections to return.
                amsApiClient.getMemberProfile(LoginManager.getAuthorization(authState), AuthUtilsKt.getUserId(authState), "customer,awardBucket,preference,email,address", callback);
            }
        } catch (UnsupportedEncodingException e) {
            // Both exceptions come from preparing the request, so loading is closed because no
            // callback will run.
            dismissLoading();
            e.printStackTrace();
        } catch (DataPowerException e) {
            dismissLoading();
            Crashlytics.log(6, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            Crashlytics.logException(e);
        }
    }

    /**
     * Turns a sign-in exception into a report and a user-facing reaction. A null exception only
     * closes the loading dialog.
     */
    private void handleLoginError(Exception e) {
        dismissLoading();

        // A missing-browser failure is left out here because its branch below logs a fuller report
        // with the browser lists.
        if (e != null && !(e instanceof NoSupportedBrowserException)) {
            MLCError mlcError = new MLCError();
            mlcError.setErrorMessage(e.getMessage());
            mlcError.setCorrelationId(correlationId);
            Crashlytics.log(6, "MLC_LOGIN_ERROR", mlcError.getMessage());
            Crashlytics.logException(mlcError);
        }

        // Dialogs and activity starts need an attached fragment, so all reactions below are
        // skipped when getContext() is null.
        if (e != null && getContext() != null) {
            if (e instanceof AuthorizationException) {
                // The error string chooses the message key: "2003" and "2004" map to incorrect
                // account info, "2006" and "2009" to a locked account, and "2001" and "2007" to an
                // inactive account. "1201" uses a local string with the code appended, such as
                // "... (1201)". Any other code, or null, gives the generic server error.
                String errorCode = ((AuthorizationException) e).error;
                String message;
                if (errorCode != null) {
                    switch (errorCode) {
                        case "2003":
                        case "2004":
                            message = OtaMessageLookup.getMessage(getContext(), language.getCode(), "login_form_error_incorrect_account_info");
                            break;
                        case "2006":
                        case "2009":
                            message = OtaMessageLookup.getMessage(getContext(), language.getCode(), "login_form_error_account_locked_1");
                            break;
                        case "2001":
                        case "2007":
                            message = OtaMessageLookup.getMessage(getContext(), language.getCode(), "login_form_error_inactivated_account");
                            break;
                        case "1201":
                            message = getString(R.string.login_form_error_ru_member) + " (" + errorCode + ")";
                            break;

                        default:
                            message = getString(R.string.alert_misc_serverError);
                    }
                } else {
                    message = getString(R.string.alert_misc_serverError);
                }
                showError(message);
            } else if (e instanceof TokenExchangeException) {
                showError(getString(R.string.alert_misc_serverError));
            } else if (e instanceof ClientSecretNotFoundException) {
                showError(getString(R.string.alert_misc_serverError));
            } else if (e instanceof NoNetworkException) {
                showError(getString(R.string.alert_login_network_error));
            } else if (e instanceof NoSupportedBrowserException) {
                String message = OtaMessageLookup.getMessage(getContext(), language.getCode(), "alert_login_no_supported_browser_error");
                showError(message);
                NoSupportedBrowserException exception = (NoSupportedBrowserException) e;

                // The candidate browser descriptors and resolved activities are serialized with
                // Gson and logged at priority 5 (Android's Log.WARN) before the exception is
                // reported.
                List<BrowserDescriptor> descriptorList = exception.getBrowserDescriptorList();
                String descriptorListString = new Gson().toJson(descriptorList);
                List<ResolveInfo> resolvedAcitivityList = exception.getResolvedActivityList();
                String resolvedAcitivityListString = new Gson().toJson(resolvedAcitivityList);
                Crashlytics.log(5, "NO_BROWSER_SUPPORT_EXCEPTION_BROWSER_LIST", descriptorListString);
                Crashlytics.log(5, "NO_BROWSER_SUPPORT_EXCEPTION_RESOLVED_ACTIVITY", resolvedAcitivityListString);
                Crashlytics.logException(e);
            } else if (e instanceof MassResetPasswordException) {
                // A mass password reset shows no dialog and opens MassResetPinActivity with the
                // member id from the exception as "MEMBERSHIP_NUMBER".
                MassResetPasswordException exception = (MassResetPasswordException) e;
                Intent intent = new Intent(getContext(), MassResetPinActivity.class);
                intent.putExtra("MEMBERSHIP_NUMBER", exception.getMemberId());
                startActivity(intent);
            } else {
                // Any other exception type shows the generic server error.
                showError(getString(R.string.alert_misc_serverError));
            }
        }
    }
}
