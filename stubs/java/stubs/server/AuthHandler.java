/*
 * Part of the server replacement: a plain stand-in for the app's two token gateways (AuthApi on
 * /v2/login, /refresh, /logout, and auth/AuthService on /apigw-auth/v1.0/oauth2/token and /revoke),
 * not a rebuilt one. It accepts the members of stubs/data/member/signin-members.json with their
 * password and refuses every other; tokens are random strings it remembers while it runs, and the
 * member API (MemberHandler) and the campaigns (CampaignHandler) accept only those.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Serves the password, refresh_token and revoke grants of both gateways. */
final class AuthHandler implements HttpHandler {

    static final int EXPIRES_IN = 1800;

    /** access token or refresh token -> member id */
    private static final Map<String, String> ACCESS = new ConcurrentHashMap<>();
    private static final Map<String, String> REFRESH = new ConcurrentHashMap<>();

    /** Records an access token that the sign-in SDK's gateway (SignInHandler) issued, which the member API takes too. */
    static void accept(String access, String memberId) {
        ACCESS.put(access, memberId);
    }

    /** The member that an "Authorization" header's access token was issued to, or null. */
    static String memberOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
        return ACCESS.get(token);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = MemberHandler.query(StubServer.body(exchange));
        if (path.endsWith("/revoke") || path.equals("/logout")) {
            String member = ACCESS.remove(form.getOrDefault("access_token", ""));
            if (member != null) {
                REFRESH.values().removeIf(member::equals);
            }
            StubServer.sendJson(exchange, member != null ? 200 : 400,
                    member != null ? "{\"message\":\"success\"}" : "{\"error\":\"invalid_token\"}");
        } else if (path.equals("/refresh") || "refresh_token".equals(form.get("grant_type"))) {
            String member = REFRESH.remove(form.getOrDefault("refresh_token", ""));
            if (member == null) {
                StubServer.sendJson(exchange, 401, "{\"error\":\"invalid_grant\",\"error_description\":\"refresh token expired\"}");
            } else {
                StubServer.sendJson(exchange, 200, issue(find(member)).toString());
            }
        } else if ("password".equals(form.get("grant_type"))) {
            JsonObject member = find(form.get("username"));
            if (member == null || !member.get("password").getAsString().equals(password(exchange, form.get("password")))) {
                StubServer.sendJson(exchange, 401, "{\"error\":\"invalid_grant\",\"errors\":[{\"errorCode\":\"LOGIN_FAILED\","
                        + "\"errorMessage\":\"Membership number or PIN is incorrect\"}]}");
            } else {
                StubServer.sendJson(exchange, 200, issue(member).toString());
            }
        } else {
            StubServer.sendJson(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
        }
    }

    /**
     * The password as the member typed it. The app encrypts it (CryptoUtils.encryptForGateway): the
     * field holds Base64 of IV + AES/CBC ciphertext, and the encrypted-key header holds the AES key
     * (as Base64 text) RSA-encrypted with the stand-in gateway certificate, whose private key is
     * stubs/data/gateway/datapower_private_key.pem. Without that header the field is the password.
     */
    private static String password(HttpExchange exchange, String field) {
        String key = exchange.getRequestHeaders().getFirst("X-EncryptedKey");
        if (key == null) {
            key = exchange.getRequestHeaders().getFirst("X-encryptionKey");
        }
        if (key == null || field == null) {
            return field;
        }
        try {
            String pem = new String(java.nio.file.Files.readAllBytes(StubServer.data("gateway/datapower_private_key.pem")),
                    java.nio.charset.StandardCharsets.UTF_8).replaceAll("-----[A-Z ]+-----|\\s", "");
            java.security.PrivateKey privateKey = java.security.KeyFactory.getInstance("RSA")
                    .generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(pem)));
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, privateKey);
            byte[] aesKey = java.util.Base64.getMimeDecoder().decode(rsa.doFinal(java.util.Base64.getMimeDecoder().decode(key)));
            byte[] payload = java.util.Base64.getMimeDecoder().decode(field);
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(aesKey, "AES"),
                    new javax.crypto.spec.IvParameterSpec(payload, 0, 16));
            return new String(aes.doFinal(payload, 16, payload.length - 16), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject find(String memberId) throws IOException {
        for (JsonElement e : SignInHandler.data().getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("memberId").getAsString().equals(memberId)) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject issue(JsonObject member) throws IOException {
        String id = member.get("memberId").getAsString();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        ACCESS.put(access, id);
        REFRESH.put(refresh, id);
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "Bearer");
        out.addProperty("access_token", access);
        out.addProperty("refresh_token", refresh);
        out.addProperty("expires_in", EXPIRES_IN);
        out.addProperty("scope", "member");
        out.addProperty("member_id", id);
        out.addProperty("user_name", id);
        out.addProperty("given_name", member.get("givenName").getAsString());
        out.addProperty("family_name", member.get("familyName").getAsString());
        out.addProperty("email", member.get("email").getAsString());
        JsonObject account = MemberHandler.account(id);
        if (account != null) {
            out.addProperty("tier_code", account.get("tier").getAsString());
            out.addProperty("total_miles_available", String.valueOf(MemberHandler.balance(account)));
        }
        return out;
    }
}
