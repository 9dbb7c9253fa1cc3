/*
 * Builds a Glide RoundedCorners transformation on each invoke, with the radius read from the
 * poi_image_corner dimension and truncated to whole pixels.
 */
package com.norvitix.android.orconnect.special_list.adapter

import android.view.View

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvitix.sdk.android.R

private class RoundedCornersProvider(val itemView: View) : () -> RoundedCorners {

    override fun invoke(): RoundedCorners {
        val resources = itemView.context.resources
        val radiusPixel = resources.getDimension(R.dimen.poi_image_corner).toInt()
        return RoundedCorners(radiusPixel)
    }
}
