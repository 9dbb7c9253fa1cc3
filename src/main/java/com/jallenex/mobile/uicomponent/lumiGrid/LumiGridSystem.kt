/*
 * Lays out content on a column grid. Layout measures the available width, builds a Context from it
 * plus the margin, gutter and column settings, and provides it through LocalGridSystemContext to
 * the content and the optional overlay. Callers build Span values with the Int or Double
 * extensions, for example 2.columns + 1.gutters, and convert them to Dp with Span.toDp, which is
 * callable only in a Context's scope.
 */
package com.jallenex.mobile.uicomponent.lumiGrid

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

object LumiGridSystem {

    /**
     * One margin on each side, so the column-width formula subtracts the margin twice.
     */
    const val MARGIN_COUNT = 2

    @Composable
    internal fun Layout(
        marginWidth: Dp = 16.dp,
        gutterWidth: Dp = 16.dp,
        columnCount: Int = 4,
        debugOverlayEnabled: Boolean = false,
        debugOverlayAlpha: Float = 0.2f,
        content: @Composable () -> Unit
    ) {
        BoxWithConstraints {
            val density = LocalDensity.current
            // Rebuilt when the measured max width, the density or a grid setting changes; the
            // pixel width is converted to Dp.
            val context = remember(constraints.maxWidth, density, marginWidth, gutterWidth, columnCount) {
                Context(
                    width = density.run { constraints.maxWidth.toDp() },
                    marginWidth = marginWidth,
                    gutterWidth = gutterWidth,
                    columnCount = columnCount,
                )
            }

            CompositionLocalProvider(LocalGridSystemContext provides context) {
                content()

                // Added after content, so the overlay draws on top of it.
                if (debugOverlayEnabled) {
                    GridOverlay(debugOverlayAlpha = debugOverlayAlpha)
                }
            }
        }
    }

    data class Context(
        val width: Dp, // Total width, including margins.
        val marginWidth: Dp =  16.dp,
        val gutterWidth: Dp =  16.dp,
        val columnCount: Int = 4,
    ) {
        /**
         * One gutter between each pair of columns; zero columns gives zero gutters, not minus one.
         */
        val gutterCount: Int
            get() = (columnCount - 1).coerceAtLeast(0)

        fun Span.toDp(): Dp {
            // With width 360dp, 16dp margins and gutters and 4 columns: (360 - 32 - 48) / 4 =
            // 70dp.
            val columnWidth = (width - marginWidth * MARGIN_COUNT - gutterWidth * gutterCount) / columnCount // Width of individual columns.

            // With those numbers, Span(columns = 2.0, gutters = 1.0) gives 2 * 70 + 16 = 156dp.
            return margins * marginWidth + columns * columnWidth + gutters * gutterWidth
        }
    }

    /**
     * Hold grid margins, columns and gutters span.
     */
    data class Span(
        val margins: Double = 0.0,
        val columns: Double = 0.0,
        val gutters: Double = 0.0,
    ) {
        /**
         * Adds each field separately, so mixed spans such as 2.columns + 1.gutters combine.
         */
        operator fun plus(other: Span) = Span(
            margins = this.margins + other.margins,
            columns = this.columns + other.columns,
            gutters = this.gutters + other.gutters,
        )

        companion object {
            val Zero = Span()
        }
    }

    /**
     * Get a grid span represents the total columns width.
     */
    val Int.columns: Span
        get() = Span(columns = this.toDouble())

    /**
     * Get a grid span represents the total gutter widths.
     */
    val Int.gutters: Span
        get() = Span(gutters = this.toDouble())

    /**
     * Get a grid span represents the total margins widths.
     */
    val Int.margins: Span
        get() = Span(margins = this.toDouble())

    /**
     * Get a grid span represents the total columns width.
     */
    val Double.columns: Span
        get() = Span(columns = this)

    /**
     * Get a grid span represents the total gutter widths.
     */
    val Double.gutters: Span
        get() = Span(gutters = this)

    /**
     * Get a grid span represents the total margins widths.
     */
    val Double.margins: Span
        get() = Span(margins = this)
}
