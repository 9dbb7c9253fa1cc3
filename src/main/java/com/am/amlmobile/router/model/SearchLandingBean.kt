/*
 * Holds one nullable landingCategory string, which may be null when an instance is constructed.
 */
package com.am.amlmobile.router.model

data class SearchLandingBean(
    val landingCategory: String?
)
