package membershipcard

import config.NetworkConfig

/** The network check of the welcome page's calls: a service call's (retried when the connection is back). */
object NetworkConfigProvider {
    @JvmStatic
    fun getConfig(): NetworkConfig = NetworkConfig.serviceConfig()
}
