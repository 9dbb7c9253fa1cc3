/*
 * Builds one input view per way of naming the account inside a shared container, and keeps which
 * way is chosen in method. onCreateView registers and creates the four views, titles their fields
 * and shows the chosen one. submit then validates only that way's fields, writes the trimmed
 * values into the flow data and sets a ResetPasswordFlow at the OTPOption page. The method views
 * are stopped and the binding dropped in onDestroyView.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.flow.ResetPasswordFlow
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByEmailFragmentBinding
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByMembershipFragmentBinding
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByPhoneNumberFragmentBinding
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByUsernameFragmentBinding
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.ForgotPasswordMethodViewImpl
import com.jallenex.cxmobile.lrp.fragment.signIn.ForgotPasswordMethodViewHolder
import com.jallenex.cxmobile.lrp.fragment.signIn.ForgotPasswordMethodViewHolder.ForgotPasswordMethodEnum
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

/**
 * The reset password screen's first page (ResetPasswordFlow.Page.InputUserInfo): the member names
 * the account by membership number (the default), mobile number, e-mail address or username, each
 * with its own input view (ForgotPasswordMethodViewHolder). The button checks the input of the
 * chosen way; a refused input shows its error on the field and the page stays. An accepted one goes
 * into the flow's data and the one-time code's option page follows.
 */
class MembershipFragment : LrpFragment() {

    /**
     * Cleared in onDestroyView, so the page holds no view after its view is gone; read it as null
     * then.
     */
    var binding: ForgotOrRetrievePasswordFragmentBinding? = null
        private set

    /**
     * One holder per fragment instance. Its views are registered and created on every
     * onCreateView.
     */
    private val methodViews = ForgotPasswordMethodViewHolder()
    /**
     * A field of the fragment, so it survives a rebuilt view, and choose(method) in onCreateView
     * reopens the way chosen last.
     */
    private var method = ForgotPasswordMethodEnum.MEMBERSHIP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ForgotOrRetrievePasswordFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        // The non-null assertions here and below throw at once if the layout lacks an id, rather
        // than failing later on a click.
        val methodContainer = root.findViewById<ViewGroup>(R.id.flResetMethodContainer)!!
        // Each view is inflated against the container without attaching it (attachToRoot false);
        // registerView returns the holder, which lets the calls chain.
        methodViews
            .registerView(ForgotPasswordMethodEnum.MEMBERSHIP, ForgotPasswordMethodViewImpl(methodContainer,
                ForgotOrRetrievePasswordByMembershipFragmentBinding.inflate(inflater, methodContainer, false).root))
            .registerView(ForgotPasswordMethodEnum.PHONE_NUMBER, ForgotPasswordMethodViewImpl(methodContainer,
                ForgotOrRetrievePasswordByPhoneNumberFragmentBinding.inflate(inflater, methodContainer, false).root))
            .registerView(ForgotPasswordMethodEnum.EMAIL, ForgotPasswordMethodViewImpl(methodContainer,
                ForgotOrRetrievePasswordByEmailFragmentBinding.inflate(inflater, methodContainer, false).root))
            .registerView(ForgotPasswordMethodEnum.USERNAME, ForgotPasswordMethodViewImpl(methodContainer,
                ForgotOrRetrievePasswordByUsernameFragmentBinding.inflate(inflater, methodContainer, false).root))
        // Must come after all four registrations and before field(), which looks up views through
        // getMethodView.
        methodViews.createViews()

        root.findViewById<TextView>(R.id.tvResetPasswordTitle)!!.setText(R.string.lrpc_reset_title)
        navigation(binding.cxbtnNavigationMembership, R.string.lrpc_reset_by_membership, ForgotPasswordMethodEnum.MEMBERSHIP)
        navigation(root.findViewById(R.id.cxbtnNavigationPhoneNumber)!!, R.string.lrpc_reset_by_phone, ForgotPasswordMethodEnum.PHONE_NUMBER)
        navigation(root.findViewById(R.id.cxbtnNavigationEmail)!!, R.string.lrpc_reset_by_email, ForgotPasswordMethodEnum.EMAIL)
        navigation(root.findViewById(R.id.cxbtnNavigationUsername)!!, R.string.lrpc_reset_by_username, ForgotPasswordMethodEnum.USERNAME)
        field(ForgotPasswordMethodEnum.MEMBERSHIP, R.id.cxtResetMembershipNumber).setTextFieldTitle(getString(R.string.lrpc_reset_membership_hint))
        field(ForgotPasswordMethodEnum.PHONE_NUMBER, R.id.cxtResetCountryCode).setTextFieldTitle(getString(R.string.lrpc_reset_country_code_hint))
        field(ForgotPasswordMethodEnum.PHONE_NUMBER, R.id.cxtResetPhoneNumber).setTextFieldTitle(getString(R.string.lrpc_reset_phone_hint))
        field(ForgotPasswordMethodEnum.EMAIL, R.id.cxtResetEmail).setTextFieldTitle(getString(R.string.lrpc_reset_email_hint))
        field(ForgotPasswordMethodEnum.USERNAME, R.id.cxtResetUsername).setTextFieldTitle(getString(R.string.lrpc_reset_username_hint))
        // The first time, this hides and then shows the same method, which leaves only the chosen
        // view visible.
        choose(method)

