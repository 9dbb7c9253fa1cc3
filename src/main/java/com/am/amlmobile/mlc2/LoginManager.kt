/*
 * Wraps the auth SDK's stored auth state for the rest of the app. It reads the member id and the
 * Bearer header from that state, records a login, signs the member out, refreshes tokens and opens
 * single sign-on URLs. Token refresh is coalesced: refreshTokensIfNeeded queues every caller's
 * callback under refreshLock, only a caller arriving while no refresh runs starts one, and
 * notifyRefreshSuccess or notifyRefreshError answer the whole queue at once. When a refresh fails
 * for authorization reasons and an activity is given, the session-expiry sheet asks the member to
 * sign in again, and a failed renewal logs the member out and restarts login.
 */
package com.am.amlmobile.mlc2

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.adobe.marketing.mobile.VisitorID
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.analytics.Analytics2
import com.am.amlmobile.analytics.AnalyticsEventBuilder
import com.am.amlmobile.analytics.AnalyticsTracker
import com.am.amlmobile.api.BaseApiService
import com.am.amlmobile.login.SessionExpireBottomSheetDialogFragment
import com.am.amlmobile.mlc2.exception.NoMemberIdException
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.profile.models.Profile
import com.am.amlmobile.pushnotification.PushNotificationManager
import com.am.amlmobile.util.AndroidUtils
import com.am.amlmobile.util.KeystoreHelper
import com.am.amlmobile.util.LoginErrors
import com.am.aspen.AppContainer
import com.jallenex.cxauthsdk.api.callback.SingleSignOnCallback
import com.jallenex.cxauthsdk.auth.getUserId
import com.jallenex.cxauthsdk.exceptions.NoNetworkException
import com.jallenex.cxauthsdk.exceptions.TokenNotFoundException
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.am.amlmobile.core.AppLogger
import net.openid.appauth.AuthState
import profile.ProfileRepository
import net.openid.appauth.AuthorizationException
import javax.inject.Inject

