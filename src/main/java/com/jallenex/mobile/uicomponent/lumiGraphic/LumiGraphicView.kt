/*
 * Describes how to draw a local graphic. Params carries the graphic with optional layout and
 * drawing settings, and withDefault layers another set onto it, returning a copy. Defaults holds
 * the same settings without a graphic.
 */
package com.jallenex.mobile.uicomponent.lumiGraphic

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.unspecified

object LumiGraphicView {

    data class Defaults(
        val modifier: Modifier = Modifier,
        val alignment: Alignment? = null,
        val contentScale: ContentScale? = null,
        val alpha: Float? = null,
        val colorFilter: Specifiable<ColorFilter> = Unspecified,
    )

    data class Params(
        val graphic: Graphic.Local,
        val modifier: Modifier = Modifier,
        val alignment: Alignment? = null,
        val contentScale: ContentScale? = null,
        val alpha: Float? = null,
        val colorFilter: ColorFilter? = ColorFilter.unspecified,
    ) {
        /**
         * The receiver's modifier comes first, with the given one chained after it. Each non-null
         * argument replaces the stored value, so a stored alpha of 0.5 stays 0.5 for a null alpha
         * but becomes 1f when 1f is passed. colorFilter is chosen through takeOrElse.
         */
        fun withDefault(
            modifier: Modifier = Modifier,
            alignment: Alignment? = null,
            contentScale: ContentScale? = null,
            alpha: Float? = null,
            colorFilter: ColorFilter? = ColorFilter.unspecified
        ): Params = copy(
            modifier = this.modifier.then(modifier),
            alignment = alignment ?: this.alignment,
            contentScale = contentScale ?: this.contentScale,
            alpha = alpha ?: this.alpha,
            colorFilter = colorFilter.takeOrElse { this.colorFilter },
        )
    }
}
