/*
 * Holds related partners passed in through a Bundle, turns them into list item view models, and
 * turns a tap on an item into a navigation event chosen by the partner's pillar. setData must run
 * before buildPartnerViewModels and onPartnerClick, because both read the stored partner list.
 * Until then, building posts an empty list and taps do nothing. Air and finance partners produce a
 * URL event, five shared pillars produce a common-partner Bundle, and hotel partners produce a
 * hotel Bundle.
 */
package com.am.amlmobile.pillars.offerdetail

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.am.R
import com.am.amlmobile.UrlBuilder
import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.AnalyticsTracker
import com.am.amlmobile.arch.Event
import com.am.amlmobile.models.Region
import com.am.amlmobile.pillars.common.models.Participant
import com.am.amlmobile.pillars.adapters.RelatedPartnerAdapter.PartnerClickListener
import com.am.amlmobile.promotion.home.apimodel.Category
import com.am.amlmobile.settings.Language
import com.am.amlmobile.preferences.AppPreferences

class RelatedPartnerViewModel(application: Application) : AndroidViewModel(application), PartnerClickListener {

    /**
     * Region and language are read once when the view model is built, so a later change to the
     * preference does not reach this instance.
     */
    private val region: Region = AppPreferences.getCurrentRegion(application)
    private val language: Language = AppPreferences.getCurrentLanguage(application)
    /**
     * Stays null until setData runs, and also when the Bundle has no RELATED_PARTNERS entry.
     */
    private var relatedPartners: ArrayList<Participant>? = null
    private var offerId: String? = null

    val headerTitle = MutableLiveData<String>()
    val partnerViewModels = MutableLiveData<ArrayList<PartnerItemViewModel>>()

    val goToUrlEvent = MutableLiveData<Event<String>>()
    val commonPartnerItemClickEvent = MutableLiveData<Event<Bundle>>()
    val hotelPartnerItemClickEvent = MutableLiveData<Event<Bundle>>()

    init {
        headerTitle.value = getApplication<Application>().getString(R.string.earn_offer_detail_related_partner_title)
        // Starting at null lets observers tell "not built yet" apart from an empty list that has
        // been built.
        partnerViewModels.value = null
    }

    override fun onPartnerClick(position: Int) {
        // The position must be inside the stored list, otherwise get throws
        // IndexOutOfBoundsException. When the list is null the call falls through with no event.
        val participant = relatedPartners?.get(position)

        participant?.let {
            // A pillar that matches no branch produces no event at all.
            when {
                it.pillar == "air" -> {
                    val detailUrl = UrlBuilder.getPartnerDetailUrl(language.code, it.id)

                    goToUrlEvent.value = Event(detailUrl)
                }

                it.pillar == "finance" -> {
                    val detailUrl = UrlBuilder.getProductDetailUrl(language.code, region.requestCode, it.id)

                    goToUrlEvent.value = Event(detailUrl)
                }

                // These five pillars share one destination, and the Bundle carries the pillar
                // itself as the category.
                it.pillar == "travel" || it.pillar == "retail"
                        || it.pillar == "transport" || it.pillar == "telecoms"
                        || it.pillar == "living-wellness" -> {
                    val bundle = Bundle().apply {
                        this.putString("COMMON_PARTNER_ID", it.id)
                        this.putString("CATEGORY", it.pillar)
                    }

                    commonPartnerItemClickEvent.value = Event(bundle)
                }

                it.pillar == "hotel" -> {
                    val category = Category(it.pillar, "")
                    // For example, if the language code is "en", id "123" becomes
                    // "/content/am-content/en/earn-partner/hotel/123". An id that already starts
                    // with "/content" passes through unchanged.
                    var partnerId = it.id

                    // Partner ids without a content path are expanded to the hotel partner path
                    if (!partnerId.startsWith("/content")) {
                        partnerId = "/content/am-content/${language.code}/earn-partner/hotel/${it.id}"
                    }

                    val bundle = Bundle().apply {
                        this.putParcelable("CATEGORY", category)
                        this.putString("PARTNER_ID", partnerId)
                    }

                    hotelPartnerItemClickEvent.value = Event(bundle)
                }
            }
        }
    }

    /**
     * Each call builds a fresh list and replaces the LiveData value, so calling it twice does not
     * duplicate items.
     */
    fun buildPartnerViewModels() {
        val relatedPartnersViewModels = ArrayList<PartnerItemViewModel>()

        relatedPartners?.let {
            it.forEach {
                val partnerItem = PartnerItemViewModel().apply {
                    title.set(it.name)

                    // The logo is used only when its URL is non-null and non-empty. Otherwise the
                    // small brand image is used, at the same d_140_100 rendition.
                    if (it.logoImage.url != null && it.logoImage.url!!.isNotEmpty()) {
                        imageUrl.set(it.logoImage.getRenditionUrl("d_140_100"))
                    } else {
                        imageUrl.set(it.smallBrandImage.getRenditionUrl("d_140_100"))
                    }
                }
                relatedPartnersViewModels.add(partnerItem)
            }
        }

        partnerViewModels.value = relatedPartnersViewModels
    }

    fun trackPageView() {
        val context = getApplication<Application>()
        // When offerId is null, toString() gives the text "null", which is then sent as the page
        // name.
        val event = AdobeAnalyticsEvent.createState(context, offerId.toString(), "offer_related_partner_list")

        AnalyticsTracker.trackEvent(context, event)
    }

    fun setData(bundle: Bundle?) {
        // A null Bundle sets both fields to null.
        relatedPartners = bundle?.getParcelableArrayList("RELATED_PARTNERS")
        offerId = bundle?.getString("OFFER_ID")
    }
}
