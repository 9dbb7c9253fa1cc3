/*
 * Failure callback that ignores the auth result and does nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import auth.AuthResult

private val NoOpFailureHandler: (AuthResult) -> Unit = { _: AuthResult ->
}
