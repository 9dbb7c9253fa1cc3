/*
 * Open base for web actions whose target is given either as a url string or as an Int
 * urlStringRes. Both default to null, membership is the caller's choice, and subclasses may extend
 * it.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

open class SimpleORWebActionUseCaseDataModel(
    clientUserId: String?,
    requestCode: Int,
    isRequireMember: Boolean,
    listener: IAccountBindingHandler,
    val url: String? = null,
    val urlStringRes: Int? = null
) : NorviTixActionUseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = isRequireMember,
    listener = listener
)
