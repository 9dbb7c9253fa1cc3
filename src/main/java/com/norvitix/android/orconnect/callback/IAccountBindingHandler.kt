package com.norvitix.android.orconnect.callback

import com.norvitix.android.orconnect.models.OAuthLightModel

/**
 * Callback from [com.norvitix.android.orconnect.ORConnect.performORConnect],
 * [com.norvitix.android.orconnect.ORConnect.performBooking],
 * and [com.norvitix.android.orconnect.ORConnect.performUriDecode].
 */
interface IAccountBindingHandler: IResponseHandler<OAuthLightModel?> {

}
