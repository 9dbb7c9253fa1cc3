package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.flow.AccountDeletionFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentAccountDeletionConfirmPageContentBinding
import com.jallenex.cxmobile.lrp.model.OtpType
import com.jallenex.cxmobile.lrp.utils.LrpFlags
import com.jallenex.mobile.uicomponent.CXCtaButton
import flowdata.DeliveryOption

/**
 * The first page of account deletion: what deleting the account means. Going on, the member proves
 * it is them with a one-time code to a contact the account holds (the signed-in member's login
 * mobile and e-mail, LrpFlags), so the flow's data gets those as the code's delivery options, and
 * the option page follows.
 */
class ConfirmFragment : LrpFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentAccountDeletionConfirmPageContentBinding.inflate(inflater, container, false).root
        root.findViewById<TextView>(R.id.tvAccountDeletionConfirmTitle)!!.setText(R.string.lrpc_account_deletion_confirm_title)
        root.findViewById<TextView>(R.id.tvAccountDeletionConfirmMessage)!!.setText(R.string.lrpc_account_deletion_confirm_message)
        val next = root.findViewById<CXCtaButton>(R.id.ctaAccountDeletionContinue)!!
        CXCtaButton.setText(next, getString(R.string.lrpc_account_deletion_continue))
        next.setOnclickListener { proceed() }
        return root
    }

    private fun proceed() {
        val viewModel = flowViewModel ?: return
        val data = viewModel.flowData
        data.countryCode = LrpFlags.getCountryCode()
        data.phoneNumber = LrpFlags.getPhoneNumber()
        data.deliveryOptions = listOfNotNull(
            data.phoneNumber?.takeIf { it.isNotEmpty() }?.let {
                DeliveryOption(OtpType.OTP_TYPE_SMS.typeStr, mobilePhoneCountryCode = data.countryCode, mobilePhoneNumber = it)
            },
            LrpFlags.getEmail().takeIf { it.isNotEmpty() }?.let { DeliveryOption(OtpType.OTP_TYPE_EMAIL.typeStr, emailAddress = it) }
        )
        viewModel.flowState.value = AccountDeletionFlow(AccountDeletionFlow.Section.SECTION_SELECT_OTP_METHOD, data)
    }
}

object ConfirmFragmentFactory {
    fun newInstance(): LrpFragment = ConfirmFragment()
}
