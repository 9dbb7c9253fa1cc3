/*
 * How a sign-in screen's service call behaves when the device is offline (LrpNetworkUtils'
 * network check): whether the no-connection page's retry runs the call again, whether the page
 * resumes by itself when the connection is back, and the page's theme.
 */
package config

import com.jallenex.mobile.uicomponent.CXTheme

class NetworkConfig(
    val allowRetry: Boolean = false,
    val autoResume: Boolean = true,
    val cxTheme: CXTheme = CXTheme.CXMOBILE
) {
    companion object {
        /** A service call of the sign-in screens: run again on a retry or when the connection is back. */
        @JvmStatic
        fun serviceConfig(): NetworkConfig = NetworkConfig(allowRetry = true, autoResume = true)
    }
}
