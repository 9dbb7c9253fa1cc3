/*
 * Describes a passkey by its creation and last-use instants, a platform and a device name.
 */
package com.jallenex.cxmobile.lrp.model.passkeyTransit

import java.time.Instant
import java.util.Locale

data class TransitPasskey(
    val createTime: Instant, val lastUsedTime: Instant, val platform: Platform, val deviceName: String
) {

    enum class Platform {
        Apple, Windows, Other;

        companion object {
            /**
             * The Locale.ROOT lowercasing avoids locale rules such as Turkish dotless i, which
             * would stop "IPHONE" matching. Checks run in order, so a name containing both
             * "browser" and "iphone" maps to Windows.
             */
            fun fromDeviceName(deviceName: String): Platform {
                val deviceNameLowercase = deviceName.lowercase(Locale.ROOT)
                return when {
                    deviceNameLowercase.contains("browser") -> Windows
                    deviceNameLowercase.contains("iphone") -> Apple
                    deviceNameLowercase.contains("ipad") -> Apple
                    else -> Other
                }
            }
        }
    }
}