        val next = root.findViewById<CXCtaButton>(R.id.ctaResetPasswordNext)!!
        CXCtaButton.setText(next, getString(R.string.lrpc_reset_next))
        next.setOnclickListener { submit() }
        return root
    }

    override fun onDestroyView() {
        // The method views are stopped while the binding still exists, then the binding is
        // released.
        methodViews.stopViews()
        binding = null
        super.onDestroyView()
    }

    private fun navigation(button: TextView, text: Int, type: ForgotPasswordMethodEnum) {
        button.setText(text)
        button.setOnClickListener { choose(type) }
    }

    /**
     * The old method is hidden before method changes. Choosing the current way again hides it and
     * shows it again.
     */
    private fun choose(type: ForgotPasswordMethodEnum) {
        methodViews.hideMethod(method)
        method = type
        methodViews.showMethod(type)
    }

    /**
     * Throws if the method has no registered view or the view has no field with that id.
     */
    private fun field(type: ForgotPasswordMethodEnum, id: Int): CXLrpTextField =
        methodViews.getMethodView(type)!!.findViewById(id)!!

    /** Checks one field: the error shows on it when the rule refuses its text. */
    private fun check(field: CXLrpTextField, valid: (String) -> Boolean, error: Int): String? {
        val text = field.textFieldInputText.trim()
        val ok = valid(text)
        field.setTextFieldNotifyMessage(if (ok) null else getString(error))
        field.setTextFieldIsError(!ok)
        return text.takeIf { ok }
    }

    private fun submit() {
        // Nothing happens while the page is not attached to a screen.
        val data = flowViewModel?.flowData ?: return
        when (method) {
            ForgotPasswordMethodEnum.MEMBERSHIP -> {
                // On a refusal, "?: return" leaves the flow data unchanged and the page where it
                // is.
                data.findMembershipNumber = check(field(method, R.id.cxtResetMembershipNumber),
                    { it.matches(MEMBERSHIP_NUMBER) }, R.string.lrpc_reset_membership_error) ?: return
            }
            ForgotPasswordMethodEnum.PHONE_NUMBER -> {
                // Both fields are checked before either result is used, so "+852" with "12" marks
                // only the number (under four digits) and both errors can show together.
                val code = check(field(method, R.id.cxtResetCountryCode), { it.matches(COUNTRY_CODE) }, R.string.lrpc_reset_country_code_error)
                val number = check(field(method, R.id.cxtResetPhoneNumber), { it.matches(PHONE_NUMBER) }, R.string.lrpc_reset_phone_error)
                if (code == null || number == null) return
                // The data is written only once both parts have passed.
                data.mobileCountryCode = code
                data.findMobileNumber = number
            }
            ForgotPasswordMethodEnum.EMAIL -> {
                data.findEmail = check(field(method, R.id.cxtResetEmail),
                    { Patterns.EMAIL_ADDRESS.matcher(it).matches() }, R.string.lrpc_reset_email_error) ?: return
            }
            ForgotPasswordMethodEnum.USERNAME -> {
                // A username of only spaces trims to "" and is refused.
                data.findUsername = check(field(method, R.id.cxtResetUsername), { it.isNotEmpty() }, R.string.lrpc_reset_username_error) ?: return
            }
        }
        // Reached only after the chosen way's input passed. It records the way and marks the reset
        // as not started from sign-in, for the later pages.
        data.resetPasswordMethod = method
        data.isFromSignIn = false
        flowViewModel?.flowState?.value = ResetPasswordFlow(ResetPasswordFlow.Page.OTPOption, data)
    }

    companion object {
        /**
         * 9 to 12 digits and nothing else: "12345678" (8) and a 13-digit number are refused.
         */
        private val MEMBERSHIP_NUMBER = Regex("^\\d{9,12}$")
        /**
         * An optional leading "+" and 1 to 4 digits: "+852" and "852" pass, "+85212" is refused.
         */
        private val COUNTRY_CODE = Regex("^\\+?\\d{1,4}$")
        /**
         * 4 to 13 digits with no inner spaces or dashes: "9123 4567" is refused because trim
         * removes only the ends.
         */
        private val PHONE_NUMBER = Regex("^\\d{4,13}$")

        fun newInstance(): LrpFragment = MembershipFragment()
    }
}
