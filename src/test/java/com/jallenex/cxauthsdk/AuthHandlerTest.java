package com.jallenex.cxauthsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.jallenex.cxauthsdk.activity.WeChatAuthorizationActivity;
import com.jallenex.cxauthsdk.api.callback.LogoutCallback;
import com.jallenex.cxauthsdk.api.callback.SingleSignOnCallback;
import com.jallenex.cxauthsdk.auth.AuthUtilsKt;
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2;
import com.jallenex.cxauthsdk.exceptions.TokenNotFoundException;
import com.jallenex.cxauthsdk.exceptions.WeChatNotInstalledException;
import com.jallenex.cxauthsdk.handler.AuthHandler;

import net.openid.appauth.AuthorizationException;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The sign-in SDK's jobs (part3.md section 1) against the server replacement's token gateway. */
@RunWith(RobolectricTestRunner.class)
public class AuthHandlerTest {
    private Application app;

    /** The SDK reads its gateway from the manifest meta-data: here it names the server replacement. */
    @Before
    public void pointGatewayAtServer() throws IOException {
        String base = StubServer.start(0).baseUrl();
        app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("auth_endpoint_host", base + "/");
        meta.putString("auth_client_id", "app-client");
        meta.putString("auth_client_secret", "app-secret");
        meta.putString("auth_scope", "openid");
        meta.putString("auth_code_endpoint_uri", base + "/mlc2/authorize");
        meta.putString("auth_token_endpoint_uri", base + "/mlc2/token");
        meta.putString("auth_revoke_token_path", "/mlc2/revoke");
        meta.putString("auth_sso_one_time_token_endpoint_path", "/mlc2/sso/one-time-token");
        meta.putString("auth_sso_one_time_token_uri", base + "/mlc2/sso");
        meta.putString("auth_sso_redirect_uri", "app://sso");
        meta.putString("auth_redirect_uri", "app://callback");
        meta.putString("we_chat_app_id", "wx-app");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return ref.get();
    }

    private static AuthHandler.OpenIdLoginCallback login(AtomicReference<Object> outcome) {
        return new AuthHandler.OpenIdLoginCallback() {
            @Override public void onSuccess() { outcome.set("ok"); }
            @Override public void onError(Exception exception) { outcome.set(exception); }
            @Override public void onCancel() { outcome.set("cancel"); }
        };
    }

    @Test
    public void passwordGrantStoresTheSessionAndAWrongPasswordIsAnError() throws Exception {
        AtomicReference<Object> wrong = new AtomicReference<>();
        AuthHandler.loginV2(login(wrong), app, "1234567890", "wrong", "trace-1", null);
        AuthorizationException refused = (AuthorizationException) await(wrong);
        assertEquals(400, refused.code);
        assertEquals("invalid_grant", refused.error);
        assertNull(AuthHandler.getAuthState(app));

        AtomicReference<Object> right = new AtomicReference<>();
        AuthHandler.loginV2(login(right), app, "1234567890", "Secret#123", "trace-2", null);
        assertEquals("ok", await(right));
        assertEquals("1234567890", AuthUtilsKt.getUserId(AuthHandler.getAuthState(app)));
    }

    @Test
    public void refreshSsoHandOffThenLogoutRevokesTheSession() throws Exception {
        AtomicReference<Object> signedIn = new AtomicReference<>();
        AuthHandler.loginV2(login(signedIn), app, "1234567890", "Secret#123", "trace-3", null);
        assertEquals("ok", await(signedIn));
        String firstToken = AuthHandler.getAuthState(app).getAccessToken();

        // A forced refresh goes to the gateway's token endpoint and stores the new tokens.
        AtomicReference<Object> refreshed = new AtomicReference<>();
        AuthHandler.refreshTokensIfNeeded(app, true, "trace-3a", e -> refreshed.set(e == null ? "ok" : e));
        assertEquals("ok", await(refreshed));
        assertTrue(!firstToken.equals(AuthHandler.getAuthState(app).getAccessToken()));

        AtomicReference<Object> sso = new AtomicReference<>();
        AuthHandler.singleSignOn(new SingleSignOnCallback() {
            @Override public void onSingleSignOnSuccess(String ssoUrl) { sso.set(ssoUrl); }
            @Override public void onSingleSignOnFail(Exception ex) { sso.set(ex); }
        }, app, "https://shop.example/page", "YOUR_SSO_CLIENT_ID", "trace-4");
        String url = (String) await(sso);
        assertTrue(url, url.matches(".*/mlc2/sso\\?client_id=app-client&target_client_id=YOUR_SSO_CLIENT_ID&one_time_token=[-0-9a-f]{36}&.*"));

        AtomicReference<Object> first = new AtomicReference<>();
        AtomicReference<Object> second = new AtomicReference<>();
        AuthHandler.logout(logout(first), app, "trace-5");
        assertEquals("ok", await(first));
        // The refresh token is revoked now, so the gateway refuses it a second time.
        AuthHandler.logout(logout(second), app, "trace-6");
        assertTrue(await(second) instanceof Exception);

        AuthHandler.clearAuthState(app);
        AtomicReference<Object> none = new AtomicReference<>();
        AuthHandler.refreshTokensIfNeeded(app, true, "trace-7", none::set);
        assertTrue(none.get() instanceof TokenNotFoundException);
    }

    private static LogoutCallback logout(AtomicReference<Object> outcome) {
        return new LogoutCallback() {
            @Override public void onLogoutSuccess() { outcome.set("ok"); }
            @Override public void onLogoutFail(Exception ex) { outcome.set(ex); }
        };
    }

    /** WeChat sign-in, started from the login page, fails at once where the WeChat app is missing. */
    @Test
    public void weChatSignInWithoutTheWeChatAppIsAnError() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Object> outcome = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", "en");
        AuthHandler.wechatLoginV2(new AuthHandler.SocialLoginCallback() {
            @Override public void authSuccess(String socialChannel) { outcome.set(socialChannel); }
            @Override public void authSuccessWithNoLinkage(SocialAuthResponseV2 r, String c) { outcome.set(r); }
            @Override public void onCancel() { outcome.set("cancel"); }
            @Override public void onError(Exception exception) { outcome.set(exception); }
        }, page, "trace-8", params);

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WeChatAuthorizationActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<WeChatAuthorizationActivity> weChat =
                Robolectric.buildActivity(WeChatAuthorizationActivity.class, started.intent).setup();
        assertTrue(weChat.get().isFinishing());
        Intent result = shadowOf(weChat.get()).getResultIntent();
        shadowOf(page).receiveResult(started.intent, shadowOf(weChat.get()).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof WeChatNotInstalledException);
    }
}
