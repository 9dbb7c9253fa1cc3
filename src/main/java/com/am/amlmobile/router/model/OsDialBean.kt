/*
 * Carries one non-null input string; null cannot be passed when constructing it.
 */
package com.am.amlmobile.router.model

data class OsDialBean(
    val input: String
)
