/*
 * Loads an image from a URL string into an ImageView with Glide, tied to the view's context,
 * optionally with a fallback drawable and a request listener.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadUrl(
    url: String
) {
    Glide.with(context)
        .load(url)
        .into(this)
}

fun ImageView.loadUrlWithFallBack(
    url: String,
    fallBackImage: Drawable
) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions().error(fallBackImage))
        .into(this)
}

fun ImageView.loadUrlWithFallBackAndListener(
    url: String,
    fallBackImage: Drawable,
    listener: RequestListener<Drawable>
) {
    // The same drawable is shown as the placeholder while loading and as the error image, and the
    // listener is attached before the options and the target.
    Glide.with(context)
        .load(url)
        .listener(listener)
        .apply(RequestOptions().placeholder(fallBackImage).error(fallBackImage))
        .into(this)
}
