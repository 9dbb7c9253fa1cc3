/*
 * Bridges a React Native screen to the native SDK: JavaScript calls the @ReactMethod functions,
 * which read plain maps from the JS side, hand the work to the ORConnect singleton, RNManager,
 * RNApiManager or the gateway, and report back through a Promise. Payment card flows run in
 * stages: updateMpgsSession creates the payment session, addMpgsSession attaches card details, and
 * handler3DSecureInit and handler3DSecureCheck drive the 3-D Secure web step through
 * NorviTixGateway.update3dsInf. Failures are turned into small status codes, and getConstants
 * publishes the numeric codes the JS side compares against.
 */
package com.norvitix.android.orconnect.reactNative

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.callback.IMPGSResponseHandler
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.models.LanguageEnum
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.payment.PaymentResultCode
import com.norvitix.android.orconnect.reactNative.network.manager.RNApiManager
import com.norvitix.android.orconnect.reactNative.splashscreen.SplashScreen
import com.sotwtm.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * Each Promise-taking method makes the JS call return a promise that is settled once, from a
 * callback or a coroutine, not from the bridge call itself.
 */
class RNativeModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * The status codes below are the reasonCode values the JS side receives from the card and 3-D
     * Secure methods, and the key strings are the field names the JS maps must use.
     */
    companion object {
        // Status Code
        private const val STATUS_CODE_NOT_PROCESS = 0
        private const val STATUS_CODE_FAILED = 1
        private const val STATUS_CODE_CANCELED = 2
        private const val STATUS_CODE_NETWORK_ERROR = -2
        // MPGS Session Data Key
        private const val KEY_SESSION_ID = "sessionId"
        private const val KEY_VERSION = "version"
        private const val KEY_DOMAIN = "domain"
        private const val KEY_MERCHANT_ID = "merchantId"
        private const val KEY_REGION = "region"
        private const val KEY_GATEWAY_TOKEN = "gatewayToken"
        private const val KEY_MERCHANT_NAME = "merchantName"
        private const val KEY_MERCHANT_URL = "merchantUrl"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_PAYMENT_TRANSACTION_ID = "paymentTransactionId"
        // Tracking Data Key
        private const val KEY_SCREEN_NAME = "screenName"
        private const val KEY_SCREEN_SECTION = "pageSection"
        private const val KEY_EVENT_COMPONENT = "eventComponent"
        private const val KEY_EVENT_NAME = "eventName"
        // Credit Card Data Key
        private const val KEY_NUMBER = "number"
        private const val KEY_CODE = "code"
        private const val KEY_EXPIRY_MONTH = "expiryMonth"
        private const val KEY_EXPIRY_YEAR = "expiryYear"
        private const val KEY_CARD_NAME = "cardName"
    }

    /**
     * Binds the account using the saved OAuth client user ID and resolves with the access token,
     * or with null when the success response itself is null.
     */
    @ReactMethod
    fun connectNorviTix(promise: Promise) {
        ORConnect.getInstance().performORConnect(
            ORConnect.getInstance().savedOAuthClientUserID,
            object : IAccountBindingHandler {
                override fun onSuccess(response: OAuthLightModel?) {
                    promise.resolve(response?.access_token)
                }

                // The reject code is the numeric reason code turned into a string, so JS receives,
                // for example, "5" rather than 5.
                override fun onFailure(error: SimpleErrorModel) {
                    promise.reject(error.reasonCode.toString(), error.message)
                }
            }
        )
    }
    @ReactMethod
    fun closeCurrentView() {
        RNManager.getInstance().finish()
    }

    /**
     * The JS map is converted to a HashMap first because RNManager.finish takes Kotlin map values,
     * not a ReadableMap.
     */
    @ReactMethod
    fun closeCurrentViewWithResult(callbackData: ReadableMap) {
        val result: HashMap<String, Any?> = RNManager.getInstance().readableMapToHashMap(callbackData)
        RNManager.getInstance().finish(result)
    }

    @ReactMethod
    fun hideSplashScreen() {
        // currentActivity is nullable and is null when no activity is attached to the React
        // context; it is passed through as is.
        val activity = currentActivity
        SplashScreen.hide(activity)
    }

    /**
     * Performs an HTTP call for JS through RNApiManager. method is one of the APIMethod codes
     * published in getConstants. The promise resolves with a map of status and body text on
     * success, and otherwise with an error code.
     */
    @ReactMethod
    fun request(url: String,
                method: Int,
                params: ReadableMap,
                headers: ReadableMap,
                promise: Promise) {
        // Runs on the IO dispatcher so the blocking network call and body read stay off the bridge
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = RNApiManager.getInstance().request(reactApplicationContext, url, method, params, headers)
                if (response.isSuccessful) {
                    val map = Arguments.createMap()
                    map.putInt("status", response.code())     // status code
                    // string() reads the whole body once; an absent body becomes an empty string,
                    // so JS always gets a string in data.
                    map.putString("data", response.body()?.string() ?: "") // json string
                    promise.resolve(map)
                } else {
                    // A non-2xx response is not thrown: its HTTP code, such as 404, and its error
                    // body text are passed to resolveError.
                    promise.resolveError(status = response.code(), error = response.errorBody()?.string() ?: "")
                }
            } catch (e: HttpException) {
                Log.e("HTTP Exception", e)
                promise.resolveError(status = e.code(), error = e.localizedMessage ?: "")
            } catch (e: Exception) {
                Log.e("Exception", e)
                // A timeout is reported as 504 so JS can treat it like a gateway timeout; any
                // other failure, such as a DNS error, gives -1, the same value published as
                // HttpNetworkError.
                val code = if (e is SocketTimeoutException) {
                    504
                } else {
                    -1
                }
                promise.resolveError(status = code, error = e.localizedMessage ?: "")
            }
        }
    }

    @ReactMethod
    fun logScreenView(params: ReadableMap) {
				// Missing keys are not filtered out: string templates turn a null value into the
				// literal text "null" before it reaches the listeners.
				val map = params.toHashMap()
        val screenName = map[KEY_SCREEN_NAME]?.toString()
        val pageSection = map[KEY_SCREEN_SECTION]?.toString()
        // Every registered screen-tracking listener gets the same page, and nothing happens when
        // no listener list is set.
        ORConnect.getInstance().screenTrackingListener?.forEach { listener ->
						listener.onPage("$pageSection", "$screenName")
						}
    }

    @ReactMethod
    fun logEvent(params: ReadableMap) {
        // Same null-to-"null" behaviour as logScreenView, with four fields forwarded to every
        // event-tracking listener.
        val map = params.toHashMap()
        val screenName = map[KEY_SCREEN_NAME]?.toString()
        val pageSection = map[KEY_SCREEN_SECTION]?.toString()
				val eventComponent = map[KEY_EVENT_COMPONENT]?.toString()
				val eventName = map[KEY_EVENT_NAME]?.toString()
        ORConnect.getInstance().evenTrackingListener?.forEach { listener ->
				  listener.onEvent("$pageSection","$screenName","$eventComponent","$eventName")
				}
    }

    /**
     * Only checks that the five session strings are present. With all of them present the promise
     * resolves as a success with no further call, and otherwise it resolves with
     * STATUS_CODE_FAILED.
     */
    @ReactMethod
    fun initMpgsSession(mpgsSessionDataModel: ReadableMap, promise: Promise) {
        val sessionId = mpgsSessionDataModel.getString(KEY_SESSION_ID)
        val version = mpgsSessionDataModel.getString(KEY_VERSION)
        val domain = mpgsSessionDataModel.getString(KEY_DOMAIN)
        val merchantId = mpgsSessionDataModel.getString(KEY_MERCHANT_ID)
        val region = mpgsSessionDataModel.getString(KEY_REGION)
        if (sessionId != null && version != null && domain != null && merchantId != null && region != null) {
            promise.resolveSuccess()
        } else {
            Log.i("Some parameters not provided")
            promise.resolveError(status = STATUS_CODE_FAILED, error = "some parameters not provided")
        }
    }

    /**
     * Creates the payment session. The six strings up to gatewayToken are required, while merchant
     * name and URL, currency and transaction ID may be null and are passed through.
     */
    @ReactMethod
    fun updateMpgsSession(mpgsSessionDataModel: ReadableMap, promise: Promise) {
        val sessionId = mpgsSessionDataModel.getString(KEY_SESSION_ID)
        val version = mpgsSessionDataModel.getString(KEY_VERSION)
        val domain = mpgsSessionDataModel.getString(KEY_DOMAIN)
        val merchantId = mpgsSessionDataModel.getString(KEY_MERCHANT_ID)
        val region = mpgsSessionDataModel.getString(KEY_REGION)
        val gatewayToken = mpgsSessionDataModel.getString(KEY_GATEWAY_TOKEN)
        val merchantName = mpgsSessionDataModel.getString(KEY_MERCHANT_NAME)
        val merchantUrl = mpgsSessionDataModel.getString(KEY_MERCHANT_URL)
        val amount = mpgsSessionDataModel.getDouble(KEY_AMOUNT)
        val currency = mpgsSessionDataModel.getString(KEY_CURRENCY)
        val paymentTransactionId = mpgsSessionDataModel.getString(KEY_PAYMENT_TRANSACTION_ID)

        // The cast assumes the singleton is the ORConnectImpl implementation, which is the class
        // that holds the session calls.
        if (sessionId != null && version != null && domain != null && merchantId != null && region != null && gatewayToken != null) {
            (ORConnect.getInstance() as ORConnectImpl)
                .performMPGSCreatePaymentSession(sessionId, version, domain, merchantId, region,
                    gatewayToken, merchantName, merchantUrl, amount, currency,
                    paymentTransactionId, object : IMPGSResponseHandler
                    {
                        override fun onSuccess(response: GatewayMap?) {
                            Log.d("updateMpgsSession success")
                            promise.resolveSuccess()
                        }

                        override fun onFailure(error: SimpleErrorModel) {
                            Log.d("updateMpgsSession failed")
                            // The handler's own reason code is dropped here; JS only sees
                            // STATUS_CODE_FAILED (1).
                            promise.resolveError(status = STATUS_CODE_FAILED)
                        }
                    })
        } else {
            Log.i("Some parameters not provided")
            promise.resolveError(status = STATUS_CODE_FAILED, error = "some parameters not provided")
        }
    }

    /**
     * Attaches card details to the session. Values go through toHashMap and toString, so numbers
     * sent from JS, such as an expiry month of 12, are turned into text before use.
     */
    @ReactMethod
    fun addMpgsSession(cardInfo: ReadableMap, promise: Promise) {
        val map = cardInfo.toHashMap()
        val sessionId = map[KEY_SESSION_ID]?.toString()
        val version = map[KEY_VERSION]?.toString()
        val domain = map[KEY_DOMAIN]?.toString()
        val merchantId = map[KEY_MERCHANT_ID]?.toString()
        val region = map[KEY_REGION]?.toString()
        val number = map[KEY_NUMBER]?.toString()
        val code = map[KEY_CODE]?.toString()
        val expiryMonth = map[KEY_EXPIRY_MONTH]?.toString()
        val expiryYear = map[KEY_EXPIRY_YEAR]?.toString()
        val cardName = map[KEY_CARD_NAME]?.toString()
        val merchantName = map[KEY_MERCHANT_NAME]?.toString()
        val merchantUrl = map[KEY_MERCHANT_URL]?.toString()
        // amount is parsed from text: 12.5 from JS becomes "12.5" and then 12.5, while a missing
        // or non-numeric value such as "abc" becomes 0.0 instead of failing the call.
        val amount = map[KEY_AMOUNT]?.toString()?.toDoubleOrNull() ?: 0.0
        val currency = map[KEY_CURRENCY]?.toString()
        val paymentTransactionId = map[KEY_PAYMENT_TRANSACTION_ID]?.toString()
        // The five session fields and the four card fields (number, code, expiry month and year)
        // are required; cardName and the merchant and payment fields are optional.
        if (sessionId != null && version != null && domain != null && merchantId != null && region != null &&
            number != null && code != null && expiryMonth != null && expiryYear != null) {
            (ORConnect.getInstance() as ORConnectImpl)
                .performMPGSUpdateCardSession(sessionId, version, domain, merchantId, region,
                    number, code, expiryMonth, expiryYear, cardName, merchantName, merchantUrl, amount,
                    currency, paymentTransactionId, object : IMPGSResponseHandler
                    {
                        override fun onSuccess(response: GatewayMap?) {
                            Log.d("addMpgsSession success")
                            promise.resolveSuccess()
                        }

                        override fun onFailure(error: SimpleErrorModel) {
                            Log.e("addMpgsSession failed: " + error.reasonCode)
                            promise.resolveError(status = STATUS_CODE_FAILED)
                        }
                    })
        } else {
            Log.i("Some parameters not provided")
            promise.resolveError(status = STATUS_CODE_FAILED, error = "some parameters not provided")
        }
    }

    /**
     * Starts the 3-D Secure step with the given HTML, where null becomes an empty string, and maps
     * the outcome to the status codes in the companion object.
     */
    @ReactMethod
    fun handler3DSecureInit(html: String?, payment: Boolean, promise: Promise) {
        (ORConnect.getInstance() as ORConnectImpl).performMPGS3DS(
            html ?: "",
            object: IMPGSResponseHandler {
                override fun onSuccess(response: GatewayMap?) {
                    Log.d("3DS success")
                    promise.resolveSuccess()
                }

                override fun onFailure(error: SimpleErrorModel) {
                    val code: Int = error.reasonCode
                    // Network error and cancel are kept apart so JS can retry or stop: they give
                    // -2 and 2, and any other reason code gives 1.
                    if (code == NorviTixErrorCode.NetworkError.id) {
                        Log.w("3DS network error")
                        promise.resolveError(status = STATUS_CODE_NETWORK_ERROR)
                    } else if (code == NorviTixErrorCode.Canceled.id) {
                        Log.w("3DS canceled")
                        promise.resolveError(status = STATUS_CODE_CANCELED)
                    } else {
                        Log.e("3DS failed")
                        promise.resolveError(status = STATUS_CODE_FAILED)
                    }
                }
            }
        )
    }

    /**
     * Called after the server decides whether 3-D Secure is needed. It either loads the challenge
     * HTML into the gateway's open web view or, when it is not needed, releases the gateway's
     * waiting callback.
     */
    @ReactMethod
    fun handler3DSecureCheck(params: ReadableMap, promise: Promise) {
        if (params.getBoolean("need3dSecure")) {
            val html = params.getString("threeDSecureHtml") ?: ""
            val update3ds = NorviTixGateway.update3dsInf
            if (update3ds != null) {
                // Setting HTML on the web view touches UI, so it runs on the main dispatcher. The
                // field is read again there with a null check because it may have been cleared
                // since the check above.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        NorviTixGateway.update3dsInf?.setWebViewHtml(html)
                        promise.resolveSuccess()
                    } catch (e: Throwable) {
                        Log.e("3DS failed")
                        promise.resolveError(status = STATUS_CODE_FAILED)
                    }
                }
            } else {
                // With no gateway web view registered there is nothing to update, and the promise
                // still resolves as a success.
                promise.resolveSuccess()
            }
        } else {
            // When no 3-D Secure is needed, the pending gateway flow is released through
            // dismissSuspendCallback before JS is told to continue.
            NorviTixGateway.update3dsInf?.apply {
                dismissSuspendCallback()
            }
            promise.resolveSuccess()
        }
    }

    /**
     * The JS side finds this module under this name, so renaming it breaks every JS call to the
     * module.
     */
    override fun getName(): String = "RNativeModule"

    /**
     * These values are read once when the module is set up and appear as constants on the JS
     * module. They let JS compare request methods, language codes, service results and payment
     * results against the same numbers the native side uses.
     */
    override fun getConstants(): Map<String, Any>? {
        return HashMap<String, Any>().apply {
            put("APIMethodGet", APIMethod.APIMethodGet.code)
            put("APIMethodPost", APIMethod.APIMethodPost.code)
            put("APIMethodPut", APIMethod.APIMethodPut.code)
            put("APIMethodDelete", APIMethod.APIMethodDelete.code)
            put("LangEnglish", LanguageEnum.English.acceptLangCode)
            put("LangSimplifiedChinese", LanguageEnum.SimplifiedChinese.acceptLangCode)
            put("HttpNetworkError", -1)
            put("ServiceResultSuccess", -1)
            put("ServiceResultCancel", NorviTixErrorCode.Canceled.id)
            put("ServiceResultMemberRequired", NorviTixErrorCode.MemberRequired.id)
            put("ServiceResultNetworkError", NorviTixErrorCode.NetworkError.id)
            put("ServiceResultServiceError", NorviTixErrorCode.ServiceNotAvailable.id)
            put("PaymentSuccess", PaymentResultCode.Success.code)
            put("PaymentCancel", PaymentResultCode.Cancel.code)
            put("PaymentFailed", PaymentResultCode.Failed.code)
            put("PaymentNetworkError", PaymentResultCode.NetworkError.code)
            put("PaymentQRNotFound", PaymentResultCode.QRNotFound.code)
            put("PaymentQRInUse", PaymentResultCode.QRInUse.code)
            put("PaymentQRExpired", PaymentResultCode.QRExpired.code)
        }
    }
}
