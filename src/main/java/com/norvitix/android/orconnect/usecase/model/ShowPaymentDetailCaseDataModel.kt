/*
 * Parameters for showing one payment's detail by transactionId, which may be null. Membership is
 * the caller's choice, and the OAuthLightModel result goes to an account-binding handler.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

class ShowPaymentDetailCaseDataModel(
    val transactionId: String?,
    clientUserId: String?,
    requestCode: Int,
    isRequireMember: Boolean,
    listener: IAccountBindingHandler
) : NorviTixActionUseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = isRequireMember,
    listener = listener
)
