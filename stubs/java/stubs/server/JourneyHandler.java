/*
 * Part of the server replacement: a plain stand-in for the sign-in journey service behind the
 * ForgeRock SDK stand-in (org.forgerock.android.auth), not a rebuilt one. It plays a journey over
 * nodes: sign-in identifier, then password, then the SMS OTP, then a session; a step-up journey
 * (query ForceAuth=true, with a session) asks for the password only, and the change-password
 * journey (its name holds "ChangePwd") then for a new password that differs from the current one,
 * which holds for later sign-ins. A verify-mobile or verify-email step-up with
 * DirectSetSigninID=Y makes that contact a sign-in id of the member (SIGN_IN_IDS, which the
 * profile server's account detail shows, and a mobile one signs in, with or without its country
 * code); the enable-two-factor step-up (its name holds "EnableRequireMFA") turns the member's
 * two-factor authentication on at the profile server (TWO_FACTOR_ON). Members, passwords and OTPs
 * come from stubs/data/member/signin-members.json: a wrong answer comes back as the same stage with
 * an error entry, and the third wrong password ends the journey with 401. It also takes the module's
 * logging events. The password-reset journey is ResetPasswordJourneyHandler's.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Serves /journey/json/realms/root/authenticate and /journey/oauth2/access_token. */
final class JourneyHandler implements HttpHandler {

    private static final class State {
        String stage;
        String memberId;
        int wrongPasswords;
        boolean stepUp;
        boolean changePassword;
        /** "mobile" or "email": the contact the step-up sets as a sign-in id, else null */
        String signInId;
        boolean enableTwoFactor;
    }

    private final Map<String, State> journeys = new ConcurrentHashMap<>();
    /** access token -> member id, of the tokens this service issued (the LRP and profile services check them) */
    static final Map<String, String> ACCESS_TOKENS = new ConcurrentHashMap<>();
    /** member id -> the contacts ("mobile", "email") set as the member's sign-in ids by a step-up */
    static final Map<String, Set<String>> SIGN_IN_IDS = new ConcurrentHashMap<>();
    /** member ids whose enable-two-factor step-up succeeded, until the profile server takes them in */
    static final Set<String> TWO_FACTOR_ON = ConcurrentHashMap.newKeySet();
    /** session token -> member id */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final JsonArray events = new JsonArray();
    /** The password-reset journey's pages (CCSI). */
    private final ResetPasswordJourneyHandler reset = new ResetPasswordJourneyHandler();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        String session = session(exchange);
        if (path.endsWith("/oauth2/access_token")) {
            StubServer.body(exchange);
            String memberId = session == null ? null : sessions.get(session);
            if (memberId == null) {
                StubServer.sendJson(exchange, 401, "{\"code\":401,\"message\":\"Unauthorized\"}");
            } else {
                String accessToken = UUID.randomUUID().toString();
                ACCESS_TOKENS.put(accessToken, memberId);
                StubServer.sendJson(exchange, 200, "{\"access_token\":\"" + accessToken + "\",\"refresh_token\":\""
                        + UUID.randomUUID() + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"member_id\":\"" + memberId
                        + "\",\"id_token\":\"" + LrpHandler.idToken(member(memberId)) + "\"}");
            }
            return;
        }
        if (path.startsWith("/journey/log")) {
            // The sign-in module's logging service: POST /journey/log/{version}/events stores an
            // event; GET /journey/log lists what was stored.
            if (exchange.getRequestMethod().equals("POST")) {
                JsonElement event = JsonParser.parseString(StubServer.body(exchange));
                synchronized (events) {
                    events.add(event);
                }
                StubServer.sendJson(exchange, 200, "{}");
            } else {
                synchronized (events) {
                    StubServer.sendJson(exchange, 200, events.toString());
                }
            }
            return;
        }
        if (!path.endsWith("/authenticate")) {
            StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        if (query.contains(ResetPasswordJourneyHandler.JOURNEY)) {
            reset.handle(exchange);
            return;
        }
        JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        State state = body.has("authId") ? journeys.get(body.get("authId").getAsString()) : null;
        if (state == null) {
            state = new State();
            state.stepUp = query.contains("ForceAuth=true");
            if (state.stepUp) {
                state.memberId = session == null ? null : sessions.get(session);
                if (state.memberId == null) {
                    StubServer.sendJson(exchange, 401, "{\"code\":401,\"message\":\"Session required\"}");
                    return;
                }
                state.stage = "input_password";
                state.changePassword = query.contains("ChangePwd");
                state.enableTwoFactor = query.contains("EnableRequireMFA");
                if (query.contains("DirectSetSigninID=Y")) {
                    state.signInId = query.contains("VerifyEmail") ? "email" : query.contains("VerifyMobile") ? "mobile" : null;
                }
            } else {
                state.stage = "input_membership_number";
            }
            String authId = UUID.randomUUID().toString();
            journeys.put(authId, state);
            StubServer.sendJson(exchange, 200, node(authId, state, null));
            return;
        }
        String authId = body.get("authId").getAsString();
        answer(exchange, authId, state, body.getAsJsonArray("callbacks"));
    }

