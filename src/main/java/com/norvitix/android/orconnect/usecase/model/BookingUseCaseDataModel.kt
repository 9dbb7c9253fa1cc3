/*
 * Parameters for a booking action keyed by bookingPoiId. Membership is always required, and the
 * OAuthLightModel result goes to an account-binding handler. bookingUrl defaults to null and stays
 * mutable.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel

class BookingUseCaseDataModel(
    val bookingPoiId: String?,
    clientUserId: String?,
    requestCode: Int,
    listener: IAccountBindingHandler,
    var bookingUrl: String? = null
) : NorviTixActionUseCaseDataModel<OAuthLightModel, IAccountBindingHandler>(
    clientUserId = clientUserId,
    requestCode = requestCode,
    isRequireMember = true,
    listener = listener
)
