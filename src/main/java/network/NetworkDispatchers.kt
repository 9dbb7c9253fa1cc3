package network

import config.NetworkConfig

/** How the sign-in screens' service calls meet a lost connection (LrpNetworkUtils' network check). */
object NetworkDispatchers {
    /** A service call of the sign-in screens: run again on a retry or when the connection is back. */
    fun get(): NetworkConfig = NetworkConfig.serviceConfig()
}
