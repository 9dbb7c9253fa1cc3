/*
 * Shows a campaign's detail page in Compose, built from the content held in NativeContentStore and
 * copied into CampaignViewModel. LiveData from the view model drives recomposition: the content
 * itself, the CTA loading flag, the registration date and a flag for the rating dialog.
 * Registration runs through the view model, whose pageToOpen this screen starts (the success page
 * with campaignResultLauncher), and the launched activity's result code decides what happens next.
 * It either posts home and rating events and finishes, or it raises the dialog flag here.
 * onCreate must set the page name and eventActionPrefix before any click, because trackAction
 * builds its analytics action names from them.
 */
package com.am.amlmobile.compose.campaign

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.dialog.inAppRating.InAppRatingDialog
import com.am.amlmobile.core.util.AnalyticsTracker
import com.am.amlmobile.nativeContentPage.ContentTextFormatter
import com.am.amlmobile.nativeContentPage.NativeContentStore
import com.am.amlmobile.ratingFlow.InAppRatingHelper
import com.am.amlmobile.successPage.SuccessPageActivity
import com.am.amlmobile.util.LanguageHelper
import com.am.amlmobile.util.UrlLauncher
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.CampaignDetailScreen
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.CallOutTextModel
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.CheckboxContentModel
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.FooterCallOutModel
import com.jallenex.mobile.core.tracking.PageTagger
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import contracts.StartActivityContract
import events.InAppRatingEvent
import events.NavigateToHomeEvent
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder

class CampaignDetailActivity : BaseActivity2() {

