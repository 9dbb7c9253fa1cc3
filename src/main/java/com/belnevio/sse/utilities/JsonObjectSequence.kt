/*
 * Lazily yields each JSONArray element as a JSONObject, in index order.
 */
package com.belnevio.sse.utilities

import org.json.JSONArray
import org.json.JSONObject

internal fun JsonObjectSequence(array: JSONArray): Sequence<JSONObject> = sequence {
    for (i in 0..<array.length()) {
        // Throws JSONException when the element is not an object.
        yield(array.getJSONObject(i))
    }
}
