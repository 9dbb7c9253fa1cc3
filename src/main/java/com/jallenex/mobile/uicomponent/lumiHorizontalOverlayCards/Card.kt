/*
 * Builds a pressable overlay card from CardParams by stacking a graphic, an optional colour
 * overlay and a text-and-button layer in a fixed-height, full-width box clipped to the card shape.
 * Card feeds these layers into Container, which adds press handling and clipping.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.generateSentence

@Composable
fun Card(
    card: LumiHorizontalOverlayCardsView.CardParams,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Container(
        modifier,
        onClick = onClick
    ) {
        GraphicLayer(card.graphic)
        // The overlay is drawn only when overlayColor is non-null. Box stacks children in call
        // order, so it sits above the graphic and below the content.
        card.overlayColor?.let { color ->
            OverlayLayer(color = color)
        }
        // The content layer receives overlayColor as well as its own colours, even when it is null
        // and no overlay was drawn.
        ContentLayer(
            title = card.title,
            body = card.body,
            button = card.button,
            overlayColor = card.overlayColor,
            titleColor = card.titleColor,
            bodyColor = card.bodyColor
        )
    }
}

@Composable
fun Container(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier goes on the pressable outer box, not the clipped inner box, so it does
    // not change the fixed card height or the shape.
    PressableBox(
        modifier = modifier,
        onClick = onClick
    ) {
        // Clipping here makes the graphic and overlay layers follow cardShape instead of spilling
        // past its corners.
        Box(
            Modifier
                .height(LumiHorizontalOverlayCardsView.cardHeight)
                .fillMaxWidth()
                .clip(LumiHorizontalOverlayCardsView.cardShape),
            contentAlignment = Alignment.Center,
            content = content
        )
    }
}

/**
 * This preview leaves overlayColor and the text colours at their CardParams defaults, so it shows
 * no overlay.
 */
@Composable
private fun MyPreview() {
    Card(
        card = LumiHorizontalOverlayCardsView.CardParams(
            graphic = Graphic(androidx.compose.ui.graphics.painter.ColorPainter(Color.Gray), null),
            title = 10.generateSentence(),
            body = 10.generateSentence(),
            button = LumiHorizontalOverlayCardsView.ButtonParams.MediumButton(
                text = 1.generateSentence()
            )
        ),
        onClick = {}
    )
}
