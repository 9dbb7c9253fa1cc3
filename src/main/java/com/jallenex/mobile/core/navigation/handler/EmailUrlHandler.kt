/*
 * Turns a mailto: link into a send-to intent so an email app opens with the address filled in.
 * canHandleUrl matches the prefix, and navigate strips it to get the address.
 */
package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 100)
class EmailUrlHandler : UrlHandler {

    private val prefix = "mailto:"
    private val intentTypeTextPlain = "text/plain"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, Any>): Boolean {
        return url.startsWith(prefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, Any>) {
        val address = url.substring(prefix.length)
        val intent: Intent
        intent = Intent(Intent.ACTION_SENDTO)
        // The data holds only the bare scheme, so the address reaches the app only through the
        // extra.
        intent.data = Uri.parse(prefix)
        // The address goes in as a String array extra.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        context.startActivity(intent)
    }

}
