/*
 * Journey stages paired with the backend stage strings that node stages are compared against, as
 * StepUpJourney does with node.stage.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Journey stages and their backend values
 */
enum class StageType(val backendValue: String) {
    Start("start"),
    SignInPasswordWithPasskey("input_password_or_passkey"),
    SignInPasswordNoPasskey("input_password"),
    SignInJitPassword("input_jit_password"),
    SignInMembershipNumber("input_membership_number"),
    SignInMobile("input_mobile_number"),
    SignInEmail("input_email_address"),
    Temp2FASelection("risk_debug"),
    GetUserRisk("ete_input_risk_level"),
    GetOtp("input_sms_otp"),
    GetEmailOtp("input_email_otp"),
    Notification(""),
    GetPasskeyAuth("input_passkey_auth"),
    AutoDetectPasskey("auto_passkey_auth"),
    ErrorMessage("error_message"),
    ChoiceRegisterPasskey("choose_passkey_register"),
    ChoiceMFA("choose_mfa_channel"),
    PasskeyRegistration("input_passkey_registration"),
    ConsentConfirmation("input_country_consent"),
    VoiceOtpChoice("choose_voice_otp"),
    PasskeyCreateSuccess("display_passkey_registration_success"),
    InputDob("input_dob"),
    InputNewPassword("input_new_password"),
    ResetPasswordResult("display_reset_password_success"),
    ChooseRiskLevel("ete_choose_risk_level"),
    DisplayBeforePasskeyRegistration("display_before_passkey_registration"),
    /**
     * StepUpJourney ends a ChangePassword journey as a success when a node reaches this stage.
     */
    DisplaySuccess("display_success"),
    /**
     * This shares its backend value with AutoDetectPasskey, so a node carrying this stage string
     * equals both constants' values.
     */
    AutoPasskeyAuth("auto_passkey_auth"),
    DisplayForceLogoutWarning("display_force_logout_warning"),

    InputNewOtpMobile("input_new_otp_mobile"),
    InputNewOtpEmail("input_new_otp_email"),

    TransitChoiceStart("transit_choice_collector"),
    /**
     * On this stage, a StaySignInTransit journey reads deletedPasskeyData from the node data.
     */
    TransitResultSuccessPage("display_passkey_transit_success"),

    /**
     * StepUpJourney emits these two through sendStage for the enforce-verify-mobile types, in
     * place of the normal start and a successful end.
     */
    EnforceVerifyMobileStart("enforce_verify_mobile_start"),
    EnforceVerifyMobileEnd("enforce_verify_mobile_end"),
    HiddenPasskeyDetectionResult("hidden_passkey_detection_result")
}
