/*
 * Runs a fingerprint scan inside a dialog and reports the outcome to a listener: authenticated
 * with the crypto object, fallback, or cancel. Scanning starts in onResume and is cancelled in
 * onPause through a CancellationSignal, so it runs only while the dialog is in the foreground. An
 * inner callback receives the results and updates the icon and instruction text. Errors and
 * success each schedule a delayed dismissal, while recoverable failures schedule a reset of the
 * text. Delayed work checks that unbinder is non-null, which holds only while views are bound,
 * before touching views.
 */
package com.am.amlmobile.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;

public class FingerprintDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @BindView(R.id.iv_fingerprint)
    ImageView ivFingerprint;

    @BindView(R.id.tv_instruction)
    TextView tvInstruction;

    @BindView(R.id.btn_fallback)
    Button btnFallback;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private FingerprintDialogListener listener;

    private boolean fallbackVisible;

    /**
     * Set only by newInstance. If it is null, startListening does nothing and the dialog waits
     * until it is cancelled.
     */
    private FingerprintManager.CryptoObject cryptoObject;
    private CancellationSignal cancellationSignal;
    private FingerprintManager fingerprintManager;
    private FingerprintAuthCallback authCallback;

    /**
     * Created in onCreate on the main thread; it posts the delayed dismissal after an error.
     */
    private Handler handler;

    public static FingerprintDialogFragment newInstance(
            FingerprintManager.CryptoObject cryptoObject,
            FingerprintDialogListener listener) {
        FingerprintDialogFragment fd = new FingerprintDialogFragment();
        fd.cryptoObject = cryptoObject;
        fd.listener = listener;
        return fd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so the crypto object, listener and signal survive rotation; views are rebuilt
        // and rebound in onCreateView.
        setRetainInstance(true);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog);
        setCancelable(false);
        handler = new Handler();
        fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        authCallback = new FingerprintAuthCallback();
    }

    public interface FingerprintDialogListener {
        void onAuthenticated(FingerprintManager.CryptoObject cryptoObject);
        void onFallback();
        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        unbinder = ButterKnife.bind(this, view);

        // GONE rather than INVISIBLE, so a hidden fallback button takes no layout space.
        if (fallbackVisible) {
            btnFallback.setVisibility(View.VISIBLE);
        } else {
            btnFallback.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Removes any pending text reset before closing, so it cannot run against views that are being
     * torn down.
     */
    @Override
    public void dismiss() {
        tvInstruction.removeCallbacks(resetInstructionRunnable);
        super.dismiss();
    }

    @OnClick(R.id.btn_fallback)
    public void onFallbackClick() {
        // Scanning stops before the dismiss and the listener call, so no scan result arrives after
        // the listener has been told.
        stopListening();
        dismiss();

        if (listener != null) {
            listener.onFallback();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        stopListening();
        dismiss();

        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        startListening();
    }

    private void startListening () {
        if (cryptoObject != null) {
            try {
                // A new signal is made for each start because a cancelled one can't be reused.
                // Flags are 0, and a null handler lets the manager use its default looper.
                cancellationSignal = new CancellationSignal();
                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0,  authCallback, null);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            // Cancelling makes the manager report the canceled error code, which the callback
            // ignores.
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

        /**
         * The canceled code returns at once, so a stop from a button or from onPause never
         * triggers a fallback. Every other code shows its message with no reset and, after 3000
         * ms, dismisses and calls onFallback.
         */
        @Override
        public void onAuthenticationError(int errMsgId, final CharSequence errString) {
            if(errMsgId == 5) //FINGERPRINT_ERROR_CANCELED
                return;
            else if (errMsgId == 7 /*FINGERPRINT_ERROR_LOCKOUT*/)
                showError(getString(R.string.fingerprint_locked), false);
            else if(errMsgId == 3) //FINGERPRINT_ERROR_TIMEOUT
                showError(getString(R.string.fingerprint_timeout), false);
            else
                showError(getString(R.string.fingerprint_unknown_error), false);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // unbinder is cleared in onDestroyView, so a dialog that has already closed
                    // skips both the dismiss and the fallback.
                    if (unbinder != null) {
                        dismiss();
                        if (listener != null) {
                            listener.onFallback();
                        }
                    }
                }
            }, 3000);
        }

        /**
         * A finger was read but did not match. Scanning continues, and the message reverts after
         * 3000 ms.
         */
        @Override
        public void onAuthenticationFailed() {
            showError(getString(R.string.fingerprint_not_recognized), true);
        }

        /**
         * helpString is not shown; one fixed message stands for every help case.
         */
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            showError(getString(R.string.fingerprint_not_acquired_properly), true);
        }

        /**
         * Hides both buttons so the user can't cancel or fall back during the 1600 ms success
         * display. After that it dismisses and passes on the result's crypto object.
         */
        @Override
        public void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult result) {
            btnCancel.setVisibility(View.INVISIBLE);
            btnFallback.setVisibility(View.INVISIBLE);

            ivFingerprint.setImageResource(R.drawable.icn_fingerprint_success);
            tvInstruction.setTextColor(getContext().getResources().getColor(R.color.fingerprint_success_text_color));
            tvInstruction.setText(getString(R.string.fingerprint_success));
            // Drops a pending reset so it can't overwrite the success text.
            tvInstruction.removeCallbacks(resetInstructionRunnable);
            tvInstruction.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (unbinder != null) {
                        dismiss();
                        if (listener != null) {
                            listener.onAuthenticated(result.getCryptoObject());
                        }
                    }
                }
            }, 1600);

        }
    }

    /**
     * Switches the icon and text to the error state and drops any pending reset. When reset is
     * true the normal instruction returns after 3000 ms, so repeated failures restart that timer
     * instead of stacking resets.
     */
    private void showError(String text, boolean reset) {
        ivFingerprint.setImageResource(R.drawable.icn_fingerprint_error);
        tvInstruction.setTextColor(getContext().getResources().getColor(R.color.aml_alert_red));
        tvInstruction.setText(text);
        tvInstruction.removeCallbacks(resetInstructionRunnable);
        if (reset) {
            tvInstruction.postDelayed(resetInstructionRunnable, 3000);
        }
    }

    /**
     * Kept as one instance so removeCallbacks can cancel it. It checks unbinder because the views
     * may be gone by the time it runs.
     */
    private Runnable resetInstructionRunnable = new Runnable() {
        @Override
        public void run() {
            if (unbinder != null) {
                tvInstruction.setTextColor(tvInstruction.getResources().getColor(R.color.fingerprint_hint_text_color));
                tvInstruction.setText(tvInstruction.getResources().getString(R.string.fingerprint_authentication_dialog_instruction));
                ivFingerprint.setImageResource(R.drawable.icn_fingerprint);
            }
        }
    };
}
