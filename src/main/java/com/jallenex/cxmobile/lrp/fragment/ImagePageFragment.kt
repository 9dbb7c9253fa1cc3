package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** One header image of a flow screen's pager (one page per step); the image comes as an argument. */
class ImagePageFragment() : Fragment() {

    /** A page of the given width:height ratio ("1:1"; the screen sizes its pager to it), kept in the arguments. */
    constructor(ratio: String) : this() {
        arguments = Bundle().apply { putString(ARG_RATIO, ratio) }
    }

    fun withImage(imageRes: Int): ImagePageFragment = apply {
        arguments = (arguments ?: Bundle()).apply { putInt(ARG_IMAGE, imageRes) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            arguments?.getInt(ARG_IMAGE)?.takeIf { it != 0 }?.let { setImageResource(it) }
        }

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_RATIO = "ratio"
    }
}
