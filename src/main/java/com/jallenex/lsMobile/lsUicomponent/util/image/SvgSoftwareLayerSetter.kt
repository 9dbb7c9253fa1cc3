/*
 * Turns a decoded SVG into a drawable for Glide's targets (CustomGlideModule registers it from SVG
 * to PictureDrawable): the document drawn once into a picture.
 */
package com.jallenex.lsMobile.lsUicomponent.util.image

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgSoftwareLayerSetter : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> =
        SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
}
