/*
 * Shared base for actions that work with an OAuth token. It always shows the loading view and adds
 * a mutable cached OAuth model, which ManageCardsUseCaseImpl reads before fetching a new token.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.models.OAuthLightModel
import java.util.concurrent.atomic.AtomicBoolean

abstract class NorviTixActionUseCaseDataModel<ResponseClass, HandlerClass: IResponseHandler<ResponseClass>>(
    clientUserId: String?,
    requestCode: Int,
    isRequireMember: Boolean,
    listener: HandlerClass,
    forceRefreshToken: Boolean = false
): UseCaseDataModel<ResponseClass, HandlerClass>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = isRequireMember,
    resultListener =listener,
    forceRefreshToken = forceRefreshToken,
    showLoadingView = true
) {
    var oauthModel : OAuthLightModel? = null
    /**
     * Atomic flag that starts true, so a caller can test and clear it across threads.
     */
    val needRetryAfterConnect = AtomicBoolean(true)
}
