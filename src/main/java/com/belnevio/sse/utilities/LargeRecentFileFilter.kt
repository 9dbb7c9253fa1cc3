package com.belnevio.sse.utilities

import java.io.File

/**
 * Matches Files that are larger than 10000 bytes and whose last-modified time differs from [timestamp].
 */
internal class LargeRecentFileFilter(private val timestamp: Long) : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        // Newer and older files both match, while a missing file reports length 0 and fails.
        return (timestamp - file.lastModified()) != 0L && file.length() > 10000L
    }
}
