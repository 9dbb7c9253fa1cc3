/*
 * Carries one non-null content string as the single read-only property of a data class.
 */
package com.am.amlmobile.router.model

data class SharePageBean(
    val content: String
)
