package com.jallenex.cxmobile.lrp.common.appProviders

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.android.material.snackbar.Snackbar
import com.jallenex.cxmobile.lrp.common.StatusMessages
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import statusmessage.DialogData

/**
 * What a sign-in or profile screen hands its view models: the tracker, the base tagging context
 * (the app's page prefix), the loading overlay drawn into the screen's loading holder, and the
 * screen as the status message host (a screen that is no StatusMessages gets a snackbar). The
 * view models name these under several names; each name is the same provider.
 */
class AppProviders private constructor(
    private val context: Context,
    private val loadingHolder: ViewGroup
) {
    private val loading: LoadingOverlayController by lazy { LoadingOverlayController(loadingHolder) }
    private val statusHost: StatusMessages by lazy { (activityOf(context) as? StatusMessages) ?: SnackbarStatusMessages(loadingHolder) }

    @get:JvmName("trackerValue")
    val tracker: TealiumTracker
        get() = TealiumTracker.getInstance()

    val appInfo: TaggingContext
        get() = TaggingContext(app = TealiumTracker.getInstance().pagePrefix)

    /** The base tagging context at the programme's pillar, which a composable's context starts from. */
    val pillar: TaggingContext
        get() = appInfo

    fun tracker(): TealiumTracker = tracker
    fun getTracker(): TealiumTracker = tracker
    fun analytics(): TealiumTracker = tracker
    fun getAnalytics(): TealiumTracker = tracker
    fun analyticsTracker(): TealiumTracker = tracker

    fun baseTaggingContext(): TaggingContext = appInfo
    fun taggingProvider(): TaggingContext = appInfo
    fun getTaggingConfig(): TaggingContext = appInfo
    fun getTaggingSettings(): TaggingContext = appInfo

    fun getLoadingOverlayController(): LoadingOverlayController = loading
    fun loadingOverlay(): LoadingOverlayController = loading
    fun loadingManager(): LoadingOverlayController = loading
    fun loadingProvider(): LoadingOverlayController = loading

    fun getStatusView(): StatusMessages = statusHost
    fun getStatusMessageHost(): StatusMessages = statusHost
    fun statusMessageHost(): StatusMessages = statusHost
    fun statusMessageHandler(): StatusMessages = statusHost
    fun statusMessageProvider(): StatusMessages = statusHost

    /** Status messages of a screen that shows none itself: a snackbar over its loading holder. */
    private class SnackbarStatusMessages(private val anchor: ViewGroup) : StatusMessages {
        private var current: Snackbar? = null

        override fun showToast(message: String?, statusType: StatusMessageType, hyperLinkListener: BasicHyperlinkCallback?) {
            current = Snackbar.make(anchor, message.orEmpty(), Snackbar.LENGTH_LONG).also { it.show() }
        }

        override fun showDialog(dialogData: DialogData) {
            AlertDialog.Builder(anchor.context)
                .setTitle(dialogData.title)
                .setMessage(dialogData.content)
                .setCancelable(false)
                .setPositiveButton(dialogData.primaryButton) { dialog, _ -> dialog.dismiss(); dialogData.primaryAction?.invoke() }
                .setNegativeButton(dialogData.secondaryButton) { dialog, _ -> dialog.dismiss(); dialogData.secondaryAction?.invoke() }
                .show()
        }

        override fun dismissStatusMessage() {
            current?.dismiss()
            current = null
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, rlLoadingHolder: ViewGroup): AppProviders = AppProviders(context, rlLoadingHolder)

        @JvmStatic
        fun provide(context: Context, rlLoadingHolder: ViewGroup): AppProviders = create(context, rlLoadingHolder)

        private fun activityOf(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}

/** The providers of the screen being composed; reading it outside an AppProviderHost throws. */
val LocalAppProviders = staticCompositionLocalOf<AppProviders> { throw NoAppDependenciesProvided() }

/** The same composition local, under the name the profile's composables read it by. */
val LoadingOverlay = LocalAppProviders

/** Composes content with these providers as LocalAppProviders. */
@Composable
fun AppProviderHost(appProviders: AppProviders, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppProviders provides appProviders, content = content)
}

/** The same, building the providers from the screen and its loading holder. */
@Composable
fun AppProviderHost(context: Context, rlLoadingHolder: ViewGroup, content: @Composable () -> Unit) {
    AppProviderHost(AppProviders.create(context, rlLoadingHolder), content)
}

@Composable
fun ProvideAppProviders(appProviders: AppProviders, content: @Composable () -> Unit) = AppProviderHost(appProviders, content)
