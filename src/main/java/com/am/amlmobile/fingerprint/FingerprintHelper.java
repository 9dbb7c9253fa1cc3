/*
 * Gathers fingerprint capability checks and the flow that runs a fingerprint prompt.
 * fingerprintAuthentication checks for hardware, a secure lock screen and an enrolled fingerprint,
 * then builds a cipher on a keystore key. It shows FingerprintDialogFragment with that cipher and
 * maps the dialog's results onto a FingerprintAuthListener. The result is success only if the
 * returned cipher completes a test operation, failure on fallback or cipher errors, and cancel on
 * cancel.
 */
package com.am.amlmobile.fingerprint;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.am.amlmobile.util.KeystoreHelper;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class FingerprintHelper {


    public interface FingerprintAuthListener {

        void onSuccess();

        void onFailure();

        void onCancel();
    }

    public static boolean isFingerprintSupported(Context context) {
        return false;
    }

    public interface  PasswordRetrieveCallback {
    }

    public interface  PasswordStoreCallback {
    }

    /**
     * Runs doFinal on a fixed message and reports whether it completed. Only block-size and
     * padding errors are caught; any other exception reaches the caller.
     */
    private static boolean testCipher(Cipher cipher) {
        try {
            cipher.doFinal("message".getBytes());
            return true;
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns quietly, with no listener call, when hardware, a secure lock screen or an enrolled
     * fingerprint is missing. Callers that need to tell the user must check these themselves
     * first.
     */
    public static void fingerprintAuthentication(final FingerprintAuthListener authListener, AppCompatActivity activity) {
        if (!isFingerprintHardwareAvailable(activity))
            return;

        if (!isDeviceSecure(activity))
            return;

        if (!isFingerprintEnrolled(activity))
            return;

        Cipher mCipher = null;
        try {
            // Generates the key, then builds a cipher under the same alias. Any listed exception
            // calls onFailure and leaves the cipher null, which ends the method below.
            KeystoreHelper.generateAESKeyForFingerprint("ALIAS_PASSWORD_AES_KEY");
            mCipher = KeystoreHelper.getFingerprintCipher(activity, "ALIAS_PASSWORD_AES_KEY");
        }  catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | UnrecoverableKeyException | KeyStoreException | NoSuchPaddingException e) {
            e.printStackTrace();
            authListener.onFailure();
        }

        // Also reached after onFailure, so the dialog is never shown when setup fails.
        if (mCipher == null)
            return;

        FingerprintDialogFragment.FingerprintDialogListener fdl = new FingerprintDialogFragment.FingerprintDialogListener() {
            // The cipher in the result is tested once, and that outcome alone decides between
            // success and failure.
            @Override
            public void onAuthenticated(FingerprintManager.CryptoObject cryptoObject) {
                final Cipher cipher = cryptoObject.getCipher();
                if (testCipher(cipher)) {
                    authListener.onSuccess();
                } else {
                    authListener.onFailure();
                }
            }

            @Override
            public void onFallback() {
                authListener.onFailure();
            }

            @Override
            public void onCancel() {
                authListener.onCancel();
            }
        };

        // Shown without a tag. The dialog fragment retains itself, so this listener survives
        // rotation.
        final FingerprintDialogFragment fd = FingerprintDialogFragment.newInstance(new FingerprintManager.CryptoObject(mCipher), fdl);
        fd.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Utility method to check whether a fingerprint reader is present on device.
     * @param context A context.
     * @return True if a reader is present.
  */
    public static boolean isFingerprintHardwareAvailable(Context context) {
        // FingerprintManager exists from API 23 (M); older devices report false here and in
        // isFingerprintEnrolled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FingerprintManager fingerprintManager =
                        (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                return fingerprintManager != null && fingerprintManager.isHardwareDetected();
            } catch (SecurityException e1) {
                return false;
            }
        }

        return false;
    }

    /**
     * Utility method to check whether the current device is fingerprint-enabled.
     * @param context A context.
     * @return True if device is fingerprint-enabled.
     */
    public static boolean isFingerprintEnrolled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FingerprintManager fingerprintManager =
                        (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
            } catch (SecurityException e1) {
                return false;
            }
        }

        return false;
    }

    /**
     * Utility method to check whether the current device is secured with PIN/PASSWORD/PATTERN.
     * @param context A context.
     * @return True if device is secure.
     */
    public static boolean isDeviceSecure(Context context) {
        // isKeyguardSecure is true when a PIN, pattern or password is set, or when a SIM card is
        // locked.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public static void secureStorePassword(final Activity activity, final String password, final PasswordStoreCallback callback) {

    }

    public static void secureGetPassword(final Activity activity, final PasswordRetrieveCallback callback) {

    }

}
