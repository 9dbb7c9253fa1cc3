/*
 * Builds the state for one step of account deletion: the constructor records the requested
 * section, stores its ordinal as the section index, picks a tag and creates the matching fragment,
 * then hands that fragment to setFragment. The OTP step derives its screen arguments from the
 * given FlowData.
 */
package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.fragment.ConfirmFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.PasswordVerifyFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.OtpOptionFragmentFactory
import com.jallenex.cxmobile.lrp.model.OtpOrigin
import flowdata.FlowData
import otp.OtpScreenArgs

/**
 * Flow for the account deletion feature
 *
 */
class AccountDeletionFlow : FlowState {
    enum class Section {
        SECTION_CONFIRM,
        SECTION_SELECT_OTP_METHOD,
        SECTION_ENTER_OTP,
        SECTION_PASSWORD
    }

    private var targetSection: Section = Section.SECTION_CONFIRM

    constructor() : super()

    constructor(section: Section, flowData: FlowData? = null) : this() {
        targetSection = section
        // The index is the enum ordinal, so reordering Section changes which step number each
        // screen reports.
        sectionIndex = section.ordinal
        val fragment: LrpFragment? =
            when (section) {
                Section.SECTION_CONFIRM -> {
                    tag = "AccountDeletionConfirmFragment"
                    ConfirmFragmentFactory.newInstance()
                }
                Section.SECTION_SELECT_OTP_METHOD -> {
                    tag = "OtpOptionFragment"
                    OtpOptionFragmentFactory.newInstance()
                }
                Section.SECTION_ENTER_OTP -> {
                    // With null flowData the OTP fragment receives null arguments.
                    val otpScreenArgs = flowData?.let { data ->
                        val deliveryOption = data.deliveryOptions?.firstOrNull {
                            it.deliveryType.equals(data.deliveryType, true)
                        }
                        // isDeviceBtnDisplayed mirrors data.isOtpRequired, and the origin is
                        // always ACCOUNT_DELETION.
                        OtpScreenArgs(
                            mobilePhoneCountryCode = deliveryOption?.mobilePhoneCountryCode,
                            mobilePhoneNumber = deliveryOption?.mobilePhoneNumber,
                            email = deliveryOption?.emailAddress,
                            isDeviceBtnDisplayed = data.isOtpRequired,
                            otpOrigin = OtpOrigin.ACCOUNT_DELETION
                        )
                    }
                    tag = "OtpFragment"
                    OtpFragment.newInstance(otpScreenArgs)
                }
                Section.SECTION_PASSWORD -> {
                    tag = "AccountDeletionVerifyMobileWithPwdFragment"
                    PasswordVerifyFragmentFactory.newInstance()
                }
            }
        setFragment(fragment)
    }
}
