/*
 * Draws a tappable inline info bar in Compose: one row holding an optional leading icon, title and
 * body text, and an optional forward arrow, over a solid or gradient background clipped to a
 * shared shape. One remembered PressableCallbacks object sets and clears the shared isPressed
 * state on down and up, and it forwards clicks. StatelessPressableBox reads that state. The same
 * callbacks are attached to the row, the icon and the arrow, so a press on any of them gives the
 * same pressed look and the same click. barSize sets the padding, the spacing and the sizing
 * passed to the icon and text helpers.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView.BarSize
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.utility.background as composeUiBackground

@Composable
fun LumiInlineInfoBarView(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    leadingIcon: Graphic? = null,
    barSize: BarSize = BarSize.Large,
    textColor: Color = DesignSystem.colors.contentNeutralPrimary,
    arrowTintColor: Color? = DesignSystem.colors.contentNeutralPrimary,
    background: LumiInlineInfoBarView.Background = LumiInlineInfoBarView.Background.Solid(DesignSystem.colors.backgroundNeutralYellow),
    onClick: (() -> Unit)? = null,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    // Only the callbacks below write this flag, and it is what StatelessPressableBox gets, so all
    // pressable parts share one pressed look.
    var isPressed by remember { mutableStateOf(false) }

    // Keyed on onClick so a new click lambda builds a new object; without the key the callbacks
    // would keep calling the first lambda they captured.
    val pressableCallbacks = remember(onClick) {
        object :
            PressableCallbacks {
            override fun onDown() {
                isPressed = true
            }

            override fun onClick() {
                // When onClick is null a tap does nothing, but onDown and onUp still switch the
                // pressed look.
                onClick?.invoke()
            }

            override fun onUp() {
                isPressed = false
            }
        }
    }

    // Gradients are drawn with their horizontal direction reversed.
    val backgroundConfig = remember(background) {
        // Turns the public background option into the config used by composeUiBackground, and runs
        // again only when background changes.
        when (background) {
            is LumiInlineInfoBarView.Background.Solid -> Background.Solid(background.color)
            is LumiInlineInfoBarView.Background.Gradient -> Background.Gradient(background.gradient.horizontalReversed)
        }
    }

    StatelessPressableBox(
        isPressed = isPressed,
        modifier = modifier,
    ) {
        // The order of modifiers matters: clip and background come before padding, so the fill
        // covers the whole bar and only the content is inset.
        Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .clip(LumiInlineInfoBarView.shape)
                    .composeUiBackground(
                        background = backgroundConfig,
                        shape = LumiInlineInfoBarView.shape,
                    )
                    .padding(barSize.contentPadding)
                    .pressable(pressableCallbacks),
            horizontalArrangement = Arrangement.spacedBy(barSize.horizontalSpacing),
        ) {
            // With no icon, spacedBy adds no space at the start, so the text begins at the padding
            // edge.
            if (leadingIcon != null) {
                LeadingIcon(
                    graphic = leadingIcon,
                    barSize = barSize,
                    pressableCallbacks = pressableCallbacks,
                )
            }

            // Weight 1f gives the text all the width the icon and arrow leave, which keeps the
            // arrow at the far end.
            TextContent(
                title = title,
                body = body,
                barSize = barSize,
                textColor = textColor,
                modifier = Modifier.weight(weight = 1f),
                onInlineLinkClick = onInlineLinkClick,
            )

            // A null arrowTintColor removes the arrow entirely, so it also removes that touch
            // target; any colour only tints it.
            if (arrowTintColor != null) {
                // The arrow is always 20.dp whatever barSize is, and it carries the same callbacks
                // as the row.
                LocalGraphicRenderer(
                    Graphic(R.drawable.ic_3_0_forward_outlined, null),
                    Modifier.size(20.dp).pressable(pressableCallbacks),
                    colorFilter = ColorFilter.tint(arrowTintColor),
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val spacing = 16.dp
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(spacing)
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Shows a bar with only a title and body, inside DesignSystem.Provider, while its default
        // colours come from DesignSystem.colors.
        DesignSystem.Provider {
            LumiInlineInfoBarView(
                title = "Title",
                body = "Body",
            )
        }
    }
}
