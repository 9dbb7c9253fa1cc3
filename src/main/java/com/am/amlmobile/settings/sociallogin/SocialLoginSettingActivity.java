/*
 * Lets a signed-in member see which social accounts are linked to the membership, and link or
 * disconnect them. On start it refreshes the session tokens if needed, then fetches the current
 * linkages and gives them to the adapter. Tapping a row either starts a link or asks to
 * disconnect, depending on whether the adapter holds a linkage for that channel. Linking first
 * gets an encrypted profile from the social SDK, then refreshes tokens and posts that profile;
 * disconnecting refreshes tokens and posts the linkage's account id and channel. Each network step
 * runs under one shared loading dialog, and each success updates the adapter in place instead of
 * reloading.
 */
package com.am.amlmobile.settings.sociallogin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.BaseApiService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.SocialChannels;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.mlc2.model.SocialLinkRequest;
import com.am.amlmobile.mlc2.model.SocialLinkResponse;
import com.am.amlmobile.mlc2.model.SocialLinkage;
import com.am.amlmobile.mlc2.model.SocialLinkagesResponse;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.settings.Language;
import com.jallenex.cxauthsdk.handler.AuthHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the social login settings screen; its views are bound by ButterKnife and its
 * service fields are injected, both in onCreate.
 */
public class SocialLoginSettingActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView pageTitle;
    @BindView(R.id.rv_social_login)
    RecyclerView rvSocialLogin;

    /**
     * Holds the current linkages; a null getter result for a channel means that channel is not
     * linked, and the click handler relies on this to choose between link and disconnect.
     */
    private SocialLoginSettingsAdapter adapter;
    /**
     * One dialog reused by every flow through showLoading and hideLoading, which only show and
     * dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Read once in onCreate and used for the language field of the link and delink request bodies;
     * the SDK "lang" header instead reads the preference again on each link.
     */
    private Language language;

    /**
     * Supplies the member id, the authorization value and the token refresh; usable only after
     * injection in onCreate.
     */
    @Inject
    LoginManager loginManager;

    /**
     * Callback-based client for the status, link and delink calls used below.
     */
    @Inject
    LoyaltyService amsApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before refreshTokensAndLoad at the end of onCreate, which uses
        // loginManager and amsApiClient.
        getAppComponent().inject(this);
        language = AppPreferences.getCurrentLanguage(SocialLoginSettingActivity.this);
        setContentView(R.layout.activity_settings_social_login);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; pageTitle and btnBack are null until then.
        ButterKnife.bind(this);

        pageTitle.setText(R.string.more_settings_social_login_media_title);
        btnBack.setVisibility(View.VISIBLE);

        // Created before refreshTokensAndLoad, whose first step is showLoading.
        loadingDialog = new LoadingDialog(SocialLoginSettingActivity.this, true, R.style.AppTheme_WhiteStatusBar);
        adapter = new SocialLoginSettingsAdapter(this);
        // Positions 1-4 are the Facebook, LinkedIn, Twitter and WeChat rows
        adapter.setOnItemClickListener(position -> {
            // A tap on a linked row opens the confirmation dialog, and the delink event is logged
            // from there; any position other than 1 to 4, such as 0, matches no case and does
            // nothing.
            switch (position) {
                case 1:
                    if (adapter.getFacebookLinkage() == null) {
                        linkFacebook();
                        // Logged as soon as the SDK step starts, so a link the user later cancels
                        // is still counted.
                        trackSocialLoginEvent("Post Login Link", "facebook");
                    } else {
                        showDisconnectDialog(adapter.getFacebookLinkage());
                    }
                    break;
                case 2:
                    if (adapter.getLinkedInLinkage() == null) {
                        linkLinkedIn();
                        trackSocialLoginEvent("Post Login Link", "linkedin");
                    } else {
                        showDisconnectDialog(adapter.getLinkedInLinkage());
                    }
                    break;
                case 3:
                    if (adapter.getTwitterLinkage() == null) {
                        linkTwitter();
                        trackSocialLoginEvent("Post Login Link", "twitter");
                    } else {
                        showDisconnectDialog(adapter.getTwitterLinkage());
                    }
                    break;
                case 4:
                    if (adapter.getWeChatLinkage() == null) {
                        linkWeChat();
                        trackSocialLoginEvent("Post Login Link", "wechat");
                    } else {
                        showDisconnectDialog(adapter.getWeChatLinkage());
                    }
                    break;
            }
        });

        rvSocialLogin.setLayoutManager(new LinearLayoutManager(this));
        rvSocialLogin.setHasFixedSize(true);
        rvSocialLogin.setAdapter(adapter);

        // Initial load; the adapter shows no linkages until this call chain finishes.
        refreshTokensAndLoad();
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        // The on-screen back button behaves the same as the system back key.
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, not only on creation, so returning to this screen from another
        // activity logs another view.
        trackScreenView();
    }

    /**
     * Adding the returned linkage makes the adapter's getter for that channel non-null, so the
     * next tap on that row opens the disconnect dialog instead of linking again.
     */
    private void onLinkSuccess(SocialLinkage linkage) {
        adapter.addLinkage(linkage);
        String socialChannelName = SocialChannels.getSocialChannelName(this, linkage.getSocialChannel());
        if (socialChannelName != null) {
            // The "[socialApp]" placeholder in the string resource is replaced by the channel
            // name, e.g. "Connected to [socialApp]" with the name "WeChat" becomes "Connected to
            // WeChat"; no message is shown when the channel has no name.
            showSuccessMessage("", getString(R.string.social_account_connect_success_message)
                    .replace("[socialApp]", socialChannelName));
        }
    }

    /**
     * Removing the linkage makes that channel's getter null again, so the next tap on the row
     * starts a new link.
     */
    private void onDelinkSuccess(SocialLinkage linkage) {
        adapter.removeLinkage(linkage);
        String socialChannelName = SocialChannels.getSocialChannelName(this, linkage.getSocialChannel());
        if (socialChannelName != null) {
            showSuccessMessage("", getString(R.string.social_account_disconnect_success_message)
                    .replace("[socialApp]", socialChannelName));
        }
    }

    /**
     * Shows a confirmation dialog; only the positive button starts the delink, while cancel or a
     * tap outside just dismisses it.
     */
    private void showDisconnectDialog(SocialLinkage linkage) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.social_account_disconnect_warning_message)
                .setPositiveButton(R.string.settings_text_social_login_disconnect,
                        (dialogInterface, i) -> {
                            refreshTokensAndDelink(linkage);

                            // Case-insensitive match, so "wechat" and "WECHAT" both give "wechat";
                            // a channel outside the four leaves the label empty.
                            String eventLabel = "";
                            if (linkage.getSocialChannel().equalsIgnoreCase("FACEBOOK")) {
                                eventLabel = "facebook";
                            } else if (linkage.getSocialChannel().equalsIgnoreCase("LINKEDIN")) {
                                eventLabel = "linkedin";
                            } else if (linkage.getSocialChannel().equalsIgnoreCase("TWITTER")) {
                                eventLabel = "twitter";
                            } else if (linkage.getSocialChannel().equalsIgnoreCase("WECHAT")) {
                                eventLabel = "wechat";
                            }

                            trackSocialLoginEvent("Post Login Delink", eventLabel);
                        })
                .setNegativeButton(R.string.login_cancel, null)
                .setCancelable(true)
                .create();

        // The caps change is made in the show listener because the dialog's buttons are only
        // available once it is shown.
        alertDialog.setOnShowListener(dialogInterface -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        });
        alertDialog.show();
    }

    /**
     * Expects the caller to have shown the loading dialog; every branch below, including the
     * exception path, hides it.
     */
    private void loadSocialAccountStatus() {
        try {
            amsApiClient.getSocialAccountStatus(new Callback<SocialLinkagesResponse>() {
                @Override
                public void onResponse(Call<SocialLinkagesResponse> call, Response<SocialLinkagesResponse> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        SocialLinkagesResponse result = response.body();
                        if (result != null) {
                            // A successful response with a body replaces the adapter's linkages; a
                            // successful empty body is treated as a server error.
                            adapter.setLinkages(result);
                        } else {
                            showError(getString(R.string.alert_misc_serverError));
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // The error body can be read only once; a read failure or
                                // malformed JSON falls through to the generic message in the catch
                                // below.
                                String errorBodyStr = errorBody.string();
                                ErrorResponse errorResponse = new Gson().fromJson(errorBodyStr, ErrorResponse.class);
                                // Only the first error is used, shown as the server's own message
                                // followed by its code, e.g. message "Invalid session" with code
                                // "E1" gives "Invalid session (E1)".
                                if (errorResponse != null && errorResponse.getResponseErrors() != null && errorResponse.getResponseErrors().size() > 0) {
                                    ResponseError responseError = errorResponse.getResponseErrors().get(0);
                                    String errorMessage = responseError.getErrorMessage() + " (" + responseError.getErrorCode() + ")";
                                    showError(errorMessage);
                                } else {
                                    String errorMessage = getString(R.string.alert_misc_serverError);
                                    showError(errorMessage);
                                }
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                showError(getString(R.string.alert_misc_serverError));
                            }
                        } else {
                            showError(getString(R.string.alert_misc_serverError));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SocialLinkagesResponse> call, Throwable t) {
                    hideLoading();
                    showError(getString(R.string.alert_misc_serverError));
                }
            }, loginManager.getMemberId(), loginManager.getAuthorization());
        } catch (UnsupportedEncodingException | DataPowerException e) {
            e.printStackTrace();
            // No callback will run on this path, so the dialog must be hidden here.
            hideLoading();
            showError(getString(R.string.alert_misc_serverError));
        }
    }

    /**
     * Shows the dialog, refreshes tokens when needed, then loads the status, which hides the
     * dialog when it finishes.
     */
    private void refreshTokensAndLoad() {
        showLoading();
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                loadSocialAccountStatus();
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                hideLoading();
                // Only network errors produce a message; any other refresh error just hides the
                // dialog and leaves the list as it is.
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, SocialLoginSettingActivity.this);
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Shows the dialog while the SDK fetches the profile and sends the current language code as a
     * "lang" header with the API config.
     */
    private void linkFacebook() {
        showLoading();
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("lang", AppPreferences.getCurrentLanguage(this).getCode());
        AuthHandler.getFacebookProfile(new AuthHandler.GetSocialProfileCallback() {
            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
                showError(getString(R.string.alert_misc_serverError));
            }

            @Override
            public void onGetSocialProfileSuccess(AuthHandler.Platform platform, String encryptedProfile) {
                // Hidden here and shown again at once by refreshTokensAndLink, which keeps it up
                // until the link call ends.
                hideLoading();
                refreshTokensAndLink(encryptedProfile);
            }
        }, this, BaseApiService.getApiConfig(this), additionalHeaders);
    }

    /**
     * Same flow as linkFacebook, using the LinkedIn profile call.
     */
    private void linkLinkedIn() {
        showLoading();
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("lang", AppPreferences.getCurrentLanguage(this).getCode());
        AuthHandler.getLinkedInProfile(new AuthHandler.GetSocialProfileCallback() {
            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
                showError(getString(R.string.alert_misc_serverError));
            }

            @Override
            public void onGetSocialProfileSuccess(AuthHandler.Platform platform, String encryptedProfile) {
                hideLoading();
                refreshTokensAndLink(encryptedProfile);
            }
        }, this, BaseApiService.getApiConfig(this), additionalHeaders);
    }

    /**
     * Same flow as linkFacebook, using the Twitter profile call.
     */
    private void linkTwitter() {
        showLoading();
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("lang", AppPreferences.getCurrentLanguage(this).getCode());
        AuthHandler.getTwitterProfile(new AuthHandler.GetSocialProfileCallback() {
            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
                showError(getString(R.string.alert_misc_serverError));
            }

            @Override
            public void onGetSocialProfileSuccess(AuthHandler.Platform platform, String encryptedProfile) {
                hideLoading();
                refreshTokensAndLink(encryptedProfile);
            }
        }, this, BaseApiService.getApiConfig(this), additionalHeaders);
    }

    /**
     * Same flow as linkFacebook, using the WeChat profile call.
     */
    private void linkWeChat() {
        showLoading();
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("lang", AppPreferences.getCurrentLanguage(this).getCode());
        AuthHandler.getWeChatProfile(new AuthHandler.GetSocialProfileCallback() {
            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
                showError(getString(R.string.alert_misc_serverError));
            }

            @Override
            public void onGetSocialProfileSuccess(AuthHandler.Platform platform, String encryptedProfile) {
                hideLoading();
                refreshTokensAndLink(encryptedProfile);
            }
        }, this, BaseApiService.getApiConfig(this), additionalHeaders);
    }

    private void showLoading() {
        loadingDialog.show();
    }

    private void trackScreenView() {
        // Records the screen state with the names "social_login" and "settings".
        Analytics2.trackEvent(getApplication(), AdobeAnalyticsEvent.createState(getApplication(), "social_login", "settings"));
    }

    /**
     * The linkage is carried through the refresh so that onDelinkSuccess removes the same object
     * the user chose in the dialog.
     */
    private void refreshTokensAndDelink(SocialLinkage linkage) {
        showLoading();
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                delinkSocialAccount(linkage);
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                hideLoading();
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, SocialLoginSettingActivity.this);
    }

    /**
     * The encrypted profile from the SDK is passed on unchanged to the link call once tokens are
     * fresh.
     */
    private void refreshTokensAndLink(String encryptedProfile) {
        showLoading();
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                linkSocialAccount(encryptedProfile);
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                hideLoading();
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, SocialLoginSettingActivity.this);
    }

    /**
     * Builds the JSON body {"encryptedSocialProfile": profile, "language": code} and sends it as
     * an application/json request body with the member id and authorization.
     */
    private void linkSocialAccount(String encryptedProfile) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("encryptedSocialProfile", encryptedProfile);
            jsonObject.addProperty("language", language.getCode());

            RequestBody bodyReq = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            amsApiClient.linkSocialAccount(new Callback<SocialLinkage>() {
                @Override
                public void onResponse(Call<SocialLinkage> call, Response<SocialLinkage> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        SocialLinkage linkage = response.body();
                        if (linkage != null) {
                            onLinkSuccess(linkage);
                        } else {
                            showError(getString(R.string.alert_misc_serverError));
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorBodyStr = errorBody.string();
                                ErrorResponse errorResponse = new Gson().fromJson(errorBodyStr, ErrorResponse.class);
                                if (errorResponse != null && errorResponse.getResponseErrors() != null && errorResponse.getResponseErrors().size() > 0) {
                                    ResponseError responseError = errorResponse.getResponseErrors().get(0);
                                    // Unlike the status load, link errors show the generic text
                                    // plus the code, not the server's message, e.g. code "E1"
                                    // gives "<generic error> (E1)".
                                    String errorMessage = getString(R.string.alert_misc_serverError) + " (" + responseError.getErrorCode() + ")";
                                    // This one code swaps the generic text for the already-linked
                                    // message while keeping the code in brackets.
                                    if (responseError.getErrorCode().equals("CLSAPI_SOCL_08_9219")) {
                                        errorMessage = getString(R.string.alert_social_account_already_linked_error) + " (" + responseError.getErrorCode() + ")";
                                    }
                                    showError(errorMessage);
                                } else {
                                    String errorMessage = getString(R.string.alert_misc_serverError);
                                    showError(errorMessage);
                                }
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                showError(getString(R.string.alert_misc_serverError));
                            }
                        } else {
                            showError(getString(R.string.alert_misc_serverError));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SocialLinkage> call, Throwable t) {
                    hideLoading();
                    showError(getString(R.string.alert_misc_serverError));
                }
            }, loginManager.getMemberId(), loginManager.getAuthorization(), bodyReq);
        } catch (UnsupportedEncodingException | DataPowerException e) {
            e.printStackTrace();
            hideLoading();
            showError(getString(R.string.alert_misc_serverError));
        }
    }

    /**
     * The request carries the linkage's account id and channel plus the language captured in
     * onCreate.
     */
    private void delinkSocialAccount(SocialLinkage linkage) {
        try {
            SocialLinkRequest request = new SocialLinkRequest();
            request.setSocialAccountId(linkage.getSocialAccountId());
            request.setSocialChannel(linkage.getSocialChannel());
            request.setLanguage(language.getCode());
            amsApiClient.delinkSocialAccount(new Callback<SocialLinkResponse>() {
                @Override
                public void onResponse(Call<SocialLinkResponse> call, Response<SocialLinkResponse> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        // A delink counts as done only when the response is 2xx and its body's
                        // success flag is true; a false flag shows the generic error.
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                onDelinkSuccess(linkage);
                            } else {
                                showError(getString(R.string.alert_misc_serverError));
                            }
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorBodyStr = errorBody.string();
                                ErrorResponse errorResponse = new Gson().fromJson(errorBodyStr, ErrorResponse.class);
                                if (errorResponse != null && errorResponse.getResponseErrors() != null && errorResponse.getResponseErrors().size() > 0) {
                                    ResponseError responseError = errorResponse.getResponseErrors().get(0);
                                    String errorMessage = getString(R.string.alert_misc_serverError) + " (" + responseError.getErrorCode() + ")";
                                    // This one code swaps the generic text for the
                                    // linkage-not-found message while keeping the code in
                                    // brackets.
                                    if (responseError.getErrorCode().equals("CLSAPI_SOCL_09_9220")) {
                                        errorMessage = getString(R.string.alert_social_account_linkage_not_found_error) + " (" + responseError.getErrorCode() + ")";
                                    }
                                    showError(errorMessage);
                                } else {
                                    String errorMessage = getString(R.string.alert_misc_serverError);
                                    showError(errorMessage);
                                }
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                showError(getString(R.string.alert_misc_serverError));
                            }
                        } else {
                            showError(getString(R.string.alert_misc_serverError));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SocialLinkResponse> call, Throwable t) {
                    hideLoading();
                    showError(getString(R.string.alert_misc_serverError));
                }
            }, loginManager.getMemberId(), loginManager.getAuthorization(), request);
        } catch (UnsupportedEncodingException | DataPowerException e) {
            e.printStackTrace();
            hideLoading();
            showError(getString(R.string.alert_misc_serverError));
        }
    }

    /**
     * Category is always "SocialLogin"; callers pass "Post Login Link" or "Post Login Delink" as
     * the action and the lower-case channel as the label.
     */
    private void trackSocialLoginEvent(String eventAction, String eventLabel) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(this);
        builder.setEventCategory("SocialLogin");
        builder.setEventAction(eventAction);
        builder.setEventLabel(eventLabel);
        AnalyticsTracker.getInstance().trackEvent(builder);
    }
}
