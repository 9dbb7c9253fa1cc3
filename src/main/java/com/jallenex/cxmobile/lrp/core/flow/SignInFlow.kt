/*
 * Builds the state for one sign-in step. The constructor maps the section to a tag and a fragment,
 * reading passkey and consent data from the optional FlowData, then passes the fragment to
 * setFragment. Unlike the account deletion and membership flows, it never assigns sectionIndex.
 */
package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.fragment.ConsentFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.VerificationCodeFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.VerifyIdentityFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment.PasskeyFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import flowdata.FlowData

/**
 * Flow for the sign in feature
 *
 *
 */
class SignInFlow : FlowState {
    enum class Section {
        SECTION_SIGN_IN_TOTAL,
        SECTION_SIGN_IN_MOBILE,
        SECTION_SIGN_IN_EMAIL,
        SECTION_SIGN_IN_MEMBERID,
        SECTION_SIGN_IN_PASSKEY,
        SECTION_SIGN_IN_CHOICE_MFA,
        SECTION_SIGN_IN_ENTER_OTP,
        SECTION_SIGN_IN_CONSENT,
    }

    /**
     * Holds the requested section, and stays SECTION_SIGN_IN_TOTAL for the no-argument
     * constructor.
     */
    private var targetSection: Section = Section.SECTION_SIGN_IN_TOTAL

    constructor() : super()

    constructor(section: Section, flowData: FlowData? = null) : this() {
        targetSection = section

        val fragment: LrpFragment? =
            when (section) {
                Section.SECTION_SIGN_IN_TOTAL -> {
                    tag = "SignInFragment"
                    SignInFragmentFactory.newInstance()
                }
                // The mobile, email and membership sections share one tag and one fragment class,
                // differing only in the sign-in method passed in.
                Section.SECTION_SIGN_IN_MOBILE -> {
                    tag = "SignInWithMobileFragment"
                    SignInFragment.newInstance(SignInMethodViewHolder.SignInMethodEnum.PHONE_NUMBER)
                }
                Section.SECTION_SIGN_IN_EMAIL -> {
                    tag = "SignInWithMobileFragment"
                    SignInFragment.newInstance(SignInMethodViewHolder.SignInMethodEnum.EMAIL)
                }
                Section.SECTION_SIGN_IN_MEMBERID -> {
                    tag = "SignInWithMobileFragment"
                    SignInFragment.newInstance(SignInMethodViewHolder.SignInMethodEnum.MEMBERSHIP)
                }
                Section.SECTION_SIGN_IN_PASSKEY -> {
                    tag = "PassKeyCreateFragment"
                    // If flowData or its isPasskeyEnabled value is null, no fragment is built and
                    // setFragment receives null.
                    flowData?.isPasskeyEnabled?.let { PasskeyFragmentFactory.newInstance(it) }
                }

                Section.SECTION_SIGN_IN_CHOICE_MFA -> {
                    tag = "VerifyIdentityFragment"
                    VerifyIdentityFragmentFactory.newInstance()
                }
                Section.SECTION_SIGN_IN_ENTER_OTP -> {
                    tag = "VerificationCodeFragment"
                    VerificationCodeFragmentFactory.newInstance()
                }
                Section.SECTION_SIGN_IN_CONSENT -> {
                    // The tag comes from the factory instead of a literal.
                    tag = ConsentFragmentFactory.tag()
                    // Missing flowData or consent text yields an empty HTML string rather than
                    // null.
                    val consentHtml = flowData?.consentText ?: ""
                    ConsentFragmentFactory.newInstance(consentHtml)
                }
            }

        // Runs for every section, including the passkey case where the fragment may be null.
        setFragment(fragment)
    }
}
