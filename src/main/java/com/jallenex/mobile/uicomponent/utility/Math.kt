/*
 * Numeric helpers for Compose code: per-axis clamping and linear blending of Offset and Color
 * values, rounded-up division, and null-returning forms of coerceIn and Math.floorMod. Each safe
 * form checks the one input that would make the library call throw, inverted bounds or a zero
 * divisor, and returns null instead. Callers then handle a bad range with a null check rather than
 * a catch. Offset operations treat x and y independently, so one axis can be clamped while the
 * other is left as it is.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Returns this value if it's greater than or equal to [minimumValue] or [minimumValue] otherwise.
 *
 * If this value is `NaN`, returns `NaN`.
 */
@Stable
fun Offset.coerceAtLeast(minimumValue: Offset) =
    Offset(x.coerceAtLeast(minimumValue.x), y.coerceAtLeast(minimumValue.y))

/**
 * Returns this value if it's less than or equal to [maximumValue] or [maximumValue] otherwise.
 *
 * If this value is `NaN`, returns `NaN`.
 */
@Stable
fun Offset.coerceAtMost(maximumValue: Offset) =
    Offset(x.coerceAtMost(maximumValue.x), y.coerceAtMost(maximumValue.y))

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than
 * [minimumValue], or [maximumValue] if it's greater than [maximumValue].
 *
 * Use [safeCoerceIn] instead.
 */
@Stable
@Deprecated(
    "Deprecated as it may throw",
    replaceWith = ReplaceWith("safeCoerceIn"),
)
/**
 * Each axis goes through Float.coerceIn, which throws IllegalArgumentException when that axis's
 * minimum exceeds its maximum. For example, a minimum of (5, 0) with a maximum of (2, 10) throws
 * on x.
 */
fun Offset.coerceIn(
    minimumValue: Offset,
    maximumValue: Offset,
) =
    Offset(
        x.coerceIn(minimumValue.x, maximumValue.x),
        y.coerceIn(minimumValue.y, maximumValue.y)
    )

/**
 * Returns a decimal interpolation between [offset1] and [offset2] with respect to
 * progression [fraction]. [fraction] is expected to be relative to [offset1] and [offset2].
 *
 * For example, the value at `0.1f` with [offset1] of 0f and [offset2] of 100f would be `10f`.
 */
@Stable
fun interpolate(
    offset1: Offset,
    offset2: Offset,
    fraction: Float,
) =
    Offset(
        x = offset1.x * (1 - fraction) + offset2.x * fraction,
        y = offset1.y * (1 - fraction) + offset2.y * fraction
    )

/**
 * Blends each channel, alpha included, linearly. A fraction of 0 gives color1 and 1 gives color2.
 * Red 1.0 blended with red 0.0 at 0.25 gives 0.75. The float Color constructor builds the result
 * in its default sRGB space.
 */
@Stable
fun interpolate(
    color1: Color,
    color2: Color,
    fraction: Float,
) =
    Color(
        red = color1.red * (1 - fraction) + color2.red * fraction,
        green = color1.green * (1 - fraction) + color2.green * fraction,
        blue = color1.blue * (1 - fraction) + color2.blue * fraction,
        alpha = color1.alpha * (1 - fraction) + color2.alpha * fraction
    )

/**
 * Returns this value divided by [other] and rounds up.
 *
 * If the remainder is 0, simply returns the quotient without adding 1.
 */
@Stable
fun Int.roundUpDivide(other: Int) = (this + other - 1) / other

// Safe operations that returns null instead of throwing exceptions.

