/*
 * Draws a tappable inline info bar in Compose: an optional leading graphic, a text column and an
 * optional trailing forward arrow inside one rounded, filled row. Press state lives in a single
 * remembered flag. A shared PressableCallbacks object sets it on down and clears it on up, and the
 * flag is handed to StatelessPressableBox as isPressed. The caller's background choice is mapped
 * to the shared Background type before the row paints it. A preview function stacks the styled
 * variants at different sizes and line limits.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.utility.background

private const val ICON_CONTENT_DESCRIPTION = "Image icon"

/**
 * Leaving graphic null drops the leading icon, and passing null for iconColor drops the trailing
 * arrow. Because iconColor defaults to a colour, the arrow shows unless the caller turns it off.
 * maxLines and onInlineLinkClick are passed through to TextContent unchanged.
 */
@Composable
fun LumiInlineInfoBarView(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    graphic: Graphic? = null,
    size: LumiInlineInfoBarView.BarSize = LumiInlineInfoBarView.BarSize.Large,
    textColor: Color = DesignSystem.colors.contentNeutralPrimary,
    iconColor: Color? = DesignSystem.colors.contentNeutralPrimary,
    background: LumiInlineInfoBarView.Background =
        LumiInlineInfoBarView.Background.Solid(DesignSystem.colors.backgroundNeutralYellow),
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = null,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    // Remembered without a key, so the same flag survives recomposition and stays shared by the
    // row, the leading icon and the trailing arrow through the callbacks below.
    val isPressed = remember { mutableStateOf(false) }
    // Keyed on onClick, so passing a new lambda rebuilds the object. With no key, the first
    // closure would keep calling a stale onClick. isPressed is the same remembered object across
    // rebuilds, so press state is not lost.
    val pressableCallbacks = remember(onClick) {
        object : PressableCallbacks {
            override fun onDown() {
                isPressed.value = true
            }

            override fun onUp() {
                isPressed.value = false
            }

            /**
             * With onClick null a tap does nothing, but onDown and onUp still toggle the pressed
             * flag.
             */
            override fun onClick() {
                onClick?.invoke()
            }
        }
    }
    // Recomputed only when the background argument changes. A Solid keeps its colour, and a
    // Gradient is passed on in its horizontalReversed form.
    val oriBg = remember(background) {
        when (background) {
            is LumiInlineInfoBarView.Background.Solid ->
                Background.Solid(background.color)
            is LumiInlineInfoBarView.Background.Gradient ->
                Background.Gradient(background.gradient.horizontalReversed)
        }
    }
    // Reading isPressed.value here makes every press change recompose this box.
    StatelessPressableBox(
        isPressed = isPressed.value,
        modifier = modifier,
    ) {
        // The clip and the background both use LumiInlineInfoBarView.shape, so the fill and the
        // clipped content share the same rounded outline. Padding comes after the background, so
        // the fill also covers the padded edge. Spacing and padding both come from the chosen
        // BarSize.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(LumiInlineInfoBarView.shape)
                .background(
                    background = oriBg,
                    shape = LumiInlineInfoBarView.shape
                )
                .padding(size.contentPadding)
                .pressable(
                    pressableCallbacks
                ),
            horizontalArrangement = Arrangement.spacedBy(size.horizontalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ICON
            if (graphic != null) {
                // Gets the same callbacks as the row, so a press that lands on the icon drives the
                // same pressed flag and onClick.
                LeadingIcon(graphic, size, pressableCallbacks)
            }

            // weight(1f) gives the text all width left over after the fixed-size icons. Long
            // titles therefore wrap or truncate rather than push the arrow off the row.
            TextContent(
                title,
                description,
                size,
                textColor,
                Modifier.weight(1f),
                maxLines,
                onInlineLinkClick
            )

            // END ICON
            if (iconColor != null) {
                // Fixed at 20dp and tinted with iconColor, whatever BarSize is in use. It also
                // carries the shared callbacks, so tapping the arrow counts as tapping the bar.
                LocalGraphicRenderer(
                    graphic = Graphic(R.drawable.ic_3_0_forward_outlined, null),
                    modifier = Modifier
                        .size(20.dp)
                        .pressable(
                            pressableCallbacks
                        ),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }
    }
}

/**
 * Renders the variants on a white, scrollable column inside DesignSystem.Provider, so the
 * DesignSystem.colors defaults resolve.
 */
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        DesignSystem.Provider {

            // Each if (true) block groups related variants so a group can be toggled as a unit
            // while previewing.
            if (true) {
                LumiInlineInfoBarView.Plain(

                    title = "This is a plain inline info bar with long text content when it is displayed",
                    description = "Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa",
                    textColor = DesignSystem.colors.contentNeutralPrimary,
                    iconColor = DesignSystem.colors.contentNeutralPrimary
                )
                LumiInlineInfoBarView.Success(


                    title = "This is a success inline info bar with long text content when it is displayed",
                    description = "Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa"
                )
                LumiInlineInfoBarView.Highlight(

                    title = "This is a highlight inline info bar  with long text content when it is displayed",
                    description = "Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa"
                )
            }
            if (true) {
                LumiInlineInfoBarView.Primary(

                    title = "This is a primary inline info bar",
                    description = "Primary Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa"
                )
                // The same Primary text at ExtraSmall, shown next to the default Large size for
                // comparison.
                LumiInlineInfoBarView.Primary(

                    title = "This is a primary inline info bar",
                    description = "Primary Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa",
                    size = LumiInlineInfoBarView.BarSize.ExtraSmall
                )
                LumiInlineInfoBarView.Primary(

                    title = "This is a primary inline info bar with long text content when it is displayed",
                    description = "Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa"
                )
            }
            if (true) {
                // Title only, which shows the bar with no description line.
                LumiInlineInfoBarView.Error(

                    title = "This is a error inline info bar"
                )
                // Combines ExtraSmall with maxLines = 1, which shows how short text behaves under
                // a one-line limit.
                LumiInlineInfoBarView.Warning(
                    title = "This is a simple",
                    description = "Warning Additional information",
                    size = LumiInlineInfoBarView.BarSize.ExtraSmall,
                    maxLines = 1
                )
                // Long title and description with no line limit, so the text wraps across lines.
                LumiInlineInfoBarView.Warning(

                    title = "This is a warning inline info bar with long text content when it is displayed",
                    description = "Additional information that can be long visible on the inline info bar, blaaaa blaaa blaa blaaaa blaaa"
                )
            }
        }
    }
}
