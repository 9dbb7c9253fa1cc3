package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the loyalty sign-in module's own services (com.jallenex.cxmobile.lrp), under /lrp/:
 * the web single sign-on one-time token (POST /lrp/sso/token with the member's bearer access token
 * that the journey service issued; each token is handed out once, and GET /lrp/sso/redeem?token=
 * tells which member it signs in, once). A token the journey service never issued is refused (401).
 * The consent page's answer (POST /lrp/v1/member/consents: brandCode, actionCode, preferenceCode)
 * is checked against the member of the bearer token (stubs/data/member/signin-members.json: the
 * consent country and minor flag) and stubs/data/lrp/consents.json (known brands and actions, the
 * consent of each country for an adult and a minor); a consent that isn't the member's is refused
 * (400, with the error details the app reads), a kept one is recorded and echoed. The welcome page's
 * calls: the member's latest booking (POST /lrp/v1/member/bookings/retrieve, from
 * stubs/data/lrp/bookings.json) and the Google Wallet pass of the member's own number (POST
 * /lrp/v1/member/loyalty-pass). Account deletion's password check (POST /lrp/v1/account/verify-password)
 * names the journey steps that passed, of which this replacement knows none. A forgotten membership number (POST
 * /lrp/v1/member/membership-number/recovery) is sent to the member whose family name, e-mail address
 * and date of birth match.
 */
public class LrpHandler implements HttpHandler {
    /** one-time token -> member id */
    private final Map<String, String> oneTimeTokens = new ConcurrentHashMap<>();
    /** member id -> the consent recorded for the member (preference code) */
    static final Map<String, String> CONSENTS = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/lrp/sso/token") && exchange.getRequestMethod().equals("POST")) {
            StubServer.body(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            String memberId = JourneyHandler.ACCESS_TOKENS.get(bearer);
            if (memberId == null) {
                StubServer.sendJson(exchange, 401, "{\"code\":\"CIAM_SSO_001\",\"message\":\"Unauthorized\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            oneTimeTokens.put(token, memberId);
            StubServer.sendJson(exchange, 200, "{\"oneTimeToken\":\"" + token + "\"}");
            return;
        }
        if (path.equals("/lrp/sso/redeem")) {
            String query = String.valueOf(exchange.getRequestURI().getRawQuery());
            String token = query.startsWith("token=") ? query.substring(6) : "";
            String memberId = oneTimeTokens.remove(token);
            if (memberId == null) {
                StubServer.sendJson(exchange, 404, "{\"code\":\"CIAM_SSO_002\",\"message\":\"Unknown token\"}");
            } else {
                StubServer.sendJson(exchange, 200, "{\"memberId\":\"" + memberId + "\"}");
            }
            return;
        }
        if (path.equals("/lrp/v1/member/consents") && exchange.getRequestMethod().equals("POST")) {
            recordConsent(exchange);
            return;
        }
        if (path.equals("/lrp/v1/member/membership-number/recovery") && exchange.getRequestMethod().equals("POST")) {
            recoverMembershipNumber(exchange);
            return;
        }
        if (path.equals("/lrp/v1/member/bookings/retrieve") && exchange.getRequestMethod().equals("POST")) {
            retrieveBooking(exchange);
            return;
        }
        if (path.equals("/lrp/v1/member/loyalty-pass") && exchange.getRequestMethod().equals("POST")) {
            loyaltyPass(exchange);
            return;
        }
        if (path.matches("/lrp/v\\d+/account/verify-password") && exchange.getRequestMethod().equals("POST")) {
            verifyPassword(exchange);
            return;
        }
        StubServer.sendJson(exchange, 404, "{\"message\":\"Not found\"}");
    }

    /**
     * A forgotten membership number: the member whose family name, e-mail address and date of birth
     * are all the request's (names and addresses in any case) is "sent" the number; the answer
     * names the masked address. No such member: 400 with the error details the app shows (the app
     * reads an error body's details for the server errors other than 401, 403, 404, 408, 503 and 504).
     */
    private void recoverMembershipNumber(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        String familyName = request.has("familyName") ? request.get("familyName").getAsString().trim() : "";
        String email = request.has("emailAddress") ? request.get("emailAddress").getAsString().trim() : "";
        String birthDate = request.has("dateOfBirth") ? request.get("dateOfBirth").getAsString().trim() : "";
        for (JsonElement e : read("member/signin-members.json").getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("familyName").getAsString().equalsIgnoreCase(familyName)
                    && member.get("email").getAsString().equalsIgnoreCase(email)
                    && member.has("birthDate") && member.get("birthDate").getAsString().equals(birthDate)) {
                String address = member.get("email").getAsString();
                int at = address.indexOf('@');
                JsonObject answer = new JsonObject();
                answer.addProperty("maskedEmail", address.charAt(0) + "***" + address.substring(at));
                StubServer.sendJson(exchange, 200, answer.toString());
                return;
            }
        }
        sendError(exchange, 400, "LRP_RECOVERY_400", "We could not find a membership with these details.");
    }

    /**
     * Account deletion's password check. The request names the member's mobile (country code and
     * number) and the journey steps that verified the one-time code and the password; it carries no
     * password, so the check rests on those steps. The journey service's replacement (JourneyHandler)
     * hands out no step uids, so no step is known as passed: a mobile that no member holds is refused
     * (400), and a member's check is answered not verified (with the steps named or not).
     */
    private void verifyPassword(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        String mobile = (request.has("mobileCountryCode") ? request.get("mobileCountryCode").getAsString() : "")
                + (request.has("mobileNumber") ? request.get("mobileNumber").getAsString() : "");
        for (JsonElement e : read("member/signin-members.json").getAsJsonArray("members")) {
            if (!mobile.isEmpty() && e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                StubServer.sendJson(exchange, 200, "{\"verified\":false}");
                return;
            }
        }
        sendError(exchange, 400, "LRP_VERIFY_001", "We could not find an account with this mobile number.");
    }

