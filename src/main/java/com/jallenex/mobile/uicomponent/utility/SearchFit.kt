/*
 * Binary search for the largest value in range that still fits. compare returns a positive
 * number when the probed value is too large (for example, text wider than the space) and zero or
 * less when it fits; the search stops once the interval is narrower than tolerance and returns
 * its fitting end (the range's start when nothing fits). The tree lacked this function: it is
 * written from its caller, AutoSizedContainer.
 */
package com.jallenex.mobile.uicomponent.utility

inline fun searchFit(
    range: ClosedFloatingPointRange<Float>,
    tolerance: Float,
    compare: (Float) -> Int,
): Float {
    if (compare(range.endInclusive) <= 0) return range.endInclusive
    var low = range.start
    var high = range.endInclusive
    while (high - low > tolerance) {
        val middle = (low + high) / 2
        if (compare(middle) > 0) high = middle else low = middle
    }
    return low
}
