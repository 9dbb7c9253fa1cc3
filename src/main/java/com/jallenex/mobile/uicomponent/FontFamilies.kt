/*
 * Holds Compose font families built from bundled font resources, each mapping resource files to
 * the weights that Compose chooses from when text requests a weight.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import kotlin.ReplaceWith

object FontFamilies {

    @Deprecated(
        "Deprecated in favor for roboto.",
        ReplaceWith("FontFamilies.roboto")
    )
    /**
     * Marked deprecated with a replacement pointing at roboto, which offers the same four weights,
     * so swapping the families keeps every weight lookup matched.
     */
    val cathaySans: FontFamily =
        FontFamily(
            Font(
                R.font.cathay_sans_light,
                weight = FontWeight.Light
            ),
            Font(
                R.font.cathay_sans_regular, weight = FontWeight.Normal
            ),
            Font(
                R.font.cathay_sans_medium, weight = FontWeight.Medium
            ),
            Font(
                R.font.cathay_sans_bold, weight = FontWeight.Bold
            )
        )

    val roboto: FontFamily =
        FontFamily(
            Font(
                R.font.roboto_light, weight = FontWeight.Light
            ),
            Font(
                R.font.roboto_regular, weight = FontWeight.Normal
            ),
            Font(
                R.font.roboto_medium, weight = FontWeight.Medium
            ),
            Font(
                R.font.roboto_bold, weight = FontWeight.Bold
            )
        )

    /**
     * Only Light, Normal and Bold are provided, so text that asks for Medium is served by one of
     * these weights through Compose's font matching.
     */
    val gtWalsheim: FontFamily =
        FontFamily(
            Font(
                R.font.gt_walsheim_light, weight = FontWeight.Light
            ),
            Font(
                R.font.gt_walsheim_regular, weight = FontWeight.Normal
            ),
            Font(
                R.font.gt_walsheim_bold, weight = FontWeight.Bold
            )
        )

    /**
     * A single-weight family from an icon font resource, so every requested weight resolves to
     * this one file.
     */
    val iconSun: FontFamily =
        FontFamily(
            Font(
                R.font.cx_lrp_icon_sun, weight = FontWeight.Normal
            )
        )
}
