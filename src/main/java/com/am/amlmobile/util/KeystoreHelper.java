/*
 * Keeps an RSA key pair under the alias "Android" in the Android keystore and uses it to wrap a
 * random 48-byte AES key-and-IV blob, which is stored Base64-encoded in app preferences. It also
 * creates AES keys for fingerprint use, which need user authentication. ensureRsaKeys checks that
 * the stored blob still decrypts. If it does not, the alias is deleted and both the key pair and
 * the blob are regenerated. Most methods print and swallow exceptions, so callers see null results
 * or nothing happening, never a thrown error.
 */
package com.am.amlmobile.util;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.am.amlmobile.preferences.AppPreferences;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

public class KeystoreHelper {

  /**
   * Decrypts with the private key of the "Android" entry using RSA/ECB/PKCS1Padding; a missing
   * entry, a wrong key or bad input all end in a null return.
   */
  public static byte[] rsaDecrypt(byte[] encryptedBytes) {
    byte[] decryptedBytes = null;
    try {
      KeyStore keyStore = getKeyStore();
      KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("Android", null);
      Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
      decryptedBytes = output.doFinal(encryptedBytes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return decryptedBytes;
  }

  /**
   * Encrypts with the public key taken from the certificate of the "Android" entry, so only
   * rsaDecrypt with the same key pair can reverse it; returns null on any failure.
   */
  public static byte[] rsaEncrypt(byte[] secret) {
    byte[] encryptedBytes = null;
    try {
      KeyStore keyStore = getKeyStore();
      KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("Android", null);
      RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

      // Encrypt the text
      Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
      inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);
      encryptedBytes = inputCipher.doFinal(secret);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return encryptedBytes;
  }


  /**
   * After the entry is deleted, the stored blob can no longer be decrypted, so ensureRsaKeys goes
   * on to create a new pair and a fresh blob; anything encrypted under the old blob becomes
   * unreadable.
   */
  public static void resetKeys(Context context) {
    try {
      KeyStore keyStore = getKeyStore();
      keyStore.deleteEntry("Android");
      ensureRsaKeys(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing below API 23. The key requires user authentication before each use. From API 24
   * on, enrolling a new biometric does not invalidate it.
   */
  public static void generateAESKeyForFingerprint(String alias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      KeyGenerator keyGenerator =
          KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
      KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setKeySize(256)
          .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          .setUserAuthenticationRequired(true)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        builder.setInvalidatedByBiometricEnrollment(false);
      }
      keyGenerator.init(builder.build());
      keyGenerator.generateKey();
    }
  }

  /**
   * Builds a self-signed certificate with serial 1, valid from now until 50 years ahead, under the
   * same "Android" alias that the other methods read.
   */
  private static void generateRSAKeys(Context context) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
    Calendar start = Calendar.getInstance();
    Calendar end = Calendar.getInstance();
    end.add(Calendar.YEAR, 50);
    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
        .setAlias("Android")
        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
        .setSerialNumber(BigInteger.ONE)
        .setStartDate(start.getTime())
        .setEndDate(end.getTime())
        .build();
    KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
    kpGenerator.initialize(spec);
    kpGenerator.generateKeyPair();
  }

  /**
   * Expects an AES key created by generateAESKeyForFingerprint under the same alias, and returns
   * the cipher already initialised for encryption in CBC mode with PKCS7 padding.
   */
  public static Cipher getFingerprintCipher(Context context, String alias) throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, InvalidKeyException {
    Cipher cipher = Cipher.getInstance(android.security.keystore.KeyProperties.KEY_ALGORITHM_AES + "/"
        + android.security.keystore.KeyProperties.BLOCK_MODE_CBC + "/"
        + android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7);

    SecretKey key = (SecretKey) getKeyStore().getKey(alias, null);
    cipher.init(Cipher.ENCRYPT_MODE, key);
    return cipher;
  }

  /**
   * if keys are not created we are creating them locally
   */
  public static void ensureRsaKeys(Context context) {
    KeyStore keyStore = getKeyStore();
    try {
      // A failure during decryption is treated the same as a missing blob, so the value stays
      // null.
      byte[] storedKeySecret = null;
      try {
        storedKeySecret = decryptStoredKey(context);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // A null or empty secret means the current key pair cannot open the stored blob, so the
      // entry is dropped to force regeneration below.
      if (storedKeySecret == null || storedKeySecret.length == 0) {
        keyStore.deleteEntry("Android");
      }
      if (!keyStore.containsAlias("Android")) {
        generateRSAKeys(context);
        // Generate new AES key and IV and encrypt with RSA
        byte[] keySecret = CryptoUtils.concat(CryptoUtils.randomBytes(32)
            , CryptoUtils.randomBytes(16));
        AppPreferences.setSecureAesKeyIv(context, AndroidUtils.base64Encode(rsaEncrypt(keySecret)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null when no blob has been stored, and also when rsaDecrypt fails.
   */
  public static byte[] decryptStoredKey(Context context) {
    String secureAesKeyIv = AppPreferences.getSecureAesKeyIv(context);
    if (secureAesKeyIv != null) {
      byte[] encryptedBytes = AndroidUtils.base64Decode(secureAesKeyIv);
      return rsaDecrypt(encryptedBytes);
    }
    return null;
  }

  /**
   * load(null) is required before the keystore can be read; if getInstance or load fails, null is
   * returned.
   */
  public static KeyStore getKeyStore() {
    KeyStore keyStore = null;
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return keyStore;
  }
}
