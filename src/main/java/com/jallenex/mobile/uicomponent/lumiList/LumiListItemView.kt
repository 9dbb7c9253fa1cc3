/*
 * Renders a tappable list row: an optional leading icon, a text column that takes the remaining
 * width, and a trailing slot capped at 44dp. A tap-gesture handler sets local pressed state, which
 * tints the row while held, and calls onClick only when the pointer is released. The enabled and
 * selected flags set colours and font weight, and they decide whether the trailing slot shows the
 * expand icon or the caller's trailing item.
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

/**
 * Grey used for all disabled text; it equals the enabled supporting-text colour, so supporting
 * text looks the same either way.
 */
private val DisabledColor = Color(0xFF66686A)

@Composable
fun LumiListItemView(
    data: LumiListItemData,
    modifier: Modifier = Modifier,
    withContainer: Boolean = false,
    containerColor: Color = Color.White,
    onClick: (() -> Unit)? = null,
) {
    // Held in remember, so it lasts across recompositions of this row but is not tied to data.
    var pressed by remember { mutableStateOf(false) }
    val currentData by rememberUpdatedState(data)
    val currentOnClick by rememberUpdatedState(onClick)

    Row(
        modifier = modifier
            .pointerInput(Unit) {
                // Disabled rows return early, so they get no highlight and no click.
                // tryAwaitRelease suspends until the pointer lifts (true) or the gesture is
                // cancelled (false), so pressed is always cleared and onClick fires only on a real
                // release.
                detectTapGestures(
                    onPress = {
                        if (!currentData.enabled) return@detectTapGestures

                        pressed = true

                        val released = tryAwaitRelease()

                        pressed = false

                        if (released) currentOnClick?.invoke()
                    }
                )
            }
            .fillMaxWidth()
            .let { m ->
                when {
                    // Checked first, so the press tint replaces containerColor while held; a
                    // disabled row can never take this branch.
                    data.enabled && pressed ->
                        m.background(Color(0xFFE9F3F2))

                    // Background is applied before padding, so the colour also fills the 16dp by
                    // 12dp padded area.
                    withContainer ->
                        m.background(containerColor)

                    else -> m
                }
            }
            .padding(16.dp, 12.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // Copied to a local so the null check and the call see one value; the icon gets enabled so
        // it can style itself.
        val leadingIcon = data.leadingIcon
        if (leadingIcon != null) {
            leadingIcon(data.enabled)
        }

        TextColumn(
            title = data.title,
            supportingText = data.supportingText,
            selected = data.selected,
            enabled = data.enabled,
        )

        // Selected and enabled rows always show the expand icon and hide any trailingItem; a
        // selected but disabled row falls back to trailingItem.
        if (data.enabled && data.selected) {
            TrailingItemLimitBox {
                LumiListItemDefaults.ExpandIcon()
            }
        } else {
            val trailing = data.trailingItem
            if (trailing != null) {
                TrailingItemLimitBox {
                    trailing(data.enabled)
                }
            }
        }
    }
}

@Composable
private fun RowScope.TextColumn(
    title: String,
    supportingText: String?,
    selected: Boolean,
    enabled: Boolean,
) {
    // weight(1f) lets the text fill the free width, pushing the trailing slot to the row's end.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(title, selected, enabled)

        if (supportingText != null) {
            SupportingText(supportingText, enabled)
        }
    }
}

@Composable
private fun Title(text: String, selected: Boolean, enabled: Boolean) {
    // Disabled wins over selected: selected=true, enabled=false gives grey Light text, and
    // SemiBold teal needs both flags.
    Text(
        text,
        color = if (!enabled)
            DisabledColor
        else if (selected) Color(0xFF367878)
        else Color(0xFF2D2D2D),
        fontSize = 16.sp,
        fontWeight = if (selected && enabled) FontWeight.SemiBold else FontWeight.Light,
        fontFamily = FontFamilies.gtWalsheim,
        lineHeight = 22.sp
    )
}

@Composable
private fun SupportingText(text: String, enabled: Boolean) {
    // Cut off with an ellipsis after two lines, unlike the title, which can wrap without limit.
    Text(
        text,
        color = if (enabled) Color(0xFF66686A) else DisabledColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = FontFamilies.roboto,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

// Caps the trailing content at 44dp in both directions.
@Composable
private fun TrailingItemLimitBox(content: @Composable () -> Unit) {
    // sizeIn sets only maximums, so smaller content keeps its own size.
    Box(
        modifier = Modifier.sizeIn(maxWidth = 44.dp, maxHeight = 44.dp),
    ) {
        content()
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows a selected, enabled row with a container, so the expand icon and white background are
    // visible.
    LumiListItemView(
        LumiListItemData(
            leadingIcon = { },
            title = "My Title",
            supportingText = "My Supporting Text",
            enabled = true,
            selected = true,
        ),
        withContainer = true,
    )
}
