package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.MembershipFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.OtpOptionFragmentFactory
import com.jallenex.cxmobile.lrp.model.OtpOrigin
import com.jallenex.cxmobile.lrp.model.OtpType
import flowdata.FlowData
import otp.OtpScreenArgs

/**
 * Flow of the reset password screen (ResetPasswordActivity). Its pages each belong to one of three
 * steps, which the screen's header images follow: the member names the account (InputUserInfo, by
 * membership number, mobile, e-mail or username), picks where the one-time code goes (OTPOption)
 * and enters it (OTP). Each page is shown under its page name, which the screen's back handling
 * matches; the first page's tag is "ResetPassword", on which back leaves for home.
 */
class ResetPasswordFlow : FlowState {
    enum class Section {
        STEP1,
        STEP2,
        STEP3
    }

    enum class Page(val step: Section) {
        InputUserInfo(Section.STEP1),
        OTPOption(Section.STEP2),
        OTP(Section.STEP3)
    }

    var targetPage: Page = Page.InputUserInfo
        private set

    constructor() : super()

    constructor(page: Page, flowData: FlowData? = null) : this() {
        targetPage = page
        sectionIndex = page.step.ordinal
        val fragment: LrpFragment? =
            when (page) {
                Page.InputUserInfo -> {
                    tag = "ResetPassword"
                    MembershipFragment.newInstance()
                }
                Page.OTPOption -> {
                    tag = page.name
                    OtpOptionFragmentFactory.newInstance()
                }
                Page.OTP -> {
                    tag = page.name
                    // The code goes where the member chose on the option page.
                    val option = flowData?.deliveryOptions?.firstOrNull {
                        it.deliveryType.equals(flowData.deliveryType, true)
                    }
                    OtpFragment.newInstance(
                        OtpScreenArgs(
                            mobilePhoneCountryCode = option?.mobilePhoneCountryCode,
                            mobilePhoneNumber = option?.mobilePhoneNumber,
                            email = option?.emailAddress,
                            otpOrigin = OtpOrigin.FORGOT_PASSWORD,
                            otpType = if (option?.emailAddress != null) OtpType.OTP_TYPE_EMAIL else OtpType.OTP_TYPE_SMS
                        )
                    )
                }
            }
        setFragment(fragment)
    }
}
