package com.jallenex.lrploginauth.model

import configuration.CXConfigurationManager

/**
 * The LRP sign-in settings of the running environment: the "LRPAuthConfiguration" section of the
 * app configuration (client, endpoints, redirect, the web prefix and the logout page).
 */
object AuthConfig {
    private const val SECTION = "LRPAuthConfiguration"

    private fun value(key: String): String? {
        val section = CXConfigurationManager.getConfigurationMap()[SECTION] as? Map<*, *>
        return section?.get(key)?.toString()
    }

    @JvmStatic fun getClientId(): String? = value("clientId")
    @JvmStatic fun getClientSecret(): String? = value("clientSecret")
    @JvmStatic fun getScope(): String? = value("scope")
    @JvmStatic fun getRedirectUri(): String? = value("redirectUri")
    @JvmStatic fun getRedirectScheme(): String? = value("redirectScheme")
    @JvmStatic fun getRedirectHost(): String? = value("redirectHost")
    @JvmStatic fun getAuthEndpointUri(): String? = value("authEndpointUri")
    @JvmStatic fun getTokenEndpointUri(): String? = value("tokenEndpointUri")
    @JvmStatic fun getUrlPrefix(): String = value("urlPrefix") ?: ""

    val logoutUrl: String
        get() = value("logoutUrl") ?: ""
}
