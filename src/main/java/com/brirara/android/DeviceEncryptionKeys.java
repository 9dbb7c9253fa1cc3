/*
 * The keys of one transaction: the SDK's ephemeral EC P-256 key pair, whose public JWK goes into the
 * authentication request as sdkEphemPubKey, and the directory server's public key (X.509 DER) that
 * the device data is encrypted to. The private half stays in this process, under the public key's
 * JWK thumbprint, until the challenge takes it (EphemeralKeyPair), so it never travels in an intent.
 */
package com.brirara.android;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.ECKey;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DeviceEncryptionKeys implements Serializable {

    private static final Map<String, String> PRIVATE_KEYS = new ConcurrentHashMap<>();

    private final byte[] publicKeyBytes;
    private final byte[] encryptionKey;

    DeviceEncryptionKeys(ECKey sdkKeyPair, byte[] directoryServerKey) throws JOSEException {
        this.publicKeyBytes = sdkKeyPair.toPublicJWK().toJSONString().getBytes(StandardCharsets.UTF_8);
        this.encryptionKey = directoryServerKey;
        PRIVATE_KEYS.put(sdkKeyPair.computeThumbprint().toString(), sdkKeyPair.toJSONString());
    }

    /** The directory server's public key that device data is encrypted to. */
    byte[] getEncryptionKey() {
        return encryptionKey;
    }

    /** The SDK ephemeral public key as JWK JSON. */
    byte[] getPublicKeyBytes() {
        return publicKeyBytes;
    }

    /** The private JWK of the key pair with this thumbprint, removed from the store; null if unknown. */
    static String takePrivateKey(String keyId) {
        return keyId == null ? null : PRIVATE_KEYS.remove(keyId);
    }
}
