package com.am.amlmobile.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Reads bundled files and saves pictures to the device's gallery. */
object FileUtility {

    @JvmStatic
    fun readRawResource(context: Context, rawResId: Int): String = MediaUtils.readRawResource(context, rawResId)

    /** Saves the picture as a PNG in the gallery under the name; false when it could not be saved. */
    @JvmStatic
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap, name: String): Boolean {
        if (context == null) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            false
        }
    }
}
