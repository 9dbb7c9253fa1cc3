/*
 * Part of the server replacement (a stand-in, not the real partner): the dining partner's API that
 * the dining SDK (com.norvitix ORApiService) calls. Tests point the SDK at it with the system
 * property norvitix.api.domain = <base>/dining/. Data: stubs/data/dining/ (members.json,
 * qrcodes.json, bizconfig.json, pois.json, orders.json).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves, under /dining/:
 * <ul>
 * <li>POST oauth/third-party (client_user_id): a one-time authorisation code for a member it knows,
 * 404 for any other;</li>
 * <li>POST oauth/token: with refresh_token, new tokens for an issued refresh token (401 otherwise);
 * with code, the member's tokens for an unused code (400 otherwise); with neither, a guest token;</li>
 * <li>GET user/profile: the profile of the token's member (401 for a guest or unknown token);</li>
 * <li>POST qrcode/decode ({"data": scanned text}): the deep link of a known code, 417 with the
 * code's reasonCode for a refused one, 404 for unknown text, 401 without a member token;</li>
 * <li>GET config/biz, GET poi/sr1 (20 a page from startAt), GET orders (the token's member's).</li>
 * </ul>
 */
final class DiningHandler implements HttpHandler {

    private static final int PAGE = 20;
    private static final String TOKEN_LIFETIME = "3600";

    /** One-time codes, access tokens and refresh tokens, each to a client user id ("" for a guest). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/dining/".length());
        String method = exchange.getRequestMethod();
        if (path.equals("oauth/third-party") && method.equals("POST")) {
            thirdPartyAuth(exchange, form(StubServer.body(exchange)));
        } else if (path.equals("oauth/token") && method.equals("POST")) {
            token(exchange, form(StubServer.body(exchange)));
        } else if (path.equals("user/profile") && method.equals("GET")) {
            profile(exchange);
        } else if (path.equals("qrcode/decode") && method.equals("POST")) {
            decode(exchange);
        } else if (path.equals("config/biz") && method.equals("GET")) {
            StubServer.sendFile(exchange, StubServer.data("dining/bizconfig.json"), "application/json; charset=utf-8");
        } else if (path.equals("poi/sr1") && method.equals("GET")) {
            pois(exchange);
        } else if (path.equals("orders") && method.equals("GET")) {
            orders(exchange);
        } else {
            error(exchange, 404, 0, "not found");
        }
    }

    private void thirdPartyAuth(HttpExchange exchange, Map<String, String> form) throws IOException {
        String clientUserId = form.get("client_user_id");
        if (clientUserId == null || !members().has(clientUserId)) {
            error(exchange, 404, 0, "unknown member");
            return;
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, clientUserId);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String owner;
        String refresh = form.get("refresh_token");
        String code = form.get("code");
        if (refresh != null) {
            owner = refreshTokens.remove(refresh);
            if (owner == null) {
                error(exchange, 401, 0, "invalid refresh token");
                return;
            }
        } else if (code != null) {
            owner = codes.remove(code);
            if (owner == null) {
                error(exchange, 400, 0, "invalid code");
                return;
            }
        } else {
            owner = "";
        }
        String access = UUID.randomUUID().toString();
        String newRefresh = UUID.randomUUID().toString();
        accessTokens.put(access, owner);
        refreshTokens.put(newRefresh, owner);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", newRefresh);
        answer.addProperty("expires_in", TOKEN_LIFETIME);
        answer.addProperty("token_type", "Bearer");
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    /** The client user id of the request's member token, or null for none, a guest or an unknown one. */
    private String member(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String owner = accessTokens.get(header.substring("Bearer ".length()));
        return owner == null || owner.isEmpty() ? null : owner;
    }

    private void profile(HttpExchange exchange) throws IOException {
        String member = member(exchange);
        if (member == null) {
            error(exchange, 401, 0, "member token required");
            return;
        }
        StubServer.sendJson(exchange, 200, members().get(member).toString());
    }

    private void decode(HttpExchange exchange) throws IOException {
        String body = StubServer.body(exchange);
        if (member(exchange) == null) {
            error(exchange, 401, 0, "member token required");
            return;
        }
        JsonElement data = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject().get("data");
        JsonObject codes = json("dining/qrcodes.json").getAsJsonObject("codes");
        JsonObject entry = data == null || data.isJsonNull() ? null : codes.getAsJsonObject(data.getAsString());
        if (entry == null) {
            error(exchange, 404, 0, "The payment QR code cannot be found");
        } else if (entry.has("reasonCode")) {
            error(exchange, 417, entry.get("reasonCode").getAsInt(), "");
        } else {
            StubServer.sendJson(exchange, 200, entry.get("deepLink").toString());
        }
    }

    private void pois(HttpExchange exchange) throws IOException {
        int startAt = Math.max(0, intParam(query(exchange).get("startAt"), 0));
        JsonArray all = json("dining/pois.json").getAsJsonArray("pois");
        JsonArray page = new JsonArray();
        for (int i = startAt; i < all.size() && page.size() < PAGE; i++) {
            page.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.add("results", page);
        pagination.addProperty("count", page.size());
        pagination.addProperty("totalReturnCount", all.size());
        JsonObject answer = new JsonObject();
        answer.add("paginationResult", pagination);
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private void orders(HttpExchange exchange) throws IOException {
        String member = member(exchange);
        if (member == null) {
            error(exchange, 401, 0, "member token required");
            return;
        }
        Map<String, String> query = query(exchange);
        int size = Math.max(1, intParam(query.get("size"), PAGE));
        int offset = Math.max(0, intParam(query.get("offset"), 0));
        String userId = members().getAsJsonObject(member).get("userId").getAsString();
        JsonArray all = json("dining/orders.json").getAsJsonObject("orders").getAsJsonArray(userId);
        JsonArray page = new JsonArray();
        for (int i = offset; all != null && i < all.size() && page.size() < size; i++) {
            page.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        if (all != null && offset + page.size() < all.size()) {
            JsonObject paging = new JsonObject();
            paging.addProperty("next", "offset=" + (offset + page.size()));
            answer.add("paging", paging);
        }
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private static JsonObject members() throws IOException {
        return json("dining/members.json").getAsJsonObject("members");
    }

    private static JsonObject json(String relative) throws IOException {
        return JsonParser.parseString(Files.readString(StubServer.data(relative))).getAsJsonObject();
    }

    private static void error(HttpExchange exchange, int status, int reasonCode, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("reasonCode", reasonCode);
        answer.addProperty("message", message);
        StubServer.sendJson(exchange, status, answer.toString());
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
