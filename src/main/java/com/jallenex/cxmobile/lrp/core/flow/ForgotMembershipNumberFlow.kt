/*
 * Builds the state for one step of membership number recovery. It stores the section's ordinal as
 * its index and passes the verify-info or date-of-birth fragment to setFragment with a matching
 * tag.
 */
package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.forgotmembership.VerifyDobFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.forgotmembership.VerifyInfoFragmentFactory

/**
 * Flow for the forgot membership number feature
 *
 */
class ForgotMembershipNumberFlow : FlowState {
    enum class Section {
        SECTION_VERIFY_INFO,
        SECTION_VERIFY_DOB
    }

    private var targetSection: Section = Section.SECTION_VERIFY_INFO

    constructor() : super()

    constructor(section: Section) : this() {
        targetSection = section
        // The index follows enum order: SECTION_VERIFY_INFO is 0 and SECTION_VERIFY_DOB is 1.
        sectionIndex = section.ordinal
        val fragment: LrpFragment? =
            when (section) {
                Section.SECTION_VERIFY_INFO -> {
                    tag = "VerifyInfoFragment"
                    VerifyInfoFragmentFactory.newInstance()
                }
                Section.SECTION_VERIFY_DOB -> {
                    tag = "VerifyDobFragment"
                    VerifyDobFragmentFactory.newInstance()
                }
            }
        setFragment(fragment)
    }
}
