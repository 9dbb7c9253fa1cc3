/*
 * The styles HtmlTextViewModel gives the HTML it parses: one text theme per header level (h1 to
 * h5), each a colour resource, size, weight, font family and line height, and the CSS colour names
 * that an inline style may use beyond those android.graphics.Color.parseColor knows. Written from
 * the view model's reads; the sizes step down by header level from the body text's 16sp / 24sp.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import androidx.annotation.ColorRes
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R

object HtmlTextConfig {

    /**
     * One header level's look; the colour is a resource id, resolved against the context when the
     * text is built.
     */
    data class TextThemeConfig(
        @ColorRes val color: Int,
        val fontSize: TextUnit,
        val fontWeight: FontWeight,
        val fontFamily: FontFamily,
        val lineHeight: TextUnit
    )

    val textHeader1ThemeConfig = TextThemeConfig(R.color.neutral_600, 32.sp, FontWeight.Bold, FontFamilies.gtWalsheim, 40.sp)
    val textHeader2ThemeConfig = TextThemeConfig(R.color.neutral_600, 28.sp, FontWeight.Bold, FontFamilies.gtWalsheim, 36.sp)
    val textHeader3ThemeConfig = TextThemeConfig(R.color.neutral_600, 24.sp, FontWeight.Bold, FontFamilies.gtWalsheim, 32.sp)
    val textHeader4ThemeConfig = TextThemeConfig(R.color.neutral_600, 20.sp, FontWeight.Bold, FontFamilies.gtWalsheim, 28.sp)
    val textHeader5ThemeConfig = TextThemeConfig(R.color.neutral_600, 18.sp, FontWeight.Bold, FontFamilies.gtWalsheim, 24.sp)

    /**
     * CSS colour names mapped to the "#RRGGBB" form parseColor reads.
     */
    val colorNameMap: Map<String, String> = mapOf(
        "orange" to "#FFA500",
        "pink" to "#FFC0CB",
        "brown" to "#A52A2A",
        "gold" to "#FFD700",
        "violet" to "#EE82EE",
        "indigo" to "#4B0082",
        "crimson" to "#DC143C",
        "coral" to "#FF7F50",
        "khaki" to "#F0E68C",
        "beige" to "#F5F5DC",
        "orchid" to "#DA70D6",
        "salmon" to "#FA8072",
        "tan" to "#D2B48C",
        "turquoise" to "#40E0D0"
    )
}
