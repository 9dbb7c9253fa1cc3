/*
 * Builds a Gson instance with PayloadDeserializer registered for Payload and checks what it
 * decodes. The first test reads the registered claims (iss, sub, exp, nbf, aud) from fields and
 * the private claims through claimForName. The second covers a string aud, an absent claim, and a
 * JSON array that is rejected with DecodeException.
 */
package com.auth0.android.jwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/** JWT payload decoding: the payload deserializer PayloadDeserializer and the payload Payload. */
public class JwtPayloadTest {
    /**
     * The adapter is registered for Payload.class, so every fromJson(..., Payload.class) in these
     * tests goes through PayloadDeserializer.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Payload.class, new PayloadDeserializer()).create();

    @Test
    public void decodesRegisteredAndPrivateClaims() {
        Payload payload = gson.fromJson("{\"iss\":\"https://issuer\",\"sub\":\"member-7\",\"exp\":1500000000,"
                + "\"aud\":[\"app\",\"web\"],\"tier\":\"gold\",\"miles\":1200}", Payload.class);

        assertEquals("https://issuer", payload.iss);
        assertEquals("member-7", payload.sub);
        // exp arrives in seconds and becomes a Date in milliseconds: 1500000000 becomes
        // 1500000000000.
        assertEquals(new Date(1500000000000L), payload.exp);
        // nbf is not in the JSON, so the field stays null rather than getting a default date.
        assertNull(payload.nbf);
        assertEquals(Arrays.asList("app", "web"), payload.aud);
        assertEquals("gold", payload.claimForName("tier").asString());
        assertEquals(Integer.valueOf(1200), payload.claimForName("miles").asInt());
        // A registered claim is also reachable through claimForName, not only through its field.
        assertEquals("member-7", payload.claimForName("sub").asString());
    }

    @Test
    public void singleAudienceAbsentClaimAndInvalidPayload() {
        // A single string aud is turned into a one-element list, so aud reads the same as in the
        // array form.
        Payload payload = gson.fromJson("{\"aud\":\"app\"}", Payload.class);
        assertEquals(Collections.singletonList("app"), payload.aud);
        Claim absent = payload.claimForName("missing");
        assertNull(absent.asString());
        // An absent claim is not null: it gives a null string, an empty array and an empty list.
        assertEquals(0, absent.asArray(String.class).length);
        assertTrue(absent.asList(String.class).isEmpty());

        try {
            gson.fromJson("[1,2]", Payload.class);
            // Reached only if fromJson returns normally; an AssertionError is not a
            // DecodeException, so it escapes the catch and fails the test.
            throw new AssertionError("expected DecodeException");
        } catch (DecodeException expected) {
            assertTrue(expected.getMessage().contains("invalid JSON format"));
        }
    }
}
