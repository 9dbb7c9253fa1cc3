package com.jallenex.cxauthsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallenex.cxauthsdk.api.callback.TokenCallback;
import com.jallenex.cxauthsdk.exceptions.TokenNotFoundException;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0002J\"\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\t2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014J\u0012\u0010\r\u001a\u00020\u00062\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/jallenex/cxauthsdk/activity/FacebookAuthorizationActivity;",
        "Lcom/jallenex/cxauthsdk/activity/SocialAuthorizationActivity;", "()V", "callbackManager",
        "Lcom/facebook/CallbackManager;", "getFacebookAccessToken", "", "onActivityResult", "requestCode", "",
        "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;",
        "cxauthsdk_release"}, k = 1, mv = {1, 1, 13})
public final class FacebookAuthorizationActivity extends com.jallenex.cxauthsdk.activity.SocialAuthorizationActivity {
    private com.facebook.CallbackManager callbackManager;
    
    private final void getFacebookAccessToken() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                FacebookAuthorizationActivity.this.setResult(Activity.RESULT_CANCELED);
                FacebookAuthorizationActivity.this.finish();
            }

            @Override
            public void onError(FacebookException e) {
                FacebookAuthorizationActivity.this.setResult(-2, new Intent().putExtra("EXTRA_EXCEPTION", e));
                FacebookAuthorizationActivity.this.finish();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token;
                String accessToken;
                if (loginResult != null && (token = loginResult.getAccessToken()) != null) {
                    accessToken = token.getToken();
                } else {
                    accessToken = null;
                }
                if (accessToken == null) {
                    FacebookAuthorizationActivity.this.setResult(-2,
                            new Intent().putExtra("EXTRA_EXCEPTION", new TokenNotFoundException()));
                    FacebookAuthorizationActivity.this.finish();
                    return;
                }
                switch (FacebookAuthorizationActivity.this.getMethod()) {
                    case "METHOD_GET_PROFILE":
                        FacebookAuthorizationActivity.this.sendSocialProfileRequest(accessToken, null, "facebook",
                                FacebookAuthorizationActivity.this.getAdditionalParameters(), new TokenCallback() {
                            @Override
                            public void onError(Exception ex) {
                                FacebookAuthorizationActivity.this.setResult(-2,
                                        new Intent().putExtra("EXTRA_EXCEPTION", ex));
                                FacebookAuthorizationActivity.this.finish();
                            }

                            @Override
                            public void onSuccess(String responseString, net.openid.appauth.AuthorizationRequest authRequest) {
                                FacebookAuthorizationActivity.this.handleSocialProfileResponse(responseString,
                                        "Facebook");
                            }
                        });
                        return;
                    case "METHOD_LOGIN":
                        FacebookAuthorizationActivity.this.sendSocialAuthRequest(accessToken, null, "facebook",
                                FacebookAuthorizationActivity.this.getAdditionalParameters(), new TokenCallback() {
                            @Override
                            public void onError(Exception ex) {
                                FacebookAuthorizationActivity.this.setResult(-2,
                                        new Intent().putExtra("EXTRA_EXCEPTION", ex));
                                FacebookAuthorizationActivity.this.finish();
                            }

                            @Override
                            public void onSuccess(String responseString, net.openid.appauth.AuthorizationRequest authRequest) {
                                FacebookAuthorizationActivity.this.handleSocialAuthResponse(responseString,
                                        authRequest, "facebook");
                            }
                        });
                        return;
                    case "METHOD_LOGIN_V2":
                        FacebookAuthorizationActivity.this.sendSocialAuthRequest(accessToken, null, "facebook",
                                FacebookAuthorizationActivity.this.getAdditionalParameters(), new TokenCallback() {
                            @Override
                            public void onError(Exception ex) {
                                FacebookAuthorizationActivity.this.setResult(-2,
                                        new Intent().putExtra("EXTRA_EXCEPTION", ex));
                                FacebookAuthorizationActivity.this.finish();
                            }

                            @Override
                            public void onSuccess(String responseString, net.openid.appauth.AuthorizationRequest authRequest) {
                                FacebookAuthorizationActivity.this.handleSocialAuthResponseV2(responseString,
                                        authRequest, "facebook");
                            }
                        });
                        return;
                }
                // Unknown method requested by the caller
                FacebookAuthorizationActivity.this.setResult(-2,
                        new Intent().putExtra("EXTRA_EXCEPTION", new NoSuchMethodException()));
                FacebookAuthorizationActivity.this.finish();
            }
        });
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, null);
    }
    
    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFacebookAccessToken();
    }
    
    @java.lang.Override()
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    
    public FacebookAuthorizationActivity() {
        super();
    }
}
