/*
 * Shows the settings screen in Compose inside a locale bottom-sheet layout, and turns the screen's
 * callbacks into actions in this activity. onCreate injects dependencies first, then builds a page
 * whose settings content, account section and sheet visibility callback all share the bottom sheet
 * handle and two captured local flags. A location-language route opens the sheet and logs a locale
 * page view. Sign-out goes through a confirmation dialog to the view model, and the travel app
 * link goes through the router. The page name also sets the analytics name.
 */
package com.am.amlmobile.compose.settingsV2

import android.os.Bundle
import android.os.Handler
import androidx.activity.compose.setContent
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.ComposeScreens
import com.am.amlmobile.compose.ComposeTracker
import com.am.amlmobile.compose.settingsV2.ui.SettingsV2Screens
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.core.util.AnalyticsTracker
import com.am.amlmobile.locale.OnboardingLocaleScreen
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.router.model.OsActionViewBean
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.jallenex.lsMobile.lsUicomponent.view.compose.PageLayouts
import com.jallenex.mobile.appconfig.fragment.EnvironmentPickerFragment
import com.jallenex.mobile.uicomponent.CXStyle
import com.am.amlmobile.router.AppRouter

class SettingsV2Activity : BaseActivity2() {

    /**
     * Returned by getPageName and passed to ComposeTracker to build the analytics name.
     */
    private var pageName = "AMAPP/SETTINGS_V2"

    /**
     * lazy creates one fragment on first access and hands that same instance to the account
     * section on every recomposition.
     */
    private val environmentPickerFragment by lazy { EnvironmentPickerFragment.newInstance() }

    lateinit var viewModel: SettingsV2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A plain local captured by the click lambda, not Compose state, so changing it never
        // causes recomposition and it starts false again whenever the activity is recreated.
        var isSignOutClicked = false
        // Injection must come before setContent, because the content lambdas read the lateinit
        // viewModel, and reading it before assignment throws.
        getComponent().inject(this)
        // Read once from the launching intent and false when the extra is missing.
        var isRouteToLocalPage = intent.getBooleanExtra("lssettings.LocationLanguage", false)
        setContent {
            OnboardingLocaleScreen.LocaleBottomSheetLayout(this) { bottomSheet ->
                PageLayouts.PageLayout(
                    onCloseClick = { finish() },
                    onSheetVisibilityChange = { isShowing ->
                        // Open the locale sheet once when the activity was started for it
                        if (isShowing) {
                            if (isRouteToLocalPage) {
                                bottomSheet.showBottomSheet()
                                isRouteToLocalPage = false
                            }
                        }
                    },
                    title = FeatureToggles.getString("lssettings.PageTitle"),
                    backgroundColor = 2131101276,
                    content = {
                        SettingsV2Screens.SettingsContent(
                            viewModel = viewModel,
                            context = this,
                            onNavigateEventAsFlow = { route ->
                                if (route.contentEquals("lssettings.LocationLanguage", true)) {
                                    // The route match ignores case, so
                                    // "LSSETTINGS.LOCATIONLANGUAGE" also opens the sheet and logs
                                    // the locale page view.
                                    bottomSheet.showBottomSheet()
                                    AnalyticsTracker.trackPageView(
                                        screenName = "AMAPP/SETTINGS_V2/LOCALE",
                                        category = "LIFESTYLE"
                                    )
                                    // true reports the route as handled here, and every other
                                    // route yields false.
                                    true
                                } else false
                            }
                        )
                    },
                    loginContent = {
                        SettingsV2Screens.AccountSection(
                            onSignOutClick = {
                                // Ignore repeated taps for 500 ms
                                if (!isSignOutClicked) {
                                    isSignOutClicked = true
                                    showSignOutDialog()
                                    // A no-argument Handler uses the current thread's looper,
                                    // which is the main thread for this click. For example, a tap
                                    // at 0 ms opens the dialog, a tap at 300 ms is ignored, and a
                                    // tap at 600 ms opens it again.
                                    Handler().postDelayed(Runnable {
                                        isSignOutClicked = false
                                    }, 500)
                                }

                            },
                            onViewCXTripsClick = { openTravelAppPage() },
                            environmentPickerView = environmentPickerFragment
                        )
                    }
                )
            }
        }
    }

    private fun openTravelAppPage() {
        AppLogger.log(this, "checkClickCx")
        // The target URL comes from a feature toggle string and is opened through an OS view
        // action, not inside this app.
        val url = FeatureToggles.getString("lssettings.GetTravelApp.url")
        AppRouter().navigate(
            LSRouterType.OS_ACTION_VIEW_PAGE,
            this,
            dependencies = RoutingDependenciesBean(
                osActionViewBean = OsActionViewBean(url)
            )
        )
    }

    private fun showSignOutDialog() {
        // Only the confirm action calls signOut, with the application context. Title, message and
        // both button labels are feature toggle strings.
        ComposeScreens.showConfirmationDialog(
            this,
            CXStyle.SUN_STYLE,
            title = FeatureToggles.getString("lssettings.SignOut.confirmation.title"),
            message = FeatureToggles.getString("lssettings.SignOut.confirmation.desc"),
            action1Label = FeatureToggles.getString("lssettings.SignOut.confirmation.action1.label"),
            action2Label = FeatureToggles.getString("lssettings.SignOut.confirmation.action2.label"),
            onConfirm = {
                viewModel.signOut(applicationContext)
            }
        )
    }


    override fun getPageName(): String? = pageName
    override fun getAnalyticsName(): String {
        // A null page name becomes an empty string before tracking, though pageName here is always
        // "AMAPP/SETTINGS_V2".
        return ComposeTracker.buildAnalyticsName(getPageName() ?: "")
    }
}
