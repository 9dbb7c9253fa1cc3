/*
 * Fills the native content page's view model from the stored page content (title, text, image,
 * pillar line, call to action) and handles its buttons: back closes the page; the call to action
 * opens the page's app link inside the app through the caller's launcher (the opened page answers
 * with a result the activity reads), or its web address otherwise. An app link no screen of the
 * app takes raises registrationError. The page counts as a campaign page (for the rating prompt)
 * when a campaign was stored with it.
 */
package com.am.amlmobile.nativeContentPage

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.api.meta.model.response.NativeContentPageResponse
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.util.IntentUtils
import com.jallenex.mobile.uicomponent.cxNativePage.CxNativeContentViewModel

class NativeContentPageViewModel(application: Application) : AndroidViewModel(application) {

    /** The member the page is shown to. */
    class MemberProfile(private val memberId: String) {
        fun memberId(): String = memberId
    }

    private val registrationError = MutableLiveData(false)
    private val inAppRatingShown = mutableStateOf(false)

    fun registrationError(): LiveData<Boolean> = registrationError

    fun inAppRatingShown(): MutableState<Boolean> = inAppRatingShown

    fun memberProfile(): MemberProfile = MemberProfile(LoginManager(getApplication()).getMemberId().orEmpty())

    fun isCampaignRating(): Boolean = NativeContentStore.nativeContent().value != null

    fun loadNativeContent(
        activity: Activity,
        content: NativeContentPageResponse?,
        viewModel: CxNativeContentViewModel,
        trackingPath: String,
        launcher: ActivityResultLauncher<Intent>
    ): CxNativeContentViewModel {
        viewModel.backButtonOnClickCallback = { activity.finish() }
        if (content == null) return viewModel
        viewModel.titleText = content.cardTitle
        viewModel.descText = content.description
        viewModel.imageUrl = content.image
        viewModel.subTitleText = content.pillarType
            ?.joinToString(" | ") { FeatureToggles.getLabel("lscommon.OfferPillar.$it") }
        viewModel.isCampaign = isCampaignRating()
        viewModel.ctaTitle = content.ctaLabel
        content.ctaLabel?.let { viewModel.updateCtaButtonTitle(it) }
        viewModel.ctaOnClickCallback = {
            val appLink = content.ctaApplink
            if (!appLink.isNullOrEmpty()) {
                try {
                    launcher.launch(
                        Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
                            .setPackage(activity.packageName)
                            .putExtra(EXTRA_TRACKING_PATH, trackingPath)
                    )
                } catch (e: ActivityNotFoundException) {
                    registrationError.value = true
                }
            } else if (!content.ctaUrl.isNullOrEmpty()) {
                IntentUtils.openUrl(activity, content.ctaUrl)
            }
        }
        return viewModel
    }

    companion object {
        const val EXTRA_TRACKING_PATH = "NATIVE_CONTENT_TRACKING_PATH"
    }
}
