/*
 * The SDK's cryptography towards the directory server and the ACS (JOSE, with nimbus-jose-jwt):
 * it makes a transaction's keys, encrypts the device data to the directory server's key, and
 * verifies the ACS signed content of a challenge.
 */
package com.brirara.android;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.ECDHEncrypter;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

final class DirectoryServerValidator {

    /**
     * A fresh SDK ephemeral key pair, with the key of the directory server the service is creating
     * the transaction for. Without a configured key for that server this fails, so no transaction
     * can send device data in clear.
     */
    DeviceEncryptionKeys generateKeys() throws Exception {
        byte[] directoryServerKey = UsdkThreeDS2ServiceImpl.getInstance().getDirectoryServerKey();
        if (directoryServerKey == null) {
            throw new IllegalStateException("No public key is configured for the directory server");
        }
        return new DeviceEncryptionKeys(new ECKeyGenerator(Curve.P_256).generate(), directoryServerKey);
    }

    /**
     * The device data signed by the SDK (HS256, keyed by the SHA-256 of its signature) and then
     * encrypted to the directory server's key: RSA-OAEP-256 with A128GCM for an RSA key, ECDH-ES
     * with A128CBC-HS256 for an EC key. The headers name the SDK app and the issuer.
     */
    String encryptDeviceData(String deviceData, String sdkAppId, String issuerId, byte[] sdkSignature,
                             byte[] directoryServerKey) throws Exception {
        JWSObject signed = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.HS256)
                .customParam("sdkAppID", sdkAppId).build(), new Payload(deviceData));
        signed.sign(new MACSigner(sha256(sdkSignature)));

        PublicKey key = publicKey(directoryServerKey);
        JWEHeader.Builder header;
        JWEEncrypter encrypter;
        if (key instanceof RSAPublicKey) {
            header = new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128GCM);
            encrypter = new RSAEncrypter((RSAPublicKey) key);
        } else {
            header = new JWEHeader.Builder(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256);
            encrypter = new ECDHEncrypter((ECPublicKey) key);
        }
        JWEObject encrypted = new JWEObject(header.contentType("JWT").customParam("sdkAppID", sdkAppId)
                .customParam("issuerID", issuerId).build(), new Payload(signed));
        encrypted.encrypt(encrypter);
        return encrypted.serialize();
    }

    /**
     * The payload of the ACS signed content (a JWS, HS256 keyed by the SHA-256 of the SDK secret);
     * content that fails verification is rejected.
     */
    String verifyAcsSignedContent(String acsSignedContent, byte[] sdkSecret) throws Exception {
        JWSObject signed = JWSObject.parse(acsSignedContent);
        if (!signed.verify(new MACVerifier(sha256(sdkSecret)))) {
            throw new SecurityException("The ACS signed content fails verification");
        }
        return signed.getPayload().toString();
    }

    private static PublicKey publicKey(byte[] encoded) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
        try {
            return KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (Exception notRsa) {
            return KeyFactory.getInstance("EC").generatePublic(spec);
        }
    }

    private static byte[] sha256(byte[] value) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(value);
    }
}
