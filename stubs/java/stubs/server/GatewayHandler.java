/*
 * Part of the server replacement (a stand-in, not the real gateway): the payment gateway's session
 * API that the gateway SDK (com.sylatix GatewayService) calls. Tests point the SDK at it with the
 * system property sylatix.gateway.url = <base>/gateway. Data: stubs/data/gateway/merchants.json.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves PUT /gateway/api/rest/version/{v}/merchant/{merchant}/session/{session}: adds the funding
 * in the request (sourceOfFunds.provided.card or sourceOfFunds.token) to the session. The request
 * must be authorised as "merchant.{merchant}" with the session id as password, for a merchant in
 * the data. A card must pass the Luhn check and must not have expired; a token must be one of the
 * merchant's. The answer is the session with its updateStatus and the masked card, as the gateway
 * answers; refusals are 400 with error.cause and error.explanation, 401 for bad authorisation.
 */
final class GatewayHandler implements HttpHandler {

    private static final Pattern SESSION = Pattern.compile(
            "/gateway/api/rest/version/([^/]+)/merchant/([^/]+)/session/([^/]+)");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher m = SESSION.matcher(exchange.getRequestURI().getPath());
        if (!m.matches() || !"PUT".equals(exchange.getRequestMethod())) {
            refuse(exchange, 404, "INVALID_REQUEST", "not found");
            return;
        }
        String merchant = m.group(2);
        String session = m.group(3);
        JsonObject merchants = JsonParser.parseString(Files.readString(StubServer.data("gateway/merchants.json")))
                .getAsJsonObject().getAsJsonObject("merchants");
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                ("merchant." + merchant + ":" + session).getBytes(StandardCharsets.UTF_8));
        if (!merchants.has(merchant) || !expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            refuse(exchange, 401, "INVALID_REQUEST", "Invalid credentials.");
            return;
        }
        String body = StubServer.body(exchange);
        JsonObject funds = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject().getAsJsonObject("sourceOfFunds");
        String masked;
        if (funds != null && funds.has("token")) {
            JsonElement card = merchants.getAsJsonObject(merchant).getAsJsonObject("tokens").get(funds.get("token").getAsString());
            if (card == null) {
                refuse(exchange, 400, "INVALID_REQUEST", "Value '" + funds.get("token").getAsString() + "' is invalid. Token not found");
                return;
            }
            masked = card.getAsString();
        } else if (funds != null && funds.has("provided")) {
            JsonObject card = funds.getAsJsonObject("provided").getAsJsonObject("card");
            String number = card.get("number").getAsString();
            if (!luhn(number)) {
                refuse(exchange, 400, "INVALID_REQUEST", "Value '" + number + "' is invalid. Card number invalid.");
                return;
            }
            JsonObject expiry = card.getAsJsonObject("expiry");
            int month = Integer.parseInt(expiry.get("month").getAsString());
            int year = 2000 + Integer.parseInt(expiry.get("year").getAsString()) % 100;
            if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
                refuse(exchange, 400, "INVALID_REQUEST", "Card expired.");
                return;
            }
            masked = number.substring(0, 6) + "x".repeat(number.length() - 10) + number.substring(number.length() - 4);
        } else {
            refuse(exchange, 400, "INVALID_REQUEST", "Missing sourceOfFunds.");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("merchant", merchant);
        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", session);
        sessionObject.addProperty("updateStatus", "SUCCESS");
        sessionObject.addProperty("version", m.group(1));
        answer.add("session", sessionObject);
        JsonObject provided = new JsonObject();
        JsonObject card = new JsonObject();
        card.addProperty("number", masked);
        provided.add("card", card);
        JsonObject source = new JsonObject();
        source.add("provided", provided);
        source.addProperty("type", "CARD");
        answer.add("sourceOfFunds", source);
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static void refuse(HttpExchange exchange, int status, String cause, String explanation) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("cause", cause);
        error.addProperty("explanation", explanation);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ERROR");
        answer.add("error", error);
        StubServer.sendJson(exchange, status, answer.toString());
    }
}
