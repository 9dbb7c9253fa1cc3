/*
 * Chooses the fragment and step index for one screen of the sign-up journey and hands both to
 * FlowState through setSectionIndex, setFragmentTag and setFragment. The Section constructor maps
 * each section to its fragment and computes its step position. The SignUpPage constructor covers
 * the referral-code sub-page and sets only a tag and a fragment. The OTP screen's arguments are
 * read from an optional FlowData.
 */
package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.fragment.CommunicationPreferenceFragment
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.InformationFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.ReferralCodeFragment
import com.jallenex.cxmobile.lrp.fragment.SignUpWithMobileFragment
import flowdata.FlowData
import otp.OtpScreenArgs

class SignUpFlow() : FlowState() {

    /**
     * Starts at the first section, so an instance built with the no-argument constructor keeps
     * SECTION_SIGN_UP.
     */
    private var targetSection = Section.SECTION_SIGN_UP

    enum class Section {
        SECTION_SIGN_UP,
        SECTION_INFO,
        SECTION_CPC,
        SECTION_PASSWORD,
        SECTION_OTP
        ;
        // Sections after SECTION_CPC move up one step while the toggle is off
        fun getIndex() = if (LRPFlowManager.isCommsPrefToggleEnabled()) ordinal else if (ordinal > 2) (ordinal - 1) else ordinal
    }

    constructor(targetSection: Section, flowData: FlowData? = null) : this() {
        this.targetSection = targetSection
        // With the toggle off, SECTION_PASSWORD (ordinal 3) gets index 2 and SECTION_OTP (ordinal
        // 4) gets index 3. With the toggle on, every index equals its ordinal.
        setSectionIndex(targetSection.getIndex())

        when (targetSection) {

            Section.SECTION_SIGN_UP -> {
                setFragmentTag("SignUpWithMobileFragment")
                setFragment(SignUpWithMobileFragment.newInstance())
            }

            Section.SECTION_INFO -> {
                setFragmentTag("InformationFragment")
                setFragment(InformationFragment.newInstance())
            }

            Section.SECTION_PASSWORD -> {
                setFragmentTag("CreatePasswordFragment")
                setFragment(CreatePasswordFragment.newInstance())
            }

            Section.SECTION_OTP -> {
                setFragmentTag("OtpFragment")
                // Every FlowData read is null-safe. With no FlowData, isFromSignUpFlow falls back
                // to true and the other three OTP arguments are null.
                setFragment(OtpFragment.newInstance(
                    OtpScreenArgs(
                        isMarketingPreferencesPage = flowData?.marketingPreferencesPage,
                        analyticsCTAString = flowData?.analyticsCtaString,
                        analyticsCTADestination = flowData?.analyticsCtaDestination,
                        isFromSignUpFlow = flowData?.isFromSignUpFlow ?: true
                    )
                ))
            }

            Section.SECTION_CPC -> {
                setFragmentTag("CommunicationPreferenceFragment")
                setFragment(CommunicationPreferenceFragment.newInstance())
            }
        }
    }

    /*
    Signup Sub Flow
    */
    enum class SignUpPage { ReferralCodePage }

    /**
     * This sub-flow constructor sets only a tag and a fragment and never calls setSectionIndex, so
     * the section index stays whatever FlowState gives it.
     */
    constructor(
        targetPage: SignUpPage,
        targetData: FlowData? = null
    ) : this() {

        when (targetPage) {
            SignUpPage.ReferralCodePage -> {
                setFragmentTag("ReferralCodeFragment")
                setFragment(ReferralCodeFragment.newInstance())
            }
        }
    }
}
