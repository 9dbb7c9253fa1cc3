/*
 * Shows a consent checklist and records the member's acceptance with the consent service before
 * moving on. createIntent packs three flags into the intent, initData reads them back, and
 * setConsentViewModel and the two result hooks use those fields. Accepting goes through a network
 * check, shows a loading dialog and sends a ConsentRequest. Success opens TransitionActivity or
 * WelcomePageActivity, and failure shows an error snackbar. Declining routes home and closes the
 * task.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.jallenex.cxmobile.cxservicelrp.utils.PreferenceActionCode
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.lrploginauth.utils.CXConsentUtils
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentActivity
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.CXLrpLoadingDialogHelper
import service.ConsentService
import callback.ApiCallback
import localization.LocalizedStrings
import helper.LoadingHelper
import request.ConsentRequest
import response.ConsentResponse
import config.NetworkConfig
import retrofit2.Response

internal class LRPConsentActivity : CXConsentActivity() {

    /**
     * Bound to this activity at construction; initData attaches it to the content root view, and
     * consentAccepted and its callbacks show and hide it.
     */
    private val loadingHelper = CXLrpLoadingDialogHelper(this)
    /**
     * These flags stay false until initData copies them from the extras written by createIntent.
     */
    private var isMinor = false
    private var isReSignIn: Boolean = false
    private var isTransition: Boolean = false
    companion object {
        /**
         * The key string differs from the constant's name, but createIntent and initData both use
         * the constant, so they stay in step.
         */
        const val KEY_IS_MEMBER_BELOW_14 = "KEY_IS_MINOR"
        const val INTENT_TAG_TRANSITION = "KEY_IS_TRANSITION"

        /**
         * Builds the intent that initData reads back. The resign-in flag uses the literal
         * "reSignIn" key, the same key initData reads and the welcome path forwards.
         */
        fun createIntent(context: Context, isMinor: Boolean, isReSignIn: Boolean, isTransition: Boolean): Intent {
            return Intent(context, LRPConsentActivity::class.java).apply {
                putExtra(KEY_IS_MEMBER_BELOW_14, isMinor)
                putExtra("reSignIn", isReSignIn)
                putExtra(INTENT_TAG_TRANSITION, isTransition)
            }
        }
    }

    private var isConsentSent = false

    /**
     * Fills the shared view model with localized header, description, checklist, button, inline
     * error and exit-dialog texts, then returns it.
     */
    override fun setConsentViewModel(): CXConsentViewModel {
        with(cxConsentViewModel) {
            consentHeader = localize("newSignIn.CNConsentHeader")
            consentDescription = localize("newSignIn.CNConsentDescription")
            // Clearing first stops the list from growing if this runs again; an adult then gets
            // four items and a minor five.
            consentList.clear()
            consentList.add(
                ConsentCheckItem(
                    consentDescription = localize("newSignIn.CNConsentOne"),
                )
            )
            consentList.add(
                ConsentCheckItem(
                    consentDescription = localize("newSignIn.CNConsentTwo"),
                )
            )
            consentList.add(
                ConsentCheckItem(
                    consentDescription = localize("newSignIn.CNConsentThree"),
                )
            )
            consentList.add(
                ConsentCheckItem(
                    consentDescription = localize("newSignIn.CNConsentFour"),
                )
            )
            // Depends on isMinor having been read by initData; with the default false, this item
            // is left out.
            if (isMinor) consentList.add(
                ConsentCheckItem(
                    consentDescription = localize("newSignIn.CNConsentMinorYes"),
                )
            )
            consentCTA = localize("newSignIn.CNConsentCTA")
            inLineErrorMsg = localize("newSignIn.CNConsentError")

            val consentDialogContent = consentDialogContent
            with(consentDialogContent) {
                dialogHeader = localize("newSignIn.CNConsentExitHeader")
                dialogDescription = localize("newSignIn.CNConsentExitDescription")
                dialogCTA = localize("newSignIn.CNConsentExitCTA1")
                dialogCancel = localize("newSignIn.CNConsentExitCTA2")
            }
        }
        return cxConsentViewModel
    }

    /**
     * businessAction shows the loading dialog and sends the request, while
     * callServiceBusinessAction only hides the dialog.
     */
    override fun consentAccepted() {
        with(LrpNetworkUtils) {
            // For example, environment "APP" gives brand code "CXAPP" and any other value gives
            // "AMAPP". The preference code is CN_MINOR when isMinor is true and CN_ADULT
            // otherwise.
            this@LRPConsentActivity.callServiceWithNetworkChecking(
                networkConfig = NetworkConfig.serviceConfig(),
                callServiceBusinessAction = {
                    loadingHelper.hideLoadingDialog()
                },
                businessAction = {
                    loadingHelper.showLoadingDialog()
                    val brandCode = if (LrpEnvironment.getEnvironment() == "APP") "CXAPP" else "AMAPP"
                    val consentRequest = ConsentRequest(
                        brandCode = brandCode,
                        actionCode = PreferenceActionCode.A,
                        preferenceCode = if (isMinor) CXConsentUtils.ShowConsentType.CN_MINOR else CXConsentUtils.ShowConsentType.CN_ADULT
                    )
                    ConsentService.callService(
                        this@LRPConsentActivity.application, consentRequest, "",
                        object : ApiCallback.ApiServiceCallback<ConsentResponse> {

                            override fun onFinish() {
                            }

                            // Hides this screen's dialog and sets LoadingHelper's flag to true,
                            // the opposite of what initData set. It then marks consent as sent
                            // before navigating. This activity is not finished on either path.
                            override fun onSuccess(model: Response<ConsentResponse>) {
                                loadingHelper.hideLoadingDialog()
                                LoadingHelper.setLoading(this@LRPConsentActivity, true)
                                isConsentSent = true
                                // The transition path passes no extras; only the welcome path
                                // forwards the resign-in flag.
                                if (isTransition) {
                                    startActivity(
                                        Intent(
                                            this@LRPConsentActivity,
                                            TransitionActivity::class.java
                                        )
                                    )
                                } else {
                                    val intent = Intent(
                                        this@LRPConsentActivity,
                                        WelcomePageActivity::class.java
                                    )
                                    intent.putExtra("reSignIn", isReSignIn)
                                    startActivity(intent)
                                }

                            }

                            // Hides the dialog and reports the error code to the tracker; the code
                            // is null when there is no retrofit error model. It then shows an
                            // error-themed snackbar on the content root view, with a message built
                            // from the failure.
                            override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                                loadingHelper.hideLoadingDialog()
                                TealiumTracker.getInstance()
                                    .trackErrorEvent(serviceFailedModel.coreRetrofitErrorModel?.errorCode())
                                CxLrpSnackbar.make(
                                    findViewById<View>(android.R.id.content)!!.rootView,
                                    ApiErrorMessageBuilder.buildMessage(serviceFailedModel),
                                    // indefinite duration
                                    -2
                                )
                                    .apply {
                                        setPromptThemBackground(StatusMessageType.ERROR)
                                    }.show()
                            }

                        })
                }
            )
        }
    }

    /**
     * Declining goes to the home route with isScreenBcm set. finishAffinity then closes this
     * activity and those below it in the task.
     */
    override fun consentUnAccepted() {
        (Router.routerTo(HomeRoute::class.java) as HomeRoute).navigate(application, isScreenBcm = true)
        finishAffinity()
    }

    /**
     * Clears LoadingHelper's flag and restores the three flags, each false when its extra is
     * missing. It then attaches the loading dialog to the content root view.
     */
    override fun initData() {
        LoadingHelper.setLoading(this, false)
        isMinor = intent.getBooleanExtra(KEY_IS_MEMBER_BELOW_14, false)
        isReSignIn = intent.getBooleanExtra("reSignIn", false)
        isTransition = intent.getBooleanExtra(INTENT_TAG_TRANSITION, false)
        loadingHelper.initLoadingDialog(
            null,
            true,
            findViewById<View>(android.R.id.content)!!.rootView
        )
    }

    /**
     * Every screen text is looked up by key through LocalizedStrings.
     */
    private fun localize(i18nStaticValues: String) : String {
        return LocalizedStrings.getString(i18nStaticValues)
    }
}
