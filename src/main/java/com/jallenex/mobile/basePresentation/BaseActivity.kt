/*
 * Base activity that forwards lifecycle events to a lazily obtained handler, registers itself with
 * ActivityManager, sends a generic page tag on create, and pads the content root for system window
 * insets when a subclass opts in. When enableLrpNetworkChecking is true, onCreate registers a
 * connectivity callback and an activity-result launcher for the no-connection page, and onDestroy
 * unregisters the callback. The callback shows the lost and back-online snackbars only while the
 * activity is resumed. checkNetworkAndCallService runs a call at once when online. Otherwise it
 * stores the handler's callbacks and opens the no-connection page, whose result runs one callback
 * once and then clears them all.
 */
package com.jallenex.mobile.basePresentation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.jallenex.mobile.core.tracking.PageTagger
import com.jallenex.mobile.core.tracking.TrackingConfig
import com.jallenex.mobile.edgeutil.applyBottomSystemWindowInsetWithoutRecord
import com.jallenex.mobile.edgeutil.applySystemWindowInsetsPadding
import com.jallenex.mobile.edgeutil.applyTopSystemWindowInsetWithoutRecord
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.StatusBar
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.network.NetworkCheckingHandler
import com.jallenex.mobile.uicomponent.lrp.network.NoNetworkConnectionActivity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings

