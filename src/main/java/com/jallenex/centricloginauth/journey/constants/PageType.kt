/*
 * Page kinds that a journey's node data can map to. Unlike StageType, these constants carry no
 * backend value of their own, only their names and order.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Page types of the journey's node data
 */
enum class PageType {
    None,
    Entry,
    WelcomeBack,
    SignInWithMemberId,
    SignInWithEmail,
    Notification,
    SignInWithPasskey,
    SignInWithPwd,
    ChoiceRegistrationPasskey,
    SuspiciousSignIn,
    StepToken,
    TMP_TEST_DIRECT_PASS,
    TroubleToSignIn,
    Get_OTP,
    End,
    ChoiceMFA,
    Message,
    Custom,
    SignInWithPwdPasskey,
    PasskeyRegistration,
    ConsentConfirmation,
    CreatePasskeySuccess,
    InputDob,
    InputNewPassword,
    ResetPasswordResult,
    InputEmailOtp,
    DisplayBeforePasskeyRegistration
}
