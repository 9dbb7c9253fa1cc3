/*
 * The state of a sign-in security setting on the account security page (two-factor
 * authentication): Ready when it can be turned on (it is off), Cancel when it is on and can be
 * turned off, Loading while a change runs, or an Error naming the account data that is missing
 * before it can be changed, which the edit profile screen opens the page for.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

sealed class PasskeyStatus {
    object Ready : PasskeyStatus()
    object Cancel : PasskeyStatus()
    object Loading : PasskeyStatus()

    sealed class Error : PasskeyStatus() {
        object MissingAccountDetails : Error()
        object MissingSignInPassword : Error()
        object MissingContact : Error()
    }
}
