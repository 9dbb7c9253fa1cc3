/*
 * Drives the sign-in SDK's AuthHandler end to end against a local StubServer. A @Before step
 * writes the SDK's manifest meta-data so that every endpoint resolves to that server's base URL,
 * and each test then calls AuthHandler entry points and waits for their callbacks. The callback
 * helpers fold every outcome into one AtomicReference holding "ok", "cancel", an exception or a
 * response, which the assertions tell apart. Activity-based flows are run by hand: the test builds
 * each activity the SDK starts for a result, feeds it an answer and passes its result back to the
 * starting page, idling the main looper throughout.
 */
package com.jallenex.cxauthsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.am.amlmobile.login.FacebookSignInTest;
import com.am.wxapi.WXEntryActivity;
import com.jallenex.cxauthsdk.activity.OpenIdAuthorizationActivity;
import com.jallenex.cxauthsdk.activity.WeChatAuthorizationActivity;
import com.jallenex.cxauthsdk.api.callback.LogoutCallback;
import com.jallenex.cxauthsdk.api.callback.SingleSignOnCallback;
import com.jallenex.cxauthsdk.auth.AuthUtilsKt;
import com.jallenex.cxauthsdk.authState.AuthStateStorage;
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2;
import com.jallenex.cxauthsdk.exceptions.TokenNotFoundException;
import com.jallenex.cxauthsdk.exceptions.WeChatNotInstalledException;
import com.jallenex.cxauthsdk.handler.AuthHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.browser.AnyBrowserMatcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The sign-in SDK's jobs against the server replacement's token gateway. */
@RunWith(RobolectricTestRunner.class)
public class AuthHandlerTest {
    private Application app;

    /** The SDK reads its gateway from the manifest meta-data: here it names the server replacement. */
    @Before
    public void pointGatewayAtServer() throws IOException {
        // Runs before every test, so the meta-data below names the base URL returned for the
        // current test. The host entry gets a trailing slash, the revoke and one-time-token
        // entries are bare paths starting with a slash, and the code, token and SSO entries are
        // full URLs on the same base.
        String base = StubServer.start(0).baseUrl();
        app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("auth_endpoint_host", base + "/");
        // This client id reappears in the single-sign-on URL, which the refresh test matches as
        // client_id=app-client.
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
        meta.putString("auth_redirect_uri_deep_link", "app://profile");
        meta.putString("we_chat_app_id", "wx-app");
        // Assigns the bundle to Robolectric's own package record for the app, so the
        // ApplicationInfo the package manager returns carries these entries; a fresh bundle
        // replaces whatever an earlier test wrote.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    /**
     * Each round runs the main looper's queued tasks, so callbacks posted there can fire, then
     * sleeps 25 ms, for at most 200 rounds, about 5 seconds of sleep. It returns null if nothing
     * arrived, so the caller's cast or assertion fails rather than hanging.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return ref.get();
    }

    /**
     * Success sets the string "ok", cancel sets "cancel" and an error sets the exception itself,
     * so a test can check the outcome with equals or by its type.
     */
    private static AuthHandler.OpenIdLoginCallback login(AtomicReference<Object> outcome) {
        return new AuthHandler.OpenIdLoginCallback() {
            @Override public void onSuccess() { outcome.set("ok"); }
            @Override public void onError(Exception exception) { outcome.set(exception); }
            @Override public void onCancel() { outcome.set("cancel"); }
        };
    }

    /**
     * The wrong password goes first, so the null check shows that a refused grant leaves no
     * session behind before any login could have stored one.
     */
    @Test
    public void passwordGrantStoresTheSessionAndAWrongPasswordIsAnError() throws Exception {
        AtomicReference<Object> wrong = new AtomicReference<>();
        AuthHandler.loginV2(login(wrong), app, "1234567890", "wrong", "trace-1", null);
        // The cast fails the test if the outcome was "ok" or "cancel" instead of an exception.
        AuthorizationException refused = (AuthorizationException) await(wrong);
        assertEquals(400, refused.code);
        assertEquals("invalid_grant", refused.error);
        assertNull(AuthHandler.getAuthState(app));

        AtomicReference<Object> right = new AtomicReference<>();
        AuthHandler.loginV2(login(right), app, "1234567890", "Secret#123", "trace-2", null);
        assertEquals("ok", await(right));
        // The user id read from the stored state equals the login name passed as the second
        // argument to loginV2.
        assertEquals("1234567890", AuthUtilsKt.getUserId(AuthHandler.getAuthState(app)));
    }

