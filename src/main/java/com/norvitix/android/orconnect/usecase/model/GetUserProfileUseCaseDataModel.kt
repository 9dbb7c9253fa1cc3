/*
 * Parameters for fetching the user profile: the result is a UserProfileModel passed to a typed
 * response handler, and no signed-in member is required beforehand.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.models.UserProfileModel

class GetUserProfileUseCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    listener: IResponseHandler<UserProfileModel>
) : NorviTixActionUseCaseDataModel<UserProfileModel, IResponseHandler<UserProfileModel>>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = false,
    listener = listener
)
