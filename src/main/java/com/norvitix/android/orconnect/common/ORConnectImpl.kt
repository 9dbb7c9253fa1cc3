/*
 * The SDK behind ORConnect.getInstance(). Each public call wraps its parameters in a use-case data
 * model under a request code of its own, keeps the action pending, and starts the transparent
 * ORConnectInvisibleActivity, which asks performORAction to run it with itself as the host
 * activity. The action's block may end at once (success or failure through successUseCase and
 * failureUseCase, which also finish the host) or start a screen for a result: the member binding
 * (ORConnectActivity), a web or React Native screen, or the 3-D Secure activity. Their results come
 * back through handleORConnectActivityResult. After a binding that an action needed, the action
 * runs once more with the new token.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.callback.IMPGSResponseHandler
import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.crypto.CertPinHolder
import com.norvitix.android.orconnect.models.LanguageEnum
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.UserProfileModel
import com.norvitix.android.orconnect.models.internal.QRCodeRequestModel
import com.norvitix.android.orconnect.models.payment.PaymentResultCode
import com.norvitix.android.orconnect.models.payment.PaymentResultCode.Companion.toPaymentResultCode
import com.norvitix.android.orconnect.models.payment.PaymentResultListener
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.network.store.DecodeParametersStore
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.repository.BizConfigRepository
import com.norvitix.android.orconnect.usecase.model.BindUserUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.BookingUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.GetUserProfileUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.MPGS3DSUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.MPGSUpdateSessionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.ManageCardCaseDataModel
import com.norvitix.android.orconnect.usecase.model.MyBookingListUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.MyOrderListingUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.NorviTixActionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.RefreshTokenUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.ShowPaymentDetailCaseDataModel
import com.norvitix.android.orconnect.usecase.model.SimpleORWebActionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.UriDecodeCaseDataModel
import com.norvitix.android.orconnect.usecase.model.UseCaseDataModel
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.sylatix.gateway.android.sdk.addCardInfo
import com.sylatix.gateway.android.sdk.addToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * All actions share the pending map and the request-code counter. Each access to them locks on the
 * map. Action blocks run in one main-thread scope.
 */
class ORConnectImpl(context: Context) : ORConnect() {

    /**
     * Held instead of the caller's context. Starting an activity from it needs
     * FLAG_ACTIVITY_NEW_TASK, which start adds.
     */
    private val appContext: Context = context.applicationContext

    val authRepository = AuthRepository()
    /**
     * Both repositories are public, next to sdkIOContext. The action blocks receive this instance.
     */
    val bizConfigRepository = BizConfigRepository()

    /** Where the SDK's network blocks run. */
    val sdkIOContext: CoroutineContext = Dispatchers.IO

    /**
     * SupervisorJob keeps one failing or cancelled action from cancelling the others in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Version of the React Native bundle, as its API answers report it. */
    var rnVersion: String? = null

    /**
     * Null until set. languageNonNull falls back to English.
     */
    override var language: LanguageEnum? = null

    val languageNonNull: LanguageEnum
        get() = language ?: LanguageEnum.English

    /**
     * Null when AuthStore cannot restore a token for the saved client user id. Otherwise it is the
     * restored token in its light form.
     */
    override val savedOAuth: OAuthLightModel?
        get() = if (AuthStore.restore(appContext, savedOAuthClientUserID)) AuthStore.oauth?.toLightModel() else null

    override val savedOAuthClientUserID: String?
        get() = AuthStore.getSavedOAuthClientUserID(appContext)

    /**
     * The job is null while the action waits for a host. performORAction sets it, and the binding
     * retry replaces it. onComplete is the host's callback for the end of the action.
     */
    private class PendingAction(
        val model: UseCaseDataModel<*, *>,
        val block: suspend (Activity) -> Unit
    ) {
        var job: Job? = null
        var onComplete: (() -> Unit)? = null
    }

    /**
     * A LinkedHashMap keeps insertion order, so "first" is the oldest pending action and "last"
     * the newest.
     */
    private val pending = LinkedHashMap<Int, PendingAction>()
    private var nextRequestCode = FIRST_REQUEST_CODE

