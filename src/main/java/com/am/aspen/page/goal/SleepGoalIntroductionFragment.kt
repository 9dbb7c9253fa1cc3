/*
 * Shows the sleep goal introduction screen and lets the user go on to set a sleep goal.
 * onCreateView creates the view binding and onDestroyView drops it. onViewCreated attaches a
 * SleepGoalViewModel and wires the clicks. onResume runs after onViewCreated; it turns the status
 * bar white and refreshes the view model. Tapping add records, for the current user id, that the
 * introduction was shown and then navigates to the sleep goal screen. The back action hands off to
 * the activity's back handling.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.AppLogger
import com.am.aspen.AppContainer
import com.am.aspen.R
import com.am.aspen.databinding.FragmentSleepGoalIntroductionBinding as SleepGoalIntroductionBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.util.PreferencesUtils
import com.am.aspen.viewmodel.SleepGoalViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.util.clicks

class SleepGoalIntroductionFragment : BaseFragment() {

    private lateinit var viewModel: SleepGoalViewModel

    private var binding: SleepGoalIntroductionBinding? = null

    /**
     * Replaces only the top padding of the container and keeps the left, right and bottom values;
     * once the binding is cleared, the safe calls skip the update.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.rlContainer?.setPadding(
            binding?.rlContainer?.paddingLeft ?: return,
            topPadding,
            binding?.rlContainer?.paddingRight ?: return,
            binding?.rlContainer?.paddingBottom ?: return
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SleepGoalIntroductionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here and does not hold on
        // to the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val activity = requireActivity()
        StatusBarUtil.setStatusBarColor(
            activity,
            ContextCompat.getColor(requireContext(), R.color.white),
            true
        )
        // viewModel is assigned in onViewCreated, which the fragment lifecycle runs before
        // onResume, so the lateinit is already set here.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[SleepGoalViewModel::class.java]
        binding?.let { binding ->
            binding.setViewModel(viewModel)
            binding.setLifecycleOwner(viewLifecycleOwner)
            bindListeners(binding)
        }
    }

    /* ************** Helper Functions [START] ************** */
    private fun bindListeners(binding: SleepGoalIntroductionBinding) {
        binding.setOnBackClick {
            navigateBack(it)
        }

        binding.btnAdd.clicks {
            try {
                // The shown flag is written before navigating, so it stays set even if the
                // navigation below throws; any failure is logged and swallowed instead of escaping
                // the click handler.
                PreferencesUtils.addCheckSleepGoalIntroductionMember(
                    requireContext(),
                    AppContainer.getInstance().getUserSession().getUserId()
                )
                findNavController()
                    .navigate(SleepGoalIntroductionFragmentDirections.actionToSleepGoal())
            } catch (e: Throwable) {
                AppLogger.logError(this@SleepGoalIntroductionFragment, "SleepGoalIntroductionFragment#initView error!!" + e.message)
                e.printStackTrace()
            }
        }
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }
    /* ************** Helper Functions [END] ************** */
}
