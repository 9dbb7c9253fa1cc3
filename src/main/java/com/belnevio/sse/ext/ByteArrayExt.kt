/*
 * Encoding and hashing helpers for byte arrays: single-line Base64 with no wrapping, SHA-256 and
 * MD5 digests, and hex text.
 */
package com.belnevio.sse.ext

import android.util.Base64
import java.security.MessageDigest

internal fun ByteArray.base64Encode(): String = Base64.encodeToString(this, Base64.NO_WRAP)

internal fun ByteArray.sha256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(this)

internal fun ByteArray.md5(): ByteArray = MessageDigest.getInstance("MD5").digest(this)

/** Lower-case hex, two digits a byte. */
internal fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
