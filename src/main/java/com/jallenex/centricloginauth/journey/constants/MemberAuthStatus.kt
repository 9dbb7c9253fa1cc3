/*
 * Outcome of member authentication, or marks a non-member.
 */
package com.jallenex.centricloginauth.journey.constants

enum class MemberAuthStatus {
    MemberAuthFail,
    MemberAuthSuccess,
    NonMember
}
