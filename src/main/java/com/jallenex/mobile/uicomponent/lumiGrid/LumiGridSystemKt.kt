/*
 * Grid-unit versions of Compose padding, offset, width, height and spacedBy take a
 * LumiGridSystem.Span and turn it into Dp through Span.toDp. Span.toDp uses the provided
 * LocalGridSystemContext, or builds a LumiGridSystem.Context from the current screen width in dp
 * when none is provided, so every helper is composable and
 * must run during composition. GridOverlay takes the column count from LocalGridSystemContext and
 * draws a margin, then the columns with gutters between them, then a second margin.
 */
package com.jallenex.mobile.uicomponent.lumiGrid

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * GridOverlay reads columnCount from this local, and the Span conversions in this file use it when
 * it is provided, else they build their own Context from the screen width.
 */
private val DefaultGridSystemContext = LumiGridSystem.Context(0.dp, columnCount = 4)

@SuppressLint("LogUsage")
val LocalGridSystemContext = compositionLocalOf {
    // Fallback when no grid context is provided: zero screen width, four columns
    DefaultGridSystemContext
}

/**
 * This is composable because Span.toDp reads LocalConfiguration, so it cannot be called from plain
 * non-composable code.
 */
@SuppressWarnings("LogUsage")
@Composable
fun Modifier.padding(all: LumiGridSystem.Span) = padding(
    all = all.toDp()
)

/**
 * Either axis can be left out, since it defaults to Span.zero.
 */
@SuppressWarnings("LogUsage")
@Composable
fun Modifier.padding(
    vertical: LumiGridSystem.Span = LumiGridSystem.Span.Zero,
    horizontal: LumiGridSystem.Span = LumiGridSystem.Span.Zero
) = padding(
    vertical = vertical.toDp(),
    horizontal = horizontal.toDp()
)

/**
 * Each side is converted on its own, and sides that are left out default to Span.zero.
 */
@SuppressWarnings("LogUsage")
@Composable
fun Modifier.padding(
    start: LumiGridSystem.Span = LumiGridSystem.Span.Zero,
    top: LumiGridSystem.Span = LumiGridSystem.Span.Zero,
    end: LumiGridSystem.Span = LumiGridSystem.Span.Zero,
    bottom: LumiGridSystem.Span = LumiGridSystem.Span.Zero
) = padding(
    start = start.toDp(),
    top = top.toDp(),
    end = end.toDp(),
    bottom = bottom.toDp()
)

@SuppressWarnings("LogUsage")
@Composable
fun Modifier.offset(
    x: LumiGridSystem.Span = LumiGridSystem.Span.Zero,
    y: LumiGridSystem.Span = LumiGridSystem.Span.Zero
) = offset(
    x = x.toDp(),
    y = y.toDp()
)

@SuppressWarnings("LogUsage")
@Composable
fun Modifier.width(span: LumiGridSystem.Span) = width(
    width = span.toDp()
)

@SuppressWarnings("LogUsage")
@Composable
fun Modifier.height(span: LumiGridSystem.Span) = height(
    height = span.toDp()
)

// Converts the span to Dp with the provided grid context, or for the current screen width
@SuppressWarnings("LogUsage")
@Composable
fun LumiGridSystem.Span.toDp(): Dp {
    val provided = LocalGridSystemContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    return with(
        if (provided !== DefaultGridSystemContext) provided
        else LumiGridSystem.Context(screenWidth)
    ) { this@toDp.toDp() }
}

// A full-height bar as wide as the given span
@Composable
private fun Col(span: LumiGridSystem.Span, color: Color) {
    // Width comes from the span, and fillMaxHeight stretches each bar to the overlay Row's height.
    Box(modifier = Modifier.width(span).fillMaxHeight().background(color))
}

@SuppressWarnings("LogUsage")
@Composable
fun Arrangement.spacedBy(span: LumiGridSystem.Span) = spacedBy(span.toDp())

/**
 * One gutter span is converted at the current screen width.
 */
@Composable
fun Arrangement.spacedByGutter() = spacedBy(with(LumiGridSystem) { 1.gutters }.toDp())

@SuppressWarnings("LogUsage")
@Composable
fun Arrangement.spacedBy(span: LumiGridSystem.Span, alignment: Alignment.Vertical) =
    spacedBy(space = span.toDp(), alignment = alignment)

@SuppressWarnings("LogUsage")
@Composable
fun Arrangement.spacedBy(span: LumiGridSystem.Span, alignment: Alignment.Horizontal) =
    spacedBy(space = span.toDp(), alignment = alignment)

@Composable
fun Arrangement.spacedByGutter(alignment: Alignment.Vertical) =
    spacedBy(space = with(LumiGridSystem) { 1.gutters }.toDp(), alignment = alignment)

@Composable
fun Arrangement.spacedByGutter(alignment: Alignment.Horizontal) =
    spacedBy(space = with(LumiGridSystem) { 1.gutters }.toDp(), alignment = alignment)

// Debug overlay drawing the grid's margins, columns and gutters side by side
@Composable
internal fun GridOverlay(debugOverlayAlpha: Float) {
    // columnCount is taken from this context, and the bar widths below come from Span.toDp,
    // which uses the same context when one is provided.
    val context = LocalGridSystemContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .alpha(debugOverlayAlpha)
    ) {
        Col(span = with(LumiGridSystem) { 1.margins }, color = Color.White)

        // With columnCount 4, this draws column, gutter, column, gutter, column, gutter, column,
        // which is four columns and three gutters.
        repeat(context.columnCount) { index ->
            with(LumiGridSystem) {
                Col(span = 1.columns, color = Color.Green)
                // No gutter follows the last column, so the trailing margin sits right after it.
                if (index != context.columnCount - 1) Col(span = 1.gutters, color = Color.Gray)
            }
        }

        // This trailing margin mirrors the leading one.
        Col(span = with(LumiGridSystem) { 1.margins }, color = Color.White)
    }
}
