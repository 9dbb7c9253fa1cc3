/*
 * Adapts a one-argument status callback into a coroutine resumption, so that a suspended caller
 * receives the status as its result.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityStatus
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeWithStatus(private val continuation: Continuation<ApiResult<AccountSecurityStatus, Unit>>) : (AccountSecurityStatus) -> Unit {
    override fun invoke(resultStatus: AccountSecurityStatus) {
        // Every status, whatever its value, is delivered as ApiSuccess, so this path never
        // produces a failure result.
        continuation.resume(ApiSuccess(resultStatus))
    }
}
