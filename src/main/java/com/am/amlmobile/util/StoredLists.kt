package com.am.amlmobile.util

/**
 * A string list as the older preferences keep it: parcelled, then Base64 (see AppPreferences).
 * toStringArray gives the parcelled bytes of the stored text, toStringList the list in them.
 */
fun String.toStringArray(): ByteArray = AndroidUtils.base64Decode(this)

fun ByteArray.toStringList(): MutableList<String> = ParcelUtils.unmarshallStringList(this)
