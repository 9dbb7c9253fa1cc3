/*
 * Launches the gateway SDK's 3-D Secure activity from the given activity, handing it the data
 * model's request code and HTML content after logging the launch.
 */
package com.norvitix.android.orconnect.usecase.mpgs

import android.app.Activity

import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.norvitix.android.orconnect.usecase.model.MPGS3DSUseCaseDataModel
import com.sotwtm.util.Log

class MPGS3DSUseCase(
    private val activity: Activity,
    private val dataModel: MPGS3DSUseCaseDataModel
) {
    operator fun invoke() {
        Log.d("Launch MPGS 3DS activity")
        NorviTixGateway.startNorviTix3DSecureActivity(
            dataModel.requestCode,
            activity,
            dataModel.contentHTML
        )
    }
}
