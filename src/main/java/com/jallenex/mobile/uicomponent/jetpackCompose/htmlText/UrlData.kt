/*
 * Groups three strings, url, content and title, into one internal value with generated equality
 * and copy.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

internal data class UrlData(
    val url: String,
    val content: String,
    val title: String
)
