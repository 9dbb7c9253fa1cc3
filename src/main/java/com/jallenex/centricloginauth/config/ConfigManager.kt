package com.jallenex.centricloginauth.config

import android.content.Context
import configuration.CXConfigurationManager

/**
 * The sign-in module's settings: the "CCSIConfiguration" section of the app configuration
 * (client id, relying party, journey names, logging service), each with the caller's default.
 */
class ConfigManager private constructor() {

    /** The OAuth client of the journeys. */
    data class Config(val clientId: String)

    fun config(): Config = Config(getString("clientId", ""))

    companion object {
        private const val SECTION = "CCSIConfiguration"
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(context: Context): ConfigManager = instance

        @JvmStatic
        fun getString(key: String, default: String): String {
            val section = CXConfigurationManager.getConfigurationMap()[SECTION] as? Map<*, *>
            return section?.get(key)?.toString()?.takeIf { it.isNotEmpty() } ?: default
        }
    }
}
