/*
 * Provides open hooks for the stages of a network-checking flow. Each default only writes one log
 * line under TAG, so a subclass overrides just the stages it needs. serviceCall logs at debug
 * level and the other hooks log at error level.
 */
package com.jallenex.mobile.uicomponent.lrp.network

import com.orhanobut.logger.Logger

open class NetworkCheckingHandler {

    companion object {
        const val TAG = "NetworkCheckingHandler"
    }

    open fun serviceCall() {
        Logger.t(TAG).d("Network checking: on serviceCall")
    }

    open fun onNetworkLostExtraHandling() {
        Logger.t(TAG).e("Network checking: onCheckedNetworkLost")
    }

    open fun onAutoRetry() {
        Logger.t(TAG).e("Network checking: onAutoRetry")
    }
    open fun onManualRetry() {
        Logger.t(TAG).e("Network checking: onManualRetry")
    }

    open fun onDismissNoConnectionPage() {
        Logger.t(TAG).e("Network checking: onDismissNoConnectionPage")
    }
}
