/*
 * Loads a home-page quick-link section from a promotion content segment and exposes it to the UI
 * as a LiveData list plus Compose loading and visibility state. At construction the init block
 * reads the section name and, when the item data has a carousel, starts one collection of the
 * repository flow on the main dispatcher. Each emission may carry a cached response, a network
 * response, an error or an exception. Cached and network items become QuickLinkItems whose click
 * action records analytics and then launches the component URL. Errors are shown only when no
 * non-empty cache is on screen, and segment outcomes go to the optional landing navigation view
 * model.
 */
package com.am.amlmobile.compose.homePage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.am.amlmobile.R
import com.am.amlmobile.api.meta.model.response.Carousel
import com.am.amlmobile.api.promotion.PromotionRepository
import com.am.amlmobile.api.promotion.model.response.Component
import com.am.amlmobile.compose.IconPreloader
import com.am.amlmobile.compose.landingNavigation.LandingItemData
import com.am.amlmobile.compose.landingNavigation.viewModel.LandingNavigationActions
import com.am.amlmobile.compose.landingNavigation.viewModel.LandingNavigationViewModel
import com.am.amlmobile.compose.settingsV2.dining.NorviTixViewModel
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.core.util.AnalyticsTracker
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.util.LanguageHelper
import com.am.amlmobile.util.OptimizelyUtils
import com.am.amlmobile.util.UrlLauncher
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.jallenex.lsMobile.lsUicomponent.view.compose.loading.LoadingState
import com.jallenex.mobile.core.tracking.PageTagger
import common.ActivityProvider
import common.PerformanceTracing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quicklinks.QuickLinkItem

/**
 * listener supplies the activity used when a tapped link is launched; every use of
 * landingNavigationViewModel is skipped when it is null.
 */
