/*
 * Helpers that turn strings into hashes, Base64 text, bit-patterned text, control-free text and
 * ISO-8859-1 bytes; each one stands alone and shares no state.
 */
package com.belnevio.sse.ext

import android.content.pm.PackageManager
import android.util.Base64
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Treats the receiver as a file path and reads the whole file into memory before hashing; a
 * NameNotFoundException yields null silently, while any other failure goes to bio() first and then
 * also yields null.
 */
internal fun String.filePathToMd5Hex(): String? = try {
    FileInputStream(this).use { fis ->
        BufferedInputStream(fis).use { bis ->
            bis
                .readBytes()
                .md5()
                .toHex()
        }
    }
} catch (ex: PackageManager.NameNotFoundException) {
    null
} catch (ex: Exception) {
    ex.bio()
    null
}

@Throws(NoSuchAlgorithmException::class)
internal fun String.md5(): String =
    MessageDigest
        .getInstance("MD5")
        .digest(this.toByteArray())
        .toHex()

internal fun String.base64Encode(): String {
    return Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)
}

internal fun String.base64Decode(): ByteArray {
    return Base64.decode(this, Base64.NO_WRAP)
}

/**
 * Each char code is ORed with the pattern entry at index modulo pattern size, so index 3 with a
 * two-entry pattern uses pattern[1]; an empty pattern throws ArithmeticException.
 */
internal fun String?.xorWithPattern(pattern: IntArray): String? =
    this?.mapIndexed { index, c -> c.code.or(pattern[index % pattern.size]) }
        ?.joinToString { it.toChar().toString() }

internal fun String.sha256(): ByteArray {
    val digest = MessageDigest.getInstance("SHA-256")
    return digest.digest(this.toByteArray())
}
internal fun String?.toSha256Hex() : String {
    // A null receiver hashes the literal text "null", so null and "null" give the same hex.
    val text = this ?: "null"

    val bytes = MessageDigest
        .getInstance("SHA-256")
        .digest(text.toByteArray(Charset.forName("UTF-8")))

    return bytes.toHex()
}


internal fun String.toSha256Encoded(): String =
    sha256().base64Encode()

/**
 * Tabs and newlines count as ISO control characters and are removed too.
 */
internal fun String.stripIsoControlChars(): String {
    val builder = StringBuilder()
    for (char in this) {
        if (!char.isISOControl()) {
            builder.append(char)
        }
    }
    return builder.toString()

}

/**
 * Characters above U+00FF cannot map to one byte and come out as '?'.
 */
fun String.iso88591Decode(): ByteArray {
    return this.toByteArray(charset = Charsets.ISO_8859_1)
}
