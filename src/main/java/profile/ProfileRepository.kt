/*
 * Who is signed in, as the stored sign-in state says: the member's user id (the id token's subject,
 * or the member id beside the tokens; empty when nobody is signed in) and the customer id the token
 * response carries (null when there is none).
 */
package profile

import android.content.Context
import com.jallenex.cxauthsdk.auth.getUserId
import com.jallenex.cxauthsdk.handler.AuthHandler
import javax.inject.Inject

class ProfileRepository @Inject constructor(private val context: Context) {

    fun getUserId(): String = AuthHandler.getAuthState(context)?.let { getUserId(it) }.orEmpty()

    fun getCustomerId(): String? =
        AuthHandler.getAuthState(context)?.lastTokenResponse?.additionalParameters?.get("customer_id")
}
