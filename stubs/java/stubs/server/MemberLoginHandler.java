/*
 * Part of the server replacement: a plain stand-in for the loyalty programme's member login with a
 * password that answers with an encrypted session (the sign-in module's re-sign-in screens), not a
 * rebuilt one. POST /lrp/{version}/member/login takes the identifier (membership number or e-mail),
 * its login type, the password and the caller's RSA public key (X.509, Base64); a member of
 * stubs/data/member/signin-members.json with the right password gets the session's tokens (an
 * access token the LRP services accept, a refresh token and the id token the consent check reads)
 * as a compact JWE made for that key (RSA-OAEP-256, A256GCM); a wrong password or an unknown member
 * is refused (401 with the error details the app reads).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

/** Serves POST /lrp/{version}/member/login. */
final class MemberLoginHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().endsWith("/member/login")) {
            StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        JsonObject member = JourneyHandler.member(body.has("identifier") ? body.get("identifier").getAsString() : null);
        if (member == null || !body.has("password")
                || !ResetPasswordJourneyHandler.password(member).equals(body.get("password").getAsString())) {
            LrpHandler.sendError(exchange, 401, "CIAM_AUT_012", "The membership number or password is incorrect.");
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        JourneyHandler.ACCESS_TOKENS.put(accessToken, member.get("memberId").getAsString());
        JsonObject session = new JsonObject();
        session.addProperty("access_token", accessToken);
        session.addProperty("token_type", "Bearer");
        session.addProperty("refresh_token", UUID.randomUUID().toString());
        session.addProperty("expires_in", "3600");
        session.addProperty("id_token", LrpHandler.idToken(member));
        try {
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(body.get("publicKey").getAsString())));
            JWEObject jwe = new JWEObject(new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM), new Payload(session.toString()));
            jwe.encrypt(new RSAEncrypter(key));
            JsonObject answer = new JsonObject();
            answer.addProperty("jwe", jwe.serialize());
            StubServer.sendJson(exchange, 200, answer.toString());
        } catch (Exception e) {
            LrpHandler.sendError(exchange, 400, "LRP_LOGIN_001", "The request's public key can't be used.");
        }
    }
}