class LoginManager @Inject
constructor(private val context: Context) {

    // Guards isRefreshing and refreshTokensCallbackList; every read or change of either happens
    // inside synchronized(refreshLock).
    private val refreshLock = Any()
    // True from when a caller starts a refresh until a notify method or renewLoginSessionInternal
    // clears it; while it is true, new callers only queue.
    private var isRefreshing = false
    // Callbacks waiting for the current refresh; the list is emptied each time a result is
    // delivered, so each queued entry hears one result.
    private val refreshTokensCallbackList = mutableListOf<RefreshTokensCallback>()

    // Each message is the constant's own name, which singleSignOnWithFreshTokens passes on as the
    // error text for REFRESH_ERROR_OTHERS.
    enum class RefreshTokensError(val message: String) {
        REFRESH_ERROR_AUTHORIZATION("REFRESH_ERROR_AUTHORIZATION"), REFRESH_ERROR_ACCOUNT("REFRESH_ERROR_ACCOUNT"),
        REFRESH_ERROR_NETWORK("REFRESH_ERROR_NETWORK"), REFRESH_ERROR_OTHERS("REFRESH_ERROR_OTHERS")
    }

    // Callers that joined a running refresh get the same outcome as the caller that started it.
    interface RefreshTokensCallback {
        fun onRefreshSuccess()

        fun onError(error: RefreshTokensError, exception: Exception?)
    }

    interface SsoCallback {
        fun onStart()

        fun onNetworkError()

        fun onAuthorizationError(exception: Exception?)

        fun onOtherError(errorMsg: String?)

        fun onSuccess(ssoUrl: String)
    }

    // Answered by the session-expiry sheet, or directly by renewLoginSessionInternal when no
    // member id is known.
    interface RenewLoginSessionCallback {
        fun onRenewSuccess()

        fun onRenewFail(exception: Exception?)
    }

    fun getAuthorization(): String {
        val authState = AuthHandler.getAuthState(context)
        return (authState?.let { getAuthorization(it) }).toString()
    }

    // Reads the user id out of the stored auth state; null when no auth state is stored.
    fun getMemberId(): String? {
        val authState = AuthHandler.getAuthState(context)
        return authState?.let { getUserId(it) }
    }

    /** The member id for calls that need a plain string: empty when nobody is signed in. */
    val memberId: String
        // The JVM name keeps this getter from clashing with the getMemberId() function above,
        // which would otherwise share its JVM signature.
        @JvmName("memberIdOrEmpty") get() = getMemberId().orEmpty()

    /**
     * The value member API calls send as their Authorization header ("Bearer " and the access
     * token, as getAuthorization builds it); null when nobody is signed in.
     */
    val sessionToken: String?
        get() = AuthHandler.getAuthState(context)?.let { getAuthorization(it) }

    /** The stored access token itself; null when nobody is signed in. */
    val accessToken: String?
        get() = AuthHandler.getAuthState(context)?.accessToken

    /** The customer id the last token response carried (as ProfileRepository reads it). */
    val customerId: String?
        get() = ProfileRepository(context).getCustomerId()

    // Stores the profile in secure preferences and marks the analytics visitor as authenticated;
    // the auth state is not touched here.
    fun handleLogin(profile: Profile?) {
        AppPreferences.secureStoreProfile(context, profile)
        Analytics2.logMemberID(context, VisitorID.AuthenticationState.AUTHENTICATED)
    }

    // Runs the sign-out steps on an AsyncTask background thread, then calls callback.onComplete on
    // the main thread from onPostExecute.
    @SuppressLint("StaticFieldLeak")
    fun logout(callback: LogoutCallback?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                // track event
                val builder = AnalyticsEventBuilder.forEvent(context)
                builder.setEventCategory("Profile")
                builder.setEventAction("Setting")
                builder.setEventLabel("Logout")
                AnalyticsTracker.getInstance().trackEvent(builder)
                // unregister notification
                PushNotificationManager.getInstance(context).unregister(context)
                Analytics2.logMemberID(context, VisitorID.AuthenticationState.LOGGED_OUT)

                // Logout MLC 2.0
                val traceId: String = BaseApiService.generateCorrelationId(context)
                // The remote logout's outcome only affects logging: failures are reported with the
                // same trace id, and the local clearing below runs whichever callback fires.
                AuthHandler.logout(object : com.jallenex.cxauthsdk.api.callback.LogoutCallback {
                    override fun onLogoutFail(ex: Exception) {
                        val mlcError = MLCError()
                        mlcError.errorMessage = ex.message
                        mlcError.correlationId = traceId
                        AppLogger.log(Log.ERROR, "MLC_LOGOUT_ERROR", mlcError.message)
                        AppLogger.report(mlcError)
                        when (ex) {
                            is NoNetworkException -> {}
                            is TokenNotFoundException -> {}
                            else -> {}
                        }
                    }

                    override fun onLogoutSuccess() {
                    }
                }, context, traceId)

                // clear preferences and storage
                AppPreferences.clearUserPreferences(context)
                // Clearing the auth state is what makes isLoggedIn return false and getMemberId
                // return null afterward.
                AuthHandler.clearAuthState(context)
                KeystoreHelper.resetKeys(context)

                // reset session component
                (context.applicationContext as AMLApplication).clearSessionComponent()

                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                callback?.onComplete()
            }
        }.execute()
    }

    // Without an auth state this goes to the renew path if an activity is given, and otherwise
    // reports REFRESH_ERROR_AUTHORIZATION. Offline it reports REFRESH_ERROR_NETWORK; otherwise the
    // SDK refreshes, with forceRefresh passed through. For example, if A starts a refresh and B
    // calls before it ends, B is queued and both get onRefreshSuccess from the one SDK call.
    fun refreshTokensIfNeeded(
        callback: RefreshTokensCallback,
        forceRefresh: Boolean,
        activity: AppCompatActivity?
    ) {
        // need the activity to show the relogin dialog
        // Every callback is queued before this check, so a caller arriving during a running
        // refresh returns here and is answered when that run notifies success or error.
        synchronized(refreshLock) {
            refreshTokensCallbackList.add(callback)
            if (isRefreshing) {
                return
            }
            isRefreshing = true
        }

        // Handed to renewLoginSessionInternal only with a non-null activity. A failed renewal logs
        // out first, then reports REFRESH_ERROR_ACCOUNT to the queue and restarts login. The
        // restart uses the MLCError's own message when the exception is an MLCError.
        val renewCallback = object : RenewLoginSessionCallback {
            override fun onRenewSuccess() {
                notifyRefreshSuccess()
            }

            override fun onRenewFail(exception: Exception?) {
                if (activity != null) {
                    logout(object : LogoutCallback {
                        override fun onComplete() {
                            notifyRefreshError(RefreshTokensError.REFRESH_ERROR_ACCOUNT, exception)
                            var errorMessage: String? = exception?.message
                            if (exception is MLCError) {
                                errorMessage = exception.getErrorMessage()
                            }
                            LoginErrors.restartLogin(activity, errorMessage)
                        }
                    })
                }
            }
        }
        val memberId: String? = getMemberId()

        // Both checks read getAuthState, so here memberId is null as well; the renew path then
        // fails with NoMemberIdException and ends in logout and REFRESH_ERROR_ACCOUNT.
        if (!isLoggedIn()) {
            if (activity != null) {
                renewLoginSessionInternal(memberId, renewCallback, activity)
            } else {
                notifyRefreshError(RefreshTokensError.REFRESH_ERROR_AUTHORIZATION, null)
            }
            return
        }
        // Checked before the SDK call, so an offline device gets REFRESH_ERROR_NETWORK without any
        // refresh attempt.
        if (!AndroidUtils.isNetworkConnected(context)) {
            notifyRefreshError(RefreshTokensError.REFRESH_ERROR_NETWORK, null)
            return
        }

        val traceId: String = BaseApiService.generateCorrelationId(context)
        AuthHandler.refreshTokensIfNeeded(context, forceRefresh, traceId,
            object : AuthHandler.RefreshTokensCallback {
                // A null exception means success. Errors are logged with the trace id, then
                // mapped: NoNetworkException and an AuthorizationException of type 0 become
                // REFRESH_ERROR_NETWORK. Other AuthorizationExceptions open the renew sheet when
                // an activity is given and otherwise become REFRESH_ERROR_AUTHORIZATION; anything
                // else becomes REFRESH_ERROR_OTHERS.
                override fun onTokenRefreshed(exception: Exception?) {
                    exception?.let {
                        val mlcError = MLCError()
                        mlcError.errorMessage = exception.message
                        mlcError.correlationId = traceId
                        AppLogger.log(Log.ERROR, "MLC_REFRESH_ERROR", mlcError.message)
                        AppLogger.report(mlcError)
                        when (exception) {
                            is NoNetworkException -> {
                                notifyRefreshError(
                                    RefreshTokensError.REFRESH_ERROR_NETWORK, exception
                                )
                            }
                            is AuthorizationException -> {
                                if (exception.type == 0) {
                                    notifyRefreshError(
                                        RefreshTokensError.REFRESH_ERROR_NETWORK, exception
                                    )
                                } else if (activity != null) {
                                    renewLoginSessionInternal(memberId, renewCallback, activity)
                                } else {
                                    notifyRefreshError(
                                        RefreshTokensError.REFRESH_ERROR_AUTHORIZATION,
                                        exception
                                    )
                                }
                            }
                            else -> {
                                notifyRefreshError(
                                    RefreshTokensError.REFRESH_ERROR_OTHERS,
                                    exception
                                )
                            }
                        }
                        return
                    }
                    notifyRefreshSuccess()
                }
            }
        )
    }

    // Only checks that an auth state is stored, not whether its tokens are still valid.
    fun isLoggedIn(): Boolean {
        val authState = AuthHandler.getAuthState(context)
        return authState != null
    }

    // Forces a token refresh before asking the SDK for an SSO URL for targetUrl. Refresh errors
    // map NETWORK to onNetworkError, ACCOUNT and AUTHORIZATION to onAuthorizationError, and OTHERS
    // to onOtherError.
    fun singleSignOnWithFreshTokens(
        ssoCallback: SsoCallback,
        targetUrl: String,
        activity: AppCompatActivity
    ) {
        ssoCallback.onStart()
        refreshTokensIfNeeded(object : RefreshTokensCallback {
            override fun onError(error: RefreshTokensError, exception: Exception?) {
                when (error) {
                    RefreshTokensError.REFRESH_ERROR_NETWORK -> {
                        ssoCallback.onNetworkError()
                    }
                    RefreshTokensError.REFRESH_ERROR_ACCOUNT,
                    RefreshTokensError.REFRESH_ERROR_AUTHORIZATION -> {
                        ssoCallback.onAuthorizationError(exception)
                    }
                    else -> {
                        ssoCallback.onOtherError(error.message)
                    }
                }
            }

            override fun onRefreshSuccess() {
                val singleSignOnCallback = object : SingleSignOnCallback {
                    // SSO failures map the same way: NoNetworkException to onNetworkError,
                    // TokenNotFoundException to onAuthorizationError, and others to onOtherError
                    // with the exception's message.
                    override fun onSingleSignOnFail(ex: Exception) {
                        when (ex) {
                            is NoNetworkException -> {
                                ssoCallback.onNetworkError()
                            }
                            is TokenNotFoundException -> {
                                ssoCallback.onAuthorizationError(ex)
                            }
                            else -> {
                                ssoCallback.onOtherError(ex.message)
                            }
                        }
                    }

                    override fun onSingleSignOnSuccess(ssoUrl: String) {
                        ssoCallback.onSuccess(ssoUrl)
                    }
                }
                val traceId: String = BaseApiService.generateCorrelationId(context)
                AuthHandler.singleSignOn(
                    singleSignOnCallback,
                    context, targetUrl,
                    "YOUR_SSO_CLIENT_ID", traceId
                )
            }

        }, true, activity)
    }

    // Copies and clears the queue and resets the flag under the lock, then calls back outside it;
    // a callback that starts another refresh therefore finds an empty queue and runs a new one.
    private fun notifyRefreshSuccess() {
        val callbacks = synchronized(refreshLock) {
            val queued = refreshTokensCallbackList.toList()
            refreshTokensCallbackList.clear()
            isRefreshing = false
            queued
        }
        for (callback in callbacks) {
            callback.onRefreshSuccess()
        }
    }

    // Same hand-off as notifyRefreshSuccess, delivering one error and exception to every queued
    // callback.
    private fun notifyRefreshError(error: RefreshTokensError, exception: Exception?) {
        val callbacks = synchronized(refreshLock) {
            val queued = refreshTokensCallbackList.toList()
            refreshTokensCallbackList.clear()
            isRefreshing = false
            queued
        }
        for (callback in callbacks) {
            callback.onError(error, exception)
        }
    }

    // Clears isRefreshing before the member is asked to sign in again, so calls made while the
    // sheet is open start their own refresh. Callbacks already queued wait for the renew
    // callback's notify.
    private fun renewLoginSessionInternal(
        memberId: String?, callback: RenewLoginSessionCallback, activity: AppCompatActivity
    ) {
        synchronized(refreshLock) {
            isRefreshing = false
        }
        // A null or empty member id can't be offered to the sheet, so renewal fails at once with
        // NoMemberIdException.
        if (memberId.isNullOrEmpty()) {
            callback.onRenewFail(NoMemberIdException())
        }else {
            SessionExpireBottomSheetDialogFragment.newInstance(memberId, callback)
                .show(activity.supportFragmentManager, null)
        }
    }

    interface LogoutCallback {
        fun onComplete()
    }

    companion object {
        @JvmStatic
        fun getAuthorization(authState: AuthState): String {
            return "Bearer " + authState.accessToken
        }

        /**
         * Hands the member of a profile that the app stores to the wellness module (its AppContainer), and nobody
         * (null) when the stored profile is cleared: the membership number, the mobile number (type "M") with its
         * country code, a member, eligible when the profile holds the member's miles account (its customer record).
         */
        @JvmStatic
        fun handToWellness(context: Context, profile: Profile?) {
            // Picks the first phone number of type "M" and joins country code and number without a
            // separator, so "1" and "234" give "1234". A missing mobile gives an empty string, and
            // a null profile gives empty strings with isMember and isEligible both false.
            val mobile = profile?.addressRecord?.phoneNumber?.firstOrNull { it.type == "M" }
            AppContainer.init(context).setMember(AppContainer.Profile(profile?.membershipNumber.orEmpty(),
                mobile?.let { it.countryCode.orEmpty() + it.phoneNumber.orEmpty() }.orEmpty(),
                isMember = !profile?.membershipNumber.isNullOrEmpty(), isEligible = profile?.customerRecord != null))
        }

    }
}
