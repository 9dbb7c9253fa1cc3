/*
 * Part of the server replacement: a plain stand-in for the password-reset journey of the sign-in
 * journey service (the journey "ResetPassword", which JourneyHandler hands over), not a rebuilt one.
 * The member names the account on the first page (membership number, mobile with its country code,
 * or e-mail address), then gives the one-time code sent to the mobile (to the e-mail address when
 * named by it, followed by the date of birth), then a new password, which differs from the current
 * one; the result page follows. Members, codes and dates come from
 * stubs/data/member/signin-members.json; a wrong answer comes back as the same page with an error
 * entry. The new password holds for later sign-ins (password(member)).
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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The reset journey's pages at /journey/json/realms/root/authenticate?...authIndexValue=ResetPassword. */
final class ResetPasswordJourneyHandler implements HttpHandler {

    static final String JOURNEY = "authIndexValue=ResetPassword";
    /** member id -> the password set by a reset (or by JourneyHandler's change-password journey) */
    static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();

    private static final class State {
        String stage = "start";
        String memberId;
        boolean byEmail;
    }

    private final Map<String, State> journeys = new ConcurrentHashMap<>();

    /** The member's password: the one a reset set, else the data's. */
    static String password(JsonObject member) {
        String reset = PASSWORDS.get(member.get("memberId").getAsString());
        return reset != null ? reset : member.get("password").getAsString();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        State state = body.has("authId") ? journeys.get(body.get("authId").getAsString()) : null;
        String authId;
        String error = null;
        if (state == null) {
            state = new State();
            authId = UUID.randomUUID().toString();
            journeys.put(authId, state);
        } else {
            authId = body.get("authId").getAsString();
            error = answer(state, body.getAsJsonArray("callbacks"));
        }
        StubServer.sendJson(exchange, 200, node(authId, state, error));
    }

    /** Moves the journey on from the page answered; the error code when the answer is refused. */
    private static String answer(State state, JsonArray callbacks) throws IOException {
        JsonObject member = JourneyHandler.member(state.memberId);
        String choice = JourneyHandler.choice(callbacks);
        switch (state.stage) {
            case "start": {
                JsonObject found = find(callbacks);
                if (found == null) {
                    return "CIAM_AUT_001";
                }
                state.memberId = found.get("memberId").getAsString();
                state.byEmail = !attribute(callbacks, "email").isEmpty();
                state.stage = state.byEmail ? "input_email_otp" : "input_sms_otp";
                return null;
            }
            case "input_sms_otp":
            case "input_email_otp":
                if ("Back".equals(choice)) {
                    state.stage = "start";
                } else if (!"Resend".equals(choice)) {
                    if (!member.get("otp").getAsString().equals(JourneyHandler.input(callbacks, "TextInputCallback"))) {
                        return "CIAM_OTP_001";
                    }
                    state.stage = state.byEmail ? "input_dob" : "input_new_password";
                }
                return null;
            case "input_dob":
                if ("Back".equals(choice)) {
                    state.stage = "input_email_otp";
                } else if (!member.get("birthDate").getAsString().equals(attribute(callbacks, "dob"))) {
                    return "CIAM_DOB_001";
                } else {
                    state.stage = "input_new_password";
                }
                return null;
            case "input_new_password": {
                String password = JourneyHandler.input(callbacks, "PasswordCallback");
                if (password == null || password.isEmpty() || password.equals(password(member))) {
                    return "CIAM_PWD_001";
                }
                PASSWORDS.put(state.memberId, password);
                state.stage = "display_reset_password_success";
                return null;
            }
            default:
                return "CX_CUSTOM_SYSTEM_ERROR";
        }
    }

    /** The member named on the first page: by membership number, e-mail, or country code and mobile. */
    private static JsonObject find(JsonArray callbacks) throws IOException {
        String number = attribute(callbacks, "username");
        String email = attribute(callbacks, "email");
        String mobile = (attribute(callbacks, "countryCode") + attribute(callbacks, "mobileNumber")).replaceAll("\\D", "");
        for (JsonElement e : SignInHandler.data().getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("memberId").getAsString().equals(number) || member.get("email").getAsString().equalsIgnoreCase(email)
                    || (!mobile.isEmpty() && member.get("mobile").getAsString().equals(mobile))) {
                return member;
            }
        }
        return null;
    }

    private static String attribute(JsonArray callbacks, String name) {
        for (JsonElement e : callbacks) {
            JsonObject callback = e.getAsJsonObject();
            if ("StringAttributeInputCallback".equals(callback.get("type").getAsString())
                    && name.equals(callback.getAsJsonArray("output").get(0).getAsJsonObject().get("value").getAsString())) {
                JsonElement value = callback.getAsJsonArray("input").get(0).getAsJsonObject().get("value");
                return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
            }
        }
        return "";
    }

    private static String node(String authId, State state, String error) throws IOException {
        JsonArray callbacks = new JsonArray();
        switch (state.stage) {
            case "start":
                for (String name : new String[] {"username", "countryCode", "mobileNumber", "email"}) {
                    callbacks.add(JourneyHandler.callback("StringAttributeInputCallback", "name", name));
                }
                break;
            case "input_sms_otp":
            case "input_email_otp": {
                callbacks.add(JourneyHandler.callback("TextInputCallback", "prompt", "One-time password"));
                callbacks.add(choices("Verify", "Resend", "Back"));
                JsonObject member = JourneyHandler.member(state.memberId);
                JsonObject data = new JsonObject();
                if (state.byEmail) {
                    String email = member.get("email").getAsString();
                    data.addProperty("maskedEmail", email.charAt(0) + "***" + email.substring(email.indexOf('@')));
                } else {
                    String mobile = member.get("mobile").getAsString();
                    data.addProperty("maskedMobile", "+" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
                }
                callbacks.add(JourneyHandler.metadata("data", data));
                break;
            }
            case "input_dob":
                callbacks.add(JourneyHandler.callback("StringAttributeInputCallback", "name", "dob"));
                callbacks.add(choices("Verify DOB", "Back"));
                break;
            case "input_new_password":
                callbacks.add(JourneyHandler.callback("PasswordCallback", "prompt", "New password"));
                break;
            default:
                // The result page: the password-updated message.
                error = "CIAM_ACR_002";
        }
        if (error != null) {
            JsonObject item = new JsonObject();
            item.addProperty("code", error);
            item.addProperty("detail", "at " + state.stage);
            callbacks.add(JourneyHandler.metadata("error", item));
        }
        JsonObject node = new JsonObject();
        node.addProperty("authId", authId);
        node.addProperty("stage", state.stage);
        node.add("callbacks", callbacks);
        return node.toString();
    }

    private static JsonObject choices(String... names) {
        JsonObject choices = JourneyHandler.callback("ChoiceCallback", "prompt", "Operation");
        JsonArray list = new JsonArray();
        for (String name : names) {
            list.add(name);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("name", "choices");
        entry.add("value", list);
        choices.getAsJsonArray("output").add(entry);
        return choices;
    }
}
