/*
 * Runs a first-enablement onboarding screen whose sections are held by FirstEnablementViewModel.
 * Each section's fragment is shown through a FlowDispatcher, with a cross-faded background image,
 * CTA texts and a dot indicator updated to match. onCreate wires the binding, view model, image
 * switcher, sections, observers and click listeners in that order. If no notification section is
 * needed, the activity routes straight to the home route and finishes. The notification CTA opens
 * system settings and sets a flag so onResume handles the return. Once the view model reports
 * finished, the screen either hands off to BookingAddedActivity or switches to a finish state
 * whose button routes home.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.FlowState
import com.jallenex.cxmobile.lrp.core.flow.FirstEnablementFlow
import com.jallenex.cxmobile.lrp.databinding.ActivityFirstEnablementBinding
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.cxmobile.lrp.utils.extension.configureWindow
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import dispatcher.FlowDispatcher
import helper.LoadingHelper
import localization.LocalizedStrings
import viewmodel.FirstEnablementViewModel

class FirstEnablementActivity : BaseLrpActivity() {

    private lateinit var mBinding: ActivityFirstEnablementBinding
    private lateinit var mActivityViewModel: FirstEnablementViewModel
    /**
     * Set just before leaving for system notification settings and cleared in onResume, so only
     * the resume after that trip calls handleStatusMessage.
     */
    private var mNotificationSettingPageOpened = false

    private fun loadSections() {
        // The notification section is only needed while notifications are off,
        // unless the AMAPP onboarding toggle is not set
        val needNotification = when {
            NotificationManagerCompat.from(this).areNotificationsEnabled() -> false
            // Cases are checked in order: enabled notifications skip the section first, then for
            // app code AMAPP any toggle value other than "Y" also skips it.
            LrpEnvironment.appCode() == "AMAPP" && LocalizedStrings.get("lrp.toggle.lifestyle.notification.onboarding") != "Y" -> false
            else -> true
        }
        mActivityViewModel.setLoggedIn(LrpEnvironment.isLoggedIn())
        // needNotification is always true inside this branch, so createSections gets true; the dot
        // count equals the number of sections and starts at position 0.
        if (needNotification) {
            val sections = FirstEnablementFlow.buildSections(needNotification)
            mActivityViewModel.setSections(sections)
            mBinding.indicatorSectionList.setDotCount(sections.size)
            mBinding.indicatorSectionList.setCurrentPosition(0)
        } else {
            // With nothing to show, the loading indicator is cleared before leaving; navigateNext
            // also finishes this activity.
            LoadingHelper.setLoading(this, false)
            navigateNext()
        }
    }

    private fun setupImageSwitcher() {
        // The factory supplies the views the switcher alternates between, so each setImageResource
        // call in observeViewModel fades the old image out and the new one in.
        mBinding.iswBgFirstEnablement.setFactory {
            ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
        mBinding.iswBgFirstEnablement.setInAnimation(
            this,
            R.anim.fade_in
        )
        mBinding.iswBgFirstEnablement.setOutAnimation(
            this,
            R.anim.fade_out
        )
    }

    private fun navigateNext() {
        // Logged-in users get the home route by replace and others by push; in both cases this
        // activity then finishes.
        if (LrpEnvironment.isLoggedIn()) {
            Router.route(HomeRoute::class.java).replace(this)
        } else {
            Router.route(HomeRoute::class.java).push(this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-in transition applies to this activity's
        // entry.
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)

        configureWindow(window)
        // Marks the shared LRPFlowManager flow before any section is loaded.
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.FIRST_ENABLEMENT
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_first_enablement)
        mBinding.lifecycleOwner = this
        mActivityViewModel = ViewModelProvider(this).get(FirstEnablementViewModel::class.java)
        mBinding.viewModel = mActivityViewModel
        setupImageSwitcher()
        // The binding and view model must exist before loadSections, because it may route away and
        // call finish at once.
        loadSections()
        observeViewModel()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        if (mNotificationSettingPageOpened) {
            mNotificationSettingPageOpened = false
            handleStatusMessage()
        }
    }

    private fun bindClickListeners() {
        mBinding.ctaEnable.setOnclickListener {
            // Once the finish state is set, further taps on the enable CTA do nothing.
            if (mActivityViewModel.isFinishing().value == true)
                return@setOnclickListener

            // Handle positive CTA
            val section = mActivityViewModel.currentSection()
            when (section) {
                // The notification section defers its result to onResume, after the user returns
                // from settings; every other section goes to handleStatusMessage at once.
                FirstEnablementFlow.Section.SECTION_NOTIFICATION -> openNotificationSettings()
                else -> handleStatusMessage()
            }
        }

        mBinding.ctvCancel.setOnClickListener {
            // Handle negative CTA
            mActivityViewModel.currentSection()
            handleStatusMessage()
        }

        mBinding.ctaFinish.setOnClickListener {
            navigateNext()
        }
    }

    private fun observeViewModel() {
        mActivityViewModel.currentFlow().observe(this) { flow: FlowState ->
            flow.fragment?.let {
                // Each emitted flow with a fragment is shown through a new dispatcher registered
                // in LRPFlowManager, and any visible status message is dismissed.
                getDispatcher()?.show(it, null)
                dismissStatusMessage()
                if (flow is FirstEnablementFlow) {
                    // Change image resource
                    mBinding.iswBgFirstEnablement.setImageResource(flow.pageBackgroundResId)
                    mActivityViewModel.positiveText().value = flow.positiveText
                    mActivityViewModel.negativeText().value = flow.negativeText
                }
            }
        }

        mActivityViewModel.currentPosition().observe(this) { position ->
            mBinding.indicatorSectionList.setCurrentPosition(position!!)
        }

        mActivityViewModel.isFinishing().observe(this) { isFinishing ->
            if (isFinishing!!) {
                (mBinding.llBackground.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.weight = 2f
                    mBinding.llBackground.layoutParams = layoutParams
                    mBinding.llBackground.parent.requestLayout()
                }
                mBinding.iswBgFirstEnablement.setImageResource(R.drawable.background_first_enablement_finish)
            }
        }
    }

    private fun openNotificationSettings() {
        mNotificationSettingPageOpened = true
        val intent = Intent()
        // The app notification settings action is tried first, with the standard package extra
        // plus app_package and app_uid. If startActivity throws, the same intent is reused to open
        // this package's app details screen.
        try {
            intent.apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Fall back to the app details screen
            intent.apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
    }

    fun handleStatusMessage(statusMessage: Pair<String, StatusMessageType>? = null) {
        // Runs only after the view model reports every section done. A logged-out user with a
        // non-empty booking message goes to BookingAddedActivity with the optional status text and
        // type, and this activity finishes. Otherwise the finish state is set, which the
        // isFinishing observer turns into the finish layout.
        if (mActivityViewModel.isFinished()) {
            LoadingHelper.setLoading(this, false)
            if (!LrpEnvironment.isLoggedIn() && !LrpEnvironment.bookingMessage().isNullOrEmpty()) {
                startActivity(
                    BookingAddedActivity.createIntent(
                        context = this,
                        message = statusMessage?.first,
                        messageType = statusMessage?.second
                    )
                )
                finish()
                return
            } else {
                mActivityViewModel.isFinishing().value = true
            }
        }

        // With a null statusMessage, the default used by every call in this class, no message is
        // shown.
        statusMessage?.let {
            showStatusMessage(it.first, it.second)
        }
    }

    /**
     * Every call builds a new FlowDispatcher over this activity's fragment manager and returns
     * whatever LRPFlowManager.setFlowDispatcher returns, which may be null.
     */
    override fun getDispatcher(): FlowDispatcher? {
        return LRPFlowManager.setFlowDispatcher(
            FlowDispatcher(supportFragmentManager)
        )
    }

    /**
     * Back presses are swallowed without calling super, so leaving this screen goes through the
     * CTAs instead.
     */
    override fun onBackPressed() {
        return
    }
}
