/*
 * Renders one tappable list row: an optional leading slot, a title and supporting text column that
 * fills the remaining width, and an optional trailing slot capped at 44dp. A tap detector drives a
 * local pressed state, which picks the row background and takes precedence over the container
 * color. The enabled and selected flags are passed down to the slots and text helpers, which use
 * them to pick colors and font weight.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies

private val DisabledColor = Color(0xFF66686A)

/**
 * A component that displays a single item with optional leading and trailing elements.
 * @param modifier modifier
 * @param leadingIcon leading icon composable
 * @param title the main text displayed (bold if selected)
 * @param supportingText the supporting text displayed below the title
 * @param trailingItem trailing item composable (switch/icon)
 * @param enabled whether the item is enabled
 * @param selected whether the item is selected, which changes the title font weight to bold and changes the title color to highlight
 * @param onClick effect when the item is clicked
 * @param withContainer whether there is a container color
 * @param containerColor container background color
 */
@Composable
fun Item(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable ((Boolean) -> Unit))? = null,
    title: String,
    supportingText: String? = null,
    trailingItem: (@Composable ((Boolean) -> Unit))? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    withContainer: Boolean = false,
    containerColor: Color = Color(0xFFFFFFFF)
) {
    // Set true while a pointer is down and reset after release or cancel; only the background
    // choice below reads it.
    var pressed by remember { mutableStateOf(false) }
    val currentEnabled by rememberUpdatedState(enabled)
    val currentOnClick by rememberUpdatedState(onClick)

    var finalModifier = modifier
        .pointerInput(Unit) {
            // Disabled items return before setting pressed, so they never highlight or click.
            // tryAwaitRelease returns false when the gesture is cancelled, so onClick runs only
            // for a completed tap.
            detectTapGestures(
                onPress = {
                    if (!currentEnabled) return@detectTapGestures
                    pressed = true
                    val success = tryAwaitRelease()
                    pressed = false
                    if (success) {
                        currentOnClick?.invoke()
                    }
                }
            )
        }
        .fillMaxWidth()
    // The press highlight wins over the container color. For example, with withContainer true, a
    // press shows the highlight and release reverts to containerColor; with neither condition, no
    // background is drawn.
    if (enabled && pressed) {
        finalModifier = finalModifier.background(Color(0xFFE9F3F2))
    } else if (withContainer) {
        finalModifier = finalModifier.background(containerColor)
    }

    // animateContentSize sits after padding, so row height changes animate, such as supporting
    // text appearing or wrapping to a second line.
    Row(
        modifier = finalModifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            // Slots receive enabled so the caller can style them for the disabled state.
            leadingIcon(enabled)
        }

        // TextColumn takes weight 1f, so it absorbs the free width and pushes the trailing slot to
        // the row's end.
        TextColumn(title, supportingText, selected, enabled)

        // When the item is both enabled and selected, trailingItem is never invoked.
        if (enabled && selected) {
            TrailingItemLimitBox {
                LumiListItemDefaults.ExpandIcon()
            }
        } else {
            if (trailingItem != null) {
                TrailingItemLimitBox {
                    trailingItem(enabled)
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Item(
        leadingIcon = {
        },
        title = "My Title",
        supportingText = "My Supporting Text",
        enabled = true,
        selected = true,
        withContainer = true
    )
}

@Composable
private fun SupportingText(text: String, enabled: Boolean) {
    // Supporting text is capped at two lines with an ellipsis, so the row grows at most to the
    // title plus two lines.
    Text(
        text = text,
        color = if (enabled) Color(0xFF66686A) else DisabledColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.roboto,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun RowScope.TextColumn(
    title: String,
    supportingText: String?,
    selected: Boolean,
    enabled: Boolean
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(title, selected, enabled)
        // Null and empty strings both skip the supporting text, leaving the title alone to set the
        // height.
        if (!supportingText.isNullOrEmpty()) {
            SupportingText(supportingText, enabled)
        }
    }
}

@Composable
private fun Title(text: String, selected: Boolean, enabled: Boolean) {
    Text(
        text = text,
        color = when {
            // Selected styling applies only when enabled; a disabled, selected item renders like
            // any disabled title.
            enabled && selected -> Color(0xFF367878)
            enabled -> Color(0xFF2D2D2D)
            else -> DisabledColor
        },
        fontSize = 16.sp,
        fontWeight = if (enabled && selected) FontWeight.Bold else FontWeight.Normal,
        fontFamily = FontFamilies.gtWalsheim,
        lineHeight = 22.sp
    )
}

@Composable
private fun TrailingItemLimitBox(content: @Composable () -> Unit) {
    // sizeIn only sets upper bounds, so smaller content keeps its own size and is centered, while
    // larger content is constrained to 44dp each way.
    Box(
        modifier = Modifier.sizeIn(
            maxWidth = 44.dp, maxHeight = 44.dp
        ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
