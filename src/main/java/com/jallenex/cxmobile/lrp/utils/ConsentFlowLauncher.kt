/*
 * What follows a sign-in: the member's token says whether a country's special consent is due (the
 * China consent, for an adult or a minor; CXConsentUtils reads it from the id token). When it is,
 * the consent page opens (LRPConsentActivity, as an existing member's re-sign-in where the caller
 * says so); otherwise the caller's success goes on. A caller that already knows the consent type
 * hands it in. The journey's tokens are fetched first where the session holds none; a refresh that
 * fails is the caller's failure.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.lrp.activity.LRPConsentActivity
import com.jallenex.lrploginauth.utils.CXConsentUtils
import com.jallenex.lrploginauth.utils.CXConsentUtils.ShowConsentType
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.ApiManager
import com.jallenex.mobile.core.utils.JweHelper
import model.JweResponse
import service.MemberLoginService

object ConsentFlowLauncher {

    fun launch(
        activity: Context,
        isExistingUser: Boolean = false,
        consentType: ShowConsentType? = null,
        onConsentFailed: ((APIServiceFailedModel) -> Unit)? = null,
        onFail: ((APIServiceFailedModel) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        if (consentType != null) {
            proceed(activity, consentType, isExistingUser, onSuccess)
            return
        }
        val scope: CoroutineScope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch(Dispatchers.Main) {
            val token = try {
                SessionHandler.getAccessToken() ?: SessionHandler.refresh()
            } catch (e: Exception) {
                val failure = APIServiceFailedModel.fromThrowable(e)
                onConsentFailed?.invoke(failure)
                onFail?.invoke(failure)
                return@launch
            }
            val type = CXConsentUtils.getConsentType(CXConsentUtils.decodeJwtPayload(token.idToken.orEmpty()))
            proceed(activity, type, isExistingUser, onSuccess)
        }
    }

    private fun proceed(context: Context, type: ShowConsentType, isExistingUser: Boolean, onSuccess: (() -> Unit)?) {
        when (type) {
            ShowConsentType.CN_ADULT, ShowConsentType.CN_MINOR ->
                context.startActivity(
                    LRPConsentActivity.createIntent(context, type == ShowConsentType.CN_MINOR, isExistingUser, false)
                        .apply { if (context !is android.app.Activity) addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            else -> onSuccess?.invoke()
        }
    }

    // The re-sign-in's password login (ReSignInViewModel) that the consent check follows:
    // the member's identifier and password, with the public key of the helper that opens the
    // encrypted reply.
    fun build(loginType: String, memberNumber: String, password: String, jweHelper: JweHelper): ApiManager.Request<JweResponse> =
        ApiManager.Request { version, traceId ->
            MemberLoginService.api().login(
                version,
                traceId,
                MemberLoginService.LoginRequest(loginType, memberNumber, password, jweHelper.publicKey)
            )
        }
}
