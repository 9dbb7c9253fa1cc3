/*
 * Starts the SDK with the application, so that ORConnect.getInstance() works without the
 * deprecated ORConnect.init(context): the host app's manifest declares this provider, and Android
 * creates it before the application's own onCreate. It serves no data.
 */
package com.norvitix.android.orconnect.common

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.norvitix.android.orconnect.ORConnect

class ORConnectInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        @Suppress("DEPRECATION")
        ORConnect.init(context)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
