/*
 * Describes how to draw a local graphic. Params carries the graphic with optional layout and
 * drawing settings, and withDefault layers another set onto it, returning a copy. Defaults holds
 * the same settings without a graphic.
 */
package com.jallenex.mobile.uicomponent.lumiGraphic

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified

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
        val colorFilter: ColorFilter? = ColorFilter.Unspecified,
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
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ): Params = copy(
            modifier = this.modifier.then(modifier),
            alignment = alignment ?: this.alignment,
            contentScale = contentScale ?: this.contentScale,
            alpha = alpha ?: this.alpha,
            colorFilter = colorFilter.takeOrElse { this.colorFilter },
        )
    }
}

/*
 * Draws a Graphic in Compose by routing it to LocalGraphicRenderer. Local graphics go straight to
 * the renderer. Network graphics are loaded with Glide inside a Box, and once loaded they are
 * turned into a local graphic that wraps the loaded painter. The public overloads accept only
 * local graphics or a Params bundle, and pass every display option unchanged to the internal entry
 * point.
 */
/**
 * A Graphic that is neither Local nor Network draws nothing. Placeholders apply only to network
 * graphics, and a null lambda leaves that loading or failure state empty.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InternalLumiGraphicView(
    graphic: Graphic,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
    loadingPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    errorPlaceholder: (@Composable BoxScope.() -> Unit)? = null
) {
    if (graphic is Graphic.Local) {
        LocalGraphicRenderer(
            graphic = graphic,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    } else if (graphic is Graphic.Network) {
        Box(
            modifier = modifier
        ) {
            // Renderers below see the surrounding box scope as their container context
            CompositionLocalProvider(LocalGraphicRendererContext provides this) {
                // Glide requests graphic.url and recomposes this content as the request state
                // changes. The content fills the Box through matchParentSize, so the placeholders
                // and the image all take the size that the caller's modifier gives the Box.
                GlideSubcomposition(
                    model = graphic.url,
                    modifier = Modifier.matchParentSize()
                ) {
                    when (state) {
                        RequestState.Loading -> {
                            // Passing this@Box hands the outer BoxScope to the placeholder, so it
                            // can use Box-scoped modifiers such as align.
                            loadingPlaceholder?.invoke(this@Box)
                        }

                        RequestState.Failure -> {
                            errorPlaceholder?.invoke(this@Box)
                        }

                        is RequestState.Success -> {
                            // The loaded painter is wrapped as a local graphic so the image is
                            // drawn with the same options as the Local branch. The caller's
                            // modifier stays on the Box and is not applied here.
                            LocalGraphicRenderer(
                                graphic = graphic.toLocal(this.painter),
                                modifier = Modifier.matchParentSize(),
                                alignment = alignment,
                                contentScale = contentScale,
                                alpha = alpha,
                                colorFilter = colorFilter
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Accepts only Graphic.Local, so callers of this overload never reach network loading or
 * placeholders.
 */
@Composable
fun LumiGraphicView(
    graphic: Graphic.Local,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
) {
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

@Composable
fun LumiGraphicView(params: LumiGraphicView.Params) {
    // Forwards to the Graphic.Local overload, so no placeholders are ever set from Params.
    LumiGraphicView(
        graphic = params.graphic,
        modifier = params.modifier,
        alignment = params.alignment,
        contentScale = params.contentScale,
        alpha = params.alpha,
        colorFilter = params.colorFilter
    )
}
