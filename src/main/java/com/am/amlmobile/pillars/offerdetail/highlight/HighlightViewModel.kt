/*
 * Reads a parcelable highlight item and tracking names from a Bundle, then exposes the item's
 * image, title and description, plus a fixed header, as LiveData. ExtraService and Story are
 * mapped in the same way. Any other type, or a missing item, leaves the LiveData untouched.
 * trackScreen uses the names stored by setData.
 */
package com.am.amlmobile.pillars.offerdetail.highlight

import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.am.R
import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.AnalyticsTracker
import com.am.amlmobile.pillars.common.models.ExtraService
import com.am.amlmobile.pillars.common.models.Story

class HighlightViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read from the EXTRA_SERVICES key whether the item is an ExtraService or a Story.
     */
    private var item: Parcelable? = null
    private var pageName: String? = null
    private var pageSection: String? = null

    val imageUrl = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val headerTitle = MutableLiveData<String>()
    val content = MutableLiveData<String>()

    fun trackScreen() {
        val context = getApplication<Application>()
        // If setData has not run, or the names were missing, both arguments become the text
        // "null".
        val event = AdobeAnalyticsEvent.createState(context, pageName.toString(), pageSection.toString())

        AnalyticsTracker.trackEvent(context, event)
    }

    fun setData(bundle: Bundle?) {
        item = bundle?.getParcelable("EXTRA_SERVICES")
        pageName = bundle?.getString("TRACK_SCREEN_PAGE_NAME", null)
        pageSection = bundle?.getString("TRACK_SCREEN_PAGE_SECTION", null)

        // item is a mutable property, so Kotlin cannot smart-cast it, and each branch casts
        // explicitly.
        when(item) {
            is ExtraService -> {
                val model = item as ExtraService

                // A missing image posts null as the image URL.
                imageUrl.value = model.image?.getRenditionUrl("d_1280_1280")
                title.value = model.title
                content.value = model.description
                headerTitle.value = getApplication<Application>().getString(R.string.common_pillar_detail_other_highlights_title)
            }
            is Story -> {
                val model = item as Story

                imageUrl.value = model.image?.getRenditionUrl("d_1280_1280")
                title.value = model.title
                content.value = model.description
                headerTitle.value = getApplication<Application>().getString(R.string.common_pillar_detail_other_highlights_title)
            }
        }
    }
}
