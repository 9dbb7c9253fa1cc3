/*
 * Loads a campaign using the CAMPAIGN_CODE extra, reports a screen view under the campaign's name,
 * then renders ExpireScreen from the view model's values. loadCampaign has to run before tracking
 * so that campaignName is already set.
 */
package com.am.amlmobile.expirePage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.core.util.AnalyticsTracker
import com.jallenex.lsMobile.lsUicomponent.view.compose.ExpireScreen

class ExpirePageActivity : BaseActivity2() {
    private lateinit var viewModel: ExpirePageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val campaignCode =
            intent.getStringExtra("CAMPAIGN_CODE")

        viewModel =
            ViewModelProvider(this).get(ExpirePageViewModel::class.java)

        viewModel.loadCampaign(campaignCode)

        // A null campaign name is tracked as an empty screen name.
        AnalyticsTracker.trackScreen(screenName = viewModel.campaignName ?:"", screenCategory = "LIFESTYLE")

        setContent {
            val viewModel = viewModel

            // Any null text value falls back to an empty string. A null visibility flag hides the
            // button.
            ExpireScreen(
                campaignTitle = viewModel.title.value ?: "",
                description = viewModel.subtitle.value ?: "",
                primaryButtonText = viewModel.buttonText.value ?: "",
                secondaryButtonText = viewModel.caption.value ?: "",
                message = viewModel.footer.value ?: "",
                onClickContinueToLanding = viewModel.onPrimaryClick(this),
                onClickAbandonJourney = viewModel.onSecondaryClick(this),
                buttonEnabled = viewModel.isSecondaryVisible.value ?: false
            )
        }
    }
}
