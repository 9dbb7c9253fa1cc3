/*
 * Holds Tealium error severities and error sources, each with its string value.
 */
package com.am.amlmobile.core.constant

object TealiumConstants {
    enum class TealiumErrorScenery(val  value: String) {
        ERROR("ERROR"),
        WARNING("WARNING");
    }

    enum class TealiumErrorType(val  value: String) {
        SYSTEM("SYSTEM"),
        CLIENT("CLIENT");
    }
}