    /**
     * Cycles through 256 codes. Each call gives the next code, and 0x4EFF is followed by 0x4E00
     * again. The lock on pending also guards the counter.
     */
    private fun newRequestCode(): Int = synchronized(pending) {
        val code = nextRequestCode
        nextRequestCode = if (code >= LAST_REQUEST_CODE) FIRST_REQUEST_CODE else code + 1
        code
    }

    private fun start(model: UseCaseDataModel<*, *>, block: suspend (Activity) -> Unit) {
        // Stored before the host is started, so that the host finds the action when it asks
        // performORAction.
        synchronized(pending) { pending[model.requestCode] = PendingAction(model, block) }
        val intent = Intent(appContext, ORConnectInvisibleActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_REQUEST_CODE, model.requestCode)
            .putExtra(EXTRA_SHOW_LOADING_VIEW, model.showLoadingView)
        // The host gets the request code to ask for, and whether the action wants a loading view.
        appContext.startActivity(intent)
    }

    /**
     * Runs the pending action of this request code with the host activity; when the host could not
     * read a request code, the oldest action not yet running. Returns null when nothing is pending.
     */
    fun performORAction(requestCode: Int, activity: Activity, onComplete: () -> Unit): Job? {
        val action = synchronized(pending) {
            // Takes the action of this code only while it is not yet running. Otherwise it falls
            // back to the oldest waiting action. For example, if 0x4E01 already runs and 0x4E02
            // waits, asking for 0x4E01 starts 0x4E02.
            pending[requestCode]?.takeIf { it.job == null } ?: pending.values.firstOrNull { it.job == null }
        } ?: return null
        action.onComplete = onComplete
        // Dispatchers.Main (not Main.immediate) posts the block. Called on the main thread, the
        // block starts after job is set, which bindingClientUserId and cancelJob read.
        val job = scope.launch { run(action, activity) }
        action.job = job
        return job
    }

    /**
     * Every block failure ends in failureUseCase, except cancellation.
     */
    private suspend fun run(action: PendingAction, activity: Activity) {
        try {
            action.block(activity)
        } catch (e: CancellationException) {
            // Rethrown so that a cancel only stops the coroutine. cancelJob reports the cancelled
            // actions itself.
            throw e
        } catch (e: NorviTixException) {
            failureUseCase(action.model, e.error)
        } catch (t: Throwable) {
            Log.e("ORConnect action failed", t)
            // Unexpected errors reach the caller as NetworkError with the throwable's message, or
            // an empty one.
            failureUseCase(action.model, SimpleErrorModel(NorviTixErrorCode.NetworkError.id, t.message ?: ""))
        }
    }

    /** The client user id of the running action, which the binding screen binds. */
    fun bindingClientUserId(): String? = synchronized(pending) {
        // Only running actions count. With several running, the newest one wins.
        pending.values.lastOrNull { it.job != null }?.model?.clientUserId
    }

    /** Cancels what runs in the host (the loading dialog was cancelled) and reports it. */
    fun cancelJob() {
        // The running actions are copied under the lock. Cancelling and reporting then happen on
        // the copy, so the callbacks run outside the lock.
        val actions = synchronized(pending) { pending.values.filter { it.job != null } }
        actions.forEach {
            it.job?.cancel()
            failureUseCase(it.model, SimpleErrorModel(NorviTixErrorCode.Canceled.id, "Canceled"))
        }
    }

    /**
     * Removes the action under its code. Gives null when the action was already removed, and then
     * the host's onComplete is not called again.
     */
    private fun complete(model: UseCaseDataModel<*, *>): PendingAction? =
        synchronized(pending) { pending.remove(model.requestCode) }

    fun successUseCase(model: UseCaseDataModel<*, *>, response: Any?) {
        val action = complete(model)
        @Suppress("UNCHECKED_CAST")
        (model as UseCaseDataModel<Any?, IResponseHandler<Any?>>).onSuccess(response)
        // Called after the caller's handler, so the host finishes only after the result was
        // delivered.
        action?.onComplete?.invoke()
    }

