package com.am.amlmobile.util

import android.content.Context

/**
 * The device-key encryption of stored values (CryptoUtils' secure key), for the Kotlin readers of
 * the older preference files.
 */
object EncryptionUtils {

    @JvmStatic
    fun encrypt(context: Context, value: String): String = CryptoUtils.aesEncryptBySecureKey(context, value)

    @JvmStatic
    fun decrypt(context: Context, value: String): String = CryptoUtils.aesDecryptBySecureKey(context, value)
}
