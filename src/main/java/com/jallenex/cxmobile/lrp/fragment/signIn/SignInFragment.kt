package com.jallenex.cxmobile.lrp.fragment.signIn

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.lrp.activity.BaseLrpActivity
import com.jallenex.cxmobile.lrp.databinding.SignInFragmentBinding
import com.jallenex.cxmobile.lrp.databinding.SignInWithMobileFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethodEnum
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInWithMobileViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SigninFragmentViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import localization.LocalizedStrings

/**
 * The sign-in pages of SignInActivity. Without a method (SignInFragmentFactory) it is the identifier
 * page: it starts the screen's sign-in journey and asks for the identifier of the journey's page
 * (mobile number, e-mail address or membership number; the member may switch to the membership
 * number where the method is not locked), which it sends to the journey. With a method
 * (newInstance) it is that method's password page: it shows the identifier entered and sends the
 * password; a wrong one comes back on the same page with the journey's message, which the screen
 * shows. The identifier entered is kept in the flow's data for the password page.
 */
class SignInFragment : LrpFragment() {

    companion object {
        private const val KEY_SIGN_IN_METHOD = "KEY_SIGN_IN_METHOD"

        /** The password page of a sign-in by the given method. */
        fun newInstance(method: SignInMethodEnum): SignInFragment = SignInFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_SIGN_IN_METHOD, method) }
        }

        /** Tags the sign-in method the member went on with (MOBILE, EMAIL, MEMBERNUMBER). */
        fun trackSignInMethod(method: String) {
            TealiumTracker.getInstance().trackEvent(
                String.format("%s/MEMBER/SIGNIN/%s", TealiumTracker.getInstance().getPageNamePrefix(), method), "MEMBER"
            )
        }
    }

    /** The method of a password page; null on the identifier page. */
    val signInMethod: SignInMethodEnum?
        get() = arguments?.getSerializable(KEY_SIGN_IN_METHOD) as? SignInMethodEnum

    /** The screen's view model, which runs the sign-in journey. */
    val signInActivityViewModel: SignInActivityViewModel
        get() = ViewModelProvider(requireActivity())[SignInActivityViewModel::class.java]

    lateinit var signinFragmentViewModel: SigninFragmentViewModel
    lateinit var signInWithMobileViewModel: SignInWithMobileViewModel

    private var identifierBinding: SignInFragmentBinding? = null
    private var passwordBinding: SignInWithMobileFragmentBinding? = null

    override val title: String?
        get() = LocalizedStrings.get("newSignIn.mainHeader")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (signInMethod == null) {
            signinFragmentViewModel = ViewModelProvider(this)[SigninFragmentViewModel::class.java]
            SignInFragmentBinding.inflate(inflater, container, false).also { identifierBinding = it }.root
        } else {
            signInWithMobileViewModel = ViewModelProvider(this)[SignInWithMobileViewModel::class.java]
            SignInWithMobileFragmentBinding.inflate(inflater, container, false).also { passwordBinding = it }.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        identifierBinding?.let { initIdentifierPage(it) }
        passwordBinding?.let { initPasswordPage(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        identifierBinding = null
        passwordBinding = null
    }

    private fun initIdentifierPage(binding: SignInFragmentBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = signinFragmentViewModel
        binding.tvSignInTitle.text = title
        CXCtaButton.setText(binding.ctaContinue, LocalizedStrings.get("newSignIn.continueCTA"))
        binding.tvSignInWithMembership.text = LocalizedStrings.get("newSignIn.signInWithMembershipNumber")

        // The journey's identifier page decides the method; the member's own choice comes after it.
        signInActivityViewModel.signInMethod.observe(viewLifecycleOwner) { method ->
            when (method) {
                "MOBILE" -> viewModel.signInMethodViewType.value = SignInMethodEnum.PHONE_NUMBER
                "EMAIL" -> viewModel.signInMethodViewType.value = SignInMethodEnum.EMAIL
                "MEMBERNUMBER" -> viewModel.signInMethodViewType.value = SignInMethodEnum.MEMBERSHIP
            }
        }
        signInActivityViewModel.signInMethodType.observe(viewLifecycleOwner) { method ->
            if (method != null && viewModel.canSwitchSignInMethod.value == true) viewModel.signInMethodViewType.value = method
        }
        viewModel.signInMethodViewType.observe(viewLifecycleOwner) { method -> showMethod(binding, method) }
        viewModel.isPhoneNumberError.observe(viewLifecycleOwner) { binding.tfIdentifier.setTextFieldIsError(it) }

        binding.ctaContinue.setOnclickListener { submitIdentifier(binding) }
        binding.tvSignInWithMembership.setOnClickListener {
            signInActivityViewModel.signInMethodType.value = SignInMethodEnum.MEMBERSHIP
        }

        // Starts the journey once: a page shown again (back from the password page) finds it running.
        signInActivityViewModel.cxLoginJourney.start()
    }

    private fun showMethod(binding: SignInFragmentBinding, method: SignInMethodEnum) {
        val field = binding.tfIdentifier
        when (method) {
            SignInMethodEnum.PHONE_NUMBER -> {
                field.setTextFieldTitle(LocalizedStrings.get("newsignin.mobile.phoneNumber.title"))
                field.setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            }
            SignInMethodEnum.EMAIL -> {
                field.setTextFieldTitle(LocalizedStrings.get("newsignin.email.emailAddress.title"))
                field.setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            SignInMethodEnum.MEMBERSHIP, SignInMethodEnum.USERNAME -> {
                field.setTextFieldTitle(LocalizedStrings.get("newsignin.membership.membershipNumber.title"))
                field.setEditTextInputType(InputType.TYPE_CLASS_TEXT)
                // A re-sign-in names the member.
                flowViewModel?.flowData?.membershipNumber?.let { if (field.textFieldInputText.isEmpty()) field.setTextFieldInputText(it) }
            }
        }
        binding.tvSignInWithMembership.visibility =
            if (method != SignInMethodEnum.MEMBERSHIP && signinFragmentViewModel.canSwitchSignInMethod.value == true) View.VISIBLE else View.GONE
    }

    private fun submitIdentifier(binding: SignInFragmentBinding) {
        val identifier = binding.tfIdentifier.textFieldInputText.trim()
        val method = signinFragmentViewModel.signInMethodViewType.value ?: SignInMethodEnum.PHONE_NUMBER
        val isValid = if (method == SignInMethodEnum.PHONE_NUMBER) {
            signinFragmentViewModel.validatePhoneNumber(identifier).isMatch
        } else {
            identifier.isNotEmpty()
        }
        signinFragmentViewModel.isPhoneNumberError.value = !isValid
        if (!isValid) return

        val flowData = flowViewModel?.flowData
        when (method) {
            SignInMethodEnum.PHONE_NUMBER -> flowData?.findMobileNumber = identifier
            SignInMethodEnum.EMAIL -> flowData?.findEmail = identifier
            else -> flowData?.findMembershipNumber = identifier
        }
        trackSignInMethod(
            when (method) {
                SignInMethodEnum.PHONE_NUMBER -> "MOBILE"
                SignInMethodEnum.EMAIL -> "EMAIL"
                else -> "MEMBERNUMBER"
            }
        )
        leavePage()
        // The identifier goes to the page's (first) input.
        signInActivityViewModel.cxLoginJourney.submitChoice(inputData = mutableMapOf("" to identifier))
    }

    private fun initPasswordPage(binding: SignInWithMobileFragmentBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = signInWithMobileViewModel
        val flowData = flowViewModel?.flowData
        viewModel.displayContent.value = when (signInMethod) {
            SignInMethodEnum.PHONE_NUMBER -> flowData?.findMobileNumber
            SignInMethodEnum.EMAIL -> flowData?.findEmail
            else -> flowData?.findMembershipNumber
        }.orEmpty()
        viewModel.displayContent.observe(viewLifecycleOwner) { binding.tvSignInIdentifier.text = it }

        binding.tfPassword.setTextFieldTitle(LocalizedStrings.get("newSignIn.password.title"))
        binding.tfPassword.setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.tfPassword.setTextFieldListener(viewModel.passwordInputListener)
        viewModel.isPasswordError.observe(viewLifecycleOwner) { binding.tfPassword.setTextFieldIsError(it) }
        CXCtaButton.setText(binding.ctaSignIn, LocalizedStrings.get("newSignIn.signInCTA"))

        binding.ctaSignIn.setOnclickListener {
            viewModel.updatePasswordError(binding.tfPassword)
            if (viewModel.isPasswordError.value == true) return@setOnclickListener
            leavePage()
            signInActivityViewModel.cxLoginJourney.submitChoice(
                inputData = mutableMapOf(CxJourney.INPUT_DATA_KEY_PASSWORD to binding.tfPassword.textFieldInputText)
            )
        }
    }

    /** An answer goes to the journey: the keyboard and the page's last message go away. */
    private fun leavePage() {
        (activity as? BaseLrpActivity)?.run {
            hideSoftInput()
            dismissStatusMessage()
        }
    }
}
