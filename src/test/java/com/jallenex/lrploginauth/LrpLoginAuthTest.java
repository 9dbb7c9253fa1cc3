/*
 * Exercises the LRP sign-in module under Robolectric across four jobs. A login reply encrypted to
 * JweHelper's public key must become the stored session. The authorization activity must fail with
 * the matching exception when no browser or an unknown method is given. A browser sign-in must
 * trade the page's code for a session, and the consent type must follow the token's claims. Before
 * each test, configure() injects the sign-in section into CxAppConfig by reflection, and the same
 * section map object sits inside the injected config, so a test can change endpoints later and
 * CxAppConfig sees the change.
 */
package com.jallenex.lrploginauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import com.am.amlmobile.login.FacebookSignInTest;

import com.jallenex.lrploginauth.activity.OpenIdAuthorizationActivity;
import com.jallenex.lrploginauth.exceptions.NoSupportedBrowserException;
import com.jallenex.lrploginauth.handler.AuthHandler;
import com.jallenex.lrploginauth.handler.BrowserHandler;
import com.jallenex.lrploginauth.utils.AuthUtils;
import com.jallenex.lrploginauth.utils.CXConsentUtils;
import com.jallenex.mobile.appconfig.CxAppConfig;
import com.jallenex.mobile.core.utils.JweHelper;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.browser.AnyBrowserMatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The LRP auth store's jobs. */
@RunWith(RobolectricTestRunner.class)
public class LrpLoginAuthTest {
    private Application app;
    private final Map<String, Object> section = new HashMap<>();

    /** The environment's LRP sign-in section, as CxAppConfig holds it once loaded. */
    @Before
    public void configure() throws Exception {
        app = RuntimeEnvironment.getApplication();
        section.put("clientId", "lrp-app");
        section.put("clientSecret", "lrp-secret");
        section.put("scope", "openid");
        section.put("redirectUri", "lrpapp://callback");
        section.put("authEndpointUri", "https://signin.example/authorize");
        section.put("tokenEndpointUri", "https://signin.example/token");
        Map<String, Object> config = new HashMap<>();
        config.put("LRPAuthConfiguration", section);
        // configData is private, so reflection sets it on the lazily created singleton. The whole
        // map is replaced on each run, so entries from an earlier test do not carry over.
        Field data = CxAppConfig.class.getDeclaredField("configData");
        data.setAccessible(true);
        data.set(CxAppConfig.Companion.getInstanceLazy(), config);
    }