    private void answer(HttpExchange exchange, String authId, State state, JsonArray callbacks) throws IOException {
        JsonObject member = state.memberId == null ? null : member(state.memberId);
        String error = null;
        switch (state.stage) {
            case "input_membership_number": {
                JsonObject found = member(input(callbacks, "StringAttributeInputCallback"));
                if (found == null) {
                    error = "CIAM_AUT_001";
                } else {
                    state.memberId = found.get("memberId").getAsString();
                    state.stage = "input_password_or_passkey";
                }
                break;
            }
            case "input_password":
            case "input_password_or_passkey":
                if (ResetPasswordJourneyHandler.password(member).equals(input(callbacks, "PasswordCallback"))) {
                    if (state.changePassword) {
                        state.stage = "input_new_password";
                    } else if (state.stepUp) {
                        if (state.signInId != null) {
                            SIGN_IN_IDS.computeIfAbsent(state.memberId, k -> ConcurrentHashMap.newKeySet()).add(state.signInId);
                        }
                        if (state.enableTwoFactor) {
                            TWO_FACTOR_ON.add(state.memberId);
                        }
                        finish(exchange, authId, state);
                        return;
                    } else {
                        state.stage = "input_sms_otp";
                    }
                } else if (++state.wrongPasswords >= 3) {
                    journeys.remove(authId);
                    StubServer.sendJson(exchange, 401, "{\"code\":401,\"message\":\"Login failure\"}");
                    return;
                } else {
                    error = "CIAM_AUT_012";
                }
                break;
            case "input_new_password": {
                String password = input(callbacks, "PasswordCallback");
                if (password == null || password.isEmpty() || password.equals(ResetPasswordJourneyHandler.password(member))) {
                    error = "CIAM_PWD_001";
                } else {
                    ResetPasswordJourneyHandler.PASSWORDS.put(state.memberId, password);
                    // The journey's last page: the app's change-password journey ends on it.
                    journeys.remove(authId);
                    state.stage = "display_success";
                }
                break;
            }
            case "input_sms_otp": {
                String choice = choice(callbacks);
                if ("Verify".equals(choice) || choice == null) {
                    if (member.get("otp").getAsString().equals(input(callbacks, "TextInputCallback"))) {
                        finish(exchange, authId, state);
                        return;
                    }
                    error = "CIAM_OTP_001";
                } else if ("Back".equals(choice)) {
                    state.stage = "input_password_or_passkey";
                }
                break;
            }
            default:
                error = "CX_CUSTOM_SYSTEM_ERROR";
        }
        StubServer.sendJson(exchange, 200, node(authId, state, error));
    }

    private void finish(HttpExchange exchange, String authId, State state) throws IOException {
        journeys.remove(authId);
        String token = UUID.randomUUID().toString();
        sessions.put(token, state.memberId);
        StubServer.sendJson(exchange, 200, "{\"tokenId\":\"" + token + "\",\"successUrl\":\"/\"}");
    }

