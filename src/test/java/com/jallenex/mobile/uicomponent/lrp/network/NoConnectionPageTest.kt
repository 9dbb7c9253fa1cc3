/*
 * Switches the shadow connectivity state between no transports and Wi-Fi, then follows an offline
 * service call through the page it starts. The call's block is held while the page is up. The
 * page's retry finishes it only once online, and the block runs when the host receives that
 * result.
 */
package com.jallenex.mobile.uicomponent.lrp.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A service call made offline opens the no-connection page; its retry closes it once online, and the call then runs. */
@RunWith(RobolectricTestRunner::class)
class NoConnectionPageTest {
    private val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    /**
     * Offline means capabilities with no transport and online adds Wi-Fi, both set on the current
     * active network.
     */
    private fun online(on: Boolean) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { if (on) shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })

    @Test
    fun anOfflineCallWaitsOnThePageAndRunsAfterItsRetry() {
        online(false)
        // An instance of the page activity also serves as the host that starts the page.
        val host = Robolectric.buildActivity(NoNetworkConnectionActivity::class.java).setup().get()
        var calls = 0
        LrpNetworkUtils.callServiceWithNetworkChecking(host, allowRetry = true) { calls++ }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(NoNetworkConnectionActivity::class.java.name, started.intent.component!!.className)
        assertEquals(0, calls)

        val page = Robolectric.buildActivity(NoNetworkConnectionActivity::class.java, started.intent).setup().get()
        // The retry view is the first child of the page's root layout.
        val retry = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        retry.performClick()
        // Retrying while still offline leaves the page open.
        assertFalse(page.isFinishing)
        online(true)
        retry.performClick()
        assertTrue(page.isFinishing)
        assertEquals(NoNetworkConnectionActivity.RESULT_RETRY, shadowOf(page).resultCode)
        // The result is handed to the host by hand, and the host then runs the held block once.
        shadowOf(host).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(1, calls)
    }
}
