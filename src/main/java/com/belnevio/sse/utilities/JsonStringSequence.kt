/*
 * Lazily yields each JSONArray element as a String, in index order.
 */
package com.belnevio.sse.utilities

import org.json.JSONArray

internal fun JsonStringSequence(array: JSONArray): Sequence<String> = sequence {
    for (i in 0..<array.length()) {
        yield(array.getString(i))
    }
}
