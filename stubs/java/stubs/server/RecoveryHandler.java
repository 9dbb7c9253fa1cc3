/*
 * Part of the server replacement: the member API's account recovery (LoyaltyApi.forgotAcc and resetPassword), a
 * stand-in for the member service's own checks. The app sends the form encrypted (util.CryptoUtils.encryptForAms: the
 * query string AES-encrypted with a fresh key in `data`, the key RSA-encrypted in the AMS-EncryptedKey header); the
 * stand-in reads it with the private key of its stand-in certificate (stubs/data/member/ams_private_key.pem) and checks
 * it against the member records of stubs/data/member/accounts.json:
 * - the membership-number lookup (GET /amskong/api/v2/member/profile/username): a member with that family name and
 *   email (and date of birth, which a Yahoo address must give) is found, and the number would be mailed to them;
 * - the PIN reset link (GET /amskong/member/{id}/profile/pin): the member's email (and date of birth when given) must
 *   match, and the link would be mailed.
 * Refusals carry the member service's error codes (400, {"errors":[...]}); other paths go on to the next handler.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RecoveryHandler implements HttpHandler {

    private static final String USERNAME = "/amskong/api/v2/member/profile/username";
    private static final Pattern PIN = Pattern.compile("^/amskong/member/(\\d+)/profile/pin$");

    private final HttpHandler next;

    RecoveryHandler(HttpHandler next) {
        this.next = next;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher pin = PIN.matcher(path);
        if (!path.equals(USERNAME) && !pin.matches()) {
            next.handle(exchange);
            return;
        }
        Map<String, String> form = form(exchange);
        if (form == null) {
            refuse(exchange, "ERR_AMS_003", "The request could not be read");
            return;
        }
        String email = form.getOrDefault("email", "");
        String dob = form.get("dateOfBirth");
        if (path.equals(USERNAME)) {
            if (email.toLowerCase().matches(".*@yahoo\\..*") && dob == null) {
                refuse(exchange, "ERR_AMS_MPO_091", "Date of birth required");
                return;
            }
            for (String id : com.google.gson.JsonParser.parseString(Files.readString(StubServer.data("member/accounts.json")))
                    .getAsJsonObject().getAsJsonObject("accounts").keySet()) {
                JsonObject profile = profile(id);
                if (profile != null && profile.get("familyName").getAsString().equalsIgnoreCase(form.getOrDefault("familyName", ""))
                        && profile.get("email").getAsString().equalsIgnoreCase(email) && sameDay(profile, dob)) {
                    StubServer.sendJson(exchange, 200, "{\"success\":true}");
                    return;
                }
            }
            refuse(exchange, "ERR_AMS_MPO_035", "No member with these details");
            return;
        }
        JsonObject profile = profile(pin.group(1));
        if (profile == null) {
            refuse(exchange, "ERR_AMS_MPO_363", "Unknown member");
        } else if (!profile.get("email").getAsString().equalsIgnoreCase(email)) {
            refuse(exchange, "ERR_AMS_MPO_475", "Email does not match");
        } else if (!sameDay(profile, dob)) {
            refuse(exchange, "ERR_AMS_MPO_084", "Date of birth does not match");
        } else {
            StubServer.sendJson(exchange, 200, "{\"success\":true}");
        }
    }

    private static JsonObject profile(String id) throws IOException {
        JsonObject account = MemberHandler.account(id);
        return account == null ? null : account.getAsJsonObject("profile");
    }

    /** A date of birth, when given (ISO date and time), must fall on the member's. */
    private static boolean sameDay(JsonObject profile, String dob) {
        return dob == null || dob.startsWith(profile.get("dateOfBirth").getAsString());
    }

    /** The decrypted form, or null when it can't be read. */
    private static Map<String, String> form(HttpExchange exchange) {
        return decrypt(exchange.getRequestHeaders().getFirst("AMS-EncryptedKey"),
                MemberHandler.query(exchange.getRequestURI().getRawQuery()).get("data"));
    }

    /** A query string the app encrypted for the member service (its key, its data), read; null when it can't be. */
    static Map<String, String> decrypt(String key, String data) {
        if (key == null || data == null) {
            return null;
        }
        try {
            String pem = Files.readString(StubServer.data("member/ams_private_key.pem")).replaceAll("-----[A-Z ]+-----|\\s", "");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem))));
            byte[] aesKey = Base64.getMimeDecoder().decode(rsa.doFinal(Base64.getMimeDecoder().decode(key)));
            byte[] payload = Base64.getMimeDecoder().decode(data);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(payload, 0, 16));
            return MemberHandler.query(new String(aes.doFinal(payload, 16, payload.length - 16), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static void refuse(HttpExchange exchange, String code, String message) throws IOException {
        StubServer.sendJson(exchange, 400, MemberHandler.errors(code, message));
    }
}
