/*
 * Runs a block with a Process and destroys that process afterwards.
 */
package com.belnevio.sse.ext

inline fun <T> Process.use(block: (Process) -> T): T {
    return try {
        block(this)
    } finally {
        // This runs even when the block throws, so the process is destroyed on every exit path.
        this.destroy()
    }
}
