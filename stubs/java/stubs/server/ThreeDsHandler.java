/*
 * Part of the server replacement (a stand-in, not a real 3DS server, directory server or ACS): the
 * 3DS server, directory servers and ACS that the 3-D Secure 2 SDK (com.brirara) talks to, from
 * stubs/data/threeds/threeds.json. The SDK is pointed at it by the AuthData the app passes
 * (<base>/threeds).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

/**
 * POST /threeds/versions {acctNumber}: the directory servers and message versions of the card
 * (404 for an unknown card). POST /threeds/authenticate (the authentication request): the device
 * data must decrypt with the directory server's key, verify with the SDK app's signature and name
 * the request's SDK transaction (C018), else 400; a frictionless card answers transStatus Y, a
 * challenge card C with the ACS signed content (acsURL, the ACS's and the SDK's ephemeral keys,
 * HS256 under the SHA-256 of the app's secret). POST /threeds/acs/challenge: a CReq under the
 * session key (ECDH of the two ephemeral keys, Concat KDF with the SDK reference number); without
 * an entry the ACS asks for the card's one-time code; the right code ends it Y, a wrong one N, a
 * cancel N.
 */
final class ThreeDsHandler implements HttpHandler {

    private static final class Challenge {
        String serverTransId;
        String sdkTransId;
        String messageVersion;
        String otp;
        SecretKey key;
        int counter;
    }

