/*
 * Runs the login and step-up journeys under Robolectric against a stub journey service. configure
 * points the SDK at the stub through forgerock.url and writes the module's configuration section
 * into CxAppConfig by reflection, and signOut clears the session after each test. The helpers
 * start a journey, submit a single input and poll its state on the main looper until a stage, a
 * message or an end state appears. The tests walk the login stages with a wrong password and a
 * wrong OTP, read the logged events, fail the journey after three wrong passwords, and step up a
 * signed-in session.
 */
package com.jallenex.centricloginauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.centricloginauth.journey.CxJourney;
import com.jallenex.centricloginauth.journey.StepUpJourney;
import com.jallenex.centricloginauth.journey.constants.ErrorCode;
import com.jallenex.centricloginauth.journey.constants.MessageType;
import com.jallenex.centricloginauth.journey.constants.StageType;
import com.jallenex.mobile.appconfig.CxAppConfig;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import model.JourneyState;

import org.forgerock.android.auth.FRUser;
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The journey engine's jobs against the server replacement's journey service. */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
    private Application app;
    private String base;
    /**
     * SupervisorJob stops one failing child from cancelling the scope. Work on the Main dispatcher
     * runs only when await idles the main looper.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** The SDK's server (forgerock.url) and the module's section of the app configuration. */
    @Before
    public void configure() throws Exception {
        base = StubServer.start(0).baseUrl();
        app = RuntimeEnvironment.getApplication();
        // Must be set before any journey is created, because it tells the SDK where the journey
        // server is.
        System.setProperty("forgerock.url", base + "/journey");
        Map<String, Object> section = new HashMap<>();
        section.put("clientId", "ccsi-app");
        section.put("loggingServiceUrl", base + "/journey/log/");
        section.put("stepUp1Journey", "StepUpOne");
        Map<String, Object> config = new HashMap<>();
        config.put("CCSIConfiguration", section);
        // configData is private, so reflection puts the map straight into the lazy instance. This
        // makes CCSIConfiguration the only section the app config holds.
        Field data = CxAppConfig.class.getDeclaredField("configData");
        data.setAccessible(true);
        data.set(CxAppConfig.Companion.getInstanceLazy(), config);
    }

    @After
    public void signOut() {
        // Clearing the session keeps one test's sign-in from carrying into the next. The step-up
        // test signs in within its own body.
        SessionHandler.INSTANCE.clearSession();
    }

    /**
     * Polls up to 400 times, idling the main looper and then sleeping 20 ms each round, about 8
     * seconds. A state counts only once it is no longer loading and matches; otherwise the error
     * reports the last state seen.
     */
    private static JourneyState await(CxJourney journey, Predicate<JourneyState> done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JourneyState state = journey.getCurrentState().getValue();
            if (!state.isLoading() && done.test(state)) {
                return state;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("journey stuck at " + journey.getCurrentState().getValue());
    }

    private static JourneyState awaitStage(CxJourney journey, StageType stage) throws InterruptedException {
        return await(journey, s -> s.getCxNode() != null && s.getCxNode().getType() == stage);
    }

    /**
     * A node with messages is how a refused input shows up: the same page comes back carrying the
     * server's message.
     */
    private static boolean hasMessages(JourneyState s) {
        return s.getCxNode() != null && !s.getCxNode().getMessages().isEmpty();
    }

    /** Fills the node's inputs and submits it, as the sign-in pages do. */
    private static void submit(CxJourney journey, String key, String value) {
        Map<String, String> input = new HashMap<>();
        input.put(key, value);
        // Only the input map carries data; the other arguments are empty strings and fixed
        // lambdas.
        journey.submitChoice("", input, "", node -> Unit.INSTANCE, node -> false);
    }

    private CxJourney journey(String name) {
        CxJourney journey = new CxJourney(name, app, scope, null, WebAuthnKeySelector.DEFAULT);
        journey.start(new HashMap<>());
        return journey;
    }

    private void signIn() throws InterruptedException {
        CxJourney journey = journey("Login");
        awaitStage(journey, StageType.SignInMembershipNumber);
        submit(journey, "username", "1234567890");
        awaitStage(journey, StageType.SignInPasswordWithPasskey);

        // A wrong password comes back as the same page with the server's error on it.
        submit(journey, CxJourney.INPUT_DATA_KEY_PASSWORD, "wrong");
        JourneyState refused = await(journey, JourneyTest::hasMessages);
        assertEquals(StageType.SignInPasswordWithPasskey, refused.getCxNode().getType());
        assertEquals(MessageType.ERROR, refused.getCxNode().getMessages().get(0).getType());
        assertEquals(ErrorCode.INCORRECT_PASSWORD.getBackendValue(), refused.getCxNode().getMessages().get(0).getCode());

        submit(journey, CxJourney.INPUT_DATA_KEY_PASSWORD, "Secret#123");
        JourneyState otp = awaitStage(journey, StageType.GetOtp);
        // The OTP stage exposes the masked phone channel under OUTPUT_UI_KEY_OTP_CHANNEL.
        assertEquals("+852****4567", otp.getCxNode().getData().get(CxJourney.OUTPUT_UI_KEY_OTP_CHANNEL));
        journey.verifyOtp("246810");
        // The journey may end in success or failure, and only success passes.
        assertNotNull(await(journey, s -> s.getSuccess() != null || s.getFailure() != null).getSuccess());
    }

    @Test
    public void loginJourneyGoesThroughItsStagesAndLogsThem() throws Exception {
        signIn();
        assertNotNull(FRUser.getCurrentUser());
        String events;
        // Reads the events the journey posted to the stub's log service, configured as
        // loggingServiceUrl.
        try (InputStream in = new URL(base + "/journey/log").openStream()) {
            events = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(events, events.contains("\"event\":\"journeyStart\""));
        // This error code comes from the wrong password entered during signIn.
        assertTrue(events, events.contains("\"errorCode\":\"CIAM_AUT_012\""));
        assertTrue(events, events.contains("\"event\":\"journeyEnd\""));
    }

    @Test
    public void wrongOtpIsShownAndThreeWrongPasswordsEndTheJourney() throws Exception {
        CxJourney journey = journey("Login");
        awaitStage(journey, StageType.SignInMembershipNumber);
        submit(journey, "username", "2233445566");
        awaitStage(journey, StageType.SignInPasswordWithPasskey);
        submit(journey, CxJourney.INPUT_DATA_KEY_PASSWORD, "Another#456");
        awaitStage(journey, StageType.GetOtp);
        // A wrong OTP brings the stage back with CIAM_OTP_001 as its first message.
        journey.verifyOtp("000000");
        assertEquals("CIAM_OTP_001", await(journey, JourneyTest::hasMessages).getCxNode().getMessages().get(0).getCode());

        CxJourney locked = journey("Login");
        awaitStage(locked, StageType.SignInMembershipNumber);
        submit(locked, "username", "2233445566");
        // Each round waits for the password page to come back before submitting the next wrong
        // password. After the third, the journey ends in failure.
        for (int i = 0; i < 3; i++) {
            awaitStage(locked, StageType.SignInPasswordWithPasskey);
            submit(locked, CxJourney.INPUT_DATA_KEY_PASSWORD, "nope");
        }
        JourneyState failed = await(locked, s -> s.getFailure() != null);
        // The failure carries SYSTEM_ERROR's backend code.
        assertEquals(ErrorCode.SYSTEM_ERROR.getBackendValue(), failed.getFailure().getMessage().getCode());
    }

    @Test
    public void stepUpAsksForThePasswordAgainAndRefreshesTheTokens() throws Exception {
        signIn();
        StepUpJourney stepUp = new StepUpJourney(StepUpJourney.Type.StepUp1, app, scope, null, WebAuthnKeySelector.DEFAULT);
        // As start() with no argument does: the step-up query ForceAuth=true.
        stepUp.start(java.util.Collections.singletonMap(StepUpJourney.QUERY_KEY_FORCE_AUTH, "true"));
        // The step-up asks for the password on the page without passkey.
        awaitStage(stepUp, StageType.SignInPasswordNoPasskey);
        submit(stepUp, CxJourney.INPUT_DATA_KEY_PASSWORD, "Secret#123");
        assertNotNull(await(stepUp, s -> s.getSuccess() != null || s.getFailure() != null).getSuccess());
        // After the step-up succeeds, the session handler holds a token.
        assertNotNull(SessionHandler.INSTANCE.getToken().getValue());
    }
}