@Deprecated("Use CoreBaseActivity in Common Core for page tagging ABA support, auto page tagging control with autoTaggingToggle")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Snackbars are anchored to this view. It is open and lateinit, so a subclass may supply its
     * own; onCreate falls back to the decor view's root only when it is still unset.
     */
    open lateinit var rootView: View
    @JvmField
    var statusBar: StatusBar? = null
    /**
     * On first read the getter asks ActivityHandlerProvider for a handler and caches it. If the
     * provider returns null, every later read asks again, and each lifecycle forward below is then
     * skipped.
     */
    var activityHandler: ActivityHandlerInterface? = null
        get() {
            if (field == null) {
                field = ActivityHandlerProvider.instance.getActivityHandler(this)
            }
            return field
        }
    /**
     * This is the last state seen by the broadcast receiver, so its listener fires only on a
     * change. Because it starts as true, a first report of being offline notifies the listener,
     * while a first report of being online does not.
     */
    var isNetworkConnected: Boolean = true
    /**
     * Forwards to the open onNetworkAvailable and onNetworkLost methods so subclasses can override
     * the reaction. It is registered only when enableLrpNetworkChecking is true at onCreate.
     */
    val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            this@BaseActivity.onNetworkAvailable(network)
        }

        override fun onLost(network: Network) {
            this@BaseActivity.onNetworkLost(network)
        }
    }
    @JvmField
    var onNetworkChangedBroadcastReceiver: BroadcastReceiver? = null
    @JvmField
    var onNetworkChangedIntentFilter: IntentFilter? = null
    /**
     * Set in onResume when the device is offline, and by the lost banner once it confirms the
     * device is still offline. onNetworkAvailable clears it after one back-online banner, so each
     * outage gets at most one.
     */
    var needToShowNetworkResumeBanner = false
    open var enableLrpNetworkChecking = false
    /**
     * These four callbacks are stored by checkNetworkAndCallService while offline, then read once
     * and nulled by handleNetworkResumeResult.
     */
    private var manualRetryHandling: (() -> Unit)? = null
    private var autoRetryHandling: (() -> Unit)? = null
    private var onNetworkLostExtraHandling: (() -> Unit)? = null
    private var onDismissNoConnectionPage: (() -> Unit)? = null
    private var noNetworkConnectionActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * Builds the filter and receiver and keeps them in the public fields above. The receiver
     * treats the device as connected when there is an active network that is connected or
     * connecting.
     */
    fun addOnNetworkStatusChangedListener(onNetworkStatusChangedListener: OnNetworkStatusChangedListener) {
        onNetworkChangedIntentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        onNetworkChangedBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                val haveNetWorkStatus = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                // For example, with isNetworkConnected true, a broadcast with no active network
                // flips it to false and calls the listener with false. A repeat of the same
                // broadcast then does nothing.
                if (isNetworkConnected != haveNetWorkStatus) {
                    isNetworkConnected = haveNetWorkStatus
                    onNetworkStatusChangedListener.onNetworkStatusChanged(isConnected = haveNetWorkStatus)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the first child of android.R.id.content gets padding. The when takes the first true
        // hook, so top wins over bottom, and bottom wins over revert. By default, bottom and left
        // insets are applied with notch support off.
        if (shouldApplyCustomSystemWindowInsetsPadding()) {
            val contentView = findViewById<View>(android.R.id.content)
            if (contentView is ViewGroup) {
                val rootView = contentView.getChildAt(0)
                when {
                    shouldApplyTopSystemWindowInsetWithoutRecord() -> {
                        rootView.applyTopSystemWindowInsetWithoutRecord()
                    }

                    shouldApplyBottomSystemWindowInsetWithoutRecord() -> {
                        rootView.applyBottomSystemWindowInsetWithoutRecord()
                    }

                    revertSystemWindowInsetsPadding() -> {
                        rootView.applySystemWindowInsetsPadding(
                            needToSupportNotchDevice = false
                        )
                    }

                    else -> {
                        rootView.applySystemWindowInsetsPadding(
                            hasBottomInset = true,
                            hasLeftInset = true,
                            needToSupportNotchDevice = false
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Keeps a rootView that a subclass assigned earlier.
        if (!::rootView.isInitialized) {
            this.rootView = window.decorView.rootView ?: View(this)
        }
        trackGenericPageTagging()
        ActivityManager.addActivity(this)
        activityHandler?.onCreate(savedInstanceState)
        if (enableLrpNetworkChecking) {
            LrpNetworkUtils.registerNetworkCallback(this, networkCallback)
            // A result launcher has to be registered before the activity starts, so it is created
            // here. When it is absent, goToNoNetworkConnectionPage falls back to
            // startActivityForResult.
            noNetworkConnectionActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                Logger.t("BaseActivity").e("Network checking: on registerForActivityResult")
                handleNetworkResumeResult(it.resultCode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.finishActivity(this)
        if (enableLrpNetworkChecking) {
            LrpNetworkUtils.unregisterNetworkCallback(this, networkCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        if (trackPageOnResume) {
            trackPage()
        }
        if (autoTaggingToggle) {
            PageTagger.tagPage("", "", hashMapOf<String, Any>("page.name" to pageName, "page.pillar" to pagePillar))
        }
        activityHandler?.onResume()
        // Recomputed on every resume, so an activity that returns while offline owes a back-online
        // banner once the network comes back.
        needToShowNetworkResumeBanner = !LrpNetworkUtils.isNetworkConnected(this)
    }

    abstract fun trackPage()

    abstract class OnNetworkStatusChangedListener {
        abstract fun onNetworkStatusChanged(isConnected: Boolean)
    }

    protected fun setupHeader(headerViewBinding: ViewBinding?, mTitle: String? = "") {
        setupHeader(headerViewBinding?.root, mTitle)
    }

    /**
     * A null header view keeps any earlier statusBar. A non-empty title is shown with the icon
     * hidden, while an empty or null title shows the icon instead. Notification and back controls
     * are always hidden.
     */
    protected fun setupHeader(headerView: View?, mTitle: String? = "") {
        if (headerView != null) {
            statusBar = StatusBar(headerView)
        }
        if (!TextUtils.isEmpty(mTitle)) {
            statusBar?.setTitle(mTitle)
            statusBar?.setIconVisible(false)
        } else {
            statusBar?.setIconVisible(true)
        }
        statusBar?.setRlNotificationVisible(false)
        statusBar?.setBackVisible(false)
        activityHandler?.onSetupHeader()
    }

    var isActive = false

    override fun onPause() {
        super.onPause()
        isActive = false
        activityHandler?.onPause()
    }

    override fun onStart() {
        super.onStart()
        activityHandler?.onStart()
    }

    override fun onStop() {
        super.onStop()
        activityHandler?.onStop()
    }

    protected open fun shouldApplyTopSystemWindowInsetWithoutRecord(): Boolean {
        return false
    }

    protected open fun shouldApplyBottomSystemWindowInsetWithoutRecord(): Boolean {
        return false
    }

    protected open fun revertSystemWindowInsetsPadding(): Boolean {
        return false
    }

    protected open fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean {
        return false
    }

    @JvmField
    var trackPageOnResume = true

    open fun onNetworkAvailable(network: Network) {
        // Callbacks arrive regardless of lifecycle state, so banners are shown only while the
        // activity is resumed.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && needToShowNetworkResumeBanner) {
            showNetworkResumeBanner()
            needToShowNetworkResumeBanner = false
        }
    }

    open fun onNetworkLost(network: Network) {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showNetworkLostBanner()
        }
    }

    @SuppressLint("WrongConstant")
    fun showNetworkLostBanner() {
        // Waits one second and then checks again, so a drop that recovers within that second shows
        // no banner and owes no resume banner.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1 * 1000L)
            if (this@BaseActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                !LrpNetworkUtils.isNetworkConnected(this@BaseActivity)
            ) {
                needToShowNetworkResumeBanner = true
                val snackbar = CxLrpSnackbar.make(
                    rootView,
                    LocalizedStrings.getString("lrp.offlineHandling.toolbar.noInternet"),
                    5000
                )
                snackbar.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, R.color.status_message_other))
                snackbar.addIcon(R.drawable.icon_connection_lost)
                snackbar.view.messageIcon?.run {
                    // Lowers the message icon with a 2dp top margin. The back-online banner uses
                    // 4dp.
                    val params = (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = CommonUtils.dp2px(this@BaseActivity, 2F)
                    }
                    layoutParams = params
                }
                snackbar.show()
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun showNetworkResumeBanner() {
        val snackbar = CxLrpSnackbar.make(
            rootView,
            LocalizedStrings.getString("lrp.offlineHandling.toolbar.backOnline"),
            5000
        )
        snackbar.setBackgroundColor(ContextCompat.getColor(this, R.color.back_online_toolbar_background))
        snackbar.addIcon(R.drawable.icon_connection_available)
        snackbar.view.messageIcon?.run {
            val params = (layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = CommonUtils.dp2px(this@BaseActivity, 4F)
            }
            layoutParams = params
        }
        snackbar.show()
    }

    /**
     * For example, an activity class named SettingsActivity with default values gives a tagging
     * name of SETTINGS and a page name of the prefix followed by /GENERAL/SETTINGS.
     */
    val genericPageName: String
        get() = TrackingConfig.getPageNamePrefix() + "/" + genericTaggingPillarValue + "/" + genericTaggingName

    @JvmField
    var genericTaggingName = ""
    @JvmField
    var genericTaggingToggle = true
    @JvmField
    var genericTaggingPillarValue = "GENERAL"

    /**
     * Automatic page tagging: a screen that turns it on and names its page and pillar has that page
     * tagged on each resume, with no trackPage of its own.
     */
    @JvmField
    var autoTaggingToggle = false
    @JvmField
    var pagePillar = ""
    @JvmField
    var pageName = ""

    fun trackGenericPageTagging() {
        if (genericTaggingToggle) {
            if (genericTaggingName.isBlank()) {
                // An empty name becomes the upper-cased class simple name.
                genericTaggingName = javaClass.simpleName.uppercase()
            }
            // The match ignores case and runs on names set by the caller too. The result is stored
            // back, so a later call starts from the already-stripped name.
            genericTaggingName = genericTaggingName.replace("ACTIVITY", "", true)

            val tagValue = HashMap<String, Any>()
            tagValue.put("page.name", genericPageName)
            tagValue.put("page.pillar", genericTaggingPillarValue)
            PageTagger.tagPage("", "", tagValue)
        }
    }

    /**
     * Adapts lambdas to a NetworkCheckingHandler. When allowRetry is false, both the manual and
     * the auto retry results do nothing except the extra and dismiss callbacks.
     */
    fun checkNetworkAndCallService(
        allowRetry: Boolean = false,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        onNetworkLostExtraHandling: (() -> Unit)? = null,
        onDismissNoConnectionPage: (() -> Unit)? = null,
        serviceCall: () -> Unit
    ) {
        checkNetworkAndCallService(
            autoResume,
            cxTheme,
            object : NetworkCheckingHandler() {
                override fun serviceCall() {
                    serviceCall.invoke()
                }

                override fun onManualRetry() {
                    if (allowRetry) {
                        serviceCall.invoke()
                    }
                }

                override fun onAutoRetry() {
                    if (allowRetry) {
                        serviceCall.invoke()
                    }
                }

                override fun onNetworkLostExtraHandling() {
                    onNetworkLostExtraHandling?.invoke()
                }

                override fun onDismissNoConnectionPage() {
                    onDismissNoConnectionPage?.invoke()
                }
            }
        )
    }

    fun checkNetworkAndCallService(
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        handler: NetworkCheckingHandler
    ) {
        // When online, the service call runs at once and no callbacks are stored.
        if (LrpNetworkUtils.isNetworkConnected(this)) {
            handler.serviceCall()
        } else {
            // Overwrites any callbacks that are still pending, so if two requests are made while
            // offline, only the later one's callbacks run when the page returns.
            manualRetryHandling = { handler.onManualRetry() }
            autoRetryHandling = { handler.onAutoRetry() }
            onNetworkLostExtraHandling = { handler.onNetworkLostExtraHandling() }
            onDismissNoConnectionPage = { handler.onDismissNoConnectionPage() }
            goToNoNetworkConnectionPage(
                autoResume = autoResume,
                cxTheme = cxTheme
            )
        }
    }

    fun goToNoNetworkConnectionPage(
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE
    ) {
        // The launcher exists only when network checking was enabled in onCreate. The fallback
        // path uses request code 900, which onActivityResult routes to handleNetworkResumeResult.
        noNetworkConnectionActivityResult?.launch(
            Intent(this, NoNetworkConnectionActivity::class.java).apply {
                putExtra("IS_AUTO_RESUME", autoResume)
                putExtra("CX_THEME", cxTheme.name)
            }
        ) ?: startActivityForResult(
            Intent(this, NoNetworkConnectionActivity::class.java).apply {
                putExtra("IS_AUTO_RESUME", autoResume)
                putExtra("CX_THEME", cxTheme.name)
            },
            900
        )
    }

    // Result codes from the no connection page: 1 = manual retry, 2 = auto resume, others = dismissed
    fun handleNetworkResumeResult(resultCode: Int) {
        Logger.t("BaseActivity").e("Network checking: on handleNetworkResumeResult: $resultCode")
        when (resultCode) {
            // On an auto resume, the back-online banner is shown before the retry runs.
            2 -> {
                showNetworkResumeBanner()
                autoRetryHandling?.invoke()
            }

            1 -> manualRetryHandling?.invoke()
            else -> onDismissNoConnectionPage?.invoke()
        }
        // The extra handling runs after every result code, following the branch. All four
        // callbacks are then cleared, so a later result with no new request invokes nothing.
        onNetworkLostExtraHandling?.invoke()
        onNetworkLostExtraHandling = null
        onDismissNoConnectionPage = null
        manualRetryHandling = null
        autoRetryHandling = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity handler sees every result first. Only request code 900 is handled here.
        activityHandler?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 900) {
            handleNetworkResumeResult(resultCode)
        }
    }
}
