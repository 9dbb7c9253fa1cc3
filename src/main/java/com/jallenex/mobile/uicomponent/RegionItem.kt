/*
 * Pairs a label with a list of LocaleItem options, compared by value.
 */
package com.jallenex.mobile.uicomponent

data class RegionItem(
    val label: String,
    val options: List<LocaleItem>,
)