class QuickLinkViewModel(
    val listener: ActivityProvider,
    private val itemData: LandingItemData,
    val norviTixViewModel: NorviTixViewModel? = null,
    private val loginManager: LoginManager,
    private val landingNavigationViewModel: LandingNavigationViewModel?,
) : ViewModel() {

    companion object {
        /**
         * iconFor compares a component type against these strings exactly, so a type must match
         * one character for character to get its drawable.
         */
        enum class QuickLinkType(val type: String, val icon: Int) {
            TransHistory("lscommon.home.quicklink.TransHistory", R.drawable.icon_trans_history),
            ManageCard("lscommon.home.quicklink.ManageCard", R.drawable.ic_manage_cards),
            OurPartners("lscommon.home.quicklink.OurPartners", R.drawable.icon_airlines),
            PayTheBill("lscommon.home.quicklink.PayTheBill", R.drawable.ic_pay_bill)
        }
    }

    /**
     * Set in initSection before fetchQuickLinks reads it for the performance traces; being
     * lateinit, reading it earlier would throw.
     */
    private lateinit var sectionName: String

    /**
     * Written with postValue, so if several posts land before the main thread dispatches them,
     * observers see only the latest list.
     */
    private val _quickLinkList = MutableLiveData<List<QuickLinkItem>>()
    val quickLinkList: LiveData<List<QuickLinkItem>>
        get() = _quickLinkList

    /**
     * Null until the first emission, then Loading, then Loaded after a network response or Error
     * after a failure with no cache.
     */
    val loadingState: MutableState<LoadingState?> = mutableStateOf(null)
    /**
     * Starts true so the section is shown before any data arrives.
     */
    var isVisible: MutableState<Boolean> = mutableStateOf(true)
        private set

    /**
     * When a non-empty cache is already showing, the error is kept from the user, but the failure
     * is still reported with success false and the hasCache flag.
     */
    private fun showError(errorMessage: String, hasCache: Boolean, segment: String?, category: String?) {
        if (!hasCache) {
            loadingState.value = LoadingState.Error(errorMessage = errorMessage)
        }
        landingNavigationViewModel?.let { LandingNavigationActions.reportSegment(it, category, segment, false, hasCache) }
    }

    /**
     * When no entry matches, the default quick-link drawable's id is returned instead.
     */
    private fun iconFor(type: String): Int =
        QuickLinkType.entries.find { it.type == type }?.icon ?: R.drawable.ic_quick_link_default

    /**
     * The remote icon starts preloading when the item is built, before it is displayed. The action
     * runs on each tap: it tracks first and launches last, with inApp defaulting to true and login
     * defaulting to not required.
     */
    private fun buildItem(component: Component): QuickLinkItem {
        component.iconUrl?.let { IconPreloader.preload(it) }
        return QuickLinkItem(
            title = component.title.orEmpty(),
            iconName = resolveIconName(component),
            action = {
                val taggedName = PageTagger.tagName(component.trackingName.orEmpty(), LanguageHelper.currentLanguage())
                AnalyticsTracker.track(
                    itemData.source,
                    "${itemData.content.sectionName}::$taggedName"
                )
                itemData.content.carousel?.let {
                    OptimizelyUtils.trackStaticComponentClick(it.segmentName, itemData.category)
                }
                UrlLauncher.launchUrl(
                    listener.getActivity(),
                    component.url,
                    inApp = component.isInApp ?: true,
                    isLoginRequired = component.isLoginRequired ?: false,
                    norviTixViewModel = norviTixViewModel
                )
            }
        )
    }

    private fun buildItems(components: List<Component>) = components.map(::buildItem)

    private fun postComponents(components: List<Component>) {
        _quickLinkList.postValue(buildItems(components))
    }

    /**
     * Without a carousel no fetch starts, so quickLinkList stays unset and loadingState stays
     * null.
     */
    private fun initSection() {
        sectionName = itemData.content.sectionName.orEmpty()
        itemData.content.carousel?.let { carousel ->
            fetchQuickLinks(itemData.category, carousel)
        }
    }

    /**
     * A call made while this job is still active returns at once, so fetches never overlap.
     */
    private var fetchJob: Job? = null
    /**
     * Holds the last cached list so a network list equal to it is not posted again.
     */
    private var cacheComponents: List<Component>? = null

    private fun fetchQuickLinks(category: String?, carousel: Carousel) {
        if (fetchJob?.isActive == true) return
        // Runs on the main dispatcher because the Compose MutableState fields are written inside
        // the collector.
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            var hasCache = false

            PerformanceTracing.startNetworkTrace(category, sectionName)?.start()
            PerformanceTracing.startRenderTrace(category, sectionName)?.start()

            val variantEnabled = OptimizelyUtils.isVariantEnabled(category.orEmpty())
            PromotionRepository.fetchContentSegment(
                sessionToken = loginManager.sessionToken.orEmpty(),
                appLocale = SharePreferenceUtils.getAppLocale(),
                appFullLocale = SharePreferenceUtils.getLanguageSetting().appFullLocale,
                cacheTag = category,
                segments = carousel.segmentName,
                variantEnabled = variantEnabled,
                customerId = loginManager.customerId,
                type = carousel.type,
                decisionAttributes = OptimizelyUtils.getDecisionAttributes()
            ).collect { result ->
                if (result.isLoading) loadingState.value = LoadingState.Loading
                result.cachedResponse()?.let { cache ->
                    cacheComponents = cache.items
                    // Reflects the most recent cache emission and decides whether later errors
                    // reach loadingState.
                    hasCache = cache.items.isNotEmpty()
                    postComponents(cache.items)
                    isVisible.value = cache.items.isNotEmpty()
                }
                result.networkResponse()?.let { network ->
                    if (cacheComponents != network.items) {
                        postComponents(network.items)
                    } else {
                        AppLogger.debug(this@launch, "fetchQuickLinksByNetwork: content segment unchanged, skipping postValue")
                    }
                    loadingState.value = LoadingState.Loaded
                    // Visibility follows the network result and overrides whatever the cache set.
                    isVisible.value = network.items.isNotEmpty()
                    landingNavigationViewModel?.let { LandingNavigationActions.reportSegment(it, category, carousel.segmentName, true, hasCache) }
                }
                result.error()?.let { errorResponse ->
                    showError(errorResponse.message, hasCache, carousel.segmentName, category)
                }
                // An exception without a message is passed on as an empty string.
                result.exception()?.let { error ->
                    showError(error.message.orEmpty(), hasCache, carousel.segmentName, category)
                }
            }
        }
    }

    /**
     * An explicit iconName wins. Otherwise the drawable id for the type is turned into a string; a
     * missing type becomes an empty string, which matches no entry.
     */
    private fun resolveIconName(component: Component): String =
        component.iconName ?: iconFor(component.type.orEmpty()).toString()

    /**
     * Runs after every property initializer above, so fetchJob and cacheComponents already exist
     * when the fetch starts.
     */
    init {
        initSection()
    }
}
