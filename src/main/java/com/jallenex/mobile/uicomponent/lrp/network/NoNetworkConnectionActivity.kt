/*
 * Shows a full-screen no-connection page and tells the caller what happened through an activity
 * result code. onCreate reads the auto-resume flag and the theme from the intent, then builds the
 * layout and the header. onResume and onNetworkAvailable check connectivity. When the network is
 * up, they either close the page with the auto-retry result or show a resume banner. The retry
 * button closes the page with the retry result only when the network is connected; otherwise it
 * plays a one-second loading animation. The system back key and the header back icon both close
 * the page with the dismiss result.
 */
package com.jallenex.mobile.uicomponent.lrp.network

import android.graphics.Color
import android.net.Network
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ActivityNoNetworkConnectionBinding
import com.jallenex.mobile.uicomponent.utility.CommonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import localization.LocalizedStrings

class NoNetworkConnectionActivity : BaseActivity() {
    private lateinit var mBinding: ActivityNoNetworkConnectionBinding
    /**
     * Set from the IS_AUTO_RESUME extra in onCreate, and true when that extra is missing. When
     * true, a restored connection closes the page by itself instead of showing a banner.
     */
    private var isAutoResume = true
    /**
     * Parsed from the CX_THEME extra ignoring case, so "cxmobile" matches CXMOBILE. A missing or
     * unknown name falls back to CXMOBILE.
     */
    private var cxTheme = CXTheme.CXMOBILE

    override var enableLrpNetworkChecking: Boolean = true

    /**
     * Clears translucent status, lets the window draw the system bar background and makes the bar
     * transparent. The light-status-bar flag gives it dark icons.
     */
    private fun initLightFullScreen() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initStatusBar() {
        val headLayout: View = findViewById<View>(R.id.noNetworkHeader)!!
        setupHeader(headLayout)
        statusBar?.apply {
            view.setBackgroundColor(ContextCompat.getColor(this@NoNetworkConnectionActivity, R.color.cx_white))
            view.findViewById<ImageView>(R.id.ivBack)!!.apply {
                setImageResource(R.drawable.icon_lrp_general_back)
                val layoutParamsForIvBack = layoutParams as RelativeLayout.LayoutParams
                // Adds a 14 dp left margin, converted to pixels. The cast requires the back icon's
                // parent to be a RelativeLayout.
                layoutParamsForIvBack.leftMargin = CommonUtils.dp2px(this@NoNetworkConnectionActivity, 14f)
            }

            setBackVisible(true)
            setIconVisible(false)
            setDividerVisible(false)
            setOnBackListener {
                dismissPage()
            }
        }
    }

    /**
     * Shows the button's loading state for 1000 ms on the main thread and then turns it off. No
     * retry and no result happen here.
     */
    private fun showFakeLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            CXCtaButton.setShowAnimation(mBinding.ctaRetry, true)
            delay(1000)
            CXCtaButton.setShowAnimation(mBinding.ctaRetry, false)
        }
    }

    fun dismissPage() {
        // RESULT_DISMISS is 0, the same value as Activity.RESULT_CANCELED, so the caller cannot
        // tell this apart from a plain cancel by code alone.
        setResult(RESULT_DISMISS, intent)
        finish()
        overridePendingTransition(0, R.anim.right_to_left)
    }

    fun dismissPageAndRetryService(isAutoRetry: Boolean = false) {
        // A connection that comes back on its own returns 2, and a button tap returns 1. The
        // launching intent is handed back as the result data.
        setResult(if (isAutoRetry) RESULT_NETWORK_RESUME_AUTO_RETRY else RESULT_RETRY, intent)
        finish()
        overridePendingTransition(0, R.anim.right_to_left)
    }

    override fun onNetworkAvailable(network: Network) {
        // Acts only while the page is resumed, so a callback that arrives while the page is in the
        // background does nothing. In that case onResume repeats the check when the user returns.
        if (LrpNetworkUtils.isNetworkConnected(this) && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (isAutoResume) {
                dismissPageAndRetryService(true)
            } else {
                showNetworkResumeBanner()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches a connection that came back while the page was not resumed, or that was already
        // up when the page opened.
        if (LrpNetworkUtils.isNetworkConnected(this)) {
            if (isAutoResume) {
                dismissPageAndRetryService(true)
            } else {
                showNetworkResumeBanner()
            }
        }
    }

    override fun onBackPressed() {
        dismissPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.left_to_right, R.anim.hold)
        initLightFullScreen()
        isAutoResume = intent.getBooleanExtra(IntentKey.IS_AUTO_RESUME.name, true)
        cxTheme = intent.getStringExtra(IntentKey.CX_THEME.name)?.let {
            CXTheme.values().find { theme -> theme.name.equals(it, ignoreCase = true) }
        } ?: CXTheme.CXMOBILE
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_no_network_connection)
        mBinding.lifecycleOwner = this
        initStatusBar()
        mBinding.tvNoNetworkHeader.setTextAndConvertAmIcon(LocalizedStrings.get("lrp.offlineHandling.noConnectionPage.title"))
        mBinding.tvNoNetworkMessage.setTextAndConvertAmIcon(LocalizedStrings.get("lrp.offlineHandling.noConnectionPage.description"))
        mBinding.ctaRetry.setOnClickListener {
            // Connected, so the page closes with RESULT_RETRY (1). Still offline, so the page
            // stays open and only the fake loading animation plays.
            if (LrpNetworkUtils.isNetworkConnected(this)) {
                dismissPageAndRetryService()
            } else {
                showFakeLoading()
            }

        }
    }

    override fun trackPage() {
        // no-op
    }

    enum class IntentKey {
        IS_AUTO_RESUME,
        CX_THEME,
    }

    companion object {
        const val REQUEST_CODE = 900


        /**
         * Values passed to setResult and read by the caller: 0 means dismiss, 1 means retry after
         * a tap, and 2 means retry after the network came back.
         */
        const val RESULT_DISMISS = 0
        const val RESULT_RETRY = 1
        const val RESULT_NETWORK_RESUME_AUTO_RETRY = 2
    }
}
