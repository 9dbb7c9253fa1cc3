package com.jallenex.cxmobile.lrp.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.viewmodel.VerificationCodeViewModel
import com.jallenex.mobile.uicomponent.CXOtpCodeField
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import localization.LocalizedStrings

/**
 * The verification code page of a journey screen: the member types the code sent to the channel
 * the journey names; a whole code goes to the screen's VerificationCodeViewModel, which hands it to
 * the journey (a wrong code comes back as the journey's message). The member may ask for a new code
 * or for the code read out by a call, which is placed once the member accepts the number.
 */
class VerificationCodeFragment : LrpFragment() {

    /** The screen's view model (the screen made it with its journey's callbacks). */
    private val viewModel: VerificationCodeViewModel
        get() = ViewModelProvider(requireActivity())[VerificationCodeViewModel::class.java]

    override val title: String?
        get() = LocalizedStrings.get("newSignIn.otp.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_verification_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val otpField = ViewCompat.requireViewById<CXOtpCodeField>(view, R.id.otpField)
        ViewCompat.requireViewById<TextView>(view, R.id.tvOtpTitle).text = title
        ViewCompat.requireViewById<TextView>(view, R.id.tvOtpChannel).text = viewModel.otpChannel
        ViewCompat.requireViewById<TextView>(view, R.id.tvResendOtp).apply {
            text = LocalizedStrings.get("newSignIn.otp.resendCTA")
            setOnClickListener { viewModel.resendOtp() }
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tvOtpByPhoneCall).apply {
            text = LocalizedStrings.get("newSignIn.otp.phoneCallCTA")
            setOnClickListener { viewModel.sendVoiceOtp { number -> confirmCall(number) } }
        }
        otpField.setOnCompleteInputOtpListener { otp -> viewModel.submitOtp(otp) }
        viewModel.clearOtp.observe(viewLifecycleOwner) { clear ->
            if (clear == true) {
                otpField.resetCursor()
                otpField.clear()
                viewModel.clearOtp.value = false
            }
        }
    }

    /** Asks the member to accept the call to the number; false when declined or the page is gone. */
    private suspend fun confirmCall(number: String): Boolean {
        val context = context ?: return false
        return suspendCancellableCoroutine { continuation ->
            AlertDialog.Builder(context)
                .setMessage(LocalizedStrings.get("newSignIn.otp.phoneCall.confirm") + " " + number)
                .setCancelable(false)
                .setPositiveButton(LocalizedStrings.get("newSignIn.otp.phoneCall.callNow")) { dialog, _ ->
                    dialog.dismiss()
                    if (continuation.isActive) continuation.resume(true)
                }
                .setNegativeButton(LocalizedStrings.get("newSignIn.otp.phoneCall.cancel")) { dialog, _ ->
                    dialog.dismiss()
                    if (continuation.isActive) continuation.resume(false)
                }
                .show()
        }
    }
}
