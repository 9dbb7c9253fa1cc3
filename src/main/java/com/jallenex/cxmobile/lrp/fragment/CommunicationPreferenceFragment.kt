/*
 * Shows one checkbox, seeded from the flow view model's shared data, and a next button, and
 * publishes the page title to titleUpdates. A tap copies the checkbox state into that data, then
 * sets flowState to a sign-up flow at the password section built from the same data.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.SignUpFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentCommunicationPreferenceLayoutBinding
import com.jallenex.mobile.uicomponent.CXCtaButton
import localization.LocalizedStrings

/**
 * The sign-up's communication preference (shown while its toggle is on): whether the new member
 * takes the programme's news, kept in the flow's data; the password page follows.
 */
class CommunicationPreferenceFragment : LrpFragment() {

    private lateinit var binding: FragmentCommunicationPreferenceLayoutBinding

    override val title: String?
        get() = LocalizedStrings.getString("newSignUp.commsPref.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunicationPreferenceLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel?.titleUpdates?.value = title
        binding.cbPreference.text = LocalizedStrings.getString("newSignUp.commsPref.details")
        // Because of == true, a missing view model or an unset preference shows as unchecked.
        binding.cbPreference.isChecked = flowViewModel?.flowData?.communicationPreference == true
        CXCtaButton.setText(binding.ctaNext, LocalizedStrings.get("common_next"))
        binding.ctaNext.setOnclickListener {
            // Without a flow view model the tap does nothing, and the choice is not saved.
            val flowViewModel = flowViewModel ?: return@setOnclickListener
            flowViewModel.flowData.communicationPreference = binding.cbPreference.isChecked
            // The choice is written before the new flow is built, so the password section receives
            // it.
            flowViewModel.flowState.value =
                LRPFlowManager.createSignUpFlow(SignUpFlow.Section.SECTION_PASSWORD, flowViewModel.flowData)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CommunicationPreferenceFragment()
    }
}
