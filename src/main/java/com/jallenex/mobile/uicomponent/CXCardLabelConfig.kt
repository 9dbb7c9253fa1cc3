/*
 * Settings for a card label; the defaults give a general gold label with no icon and no text.
 */
package com.jallenex.mobile.uicomponent

import android.graphics.drawable.Drawable

data class CXCardLabelConfig(
	val displayType: CXCardLabelDisplayType = CXCardLabelDisplayType.GENERAL,
	val colorType:CXCardLabelColor = CXCardLabelColor.GOLD,
	val icon: Drawable? = null,
	val contentStr: String = "",
)
