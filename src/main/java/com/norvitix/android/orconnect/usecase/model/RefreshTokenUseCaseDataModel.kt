package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IResponseHandler

/**
 * Model class that store all refresh token related parameters
 */
class RefreshTokenUseCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    listener: IResponseHandler<String>,
    forceRefreshToken: Boolean
): UseCaseDataModel<String, IResponseHandler<String>>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = false,
    requestFinishListener = null,
    resultListener = listener,
    showLoadingView = true,
    forceRefreshToken = forceRefreshToken
)
