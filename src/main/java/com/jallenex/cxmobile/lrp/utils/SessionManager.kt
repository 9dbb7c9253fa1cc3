package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import authflow.ApiFailure
import authflow.ApiResult

/**
 * The member's session tasks that run across screens (the welcome page's wallet pass). A task
 * tells its Callback when it waits for a service, how it ended, and asks it for the screen to act
 * on (a wallet opens from it).
 */
object SessionManager {
    interface Callback {
        fun onLoadingChanged(toShowLoading: Boolean)

        fun onFailure(fail: ApiFailure)

        fun onSuccess(result: ApiResult)

        fun currentActivity(): Activity
    }
}
