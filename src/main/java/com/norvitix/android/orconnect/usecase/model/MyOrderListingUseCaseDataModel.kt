/*
 * Parameters for opening the order listing: membership is always required, the OAuthLightModel
 * result goes to an account-binding handler, and base defaults apply elsewhere.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

class MyOrderListingUseCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    listener: IAccountBindingHandler
) : NorviTixActionUseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = true,
    listener = listener
)
