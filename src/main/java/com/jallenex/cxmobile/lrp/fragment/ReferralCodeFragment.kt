package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallenex.cxmobile.lrp.databinding.FragmentReferralCodeBinding
import com.jallenex.mobile.uicomponent.CXCtaButton
import localization.LocalizedStrings

/**
 * The sign-up's referral code page, opened from the password page while its toggle is on: the code
 * a member gave the new member goes into the flow's data, and the member steps back to the page
 * that opened it (which keeps the step count).
 */
class ReferralCodeFragment : LrpFragment() {

    private lateinit var binding: FragmentReferralCodeBinding

    override val title: String?
        get() = LocalizedStrings.getString("newSignUp.referralCode.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReferralCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel?.titleUpdates?.value = title
        binding.tfReferralCode.setTextFieldInputText(flowViewModel?.flowData?.referralCode)
        binding.tfReferralCode.setTextFieldTitle(LocalizedStrings.get("newSignUp.referralCode.inputField.title"))
        CXCtaButton.setText(binding.ctaApply, LocalizedStrings.get("newSignUp.referralCode.applyCTA"))
        binding.ctaApply.setOnclickListener {
            flowViewModel?.flowData?.referralCode = binding.tfReferralCode.textFieldInputText.trim().takeIf { it.isNotEmpty() }
            activity?.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ReferralCodeFragment()
    }
}
