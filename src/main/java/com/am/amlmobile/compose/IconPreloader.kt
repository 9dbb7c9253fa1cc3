/*
 * Starts loading a remote icon into the image loader's caches before the tile that shows it is
 * drawn, so the Compose image finds it ready.
 */
package com.am.amlmobile.compose

import coil.Coil
import coil.request.ImageRequest
import com.am.amlmobile.AMLApplication

object IconPreloader {

    /**
     * Enqueues the URL with the app's image loader; a blank URL is skipped.
     */
    fun preload(url: String) {
        if (url.isBlank()) return
        val context = AMLApplication.instance() ?: return
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(url).build()
        )
    }
}
