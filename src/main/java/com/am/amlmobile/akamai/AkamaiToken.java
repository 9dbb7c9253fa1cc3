/*
 * Holds one process-wide signing key in the static token field and uses it to build time-limited
 * cookie tokens. loadAuthKey decrypts the key kept in preferences and stores it. ensureToken calls
 * loadAuthKey only while the key is empty, and hasToken lets callers such as the request
 * interceptor check for a key. generateToken needs a loaded key: it signs an expiry and a path
 * pattern with HMAC-SHA256 and returns a URL-encoded __token__ cookie, turning each signing
 * failure into a DataPowerException.
 */
package com.am.amlmobile.akamai;

import com.crashlytics.android.Crashlytics;
import android.content.Context;
import android.util.Base64;

import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.util.preferences.PreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class AkamaiToken {

    /**
     * Shared by every caller and read directly by AkamaiTokenInterceptor. Empty means no key is
     * loaded, and hasToken and generateToken call isEmpty on it, so it must stay non-null.
     */
    static String token = "";

    public static Boolean hasToken() {
        return !token.isEmpty();
    }

    public static Boolean loadAuthKey(Context context) {
        try {
            String encryptedTokenKey = PreferencesUtils.getAkamaiTokenAuthKey(context);
            byte[] aesIv = "RTfwBQIst16IBs6NDnmL7w==".getBytes();
            IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(aesIv, Base64.DEFAULT));
            SecretKeySpec skeySpec = new SecretKeySpec(Base64.decode("3oZD4WRlKT8lr+fu9bZXRolgXmnK/hjjf1ENHwi3aPt=", Base64.DEFAULT), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            // The stored value is Base64 text, which is decoded and AES-CBC decrypted with the
            // embedded key and IV. The plaintext becomes the key. A failure is only logged, so
            // token keeps whatever value it had before.
            token = new String(cipher.doFinal(Base64.decode(encryptedTokenKey, Base64.DEFAULT)));
        } catch (Exception e) {
            Crashlytics.log(6, DataPowerException.ERROR_NAME, e.getMessage());
            Crashlytics.logException(e);
        }

        // The exception is thrown and caught at once only so Crashlytics records a formatted
        // missing-key error. Nothing escapes to the caller, who learns the outcome from the return
        // value.
        if (token.isEmpty()) {
            try {
                DataPowerException ex = new DataPowerException();
                ex.setErrorCode(DataPowerException.DataPowerErrorCode.AKAMAI_TOKEN_MISSING);
                throw ex;
            } catch (DataPowerException e) {
                Crashlytics.log(6, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                Crashlytics.logException(e);
            }
        }

        return !token.isEmpty();
    }

    public static String generateToken(String path) throws DataPowerException {
        if (token.isEmpty()) {
            DataPowerException e = new DataPowerException();
            e.setErrorCode(DataPowerException.DataPowerErrorCode.AKAMAI_TOKEN_MISSING);
            throw e;
        }

        // we get current time in UTC mode
        long currentTimeMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .getTimeInMillis()/1000L;

        // path
        String myPath = path + "?" + "*";

        // end date
        long offSet = 300;
        // Expiry is 300 seconds after now, in epoch seconds. For example, now 1000 gives
        // exp=1000+300=1300, so for path /a the text becomes exp=1300~acl=/a?*~.
        String stringBuilder = "exp=" + Long.toString(currentTimeMillis + offSet) + "~";

        stringBuilder += "acl=" + myPath + "~";
        StringBuilder tokenData = new StringBuilder(stringBuilder);

        String cookieValue = null;

        try {
            Mac e = Mac.getInstance("HmacSHA256");
            char[] msgArr = token.toCharArray();
            byte[] keyArr = Hex.decodeHex(msgArr);
            SecretKeySpec signingKey = new SecretKeySpec(keyArr, "HmacSHA256");
            e.init(signingKey);
            // The key text must be even-length hex, or Hex throws DecoderException. The HMAC
            // covers the fields without the trailing ~.
            byte[] digest = e.doFinal(tokenData.substring(0, tokenData.length() - 1).toString().getBytes());
            stringBuilder += "hmac=";
            // Zero-pads the digest to twice the MAC length, which is 64 hex digits for HmacSHA256,
            // because BigInteger drops leading zeros.
            String hmac = String.format("%0" + (e.getMacLength() * 2) + "x", new BigInteger(1, digest));
            stringBuilder += hmac;
            // The whole exp~acl~hmac string is URL-encoded, so characters such as =, ~, / and ?
            // become percent escapes before the __token__= prefix is added.
            cookieValue = URLEncoder.encode(stringBuilder, "utf8");
            cookieValue = "__token__=" + cookieValue;
        } catch (NoSuchAlgorithmException ex) {
            throwDataPowerExpcetion(ex);
        } catch (InvalidKeyException ex) {
            throwDataPowerExpcetion(ex);
        } catch (DecoderException ex) {
            throwDataPowerExpcetion(ex);
        } catch (UnsupportedEncodingException ex) {
            throwDataPowerExpcetion(ex);
        }

        // Each catch branch throws, so this line is reached only after signing succeeded, and
        // cookieValue is never null here.
        return cookieValue;
    }


    /**
     * Always throws. It puts the cause's toString into the message under AKAMAI_TOKEN_ERROR, so
     * callers see a single exception type.
     */
    private static void throwDataPowerExpcetion(Exception ex) throws DataPowerException {
        DataPowerException dpEx = new DataPowerException();
        dpEx.setErrorCode(DataPowerException.DataPowerErrorCode.AKAMAI_TOKEN_ERROR);
        dpEx.setMessage(ex.toString());
        throw dpEx;
    }

    public static void ensureToken(Context context) {
        if (token == null || token.isEmpty()) {
            loadAuthKey(context);
        }
    }
}
