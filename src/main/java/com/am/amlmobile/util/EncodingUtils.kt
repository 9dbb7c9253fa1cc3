package com.am.amlmobile.util

import android.util.Base64

/** Bytes kept as text in preferences: Base64 on one line. */
object EncodingUtils {

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
