/*
 * Holds the settings and callbacks that CxNativePage reads for one content page. Most values are
 * plain fields that a host sets once before composing, and changing them later notifies nobody.
 * The CTA loading, enabled and title states and the campaign info text are LiveData, so the page
 * redraws when the update methods change them. Those methods call setValue, so they must run on
 * the main thread.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Application
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.appconfig.CxAppConfig

class CxNativeContentViewModel(application: Application) : AndroidViewModel(application) {
    var isCampaign: Boolean = false
    /**
     * Nullable, so it has three states: unknown (null), true or false.
     */
    var isRegistered: Boolean? = null
    var useArrowBackBtn = false

    var backButtonOnClickCallback: (() -> Unit)? = null
    var ctaOnClickCallback: (() -> Unit)? = null
    var shareBtnOnClickCallback: (() -> Unit)? = null

    var ctaTitle: String? = null
    var imageUrl: String? = null
    var subTitleText: String? = null
    var campaignInfo: String? = null

    var needShowShareBtn = false
    var titleText: String = ""
    var descText: String = ""

    var needDivider: Boolean = true

    var maxLine: Int = 2


    var descTextSize: TextUnit = 16.sp
    var descHtmlOnClickCallback: ((String, String, String) -> Unit)? = null

    var host: String = ""

    init {
        CxAppConfig.getInstance().getConfigData()["webDomain"]?.apply {
            host = "https://$this"
        }
    }

    private val _isCtaButtonLoading = MutableLiveData(false)
    val isCtaButtonLoading: LiveData<Boolean> = _isCtaButtonLoading

    private val _isCtaButtonEnabled = MutableLiveData(true)
    val isCtaButtonEnabled: LiveData<Boolean> = _isCtaButtonEnabled

    private val _ctaButtonTitle = MutableLiveData("")
    val ctaButtonTitle: LiveData<String> = _ctaButtonTitle

    private val _campaignInfoText = MutableLiveData("")
    val campaignInfoText: LiveData<String> = _campaignInfoText

    fun setCtaButtonEnabled(isEnabled: Boolean) {
        _isCtaButtonEnabled.value = isEnabled
    }

    fun setCtaButtonLoading(isLoading: Boolean) {
        _isCtaButtonLoading.value = isLoading
    }

    fun updateCampaignInfo(info: String?) {
        campaignInfo = info
        // Null or empty input publishes "", so observers never get null; for example,
        // updateCampaignInfo(null) sets campaignInfo to null and campaignInfoText to "".
        _campaignInfoText.value = if (campaignInfo.isNullOrEmpty()) "" else info
    }

    fun updateCtaButtonTitle(title: String) {
        _ctaButtonTitle.value = title
    }

    fun updateDescriptionText(description: String) {
        // Only the plain field changes, with no LiveData emission, so an already composed page may
        // not show the new text.
        descText = description
    }

}
