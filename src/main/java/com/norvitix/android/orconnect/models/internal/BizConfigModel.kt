/*
 * The SDK's business configuration from the API: which dining services require a bound member
 * account before they start.
 */
package com.norvitix.android.orconnect.models.internal

data class BizConfigModel(
    val requiredMemberBinding: RequiredMemberBinding = RequiredMemberBinding()
) {
    data class RequiredMemberBinding(
        val booking: Boolean = false,
        val takeAway: Boolean = false,
        val dineIn: Boolean = false
    )
}
