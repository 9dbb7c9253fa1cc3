/*
 * The texts that the sign-in screens show for a failed service call: the server's own title and
 * text where its error body gave them (the first error detail), else a text for the kind of
 * failure (no connection or timeout, otherwise the generic error).
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel.RetrofitApiErrorType
import localization.LocalizedStrings

object ApiErrorMessageBuilder {
    private const val NO_INTERNET = "lrp.offlineHandling.toolbar.noInternet.generic"
    private const val GENERIC_ERROR = "ccsi.common.genericErrorPopup.description"

    /** The title of the server's first error detail, or null. */
    @JvmStatic
    fun title(serviceFailedModel: APIServiceFailedModel): String? =
        serviceFailedModel.coreRetrofitErrorModel?.details?.firstOrNull { !it?.title.isNullOrBlank() }?.title

    /** The text of the server's first error detail, or null. */
    @JvmStatic
    fun getCoreErrorMessage(serviceFailedModel: APIServiceFailedModel): String? =
        serviceFailedModel.coreRetrofitErrorModel?.details?.firstOrNull { !it?.value.isNullOrBlank() }?.value

    /** The text for the kind of failure. */
    @JvmStatic
    fun getCxErrorMessage(serviceFailedModel: APIServiceFailedModel): String =
        when (serviceFailedModel.errorType) {
            RetrofitApiErrorType.NETWORK_DISCONNECTED, RetrofitApiErrorType.NO_NETWORK_TIMEOUT -> LocalizedStrings.getString(NO_INTERNET)
            else -> LocalizedStrings.getString(GENERIC_ERROR)
        }

    /** The server's text where there is one, else the failure kind's. */
    @JvmStatic
    fun combineMessages(cxMessage: String?, coreMessage: String?): String =
        coreMessage?.takeIf { it.isNotBlank() } ?: cxMessage.orEmpty()

    @JvmStatic
    fun message(serviceFailedModel: APIServiceFailedModel): String =
        combineMessages(getCxErrorMessage(serviceFailedModel), getCoreErrorMessage(serviceFailedModel))

    @JvmStatic
    fun buildMessage(serviceFailedModel: APIServiceFailedModel): String = message(serviceFailedModel)

    @JvmStatic
    fun build(serviceFailedModel: APIServiceFailedModel): String = message(serviceFailedModel)
}
