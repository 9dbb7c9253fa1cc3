/*
 * The configuration of the running environment, as CxAppConfig loaded it from the environment's
 * JSON in the assets (for example "OptimizelyConfiguration" with its "sdkKey").
 */
package configuration

import com.jallenex.mobile.appconfig.CxAppConfig

object CXConfigurationManager {
    @JvmStatic
    fun getConfigurationMap(): Map<String, Any> = CxAppConfig.getInstance().getConfigData()
}
