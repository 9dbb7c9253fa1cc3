/*
 * Each social sign-in or profile fetch packs its method, platform, trace id and parameters into an
 * intent. A headless ResultFragment, added to the caller's fragment manager, starts the matching
 * activity and passes its result to deliver. deliver picks the callback method from the callback's
 * interface and the result code, and stores a returned session through AuthStateStorage before it
 * reports success. refreshTokensIfNeeded, logout and singleSignOn read that stored session, so
 * they fail with TokenNotFoundException until a sign-in has stored one. These calls and loginV2
 * check the network before calling out, and the WeChat listener and browser whitelist are static,
 * shared by every caller in the process.
 */
package com.jallenex.cxauthsdk.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallenex.cxauthsdk.activity.FacebookAuthorizationActivity;
import com.jallenex.cxauthsdk.activity.OpenIdAuthorizationActivity;
import com.jallenex.cxauthsdk.activity.WeChatAuthorizationActivity;
import com.jallenex.cxauthsdk.api.MLCServiceHandler;
import com.jallenex.cxauthsdk.api.callback.LogoutCallback;
import com.jallenex.cxauthsdk.api.callback.SingleSignOnCallback;
import com.jallenex.cxauthsdk.auth.MetaDataReader;
import com.jallenex.cxauthsdk.auth.NetworkUtils;
import com.jallenex.cxauthsdk.authState.AuthStateStorage;
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2;
import com.jallenex.cxauthsdk.exceptions.NoNetworkException;
import com.jallenex.cxauthsdk.exceptions.TokenNotFoundException;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * The SDK's facade: social sign-in and profile fetches (each runs in one of the SDK's activities,
 * whose result a headless fragment takes back to the caller's callback), the stored session, its
 * token refresh and logout, the web SSO hand-off and the WeChat callback relay.
 */
public final class AuthHandler {

    /**
     * Sent as EXTRA_METHOD by the LinkedIn and Twitter sign-ins and by linkSocialProfile, each
     * paired with an OpenIdLoginCallback.
     */
    public static final String METHOD_LOGIN = "METHOD_LOGIN";
    /**
     * Sent by the Facebook and WeChat sign-ins, whose SocialLoginCallback can also hear of a
     * social account with no linked member.
     */
    public static final String METHOD_LOGIN_V2 = "METHOD_LOGIN_V2";
    /**
     * Sent by the profile fetches; deliver then reads the profile text from the result instead of
     * a session.
     */
    public static final String METHOD_GET_PROFILE = "METHOD_GET_PROFILE";
    /**
     * deliver treats every result code other than RESULT_OK and RESULT_CANCELED as a failure, this
     * one included, and looks in the result's extras for the exception.
     */
    static final int RESULT_ERROR = -2;

    /** The browsers the custom tab may use; null leaves AuthConstants' default. */
    public static BrowserMatcher browserWhitelist;

    /**
     * One listener for the whole process; each set replaces the last, and while it is null
     * weChatIntentReceived drops intents.
     */
    private static WeChatIntentListener weChatIntentListener;

    /**
     * The Companion constructor is private, so this instance is the only way to reach the listener
     * setter.
     */
    public static final Companion Companion = new Companion();

    /**
     * platformOf maps the platform strings onto these values, and any string it does not match
     * lands on WECHAT.
     */
    public enum Platform { FACEBOOK, LINKEDIN, TWITTER, WECHAT }

    /**
     * The LinkedIn and Twitter sign-ins, linkSocialProfile and loginV2 take this callback; in the
     * activity flows, onSuccess comes only after the new session is stored.
     */
    public interface OpenIdLoginCallback {
        void onSuccess();

        void onError(Exception exception);

        void onCancel();
    }

    /**
     * deliver calls authSuccessWithNoLinkage instead of authSuccess when the result carries social
     * data but no session; socialChannel is the platform string given to launch, such as "wechat".
     */
    public interface SocialLoginCallback {
        void authSuccess(String socialChannel);

        void authSuccessWithNoLinkage(SocialAuthResponseV2 authResponse, String socialChannel);

        void onCancel();

        void onError(Exception exception);
    }

    /**
     * encryptedProfile is the result's EXTRA_DATA_FROM_SOCIAL text, handed on unread, and it may
     * be null.
     */
    public interface GetSocialProfileCallback {
        void onGetSocialProfileSuccess(Platform platform, String encryptedProfile);

        void onCancel();

        void onError(Exception exception);
    }

    public interface RefreshTokensCallback {
        /** Called with null when the tokens are fresh, else with the failure. */
        void onTokenRefreshed(Exception exception);
    }

