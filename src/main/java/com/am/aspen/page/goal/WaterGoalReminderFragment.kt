/*
 * Shows a screen for editing a water-drinking reminder. The start time, end time and interval rows
 * pick which value is being edited, and changes from the two pickers flow into the fragment-scoped
 * view model. That view model sends picker values, loading state and error messages back through
 * Rx streams, which observeViewModel subscribes to and adds to the base class's disposables.
 * Saving runs the view model's save, schedules the reminder with the view model's model, persists
 * the goal held by the activity, then leaves the screen.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.databinding.FragmentWaterGoalReminderBinding as WaterGoalReminderBinding
import com.am.aspen.extension.persistGoal
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.schedule.ScheduleHelper
import com.am.aspen.schedule.ScheduleManager
import com.am.aspen.viewmodel.WaterGoalReminderViewModel
import com.am.aspen.viewmodel.WaterGoalViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.util.onClick
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class WaterGoalReminderFragment : BaseFragment() {

    private val args: WaterGoalReminderFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. or let,
     * and calls outside that window do nothing.
     */
    private var binding: WaterGoalReminderBinding? = null

    @Inject
    lateinit var scheduleManager: ScheduleManager

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Both view models are assigned in onViewCreated, which runs before onResume, so trackPageView
     * in onResume sees an initialized viewModel.
     */
    private lateinit var viewModel: WaterGoalReminderViewModel
    private lateinit var waterGoalViewModel: WaterGoalViewModel

    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding changes, and the other three sides keep their current values.
        binding?.rlContainer?.run {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before any view callback reads scheduleManager or
        // workManager.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WaterGoalReminderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.colorBackground), false)
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(WaterGoalReminderViewModel::class.java)
        // Scoped to the activity rather than this fragment, so any other fragment of the same
        // activity that asks for WaterGoalViewModel gets this same instance, and it outlives this
        // screen.
        waterGoalViewModel = ViewModelProvider(requireActivity()).get(WaterGoalViewModel::class.java)
        binding?.let { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = this
            initView(binding)
            observeViewModel(binding)
        }

        // Called after the subscriptions in observeViewModel are set up, using the remaining
        // target passed in the navigation arguments.
        viewModel.updateRemainingTarget(args.remainingTarget)

    }

    private fun initView(binding: WaterGoalReminderBinding) {
        binding.setNavigateBackListener { view -> navigateBack(view) }
        // A row click only tells the view model which item is being edited. Any exception is
        // logged and swallowed, so a failure leaves the screen as it was.
        binding.rlStartTime.onClick {
            runCatching {
                viewModel.onEditItemSelected(WaterGoalReminderViewModel.EditItem.START_TIME)
            }.onFailure {
                AppLogger.logError(this@WaterGoalReminderFragment, "WaterGoalReminderFragment#initView#rlStartTime error!!${it.message}")
                it.printStackTrace()
            }
        }

        binding.rlEndTime.onClick {
            runCatching {
                viewModel.onEditItemSelected(WaterGoalReminderViewModel.EditItem.END_TIME)
            }.onFailure {
                AppLogger.logError(this@WaterGoalReminderFragment, "WaterGoalReminderFragment#initView#rlEndTime error!!${it.message}")
                it.printStackTrace()
            }
        }

        binding.tvTimeInterval.onClick {
            runCatching {
                viewModel.onEditItemSelected(WaterGoalReminderViewModel.EditItem.TIME_INTERVAL)
            }.onFailure {
                AppLogger.logError(this@WaterGoalReminderFragment, "WaterGoalReminderFragment#initView#tvTimeInterval error!!${it.message}")
                it.printStackTrace()
            }
        }

        // Each picker reports its changes as a stream. Errors are only printed, and an error ends
        // that subscription, so later picker changes would no longer reach the view model.
        binding.timePickerView.timeChanges().subscribe({ viewModel.onTimeSelected(it) }, { it.printStackTrace() }).addTo(disposables)
        binding.intervalPickerView.intervalChanges().subscribe({ viewModel.onIntervalChanged(it) }, { it.printStackTrace() }).addTo(disposables)

        binding.btnSave.onClick {
            // The steps run in order and stop at the first exception. For example, if saveReminder
            // throws, nothing is scheduled, the goal is not persisted and the screen stays open,
            // and the error is only logged.
            runCatching {

                viewModel.saveReminder()
                workManager.cancelAllWorkByTag("water")
                // Reads waterGoalReminderModel after saveReminder has run.
                ScheduleHelper.scheduleReminder(scheduleManager, viewModel.waterGoalReminderModel)
                waterGoalViewModel.persistGoal()
                requireActivity().onBackPressed()

            }.onFailure {
                AppLogger.logError(this@WaterGoalReminderFragment, "WaterGoalReminderFragment#initView#btnSave error!!${it.message}")
                it.printStackTrace()
            }
        }
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun observeViewModel(binding: WaterGoalReminderBinding) {
        viewModel.updateTimePickerValueEvent.subscribe({ binding.timePickerView.setValue(it) }, { it.printStackTrace() }).addTo(disposables)
        viewModel.updateIntervalPickerValueEvent.subscribe({ binding.intervalPickerView.setValue(it) }, { it.printStackTrace() }).addTo(disposables)
        // A value of true shows the base class's loading dialog, and false dismisses it.
        viewModel.showLoadingEvent.subscribe({ loading ->
            if (loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }, { it.printStackTrace() }).addTo(disposables)
        viewModel.showError.subscribe({
            // Anchored to the activity window's root view rather than to this fragment's layout.
            val confirm = CxLrpSnackbar.make(requireActivity().window.decorView.rootView, it, 0)
            confirm.setPromptThemBackground(StatusMessageType.ERROR)
            confirm.show()
        }, { it.printStackTrace() }).addTo(disposables)
    }

}
