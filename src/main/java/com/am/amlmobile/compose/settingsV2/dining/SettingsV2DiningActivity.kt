/*
 * Hosts the dining settings screen in Compose and connects the NorviTix view model's callbacks to
 * navigation, consent sheets, card management, error messages and the partner list. onCreate
 * injects dependencies, builds the UI, and then registers the callbacks. Both the UI and the
 * callbacks read the injected fields, so injection must come first. The consent sheet reports back
 * through a result launcher, and partner list visibility follows a LiveData observed on this
 * activity's lifecycle.
 */
package com.am.amlmobile.compose.settingsV2.dining

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.ComposeTracker
import com.am.amlmobile.compose.partnerlist.PartnerList
import com.am.amlmobile.compose.settingsV2.dining.ui.DiningScreen
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.norvitix.NorviTixManager
import com.am.amlmobile.router.model.ORBookingConsentBean
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.jallenex.lsMobile.lsUicomponent.util.show
import com.jallenex.lsMobile.lsUicomponent.view.compose.LsTopBar
import com.am.amlmobile.router.AppRouter

class SettingsV2DiningActivity : BaseActivity2() {

    override fun getPageName(): String = "AMAPP/SETTINGS_V2/ACCOUNT/DINING"

    lateinit var norviTixViewModel: NorviTixViewModel

    lateinit var norviTixManager: NorviTixManager

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the result API requires. Only RESULT_OK opens the cash payment enable page; any other result
     * does nothing.
     */
    private val norvitixBindingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                AppRouter().navigate(
                    LSRouterType.DINING_INSTANT_ENABLE_CASH_PAYMENT_PAGE,
                    this
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; touching norviTixViewModel or norviTixManager before this
        // line throws UninitializedPropertyAccessException.
        appComponent().inject(this)
        val accountDiningItem = FeatureToggles.getSettingItem("lssettings.account.dining")
        setContent {
            // The title falls back from the intent's "title" extra to the setting item's label,
            // then to the toggle's page title. If all three are null, the !! throws.
            LsTopBar(
                title = (intent.getStringExtra("title")
                    ?: accountDiningItem?.label
                    ?: FeatureToggles.getString("lssettings.account.dining.PageTitle"))!!,
                onBackBtnClick = {
                    finish()
                },
                content = {
                    // Items passed in the intent, else the children of the default setting item.
                    val diningSettingsItem = ComposeTracker.getListExtra(intent, "settingsV2Items")
                        ?: accountDiningItem?.nextLevelItems
                    DiningScreen(diningSettingsItem, norviTixViewModel, this)

                },
            )
        }

        // The view model's userMissingConsent flag is handed unchanged to the card management
        // flow.
        norviTixViewModel.setOnCardManagementChanged { userMissingConsent ->
            norviTixManager.showCardManagement2(userMissingConsent)
        }

        norviTixViewModel.setOnTransactionClick {
            AppRouter().navigate(
                LSRouterType.DINING_INSTANT_TRANSACTION_PAGE,
                this,
            )
        }

        norviTixViewModel.setOnConsentClick {
            // The sheet receives norvitixBindingLauncher, so its result comes back to the handler
            // declared above.
            NorviTixManager.showConsentSheet(
                this, supportFragmentManager,
                launcher = norvitixBindingLauncher,
                activity = this
            )
        }

        // NorviTix booking consent
        norviTixViewModel.setOnBookingConsentClick {
            // The booking consent page is always opened with userConsent set to true.
            AppRouter().navigate(
                LSRouterType.OR_BOOKING_CONSENT_PAGE,
                this,
                dependencies = RoutingDependenciesBean(
                    activity = this,
                    orBookingConsentBean = ORBookingConsentBean(isBound = true)
                )
            )
        }

        norviTixViewModel.setOnError { err ->
            AppLogger.log(this, "checkShowErrorEvent")
            this.show(message = err)
        }

        // validate partner show/hide
        norviTixViewModel.getPartnerListVisible().observe(this, Observer {
            // True shows the partner list for this activity and false hides it.
            if (it) {
                PartnerList.show(this, this)
            } else {
                PartnerList.hide()
            }
        })
    }

}
