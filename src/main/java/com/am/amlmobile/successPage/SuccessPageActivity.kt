/*
 * Shows a campaign success screen in Compose. onCreate takes the campaign title, code and
 * registration time from the launching intent, hands title and code to SuccessPageViewModel, and
 * formats the description once. The composable then reads headings, labels, click handlers and the
 * banner flag from the view model. onResume reports the screen to analytics with the page name the
 * view model provides.
 */
package com.am.amlmobile.successPage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.core.util.AnalyticsTracker
import com.am.amlmobile.nativeContentPage.ContentTextFormatter
import com.jallenex.lsMobile.lsUicomponent.view.compose.SuccessPageContent

class SuccessPageActivity : BaseActivity2() {

    private lateinit var viewModel: SuccessPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before setContent and onResume run, since both read it through the
        // lateinit property.
        viewModel = ViewModelProvider(this)[SuccessPageViewModel::class.java]

        val campaignTitle = intent.getStringExtra("SUCCESS_PAGE_CAMPAIGN_TITLE")
        val campaignCode = intent.getStringExtra("CAMPAIGN_CODE")
        viewModel.setCampaignInfo(campaignTitle, campaignCode)
        // 0 is the default when the extra is absent and is treated as no registration time, so the
        // formatter gets null instead.
        val registrationTime = intent.getLongExtra("SUCCESS_PAGE_CAMPAIGN_REGISTERED_TIME", 0L)
        val desc = FeatureToggles.getText("lscommon.campaign.successPage.desc2")
        val description = ContentTextFormatter.format(
            desc,
            registeredTime = if (registrationTime == 0L) null else registrationTime,
            campaignTitle = campaignTitle
        )
        setContent {
            // Null values fall back to empty text or a hidden banner; only secondaryLabel is
            // passed through unchanged and may stay null.
            val heading = viewModel.heading.value ?: ""
            val subheading = viewModel.subheading.value ?: ""
            val primaryLabel = viewModel.buttonLabel.value ?: ""
            val secondaryLabel = viewModel.secondaryLabel.value
            val footerLabel = viewModel.footerLabel.value ?: ""
            val primaryAction = viewModel.getOnPrimaryClick(this)
            val secondaryAction = viewModel.getOnSecondaryClick(this)
            val showBanner = viewModel.showBanner.value ?: false

            SuccessPageContent(
                heading = heading,
                subheading = subheading,
                primaryLabel = primaryLabel,
                description = description,
                footerLabel = footerLabel,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
                secondaryLabel = secondaryLabel,
                showBanner = showBanner,
            )

        }
    }
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(pageName = viewModel.getPageName(), siteSection = "LIFESTYLE")
    }
}