    public interface WeChatIntentListener {
        void onIntentReceived(Intent intent);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Replaces any earlier listener; passing null stops the relay.
         */
        public void setWeChatIntentListener$cxauthsdk_release(WeChatIntentListener listener) {
            weChatIntentListener = listener;
        }
    }

    /**
     * No instances are made; the class is used only through its static members.
     */
    private AuthHandler() {
    }

    /**
     * Returns the same value as the public field, which callers may also set directly.
     */
    public static BrowserMatcher getBrowserWhitelist() {
        return browserWhitelist;
    }

    public static void setBrowserWhitelist(BrowserMatcher matcher) {
        browserWhitelist = matcher;
    }

    // ---- social sign-in -------------------------------------------------------------------------

    public static void facebooLoginV2(SocialLoginCallback callback, FragmentActivity activity, String traceId,
                                      HashMap<String, String> parameters) {
        // From an activity, the result fragment lives in the activity's fragment manager; a close
        // icon of 0 passes no custom icon.
        launch(activity.getSupportFragmentManager(), FacebookAuthorizationActivity.class, METHOD_LOGIN_V2,
                "facebook", traceId, parameters, 0, callback);
    }

    /**
     * The Fragment overloads use the child fragment manager, so the result fragment lives and is
     * removed along with that fragment.
     */
    public static void facebooLoginV2(SocialLoginCallback callback, Fragment fragment, String traceId,
                                      HashMap<String, String> parameters) {
        launch(fragment.getChildFragmentManager(), FacebookAuthorizationActivity.class,
                METHOD_LOGIN_V2, "facebook", traceId, parameters, 0, callback);
    }

    public static void wechatLoginV2(SocialLoginCallback callback, FragmentActivity activity, String traceId,
                                     HashMap<String, String> parameters) {
        launch(activity.getSupportFragmentManager(), WeChatAuthorizationActivity.class, METHOD_LOGIN_V2,
                "wechat", traceId, parameters, 0, callback);
    }

    public static void wechatLoginV2(SocialLoginCallback callback, Fragment fragment, String traceId,
                                     HashMap<String, String> parameters) {
        launch(fragment.getChildFragmentManager(), WeChatAuthorizationActivity.class,
                METHOD_LOGIN_V2, "wechat", traceId, parameters, 0, callback);
    }

    /**
     * LinkedIn and Twitter share OpenIdAuthorizationActivity, and only the platform string tells
     * them apart.
     */
    public static void linkedInLogin(OpenIdLoginCallback callback, FragmentActivity activity, String traceId,
                                     HashMap<String, String> parameters) {
        launch(activity.getSupportFragmentManager(), OpenIdAuthorizationActivity.class, METHOD_LOGIN,
                "linkedin", traceId, parameters, 0, callback);
    }

    public static void linkedInLogin(OpenIdLoginCallback callback, Fragment fragment, String traceId,
                                     HashMap<String, String> parameters) {
        launch(fragment.getChildFragmentManager(), OpenIdAuthorizationActivity.class,
                METHOD_LOGIN, "linkedin", traceId, parameters, 0, callback);
    }

    public static void twitterLogin(OpenIdLoginCallback callback, FragmentActivity activity, String traceId,
                                    HashMap<String, String> parameters) {
        launch(activity.getSupportFragmentManager(), OpenIdAuthorizationActivity.class, METHOD_LOGIN,
                "twitter", traceId, parameters, 0, callback);
    }

    public static void twitterLogin(OpenIdLoginCallback callback, Fragment fragment, String traceId,
                                    HashMap<String, String> parameters) {
        launch(fragment.getChildFragmentManager(), OpenIdAuthorizationActivity.class,
                METHOD_LOGIN, "twitter", traceId, parameters, 0, callback);
    }

    /**
     * Signs in again through the web page, carrying the social data of an unlinked social sign-in,
     * so that the server links that social account to the member who signs in.
     */
    public static void linkSocialProfile(OpenIdLoginCallback callback, FragmentManager fragmentManager, String traceId,
                                         int closeButtonIconResId, HashMap<String, String> parameters,
                                         String platform) {
        // This is the one launch whose caller picks the fragment manager and the close icon; the
        // platform string goes into the extras unchanged.
        launch(fragmentManager, OpenIdAuthorizationActivity.class, METHOD_LOGIN, platform, traceId,
                parameters, closeButtonIconResId, callback);
    }

    // ---- linked social profile ------------------------------------------------------------------

