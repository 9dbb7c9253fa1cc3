/*
 * Holds one non-null amendUrl string, so every instance must be given a value.
 */
package com.am.amlmobile.router.model

data class OsActionViewBean(
    val amendUrl: String
)
