/*
 * Hosts the tabbed landing screen. onCreate installs a fragment factory, injects dependencies,
 * builds the landing view model and sets a Compose view. That view renders the tabs from three
 * lazily made fragments and hands back its nav controller. Intent extras choose the starting tab
 * and an optional error banner, and onResume rereads the tab so a new intent can switch it.
 * Deeplink pages reach handleDeeplink only through a subscription opened one second after
 * creation. EventBus events, registered in onStart and dropped in onDestroy, route to home or
 * request an in-app rating.
 */
package com.am.amlmobile.compose.landingNavigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import banner.ErrorBannerUtils
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.DeepLinkObserver
import com.am.amlmobile.compose.landingNavigation.fragment.EarnFragment
import com.am.amlmobile.compose.landingNavigation.fragment.HomeFragment
import com.am.amlmobile.compose.landingNavigation.fragment.RedeemFragment
import com.am.amlmobile.compose.landingNavigation.ui.LandingScreen
import com.am.amlmobile.compose.landingNavigation.viewModel.LandingNavigationViewModel
import com.am.amlmobile.compose.landingNavigation.viewModel.LandingViewModelFactory
import com.am.amlmobile.compose.settingsV2.SettingsV2ViewModel
import com.am.amlmobile.compose.settingsV2.dining.NorviTixViewModel
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.core.constant.CoreConstants.DeeplinkPage
import com.am.amlmobile.pushnotification.model.PushMessage
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.splash.SplashHelper
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.am.aspen.constant.Constants.AspenEntryType
import com.am.aspen.page.AspenDialogs
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController
import com.jallenex.cxmobile.lrp_profile_aos.fragments.ProfileFragment
import com.jallenex.mobile.core.optimizely.OptimizelyHelper
import com.jallenex.mobile.core.utils.QuantumMetrics
import com.jallenex.mobile.uicomponent.bottomNavigation.navigateTo
import com.google.gson.Gson
import events.InAppRatingEvent
import events.NavigateToHomeEvent
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.ProfileRepository
import com.am.amlmobile.router.AppRouter

class LandingNavigationActivity : BaseActivity2() {

    @Inject
    lateinit var deepLinkObserver: DeepLinkObserver

    @Inject
    lateinit var deeplinkRedirectSubject: BehaviorSubject<DeeplinkPage>

    @Inject
    lateinit var settingsV2ViewModel: SettingsV2ViewModel

    /**
     * Created once on first use and passed to LandingScreen on every composition, so the tabs keep
     * the same fragment instances.
     */
    private val homeFragment by lazy { HomeFragment() }
    private val earnFragment by lazy { EarnFragment() }
    private val redeemFragment by lazy { RedeemFragment() }
    /**
     * Null until LandingScreen calls onNavControllerReady, so navigateToRoute and the home event
     * do nothing before the first composition.
     */
    private var navController: NavHostController? = null

    @Inject
    lateinit var norviTixViewModel: NorviTixViewModel

    @Inject
    lateinit var gson: Gson

    /**
     * Compose state read inside setContent, so writing it in onResume recomposes LandingScreen
     * with the new selectedPage.
     */
    private val page = mutableStateOf("")
    private val isShowErrorBanner = mutableStateOf(false)
    private val errorMessage = mutableStateOf("")

    @Inject
    lateinit var profileRepo: ProfileRepository

    private var isShow = false
    private lateinit var landingViewModel: LandingNavigationViewModel

    @Inject
    lateinit var handler: Handler

