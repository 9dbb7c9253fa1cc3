/*
 * Holds one publication card's display values as observable fields that a data-binding layout
 * reads. The companion's binding adapters load the cover image and size views from dp values, and
 * the two visibility helpers decide whether the title text shows over the image or beneath it.
 */
package com.jallenex.mobile.uicomponent.ifepub.viewmodel

import android.util.TypedValue
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Card Publication ViewModel
 */
class CardPublicationViewModel : ViewModel() {

    var imageUrl = ObservableField<String>()
    var pubName = ObservableField<String>()
    var pubDate = ObservableField<String>()
    var overlayText = ObservableField<String>()
    var deeplink = ObservableField<String>()
    var type = ObservableField<String>()
    var dataMap: Any = mapOf(Pair("", ""))
    /**
     * Custom size values are in dp; the layout_width and layout_height adapters below convert them
     * to pixels.
     */
    var customPrimaryBackgroundColor = ObservableField<Int>()
    var customTitleTextColor = ObservableField<Int>()
    var customSubTitleTextColor = ObservableField<Int>()
    var customItemWidth = ObservableField<Float>()
    var customItemHeight = ObservableField<Float>()

    /**
     * Returns GONE for null or "" and VISIBLE otherwise, so an overlay shows only when it has
     * text.
     */
    fun shouldOverlayVisible(overlayText: String?): Int =
        if (overlayText.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Inverse of shouldOverlayVisible: text under the image shows only when the overlay has no
     * text.
     */
    fun shouldShouldUnderTextView(overlayText: String?): Int =
        if (overlayText.isNullOrEmpty()) View.VISIBLE else View.GONE

    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun setImageURL(simpleDraweeView: SimpleDraweeView, link: String) {
            // Fresco loads and caches the image from the given link.
            simpleDraweeView.setImageURI(link)
        }

        @JvmStatic
        @BindingAdapter("layout_width")
        fun setCustomWidth(view: View, value: Float) {
            // Converts dp to pixels using screen density, then truncates; for example 100 at
            // density 2.75 gives 275 px.
            view.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics).toInt()
        }

        @JvmStatic
        @BindingAdapter("layout_height")
        fun setCustomHeight(view: View, value: Float) {
            // Same dp-to-pixel conversion as the width; 50.5 at density 2.0 gives 101 px.
            view.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics).toInt()
        }
    }
}
