/*
 * Draws the leading visual of a promotional bar. A dispatcher sends the graphic mode to a cropped,
 * fixed-size image and the icon mode to a small image inside a colored circle. Both paths wrap
 * their content with pressable using the caller's callbacks. While an image is loading or has
 * failed, each path shows the shared brush-wing drawable, tinted, in its place.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.windowBox.WindowBox

@Composable
internal fun GraphicModeRenderer(
    graphicMode: LumiPromotionalBarView.GraphicMode,
    pressableCallbacks: PressableCallbacks
) {
    // Only the Graphic and Icon subtypes emit anything; any other mode adds no node, so the bar
    // gets no leading visual.
    when (graphicMode) {
        is LumiPromotionalBarView.GraphicMode.Graphic -> GraphicRenderer(
            graphic = graphicMode,
            callbacks = pressableCallbacks
        )

        is LumiPromotionalBarView.GraphicMode.Icon -> IconRenderer(
            icon = graphicMode,
            callbacks = pressableCallbacks
        )

        else -> {
            // Do nothing
        }
    }
}

/**
 * The frame is 120 by 178 dp. Only the width is set on the window box; its height follows the
 * image inside.
 */
private val GraphicSize = DpSize(width = 120.dp, height = 178.dp)

private val GraphicPlaceholderSize = DpSize(width = 50.dp, height = 50.dp)
/**
 * Captured once into a top-level value, unlike the icon placeholder, which reads its tint on every
 * call.
 */
private val GraphicPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray

@Composable
internal fun BoxScope.GraphicPlaceholder(modifier: Modifier = Modifier) {
    // Matching the parent's size without measuring it lets the 50 dp mark sit centered inside the
    // frame without ever enlarging it.
    Box(modifier = modifier.matchParentSize()) {
        // Clearing the renderer context means the brush wing is drawn without whatever context an
        // enclosing graphic container provides.
        CompositionLocalProvider(LocalGraphicRendererContext provides null) {
            LocalGraphicRenderer(
                graphic = BrushWing,
                modifier = Modifier.size(GraphicPlaceholderSize).align(Alignment.Center),
                colorFilter = ColorFilter.tint(GraphicPlaceholderColor)
            )
        }
    }
}

@Composable
private fun GraphicRenderer(
    graphic: LumiPromotionalBarView.GraphicMode.Graphic,
    callbacks: PressableCallbacks
) {
    WindowBox(
        modifier = Modifier.width(GraphicSize.width).pressable(callbacks)
    ) {
        // Crop fills the whole frame and trims any overflow, so images of any aspect ratio keep
        // the 120 by 178 dp shape.
        InternalLumiGraphicView(
            graphic = graphic.graphic,
            modifier = Modifier.size(GraphicSize),
            contentScale = ContentScale.Crop,
            loadingPlaceholder = { GraphicPlaceholder() },
            errorPlaceholder = { GraphicPlaceholder() }
        )
    }
}

private val IconSize = DpSize(width = 32.dp, height = 32.dp)

private val BrushWing: Graphic.Local.WithResourceId = Graphic(R.drawable.ic_3_0_brushwing, null)

@Composable
internal fun IconPlaceholder(modifier: Modifier = Modifier) {
    // This uses the same 32 dp size as the real icon, so swapping placeholder and image does not
    // resize the circle.
    LocalGraphicRenderer(
        graphic = BrushWing,
        modifier = modifier.size(IconSize),
        colorFilter = ColorFilter.tint(DesignSystem.colors.backgroundNeutralWhite)
    )
}

@Composable
private fun IconRenderer(
    icon: LumiPromotionalBarView.GraphicMode.Icon,
    callbacks: PressableCallbacks
) {
    val contentPadding = LumiPromotionalBarView.contentPadding

    // The start inset is zero, so the circle sits flush with the leading edge while keeping the
    // bar's content padding on the other three sides.
    Box(
        modifier = Modifier.padding(start = 0.dp, top = contentPadding, end = contentPadding, bottom = contentPadding)
            .pressable(callbacks)
    ) {
        // The background is applied before the inner padding, so the circle covers the icon plus
        // the space8 inset on every side.
        Box(
            modifier = Modifier
                .background(icon.circleColor, CircleShape)
                .padding(DesignSystem.spacings.space8)
        ) {
            InternalLumiGraphicView(
                graphic = icon.graphic,
                modifier = Modifier.size(IconSize),
                loadingPlaceholder = { IconPlaceholder() },
                errorPlaceholder = { IconPlaceholder() }
            )
        }
    }
}

@Composable
private fun MyPreview() {
    // The fixed 100 dp row height shows how the icon mode fits within a bounded bar.
    Row(
        modifier = Modifier.height(100.dp)
    ) {
        GraphicModeRenderer(
            graphicMode = LumiPromotionalBarView.GraphicMode.Icon(
                graphic = Graphic.Network("", null),
                circleColor = Color.LightGray
            ),
            pressableCallbacks = object : PressableCallbacks {
                override fun onDown() {}
                override fun onUp() {}
                override fun onClick() {}
            }
        )
    }
}
