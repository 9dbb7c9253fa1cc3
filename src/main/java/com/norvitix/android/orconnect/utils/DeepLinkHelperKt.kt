/*
 * Reports whether one specific installed package has a version code above a given threshold. The
 * package name is not stored as plain text; decryptString rebuilds it from a character table and a
 * key. The state counters change on each call but never affect the result.
 */
@file:JvmName("DeepLinkHelperKt")

package com.norvitix.android.orconnect.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.view.KeyEvent
import com.norvitix.android.orconnect.crypto.CryptoState

/**
 * Every decoded character is XORed with its position multiplied by this key.
 */
private var xorKey = 5013003785735529529
private var encryptedChars = charArrayOf()

// Decodes `length` chars of the encrypted table starting at `offset`.
private fun decryptString(key: Char, offset: Int, length: Int): String {
    // CryptoState.index serves as the shared loop counter, so the lock keeps concurrent callers
    // from advancing each other's position.
    synchronized(CryptoState.lock) {
        val chars = CharArray(length)
        CryptoState.index = 0
        while (CryptoState.index < length) {
            val index = CryptoState.index
            // Each output character is the table character XOR (position × xorKey) XOR the key's
            // code, truncated to a 16-bit char. At position 0 only the key term applies.
            chars[index] = (encryptedChars[offset + index].code.toLong() xor (index * xorKey) xor key.code.toLong()).toInt().toChar()
            CryptoState.index = index + 1
        }
        return String(chars)
    }
}

private var state = 1
private var savedState = 0

// Whether the looked-up installed package has a version code greater than versionCode.
fun Context.containsSupportORAppVersion(versionCode: Long): Boolean {
    // The counters stay within 0 to 127 through % 128, and nothing in the return path reads them.
    savedState = (state + 37) % 128
    val manager = packageManager
    val packageInfo: PackageInfo? = runCatching {
        // runCatching turns any failure, such as NameNotFoundException for a missing package, into
        // a null PackageInfo, which makes the function return false.
        manager.getPackageInfo(decryptString(Color.alpha(0).toChar(), ImageFormat.getBitsPerPixel(0) + 1, KeyEvent.getDeadChar(0, 0) + 20).intern(), 1)
    }.getOrNull()
    var supported = false
    if (packageInfo != null) {
        state = (savedState + 93) % 128
        state = (savedState + 45) % 128
        var isNewer = true
        // The comparison is strict. An installed code of 120 against a threshold of 120 gives
        // false, and 121 gives true.
        if (packageInfo.longVersionCode > versionCode) {
            state = (savedState + 113) % 128
        } else {
            isNewer = false
        }
        supported = isNewer
    }
    return supported
}