    private val showRunnable = Runnable { showAfterDelay() }

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity is started.
     */
    val inboxLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onInboxResult(result)
    }

    /**
     * Nothing happens while the aspen state has no value. Eligible users with locale "HK" get the
     * landing dialog, or the deeplink entry type when the state is open water. Everyone else gets
     * the unavailable dialog. ASPEN_WATER only logs, and other pages are ignored.
     */
    private fun handleDeeplink(page: DeeplinkPage) {
        when (page) {
            DeeplinkPage.ASPEN_LANDING -> {
                if (landingViewModel.aspenState().value != null) {
                    if (landingViewModel.aspenState().isEligible() && SharePreferenceUtils.getLocale().pageCountry == "HK") {
                        if (!landingViewModel.aspenState().isOpenWater()) {
                            AspenDialogs.openLanding(this)
                        } else {
                            AspenDialogs.openWithEntryType(this, AspenEntryType.DEEPLINK)
                        }
                    } else AspenDialogs.openUnavailable(this)
                }
            }

            DeeplinkPage.ASPEN_WATER -> {
                AppLogger.log(this, "checkOpenWaterLink")

            }

            else -> {}
        }
    }

    fun navigateToRoute(route: String) {
        navController?.navigateTo(route)
    }

    private fun onInboxResult(result: ActivityResult) {
        // Only RESULT_FIRST_USER leads to the inbox listing; RESULT_OK, cancellation and any other
        // code are ignored.
        if (result.resultCode == Activity.RESULT_FIRST_USER) {
            AppRouter().navigate(
                LSRouterType.INBOX_LISTING_PAGE, this
            )
        }
    }

    private fun initOptimizely() {
        SplashHelper.initialize(
            OptimizelyHelper.instance,
            application,
            profileRepo.getUserId()
        )
    }

    /**
     * Posts showAfterDelay on the injected handler DELAY_MILLIS later, so with 1000 ms the
     * deeplink subscription starts one second after onCreate.
     */
    private fun scheduleShow() {
        if (!isShow) {
            handler.postDelayed(
                showRunnable,
                DELAY_MILLIS
            )
            isShow = false
        }
    }

    private fun showAfterDelay() {
        isShow = true
        // The disposable is added to compositeDisposable so this subscription is tracked together
        // with the activity's other subscriptions.
        deeplinkRedirectSubject.subscribe { page ->
            handleDeeplink(page)
        }.addTo(compositeDisposable())
    }

    private fun initLaunchPreferences() {
        // Zero means no time is stored yet, so the first login is recorded once, in seconds; for
        // example 5,250 ms since the epoch is saved as 5.
        if (SharePreferenceUtils.getFirstLoginTime() == 0L) {
            SharePreferenceUtils.setFirstLoginTime(System.currentTimeMillis() / 1000)
        }

        // Runs on every onCreate, resetting the onboarding flag for the current user id.
        SharePreferenceUtils.setFinishedOnboarding(profileRepo.getUserId(), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun NavigateToHomeEvent(event: NavigateToHomeEvent) {
        val route = navController?.currentDestination?.route
        // Skips navigation when home is already the current route, so repeated events don't push
        // the same destination again.
        if (route != "lscommon.tabbar.home") {
            navigateToRoute("lscommon.tabbar.home")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnInAppRatingEvent(event: InAppRatingEvent) {
        landingViewModel.requestInAppRating(event.trigger())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because the fragment manager restores saved fragments during
        // that call and must use this factory to rebuild ProfileFragment with its overlay
        // controller.
        supportFragmentManager.fragmentFactory =
            LoadingFragmentFactory(LoadingOverlayController.getInstance(this))

        super.onCreate(savedInstanceState)
        // Inject dependencies into the lateinit fields
        appComponent().inject(this)

        AppLogger.log(this, "checkRegisterDeepLinkObserver")
        lifecycle.addObserver(deepLinkObserver)
        // Must follow injection, since scheduleShow uses the injected handler and showAfterDelay
        // uses the injected subject.
        scheduleShow()
        initOptimizely()

        // The provider returns the model already stored for this activity when one exists and
        // calls the factory only otherwise.
        landingViewModel = ViewModelProvider(
            this,
            LandingViewModelFactory(LandingNavigationViewModel::class.java, LandingNavigationViewModel(application, this))
        )[LandingNavigationViewModel::class.java]

        // A missing extra becomes the text "null", because toString on a null String? returns that
        // word; the same holds for the banner message below.
        page.value = intent.getStringExtra("tabbar").toString()
        isShowErrorBanner.value = intent.getBooleanExtra("IS_SHOW_ERROR_BANNER", false)
        errorMessage.value = intent.getStringExtra("ERROR_BANNER_MESSAGE").toString()

        if (isShowErrorBanner.value) {
            ErrorBannerUtils.show(this, landingViewModel.errorBannerType(), errorMessage.value)
        }
        initLaunchPreferences()

        val view = ComposeView(this).apply {
            // Leaves window insets unconsumed so they still reach the composables inside
            // LandingScreen.
            consumeWindowInsets = false
            setContent {
                LandingScreen(
                    activity = this@LandingNavigationActivity,
                    landingViewModel = landingViewModel,
                    homeFragment = homeFragment,
                    earnFragment = earnFragment,
                    redeemFragment = redeemFragment,
                    selectedPage = page.value,
                    onNavControllerReady = { controller ->
                        navController = controller
                    }
                )
            }
        }
        setContentView(view)

        val quantumMetricsEnabled = FeatureToggles.getString("lsmobile.toggle.quantumMetricAndroid")
        // An empty toggle value counts as "true", and the comparison ignores case. So "TRUE"
        // enables the metrics, while "false" or any other text leaves them off.
        if (quantumMetricsEnabled.ifEmpty { "true" }.equals("true", ignoreCase = true)) {
            QuantumMetrics.init(profileRepo.getUserId(), profileRepo.getCustomerId())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(showRunnable)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.log(this, "checkOnNewIntent")
        // The push message is only logged here, serialized to JSON through gson, or noted as
        // absent.
        val pushMessage = intent?.extras?.getParcelable<PushMessage>("PUSH_MESSAGE")
        if (pushMessage == null) {
            AppLogger.log(this, "checkPushMessageNull")
        } else {
            AppLogger.log(this, "checkPushMessage ${gson.toJson(pushMessage)}")
        }
        // Stored before handleNewIntent and before onResume rereads "tabbar", so both see the new
        // intent rather than the one that launched the activity.
        setIntent(intent)
        deepLinkObserver.handleNewIntent()
    }

    override fun onResume() {
        super.onResume()
        page.value = intent.getStringExtra("tabbar").toString()
        landingViewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, while registration lasts
        // until onDestroy. The check prevents a second register call, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Builds ProfileFragment with the shared loading overlay controller because it needs a
     * constructor argument. All other fragment classes fall back to the default no-argument
     * instantiation.
     */
    private class LoadingFragmentFactory(
        private val loadingOverlayController: LoadingOverlayController
    ) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when (className) {
                ProfileFragment::class.java.name -> ProfileFragment(loadingOverlayController)
                else -> super.instantiate(classLoader, className)
            }
        }
    }

    companion object {
        private const val DELAY_MILLIS = 1000L
    }
}
