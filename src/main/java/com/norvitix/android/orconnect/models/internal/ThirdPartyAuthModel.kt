/*
 * Answer of the partner's third-party authorisation: the one-time authorisation code that is
 * exchanged for the member's token.
 */
package com.norvitix.android.orconnect.models.internal

data class ThirdPartyAuthModel(
    val code: String? = null
)