    private val viewModel: CampaignViewModel by viewModels()
    /**
     * Stays empty until onCreate fills it, so any action tracked earlier would carry no page
     * prefix.
     */
    private var eventActionPrefix = ""

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val campaignResultLauncher = registerForActivityResult(StartActivityContract()) { activityResult ->
        val hasEligibleToShowRating = viewModel.isRatingEligible()
        // shouldShowRating is only consulted when the user is eligible; otherwise both flags are
        // false and no rating is offered.
        val shouldShowInAppRatingDialog = if (hasEligibleToShowRating) {
            InAppRatingHelper.shouldShowRating(InAppRatingHelper.FromWhere.CAMPAIGN, viewModel.userProfile().membershipNumber())
        } else false

        // Any result code other than these two leaves the page unchanged.
        when (activityResult.resultCode) {
            // The user goes home and this activity closes, so the rating request is posted as an
            // event for another screen to handle instead of showing the dialog here.
            1000 -> {
                EventBus.getDefault().post(NavigateToHomeEvent())
                if (hasEligibleToShowRating && shouldShowInAppRatingDialog)
                    EventBus.getDefault().post(InAppRatingEvent(true))
                finish()
            }
            // The page stays open; raising the flag makes the check inside setContent show
            // InAppRatingDialog on this screen.
            1001 -> {
                if (hasEligibleToShowRating && shouldShowInAppRatingDialog)
                    viewModel.inAppRatingShown().value = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeds the view model with the store's current value; while that is null the content
        // block below draws nothing.
        viewModel.setNativeContent(NativeContentStore.nativeContent().value)

        observeRegistrationError()
        // Started here, from this activity and its launcher, so that a page recreated while the
        // registration call runs still opens what it answers, once.
        viewModel.pageToOpen().observe(this) { page ->
            page ?: return@observe
            viewModel.pageToOpen().value = null
            if (page.component?.className == SuccessPageActivity::class.java.name) campaignResultLauncher.launch(page)
            else startActivity(page)
        }

        // A null page key becomes an empty string. For example, pageId "X" yields page name
        // "AMAPP/CAMPAIGN_REGISTER/X" and prefix "CAMPAIGN_REGISTER_X::".
        val pageId = PageTagger.toPageId(NativeContentStore.pageKey().value ?: "", LanguageHelper.currentLanguage())
        setPageName("AMAPP/CAMPAIGN_REGISTER/" + pageId)
        eventActionPrefix = "$CAMPAIGN_REGISTER_ACTION$pageId::"

        setContent {
            // remember keeps one holder across recompositions, so the launcher callback, the
            // dialog callback and the check below all share the same object.
            val isInAppRatingShown = remember { viewModel.inAppRatingShown() }
            val response by viewModel.nativeContent().observeAsState()
            val isCtaButtonLoading by viewModel.isCtaButtonLoading().observeAsState(false)
            val registrationDate by viewModel.registrationDate().observeAsState()

            response?.let { campaignResponse ->
                val isRegistered = campaignResponse.registeredDate() != null
                // A null answer from the content is treated as registration allowed.
                val isRegisterAllowed = campaignResponse.isRegisterAllowed() ?: true
                // Ineligibility takes precedence over being registered; only an allowed,
                // unregistered campaign shows the content's own call-out text.
                val callOutModel = when {
                    !isRegisterAllowed -> CallOutTextModel(
                        FeatureToggles.getLabel(INELIGIBLE_CALLOUT),
                        null
                    )
                    isRegistered -> CallOutTextModel(
                        FeatureToggles.getLabel(SUCCESS_CALLOUT).replace(
                            "{{registrationDate}}",
                            viewModel.formatDate(campaignResponse.registeredDate())
                        ),
                        FeatureToggles.getLabel(SUCCESS_CALLOUT_IMAGE)
                    )
                    else -> CallOutTextModel(campaignResponse.callOutText(), null)
                }
                // When registered, the registered image is preferred and the plain image is the
                // fallback; if both are null the header gets an empty string.
                val headerImage = campaignResponse.run { if (isRegistered) registeredImage() ?: image() else image() } ?: ""
                val isCampaignEnd = viewModel.isEnded(campaignResponse.endDate())

                Box(modifier = Modifier.fillMaxSize()) {
                    // Offer pillars are mapped to labels and joined: ["A","B"] becomes the labels
                    // for "lscommon.OfferPillar.A" and "lscommon.OfferPillar.B" separated by " |
                    // ". The footer label is chosen by whether the end date has passed, and
                    // {{campaignEndDate}} is then filled in.
                    CampaignDetailScreen(
                        title = campaignResponse.title() ?: "",
                        headerImage = if (ContentTextFormatter.hasPlaceholder(headerImage))
                            ContentTextFormatter.fillPlaceholder(headerImage, viewModel.placeholderValues())
                        else headerImage,
                        headerSubTitle = campaignResponse.offerPillars()?.joinToString(" | ") { FeatureToggles.getLabel("lscommon.OfferPillar.$it") } ?: "",
                        modelHeaderCallOutText = callOutModel,
                        modelFooterCallOutText = FooterCallOutModel(
                            callOutText = FeatureToggles.getLabel(
                                if (isCampaignEnd)
                                    YES_END_CALLOUT else NO_END_CALLOUT
                            ).replace(
                                "{{campaignEndDate}}",
                                viewModel.formatDate(campaignResponse.endDate())
                            ),
                            callOutImage = FeatureToggles.getLabel(END_CALLOUT_IMAGE),
                            isCampaignEnd = isCampaignEnd
                        ),
                        footerBtnLink = campaignResponse.footerLink() ?: "",
                        registrationDate = registrationDate,
                        errorData = viewModel.errorData(),
                        modelCheckboxContent = CheckboxContentModel(
                            isCheckboxMandatory = campaignResponse.isConsentRequired() == true,
                            checkBoxText = campaignResponse.consentText() ?: "",
                            checkBoxError = FeatureToggles.getLabel(ML_CHECKBOX_ERROR)
                        ),
                        registered = isRegistered,
                        isRegisterAllowed = isRegisterAllowed,
                        shareBtnShouldShown = !campaignResponse.shareLink().isNullOrEmpty(),
                        shouldShowLoading = isCtaButtonLoading ?: false,
                        shouldCheckNetWork = true,
                        onCloseBtnClick = {
                            trackAction("CLOSE_BTN")
                            finish()
                        },
                        onShareBtnClick = {
                            trackAction("SHARE_BTN")
                            val whatsAppMsg = campaignResponse.run {
                                // Takes everything after "text=" in the share link and URL-decodes
                                // it; "…?text=Hi%20there" gives "Hi there". A link without "text="
                                // gives an empty message.
                                URLDecoder.decode(shareLink()?.substringAfter("text=", "") ?: "", "UTF-8")
                            }
                            Intent().apply {
                                // A plain-text ACTION_SEND shown through a chooser, so the user
                                // picks the target app.
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, whatsAppMsg)
                                type = "text/plain"
                            }.also { shareIntent ->
                                startActivity(Intent.createChooser(shareIntent, null))
                            }
                        },
                        onButtonClick = { checkBoxTicked ->
                            trackAction(
                                CTA_BTN_ACTION,
                                consentSuffixOf(campaignResponse.isConsentRequired() == true, checkBoxTicked)
                            )
                            if (campaignResponse.isConsentRequired() != true || checkBoxTicked) {
                                // Reached only when isConsentRequired() is not true or the
                                // box is ticked; the result comes back through
                                // campaignResultLauncher.
                                viewModel.register()
                            }
                        },
                        onHyperlinkClicked = {
                            UrlLauncher.openUrl(this@CampaignDetailActivity, it, true, isExternal = false)
                        }
                    )

                    // The dialog's callback writes its answer back into the shared holder, so
                    // passing false hides the dialog on the next recomposition.
                    if (isInAppRatingShown.value) {
                        InAppRatingDialog(
                            this@CampaignDetailActivity,
                            viewModel.userProfile().membershipNumber(),
                            InAppRatingHelper.FromWhere.CAMPAIGN
                        ) { showInAppRating ->
                            isInAppRatingShown.value = showInAppRating
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns a suffix only when consent is mandatory: ticked gives "::CONSENT_CHECK", unticked
     * gives "::CONSENT_UNCHECK", and a non-mandatory box gives "".
     */
    private fun consentSuffixOf(isCheckboxMandatory: Boolean, checkBoxTicked: Boolean): String {
        return if (isCheckboxMandatory) {
            if (checkBoxTicked) {
                "::CONSENT_CHECK"
            } else {
                "::CONSENT_UNCHECK"
            }
        } else {
            ""
        }
    }

    private fun observeRegistrationError() {
        // The observer is bound to this activity's lifecycle; only a true value shows the
        // snackbar, and false is ignored.
        viewModel.registrationError().observe(this, Observer { isRegistrationError ->
            if (isRegistrationError) {
                val rootView = window.decorView.rootView
                // The two labels are joined with "<br>" into one message, and the snackbar is
                // given the ERROR background.
                CxLrpSnackbar
                    .make(
                        rootView,
                        FeatureToggles.getLabel(FAILED_TO_REGISTER_MESSAGE) +
                                "<br>" +
                                FeatureToggles.getLabel(FAILED_TO_REQUEST),
                        0
                    ).apply { setPromptThemBackground(StatusMessageType.ERROR) }.show()
            }
        })
    }

    private fun trackAction(
        action: String,
        consentSuffix: String = ""
    ) {
        // The consent suffix is only appended for the CTA action, so other callers' suffixes are
        // dropped. Example: "CTA_BTN" with "::CONSENT_CHECK" becomes
        // "CAMPAIGN_REGISTER_X::CTA_BTN::CONSENT_CHECK" after the prefix.
        val actionName: String = if (action == CTA_BTN_ACTION) {
            action + consentSuffix
        } else {
            action
        }
        // No event is sent when pageName() is null.
        pageName()?.let {
            AnalyticsTracker.trackEvent(
                pageName = it, action = eventActionPrefix + actionName
            )
        }
    }

    /**
     * Most values are keys for FeatureToggles.getLabel lookups; the first two build analytics
     * action names.
     */
    companion object {
        private const val CAMPAIGN_REGISTER_ACTION = "CAMPAIGN_REGISTER_"
        private const val CTA_BTN_ACTION = "CTA_BTN"
        private const val YES_END_CALLOUT = "lscommon.campaign.detailPage.yesEnd.label"
        private const val NO_END_CALLOUT = "lscommon.campaign.detailPage.noEnd.label"
        private const val END_CALLOUT_IMAGE = "lscommon.campaign.detailPage.end.image"
        private const val SUCCESS_CALLOUT = "lscommon.campaign.detailPage.successCallOut.label"
        private const val SUCCESS_CALLOUT_IMAGE = "lscommon.campaign.detailPage.successCallOut.image"
        private const val INELIGIBLE_CALLOUT = "lscommon.campaign.detailPage.ineligibleCallOut.label"
        private const val FAILED_TO_REGISTER_MESSAGE = "lscommon.error.failedToRegister.label"
        private const val FAILED_TO_REQUEST = "lscommon.error.failedToRequest.label"
        private const val ML_CHECKBOX_ERROR = "lscommon.campaign.detailPage.checkboxError.label"
    }
}
