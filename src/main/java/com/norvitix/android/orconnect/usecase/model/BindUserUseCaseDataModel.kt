/*
 * Parameters for binding a user: an OAuthLightModel result goes to an account-binding handler,
 * membership is not required, and all other settings keep the base defaults.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

class BindUserUseCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    listener: IAccountBindingHandler
) : UseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = false,
    resultListener = listener
)
