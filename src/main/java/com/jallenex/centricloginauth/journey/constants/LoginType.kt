/*
 * The ways a user can identify themselves to sign in.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * How the user signs in
 */
enum class LoginType {
    MemberId,
    Mobile,
    Email,
    Passkey
}