    private final Map<String, Challenge> challenges = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            JsonObject data = JsonParser.parseString(Files.readString(StubServer.data("threeds/threeds.json"))).getAsJsonObject();
            String body = StubServer.body(exchange);
            if (path.endsWith("/threeds/versions")) {
                JsonObject card = card(data, JsonParser.parseString(body).getAsJsonObject().get("acctNumber").getAsString());
                if (card == null) {
                    StubServer.sendJson(exchange, 404, "{\"error\":\"card not enrolled\"}");
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("threeDSServerTransID", UUID.randomUUID().toString());
                answer.add("dsVersions", card.get("dsVersions"));
                StubServer.sendJson(exchange, 200, answer.toString());
            } else if (path.endsWith("/threeds/authenticate")) {
                authenticate(exchange, data, JsonParser.parseString(body).getAsJsonObject());
            } else if (path.endsWith("/threeds/acs/challenge")) {
                challenge(exchange, body.trim());
            } else {
                StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (Exception e) {
            // Any failure, such as data that will not decrypt or an unknown ACS transaction, gets
            // a plain JSON 400 naming the exception class. Under EMV 3-D Secure, the directory
            // server and the ACS answer protocol errors with an Erro message instead.
            StubServer.sendJson(exchange, 400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static JsonObject card(JsonObject data, String acctNumber) {
        for (JsonElement card : data.getAsJsonArray("cards")) {
            if (acctNumber.startsWith(card.getAsJsonObject().get("prefix").getAsString())) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    private void authenticate(HttpExchange exchange, JsonObject data, JsonObject request) throws Exception {
        JsonObject card = card(data, request.get("acctNumber").getAsString());
        JsonObject ds = data.getAsJsonObject("directoryServers").getAsJsonObject(request.get("dsIdentifier").getAsString());
        JsonObject app = data.getAsJsonObject("sdkApps").getAsJsonObject(request.get("sdkAppID").getAsString());
        String sdkTransId = request.get("sdkTransID").getAsString();

        PrivateKey dsKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(ds.get("privateKey").getAsString())));
        JWEObject jwe = JWEObject.parse(request.get("sdkEncData").getAsString());
        jwe.decrypt(new RSADecrypter(dsKey));
        JWSObject signed = jwe.getPayload().toJWSObject();
        if (card == null || !signed.verify(new MACVerifier(sha256(app.get("signature").getAsString())))) {
            throw new SecurityException("device data");
        }
        JsonObject deviceData = JsonParser.parseString(signed.getPayload().toString()).getAsJsonObject();
        if (!sdkTransId.equals(deviceData.getAsJsonObject("DD").get("C018").getAsString())) {
            throw new SecurityException("device data of another transaction");
        }

        JsonObject answer = new JsonObject();
        String serverTransId = request.get("threeDSServerTransID").getAsString();
        answer.addProperty("threeDSServerTransID", serverTransId);
        answer.addProperty("sdkTransID", sdkTransId);
        if (!"challenge".equals(card.get("flow").getAsString())) {
            answer.addProperty("transStatus", "Y");
            StubServer.sendJson(exchange, 200, answer.toString());
            return;
        }
        ECKey acsKey = new ECKeyGenerator(Curve.P_256).generate();
        ECKey sdkKey = ECKey.parse(request.get("sdkEphemPubKey").toString());
        Challenge challenge = new Challenge();
        challenge.serverTransId = serverTransId;
        challenge.sdkTransId = sdkTransId;
        challenge.messageVersion = request.get("messageVersion").getAsString();
        challenge.otp = card.get("otp").getAsString();
        SecretKey shared = ECDH.deriveSharedSecret(sdkKey.toECPublicKey(), acsKey.toECPrivateKey(), null);
        challenge.key = new ConcatKDF("SHA-256").deriveKey(shared, 256, ConcatKDF.composeOtherInfo(
                ConcatKDF.encodeNoData(), ConcatKDF.encodeNoData(),
                ConcatKDF.encodeStringData(request.get("sdkReferenceNumber").getAsString()),
                ConcatKDF.encodeIntData(256), ConcatKDF.encodeNoData()));
        String acsTransId = UUID.randomUUID().toString();
        challenges.put(acsTransId, challenge);

        JsonObject content = new JsonObject();
        content.addProperty("acsURL", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/threeds/acs/challenge");
        content.add("acsEphemPubKey", JsonParser.parseString(acsKey.toPublicJWK().toJSONString()));
        content.add("sdkEphemPubKey", request.get("sdkEphemPubKey"));
        JWSObject acsSignedContent = new JWSObject(new JWSHeader(JWSAlgorithm.HS256), new Payload(content.toString()));
        // EMV 3-D Secure has the ACS sign this content with PS256 or ES256 under its certificate
        // key, with the chain in x5c. The stub signs it HS256 with the SHA-256 of the app's
        // secret.
        acsSignedContent.sign(new MACSigner(sha256(app.get("secret").getAsString())));

        answer.addProperty("transStatus", "C");
        answer.addProperty("acsTransID", acsTransId);
        answer.addProperty("acsReferenceNumber", "3DS_LOA_ACS_STUB_020200_00001");
        answer.addProperty("acsSignedContent", acsSignedContent.serialize());
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private void challenge(HttpExchange exchange, String body) throws Exception {
        JWEObject jwe = JWEObject.parse(body);
        Challenge challenge = challenges.get(jwe.getHeader().getKeyID());
        jwe.decrypt(new DirectDecrypter(challenge.key));
        JsonObject creq = JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject();

        JsonObject cres = new JsonObject();
        cres.addProperty("threeDSServerTransID", challenge.serverTransId);
        cres.addProperty("acsTransID", jwe.getHeader().getKeyID());
        cres.addProperty("sdkTransID", challenge.sdkTransId);
        cres.addProperty("messageType", "CRes");
        cres.addProperty("messageVersion", challenge.messageVersion);
        // The ACS counter starts at 000 for each challenge and rises with each CRes. The CReq's
        // sdkCounterStoA is never compared with it, a check an ACS under EMV 3-D Secure makes.
        cres.addProperty("acsCounterAtoS", String.format("%03d", challenge.counter++));
        if (creq.has("challengeCancel")) {
            challenges.remove(jwe.getHeader().getKeyID());
            cres.addProperty("challengeCompletionInd", "Y");
            cres.addProperty("transStatus", "N");
        } else if (!creq.has("challengeDataEntry")) {
            cres.addProperty("challengeCompletionInd", "N");
            cres.addProperty("acsUiType", "01");
            cres.addProperty("challengeInfoHeader", "Purchase authentication");
            // No code is sent to any phone here. The only code accepted is the card's otp, fixed
            // by threeds.json.
            cres.addProperty("challengeInfoText", "Enter the code we sent to your phone.");
            cres.addProperty("challengeInfoLabel", "Code");
            cres.addProperty("submitAuthenticationLabel", "Submit");
        } else {
            challenges.remove(jwe.getHeader().getKeyID());
            cres.addProperty("challengeCompletionInd", "Y");
            cres.addProperty("transStatus", challenge.otp.equals(creq.get("challengeDataEntry").getAsString()) ? "Y" : "N");
        }
        JWEObject answer = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256), new Payload(cres.toString()));
        answer.encrypt(new DirectEncrypter(challenge.key));
        StubServer.send(exchange, 200, "application/jose; charset=UTF-8", answer.serialize());
    }

    private static byte[] sha256(String value) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
    }
}