    public static void getFacebookProfile(GetSocialProfileCallback callback, FragmentActivity activity,
                                          HashMap<String, String> parameters, HashMap<String, String> headers) {
        launchProfile(callback, activity, FacebookAuthorizationActivity.class, "facebook", parameters, headers);
    }

    public static void getLinkedInProfile(GetSocialProfileCallback callback, FragmentActivity activity,
                                          HashMap<String, String> parameters, HashMap<String, String> headers) {
        launchProfile(callback, activity, OpenIdAuthorizationActivity.class, "linkedin", parameters, headers);
    }

    public static void getTwitterProfile(GetSocialProfileCallback callback, FragmentActivity activity,
                                         HashMap<String, String> parameters, HashMap<String, String> headers) {
        launchProfile(callback, activity, OpenIdAuthorizationActivity.class, "twitter", parameters, headers);
    }

    public static void getWeChatProfile(GetSocialProfileCallback callback, FragmentActivity activity,
                                        HashMap<String, String> parameters, HashMap<String, String> headers) {
        launchProfile(callback, activity, WeChatAuthorizationActivity.class, "wechat", parameters, headers);
    }

    private static void launchProfile(GetSocialProfileCallback callback, FragmentActivity activity,
                                      Class<? extends Activity> target, String platform,
                                      HashMap<String, String> parameters, HashMap<String, String> headers) {
        // Parameters and headers travel in one new map, and on a shared key the header wins:
        // parameters {lang=en} with headers {lang=zh} send lang=zh. Neither input map is changed.
        HashMap<String, String> all = new HashMap<>();
        if (parameters != null) {
            all.putAll(parameters);
        }
        if (headers != null) {
            all.putAll(headers);
        }
        // Profile fetches take no trace id from the caller. A random UUID fills it, which also
        // gives each result fragment its own tag.
        launch(activity.getSupportFragmentManager(), target, METHOD_GET_PROFILE, platform,
                java.util.UUID.randomUUID().toString(), all, 0, callback);
    }

    private static void launch(FragmentManager fragmentManager, Class<? extends Activity> target,
                               String method, String platform, String traceId, HashMap<String, String> parameters,
                               int closeButtonIconResId, Object callback) {
        // A null parameter map becomes an empty one, so the activity always finds
        // EXTRA_ADDITIONAL_PARAMETERS.
        Intent intent = new Intent()
                .putExtra("EXTRA_METHOD", method)
                .putExtra("EXTRA_PLATFORM", platform)
                .putExtra("EXTRA_TRACE_ID", traceId)
                .putExtra("EXTRA_ADDITIONAL_PARAMETERS", parameters != null ? parameters : new HashMap<String, String>())
                .putExtra("EXTRA_CUSTOM_TAB_CLOSE_ICON_RES_ID", closeButtonIconResId);
        // The fields are set directly instead of through arguments, so they exist only in this
        // instance and are not restored if the fragment is recreated.
        ResultFragment fragment = new ResultFragment();
        fragment.target = target;
        fragment.intent = intent;
        fragment.callback = callback;
        fragment.platform = platform;
        // The tag is "cxauthsdk-" plus the trace id. commitNowAllowingStateLoss adds the fragment
        // at once, and does not throw when the host has already saved its state.
        fragmentManager.beginTransaction().add(fragment, "cxauthsdk-" + traceId).commitNowAllowingStateLoss();
    }

