/*
 * Turns a failed Retrofit call into one serializable model that holds the failure category, the
 * mapped HTTP error and, when one can be built, a parsed ErrorModel. The companion factories
 * choose the category from what failed. All the work happens in init: it maps the status code
 * first, then reads the error body once. It tries three shapes in turn: a popup-detail array, the
 * current ErrorModel and the older RetrofitErrorResponse. A timeout with nothing parsed gets a
 * localized no-internet message instead.
 */
package com.jallenex.mobile.core.helper.dataHelper

import errormodel.ErrorModel
import errormodel.RetrofitErrorResponse
import localization.LocalizedStrings

import com.jallenex.mobile.core.helper.CXErrorMapper
import com.jallenex.mobile.core.helper.CXErrorModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.net.SocketTimeoutException

import retrofit2.Response

class APIServiceFailedModel(
    val errorType: RetrofitApiErrorType,
    @Transient private val response: Response<*>?,
    private val throwable: Throwable?
) : Serializable {
    /**
     * HTTP_REQUEST_FAILURE is the only category the companion factories pair with a response, so
     * only it can yield a parsed error body.
     */
    enum class RetrofitApiErrorType {
        NONE_ERROR,
        NETWORK_DISCONNECTED,
        HTTP_REQUEST_FAILURE,
        TECH_ERROR,
        NO_NETWORK_TIMEOUT
    }

    val cxErrorModel: CXErrorModel?
    val coreRetrofitErrorModel: ErrorModel?

    init {
        // This must run before the next line, because retrieveCoreRetrofitErrorModel reads
        // cxErrorModel to decide whether to parse the body at all.
        cxErrorModel = CXErrorMapper().fromCode(response?.code())
        coreRetrofitErrorModel = retrieveCoreRetrofitErrorModel()
    }

    /**
     * Returns null if the body is blank, if the mapped error is not InternalServerError, or if
     * every parse fails, except for timeouts, which get a fallback message.
     */
    private fun retrieveCoreRetrofitErrorModel(): ErrorModel? {
        val errorJsonString = getErrorBodyAsString()
        var model: ErrorModel? = null

        if (!errorJsonString.isNullOrBlank() && cxErrorModel == CXErrorModel.InternalServerError) {
            val gson = Gson()
            kotlin.runCatching {
                val jsonElement: JsonElement =
                    gson.fromJson(errorJsonString, JsonElement::class.java)

                // An array counts as popup details only if at least one element is an object with
                // a popup key, e.g. [{"popup":...}]; the whole array is then read as the detail
                // list.
                if (jsonElement is JsonArray && jsonElement.any { it is JsonObject && it.has(ERROR_RESPONSE_POPUP) }) {
                    val errorModel = ErrorModel()
                    val errorDetails: MutableList<ErrorModel.ErrorDetail?>? =
                        gson.fromJson(jsonElement,
                            object : TypeToken<List<ErrorModel.ErrorDetail?>?>() {
                            }.type)
                    errorModel.setErrorDetails(errorDetails)
                    return@runCatching errorModel
                }
                // Any other JSON, including an array with no popup entry, is read as a single
                // ErrorModel object.
                return@runCatching gson.fromJson(
                    errorJsonString,
                    ErrorModel::class.java
                )
            }.onFailure {
                // The fallback has its own runCatching, so a body that fits no format leaves model
                // null instead of throwing out of init. Only syntax errors try the older format.
                runCatching {
                    if (it is JsonSyntaxException) {
                        val oldErrorModel =
                            gson.fromJson(errorJsonString, RetrofitErrorResponse::class.java)
                        val newErrorModel = ErrorModel()
                        val errorDetail: List<ErrorModel.ErrorDetail?>? =
                            oldErrorModel.getItems()?.mapNotNull { item ->
                                item?.let {
                                    val detail = ErrorModel.ErrorDetail()
                                    detail.setCode(it.getCode())
                                    // An item with code C and attributes {"title":"T","value":"V"}
                                    // becomes a detail with code C, title T and value V; null
                                    // items are dropped.
                                    detail.setValue(it.getAttributes()?.get(OLD_ERROR_MODEL_MESSAGE))
                                    detail.setTitle(it.getAttributes()?.get(OLD_ERROR_MODEL_TITLE))
                                    return@mapNotNull detail
                                }
                            }?.toList()
                        newErrorModel.setErrorDetails(errorDetail)
                        // An older-format result that isEmpty reports as empty counts as no model.
                        return@runCatching if (newErrorModel.isEmpty()) null else newErrorModel
                    } else {
                        return@runCatching null
                    }
                }.onSuccess { model = it }
            }.onSuccess { model = it }
        }

        // Timeouts built by fromThrowable never carry a response, so this branch always supplies
        // their message.
        if (model == null && errorType == RetrofitApiErrorType.NO_NETWORK_TIMEOUT) {
            val errorModel = ErrorModel()
            val errorDetail = ErrorModel.ErrorDetail()
            errorDetail.setValue(LocalizedStrings.getString(NO_NETWORK_TIMEOUT_KEY))
            errorModel.setErrorDetails(listOf(errorDetail))
            return errorModel
        }
        return model
    }

    /**
     * OkHttp's string() consumes the body stream, so the body is read only once, during
     * construction.
     */
    private fun getErrorBodyAsString(): String? {
        return response?.errorBody()?.string()
    }

    override fun toString(): String {
        return "APIServiceFailedModel:\nErrorType: ${errorType.name}"
    }

    companion object {

        private const val serialVersionUID = -8363090447932903187L

        private const val OLD_ERROR_MODEL_TITLE = "title"
        private const val OLD_ERROR_MODEL_MESSAGE = "value"
        private const val ERROR_RESPONSE_POPUP = "popup"
        private const val NO_NETWORK_TIMEOUT_KEY = "lrp.offlineHandling.toolbar.noInternet.generic"

        fun networkDisconnected(): APIServiceFailedModel {
            return APIServiceFailedModel(RetrofitApiErrorType.NETWORK_DISCONNECTED, null, null)
        }

        fun fromResponse(response: Response<*>): APIServiceFailedModel {
            return APIServiceFailedModel(RetrofitApiErrorType.HTTP_REQUEST_FAILURE, response, null)
        }

        fun fromThrowable(throwable: Throwable): APIServiceFailedModel {
            // Only a SocketTimeoutException counts as a timeout; any other Throwable becomes
            // TECH_ERROR.
            return if (throwable is SocketTimeoutException)
                APIServiceFailedModel(RetrofitApiErrorType.NO_NETWORK_TIMEOUT, null, throwable)
            else
                APIServiceFailedModel(RetrofitApiErrorType.TECH_ERROR, null, throwable)
        }
    }
}
