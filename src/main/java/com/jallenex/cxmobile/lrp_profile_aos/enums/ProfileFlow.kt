/*
 * Names the multi-step profile flows: setting a sign-in ID, changing the password, updating home
 * or business mailing addresses, verifying a phone or email by OTP, and updating the contact
 * phone.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class ProfileFlow {
    FLOW_SET_SIGN_IN_ID,
    FLOW_CHANGE_PASSWORD,
    FLOW_UPDATE_HOME_MAILING_ADDRESS,
    FLOW_UPDATE_BIZ_MAILING_ADDRESS,
    FLOW_MEMBER_OTP_VERIFICATION_PHONE_NUM,
    FLOW_MEMBER_OTP_VERIFICATION_EMAIL_ADDR,
    FLOW_UPDATE_CONTACT_INFO_PHONE_NUM,
}
