/*
 * Shows the daily water goal screen, where the user logs a glass, turns a water reminder on or off
 * or edits it, and sees a mini-goal banner that fades as the page scrolls. onCreate injects the
 * work, schedule and notification managers, and onCreateView inflates the binding. onViewCreated
 * then gets WaterGoalViewModel, wires the click handlers and subscribes to the view model's
 * streams before calling initData. Those streams drive the side effects: loading dialogs,
 * cancelling and rescheduling reminder work, the wave dialog and error snackbars. onResume reloads
 * the water record and the reminder setting every time the screen returns.
 */
package com.am.aspen.page.goal

import android.app.NotificationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.databinding.FragmentWaterGoalBinding as WaterGoalBinding
import com.am.aspen.extension.isEligible
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.schedule.ScheduleHelper
import com.am.aspen.schedule.ScheduleManager
import com.am.aspen.view.WaterGoalWaveDialog
import com.am.aspen.viewmodel.WaterGoalViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.util.click
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class WaterGoalFragment : BaseFragment() {

    companion object {
        /**
         * Compared as WATER_LIMIT - 1 in the waterTaken handler, so with 8 a reported count of 7
         * or more stops the reminder being scheduled again.
         */
        private const val WATER_LIMIT = 8
    }

    @field:Inject lateinit var workManager: WorkManager
    @field:Inject lateinit var scheduleManager: ScheduleManager
    @field:Inject lateinit var notificationManager: NotificationManager
    private lateinit var viewModel: WaterGoalViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, so methods that may run outside that
     * window use safe calls on it.
     */
    private var binding: WaterGoalBinding? = null

    /**
     * Needs viewModel to be set already, since the switch state is read from reminderSetting at
     * once. Adding a glass also cancels all notifications this app has posted. A failure in either
     * click handler is logged and printed, not rethrown.
     */
    private fun initView(binding: WaterGoalBinding) {
        binding.switchReminder.isChecked = viewModel.reminderSetting.isEnabled
        binding.setBackClickListener { closeWithRefresh() }
        binding.btnAdd.click {
            try {
                viewModel.addWater()
                notificationManager.cancelAll()
            } catch (e: Throwable) {
                AppLogger.debug(
                    this@WaterGoalFragment,
                    "WaterGoalFragment#initView#btnAdd error!!" + e.message
                )
                e.printStackTrace()
            }
        }

        binding.tvReminderSetting.click {
            try {
                navigateToWaterGoalPicker()
            } catch (e: Throwable) {
                AppLogger.debug(
                    this@WaterGoalFragment,
                    "WaterGoalFragment#initView#tvReminderSetting error!!" + e.message
                )
                e.printStackTrace()
            }
        }

        // The banner and its scroll fade are set up only when isEligible passes on the view model.
        if (viewModel.isEligible()) {
            updateMiniGoalBanner(binding)
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // Banner alpha goes from 1 to 0 over the first 110px of scrolling
                val alpha = (110 - scrollY) / 110f
                // At scrollY 55 alpha is 0.5 and goes to bannerAlpha.p. At scrollY 200 alpha is
                // about -0.82, so only the second branch runs and passes 0 instead.
                if (110 >= scrollY) {
                    viewModel.bannerAlpha.setValue(alpha)
                }
                if (alpha <= 0) {
                    viewModel.bannerAlpha.setValue(0f)
                }
                AppLogger.debug(
                    this,
                    "checkScroll $scrollY and $alpha and ${viewModel.bannerAlpha.value}"
                )
                updateMiniGoalBanner(binding)
            }
        }
    }

    /**
     * Copies the stored alpha onto the banner, using 0 when none is stored. A stored alpha of zero
     * or less hides it. A positive one shows it only while showMiniGoalBanner is true, and
     * otherwise leaves visibility as it was.
     */
    private fun updateMiniGoalBanner(binding: WaterGoalBinding) {
        binding.miniGoalBanner.alpha = viewModel.bannerAlpha.value ?: 0f
        viewModel.bannerAlpha.value?.let {
            if (it <= 0f) binding.miniGoalBanner.visibility = View.GONE else if (viewModel.showMiniGoalBanner.value == true)
                binding.miniGoalBanner.visibility = View.VISIBLE
        }
    }


    /**
     * Puts a REFRESH_DASHBOARD entry in the saved state of the entry returned by B() before going
     * back. Nothing is written when B() returns null.
     */
    private fun closeWithRefresh() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.set("REFRESH_DASHBOARD", 4)
        requireActivity().onBackPressed()
    }

    /**
     * Passes the current water count as the navigation argument. When waterCount has no value yet,
     * the call does nothing.
     */
    private fun navigateToWaterGoalPicker() {
        viewModel.waterCount.value?.let { currentValue ->
            val directions = WaterGoalFragmentDirections.actionToReminderSetting(currentValue)
            findNavController()
                .navigate(directions)
        }
    }

    /**
     * Every subscription is added to disposables() and has an error consumer that only prints the
     * stack trace.
     */
    private fun observeViewModel(binding: WaterGoalBinding) {

        viewModel.loading.subscribe(Consumer {
            if (it) loadingDialog().show() else loadingDialog().dismiss()
        }, Consumer {
            it.printStackTrace()
        }).addTo(disposables())

        // Turning the switch off also calls workManager.b with the "water" tag. Turning it on only
        // updates the setting.
        viewModel.reminderSwitchChanged.subscribe(Consumer {
            viewModel.updateReminder(it)
            if (!it) {
                AppLogger.debug(this, "checkTurnOffReminder")
                workManager.cancelAllWorkByTag("water")
            }
        }, Consumer {
            it.printStackTrace()
        }).addTo(disposables())

        // Each glass shows the wave dialog. With reminders enabled, b is always called with
        // "water" first. The reminder is then scheduled again from the current setting only while
        // the count is below WATER_LIMIT - 1: a count of 6 reschedules, but 7 does not.
        viewModel.waterTaken.subscribe(Consumer {
            WaterGoalWaveDialog.newInstance().show(childFragmentManager, "WaterGoalWaveDialogFragment")
            if (viewModel.reminderSetting.isEnabled) {
                AppLogger.debug(this, "checkTakeWaterReminder")
                if (it >= WATER_LIMIT - 1) {
                    workManager.cancelAllWorkByTag("water")
                } else {
                    workManager.cancelAllWorkByTag("water")
                    ScheduleHelper.scheduleReminder(scheduleManager, viewModel.reminderSetting)
                }
            }
        }, Consumer {
            it.printStackTrace()
        }).addTo(disposables())

        // With reminders off, the tap first pushes false to reminderSwitch, which unchecks the
        // switch through the subscription below, and then opens the picker. With reminders on, the
        // tap is ignored here.
        viewModel.reminderSettingClicked.subscribe(Consumer {
            if (!viewModel.reminderSetting.isEnabled) {
                viewModel.reminderSwitch.onNext(false)
                navigateToWaterGoalPicker()
            }
        }, Consumer {
            it.printStackTrace()
        }).addTo(disposables())


        viewModel.reminderSwitch.subscribe(Consumer {
            binding.switchReminder.isChecked = it
        }, Consumer {
            it.printStackTrace()
        }).addTo(disposables())

        viewModel.errorMessage.subscribe(Consumer {
            (CxLrpSnackbar.make(requireActivity().window.decorView.rootView, it, 0).apply {
                setPromptThemBackground(StatusMessageType.ERROR)
            }).show()
        }, Consumer {
            it.printStackTrace()
        }).addTo(disposables())
    }

    /**
     * Does nothing while binding is null and changes only the top padding.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.rlContainer?.let {
            it.setPadding(it.paddingLeft, topPadding, it.paddingRight, it.paddingBottom)
        }
    }

    /**
     * Injection runs here, before any view callback uses the injected managers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = WaterGoalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every return to the screen, so coming back from the picker reloads the count and the
     * reminder state.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            ), true
        )
        viewModel.refreshWaterRecord()
        viewModel.refreshReminderSetting()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initView and observeViewModel, which both read it.
        // initData is called only after every subscription is attached.
        viewModel = ViewModelProvider(this).get(
            WaterGoalViewModel::class.java
        )
        binding?.run {
            setViewModel(this@WaterGoalFragment.viewModel)
            lifecycleOwner = this@WaterGoalFragment.viewLifecycleOwner
            initView(this)

            observeViewModel(this)
        }
        viewModel.initData()
    }
}
