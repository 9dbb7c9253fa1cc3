/*
 * Glide app module that teaches Glide to decode SVG from input streams and render it as
 * PictureDrawable, and makes every request default to the source's original size instead of the
 * target view's size.
 */
package com.jallenex.lsMobile.lsUicomponent.util.image

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.caverock.androidsvg.SVG
import java.io.InputStream

class CustomGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgSoftwareLayerSetter())
        // The legacy_append bucket is tried after the decoders already registered, so this decoder
        // runs only when earlier ones cannot handle the stream.
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
    }
}
