/*
 * Reports each loaded image's intrinsic size, as floats, back to the HtmlTextViewModel under its
 * URL and image id, unless the entry is already flagged as updated. Neither callback consumes the
 * Glide result, so both loads and failures go on to the target as usual.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HtmlTextInlineContentListener(
    private val isUpdated: Boolean,
    private val viewModel: HtmlTextViewModel,
    private val url: String,
    private val imgId: Int
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Drawables without an intrinsic size give -1 here, and that value is passed on unchanged
        // as -1f.
        val originalWidth = resource.intrinsicWidth
        val originalHeight = resource.intrinsicHeight
        // When the entry already carries an updated size, the raw loaded size is not sent again.
        if (!isUpdated) {
            viewModel.updateImageSize(
                url,
                originalWidth.toFloat(),
                originalHeight.toFloat(),
                imgId = imgId
            )
        }
        // Returning false lets Glide deliver the drawable to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false
}
