/*
 * Draws a local graphic as a Compose Image, reading the renderer context from the composition and
 * merging its modifier with the caller's. A null argument means "use the default", and a colour
 * filter can be passed as unspecified to defer to the graphic's own.
 */
package com.jallenex.mobile.uicomponent.localGraphicRenderer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphic.painter
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

/**
 * Null options fall back to centred alignment, Fit scaling and full opacity (1.0f).
 */
@Composable
fun LocalGraphicRenderer(
    graphic: Graphic.Local,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
) {
    // Without an enclosing provider this is null, and only the caller's modifier is applied.
    val graphicContext = LocalGraphicRendererContext.current

    // The caller's modifier comes first in the chain, with the context's contribution appended
    // after it.
    Image(
        painter = graphic.painter,
        contentDescription = graphic.contentDescription,
        modifier = modifier.then(graphicContext?.run { Modifier.matchParentSize() } ?: Modifier),
        alignment = alignment ?: Alignment.Center,
        contentScale = contentScale ?: ContentScale.Fit,
        alpha = alpha ?: 1.0f,
        // An unspecified filter falls back to the graphic's own filter, and otherwise to none
        colorFilter = colorFilter?.takeOrElse { graphic.colorFilter }.takeOrElse { null }
    )
}

/**
 * Passing an unspecified filter makes the preview show the graphic's own tint at 100 dp.
 */
@Preview
@Composable
private fun MyPreview() {
    LocalGraphicRenderer(graphic = Graphic(
        R.drawable.ic_3_0_image_filled,
        null,
        ColorFilter.tint(Color.Magenta)

    ), modifier = Modifier.size(100.dp), colorFilter = ColorFilter.Unspecified)

}
