package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Stand-in for the loyalty module's sign-up service, under /lrp/v1/signup/. The duplicate check
 * (duplicate-check: inputText, a mobile with its country code or an e-mail address) refuses (409) a
 * value that a member of stubs/data/member/signin-members.json or an account made here holds. A
 * one-time code (otp: mobileCountryCode, mobileNumber) is "sent" to a free mobile: the code of
 * stubs/data/lrp/signup.json. The account (members) is made when the code is the one sent to its
 * mobile (else 400), its mobile and e-mail address are free (else 409) and its password keeps every
 * rule of signup.json (else 400); it gets the next membership number from firstMemberId.
 */
public class SignUpHandler implements HttpHandler {
    /** mobile (country code + number) -> the code sent to it */
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** mobiles and e-mail addresses (lower case) of the accounts made here */
    private final Map<String, String> created = new ConcurrentHashMap<>();
    private final AtomicLong made = new AtomicLong();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equals("POST")) {
            StubServer.sendJson(exchange, 404, "{\"message\":\"Not found\"}");
            return;
        }
        JsonObject request = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        JsonObject data = LrpHandler.read("lrp/signup.json");
        if (path.equals("/lrp/v1/signup/duplicate-check")) {
            if (taken(text(request, "inputText"))) {
                LrpHandler.sendError(exchange, 409, "LRP_SIGNUP_409", "This is already registered to a member.");
            } else {
                StubServer.sendJson(exchange, 200, "{\"duplicate\":false}");
            }
        } else if (path.equals("/lrp/v1/signup/otp")) {
            String mobile = text(request, "mobileCountryCode") + text(request, "mobileNumber");
            if (mobile.isEmpty() || taken(mobile)) {
                LrpHandler.sendError(exchange, 409, "LRP_SIGNUP_409", "This is already registered to a member.");
                return;
            }
            sentCodes.put(mobile, data.get("otpCode").getAsString());
            String number = text(request, "mobileNumber");
            String masked = "****" + number.substring(Math.max(0, number.length() - 4));
            StubServer.sendJson(exchange, 200, "{\"maskedMobile\":\"" + masked + "\"}");
        } else if (path.equals("/lrp/v1/signup/members")) {
            createMember(exchange, request, data);
        } else {
            StubServer.sendJson(exchange, 404, "{\"message\":\"Not found\"}");
        }
    }

    private void createMember(HttpExchange exchange, JsonObject request, JsonObject data) throws IOException {
        String mobile = text(request, "mobileCountryCode") + text(request, "mobileNumber");
        String email = text(request, "email");
        if (!text(request, "otp").equals(sentCodes.get(mobile))) {
            LrpHandler.sendError(exchange, 400, "LRP_OTP_400", "The code is incorrect. Please try again.");
            return;
        }
        if (taken(mobile) || taken(email)) {
            LrpHandler.sendError(exchange, 409, "LRP_SIGNUP_409", "This is already registered to a member.");
            return;
        }
        String password = text(request, "password");
        for (JsonElement rule : data.getAsJsonArray("passwordRules")) {
            if (!Pattern.compile(rule.getAsString()).matcher(password).find()) {
                LrpHandler.sendError(exchange, 400, "LRP_PASSWORD_400", "The password does not meet the requirements.");
                return;
            }
        }
        sentCodes.remove(mobile);
        String memberId = String.valueOf(data.get("firstMemberId").getAsLong() + made.getAndIncrement());
        created.put(mobile, memberId);
        created.put(email.toLowerCase(), memberId);
        StubServer.sendJson(exchange, 201, "{\"memberId\":\"" + memberId + "\"}");
    }

    private boolean taken(String value) throws IOException {
        if (value.isEmpty()) return false;
        if (created.containsKey(value.toLowerCase())) return true;
        JsonArray members = LrpHandler.read("member/signin-members.json").getAsJsonArray("members");
        for (JsonElement e : members) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("mobile").getAsString().equals(value) || member.get("email").getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString().trim() : "";
    }
}
