/*
 * Bridges an auth result to the account security flow: whatever the result holds, it reports
 * Completed to the completion callback.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import auth.AuthResult
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityAction

private class TwoFactorResultHandler(
    private val completion: (AccountSecurityAction) -> Unit
) : (AuthResult) -> Unit {

    override fun invoke(result: AuthResult) {
        completion(AccountSecurityAction.Completed)
    }
}
