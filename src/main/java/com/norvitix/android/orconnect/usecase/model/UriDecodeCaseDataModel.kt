/*
 * Parameters for decoding a request: they carry a required QRCodeRequestModel and an optional
 * PaymentResultListener. That listener is kept apart from the account-binding listener, which
 * receives the OAuthLightModel result through the base callbacks. Membership is the caller's
 * choice.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.internal.QRCodeRequestModel
import com.norvitix.android.orconnect.models.payment.PaymentResultListener

class UriDecodeCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    isRequireMember: Boolean,
    val qrCodeRequestModel: QRCodeRequestModel,
    listener: IAccountBindingHandler,
    val paymentResultListener: PaymentResultListener?
) : NorviTixActionUseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = isRequireMember,
    listener = listener
)
