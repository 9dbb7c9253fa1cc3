/*
 * Groups the h4, h5 and body text styles with a block vertical spacing value into one immutable
 * data holder.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal data class LumiRichTextRenderConfig(
    val h4Style: TextStyle,
    val h5Style: TextStyle,
    val bodyStyle: TextStyle,
    val blockVerticalSpacing: Dp
)
