/*
 * Hosts a native content page built by the inherited base activity and adds an in-app rating
 * dialog on top of it through a full-size ComposeView. The page content, current code and parent
 * code come from NativeContentStore, and a tracking path built from the two codes is used both for
 * screen analytics and by the view model. Pages opened through the result launcher report back
 * with result codes 1000 or 1001, which decide whether the rating prompt is raised by event or by
 * dialog.
 */
package com.am.amlmobile.nativeContentPage

import events.InAppRatingEvent
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.dialog.inAppRating.InAppRatingDialog
import com.am.amlmobile.core.util.AnalyticsTracker
import com.am.amlmobile.extension.applyWindowStyle
import com.am.amlmobile.ratingFlow.InAppRatingHelper
import com.am.amlmobile.util.LanguageHelper
import com.jallenex.mobile.core.tracking.PageTagger
import com.jallenex.mobile.uicomponent.cxNativePage.CxNativeContentPageActivity
import com.jallenex.mobile.uicomponent.cxNativePage.CxNativeContentViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import org.greenrobot.eventbus.EventBus

class NativeContentPageActivity : CxNativeContentPageActivity() {

    private val mViewModel by viewModels<NativeContentPageViewModel>()

    private val launcher: ActivityResultLauncher<Intent>

    /**
     * Gives the shape "AMAPP/NATIVE_CONTENT/<tagged parent>/<tagged current>", each code tagged
     * with the current language; a missing code falls back to an empty string rather than failing.
     */
    private val buildTrackingPath: String
        get() {
            val currentCode = NativeContentStore.currentCode().value ?: ""
            val parentCode = NativeContentStore.parentCode().value ?: ""
            return "AMAPP/NATIVE_CONTENT/" + PageTagger.tag(parentCode, LanguageHelper.currentLanguage()) + "/" + PageTagger.tag(currentCode, LanguageHelper.currentLanguage())
        }

    private fun showRegistrationErrorSnackbar() {
        // Shows an error snackbar each time the observed flag turns true; false values are
        // ignored. It is only called from onCreate, so one observer is tied to this activity's
        // lifecycle.
        mViewModel.registrationError().observe(this) {
            if (it) {
                val view = window.decorView.rootView
                val msg = FeatureToggles.localized("lscommon.error.failedToRegister.label") + "<br>" +
                        FeatureToggles.localized("lscommon.error.failedToRequest.label")
                val snackbar = CxLrpSnackbar.make(view, msg, 0)
                snackbar.setPromptThemBackground(StatusMessageType.ERROR)
                snackbar.show()
            }
        }
    }

    override fun setNativeContent(): CxNativeContentViewModel {
        // Reads the path once so the screen event and the view model get the same string.
        val trackingPath = buildTrackingPath
        AnalyticsTracker.trackScreen(screenName = trackingPath, category = "LIFESTYLE")
        // Passes the stored content, the inherited nativeContentViewModel, the path and the
        // launcher, and returns the view model loadNativeContent gives back.
        return mViewModel.loadNativeContent(this, NativeContentStore.content().value, nativeContentViewModel, trackingPath, launcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        showRegistrationErrorSnackbar()
        applyWindowStyle(window)

        val composeView = ComposeView(this).apply {
            setContent {
                // remember keeps the same state holder across recompositions. The dialog renders
                // only while its value is true, and the callback writes the dialog's shown flag
                // back so it can close itself.
                val inAppRatingShown = remember { mViewModel.inAppRatingShown() }
                if (inAppRatingShown.value) {
                    InAppRatingDialog(
                        this@NativeContentPageActivity,
                        mViewModel.memberProfile().memberId(),
                        InAppRatingHelper.FromWhere.CAMPAIGN,
                        remember { { shown: Boolean -> inAppRatingShown.value = shown } }
                    )
                }
            }
        }
        // addContentView lays the Compose layer over the existing page instead of replacing it.
        addContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    init {
        // Registered during construction because result launchers must be registered before the
        // activity starts; this also means launcher is set before setNativeContent passes it on.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val isCampaignRating = mViewModel.isCampaignRating()
            val willShowRating =
                isCampaignRating && InAppRatingHelper.shouldShowRating(InAppRatingHelper.FromWhere.CAMPAIGN, mViewModel.memberProfile().memberId())

            when (it.resultCode) {
                // The activity finishes in both branches; only the eligible case first posts
                // InAppRatingEvent(true).
                1000 -> {
                    if (isCampaignRating && willShowRating) {
                        EventBus.getDefault().post(InAppRatingEvent(true))
                        finish()
                    } else {
                        finish()
                    }
                }

                // Setting the flag to true makes the Compose dialog appear; any other result code
                // is ignored.
                1001 -> {
                    if (isCampaignRating && willShowRating) {
                        mViewModel.inAppRatingShown().value = true
                    }
                }
            }
        }
    }
}
