/*
 * Collects the sign-up's personal details and moves the flow on. onCreateView makes a view model
 * scoped to this page, and onViewCreated links it to the flow data, fills and titles the fields,
 * and wires field listeners and LiveData observers. onNext copies the typed text back and runs
 * every check, so each refused field shows its error at once. Only when all checks pass does it
 * save the answers and set a new sign-up flow state on the screen's FlowActionViewModel.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.SignUpFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentInformationLayoutBinding
import com.jallenex.cxmobile.lrp.viewmodel.InformationFragmentViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings

/**
 * The sign-up's personal details: title, family and given name, date of birth and e-mail address
 * (with the e-mail opt-in while the communication preference page is off), held and checked by
 * InformationFragmentViewModel. With every answer kept, they go into the flow's data and the
 * communication preference page follows when it is on, else the password page.
 */
class InformationFragment : LrpFragment() {

    private lateinit var binding: FragmentInformationLayoutBinding
    private lateinit var viewModel: InformationFragmentViewModel

    /**
     * The title comes from the view model, so it reads null until onCreateView has made that view
     * model. onViewCreated runs after onCreateView, so the value it hands to titleUpdates is the
     * real one.
     */
    override val title: String?
        get() = if (this::viewModel.isInitialized) viewModel.fragmentTitle.value else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInformationLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to this page rather than the screen, so the answers live as long as this fragment
        // and are not shared with other pages.
        viewModel = ViewModelProvider(this)[InformationFragmentViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel?.titleUpdates?.value = title
        // Runs before the fields are filled from the view model's values just below, so those
        // reads come after the link to the flow data.
        viewModel.bindFlowData(flowViewModel?.flowData)
        binding.tvDetails.text = viewModel.personalInfoDetails
        binding.ddTitle.setTextFieldTitle(LocalizedStrings.get("newSignUp.personalInfo.inputFieldTitle.title"))
        binding.tfFamilyName.setTextFieldTitle(LocalizedStrings.get("profile.common.form.familyName"))
        binding.tfGivenName.setTextFieldTitle(LocalizedStrings.get("newSignUp.personalInfo.inputFieldGivenName.title"))
        binding.ddBirthday.setTextFieldTitle(LocalizedStrings.get("newSignUp.personalInfo.inputFieldBirthday.title"))
        binding.tfEmail.setTextFieldTitle(LocalizedStrings.get("newsignin.email.emailAddress.title"))
        // The e-mail opt-in stands for the communication preference page while that page is off.
        binding.cbEmail.text = LocalizedStrings.getString("newSignUp.commsPref.details")
        CXCtaButton.setText(binding.ctaNext, LocalizedStrings.get("common_next"))
        // Title and birthday are not filled here; they reach their drop-downs through the
        // observers on displayTitle and birthday.
        binding.tfFamilyName.setTextFieldInputText(viewModel.familyName.value)
        binding.tfGivenName.setTextFieldInputText(viewModel.givenName.value)
        binding.tfEmail.setTextFieldInputText(viewModel.email.value)

        binding.ddTitle.setTextFieldListener(viewModel.titleListener)
        binding.ddBirthday.setTextFieldListener(viewModel.dateListener)
        binding.tfFamilyName.setTextFieldListener(viewModel.familyNameListener)
        binding.tfGivenName.setTextFieldListener(viewModel.givenNameListener)
        binding.tfEmail.setTextFieldListener(viewModel.emailListener)
        viewModel.displayTitle.observe(viewLifecycleOwner) { binding.ddTitle.setTextFieldInputText(it) }
        viewModel.birthday.observe(viewLifecycleOwner) { binding.ddBirthday.setTextFieldInputText(it) }
        // checkName sets these error flags to true, and these observers turn the flags into the
        // field's error state.
        viewModel.familyNameError.observe(viewLifecycleOwner) { binding.tfFamilyName.setTextFieldIsError(it) }
        viewModel.givenNameError.observe(viewLifecycleOwner) { binding.tfGivenName.setTextFieldIsError(it) }
        viewModel.isShowCheckBox.observe(viewLifecycleOwner) { binding.cbEmail.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.mEmailChecked.observe(viewLifecycleOwner) { binding.cbEmail.isChecked = it }
        binding.cbEmail.setOnClickListener { viewModel.toggleEmailChecked(it) }
        binding.ctaNext.setOnclickListener { onNext() }
    }

    /** Checks every answer as its field does on leaving it; the first refused one stops the page. */
    private fun onNext() {
        // The typed text is copied into the view model first, so validation and saveToFlowData see
        // what is on screen even if a field's listener has not fired.
        viewModel.familyName.value = binding.tfFamilyName.textFieldInputText
        viewModel.givenName.value = binding.tfGivenName.textFieldInputText
        viewModel.email.value = binding.tfEmail.textFieldInputText
        // Each check sits left of "&& valid", so it always runs. With an empty family name and no
        // birthday chosen, both fields are marked and valid ends false.
        var valid = checkName(binding.tfFamilyName, true)
        valid = checkName(binding.tfGivenName, false) && valid
        val email = viewModel.validateEmail(viewModel.email.value)
        if (!email.isMatch) {
            binding.tfEmail.setTextFieldNotifyMessage(email.errorMessage)
            binding.tfEmail.setTextFieldIsError(true)
            valid = false
        }
        // The title is checked on title.value, not the displayed text. A null or "" value counts
        // as not chosen.
        valid = checkSelected(binding.ddTitle, viewModel.title.value, "newSignUp.personalInfo.inputFieldTitle.null") && valid
        valid = checkSelected(binding.ddBirthday, viewModel.birthday.value, "newSignUp.personalInfo.inputFieldBirthday.null") && valid
        if (!valid) return
        // The answers are saved before the new flow state is set, so the next page's flow carries
        // them. If the page is detached, they stay saved but the page does not move.
        viewModel.saveToFlowData()
        val flowViewModel = flowViewModel ?: return
        // With the communication preference toggle off, the password page comes next and the
        // e-mail opt-in on this page stands in for the preference page.
        val section = if (LRPFlowManager.isCommsPrefToggleEnabled()) SignUpFlow.Section.SECTION_CPC else SignUpFlow.Section.SECTION_PASSWORD
        flowViewModel.flowState.value = LRPFlowManager.createSignUpFlow(section, flowViewModel.flowData)
    }

    /**
     * A refused name gets its message here and its error flag through the LiveData; a passing one
     * returns true without touching the field.
     */
    private fun checkName(field: CXLrpTextField, isFamilyName: Boolean): Boolean {
        val result = viewModel.validateName(isFamilyName, field.textFieldInputText)
        if (result.isMatch) return true
        field.setTextFieldNotifyMessage(result.errorMessage)
        (if (isFamilyName) viewModel.familyNameError else viewModel.givenNameError).value = true
        return false
    }

    /**
     * Unlike checkName, this marks the drop-down directly, since no LiveData flag exists for these
     * two fields.
     */
    private fun checkSelected(field: CxLrpDropDown, value: String?, messageKey: String): Boolean {
        if (!value.isNullOrEmpty()) return true
        field.setTextFieldNotifyMessage(LocalizedStrings.getString(messageKey))
        field.setTextFieldIsError(true)
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance() = InformationFragment()
    }
}
