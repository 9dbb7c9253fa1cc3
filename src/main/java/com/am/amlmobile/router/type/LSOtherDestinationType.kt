/*
 * Lists two destination constants, each paired with a fixed path string.
 */
package com.am.amlmobile.router.type

enum class LSOtherDestinationType(val path: String) {
    LRP_PROFILE_DETAIL("LRPProfileDetail"),

    WELLNESS_LANDING("WellnessLanding")
}
