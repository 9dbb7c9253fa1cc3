/*
 * Login session kinds with backend values. findByName matches constant names, so "MFA" yields MFA,
 * not Passkey.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Login session types and their backend values
 */
enum class LoginSessionType(val backendValue: String) {
    OneFA("1FA"),
    MFA("MFA_OTP"),
    Passkey("MFA");

    companion object {
        fun findByName(loginSessionTypeStr: String?) =
            values().find { it.name == loginSessionTypeStr }

    }
}
