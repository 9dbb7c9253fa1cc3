/*
 * Binds the two fields to listeners from a page-scoped VerifyInfoFragmentViewModel, which is first
 * seeded from the flow's view model. The title and button text come from that model's live data.
 * The button handler validates both fields and writes each outcome back to its field. Only when
 * both pass does it store the values and move the flow state on.
 */
package com.jallenex.cxmobile.lrp.fragment.forgotmembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.flow.ForgotMembershipNumberFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotMembershipInfoBinding
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.viewmodel.VerifyInfoFragmentViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

/**
 * The first step of finding a forgotten membership number: the member's family name and e-mail
 * address, each checked when the field is left (VerifyInfoFragmentViewModel's rules). The button
 * checks both again; when they pass, they go into the flow's data and the date-of-birth step
 * follows.
 */
class VerifyInfoFragment : LrpFragment() {
    /**
     * Scoped to this page, not the activity; the shared flow state is reached through
     * flowViewModel.
     */
    private val viewModel by viewModels<VerifyInfoFragmentViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForgotMembershipInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        flowViewModel?.let { viewModel.setupFromViewModel(it) }
        val root = binding.root
        val title = root.findViewById<TextView>(R.id.tvForgotMembershipTitle)!!
        val familyName = root.findViewById<CXLrpTextField>(R.id.cxtFamilyName)!!
        val email = root.findViewById<CXLrpTextField>(R.id.cxtEmailAddress)!!
        val next = root.findViewById<CXCtaButton>(R.id.ctaEnterDob)!!
        viewModel.getTitle().observe(viewLifecycleOwner) { title.text = it }
        viewModel.getCtaButtonText().observe(viewLifecycleOwner) { CXCtaButton.setText(next, it) }
        familyName.setTextFieldListener(viewModel.getFamilyNameInputListener())
        email.setTextFieldListener(viewModel.getEmailAddressInputListener())
        next.setOnclickListener {
            // Both fields are checked on every tap, without stopping at the first failure, so both
            // errors can show at once. An error message counts only when its result does not
            // match.
            val nameResult = viewModel.validateFamilyName(true, familyName.textFieldInputText)
            val nameError = nameResult.errorMessage.takeUnless { nameResult.isMatch }
            val emailResult = viewModel.validateEmailAddress(email.textFieldInputText)
            val emailError = emailResult.errorMessage.takeUnless { emailResult.isMatch }
            familyName.setTextFieldNotifyMessage(nameError)
            familyName.setTextFieldIsError(nameError != null)
            email.setTextFieldNotifyMessage(emailError)
            email.setTextFieldIsError(emailError != null)
            if (nameError == null && emailError == null) {
                // The raw, untrimmed texts are set on the page model before saveFormData is
                // called. Saving comes before the flow state change that opens the date-of-birth
                // step, which reads the name and address from the flow's data.
                viewModel.getFamilyName().value = familyName.textFieldInputText
                viewModel.getEmailAddress().value = email.textFieldInputText
                viewModel.saveFormData()
                // With no flow view model, the tap still validates and saves, but the page stays
                // where it is.
                flowViewModel?.flowState?.value = ForgotMembershipNumberFlow(ForgotMembershipNumberFlow.Section.SECTION_VERIFY_DOB)
            }
        }
        return root
    }
}

object VerifyInfoFragmentFactory {
    fun newInstance(): LrpFragment = VerifyInfoFragment()
}
