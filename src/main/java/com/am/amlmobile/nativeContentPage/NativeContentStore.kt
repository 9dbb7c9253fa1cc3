/*
 * The content of the native page about to be opened, kept between the link that opens it and the
 * page: the page key (for tracking), the codes of the page and its parent section, the page's
 * content, and, for a campaign page, the campaign. The opener fills it with put before routing to
 * NATIVE_CONTENT_PAGE or CAMPAIGN_REGISTER_PAGE; the pages read it when created.
 */
package com.am.amlmobile.nativeContentPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.api.meta.model.response.NativeContentPageResponse
import com.am.amlmobile.api.promotion.model.response.CampaignCarouselItem

object NativeContentStore {

    private val pageKey = MutableLiveData<String?>()
    private val currentCode = MutableLiveData<String?>()
    private val parentCode = MutableLiveData<String?>()
    private val content = MutableLiveData<NativeContentPageResponse?>()
    private val nativeContent = MutableLiveData<CampaignCarouselItem?>()

    fun pageKey(): LiveData<String?> = pageKey

    fun currentCode(): LiveData<String?> = currentCode

    fun parentCode(): LiveData<String?> = parentCode

    fun content(): LiveData<NativeContentPageResponse?> = content

    fun nativeContent(): LiveData<CampaignCarouselItem?> = nativeContent

    /** Replaces everything kept; set from any thread (the values are set, not posted, on the main thread). */
    fun put(
        pageKey: String?,
        currentCode: String?,
        parentCode: String?,
        content: NativeContentPageResponse? = null,
        campaign: CampaignCarouselItem? = null
    ) {
        set(this.pageKey, pageKey)
        set(this.currentCode, currentCode)
        set(this.parentCode, parentCode)
        set(this.content, content)
        set(this.nativeContent, campaign)
    }

    /** Keeps a campaign's new state (for example its registration date) for the pages that read it. */
    fun updateCampaign(campaign: CampaignCarouselItem?) = set(nativeContent, campaign)

    private fun <T> set(data: MutableLiveData<T>, value: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
