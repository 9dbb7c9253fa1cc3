package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.flow.AccountDeletionFlow
import com.jallenex.cxmobile.lrp.core.flow.ResetPasswordFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpOptionBinding
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.model.OtpType
import com.jallenex.cxmobile.lrp.utils.ContactMasker
import flowdata.DeliveryOption
import flowdata.FlowData

/**
 * Where the one-time code goes (reset password and account deletion): one row per delivery option
 * of the flow's data. Without options in the data, they follow from how the member named the
 * account: a mobile number gets a text message, an e-mail address an e-mail, and a membership
 * number or username either, to the contacts the account holds. A tap records the choice and opens
 * the code page of the flow the page belongs to.
 */
class OtpOptionFragment : LrpFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOtpOptionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        root.findViewById<TextView>(R.id.tvOtpOptionTitle)!!.setText(R.string.lrpc_otp_option_title)
        val rows = root.findViewById<LinearLayout>(R.id.llOtpOptions)!!
        val data = flowViewModel?.flowData ?: return root
        options(data).forEach { option ->
            rows.addView(TextView(inflater.context).apply {
                text = label(option)
                setPadding(0, PADDING, 0, PADDING)
                setOnClickListener { choose(data, option) }
            })
        }
        return root
    }

    private fun options(data: FlowData): List<DeliveryOption> {
        data.deliveryOptions?.takeIf { it.isNotEmpty() }?.let { return it }
        val sms = OtpType.OTP_TYPE_SMS.typeStr
        val email = OtpType.OTP_TYPE_EMAIL.typeStr
        return when {
            !data.findMobileNumber.isNullOrEmpty() ->
                listOf(DeliveryOption(sms, mobilePhoneCountryCode = data.mobileCountryCode, mobilePhoneNumber = data.findMobileNumber))
            !data.findEmail.isNullOrEmpty() -> listOf(DeliveryOption(email, emailAddress = data.findEmail))
            else -> listOf(DeliveryOption(sms), DeliveryOption(email))
        }
    }

    private fun label(option: DeliveryOption): String {
        val isEmail = option.deliveryType.equals(OtpType.OTP_TYPE_EMAIL.typeStr, true)
        val contact = when {
            isEmail -> option.emailAddress?.let { ContactMasker.maskEmail(it) }
            else -> option.mobilePhoneNumber?.let {
                ContactMasker.maskPhoneNumber(ContactMasker.formatPhoneNumber(option.mobilePhoneCountryCode.orEmpty(), it))
            }
        } ?: getString(if (isEmail) R.string.lrpc_otp_option_registered_email else R.string.lrpc_otp_option_registered_mobile)
        return getString(if (isEmail) R.string.lrpc_otp_option_email else R.string.lrpc_otp_option_sms, contact)
    }

    private fun choose(data: FlowData, option: DeliveryOption) {
        val viewModel = flowViewModel ?: return
        data.deliveryOptions = options(data)
        data.deliveryType = option.deliveryType
        viewModel.flowState.value = if (viewModel.flowState.value is AccountDeletionFlow) {
            AccountDeletionFlow(AccountDeletionFlow.Section.SECTION_ENTER_OTP, data)
        } else {
            ResetPasswordFlow(ResetPasswordFlow.Page.OTP, data)
        }
    }

    companion object {
        private const val PADDING = 24
    }
}

object OtpOptionFragmentFactory {
    fun newInstance(): LrpFragment = OtpOptionFragment()
}
