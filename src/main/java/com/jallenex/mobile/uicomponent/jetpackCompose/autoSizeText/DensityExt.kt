/*
 * Unit conversions between px, dp and sp that take the Density as receiver, so callers holding a
 * Density need not open its scope. Single-value helpers forward to Density's member conversions,
 * and offset and size helpers convert each axis in turn. Conversions between dp and float geometry
 * types pass the Unspecified sentinel through unchanged, while the Int-based ones round each axis
 * on its own.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

/**
 * px.toDp() resolves to Density's own Float.toDp member, not to this function, because the
 * signatures differ; e.g. at density 2, 40f px gives 20.dp.
 */
fun Density.toDp(px: Float): Dp = px.toDp()
inline fun Density.toDp(px: Int): Dp = px.toDp()
/**
 * The result depends on the font scale, not the pixel density.
 */
fun Density.toDp(sp: TextUnit): Dp = sp.toDp()

fun Density.toSp(px: Float): TextUnit = px.toSp()
inline fun Density.toSp(px: Int): TextUnit = px.toSp()
fun Density.toSp(dp: Dp): TextUnit = dp.toSp()

fun Density.toPx(dp: Dp): Float = dp.toPx()
fun Density.toPx(sp: TextUnit): Float = sp.toPx()

/**
 * Rounds to the nearest whole pixel; e.g. 10.4.dp at density 1.5 is 15.6 px and yields 16.
 */
inline fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
inline fun Density.roundToPx(sp: TextUnit): Int = sp.roundToPx()

/**
 * Converts an [IntOffset] in this density to a [DpOffset]
 */
fun Density.toDpOffset(intOffset: IntOffset) = DpOffset(intOffset.x.toDp(), intOffset.y.toDp())

/**
 * Converts an [IntSize] in this density to a [DpSize]
 */
fun Density.toDpSize(intSize: IntSize) = DpSize(intSize.width.toDp(), intSize.height.toDp())

/**
 * Converts a [DpOffset] in this density to a [Offset]
 */
fun Density.toOffset(dpOffset: DpOffset): Offset =
    if (dpOffset == DpOffset.Unspecified) {
        // The sentinel is returned as is rather than scaled by the density.
        Offset.Unspecified
    } else {
        Offset(
            dpOffset.x.toPx(),
            dpOffset.y.toPx(),
        )
    }

/**
 * Converts a [DpSize] in this density to a [Size]
 */
fun Density.toSize(dpSize: DpSize): Size =
    if (dpSize == DpSize.Unspecified) {
        Size.Unspecified
    } else {
        // Each axis is scaled separately; e.g. DpSize(10.dp, 20.dp) at density 3 gives Size(30f,
        // 60f).
        Size(dpSize.width.toPx(), dpSize.height.toPx())
    }

/**
 * Converts a [DpOffset] in this density to a [IntOffset]
 *
 * Note: This will round all resulting float values to int values.
 */
fun Density.toIntOffset(dpOffset: DpOffset) =
    IntOffset(dpOffset.x.roundToPx(), dpOffset.y.roundToPx())

/**
 * Converts a [DpSize] in this density to a [IntSize]
 *
 * Note: This will round all resulting float values to int values.
 */
fun Density.toIntSize(dpSize: DpSize) =
    IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx())

/**
 * Converts an [Offset] in this density to a [DpOffset]
 */
fun Density.toDpOffset(offset: Offset): DpOffset =
    if (offset.isSpecified) {
        DpOffset(offset.x.toDp(), offset.y.toDp())
    } else {
        DpOffset.Unspecified
    }

/**
 * Converts a [Size] in this density to a [DpSize]
 */
fun Density.toDpSize(size: Size): DpSize =
    if (size == Size.Unspecified) {
        DpSize.Unspecified
    } else {
        DpSize(size.width.toDp(), size.height.toDp())
    }
