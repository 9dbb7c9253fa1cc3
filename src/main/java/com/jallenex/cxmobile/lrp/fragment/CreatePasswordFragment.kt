/*
 * Builds one row per password rule read from content, re-checks every row as the member types, and
 * turns a row's mark on while its rule passes. On next, the password is checked again: if it is
 * empty or any rule fails, the field shows the error and the flow stays put. Otherwise the
 * password and isFromSignUpFlow go into the flow view model's shared data, and flowState moves to
 * the sign-up flow's one-time code section.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.SignUpFlow
import com.jallenex.cxmobile.lrp.databinding.CreatePasswordFragmentBinding
import com.jallenex.cxmobile.lrp.databinding.ItemPasswordRequirementBinding
import com.jallenex.cxmobile.lrp.model.PasswordRequirement
import com.jallenex.cxmobile.lrp.model.RequirementChecker
import com.jallenex.cxmobile.lrp.utils.MessageCatalog
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

/**
 * The sign-up's password page: the password rules from content (PasswordRequirement), each shown
 * with whether the password typed keeps it. A password that breaks a rule is refused on the page;
 * a kept one goes into the flow's data and the one-time code page follows. While its toggle is on,
 * the page links to the referral code page.
 */
class CreatePasswordFragment : LrpFragment() {

    private lateinit var binding: CreatePasswordFragmentBinding
    private var requirements: List<PasswordRequirement> = emptyList()
    /**
     * Kept in step with requirements: the row at each index shows the rule at the same index.
     */
    private val requirementViews = mutableListOf<ItemPasswordRequirementBinding>()

    /** The content's rule lists: {code: the pattern, label: the rule's text} under the key. */
    private val contentCatalog = object : MessageCatalog {
        // Turns each content entry into an item from its label and code; parseRequirements reads
        // the rules from these items.
        override fun getItems(key: String) =
            LocalizedStrings.getSelectorList(key).map { MessageCatalog.Item(it.label, it.code) }
    }

    override val title: String?
        get() = LocalizedStrings.getString("newSignUp.password.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreatePasswordFragmentBinding.inflate(inflater, container, false)
        requirements = PasswordRequirement.parseRequirements(contentCatalog)
        // onCreateView runs again when the view is recreated. Clearing first stops the rows from
        // doubling and from drifting off the rule indexes.
        requirementViews.clear()
        requirements.forEach { requirement ->
            val item = ItemPasswordRequirementBinding.inflate(inflater, binding.llRequirements, true)
            item.tvRequirement.text = requirement.title
            requirementViews += item
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel?.titleUpdates?.value = title
        // Shows the rules' state for an empty field before any typing.
        showChecks("")
        binding.tfPassword.setTextFieldTitle(LocalizedStrings.get("newSignIn.password.title"))
        CXCtaButton.setText(binding.ctaNext, LocalizedStrings.get("common_next"))
        binding.tfPassword.setTextFieldListener(object : TextFieldListener<CXLrpTextField> {
            override fun afterTextChanged(editText: CXLrpTextField?, editable: Editable?) {
                // Any edit removes the error left by a refused tap.
                binding.tfPassword.setTextFieldIsError(false)
                showChecks(editable?.toString().orEmpty())
            }

            override fun onFocusChange(editText: CXLrpTextField?, hasFocus: Boolean) = Unit
        })
        binding.tvReferralCode.visibility = if (LRPFlowManager.isReferralCodeToggleEnabled()) View.VISIBLE else View.GONE
        binding.tvReferralCode.setOnClickListener {
            flowViewModel?.let {
                it.flowState.value = LRPFlowManager.createSignUpFlowForPage(SignUpFlow.SignUpPage.ReferralCodePage, it.flowData)
            }
        }
        binding.ctaNext.setOnclickListener { onNext() }
    }

    private fun showChecks(password: String) {
        // Relies on one result per rule, in rule order: more results than rows would throw
        // IndexOutOfBoundsException. Only Passed turns a mark on; any other result leaves it off.
        RequirementChecker.check(requirements, password).forEachIndexed { index, check ->
            requirementViews[index].ivCheck.isActivated = check == PasswordRequirement.Check.Passed
        }
    }

    private fun onNext() {
        val password = binding.tfPassword.textFieldInputText
        // The empty check stands alone. With no rules, or rules that don't fail on empty input, an
        // empty password is still refused.
        if (password.isEmpty() || RequirementChecker.check(requirements, password).any { it == PasswordRequirement.Check.Failed }) {
            binding.tfPassword.setTextFieldNotifyMessage(LocalizedStrings.getString("newSignUp.password.error"))
            binding.tfPassword.setTextFieldIsError(true)
            return
        }
        // Validation comes first, so a refused password shows its error even when there is no view
        // model.
        val flowViewModel = flowViewModel ?: return
        flowViewModel.flowData.password = password
        flowViewModel.flowData.isFromSignUpFlow = true
        flowViewModel.flowState.value = LRPFlowManager.createSignUpFlow(SignUpFlow.Section.SECTION_OTP, flowViewModel.flowData)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CreatePasswordFragment()
    }
}