    /** The member's latest booking (stubs/data/lrp/bookings.json), {} when there is none. */
    private void retrieveBooking(HttpExchange exchange) throws IOException {
        StubServer.body(exchange);
        String memberId = memberOf(exchange);
        if (memberId == null) {
            sendError(exchange, 401, "LRP_BOOKING_401", "The session has ended. Please sign in again.");
            return;
        }
        JsonObject bookings = read("lrp/bookings.json").getAsJsonObject("bookings");
        JsonObject answer = new JsonObject();
        if (bookings.has(memberId)) {
            answer.addProperty("bookingReference", bookings.get(memberId).getAsString());
        }
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    /**
     * The member's Google Wallet pass: a save link carrying an (unsigned) JWT of the member's number
     * and name. Only the signed-in member's own number gets one (no number: the bearer token's member,
     * as after the journey's sign-in, whose session the welcome page's member id doesn't come from).
     */
    private void loyaltyPass(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        String memberId = memberOf(exchange);
        JsonObject member = memberId == null ? null : member(memberId);
        if (member == null) {
            sendError(exchange, 401, "LRP_PASS_401", "The session has ended. Please sign in again.");
            return;
        }
        String number = request.has("memberNumber") ? request.get("memberNumber").getAsString() : "";
        if (!number.isEmpty() && !number.equals(memberId)) {
            sendError(exchange, 403, "LRP_PASS_403", "This pass is not yours.");
            return;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("memberNumber", memberId);
        payload.addProperty("name", member.get("givenName").getAsString() + " " + member.get("familyName").getAsString());
        java.util.Base64.Encoder encoder = java.util.Base64.getUrlEncoder().withoutPadding();
        String jwt = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject answer = new JsonObject();
        answer.addProperty("loyaltyPassJWT", "https://pay.google.com/gp/v/save/" + jwt);
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    /**
     * The journey's id token of a member (unsigned JWT): its consent claims, which the app reads after
     * sign-in. The special consent of the member's country (consents.json) is needed until the member
     * recorded one.
     */
    static String idToken(JsonObject member) throws IOException {
        JsonObject claims = new JsonObject();
        if (member != null) {
            String memberId = member.get("memberId").getAsString();
            String country = member.has("consentCountryCode") ? member.get("consentCountryCode").getAsString() : "";
            claims.addProperty("sub", memberId);
            claims.addProperty("consentCountryCode", country);
            claims.addProperty("needSpecialConsent",
                    read("lrp/consents.json").getAsJsonObject("consentsByCountry").has(country) && !CONSENTS.containsKey(memberId));
            claims.addProperty("minorIndicator", member.has("minor") && member.get("minor").getAsBoolean());
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The member id of the request's bearer token, or null when the journey service never issued it. */
    static String memberOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        return JourneyHandler.ACCESS_TOKENS.get(bearer);
    }

    /** A member of the sign-in members' data, or null. */
    static JsonObject member(String memberId) throws IOException {
        JsonObject data = read("member/signin-members.json");
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (memberId.equals(member.getAsJsonObject().get("memberId").getAsString())) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject read(String relative) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(StubServer.data(relative)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An error answer in the form the app reads: {"details":[{"code","title","value"}]}. */
    static void sendError(HttpExchange exchange, int status, String code, String text) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", code);
        detail.addProperty("title", "");
        detail.addProperty("value", text);
        com.google.gson.JsonArray details = new com.google.gson.JsonArray();
        details.add(detail);
        JsonObject body = new JsonObject();
        body.add("details", details);
        StubServer.sendJson(exchange, status, body.toString());
    }

    private void recordConsent(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        String memberId = memberOf(exchange);
        JsonObject member = memberId == null ? null : member(memberId);
        if (member == null) {
            sendError(exchange, 401, "LRP_CONSENT_401", "The session has ended. Please sign in again.");
            return;
        }
        JsonObject rules = read("lrp/consents.json");
        String brand = request.has("brandCode") ? request.get("brandCode").getAsString() : "";
        String action = request.has("actionCode") ? request.get("actionCode").getAsString() : "";
        String preference = request.has("preferenceCode") ? request.get("preferenceCode").getAsString() : "";
        if (!rules.getAsJsonArray("brandCodes").contains(new com.google.gson.JsonPrimitive(brand))
                || !rules.getAsJsonArray("actionCodes").contains(new com.google.gson.JsonPrimitive(action))) {
            sendError(exchange, 400, "LRP_CONSENT_001", "Unknown app or action.");
            return;
        }
        String country = member.has("consentCountryCode") ? member.get("consentCountryCode").getAsString() : "";
        JsonObject consents = rules.getAsJsonObject("consentsByCountry").getAsJsonObject(country);
        boolean minor = member.has("minor") && member.get("minor").getAsBoolean();
        String expected = consents == null ? null : consents.get(minor ? "minor" : "adult").getAsString();
        if (!preference.equals(expected)) {
            sendError(exchange, 400, "LRP_CONSENT_002", "This consent does not apply to your account.");
            return;
        }
        if (action.equals("D")) {
            CONSENTS.remove(memberId);
        } else {
            CONSENTS.put(memberId, preference);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("memberId", memberId);
        answer.addProperty("preferenceCode", preference);
        answer.addProperty("actionCode", action);
        StubServer.sendJson(exchange, 200, answer.toString());
    }
}
