/*
 * Parameters for the card-management use case. The caller decides whether membership is required,
 * and hasCoBrandCard is forwarded to the card-holder page as the has_cobrand_card extra.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

class ManageCardCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    isRequireMember: Boolean,
    val hasCoBrandCard: Boolean,
    listener: IAccountBindingHandler
) : NorviTixActionUseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = isRequireMember,
    listener = listener
)
