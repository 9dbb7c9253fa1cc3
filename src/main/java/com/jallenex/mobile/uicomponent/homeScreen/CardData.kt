/*
 * Immutable value grouping one card's icon, title, description, arrow flag and optional callbacks.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

/**
 * showArrow defaults to true, and both callbacks default to null.
 */
data class CardData(
    val iconSource: IconSource,
    val title: String,
    val description: String,
    val showArrow: Boolean = true,
    val cardClickAction: (() -> Unit)? = null,
    val linkClickedListener: BasicHyperlinkCallback? = null
)