    /** The session is kept encrypted under a key the device's key store holds: its file has the session alone. */
    @Test
    public void theStoredSessionReadsBackAndItsKeyIsNotInItsFile() throws Exception {
        AtomicReference<Object> signedIn = new AtomicReference<>();
        AuthHandler.loginV2(login(signedIn), app, "1234567890", "Secret#123", "trace-8", null);
        assertEquals("ok", await(signedIn));
        // Reads the session straight from AuthStateStorage instead of through AuthHandler, showing
        // that the stored copy reads back as the signed-in member.
        assertEquals("1234567890", AuthUtilsKt.getUserId(AuthStateStorage.Companion.getInstance().getStoredAuthState(app)));
        // The encrypted_preferences file has to hold exactly one entry, the AUTH_STATE key; any
        // further key written into that file would fail this equality.
        assertEquals(Collections.singleton(AuthStateStorage.AUTH_STATE), app.getSharedPreferences("encrypted_preferences", 0).getAll().keySet());
        // Clears the session so that the signed-in state does not carry over into a later test.
        AuthHandler.clearAuthState(app);
    }

    /**
     * One session carries through refresh, single sign-on and logout in that order: the refresh
     * needs the stored refresh token, and the second logout fails only because the first one
     * revoked it.
     */
    @Test
    public void refreshSsoHandOffThenLogoutRevokesTheSession() throws Exception {
        AtomicReference<Object> signedIn = new AtomicReference<>();
        AuthHandler.loginV2(login(signedIn), app, "1234567890", "Secret#123", "trace-3", null);
        assertEquals("ok", await(signedIn));
        // Kept so that the assertion after the refresh can show that the access token was
        // replaced.
        String firstToken = AuthHandler.getAuthState(app).getAccessToken();

        // A forced refresh goes to the gateway's token endpoint and stores the new tokens.
        AtomicReference<Object> refreshed = new AtomicReference<>();
        // The true argument forces a refresh even though the token is fresh; the callback gets a
        // null exception on success, which this lambda maps to "ok".
        AuthHandler.refreshTokensIfNeeded(app, true, "trace-3a", e -> refreshed.set(e == null ? "ok" : e));
        assertEquals("ok", await(refreshed));
        assertTrue(!firstToken.equals(AuthHandler.getAuthState(app).getAccessToken()));

        AtomicReference<Object> sso = new AtomicReference<>();
        AuthHandler.singleSignOn(new SingleSignOnCallback() {
            @Override public void onSingleSignOnSuccess(String ssoUrl) { sso.set(ssoUrl); }
            @Override public void onSingleSignOnFail(Exception ex) { sso.set(ex); }
        }, app, "https://shop.example/page", "YOUR_SSO_CLIENT_ID", "trace-4");
        String url = (String) await(sso);
        // The one-time token must be 36 characters of hex digits and dashes, the length of a
        // hyphenated UUID string, and the query must continue after it; the URL is also the
        // assertion message, so a mismatch shows it.
        assertTrue(url, url.matches(".*/mlc2/sso\\?client_id=app-client&target_client_id=YOUR_SSO_CLIENT_ID&one_time_token=[-0-9a-f]{36}&.*"));

        // Each logout gets its own reference, so the second outcome cannot be mistaken for the
        // first.
        AtomicReference<Object> first = new AtomicReference<>();
        AtomicReference<Object> second = new AtomicReference<>();
        AuthHandler.logout(logout(first), app, "trace-5");
        assertEquals("ok", await(first));
        // The refresh token is revoked now, so the gateway refuses it a second time.
        AuthHandler.logout(logout(second), app, "trace-6");
        assertTrue(await(second) instanceof Exception);

        AuthHandler.clearAuthState(app);
        AtomicReference<Object> none = new AtomicReference<>();
        // none is read without await, so the test passes only if refreshTokensIfNeeded reports
        // TokenNotFoundException before it returns when no session is stored.
        AuthHandler.refreshTokensIfNeeded(app, true, "trace-7", none::set);
        assertTrue(none.get() instanceof TokenNotFoundException);
    }