    /** A node of the stage, with the error entry when the last answer was refused. */
    private static String node(String authId, State state, String error) throws IOException {
        JsonArray callbacks = new JsonArray();
        switch (state.stage) {
            case "input_membership_number":
                callbacks.add(callback("StringAttributeInputCallback", "name", "username"));
                break;
            case "input_password":
            case "input_password_or_passkey":
                callbacks.add(callback("PasswordCallback", "prompt", "Password"));
                break;
            case "input_new_password":
                callbacks.add(callback("PasswordCallback", "prompt", "New password"));
                break;
            case "display_success":
                break;
            default:
                callbacks.add(callback("TextInputCallback", "prompt", "One-time password"));
                JsonObject choices = callback("ChoiceCallback", "prompt", "Operation");
                JsonArray list = new JsonArray();
                list.add("Verify");
                list.add("Resend");
                list.add("Back");
                JsonObject entry = new JsonObject();
                entry.addProperty("name", "choices");
                entry.add("value", list);
                choices.getAsJsonArray("output").add(entry);
                callbacks.add(choices);
                JsonObject data = new JsonObject();
                String mobile = member(state.memberId).get("mobile").getAsString();
                data.addProperty("maskedMobile", "+" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
                callbacks.add(metadata("data", data));
        }
        if (error != null) {
            JsonObject item = new JsonObject();
            item.addProperty("code", error);
            item.addProperty("detail", "refused at " + state.stage);
            callbacks.add(metadata("error", item));
        }
        JsonObject node = new JsonObject();
        node.addProperty("authId", authId);
        node.addProperty("stage", state.stage);
        node.add("callbacks", callbacks);
        return node.toString();
    }

    static JsonObject callback(String type, String outputName, String outputValue) {
        JsonObject callback = new JsonObject();
        callback.addProperty("type", type);
        JsonArray output = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("name", outputName);
        entry.addProperty("value", outputValue);
        output.add(entry);
        callback.add("output", output);
        JsonArray input = new JsonArray();
        JsonObject in = new JsonObject();
        in.addProperty("name", "IDToken1");
        in.addProperty("value", "");
        input.add(in);
        callback.add("input", input);
        return callback;
    }

    /** A MetadataCallback whose data holds {key: value}. */
    static JsonObject metadata(String key, JsonObject value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        JsonObject callback = new JsonObject();
        callback.addProperty("type", "MetadataCallback");
        JsonArray output = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("name", "data");
        entry.add("value", data);
        output.add(entry);
        callback.add("output", output);
        return callback;
    }

    static String input(JsonArray callbacks, String type) {
        for (JsonElement e : callbacks) {
            JsonObject callback = e.getAsJsonObject();
            if (type.equals(callback.get("type").getAsString()) && callback.has("input")) {
                JsonElement value = callback.getAsJsonArray("input").get(0).getAsJsonObject().get("value");
                return value == null || value.isJsonNull() ? null : value.getAsString();
            }
        }
        return null;
    }

    static String choice(JsonArray callbacks) {
        for (JsonElement e : callbacks) {
            JsonObject callback = e.getAsJsonObject();
            if ("ChoiceCallback".equals(callback.get("type").getAsString())) {
                JsonElement value = callback.getAsJsonArray("input").get(0).getAsJsonObject().get("value");
                if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                    return null;
                }
                JsonArray choices = callback.getAsJsonArray("output").get(1).getAsJsonObject().getAsJsonArray("value");
                return choices.get(value.getAsInt()).getAsString();
            }
        }
        return null;
    }

    private static String session(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("iPlanetDirectoryPro")) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /**
     * The member that the id names: a member number, an e-mail address, or a mobile number that a
     * step-up made the member's sign-in id, with its country code or without.
     */
    static JsonObject member(String memberId) throws IOException {
        if (memberId == null) {
            return null;
        }
        String digits = memberId.replaceAll("\\D", "");
        for (JsonElement e : SignInHandler.data().getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            String mobile = member.get("mobile").getAsString();
            if (member.get("memberId").getAsString().equals(memberId)
                    || member.get("email").getAsString().equalsIgnoreCase(memberId)
                    || (SIGN_IN_IDS.getOrDefault(member.get("memberId").getAsString(), Set.of()).contains("mobile") && !digits.isEmpty()
                        && (digits.equals(mobile) || digits.equals(mobile.substring(callingCodeLength(mobile)))))) {
                return member;
            }
        }
        return null;
    }

    /**
     * The length of the country calling code that an international mobile number (digits) begins
     * with. The codes are prefix-free: one digit for 1 and 7, two for those listed, three for the rest.
     */
    static int callingCodeLength(String mobile) {
        if (mobile.startsWith("1") || mobile.startsWith("7")) {
            return 1;
        }
        return " 20 27 30 31 32 33 34 36 39 40 41 43 44 45 46 47 48 49 51 52 53 54 55 56 57 58 60 61 62 63 64 65 66 81 82 84 86 90 91 92 93 94 95 98 "
                .contains(" " + mobile.substring(0, 2) + " ") ? 2 : 3;
    }
}
