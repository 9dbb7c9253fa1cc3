package com.jallenex.mobile.uicomponent.utility

/**
 * Update the element at the given [index] with the given [element]. If the [index] is out of
 * bounds of the list, this function does nothing and returns null.
 *
 * See [MutableList.set]
 */
fun <T : Any> MutableList<T>.setOrNull(index: Int, element: T): Unit? {
    // The range check keeps set from throwing IndexOutOfBoundsException, and negative indexes also
    // return null.
    return if (index in 0 until size) {
        set(index, element)
        // Unit is returned, not set's previous element, so callers learn only that the write
        // happened.
        Unit
    } else {
        null
    }
}
