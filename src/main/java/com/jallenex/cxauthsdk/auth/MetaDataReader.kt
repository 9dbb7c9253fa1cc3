package com.jallenex.cxauthsdk.auth

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the SDK's settings from the app's manifest meta-data. A missing key yields null.
 */
object MetaDataReader {

    fun getMeta(context: Context, key: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