    /**
     * Starts one SDK activity and hands its result to the callback, then leaves.
     */
    public static final class ResultFragment extends Fragment {
        /**
         * Only results with this request code are handled; results under other codes are passed
         * over.
         */
        private static final int RC_SOCIAL = 2001;
        Class<? extends Activity> target;
        Intent intent;
        Object callback;
        String platform;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the framework recreates has null fields and a saved state, so it does not
            // start the activity a second time.
            if (intent != null && savedInstanceState == null) {
                // The target class is set on the prepared intent only here, where a context is
                // first available.
                startActivityForResult(intent.setClass(requireContext(), target), RC_SOCIAL);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != RC_SOCIAL) {
                return;
            }
            // deliver runs before the removal, while requireContext still reaches the host.
            deliver(requireContext(), callback, platform, resultCode, data);
            // The fragment removes itself after its one result. Allowing state loss keeps the
            // removal from throwing if the host's state is already saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * The checks run in this order: cancel, then failure, then profile, then unlinked account,
     * then session. A null callback, or one that implements none of the three interfaces, matches
     * no instanceof and hears nothing.
     */
    static void deliver(Context context, Object callback, String platform, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (callback instanceof OpenIdLoginCallback) {
                ((OpenIdLoginCallback) callback).onCancel();
            } else if (callback instanceof SocialLoginCallback) {
                ((SocialLoginCallback) callback).onCancel();
            } else if (callback instanceof GetSocialProfileCallback) {
                ((GetSocialProfileCallback) callback).onCancel();
            }
            return;
        }
        // RESULT_OK without data also counts as a failure, and exceptionOf turns it into the
        // generic Unknown error.
        if (resultCode != Activity.RESULT_OK || data == null) {
            Exception exception = exceptionOf(data);
            if (callback instanceof OpenIdLoginCallback) {
                ((OpenIdLoginCallback) callback).onError(exception);
            } else if (callback instanceof SocialLoginCallback) {
                ((SocialLoginCallback) callback).onError(exception);
            } else if (callback instanceof GetSocialProfileCallback) {
                ((GetSocialProfileCallback) callback).onError(exception);
            }
            return;
        }
        // Profile results end here, so no session is read or stored for them.
        if (callback instanceof GetSocialProfileCallback) {
            ((GetSocialProfileCallback) callback).onGetSocialProfileSuccess(platformOf(platform),
                    data.getStringExtra("EXTRA_DATA_FROM_SOCIAL"));
            return;
        }
        // Only a SocialLoginCallback can hear of an unlinked account. For an OpenIdLoginCallback
        // this extra is ignored and the session path follows.
        SocialAuthResponseV2 unlinked = data.getParcelableExtra("EXTRA_SOCIAL_AUTH_DATA");
        if (unlinked != null && callback instanceof SocialLoginCallback) {
            ((SocialLoginCallback) callback).authSuccessWithNoLinkage(unlinked, platform);
            return;
        }
        String json = data.getStringExtra("EXTRA_AUTH_STATE");
        // Parsing and storing share one try, so a state that cannot be parsed or stored is
        // reported through onError and never as success.
        try {
            storeAuthState(context, AuthState.jsonDeserialize(json));
        } catch (Exception e) {
            if (callback instanceof OpenIdLoginCallback) {
                ((OpenIdLoginCallback) callback).onError(e);
            } else if (callback instanceof SocialLoginCallback) {
                ((SocialLoginCallback) callback).onError(e);
            }
            return;
        }
        // Success is reported only after the state is stored, so the callback can read the new
        // session through getAuthState.
        if (callback instanceof OpenIdLoginCallback) {
            ((OpenIdLoginCallback) callback).onSuccess();
        } else if (callback instanceof SocialLoginCallback) {
            ((SocialLoginCallback) callback).authSuccess(platform);
        }
    }

    /**
     * Picks the fullest error the activity left. It tries a serialized Exception first, then an
     * AuthorizationException rebuilt from JSON, returning the JSONException itself if that JSON is
     * malformed, and otherwise a generic Exception.
     */
    private static Exception exceptionOf(Intent data) {
        if (data != null) {
            Serializable exception = data.getSerializableExtra("EXTRA_EXCEPTION");
            if (exception instanceof Exception) {
                return (Exception) exception;
            }
            String json = data.getStringExtra("EXTRA_EXCEPTION_JSON");
            if (json != null) {
                try {
                    return AuthorizationException.fromJson(json);
                } catch (org.json.JSONException e) {
                    return e;
                }
            }
        }
        return new Exception("Unknown error");
    }

    /**
     * The match is case-sensitive: "facebook" gives FACEBOOK, but "Facebook", null and "wechat"
     * all give WECHAT.
     */
    private static Platform platformOf(String platform) {
        if ("facebook".equals(platform)) {
            return Platform.FACEBOOK;
        } else if ("linkedin".equals(platform)) {
            return Platform.LINKEDIN;
        } else if ("twitter".equals(platform)) {
            return Platform.TWITTER;
        }
        return Platform.WECHAT;
    }

    // ---- WeChat relay -----------------------------------------------------------------------------

    /** Hands the intent that WeChat sent to the app's entry activity to the WeChat sign-in in progress. */
    public static void weChatIntentReceived(Intent intent) {
        // With no listener set, the intent is dropped without notice.
        if (weChatIntentListener != null) {
            weChatIntentListener.onIntentReceived(intent);
        }
    }

    // ---- session ----------------------------------------------------------------------------------

