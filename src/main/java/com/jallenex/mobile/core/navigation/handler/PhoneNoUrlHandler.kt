/*
 * Opens the dialer with the number from a tel: link already filled in, without placing the call.
 * canHandleUrl matches the prefix, and navigate rebuilds the URI from the stripped number.
 */
package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 100)
class PhoneNoUrlHandler : UrlHandler {

    private val prefix = "tel:"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, Any>): Boolean {
        return url.startsWith(prefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, Any>) {
        val address = url.substring(prefix.length)
        val intent: Intent
        intent = Intent(Intent.ACTION_DIAL)
        // NEW_TASK lets this start from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The number is re-encoded, so tel:+1 555 becomes tel:%2B1%20555.
        intent.data = Uri.parse(prefix + Uri.encode(address))
        context.startActivity(intent)
    }

}
