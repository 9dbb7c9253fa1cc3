/*
 * Protects the challenge messages between the SDK and the ACS: the session key is derived from
 * the SDK's ephemeral private key and the ACS's ephemeral public key (ECDH, then Concat KDF with
 * SHA-256 and the SDK reference number), and each CReq and CRes is a JWE (dir, A128CBC-HS256)
 * under that key, the CReq naming the ACS transaction as its key id.
 */
package com.brirara.android;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.ECKey;

import javax.crypto.SecretKey;

final class ChallengeCipher {

    private ChallengeCipher() {
    }

    static SecretKey deriveKey(String sdkPrivateJwk, String acsPublicJwk, String sdkReferenceNumber) throws Exception {
        SecretKey shared = ECDH.deriveSharedSecret(ECKey.parse(acsPublicJwk).toECPublicKey(),
                ECKey.parse(sdkPrivateJwk).toECPrivateKey(), null);
        byte[] otherInfo = ConcatKDF.composeOtherInfo(ConcatKDF.encodeNoData(), ConcatKDF.encodeNoData(),
                ConcatKDF.encodeStringData(sdkReferenceNumber == null ? "" : sdkReferenceNumber),
                ConcatKDF.encodeIntData(256), ConcatKDF.encodeNoData());
        return new ConcatKDF("SHA-256").deriveKey(shared, 256, otherInfo);
    }

    static String encrypt(String json, SecretKey key, String keyId) throws Exception {
        JWEObject jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                .keyID(keyId).build(), new Payload(json));
        jwe.encrypt(new DirectEncrypter(key));
        return jwe.serialize();
    }

    static String decrypt(String compact, SecretKey key) throws Exception {
        JWEObject jwe = JWEObject.parse(compact);
        jwe.decrypt(new DirectDecrypter(key));
        return jwe.getPayload().toString();
    }
}
