/*
 * Parameters for opening the booking list. Unlike the booking action, membership is the caller's
 * choice, and an OAuthLightModel result is sent to an account-binding handler.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

class MyBookingListUseCaseDataModel(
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
