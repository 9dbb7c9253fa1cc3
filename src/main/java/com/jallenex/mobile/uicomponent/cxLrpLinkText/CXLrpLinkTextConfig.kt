/*
 * Bundles the settings for a link text item: link style, title, and an icon given as a drawable or
 * URL string.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

import android.graphics.drawable.Drawable

/**
 * Every field has a default, so callers can pass only what they need, and copy() can change single
 * fields.
 */
data class CXLrpLinkTextConfig(

    val linkStyle: LinkStyle = LinkStyle.STANDALONE,

    val title: String = "",

    val iconImage: Drawable? = null,

    val iconUrlString: String = ""
)
