/*
 * Keeps a screen's remark bar telling whether the device is online: while it is offline the bar
 * shows the no-internet remark (a screen such as the lounge pass cards still works from what it
 * already has), and once it is back online the bar goes.
 */
package remark

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import com.jallenex.mobile.uicomponent.CxRemarkBar
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils

class RemarkBarHandler(private val activity: Activity, private val remarkBar: CxRemarkBar) {

    private val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            activity.runOnUiThread { update() }
        }

        override fun onLost(network: Network) {
            activity.runOnUiThread { update() }
        }
    }

    /** Shows the current state, then follows the network until the screen is destroyed. */
    fun setup() {
        update()
        runCatching { connectivityManager?.registerDefaultNetworkCallback(networkCallback) }
        if (activity is androidx.lifecycle.LifecycleOwner) {
            activity.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                    runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
                }
            })
        }
    }

    private fun update() {
        if (LrpNetworkUtils.isNetworkConnected(activity)) {
            remarkBar.setStatus(CxRemarkBar.INVISIBLE)
        } else {
            remarkBar.setStatus(CxRemarkBar.NO_INTERNET)
        }
    }
}
