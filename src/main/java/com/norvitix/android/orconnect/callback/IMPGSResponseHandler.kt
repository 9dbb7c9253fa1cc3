/*
 * Narrows IResponseHandler so a successful result arrives as a nullable GatewayMap.
 */
package com.norvitix.android.orconnect.callback

import com.sylatix.gateway.android.sdk.GatewayMap

interface IMPGSResponseHandler: IResponseHandler<GatewayMap?> {

}
