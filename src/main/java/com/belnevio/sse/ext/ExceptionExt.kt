/*
 * Adds a Throwable extension that passes the throwable to Bio.e.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

fun Throwable.bio() {
    Bio.e(this)
}
