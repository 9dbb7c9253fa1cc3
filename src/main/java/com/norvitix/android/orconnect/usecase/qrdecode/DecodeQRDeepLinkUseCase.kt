/*
 * Turns a scanned QR request into a launched screen. It first makes sure an access token exists,
 * then asks the API to decode the request into a deep-link model, builds an intent from that model
 * and starts it for a result. Every failure surfaces as an NorviTixException carrying a
 * SimpleErrorModel, so callers handle a single exception type. decodeQR maps HTTP statuses, and
 * for 417 a reason code read from the error body, onto PaymentResultCode values. On 401 it sets
 * forceRefreshToken on the shared data model, fetches a new token and retries once.
 */
package com.norvitix.android.orconnect.usecase.qrdecode

import android.app.Activity
import com.google.gson.Gson
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.internal.ApiErrorModel
import com.norvitix.android.orconnect.models.internal.DeepLinkModel
import com.norvitix.android.orconnect.models.payment.PaymentResultCode
import com.norvitix.android.orconnect.network.manager.ORApiManager
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.UriDecodeCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.norvitix.android.orconnect.utils.DeepLinkHelper
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log
import kotlinx.coroutines.CancellationException

/**
 * dataModel is shared state across the flow: it supplies the cached token, the QR request and the
 * request code, and decodeQR writes forceRefreshToken on it before refetching a token.
 */