    /**
     * AppAuth's HTTPS-only connections, except for a gateway on this machine's loopback address,
     * which the manifest meta-data names when the app runs against a local server replacement.
     */
    private static final ConnectionBuilder GATEWAY_CONNECTIONS = uri -> {
        String host = uri.getHost();
        if ("http".equals(uri.getScheme()) && ("127.0.0.1".equals(host) || "localhost".equals(host))) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // The connection has 15 s to connect and 10 s to read, and redirects are not followed,
            // so a 3xx comes back to AppAuth unchanged.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(10000);
            connection.setInstanceFollowRedirects(false);
            return connection;
        }
        return DefaultConnectionBuilder.INSTANCE.openConnection(uri);
    };

    /**
     * Reads, writes and clears all go through the one AuthStateStorage instance, the same one
     * where deliver stores each new session.
     */
    public static AuthState getAuthState(Context context) {
        return AuthStateStorage.Companion.getInstance().getAuthState(context);
    }

    public static void storeAuthState(Context context, AuthState authState) {
        AuthStateStorage.Companion.getInstance().setAuthState(context, authState);
    }

    /**
     * Only removes the stored state and revokes nothing; logout does the revoking.
     */
    public static void clearAuthState(Context context) {
        AuthStateStorage.Companion.getInstance().clearAuthState(context);
    }

    /** The password grant: signs the member in with member id and password. */
    public static void loginV2(OpenIdLoginCallback callback, Context context, String userName, String password,
                               String traceId, HashMap<String, String> additionalParameters) {
        // Only the network is checked here, and this error reaches the callback on the caller's
        // thread before any request is made.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            callback.onError(new NoNetworkException());
            return;
        }
        new MLCServiceHandler(context).loginV2Request(callback, userName, password, traceId, additionalParameters);
    }

    /**
     * Refreshes the tokens when they have expired, or always when forced, and stores the result.
     */
    public static void refreshTokensIfNeeded(final Context context, boolean forceRefresh, String traceId,
                                             final RefreshTokensCallback callback) {
        final AuthState authState = getAuthState(context);
        // The stored refresh token is checked before the network, so a signed-out caller without a
        // network gets TokenNotFoundException.
        if (authState == null || authState.getRefreshToken() == null) {
            callback.onTokenRefreshed(new TokenNotFoundException());
            return;
        }
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            callback.onTokenRefreshed(new NoNetworkException());
            return;
        }
        if (forceRefresh) {
            // Marking the state makes AppAuth refresh even while the access token is still valid.
            authState.setNeedsTokenRefresh(true);
        }
        // A missing secret goes on as an empty string instead of failing here.
        String secret = MetaDataReader.INSTANCE.getMeta(context, "auth_client_secret");
        HashMap<String, String> parameters = new HashMap<>();
        // The trace id goes along as an extra parameter of the refresh request.
        parameters.put("trace-id", traceId);
        final AuthorizationService service = new AuthorizationService(context,
                new AppAuthConfiguration.Builder().setConnectionBuilder(GATEWAY_CONNECTIONS).build());
        authState.performActionWithFreshTokens(service, new ClientSecretBasic(secret != null ? secret : ""),
                parameters, (accessToken, idToken, ex) -> {
                    // The service is disposed inside the callback, after AppAuth has used it, so
                    // each call creates and releases its own service.
                    service.dispose();
                    if (ex == null) {
                        // The state is stored only when there is no error, and that includes the
                        // case where no refresh was needed. After a failure nothing is written.
                        storeAuthState(context, authState);
                    }
                    callback.onTokenRefreshed(ex);
                });
    }

    /** Revokes the refresh token at the gateway. The stored state is left for the app to clear. */
    public static void logout(LogoutCallback callback, Context context, String traceId) {
        AuthState authState = getAuthState(context);
        // Same order of checks as refreshTokensIfNeeded, and only the refresh token is sent on to
        // be revoked.
        if (authState == null || authState.getRefreshToken() == null) {
            callback.onLogoutFail(new TokenNotFoundException());
            return;
        }
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            callback.onLogoutFail(new NoNetworkException());
            return;
        }
        new MLCServiceHandler(context).revokeTokens(callback, authState.getRefreshToken(), traceId);
    }

    /** Exchanges the member's id token for a one-time token and builds the web page URL that carries it. */
    public static void singleSignOn(SingleSignOnCallback callback, Context context, String targetUrl,
                                    String targetClientId, String traceId) {
        AuthState authState = getAuthState(context);
        // The id token, the one token this call sends, is checked before the network.
        if (authState == null || authState.getIdToken() == null) {
            callback.onSingleSignOnFail(new TokenNotFoundException());
            return;
        }
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            callback.onSingleSignOnFail(new NoNetworkException());
            return;
        }
        new MLCServiceHandler(context).singleSignOn(callback, authState.getIdToken(), targetUrl, targetClientId,
                traceId);
    }
}
