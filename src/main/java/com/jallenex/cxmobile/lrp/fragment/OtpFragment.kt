package com.jallenex.cxmobile.lrp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.common.StatusMessages
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.AccountDeletionFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpBinding
import com.jallenex.cxmobile.lrp.model.OtpOrigin
import com.jallenex.cxmobile.lrp.viewmodel.LoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import otp.OtpScreenArgs

/**
 * The one-time-code page of the module's flows, opened with OtpScreenArgs. In a sign-up the code is
 * sent to the new member's mobile when the page opens (again on "resend"); the complete code makes
 * the account, after which the thank-you page opens with the member's e-mail address and the
 * sign-up closes. A refused code is shown and the field cleared. In the other flows the complete
 * code goes on through the screen's OtpViewModel (otpEntered): account deletion's password page
 * follows, another flow's screen takes it.
 */
class OtpFragment : LrpFragment() {

    private lateinit var binding: FragmentOtpBinding
    private lateinit var viewModel: OtpViewModel

    override val title: String?
        get() = LocalizedStrings.getString("newSignUp.otp.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity())[OtpViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel?.titleUpdates?.value = title
        val args = arguments?.getSerializable(KEY_OTP_SCREEN_ARGS) as? OtpScreenArgs
        viewModel.initOtpData(args, flowViewModel?.flowData)
        val loading = ViewModelProvider(requireActivity())[LoadingViewModel::class.java]
        viewModel.isLoading.observe(viewLifecycleOwner) { if (it) loading.showLoading() else loading.hideLoading() }
        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { StatusMessages.StatusMessageDisplay.show(this, it, StatusMessageType.ERROR) }
        }
        viewModel.clearOtpEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                binding.otpField.resetCursor()
                binding.otpField.clear()
            }
        }
        viewModel.accountCreated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onAccountCreated() }
        }
        // Account deletion goes on to its password page with the code entered; the other flows'
        // screens hear otpEntered themselves.
        viewModel.otpEntered.observe(viewLifecycleOwner) { event ->
            if (args?.otpOrigin != OtpOrigin.ACCOUNT_DELETION) return@observe
            event.getContentIfNotHandled()?.let {
                flowViewModel?.let { flow ->
                    flow.flowState.value = LRPFlowManager.createAccountDeletionFlow(AccountDeletionFlow.Section.SECTION_PASSWORD, flow.flowData)
                }
            }
        }
        binding.otpField.setOnCompleteInputOtpListener { code ->
            (activity as? StatusMessages)?.dismissStatusMessage()
            viewModel.verifyOtp(code)
        }
        binding.tvResendOtp.setOnClickListener { viewModel.resendOtp() }
        binding.tvDescription.text = LocalizedStrings.getString("newSignUp.otp.details") + " " +
            listOfNotNull(args?.mobilePhoneCountryCode ?: flowViewModel?.flowData?.countryCode, args?.mobilePhoneNumber ?: flowViewModel?.flowData?.phoneNumber, args?.email)
                .joinToString(" ")
        viewModel.requestOtp()
    }

    private fun onAccountCreated() {
        val activity = activity ?: return
        // The thank-you page is named by its class name: it leads on to the sign-in screen, which
        // the flows' pages don't otherwise need.
        val intent = Intent().setClassName(activity, REQUEST_SUCCESS_ACTIVITY)
            .putExtra("KEY_EMAIL_ADDRESS", flowViewModel?.flowData?.email.orEmpty())
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        const val KEY_OTP_SCREEN_ARGS = "KEY_OTP_SCREEN_ARGS"
        private const val REQUEST_SUCCESS_ACTIVITY = "com.jallenex.cxmobile.lrp.activity.RequestSuccessActivity"

        @JvmStatic
        fun newInstance(otpScreenArgs: OtpScreenArgs?) = OtpFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_OTP_SCREEN_ARGS, otpScreenArgs) }
        }
    }
}