    fun failureUseCase(model: UseCaseDataModel<*, *>, error: SimpleErrorModel) {
        val action = complete(model)
        model.onFailure(error)
        // The URI decode also reports to its payment listener. The reason code is mapped to a
        // PaymentResultCode, and Failed is used when none matches.
        if (model is UriDecodeCaseDataModel) {
            model.paymentResultListener?.onResult(
                error.reasonCode.toPaymentResultCode() ?: PaymentResultCode.Failed, error.message ?: ""
            )
        }
        action?.onComplete?.invoke()
    }

    /**
     * Takes the result of a screen that an action started: the member binding, the 3-D Secure
     * activity, or a web or React Native screen. Returns false when no action waits for it.
     */
    fun handleORConnectActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity): Boolean {
        // Looked up without removing it. Each branch below completes the action itself or leaves
        // that to its callback.
        val action = synchronized(pending) { pending[requestCode] } ?: return false
        val model = action.model
        // Checked before the model's type, because a binding screen can answer under the code of
        // any action.
        if (data?.getBooleanExtra(ORConnectActivity.EXTRA_BINDING_RESULT, false) == true) {
            handleBindingResult(action, resultCode, data, activity)
            return true
        }
        when (model) {
            is MPGS3DSUseCaseDataModel ->
                NorviTixGateway.handleNorviTix3DSecureResult(resultCode, data, ThreeDSecureCallback(this, model))
            is UriDecodeCaseDataModel -> {
                // A result code with no PaymentResultCode counts as Success when it is RESULT_OK
                // and as Cancel otherwise.
                val code = resultCode.toPaymentResultCode()
                    ?: if (resultCode == Activity.RESULT_OK) PaymentResultCode.Success else PaymentResultCode.Cancel
                val message = data?.getStringExtra("data") ?: ""
                // Removed first, then the listener, then the handler, then the host's onComplete.
                complete(model)
                model.paymentResultListener?.onResult(code, message)
                // Success hands over the model's token, or an empty OAuthLightModel when it has
                // none.
                if (code == PaymentResultCode.Success) model.onSuccess(model.oauthModel ?: OAuthLightModel())
                else model.onFailure(SimpleErrorModel(code.code, message))
                action.onComplete?.invoke()
            }
            else -> if (resultCode == Activity.RESULT_OK) {
                // Any other screen succeeds with the action's token. The token is null for models
                // that are not NorviTixActionUseCaseDataModel. Any result other than RESULT_OK is
                // reported as UserBack.
                successUseCase(model, (model as? NorviTixActionUseCaseDataModel<*, *>)?.oauthModel)
            } else {
                failureUseCase(model, SimpleErrorModel(NorviTixErrorCode.UserBack.id, "User back"))
            }
        }
        return true
    }

    private fun handleBindingResult(action: PendingAction, resultCode: Int, data: Intent, activity: Activity) {
        val model = action.model
        val token = data.getParcelableExtra<OAuthLightModel>(ORConnectActivity.EXTRA_OAUTH)
        // A refused or token-less binding fails with the screen's error, or with Canceled when the
        // screen gave none.
        if (resultCode != Activity.RESULT_OK || token == null) {
            val error = data.getParcelableExtra<SimpleErrorModel>(ORConnectActivity.EXTRA_ERROR)
                ?: SimpleErrorModel(NorviTixErrorCode.Canceled.id, "Account binding canceled")
            failureUseCase(model, error)
            return
        }
        when {
            model is BindUserUseCaseDataModel -> successUseCase(model, token)
            // A token refresh answers with the access token string alone. A bind answers with the
            // whole light model.
            model is RefreshTokenUseCaseDataModel -> successUseCase(model, token.access_token)
            // getAndSet(false) clears the flag, so an action reruns at most once per time the flag
            // is set.
            model is NorviTixActionUseCaseDataModel<*, *> && model.needRetryAfterConnect.getAndSet(false) -> {
                model.oauthModel = token
                // The same action reruns under the same request code with the new token in its
                // model. It stays pending and keeps the host's onComplete.
                action.job = scope.launch { run(action, activity) }
            }
            else -> successUseCase(model, token)
        }
    }

    override fun performORConnect(clientUserId: String?, callback: IAccountBindingHandler) {
        val model = BindUserUseCaseDataModel(clientUserId, newRequestCode(), callback)
        // Each public call below follows this pattern: a new request code, a model, and a block
        // that start keeps pending.
        start(model) { PerformOrConnectBlock(model, it, this)() }
    }

    override fun performBooking(poiId: String?, clientUserId: String?, callback: IAccountBindingHandler) {
        val model = BookingUseCaseDataModel(poiId, clientUserId, newRequestCode(), callback,
            poiId?.let { appContext.getString(R.string.norvitix_booking_url, it) })
        start(model) { PerformBookingBlock(this, it, model)() }
    }

    override fun showMyOrder(clientUserId: String?, callback: IAccountBindingHandler) {
        val model = MyOrderListingUseCaseDataModel(clientUserId, newRequestCode(), callback)
        start(model) { ShowMyOrderBlock(it, model, this)() }
    }

    override fun refreshToken(clientUserId: String?, forceUpdate: Boolean, callback: IResponseHandler<String>) {
        val model = RefreshTokenUseCaseDataModel(clientUserId, newRequestCode(), callback, forceUpdate)
        // Success is reported here only when the block returns a value. A null result reports
        // nothing here.
        start(model) { activity ->
            RefreshUserTokenBlock(this, activity, model)()?.let { successUseCase(model, it) }
        }
    }

    override fun getUserProfile(clientUserId: String?, callback: IResponseHandler<UserProfileModel>) {
        val model = GetUserProfileUseCaseDataModel(clientUserId, newRequestCode(), callback)
        start(model) { activity ->
            GetUserProfileBlock(activity, model, this)()?.let { successUseCase(model, it) }
        }
    }

    override fun performUriDecode(
        url: String,
        clientUserId: String?,
        parameters: String?,
        bindingCallback: IAccountBindingHandler,
        paymentResultListener: PaymentResultListener?
    ) {
        // The decode parameters are stored before the action is made pending.
        DecodeParametersStore.save(parameters)
        val request = QRCodeRequestModel().apply { data = url }
        val model = UriDecodeCaseDataModel(
            clientUserId, newRequestCode(), false, request, bindingCallback, paymentResultListener
        )
        start(model) { PerformUriDecodeBlock(this, it, model)() }
    }

    override fun logout() {
        // Logout also resets the stored decode parameters to an empty model.
        authRepository.logout(appContext)
        DecodeParametersStore.save(com.norvitix.android.orconnect.models.internal.DecodeParametersModel())
    }

    override fun setCertPins(certPins: Map<String, Array<String>>) {
        // The app's pins and the partner's pins go to separate setters of
        // CertPinHolder.LinearGradientManager.
        CertPinHolder.LinearGradientManager.setAppPins(certPins)
    }

    override fun setOrCertPins(orCertPins: Map<String, Array<String>>) {
        CertPinHolder.LinearGradientManager.setOrPins(orCertPins)
    }

    override fun showMyVoucher(clientUserId: String?, callback: IAccountBindingHandler) {
        val model = SimpleORWebActionUseCaseDataModel(
            clientUserId, newRequestCode(), true, callback, urlStringRes = R.string.norvitix_my_voucher_url
        )
        start(model) { PerformOrWebActionBlock(this, model, it)() }
    }

    override fun showVoucherListing(clientUserId: String?, callback: IAccountBindingHandler) {
        val model = SimpleORWebActionUseCaseDataModel(
            clientUserId, newRequestCode(), false, callback, urlStringRes = R.string.norvitix_voucher_listing_url
        )
        start(model) { PerformOrWebActionBlock(this, model, it)() }
    }

    override fun showMyBookingList(clientUserId: String?, callback: IAccountBindingHandler) {
        val model = MyBookingListUseCaseDataModel(clientUserId, newRequestCode(), true, callback)
        start(model) { PerformShowMyBookingListBlock(it, model, this)() }
    }

    override fun showPaymentDetail(transactionId: String?, clientUserId: String?, callback: IAccountBindingHandler) {
        val model = ShowPaymentDetailCaseDataModel(transactionId, clientUserId, newRequestCode(), true, callback)
        start(model) { PerformShowPaymentDetailBlock(it, model, this)() }
    }

    override fun showCardManagement(clientUserId: String?, parameters: String?, callback: IAccountBindingHandler) {
        DecodeParametersStore.save(parameters)
        // Read right after saving. It is false when no parameters were decoded.
        val hasCoBrandCard = DecodeParametersStore.decodeParameters?.has_cobrand_card ?: false
        val model = ManageCardCaseDataModel(clientUserId, newRequestCode(), true, hasCoBrandCard, callback)
        start(model) { PerformShowCardManagementBlock(it, model, this)() }
    }

    /** Opens the gateway's 3-D Secure screen with the ACS page and reports its outcome. */
    fun performMPGS3DS(html: String, handler: IMPGSResponseHandler) {
        // Not tied to a member: the model takes no client user id.
        val model = MPGS3DSUseCaseDataModel(newRequestCode(), html, true, handler)
        start(model) { PerformMpgs3dsBlock(it, model, this)() }
    }

    /** Adds a stored card's gateway token to the payment session. */
    fun performMPGSCreatePaymentSession(
        sessionId: String, version: String, domain: String, merchantId: String, region: String,
        gatewayToken: String, merchantName: String?, merchantUrl: String?, amount: Double,
        currency: String?, paymentTransactionId: String?, handler: IMPGSResponseHandler
    ) {
        // A stored card enters the session as its gateway token. performMPGSUpdateCardSession
        // sends the typed card's data instead, and both share updateSession.
        updateSession(
            sessionId, version, domain, merchantId, region, GatewayMap().addToken(gatewayToken),
            merchantName, merchantUrl, amount, currency, paymentTransactionId, handler
        )
    }

    /** Adds the card the member typed in to the payment session. */
    fun performMPGSUpdateCardSession(
        sessionId: String, version: String, domain: String, merchantId: String, region: String,
        number: String, code: String, expiryMonth: String, expiryYear: String, cardName: String?,
        merchantName: String?, merchantUrl: String?, amount: Double, currency: String?,
        paymentTransactionId: String?, handler: IMPGSResponseHandler
    ) {
        updateSession(
            sessionId, version, domain, merchantId, region,
            GatewayMap().addCardInfo(number, code, expiryMonth, expiryYear, cardName),
            merchantName, merchantUrl, amount, currency, paymentTransactionId, handler
        )
    }

    private fun updateSession(
        sessionId: String, version: String, domain: String, merchantId: String, region: String,
        map: GatewayMap, merchantName: String?, merchantUrl: String?, amount: Double,
        currency: String?, paymentTransactionId: String?, handler: IMPGSResponseHandler
    ) {
        val model = MPGSUpdateSessionUseCaseDataModel(
            newRequestCode(), sessionId, version, domain, merchantId, region, map, merchantName,
            merchantUrl, amount, currency, paymentTransactionId, false, handler
        )
        // Success carries whatever the block returns. A throw goes through run to failureUseCase.
        start(model) { activity ->
            successUseCase(model, PerformMpgsUpdateSessionGatewayMapBlock(activity, model)())
        }
    }

    companion object {
        /**
         * Extra keys under which the host receives its request code and loading-view flag.
         */
        const val EXTRA_REQUEST_CODE = "requestCode"
        const val EXTRA_SHOW_LOADING_VIEW = "showLoadingView"
        /**
         * Request codes range from 0x4E00 to 0x4EFF inclusive, 256 codes in all.
         */
        private const val FIRST_REQUEST_CODE = 0x4E00
        private const val LAST_REQUEST_CODE = 0x4EFF
    }
}
