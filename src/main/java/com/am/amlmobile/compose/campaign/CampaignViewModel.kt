/*
 * State of a campaign's detail page: the campaign (from NativeContentStore), the registration
 * call's progress, its date once registered, and its failure. register calls the promotion service:
 * an ended campaign posts the campaign-ended page to pageToOpen, a registration posts the success page
 * there (which the screen opens through its launcher and handles the result of) and makes the member
 * eligible for the rating prompt, and a failure raises registrationError with its message as errorData.
 */
package com.am.amlmobile.compose.campaign

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.am.amlmobile.api.promotion.PromotionRepository
import com.am.amlmobile.api.promotion.model.response.CampaignCarouselItem
import com.am.amlmobile.expirePage.ExpirePageActivity
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.nativeContentPage.NativeContentStore
import com.am.amlmobile.successPage.SuccessPageActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class CampaignViewModel(application: Application) : AndroidViewModel(application) {

    /** The member the page is shown to. */
    class UserProfile(private val membershipNumber: String) {
        fun membershipNumber(): String = membershipNumber
    }

    private val loginManager by lazy { LoginManager(getApplication()) }

    private val nativeContent = MutableLiveData<CampaignCarouselItem?>()
    private val isCtaButtonLoading = MutableLiveData(false)
    private val registrationDate = MutableLiveData<String?>()
    private val registrationError = MutableLiveData(false)
    private val inAppRatingShown = mutableStateOf(false)
    private val pageToOpen = MutableLiveData<Intent?>()
    private var errorData: String? = null
    private var ratingEligible = false

    fun setNativeContent(content: CampaignCarouselItem?) {
        nativeContent.value = content
        registrationDate.value = content?.registeredDate()?.let { formatDate(it) }
    }

    fun nativeContent(): LiveData<CampaignCarouselItem?> = nativeContent

    fun isCtaButtonLoading(): LiveData<Boolean> = isCtaButtonLoading

    fun registrationDate(): LiveData<String?> = registrationDate

    fun registrationError(): LiveData<Boolean> = registrationError

    fun inAppRatingShown(): MutableState<Boolean> = inAppRatingShown

    /** The page that registration opens, for the screen to start; the screen sets it back to null. */
    fun pageToOpen(): MutableLiveData<Intent?> = pageToOpen

    /** True once the member has registered on this page. */
    fun isRatingEligible(): Boolean = ratingEligible

    fun userProfile(): UserProfile = UserProfile(loginManager.getMemberId().orEmpty())

    fun errorData(): String? = errorData

    /** A date as the page shows it, e.g. "16 Dec 2026"; no date gives "". */
    fun formatDate(time: Long?): String =
        time?.let { SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(it)) } ?: ""

    /** Ended once its end date has passed; a campaign without one has not ended. */
    fun isEnded(endDate: Long?): Boolean = endDate != null && System.currentTimeMillis() > endDate

    /** Values of the "{{name}}" placeholders of the campaign's texts and images. */
    fun placeholderValues(): Map<String, String?> {
        val campaign = nativeContent.value
        return mapOf(
            "campaignTitle" to campaign?.title(),
            "campaignCode" to campaign?.campaignCode(),
            "registeredDate" to campaign?.registeredDate()?.let { formatDate(it) },
            "membershipNumber" to loginManager.getMemberId()
        )
    }

    fun register() {
        val campaign = nativeContent.value ?: return
        val code = campaign.campaignCode() ?: return
        if (isCtaButtonLoading.value == true) return
        isCtaButtonLoading.value = true
        registrationError.value = false
        viewModelScope.launch {
            val result = PromotionRepository.registerCampaign(loginManager.getAuthorization(), code)
            isCtaButtonLoading.value = false
            result.onSuccess { response ->
                if (response.isEnded == true) {
                    pageToOpen.value =
                        Intent(getApplication(), ExpirePageActivity::class.java).putExtra("CAMPAIGN_CODE", code)
                    return@onSuccess
                }
                val time = response.registeredTime ?: System.currentTimeMillis()
                val registered = campaign.registeredAt(time)
                nativeContent.value = registered
                NativeContentStore.updateCampaign(registered)
                registrationDate.value = formatDate(time)
                ratingEligible = true
                pageToOpen.value =
                    Intent(getApplication(), SuccessPageActivity::class.java)
                        .putExtra("SUCCESS_PAGE_CAMPAIGN_TITLE", campaign.title())
                        .putExtra("CAMPAIGN_CODE", code)
                        .putExtra("SUCCESS_PAGE_CAMPAIGN_REGISTERED_TIME", time)
            }.onFailure { error ->
                errorData = error.message
                registrationError.value = true
            }
        }
    }
}
