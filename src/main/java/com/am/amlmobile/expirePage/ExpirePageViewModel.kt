package com.am.amlmobile.expirePage

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.navigation.NavigationActivity

/**
 * The "campaign has ended" page: its texts come from the content's campaign labels (the
 * lscommon.campaign.expirePage.* keys, with {campaign} replaced by the campaign code). The
 * primary button returns to the landing, the secondary one just closes the page.
 */
class ExpirePageViewModel(application: Application) : AndroidViewModel(application) {

    var campaignName: String? = null
        private set

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val caption = MutableLiveData<String>()
    val footer = MutableLiveData<String>()
    val isSecondaryVisible = MutableLiveData<Boolean>()

    fun loadCampaign(campaignCode: String?) {
        campaignName = campaignCode
        val name = campaignCode ?: ""
        title.value = label("title", name)
        subtitle.value = label("subtitle", name)
        buttonText.value = label("primaryButton", name)
        caption.value = label("secondaryButton", name)
        footer.value = label("footer", name)
        isSecondaryVisible.value = !caption.value.isNullOrEmpty()
    }

    private fun label(key: String, campaign: String): String =
            FeatureToggles.getText("lscommon.campaign.expirePage.$key").replace("{campaign}", campaign)

    fun onPrimaryClick(activity: Activity): () -> Unit = {
        activity.startActivity(Intent(activity, NavigationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.finish()
    }

    fun onSecondaryClick(activity: Activity): () -> Unit = {
        activity.finish()
    }
}