    /** The server's encryption of a reply to the helper's public key (RSA-OAEP-256, A256GCM). */
    private static String encryptFor(String publicKey, String json) throws Exception {
        // This builds the five dot-separated base64url parts of a compact JWE: the header, the
        // content key sealed with RSA-OAEP using SHA-256 and MGF1-SHA-256, the random 12-byte IV,
        // the AES-256-GCM ciphertext and its 16-byte tag.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The helper's public key is read as standard (not URL-safe) Base64 of an X.509
        // SubjectPublicKeyInfo encoding.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        byte[] cek = new byte[32];
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(cek);
        new SecureRandom().nextBytes(iv);
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        String header = b64.encodeToString("{\"alg\":\"RSA-OAEP-256\",\"enc\":\"A256GCM\"}".getBytes(StandardCharsets.UTF_8));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cek, "AES"), new GCMParameterSpec(128, iv));
        // The encoded header, not its JSON, is bound as additional authenticated data, matching
        // the header part exactly as it is sent.
        aes.updateAAD(header.getBytes(StandardCharsets.US_ASCII));
        // Java's GCM returns ciphertext and tag joined together. For a 100-byte JSON, sealed is
        // 116 bytes, which is split below into a 100-byte body and the last 16 bytes as the tag.
        byte[] sealed = aes.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] body = java.util.Arrays.copyOf(sealed, sealed.length - 16);
        byte[] tag = java.util.Arrays.copyOfRange(sealed, sealed.length - 16, sealed.length);
        return header + "." + b64.encodeToString(rsa.doFinal(cek)) + "." + b64.encodeToString(iv) + "."
                + b64.encodeToString(body) + "." + b64.encodeToString(tag);
    }

    @Test
    public void encryptedLoginReplyBecomesTheStoredSession() throws Exception {
        JweHelper helper = new JweHelper();
        String jwe = encryptFor(helper.getPublicKey(),
                "{\"access_token\":\"at-1\",\"token_type\":\"Bearer\",\"refresh_token\":\"rt-1\",\"expires_in\":\"3600\"}");
        // The reply gives expires_in as a quoted string, and the test expects the login to accept
        // it.
        AuthHandler.loginWithJwe(app, jwe, helper);
        AuthHandler.INSTANCE.setLoginType(app, AuthHandler.LoginType.MEMBERSHIP_OR_USERNAME);

        // The expected user token is the token type followed by the access token, "Bearer at-1",
        // and the reply's refresh token is kept in the stored state.
        assertEquals("Bearer at-1", AuthUtils.getUserToken(AuthHandler.getAuthState(app)));
        assertEquals("rt-1", AuthHandler.getAuthState(app).getRefreshToken());
        assertEquals(AuthHandler.LoginType.MEMBERSHIP_OR_USERNAME, AuthHandler.INSTANCE.getLoginType(app));
    }

    @Test
    public void browserSignInWithoutASupportedBrowserIsAnError() {
        // Robolectric's package manager starts with no activity for web links, so the login method
        // finds no browser. The activity then finishes at once with RESULT_ERROR and the exception
        // in its result.
        Intent intent = new Intent(app, OpenIdAuthorizationActivity.class)
                .putExtra("EXTRA_METHOD", "METHOD_LOGIN").putExtra("EXTRA_TRACE_ID", "trace-1");
        OpenIdAuthorizationActivity page = Robolectric.buildActivity(OpenIdAuthorizationActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(OpenIdAuthorizationActivity.RESULT_ERROR, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getSerializableExtra("EXTRA_EXCEPTION") instanceof NoSupportedBrowserException);

        // An unrecognised EXTRA_METHOD is refused, with NoSuchMethodException in the result
        // intent.
        Intent other = new Intent(app, OpenIdAuthorizationActivity.class).putExtra("EXTRA_METHOD", "METHOD_GET_PROFILE");
        OpenIdAuthorizationActivity refused = Robolectric.buildActivity(OpenIdAuthorizationActivity.class, other).setup().get();
        assertTrue(shadowOf(refused).getResultIntent().getSerializableExtra("EXTRA_EXCEPTION") instanceof NoSuchMethodException);
    }

    /**
     * With a browser (any is taken: the module's list names browsers by their signing certificates), the sign-in
     * page opens there; the member signs in on it, and the browser takes the page's answer (a code) back, which the
     * activity exchanges for the session at the token endpoint (both at the server replacement's gateway here).
     */
    @Test
    @Config(instrumentedPackages = "net.openid.appauth",
            shadows = {FacebookSignInTest.LoopbackGateway.class, FacebookSignInTest.WallClock.class})
    public void browserSignInExchangesThePagesCodeForTheSession() throws Exception {
        // Both endpoints are pointed at the started StubServer through the shared section map,
        // which configure() has already placed in CxAppConfig.
        String base = StubServer.start(0).baseUrl();
        section.put("authEndpointUri", base + "/mlc2/authorize");
        section.put("tokenEndpointUri", base + "/mlc2/token");
        // AnyBrowserMatcher accepts the browser below whatever its signature. The finally block
        // restores null so later tests do not inherit this matcher.
        BrowserHandler.INSTANCE.setBrowserMatcher(AnyBrowserMatcher.INSTANCE);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        PackageInfo info = new PackageInfo();
        info.packageName = browser.getPackageName();
        // A signature is set because browser lookup reads package signatures, and with any browser
        // accepted its value does not decide the match.
        info.signatures = new Signature[] {new Signature("01")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        // A VIEW filter with the BROWSABLE category and both web schemes lets the package resolve
        // as a browser for http and https links.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        try {
            Intent intent = new Intent(app, OpenIdAuthorizationActivity.class)
                    .putExtra("EXTRA_METHOD", "METHOD_LOGIN").putExtra("EXTRA_TRACE_ID", "trace-2");
            OpenIdAuthorizationActivity page = Robolectric.buildActivity(OpenIdAuthorizationActivity.class, intent).setup().get();
            // The activity starts AppAuth's management activity for a result, whose extras carry
            // the serialized request and the browser intent.
            ShadowActivity.IntentForResult shown = shadowOf(page).getNextStartedActivityForResult();
            AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(shown.intent.getStringExtra("authRequest"));
            Intent tab = shown.intent.getParcelableExtra("authIntent");
            // This plays the member's part. The credentials are posted to the authorization URL
            // taken from the browser intent, with redirects off so the Location header holds the
            // redirect carrying the code.
            HttpURLConnection form = (HttpURLConnection) new URL(tab.getDataString()).openConnection();
            form.setInstanceFollowRedirects(false);
            form.setDoOutput(true);
            form.getOutputStream().write("member_id=1234567890&password=Secret%23123".getBytes(StandardCharsets.UTF_8));
            Uri answer = Uri.parse(form.getHeaderField("Location"));
            // The parsed redirect is handed back as the management activity's result, after which
            // the activity exchanges the code at the token endpoint.
            shadowOf(page).receiveResult(shown.intent, Activity.RESULT_OK,
                    new AuthorizationResponse.Builder(request).fromUri(answer).build().toIntent());
            // This waits at most 200 rounds of 25 ms, about five seconds, idling the main looper
            // so the exchange's callback can run and finish the activity.
            for (int i = 0; i < 200 && !page.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertTrue(AuthState.jsonDeserialize(shadowOf(page).getResultIntent().getStringExtra("EXTRA_AUTH_STATE")).isAuthorized());
        } finally {
            BrowserHandler.INSTANCE.setBrowserMatcher(null);
        }
    }

    /**
     * Only the middle segment, the base64url claims, varies. The header and signature segments are
     * fixed text, so the test covers payload reading only.
     */
    private static String jwt(String claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return "e30." + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    @Test
    public void consentTypeComesFromTheTokensClaims() {
        // Special consent for CN gives CN_MINOR or CN_ADULT depending on minorIndicator. Another
        // country gives NONE, and so does a string that is not a JWT.
        assertEquals(CXConsentUtils.ShowConsentType.CN_MINOR, CXConsentUtils.INSTANCE.getConsentType(CXConsentUtils.INSTANCE.decodeJwtPayload(
                jwt("{\"needSpecialConsent\":true,\"consentCountryCode\":\"CN\",\"minorIndicator\":true}"))));
        assertEquals(CXConsentUtils.ShowConsentType.CN_ADULT, CXConsentUtils.INSTANCE.getConsentType(CXConsentUtils.INSTANCE.decodeJwtPayload(
                jwt("{\"needSpecialConsent\":true,\"consentCountryCode\":\"CN\",\"minorIndicator\":false}"))));
        assertEquals(CXConsentUtils.ShowConsentType.NONE, CXConsentUtils.INSTANCE.getConsentType(CXConsentUtils.INSTANCE.decodeJwtPayload(
                jwt("{\"needSpecialConsent\":true,\"consentCountryCode\":\"HK\"}"))));
        assertEquals(CXConsentUtils.ShowConsentType.NONE, CXConsentUtils.INSTANCE.getConsentType(CXConsentUtils.INSTANCE.decodeJwtPayload("not-a-jwt")));
    }
}
