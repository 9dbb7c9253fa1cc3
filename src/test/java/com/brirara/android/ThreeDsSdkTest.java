/*
 * Drives the 3-D Secure 2 service under Robolectric, using directory server data from
 * stubs/data/threeds/threeds.json and a stub server. setUp puts each directory server's public key
 * and name into a freshly initialised singleton service and resets ChallengeState. The tests
 * decrypt and verify the device data of an authentication request, and check which directory
 * server and version inputs are refused. They also select a directory server in the dialog and
 * complete or cancel a one-time-code challenge, recording each receiver callback in outcome. await
 * pumps the main looper so that server answers get handled.
 */
package com.brirara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSADecrypter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.emvco.threeds.core.AuthenticationRequestParameters;
import org.emvco.threeds.core.ChallengeStatusReceiver;
import org.emvco.threeds.core.CompletionEvent;
import org.emvco.threeds.core.ConfigParameters;
import org.emvco.threeds.core.DirectoryServerInfo;
import org.emvco.threeds.core.ProtocolErrorEvent;
import org.emvco.threeds.core.RuntimeErrorEvent;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;
import org.emvco.threeds.core.ui.UiCustomization;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The 3-D Secure 2 SDK: the authentication request with its device data, the choice of
 * directory server and the challenge, against the 3DS server, directory servers and ACS of the
 * server replacement (stubs/data/threeds).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDsSdkTest {
    /**
     * The app id given to ConfigParameters, which the device data test expects back as C014.
     */
    private static final String APP_ID = "5b5e1a4c-2f2b-4d0e-9a57-0d3f8c1e7a11";

    /**
     * Each receiver callback appends one line, such as "completed Y" or "cancelled". Tests wait
     * until the list is non-empty and then compare it whole.
     */
    private final List<String> outcome = new ArrayList<>();
    private final ChallengeStatusReceiver receiver = new ChallengeStatusReceiver() {
        public void completed(CompletionEvent event) {
            outcome.add("completed " + event.getTransactionStatus());
        }

        public void cancelled() {
            outcome.add("cancelled");
        }

        public void timedout() {
            outcome.add("timedout");
        }

        public void protocolError(ProtocolErrorEvent event) {
            outcome.add("protocol error " + event.getErrorMessage().getErrorCode());
        }

        public void runtimeError(RuntimeErrorEvent event) {
            outcome.add("runtime error " + event.getErrorMessage());
        }
    };
    /**
     * The directoryServers object from the JSON file, keyed by directory server id. Each entry has
     * a name and publicKey, and A000000001 also has a privateKey.
     */
    private JsonObject servers;
    private UsdkThreeDS2ServiceImpl service;

    @Before
    public void setUp() throws Exception {
        // The path is resolved against the working directory of the test run.
        servers = JsonParser.parseString(Files.readString(Paths.get("stubs/data/threeds/threeds.json")))
                .getAsJsonObject().getAsJsonObject("directoryServers");
        ConfigParameters config = new ConfigParameters(APP_ID, "issuer-1", "test-sdk-signature", "test-sdk-secret");
        service = UsdkThreeDS2ServiceImpl.getInstance();
        // The service is a singleton shared between tests, so its directory server map is emptied
        // before being refilled.
        service.directoryServers.clear();
        for (String ds : servers.keySet()) {
            // Each directory server's public key goes in under its id as the parameter group, and
            // its DirectoryServerInfo carries only the name.
            config.addParam(ds, "ds_public_key", servers.getAsJsonObject(ds).get("publicKey").getAsString());
            service.directoryServers.put(ds, new DirectoryServerInfo(servers.getAsJsonObject(ds).get("name").getAsString(), null, 0));
        }
        service.initialize(RuntimeEnvironment.getApplication(), config, new UiCustomization());
        // Clears challenge state that an earlier test may have left behind.
        ChallengeState.reset();
    }

    @Test
    public void authenticationRequestCarriesTheDeviceDataEncryptedToTheDirectoryServer() throws Exception {
        AuthenticationRequestParameters request = service.createTransaction("A000000001", "2.2.0").getAuthenticationRequest();

        // The device data is a JWE for the directory server's RSA key. It is opened with the
        // matching private key, which the JSON holds as Base64 PKCS#8.
        JWEObject encrypted = JWEObject.parse(request.getDeviceData());
        encrypted.decrypt(new RSADecrypter(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getDecoder().decode(servers.getAsJsonObject("A000000001").get("privateKey").getAsString())))));
        JWSObject signed = encrypted.getPayload().toJWSObject();
        // The inner JWS is verified with an HMAC key that is the SHA-256 digest of the SDK
        // signature string passed in the config.
        assertTrue(signed.verify(new MACVerifier(MessageDigest.getInstance("SHA-256")
                .digest("test-sdk-signature".getBytes(StandardCharsets.UTF_8)))));
        JsonObject deviceData = JsonParser.parseString(signed.getPayload().toString()).getAsJsonObject();
        // C018 must equal the request's transaction id, which ties the device data to this
        // transaction.
        assertEquals(request.getSdkTransactionId(), deviceData.getAsJsonObject("DD").get("C018").getAsString());
        assertEquals("Android", deviceData.getAsJsonObject("DD").get("C001").getAsString());
        assertEquals(APP_ID, deviceData.getAsJsonObject("DD").get("C014").getAsString());
        assertEquals("RE03", deviceData.getAsJsonObject("DPNA").get("C011").getAsString());
        // The ephemeral key is a JWK, and having no "d" member means no private part is sent.
        assertFalse(JsonParser.parseString(request.getSdkEphemeralPublicKey()).getAsJsonObject().has("d"));
        assertEquals("2.2.0", request.getMessageVersion());
    }

    @Test
    public void transactionsNeedAKnownDirectoryServerWithAKeyAndASupportedVersion() {
        // An unknown id and an unsupported version are input errors. A known id without a public
        // key fails as SDKRuntimeException instead.
        assertThrows(InvalidInputException.class, () -> service.createTransaction("A000000009", "2.2.0"));
        assertThrows(InvalidInputException.class, () -> service.createTransaction("A000000001", "1.0.2"));
        service.directoryServers.put("A000000003", new DirectoryServerInfo("No key", null, 0));
        assertThrows(SDKRuntimeException.class, () -> service.createTransaction("A000000003", "2.2.0"));
    }

    @Test
    public void theMemberChoosesOneOfTheCardsDirectoryServers() throws Exception {
        // With this card number the dialog offers a choice of two directory servers, as the child
        // count shows.
        AuthActivity auth = startAuthentication("4000000000000002");
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.ds_radio_group);
        assertEquals("Test DS One", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertEquals(2, group.getChildCount());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming with nothing selected only shows a toast and leaves the dialog open.
        assertEquals(auth.getString(R.string.toast_ds_not_selected_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Selecting the second server and confirming lets the authentication complete with status
        // Y, after which the activity finishes.
        group.getChildAt(1).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("completed Y"), outcome);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void cancellingTheChoiceCancelsTheAuthentication() throws Exception {
        AuthActivity auth = startAuthentication("4000000000000002");
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("cancelled"), outcome);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void theChallengeTakesTheOneTimeCodeAndReportsTheOutcome() throws Exception {
        // This card number leads to a challenge, and startChallenge waits until AuthActivity
        // launches ChallengeActivity.
        ChallengeActivity challenge = startChallenge("4000000000000010");
        View page = challengePage(challenge);
        assertTrue(texts(page).contains("Enter the code we sent to your phone."));
        // The code 123456 is accepted and completes with Y. The next test shows that 999999
        // completes with N.
        find(page, EditText.class).setText("123456");
        find(page, Button.class).performClick();
        await(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("completed Y"), outcome);
        assertTrue(challenge.isFinishing());
    }

    @Test
    public void aWrongCodeIsNotAuthenticatedAndCancelIsReported() throws Exception {
        ChallengeActivity challenge = startChallenge("4000000000000010");
        View page = challengePage(challenge);
        find(page, EditText.class).setText("999999");
        find(page, Button.class).performClick();
        await(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("completed N"), outcome);

        // outcome is cleared so that the second flow's callback is checked on its own.
        outcome.clear();
        challenge = startChallenge("4000000000000010");
        challengePage(challenge);
        // Pressing back on the challenge page is reported as "cancelled".
        challenge.onBackPressed();
        await(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("cancelled"), outcome);
    }

    /** The app starts the SDK's authentication as its public entry does. */
    private AuthActivity startAuthentication(String card) throws Exception {
        // authenticate launches AuthActivity from this started host. The shadow captures that
        // intent, and the test builds the activity from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        service.authenticate(host, new AuthData(StubServer.start(0).baseUrl() + "/threeds", card, "1000", "344"), receiver);
        return Robolectric.buildActivity(AuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private ChallengeActivity startChallenge(String card) throws Exception {
        AuthActivity auth = startAuthentication(card);
        // peekNextStartedActivity leaves the intent in place so that getNextStartedActivity can
        // take it on the next line.
        await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent intent = shadowOf(auth).getNextStartedActivity();
        return Robolectric.buildActivity(ChallengeActivity.class, intent).setup().get();
    }

    private static View challengePage(ChallengeActivity challenge) throws Exception {
        await(() -> {
            // The page fragment and its view appear only after the server answers, so both have to
            // be present.
            Fragment page = challenge.getSupportFragmentManager().findFragmentById(R.id.container);
            return page != null && page.getView() != null;
        });
        return challenge.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in the tree, depth-first with each parent before its
     * children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main thread until the server's answers have been handled. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 seconds in
        // total. The closing assertion fails if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
