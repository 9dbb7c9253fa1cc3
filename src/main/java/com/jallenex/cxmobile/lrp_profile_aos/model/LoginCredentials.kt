/*
 * Immutable pairing of a member ID with an access token, both required and non-null.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class LoginCredentials(
    val memberId: String,
    val accessToken: String
)
