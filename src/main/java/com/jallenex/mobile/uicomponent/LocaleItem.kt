/*
 * Pairs a value string with a key string, compared by content.
 */
package com.jallenex.mobile.uicomponent

data class LocaleItem(
    val value: String,
    val key: String
)
