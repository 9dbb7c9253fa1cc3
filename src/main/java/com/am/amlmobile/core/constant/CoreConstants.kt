/*
 * Lists deeplink pages, each holding a mutable input map that starts as null and is shared
 * app-wide because enum entries are singletons.
 */
package com.am.amlmobile.core.constant

object CoreConstants {
    enum class DeeplinkPage(input:  Map<String, Any>?) {
        ASPEN_LANDING(null),
        ASPEN_HEALTH_STATUE(null),
        ASPEN_WATER(null);

        var input: Map<String, Any>? = input
    }
}
