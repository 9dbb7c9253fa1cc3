/*
 * Draws a local graphic with Image, filling each null argument with a fixed default. The caller's
 * modifier is merged with one from the renderer context provided in the composition, if any. The
 * colour filter is resolved in three steps: the argument first, then the graphic's own filter,
 * then none.
 */
package com.jallenex.mobile.uicomponent.localGraphicRenderer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphic.getPainter
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

@Composable
fun LocalGraphicRenderer(
    local: Graphic.Local,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
) {
    val rendererContext = LocalGraphicRendererContext.current
    // When a renderer context is present, the result of its h on a fresh Modifier is chained after
    // the caller's modifier. With no context, the plain Modifier adds nothing.
    val composedModifier = modifier.then(rendererContext?.h(Modifier) ?: Modifier)

    val painter = local.getPainter()
    val contentDescription = local.contentDescription

    // A null alignment centres the graphic, and a null scale fits it inside the bounds while
    // keeping its aspect ratio.
    val computedAlignment = alignment ?: Alignment.Center
    val computedContentScale = contentScale ?: ContentScale.Fit

    // A null alpha draws the graphic at Compose's default, fully opaque alpha.
    val computedAlpha = alpha ?: DefaultAlpha

    // An unspecified filter falls back to the graphic's own filter, and then to no filter at all.
    val graphicColorFilter = colorFilter?.takeOrElse { local.colorFilter }
    val computedColorFilter = graphicColorFilter.takeOrElse { null }

    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = composedModifier,
        alignment = computedAlignment,
        contentScale = computedContentScale,
        alpha = computedAlpha,
        colorFilter = computedColorFilter
    )
}

@Preview
@Composable
private fun MyPreview() {
    // The preview passes ColorFilter.Unspecified, so the tint stored in the Graphic itself is the
    // filter that gets drawn.
    LocalGraphicRenderer(
        Graphic(
            R.drawable.ic_3_0_image_filled,
            null,
            ColorFilter.tint(Color.k())
        ),
        modifier = Modifier.n(100.dp),
        colorFilter = ColorFilter.Unspecified
    )
}