/**
 * Same as [Int.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Int.safeCoerceIn(
    minimumValue: Int,
    maximumValue: Int,
): Int? {
    // Equal bounds pass this check and pin the result to that bound. 5.safeCoerceIn(10, 3) returns
    // null.
    if (minimumValue > maximumValue) {
        return null
    }
    // The bounds are known to be ordered here, so coerceIn cannot throw. For example, 15 clamped
    // to 0..10 gives 10.
    return coerceIn(minimumValue, maximumValue)
}

/**
 * Same as [Dp.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Dp.safeCoerceIn(
    minimumValue: Dp,
    maximumValue: Dp,
): Dp? {
    // Dp values compare by their underlying value, so inverted bounds are detected the same way as
    // for Int.
    if (minimumValue > maximumValue) {
        return null
    }
    return coerceIn(minimumValue, maximumValue)
}

/**
 * Same as [Offset.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Offset.safeCoerceIn(
    minimumValue: Offset,
    maximumValue: Offset,
): Offset? {
    // One inverted axis is enough to reject the whole range. For example, a minimum of (0, 5) with
    // a maximum of (10, 2) returns null even though x is valid.
    if ((minimumValue.x > maximumValue.x) || (minimumValue.y > maximumValue.y)) {
        return null
    }
    // Builds the Offset directly rather than calling the deprecated Offset.coerceIn. Both axes are
    // known to be ordered at this point.
    return Offset(
        x.coerceIn(minimumValue.x, maximumValue.x),
        y.coerceIn(minimumValue.y, maximumValue.y)
    )
}

/**
 * Same as [Long.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Long.safeCoerceIn(
    minimumValue: Long,
    maximumValue: Long,
): Long? {
    if (minimumValue > maximumValue) {
        return null
    }
    return coerceIn(minimumValue, maximumValue)
}

/**
 * Same as [Math.floorMod] but returns null if [y] equals 0.
 */
@Stable
fun safeFloorMod(
    x: Int,
    y: Int,
): Int? {
    // Math.floorMod throws ArithmeticException for a zero divisor, so that case maps to null.
    if (y == 0) {
        return null
    }
    // The result takes the sign of the divisor: floorMod(-1, 3) is 2, whereas -1 % 3 is -1.
    return Math.floorMod(x, y)
}

/**
 * Same as [Math.floorMod] but returns null if [y] equals 0.
 */
@Stable
fun safeFloorMod(
    x: Long,
    y: Int,
): Int? {
    // The Int result cannot overflow, because its magnitude is always below that of y. For
    // example, floorMod(-7L, 3) gives 2.
    if (y == 0) {
        return null
    }
    return Math.floorMod(x, y)
}

/**
 * Same as [Float.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Float.safeCoerceIn(
    minimumValue: Float,
    maximumValue: Float,
): Float? {
    // Only ordered bounds reach coerceIn. A NaN bound makes this comparison false.
    if (minimumValue > maximumValue) {
        return null
    }
    return coerceIn(minimumValue, maximumValue)
}

/**
 * Same as [Math.floorMod] but returns null if [y] equals 0.
 */
@Stable
fun safeFloorMod(
    x: Long,
    y: Long,
): Long? {
    // Same zero-divisor guard as the Int form, with a Long result.
    if (y == 0L) {
        return null
    }
    return Math.floorMod(x, y)
}

/**
 * Same as [Double.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Double.safeCoerceIn(
    minimumValue: Double,
    maximumValue: Double,
): Double? {
    // Inverted Double bounds return null rather than throwing.
    if (minimumValue > maximumValue) {
        return null
    }
    return coerceIn(minimumValue, maximumValue)
}

/**
 * Same as [Byte.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Byte.safeCoerceIn(
    minimumValue: Byte,
    maximumValue: Byte,
): Byte? {
    // Byte bounds compare numerically, for example 10 > 3 rejects.
    if (minimumValue > maximumValue) {
        return null
    }
    return coerceIn(minimumValue, maximumValue)
}

/**
 * Same as [Short.coerceIn] but returns null if [minimumValue] is greater than [maximumValue].
 */
@Stable
fun Short.safeCoerceIn(
    minimumValue: Short,
    maximumValue: Short,
): Short? {
    // Short bounds follow the same inverted-range rule.
    if (minimumValue > maximumValue) {
        return null
    }
    return coerceIn(minimumValue, maximumValue)
}