internal class DecodeQRDeepLinkUseCase(
    private val dataModel: UriDecodeCaseDataModel,
    private val activity: Activity,
    private val authRepository: AuthRepository,
    private val bindUserUseCase: BindUserUseCase,
) {
    /**
     * Runs its steps in a fixed order: token, decode, intent, extras, launch. A token is fetched
     * only when dataModel.oauthModel is null. A null from either the fetch or toLightModel counts
     * as no token.
     */
    @Throws(NorviTixException::class)
    suspend operator fun invoke() {
        // Get authToken for the user first
        val token = dataModel.oauthModel
            ?: authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)
                ?.toLightModel()
        // The token value is not used again below. This check only stops the flow before any
        // decode request is sent when no token can be obtained.
        if (token == null) {
            Log.i("Failed to get auth token")
            throw NorviTixException(
                SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to get auth token")
            )
        }

        val deepLinkModel = decodeQR(activity)
        if (deepLinkModel == null) {
            Log.i("Failed to decodeQR")
            throw NorviTixException(
                SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to decodeQR")
            )
        }

        val deepLinkHelper = DeepLinkHelper(activity)

        // A null intent is reported as an unresolved requestTypeId. Nothing has been started at
        // this point, so throwing leaves the activity as it was.
        val targetActivityIntent =
            deepLinkHelper.createIntent(deepLinkModel, dataModel.qrCodeRequestModel.data)
        if (targetActivityIntent == null) {
            Log.i("Failed to resolve requestTypeId")
            throw NorviTixException(
                SimpleErrorModel(
                    NorviTixErrorCode.Failed.id,
                    "Failed to resolve requestTypeId"
                )
            )
        }

        // Bundle building and the launch share one guard. Any exception they raise is rethrown
        // with its cause under the message "Failed to start target activity".
        try {
            val handledBundle = deepLinkHelper.handleDeepLinkModel(
                deepLinkModel,
                dataModel.qrCodeRequestModel.data
            )
            targetActivityIntent.putExtras(handledBundle)
            // The result of the launched screen comes back to this activity under
            // dataModel.requestCode, so the caller must pick a code it can recognise.
            activity.startActivityForResult(targetActivityIntent, dataModel.requestCode)
            // The transition override is applied right after the start call so that it affects
            // this launch.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        } catch (e: Exception) {
            Log.e("Error on start deeplink activity", e)
            throw NorviTixException(
                SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to start target activity"), e
            )
        }
    }

    /**
     * retryAfter401 limits recursion to one extra attempt. The first call passes false and the
     * retry passes true, so a second 401 throws with the HTTP code and message instead of
     * refetching.
     */
    @Throws(NorviTixException::class)
    private suspend fun decodeQR(activity: Activity, retryAfter401: Boolean = false): DeepLinkModel {
        // These texts are fallbacks. They are used only when the HTTP status message is null or
        // empty.
        val merchantDiscountNotAppliedMessage = "Merchant discount not applied"
        val qrNotActiveMessage = "QR code not active"
        val qrExpiredMessage = "QR code expired"
        val qrInUseMessage = "QR code already scanned by others"
        val qrNotFoundMessage = "The payment QR code cannot be found"
        return try {
            Log.d("Decode QR")
            // A missing API service is reported as the same generic decode failure as a null
            // response.
            val apiService = ORApiManager.getInstance().getORApiService(activity)
            if (apiService == null) {
                throw NorviTixException(
                    SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to decode QR")
                )
            }
            val responseModel = apiService.getQRDecode(dataModel.qrCodeRequestModel)
            if (responseModel == null) {
                throw NorviTixException(
                    SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to decode QR")
                )
            } else if (responseModel.isSuccessful) {
                // The body is asserted non-null. A null body throws a NullPointerException, which
                // the Throwable branch below wraps as "Failed to decode QR".
                responseModel.body()!!
            } else if (responseModel.code() == 401) {
                if (retryAfter401) {
                    Log.e("Get user profile failed on retry (401)")
                    throw NorviTixException(
                        SimpleErrorModel(responseModel.code(), responseModel.message())
                    )
                } else {
                    // the token maybe expired
                    // force refresh the token
                    dataModel.forceRefreshToken = true
                    // The forced-refresh flag is set on the same data model passed to
                    // fetchAccessToken, so this fetch runs with the flag set.
                    val token = authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)
                    // The retry needs both a token and its light model. Otherwise the error keeps
                    // the original 401 code and message.
                    if (token == null || token.toLightModel() == null) {
                        Log.i("Failed to get token")
                        throw NorviTixException(
                            SimpleErrorModel(responseModel.code(), responseModel.message())
                        )
                    } else {
                        // The retry runs inside this try, and any NorviTixException it throws
                        // passes through the rethrow branch unchanged.
                        return decodeQR(activity, true)
                    }
                }
            } else if (responseModel.code() == 404) {
                // A 404 is reported with PaymentResultCode.QRNotFound.code rather than the raw
                // HTTP status.
                Log.e(qrNotFoundMessage)
                throw NorviTixException(
                    SimpleErrorModel(
                        PaymentResultCode.QRNotFound.code,
                        if (responseModel.message().isNullOrEmpty()) qrNotFoundMessage else responseModel.message()
                    )
                )
            } else if (responseModel.code() == 417) {
                // For 417, the error body is parsed as an ApiErrorModel. Any parse failure is
                // swallowed by runCatching and yields null, which leads to the plain
                // status-and-message error further down.
                val errorBody = responseModel.errorBody()
                val apiErrorModel = errorBody?.charStream()?.let { reader ->
                    runCatching {
                        val gson = Gson()
                        gson.fromJson(reader, ApiErrorModel::class.java)
                    }.getOrNull()
                }
                if (apiErrorModel != null) {
                    // The reason code selects the error code. For example, a 417 with reasonCode
                    // equal to QRExpired.code and an empty message becomes
                    // SimpleErrorModel(QRExpired.code, "QR code expired").
                    if (apiErrorModel.reasonCode == PaymentResultCode.QRInUse.code) {
                        Log.e(qrInUseMessage)
                        throw NorviTixException(
                            SimpleErrorModel(
                                PaymentResultCode.QRInUse.code,
                                if (responseModel.message().isNullOrEmpty()) qrInUseMessage else responseModel.message()
                            )
                        )
                    } else if (apiErrorModel.reasonCode == PaymentResultCode.QRExpired.code) {
                        Log.e(qrExpiredMessage)
                        throw NorviTixException(
                            SimpleErrorModel(
                                PaymentResultCode.QRExpired.code,
                                if (responseModel.message().isNullOrEmpty()) qrExpiredMessage else responseModel.message()
                            )
                        )
                    } else if (apiErrorModel.reasonCode == PaymentResultCode.QRNotActive.code) {
                        Log.e(qrNotActiveMessage)
                        throw NorviTixException(
                            SimpleErrorModel(
                                PaymentResultCode.QRNotActive.code,
                                if (responseModel.message().isNullOrEmpty()) qrNotActiveMessage else responseModel.message()
                            )
                        )
                    } else if (apiErrorModel.reasonCode == PaymentResultCode.MerchantDiscountNotApplied.code) {
                        Log.e(merchantDiscountNotAppliedMessage)
                        throw NorviTixException(
                            SimpleErrorModel(
                                PaymentResultCode.MerchantDiscountNotApplied.code,
                                if (responseModel.message().isNullOrEmpty()) merchantDiscountNotAppliedMessage else responseModel.message()
                            )
                        )
                    } else {
                        // An unrecognised reason code keeps the HTTP status, 417, with "Failed
                        // order payment" as the fallback message.
                        Log.e("getQRDecode [" + responseModel.code() + "]: " + responseModel.message())
                        throw NorviTixException(
                            SimpleErrorModel(
                                responseModel.code(),
                                if (responseModel.message().isNullOrEmpty()) "Failed order payment" else responseModel.message()
                            )
                        )
                    }
                } else {
                    Log.e("getQRDecode [" + responseModel.code() + "]: " + responseModel.message())
                    throw NorviTixException(
                        SimpleErrorModel(
                            responseModel.code(),
                            responseModel.message()
                        )
                    )
                }
            } else {
                // Any other status, such as 500, is passed on as its raw code and message with no
                // fallback text.
                Log.e("getQRDecode [" + responseModel.code() + "]: " + responseModel.message())
                throw NorviTixException(
                    SimpleErrorModel(
                        responseModel.code(),
                        responseModel.message()
                    )
                )
            }
        } catch (e: NorviTixException) {
            // Rethrown as is so that the specific codes set above are not replaced by the generic
            // failure.
            Log.i("OR Exception")
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Anything else, including I/O errors from the call and the null-body case, is wrapped
            // with its cause under NorviTixErrorCode.Failed.
            Log.e("Failed to decode QR", e)
            throw NorviTixException(
                SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to decode QR"), e
            )
        }
    }
}
