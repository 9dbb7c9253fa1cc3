/*
 * Holds app-wide constants: two minimum app version numbers and a set of string constants such as
 * the app name, several date formats, a redirect key and a client id. Each string is computed
 * once, when the object is first initialised, by passing a text and a seed taken from an Android
 * platform call through decrypt, then interned. decrypt locks on StringCipher.lock because it
 * moves the shared StringCipher.index and offset fields while it rewrites the buffer.
 */
package com.norvitix.android.orconnect.constants

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.norvitix.android.orconnect.cipher.StringCipher

import kotlin.math.sign

object Constants {
    private const val STRING_KEY = -308514693706815368L

    // connect app min version
    const val OR_APP_MIN_VERSION_CONNECT = 4501L
    // food courter app min version
    const val OR_APP_MIN_VERSION_FOOD_COURT = 4392L

    /**
     * intern returns the pooled copy of each result, so equal strings share one instance.
     */
    @JvmField
    val OR_APP_NAME: String = decrypt("", View.getDefaultSize(0, 0)).intern()
    @JvmField
    val API_RESPONSE_DATE_FORMAT_OLD: String = decrypt("", View.getDefaultSize(0, 0)).intern()
    // Display Object
    @JvmField
    val DATE_MONTH_DAY_DISPLAY_FORMAT: String =
        decrypt("", ExpandableListView.getPackedPositionForGroup(0).sign).intern()
    @JvmField
    val DATE_MONTH_DAY_DISPLAY_FORMAT_CN: String = decrypt("", TextUtils.indexOf("", "", 0)).intern()
    @JvmField
    val DATE_HOUR_DISPLAY_FORMAT: String = decrypt("", ViewConfiguration.getFadingEdgeLength() shr 16).intern()
    @JvmField
    val API_RESPONSE_DATE_FORMAT: String = decrypt("", TextUtils.getOffsetAfter("", 0)).intern()
    @JvmField
    val DATE_DEFAULT_DISPLAY_FORMAT: String =
        decrypt("", -1 - KeyEvent.getModifierMetaStateMask().toByte()).intern()

    @JvmField
    val OR_REDIRECT_KEY: String = decrypt("", 1 - Process.getElapsedCpuTime().sign).intern()

    @JvmField
    val CLIENT_ID: String = decrypt("", -1 - KeyEvent.getModifierMetaStateMask().toByte()).intern()

    // Decodes an obfuscated string constant; the first four chars of the decoded buffer are a header.
    private fun decrypt(text: String?, seed: Int): String {
        // A null text gives a null array, which is handed to transform unchanged.
        val chars = text?.toCharArray()
        // The lock keeps StringCipher.index and offset from being changed by another thread while
        // this buffer is walked.
        synchronized(StringCipher.lock) {
            // transform must return at least four chars; with fewer, the String constructor below
            // gets a negative length and throws.
            val result = StringCipher.transform(STRING_KEY, chars, seed)
            StringCipher.index = 4
            while (true) {
                val index = StringCipher.index
                // The four header chars are dropped, so a buffer of 10 chars gives a 6-char
                // string.
                if (index >= result.size) {
                    return String(result, 4, result.size - 4)
                }
                // offset counts from the first char after the header, so position 4 gives offset
                // 0.
                StringCipher.offset = index - 4
                val position = StringCipher.index
                // Each char is XORed with a header char chosen by position % 4 (position 6 uses
                // header char 2), then with offset times STRING_KEY, and cut back to 16 bits.
                result[position] = ((result[position].code xor result[position % 4].code).toLong() xor
                        (StringCipher.offset * STRING_KEY)).toInt().toChar()
                StringCipher.index++
            }
        }
    }
}
