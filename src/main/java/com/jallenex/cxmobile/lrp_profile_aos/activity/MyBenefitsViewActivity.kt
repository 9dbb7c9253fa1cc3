/*
 * Builds a screen in Compose that is hosted by an activity locked to portrait. onCreate first sets
 * the page-tracking fields and the slide-in transition, and only then calls super.onCreate. After
 * that it inflates the data-binding layout, sets up the window and reads the member id. It then
 * hands the member id and an activity-scoped CobrandCardViewModel to MyBenefitsViewModel, and
 * finally sets the Compose content inside a LumiOverlayLayout.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.jallenex.cxmobile.lrp_profile_aos.utils.WindowUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding as ComposeContentBinding
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.activity.TrackingInitializer
import com.jallenex.cxmobile.lrp.LayoutIds
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.CobrandCardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MyBenefitsViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.tracking.TrackingHelper
import com.jallenex.mobile.core.utils.user.UserUtils
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout

class MyBenefitsViewActivity : BaseActivity() {

    private lateinit var binding: ComposeContentBinding

    override fun trackPage() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // These tracking fields are set before super.onCreate, so they already hold these values
        // when the base activity's own onCreate runs.
        genericTaggingToggle = false
        autoTaggingToggle = true
        pagePillar = "MEMBER"
        TrackingInitializer.initialize(
            TealiumTracker.Companion
        )
        // The result is the tracking prefix followed by "/MEMBER/MY_BENEFITS". For example, a
        // prefix "app" gives "app/MEMBER/MY_BENEFITS".
        pageName = String.format("%s/MEMBER/%s", TrackingHelper.getTrackingPrefix(),"MY_BENEFITS")

        // On API 34 and later, overrideActivityTransition is used. Older versions fall back to the
        // deprecated overridePendingTransition with the same two animations: the new screen slides
        // in from the right and the other uses the no-animation resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_activity_right,
                R.anim.actvity_no_animation)
        } else
        {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in_activity_right, R.anim.actvity_no_animation)
        }
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // binding is lateinit and is read later by setContent. It must be assigned here first, or
        // accessing rlLoadingHolder would throw.
        binding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_compose_content
        )

        val wicWindow = window
        WindowUtils.setupWindow(wicWindow)

        val memberId = UserUtils.getMemberId(this)

        // Both providers use this activity as owner, so each view model is scoped to the activity
        // and is kept across configuration changes. initialize still runs on every onCreate.
        val membershipCardViewModel = ViewModelProvider(this)[CobrandCardViewModel::class.java]

        val viewModel = ViewModelProvider(this)[MyBenefitsViewModel::class.java]
        viewModel.initialize(membershipCardViewModel,memberId)

        setContent {
            val appProviders = AppProviders.Companion.provide(
                this@MyBenefitsViewActivity,
                binding.rlLoadingHolder
            )

            LumiOverlayLayout {
                LumiOverlayContent(
                    appProviders,
                    this@MyBenefitsViewActivity,
                    viewModel
                )
            }
        }
    }

    companion object {
        private const val ARGUMENT_LANDING = "ARGUMENT_LANDING"
    }
}
