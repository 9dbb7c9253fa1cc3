/*
 * Carries the url and visible text of an inline link.
 */
package com.jallenex.mobile.uicomponent.basicFormattedText

data class InlineLinkEvent(
    val url: String,
    val text: String,
)
