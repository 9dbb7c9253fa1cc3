package com.am.amlmobile.successPage

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.navigation.NavigationActivity

/**
 * The page shown after registering for a campaign: heading, subheading and buttons from the
 * content's campaign labels (lscommon.campaign.successPage.*, {campaign} replaced by the
 * campaign's title). The primary button returns to the landing; the secondary one, when the
 * content gives it a label, closes the page.
 */
class SuccessPageViewModel(application: Application) : AndroidViewModel(application) {

    val heading = MutableLiveData<String>()
    val subheading = MutableLiveData<String>()
    val buttonLabel = MutableLiveData<String>()
    val secondaryLabel = MutableLiveData<String?>()
    val footerLabel = MutableLiveData<String>()
    val showBanner = MutableLiveData<Boolean>()

    private var campaignCode: String? = null

    fun setCampaignInfo(campaignTitle: String?, campaignCode: String?) {
        this.campaignCode = campaignCode
        val title = campaignTitle ?: ""
        heading.value = label("heading", title)
        subheading.value = label("subheading", title)
        buttonLabel.value = label("primaryButton", title)
        secondaryLabel.value = label("secondaryButton", title).ifEmpty { null }
        footerLabel.value = label("footer", title)
        showBanner.value = FeatureToggles.getToggle("lscommon.campaign.successPage.showBanner")
    }

    private fun label(key: String, campaign: String): String =
            FeatureToggles.getText("lscommon.campaign.successPage.$key").replace("{campaign}", campaign)

    /** The analytics page name: the success page of this campaign. */
    fun getPageName(): String = "AMAPP/CAMPAIGN/${campaignCode ?: ""}/SUCCESS"

    fun getOnPrimaryClick(activity: Activity): () -> Unit = {
        activity.startActivity(Intent(activity, NavigationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.setResult(RESULT_HOME)
        activity.finish()
    }

    fun getOnSecondaryClick(activity: Activity): () -> Unit = {
        activity.setResult(RESULT_STAY)
        activity.finish()
    }

    companion object {
        /** Results the campaign pages read: back home (1000), or back to the campaign (1001). */
        const val RESULT_HOME = 1000
        const val RESULT_STAY = 1001
    }
}
