/*
 * The ephemeral keys of a challenge, read from the verified ACS signed content: the SDK ephemeral
 * public key as the ACS received it (its JWK thumbprint is the key id), the SDK's private key that
 * belongs to it, and the ACS's ephemeral public key and URL. TransactionImpl checks that the
 * received key is the one it sent.
 */
package com.brirara.android;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.jwk.ECKey;

final class EphemeralKeyPair {

    private final String publicKey;
    private final String privateKey;
    private final String keyId;
    private final String acsPublicKey;
    private final String acsUrl;

    private EphemeralKeyPair(String publicKey, String privateKey, String keyId, String acsPublicKey, String acsUrl) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.keyId = keyId;
        this.acsPublicKey = acsPublicKey;
        this.acsUrl = acsUrl;
    }

    /** A payload without one of its three members is rejected with the member's name. */
    static EphemeralKeyPair create(Context context, String signedJson) throws Exception {
        JsonObject payload = JsonParser.parseString(signedJson).getAsJsonObject();
        for (String member : new String[]{"acsURL", "acsEphemPubKey", "sdkEphemPubKey"}) {
            if (!payload.has(member) || payload.get(member).isJsonNull()) {
                throw new IllegalArgumentException(context.getString(R.string.invlid_payload_parameter, member));
            }
        }
        String publicKey = payload.get("sdkEphemPubKey").toString();
        String keyId = ECKey.parse(publicKey).computeThumbprint().toString();
        return new EphemeralKeyPair(publicKey, DeviceEncryptionKeys.takePrivateKey(keyId), keyId,
                payload.get("acsEphemPubKey").toString(), payload.get("acsURL").getAsString());
    }

    String getPublicKey() {
        return publicKey;
    }

    /** The SDK's private JWK, or null when the received key is not one this SDK made. */
    String getPrivateKey() {
        return privateKey;
    }

    String getKeyId() {
        return keyId;
    }

    String getAcsPublicKey() {
        return acsPublicKey;
    }

    String getAcsUrl() {
        return acsUrl;
    }
}
