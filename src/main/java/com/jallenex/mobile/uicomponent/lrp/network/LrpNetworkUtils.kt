/*
 * Decides whether a service call can run now, by asking the system's ConnectivityManager for the
 * active network and its transports, and otherwise sends the user to NoNetworkConnectionActivity.
 * A BaseActivity context hands both the page launch and the check to its own methods. A plain
 * Activity is checked here, and any other Context runs the call without a check. The NetworkConfig
 * extension unpacks its fields into the lambda-based overload. The register and unregister helpers
 * wrap the default-network callback and take the same callback instance.
 */
package com.jallenex.mobile.uicomponent.lrp.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.CXTheme
import config.NetworkConfig

object LrpNetworkUtils {

    const val TAG = "LrpNetworkUtils"

    /**
     * Translation keys for the offline banner (no connection, back online) and for the
     * no-connection page's title, description and retry button.
     */
    const val I18N_KEY_BANNER_NO_CONNECTION = "lrp.offlineHandling.toolbar.noInternet"
    const val I18N_KEY_BANNER_BACK_ONLINE = "lrp.offlineHandling.toolbar.backOnline"
    const val I18N_KEY_NO_CONNECTION_TITLE = "lrp.offlineHandling.noConnectionPage.title"
    const val I18N_KEY_NO_CONNECTION_DESCRIPTION = "lrp.offlineHandling.noConnectionPage.description"
    const val I18N_KEY_NO_CONNECTION_RETRY = "lrp.offlineHandling.noConnectionPage.CTA"

    /**
     * Check if the network is available over Wi-Fi, cellular or ethernet.
     *
     * @param context The context used to get the ConnectivityManager.
     *
     */
    fun isNetworkConnected(context: Context): Boolean {
        (context.getSystemService(ConnectivityManager::class.java))?.let { cm ->
            val network = cm.activeNetwork ?: return false
            // A network that is not connected can give null capabilities, and that counts as
            // offline.
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular and ethernet count as connected; capabilities with none of
            // these, for example Bluetooth alone, give false.
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        // Reached only when the ConnectivityManager service cannot be obtained.
        return false
    }

    /**
     * Gives null when there is no ConnectivityManager or no active network; otherwise it gives
     * whatever capabilities the manager reports, which may also be null.
     */
    fun getCurrentNetworkCapabilities(context: Context): NetworkCapabilities? {
        return (context.getSystemService(ConnectivityManager::class.java))?.let { cm ->
            val network = cm.activeNetwork ?: return null
            return cm.getNetworkCapabilities(network)
        }
    }

    fun goToNoNetworkConnectionPage(
        context: Context,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE
    ) {
        // Checked before Activity because a BaseActivity is also an Activity, and it must take its
        // own path.
        if (context is BaseActivity) {
            context.goToNoNetworkConnectionPage(autoResume, cxTheme)
        } else if (context is Activity) {
            // Started for a result under REQUEST_CODE so the calling activity can react when the
            // page closes; extras are keyed by the enum constant names.
            context.startActivityForResult(
                Intent(context, NoNetworkConnectionActivity::class.java).apply {
                    putExtra(NoNetworkConnectionActivity.IntentKey.IS_AUTO_RESUME.name, autoResume)
                    putExtra(NoNetworkConnectionActivity.IntentKey.CX_THEME.name, cxTheme.name)
                },
                NoNetworkConnectionActivity.REQUEST_CODE
            )
        } else {
            // A context that is not an Activity cannot wait for a result, so the page opens
            // without autoResume or theme extras.
            context.startActivity(Intent(context, NoNetworkConnectionActivity::class.java))
        }
    }

    fun callServiceWithNetworkChecking(
        context: Context,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        handler: NetworkCheckingHandler
    ) {
        if (context is BaseActivity) {
            context.checkNetworkAndCallService(autoResume, cxTheme, handler)
        } else if (context is Activity) {
            // The check happens here, so the handler runs only when a supported transport is
            // present.
            if (!isNetworkConnected(context)) {
                context.startActivityForResult(
                    Intent(context, NoNetworkConnectionActivity::class.java).apply {
                        putExtra(NoNetworkConnectionActivity.IntentKey.IS_AUTO_RESUME.name, autoResume)
                        putExtra(NoNetworkConnectionActivity.IntentKey.CX_THEME.name, cxTheme.name)
                    },
                    NoNetworkConnectionActivity.REQUEST_CODE
                )
            } else {
                handler.serviceCall()
            }
        } else {
            // A context that is not an Activity skips the check and calls the service at once.
            handler.serviceCall()
        }
    }

    /**
     * allowRetry, onNetworkLostExtraHandling and onDismissNoConnectionPage reach only the
     * BaseActivity path; the plain Activity path uses only cxTheme and serviceCall.
     */
    fun callServiceWithNetworkChecking(
        context: Context,
        allowRetry: Boolean = false,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        onNetworkLostExtraHandling: (() -> Unit)? = null,
        onDismissNoConnectionPage: (() -> Unit)? = null,
        serviceCall: () -> Unit
    ) {
        if (context is BaseActivity) {
            context.checkNetworkAndCallService(
                allowRetry,
                autoResume,
                cxTheme,
                onNetworkLostExtraHandling = onNetworkLostExtraHandling,
                onDismissNoConnectionPage = onDismissNoConnectionPage,
                serviceCall = serviceCall
            )
        } else if (context is Activity) {
            if (!isNetworkConnected(context)) {
                // This path puts only the theme extra on the intent and uses startActivity, so no
                // result comes back to the caller.
                val intent = Intent(context, NoNetworkConnectionActivity::class.java)
                intent.putExtra(NoNetworkConnectionActivity.IntentKey.CX_THEME.name, cxTheme.name)
                context.startActivity(intent)
            } else {
                serviceCall.invoke()
            }
        } else {
            serviceCall.invoke()
        }
    }


    /**
     * The sign-in screens' form of the check: networkConfig says whether a retry runs the call
     * again, whether the no-connection page resumes by itself, and its theme. businessAction is
     * the service call; callServiceBusinessAction undoes the screen's waiting state when the
     * connection is lost.
     */
    fun Context.callServiceWithNetworkChecking(
        networkConfig: NetworkConfig,
        callServiceBusinessAction: (() -> Unit)? = null,
        businessAction: () -> Unit
    ) {
        // onDismissNoConnectionPage keeps its null default here. For example, a config with
        // allowRetry=true passes true straight through as allowRetry.
        callServiceWithNetworkChecking(
            this,
            allowRetry = networkConfig.allowRetry,
            autoResume = networkConfig.autoResume,
            cxTheme = networkConfig.cxTheme,
            onNetworkLostExtraHandling = callServiceBusinessAction,
            serviceCall = businessAction
        )
    }

    /**
     * Register network callback via ConnectivityManager. [networkCallback]
     *
     * @param context The context used to get the ConnectivityManager.
     * @param networkCallback The network callback.
     */
    fun registerNetworkCallback(
        context: Context,
        networkCallback: ConnectivityManager.NetworkCallback
    ) {
        // Follows the system's default network rather than one chosen network; if the manager is
        // missing, nothing is registered and nothing is reported.
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
            networkCallback
        )
    }

    /**
     * Unregister the network callback.
     *
     * @param context The context used to get the ConnectivityManager.
     * @param networkCallback The network callback.
     */
    fun unregisterNetworkCallback(
        context: Context,
        networkCallback: ConnectivityManager.NetworkCallback
    ) {
        // Pass the exact callback instance given to registerNetworkCallback; the platform rejects
        // a callback it does not know.
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.unregisterNetworkCallback(
            networkCallback
        )
    }

}
