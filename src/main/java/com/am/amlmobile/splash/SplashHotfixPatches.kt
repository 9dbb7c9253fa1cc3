/*
 * Moves any leftover auth state from app preferences into the auth SDK, then checks that the
 * stored member profile can be read, and re-fetches it if it cannot. `run` launches one
 * main-thread coroutine that applies the auth state patch first and then waits for the profile
 * patch. The outcome goes to `callback`, if one is set. The profile patch turns the callback-based
 * token refresh and the Retrofit call into a single suspended Boolean.
 */
package com.am.amlmobile.splash

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.adobe.marketing.mobile.MobileCore
import com.am.amlmobile.api.LoyaltyService
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.models.ProfileResponse
import com.am.amlmobile.preferences.AppPreferences
import com.jallenex.cxauthsdk.handler.AuthHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Response

class SplashHotfixPatches (
        val context: Context,
        val amsApiClient: LoyaltyService,
        val loginManager: LoginManager) {

    interface Callback {
        fun onPatchesApplied(applied: Boolean)
    }

    var callback: Callback? = null

    /**
     * Parent job of `hotfixScope`; cancelling it would cancel any patch coroutine still running.
     */
    private val hotfixJob: Job = Job()

    private val hotfixScope = CoroutineScope(Dispatchers.Main + hotfixJob)

    fun run(activity: AppCompatActivity) {
        hotfixScope.launch(Dispatchers.Main) {
            authStatePatch()
            // `async` is awaited at once, so the profile patch runs strictly after the auth state
            // patch; true means the profile was readable or was fetched again.
            val profileLoaded = async { profilePatch(activity) }.await()

            callback?.onPatchesApplied(profileLoaded)
        }
    }

    private fun authStatePatch() {
        // Runs only when a saved auth state exists; clearing it after the hand-off means later
        // runs skip this step.
        AppPreferences.getAuthState(context)?.let { authState ->
            AuthHandler.storeAuthState(context, authState)
            AppPreferences.clearAuthState(context)
        }
    }

    /**
     * Suspends until one of the paths below resumes the continuation.
     */
    private suspend fun profilePatch(activity: AppCompatActivity) = suspendCoroutine<Boolean> { continuation ->

        try {
            // The returned profile is discarded; the read only detects whether it throws, and when
            // logged out the patch reports true without reading.
            if (loginManager.isLoggedIn())
                AppPreferences.getProfile(context)

            continuation.resume(true)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // Stored profile could not be read: refresh tokens and fetch it again
            loginManager.refreshTokensIfNeeded(object: LoginManager.RefreshTokensCallback {

                override fun onRefreshSuccess() {
                    amsApiClient.getMemberProfile(loginManager.getAuthorization(), loginManager.getMemberId(), "customer,awardBucket,preference,email,address", object : retrofit2.Callback<ProfileResponse> {
                        override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                            continuation.resume(false)
                        }

                        override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                            if (response.isSuccessful) {
                                // A successful response with a null body counts as failure.
                                response.body()?.let {
                                    val profile = it.profile

                                    AppPreferences.secureStoreProfile(MobileCore.getApplication(),profile)
                                    continuation.resume(true)
                                } ?: continuation.resume(false)
                            } else {
                                continuation.resume(false)
                            }
                        }
                    })
                }

                // A failed refresh still resumes with false, so `run` always reaches the callback
                // on this path.
                override fun onError(error: LoginManager.RefreshTokensError, ex: Exception?) {
                    continuation.resume(false)
                }
            },false, activity)
        }
    }

}
