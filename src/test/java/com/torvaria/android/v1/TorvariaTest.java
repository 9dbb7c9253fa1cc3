/*
 * Checks the push tracking client against the stub server: device registration, opening and
 * receipt notices, and the errors for a missing key, missing hosts or an unknown key. Torvaria is
 * one shared instance, so @Before clears its key and hosts by reflection and each test sets only
 * what it needs. Outcomes are read back from the server's /torvaria/log text.
 */
package com.torvaria.android.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Push tracking: keys and hosts, device registration, opening and receipt. */
@RunWith(RobolectricTestRunner.class)
public class TorvariaTest {
    private static final String KEY = "6f1c2e0a-4b7d-4c1e-9a55-0c3d2b1a7e01";
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Torvaria torvaria = Torvaria.getInstance();

    @Before
    public void clearSettings() throws Exception {
        base = StubServer.start(0).baseUrl();
        // Without this reset, settings from an earlier test would stay on the shared instance and
        // hide the missing-setting errors.
        for (String name : new String[] {"mIntegrationKey", "mMarketingHost", "mTrackingHost"}) {
            Field field = Torvaria.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(torvaria, null);
        }
    }

    private String serverLog() throws IOException {
        try (InputStream in = new URL(base + "/torvaria/log").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Fails if the call returns normally; an IOException is not caught and fails the test by
     * itself.
     */
    private static void assertCode(int code, ThrowingCall call) throws IOException {
        try {
            call.run();
            fail("expected TorvariaException " + code);
        } catch (TorvariaException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    private interface ThrowingCall {
        void run() throws TorvariaException, IOException;
    }

    @Test
    public void registersOnceThenTracksOpeningAndReceipt() throws Exception {
        torvaria.setIntegrationKey(KEY);
        torvaria.setMarketingHost(base + "/torvaria/marketing");
        torvaria.setTrackingHost(base + "/torvaria/tracking");
        HashMap<String, Object> params = new HashMap<>();
        params.put("tier", "gold");

        torvaria.registerDevice("token-1", "member-7", params, context);
        // The second identical registration must not reach the server again.
        torvaria.registerDevice("token-1", "member-7", params, context);
        torvaria.notifyOpening(255, "member-7");
        torvaria.notifyReceive(256, "member-7");

        String log = serverLog();
        assertTrue(log, log.contains("registered " + KEY + " token-1 member-7 {\"tier\":\"gold\"}\n"));
        // The first and last index of the registration line are equal only when it appears once in
        // the log.
        assertEquals(log, log.indexOf("registered " + KEY + " token-1"), log.lastIndexOf("registered " + KEY + " token-1"));
        // Opening and receipt must be logged next to each other, in call order.
        assertTrue(log, log.contains("opened 255 member-7\nreceived 256 member-7"));
    }

    @Test
    public void missingKeyOrHostsAndUnknownKeyAreErrors() throws Exception {
        torvaria.setIntegrationKey(KEY);
        // With the key set but both hosts cleared, registration fails with 20 and opening with 21.
        assertCode(20, () -> torvaria.registerDevice("t", "u", null, context));
        assertCode(21, () -> torvaria.notifyOpening(1, "u"));

        torvaria.setIntegrationKey(null);
        torvaria.setMarketingHost(base + "/torvaria/marketing/");
        // With a marketing host but no key, a direct post fails with 23.
        assertCode(23, () -> torvaria.httpPostSendData(Collections.singletonMap("a", "b"), "nms/mobile/1/registerAndroid.jssp"));

        torvaria.setIntegrationKey("unknown-key");
        assertCode(1, () -> torvaria.registerDevice("t", "u", null, context));
    }

    @Test
    public void registersADeviceWithoutAUserKey() throws Exception {
        torvaria.setIntegrationKey(KEY);
        torvaria.setMarketingHost(base + "/torvaria/marketing/");

        torvaria.registerDevice("token-2", null, null, context);

        // A null user key is logged as null and null params as an empty JSON object.
        assertTrue(serverLog(), serverLog().contains("registered " + KEY + " token-2 null {}"));
    }
}
