/*
 * Shows a benefit detail screen in Compose, driven by two view models that come from the
 * activity's ViewModelProvider and are initialised on every creation. An optional ProfileLanding
 * from the intent is stored in MilesAndStatusViewModel, and the screen then reads the landing back
 * from that view model. As a card-swipe click listener, the activity opens a link item's URL in
 * CxWebViewActivity.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.cxmobile.lrp_profile_aos.composable.ProfileBenefitDetailScreen
import com.jallenex.cxmobile.lrp_profile_aos.utils.WindowUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.CobrandCardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MilesAndStatusViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CxCardSwipe
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import helper.LoadingHelper

class LRPProfileBenefitDetailActivity : BaseActivity(), CxCardSwipe.CXCardSwipeClickInterface {

    companion object {
        const val ARGUMENT_LANDING = "ARGUMENT_LANDING"
    }
    override var enableLrpNetworkChecking: Boolean = true
    lateinit var milesAndStatusViewModel: MilesAndStatusViewModel
    lateinit var cobrandCardViewModel: CobrandCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so any read by the base class during creation already sees
        // false.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The provider returns the same instance across configuration changes, so bindActivity
        // re-binds it to each new activity before initialize runs.
        milesAndStatusViewModel = ViewModelProvider(this).get(MilesAndStatusViewModel::class.java).also {
            it.bindActivity(this)
            it.initialize()
        }

        cobrandCardViewModel = ViewModelProvider(this).get(CobrandCardViewModel::class.java).also {
            it.initialize(this, LoadingHelper.getMemberId(this))
        }

        WindowUtils.setUpWindow(window)
        // as? yields null for a missing extra or one of another type, and the view model then
        // keeps whatever landing it already holds.
        val landing = intent.getSerializableExtra(ARGUMENT_LANDING) as? ProfileLanding
        landing?.let { milesAndStatusViewModel.setLanding(it) }
        setContent {
            val navController = rememberNavController()
            ProfileBenefitDetailScreen(this, this, milesAndStatusViewModel, cobrandCardViewModel, milesAndStatusViewModel.getLanding(), navController)
        }
    }

    override fun onViewClick(model: CardSwipeItemViewModel) {
    }

    override fun onLinkWithTextItemClick(model: CardSwipeItemViewModel) {
        // Null field values become empty strings, so the intent always carries a non-null title
        // and URL, even when that URL is empty.
        val linkButtonTitle = model.linkButtonTitle.get() ?: ""
        val linkButtonURL = model.linkButtonURL.get() ?: ""
        // The web page requires authentication, sends href clicks to an external browser and runs
        // without LRP network checking, unlike this activity.
        startActivity(
            CxWebViewActivity.newIntent(
                context = this,
                title = linkButtonTitle,
                isControllerBarVisible = true,
                needSSO = true,
                url = linkButtonURL,
                activityClass = CxWebViewActivity::class.java,
                credentialManagerHandlerClass = SsoLoginHandler::class.java,
            )
        )
    }

    override fun trackPage() {
    }
}
