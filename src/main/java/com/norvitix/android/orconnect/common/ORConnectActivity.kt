/*
 * Binds the host app's member to the dining partner and gets the member's token. With a client user
 * id, the partner's third-party authorisation gives a one-time code that the token endpoint
 * exchanges for the member's token; without one, the token endpoint gives a guest token. The token
 * is stored in AuthStore and handed back as the activity's result (EXTRA_OAUTH); a refusal comes
 * back as a cancelled result with EXTRA_ERROR.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.network.ApiConstants
import com.norvitix.android.orconnect.network.manager.ORApiManager
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.utils.DeviceUtil
import com.sotwtm.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has no layout of its own. onCreate does the work, and every path sets a result and finishes.
 */
class ORConnectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs ORConnect.getInstance() to be an ORConnectImpl. The id is read once, before the
        // coroutine starts, from the action that runs in the host.
        val clientUserId = (ORConnect.getInstance() as ORConnectImpl).bindingClientUserId()
        lifecycleScope.launch {
            // EXTRA_BINDING_RESULT is set on success and on failure alike.
            // handleORConnectActivityResult uses it to tell this screen's result from those of the
            // other screens.
            val result = Intent().putExtra(EXTRA_BINDING_RESULT, true)
            try {
                // The network calls run on the IO dispatcher. The coroutine comes back to the main
                // thread to store the token and answer.
                val token = withContext(Dispatchers.IO) { bind(clientUserId) }
                // Saved before the result is set, so savedOAuth already gives the new token when
                // the caller is told.
                AuthStore.save(this@ORConnectActivity, token, clientUserId)
                setResult(Activity.RESULT_OK, result.putExtra(EXTRA_OAUTH, token.toLightModel()))
            } catch (e: NorviTixException) {
                setResult(Activity.RESULT_CANCELED, result.putExtra(EXTRA_ERROR, e.error))
            } catch (t: Throwable) {
                // Any other failure is reported as NetworkError, with the throwable's message or
                // an empty one.
                Log.e("Account binding failed", t)
                setResult(Activity.RESULT_CANCELED, result.putExtra(EXTRA_ERROR,
                    SimpleErrorModel(NorviTixErrorCode.NetworkError.id, t.message ?: "")))
            }
            // Reached after each branch, so the caller always gets a result that has been set.
            finish()
        }
    }

    private suspend fun bind(clientUserId: String?): com.norvitix.android.orconnect.models.internal.OAuthModel {
        val service = ORApiManager.getInstance().getORApiService(this)
            ?: throw NorviTixException(SimpleErrorModel(NorviTixErrorCode.ServiceNotAvailable.id, "Service not available"))
        // A null or empty client user id skips the authorisation, and the member gets a guest
        // token.
        val code = if (clientUserId.isNullOrEmpty()) null else {
            val auth = thirdPartyAuthCall(service, clientUserId)
            if (auth == null || !auth.isSuccessful) {
                // The error code is the HTTP status, or Failed when no response came back at all.
                throw NorviTixException(SimpleErrorModel(auth?.code() ?: NorviTixErrorCode.Failed.id,
                    auth?.message() ?: "Third-party authorisation failed"))
            }
            auth.body()?.code
                ?: throw NorviTixException(SimpleErrorModel(NorviTixErrorCode.Failed.id, "No authorisation code"))
        }
        // Without a code: a guest grant with 1 as the third argument. With a code: an
        // authorisation-code grant with 0.
        val grantType = if (code == null) ApiConstants.GRANT_TYPE_GUEST else ApiConstants.GRANT_TYPE_AUTHORIZATION_CODE
        val response = service.getUserOAuthToken(code, null, if (code == null) 1 else 0, grantType,
            null, null, DeviceUtil.getDeviceUUID(this), null)
        val token = response.body()
        // An unsuccessful answer fails with its HTTP status. A successful one without an access
        // token fails with Failed. Both carry the response's message.
        if (!response.isSuccessful || token?.access_token.isNullOrEmpty()) {
            throw NorviTixException(SimpleErrorModel(
                if (response.isSuccessful) NorviTixErrorCode.Failed.id else response.code(), response.message()))
        }
        // Not null here: a null body has a null access token, so it threw above.
        return token!!
    }

    companion object {
        const val EXTRA_BINDING_RESULT = "norvitix.binding_result"
        const val EXTRA_OAUTH = "norvitix.oauth"
        const val EXTRA_ERROR = "norvitix.error"
    }
}