    /**
     * LinkedIn sign-in on the gateway's page in a browser: the phone turns while the page is open,
     * which rebuilds the SDK's screen; the member signs in on the page and is signed in.
     */
    @Test
    @Config(instrumentedPackages = "net.openid.appauth",
            shadows = {FacebookSignInTest.LoopbackGateway.class, FacebookSignInTest.WallClock.class})
    public void linkedInSignInCompletesWhenTheScreenTurnsWhileItsPageIsOpen() throws Exception {
        // The allow-list is set through a static call, so it would outlive this test; accepting
        // any browser lets the SDK choose the browser registered below, and the finally block
        // resets it to null.
        AuthHandler.setBrowserWhitelist(AnyBrowserMatcher.INSTANCE);
        // Registers a package with one activity whose filter takes VIEW intents for http and https
        // in the BROWSABLE and DEFAULT categories, the query AppAuth's browser selection makes.
        // The package also gets a signature because AppAuth describes each browser by its signing
        // certificates.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        PackageInfo browserApp = new PackageInfo();
        browserApp.packageName = browser.getPackageName();
        browserApp.signatures = new Signature[] {new Signature("01")};
        browserApp.applicationInfo = new ApplicationInfo();
        browserApp.applicationInfo.packageName = browser.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(browserApp);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        try {
            // A bare FragmentActivity acts as the page that starts the sign-in; the SDK answers it
            // through an activity result.
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AtomicReference<Object> outcome = new AtomicReference<>();
            AuthHandler.linkedInLogin(login(outcome), page, "trace-10", new HashMap<>());
            // Robolectric records the SDK activity that linkedInLogin starts for a result instead
            // of launching it, so the test builds OpenIdAuthorizationActivity from the recorded
            // intent.
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            ActivityController<OpenIdAuthorizationActivity> sdk =
                    Robolectric.buildActivity(OpenIdAuthorizationActivity.class, started.intent).setup();
            // The SDK activity in turn starts AppAuth's authorization intent, whose extras hold
            // the browser intent under authIntent and the serialized request under authRequest,
            // both read below.
            ShadowActivity.IntentForResult shown = shadowOf(sdk.get()).getNextStartedActivityForResult();
            // recreate destroys and rebuilds the SDK activity, as a rotation would. From here on,
            // sdk.get() is the new instance, so delivering the result and waiting for it to finish
            // both exercise the state it restored.
            sdk.recreate();

            // The member signs in on the page with the LinkedIn account; the gateway answers the redirect URI.
            Intent authIntent = shown.intent.getParcelableExtra("authIntent");
            // The sign-in form is posted directly with redirects turned off, so the gateway's
            // answer stays a redirect whose Location header is the redirect URI carrying the
            // authorization response.
            HttpURLConnection form = (HttpURLConnection) new URL(authIntent.getDataString()).openConnection();
            form.setInstanceFollowRedirects(false);
            form.setRequestMethod("POST");
            form.setDoOutput(true);
            form.getOutputStream().write("social_account=li-token-mei".getBytes(StandardCharsets.UTF_8));
            Uri answer = Uri.parse(form.getHeaderField("Location"));
            // Deserializing the request lets AuthorizationResponse.Builder parse the redirect URI
            // against it; the response intent, with that URI as its data, is what the recreated
            // activity receives as AppAuth's result.
            AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(shown.intent.getStringExtra("authRequest"));
            shadowOf(sdk.get()).receiveResult(shown.intent, Activity.RESULT_OK,
                    new AuthorizationResponse.Builder(request).fromUri(answer).build().toIntent().setData(answer));
            // Waits up to 200 rounds of 25 ms for the SDK activity to finish handling the response
            // before its result is read.
            for (int i = 0; i < 200 && !sdk.get().isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // Passes the SDK activity's result code and intent back to the page; this is what
            // fires the login callback awaited next.
            shadowOf(page).receiveResult(started.intent, shadowOf(sdk.get()).getResultCode(), shadowOf(sdk.get()).getResultIntent());
            assertEquals("ok", await(outcome));
            assertEquals("1234567890", AuthUtilsKt.getUserId(AuthHandler.getAuthState(app)));
        } finally {
            AuthHandler.setBrowserWhitelist(null);
        }
    }

    /**
     * Maps logout success to "ok" and failure to its exception, in the same way as the login
     * helper.
     */
    private static LogoutCallback logout(AtomicReference<Object> outcome) {
        return new LogoutCallback() {
            @Override public void onLogoutSuccess() { outcome.set("ok"); }
            @Override public void onLogoutFail(Exception ex) { outcome.set(ex); }
        };
    }

    /** The reply that WeChat sends the app's entry activity after the member allowed the sign-in. */
    public static Intent weChatReply(String code) {
        // errCode 0 is the WeChat SDK's success code, and the state is the SDK activity's login
        // constant, so the reply reads as an allowed login.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = WeChatAuthorizationActivity.REQ_STATE_LOGIN;
        Bundle extras = new Bundle();
        // Writes the response fields into the extras that the entry activity parses back.
        resp.toBundle(extras);
        // The appid in the message content is wx-app, the same value the @Before method writes as
        // we_chat_app_id.
        String content = "weixin://sendresp?appid=wx-app";
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    /** Runs the SDK activity that the login page started, feeding it WeChat's reply, and returns its result. */
    private static void runWeChat(FragmentActivity page, Intent reply) throws InterruptedException {
        // Takes the next activity the page started for a result, so repeated calls on one page
        // step through its launches in order; the assertion fails if it is not the WeChat
        // activity.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WeChatAuthorizationActivity.class.getName(), started.intent.getComponent().getClassName());
        WeChatAuthorizationActivity weChat = Robolectric.buildActivity(WeChatAuthorizationActivity.class, started.intent).setup().get();
        // With a null reply, nothing relays an answer, so the loop below ends only when the SDK
        // activity finishes by itself, as it does when WeChat is missing, or after 200 rounds of
        // 25 ms.
        if (reply != null) {
            // WeChat answers the app's entry activity, which relays the reply to the SDK.
            Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        }
        for (int i = 0; i < 200 && !weChat.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // After the page receives the SDK activity's result, one more idle runs what that result
        // posted on the main looper, so the caller can read the outcome without await.
        shadowOf(page).receiveResult(started.intent, shadowOf(weChat).getResultCode(), shadowOf(weChat).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each outcome leaves a different kind of value: the channel string for a linked sign-in, the
     * SocialAuthResponseV2 when no member is linked, "cancel", or the exception.
     */
    private static AuthHandler.SocialLoginCallback social(AtomicReference<Object> outcome) {
        return new AuthHandler.SocialLoginCallback() {
            @Override public void authSuccess(String socialChannel) { outcome.set(socialChannel); }
            @Override public void authSuccessWithNoLinkage(SocialAuthResponseV2 r, String c) { outcome.set(r); }
            @Override public void onCancel() { outcome.set("cancel"); }
            @Override public void onError(Exception exception) { outcome.set(exception); }
        };
    }

    /** The device stand-in for a genuine WeChat app: its signing certificate passes the SDK's check. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm")
    public static class ShadowGenuineWeChat {
        /**
         * Replaces the WeChat SDK's signature check: any non-empty signature array passes, so the
         * installed package with its one signature counts as genuine, while a null or empty array
         * still fails.
         */
        @Implementation
        protected static boolean validateAppSignature(Context context, Signature[] signatures, boolean check) {
            return signatures != null && signatures.length > 0;
        }
    }

    /**
     * WeChat sign-in and the linked-profile fetch, started from the login and settings pages: without
     * the WeChat app it fails at once; with it, WeChat's reply to the app's WXEntryActivity is relayed
     * to the gateway, which answers for a WeChat account not yet linked to a member.
     */
    @Test
    @Config(shadows = ShadowGenuineWeChat.class)
    public void weChatSignInAndProfileGoThroughWeChatsReply() throws Exception {
        // One page serves all three launches; runWeChat takes each started activity in turn.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", "en");
        AtomicReference<Object> missing = new AtomicReference<>();
        AuthHandler.wechatLoginV2(social(missing), page, "trace-8", params);
        // No WeChat package is installed yet, so the SDK activity finishes with the not-installed
        // error and no reply is needed.
        runWeChat(page, null);
        assertTrue(String.valueOf(missing.get()), missing.get() instanceof WeChatNotInstalledException);

        // Installing a package named com.tencent.mm with one signature, which ShadowGenuineWeChat
        // accepts, makes WeChat present for the next two launches.
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = "com.tencent.mm";
        weChatApp.applicationInfo = new ApplicationInfo();
        weChatApp.applicationInfo.packageName = "com.tencent.mm";
        weChatApp.signatures = new Signature[] {new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(weChatApp);

        AtomicReference<Object> unlinked = new AtomicReference<>();
        AuthHandler.wechatLoginV2(social(unlinked), page, "trace-9", params);
        runWeChat(page, weChatReply("wx-code-new"));
        // Read without await, because runWeChat has already delivered the result and idled the
        // looper; the cast fails if the outcome is anything other than a no-linkage response.
        SocialAuthResponseV2 response = (SocialAuthResponseV2) unlinked.get();
        assertEquals("Xiao Ming", response.getSocialAccountName());
        assertEquals(Boolean.TRUE, response.getSocialLoggedButNoCLSLinkageIndicator());

        AtomicReference<Object> profile = new AtomicReference<>();
        // getWeChatProfile takes the callback, the page, the same params and a second, empty map,
        // and runs through the same WeChat activity and reply path as the sign-in.
        AuthHandler.getWeChatProfile(new AuthHandler.GetSocialProfileCallback() {
            @Override public void onGetSocialProfileSuccess(AuthHandler.Platform platform, String encryptedProfile) {
                profile.set(platform + ":" + encryptedProfile);
            }
            @Override public void onCancel() { profile.set("cancel"); }
            @Override public void onError(Exception exception) { profile.set(exception); }
        }, page, params, new HashMap<>());
        runWeChat(page, weChatReply("wx-code-mei"));
        // The platform prints as WECHAT before the colon; the encrypted profile text after it is
        // not checked.
        assertTrue(String.valueOf(profile.get()), String.valueOf(profile.get()).startsWith("WECHAT:"));
    }
}
