/*
 * Holds a byte array and Base64-encodes it when run is called.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode

internal class Base64EncodeTask(
    private val bs: ByteArray
) {
    suspend fun run() = bs.base64Encode()
}
