/*
 * Draws the leading visual of a promotional bar in one of two modes: a 48dp cropped graphic inside
 * a window box, or a 32dp icon on a padded colored circle. Each renderer loads its image through
 * InternalLumiGraphicView and shows a tinted BrushWing placeholder both in the loading slot and in
 * the trailing content slot. A remembered isPlaceholderVisible flag is written by that placeholder
 * content and read by the enclosing container to switch its background to medium gray. The
 * supplied callbacks make each container pressable.
 */
package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.windowBox.WindowBox

private val GraphicSize = DpSize(48.dp, 48.dp)

/**
 * One tint shared by both placeholders so they look the same in either mode.
 */
private val GraphicPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray

private val IconSize = DpSize(32.dp, 32.dp)

private val BrushWing = Graphic(R.drawable.ic_3_0_brushwing, null)

@Composable
fun GraphicModeRenderer(
    mode: LumiPromotionalBarView.GraphicMode,
    callbacks: PressableCallbacks,
) {
    // Any mode other than Graphic or Icon draws nothing.
    when (mode) {
        is LumiPromotionalBarView.GraphicMode.Graphic -> GraphicRenderer(mode, callbacks)
        is LumiPromotionalBarView.GraphicMode.Icon -> IconRenderer(mode, callbacks)
        else -> {}
    }
}

@Composable
private fun BoxScope.GraphicPlaceholder(
    modifier: Modifier = Modifier,
) {
    // matchParentSize fills the parent without taking part in its measurement, so the 32dp mark
    // sits centered in the 48dp graphic area.
    Box(
        modifier = modifier.matchParentSize(),
    ) {
        // The placeholder is drawn without any surrounding graphic renderer context
        CompositionLocalProvider(LocalGraphicRendererContext provides null) {
            LocalGraphicRenderer(
                BrushWing,
                Modifier
                    .size(IconSize)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(GraphicPlaceholderColor),
            )
        }
    }
}

@Composable
private fun GraphicRenderer(
    graphic: LumiPromotionalBarView.GraphicMode.Graphic,
    callbacks: PressableCallbacks,
) {
    // Shared between the placeholder lambdas below and the background modifier; it starts false,
    // so the window box has no background until a placeholder is composed.
    var isPlaceholderVisible by remember {
        mutableStateOf(false)
    }
    val windowBoxBackgroundModifier =
        when {
            isPlaceholderVisible -> {
                Modifier.background(DesignSystem.colors.backgroundNeutralMediumgray)
            }
            else -> Modifier
        }
    // The background is applied before the size and pressable modifiers, so the gray fill covers
    // the full 48dp box.
    WindowBox(
        modifier =
            Modifier
                .then(windowBoxBackgroundModifier)
                .size(GraphicSize)
                .pressable(callbacks)
        ,
    ) {
        InternalLumiGraphicView(
            graphic = graphic.graphic,
            modifier = Modifier.size(GraphicSize),
            contentScale = ContentScale.Crop,
            loadingPlaceholder = {
                DisposableEffect(Unit) {
                    // DisposableEffect sets the flag when the loading placeholder enters
                    // composition and clears it in onDispose when that placeholder leaves, which
                    // removes the gray background again.
                    isPlaceholderVisible = true
                    onDispose {
                        isPlaceholderVisible = false
                    }
                }
                GraphicPlaceholder()
            },
        ) {
            // SideEffect sets the flag after each successful composition of this slot and has no
            // matching reset, so the gray background stays for as long as this content is shown.
            SideEffect {
                isPlaceholderVisible = true
            }
            GraphicPlaceholder()
        }
    }
}

@Composable
private fun IconPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Sized to 32dp like the icon itself, so the circle keeps the same size while the placeholder
    // is shown.
    LocalGraphicRenderer(
        BrushWing,
        modifier
            .size(IconSize),
        colorFilter = ColorFilter.tint(GraphicPlaceholderColor),
    )

}

@Composable
private fun IconRenderer(
    icon: LumiPromotionalBarView.GraphicMode.Icon,
    callbacks: PressableCallbacks,
) {
    var isPlaceholderVisible by remember {
        mutableStateOf(false)
    }

    Box(
        Modifier
            .pressable(callbacks)
    ) {
        // The padding comes after the background, so the circle extends space8 beyond the 32dp
        // image on every side. The circle turns gray while a placeholder is visible and otherwise
        // uses icon.circleColor.
        Box(
            modifier =
                Modifier
                    .background(
                        color = when {
                            isPlaceholderVisible -> {
                                DesignSystem.colors.backgroundNeutralMediumgray
                            }
                            else -> {
                                icon.circleColor
                            }
                        },
                        shape = CircleShape,
                    )
                    .padding(DesignSystem.spacings.space8)
        ) {
            InternalLumiGraphicView(
                graphic = icon.graphic,
                modifier = Modifier.size(IconSize),
                contentScale = ContentScale.Crop,
                loadingPlaceholder = {
                    DisposableEffect(Unit) {
                        // Same enter-and-dispose pairing as in GraphicRenderer, here switching the
                        // circle color instead of the box background.
                        isPlaceholderVisible = true
                        onDispose {
                            isPlaceholderVisible = false
                        }
                    }
                    IconPlaceholder()
                },
            ) {
                SideEffect {
                    // As in GraphicRenderer, this slot only sets the flag and never clears it, so
                    // the circle stays gray while this content is shown.
                    isPlaceholderVisible = true
                }
                IconPlaceholder()
            }
        }
    }
}
