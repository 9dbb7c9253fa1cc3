/*
 * Shows a list of goals, asks the user to confirm a picked goal in a bottom sheet and reacts to
 * the view model's streams for loading, goal list, change errors, saving and campaign data. The
 * binding is inflated in onCreateView, and in onViewCreated the view model is created, the list
 * and subscriptions are wired, and then start is called with the goal id from the navigation
 * arguments. onResume refreshes the view model each time the screen returns. Every subscription is
 * added to disposables().
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.AppContainer
import com.am.aspen.R as AppResources
import com.am.aspen.databinding.FragmentGoalSelectionBinding as GoalSelectionBinding
import com.am.aspen.extension.localize
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.GoalSelectionViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment as BottomSheetHost
import com.jallenex.lsMobile.lsUicomponent.view.MessageDialogFragment
import adapter.GoalAdapter
import io.reactivex.rxkotlin.addTo
import java.util.Timer
import java.util.TimerTask

class GoalSelectionFragment : BaseFragment() {
    private lateinit var viewModel: GoalSelectionViewModel
    private lateinit var adapter: GoalAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that reads it through a null check
     * does nothing while no view exists.
     */
    private var binding: GoalSelectionBinding? = null
    private val args: GoalSelectionArgs by navArgs()

    private fun setupRecyclerView(binding: GoalSelectionBinding) {
        // The adapter shares the fragment's disposables, so its subscriptions end with the
        // fragment's; a tap passes the goal id on to the confirm sheet.
        adapter = GoalAdapter(requireContext(), disposables()).also { adapter ->
            adapter.setOnGoalClickListener { goalId -> showGoalChangeSheet(goalId) }
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.setOnBackClickListener { view -> navigateBack(view) }
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun showChangeGoalError(goalId: String) {
        val dialog = MessageDialogFragment()
        dialog.setTitle(LocalizedStrings.localize("goal_selection_change_goal_error_title"))
        dialog.setMessage(LocalizedStrings.localize("goal_selection_change_goal_error_content"))
        dialog.setConfirmText(LocalizedStrings.localize("goal_selection_change_goal_error_confirm"))
        // On confirm, the dialog is closed and the screen is left by a back press before
        // changeGoal runs with the same goal id.
        dialog.setOnConfirmListener {
            dialog.dismissDialog()
            requireActivity().onBackPressed()
            viewModel.changeGoal(goalId)
        }
        dialog.show(parentFragmentManager, null)
    }

    private fun showGoalChangeSheet(goalId: String) {
        val bottomSheet = BottomSheetHost()

        // If no challenge has this recommended goal id, the method returns here: no sheet is shown
        // and onGoalSheetShown is not called.
        val challenge = viewModel.challenges.firstOrNull { it.recommendedGoalsId == goalId } ?: return
        val goalChangeConfirmSheet = GoalChangeConfirmSheet(challenge) { bottomSheet.dismiss() }
        // Confirm registers the matching challenge first, then reports the goal as confirmed;
        // cancel only reports the cancellation.
        goalChangeConfirmSheet.setOnConfirmListener {
            bottomSheet.dismiss()
            viewModel.registerChallenge(challenge)
            viewModel.confirmGoal(goalId)
        }
        goalChangeConfirmSheet.setOnCancelListener {
            bottomSheet.dismiss()
            viewModel.cancelGoal(goalId)
        }

        bottomSheet.setFragment(goalChangeConfirmSheet)
        bottomSheet.show(parentFragmentManager, "")

        viewModel.onGoalSheetShown(goalId)
    }

    private fun bindViewModel(binding: GoalSelectionBinding) {
        // A true value shows the loading dialog and a false value dismisses it.
        viewModel.updateLoading.subscribe({ loading ->
            if (loading) {
                loadingDialog().show()
            } else {
                loadingDialog().dismiss()
            }
        }, Throwable::printStackTrace)
            .addTo(disposables())
        viewModel.updateGoals.subscribe({ goals ->
            adapter.setItems(goalList = goals)
        }, Throwable::printStackTrace)
            .addTo(disposables())
        viewModel.goalError.subscribe { goalId ->
            showChangeGoalError(goalId = goalId)
        }.addTo(disposables())
        // After a save, Unit is pushed to the app-wide refresh consumer, and then the host
        // activity is finished after a delay of 3500 ms.
        viewModel.goalSaved.subscribe {
            AppContainer.get().refreshConsumer.accept(Unit)
            Timer().schedule(object : TimerTask() {
                // This fires on the Timer's own thread, so the work is posted to the main thread
                // while the fragment is attached; it clears the loading flag through updateLoading
                // before finishing.
                override fun run() {
                    activity?.runOnUiThread {
                        if (isAdded) {
                            viewModel.updateLoading.onNext(false)
                            requireActivity().finish()
                        }
                    }
                }
            }, 3500)
        }.addTo(disposables())

        viewModel.campaign.subscribe { mobileCampaign ->
            binding.goalCampaignView.setupCampaign(mobileCampaign)
        }.addTo(disposables())
    }

    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding is replaced; the left, right and bottom padding keep their current
        // values.
        binding?.llContainer?.let { view ->
            view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoalSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(
            activity = requireActivity(),
            color = ContextCompat.getColor(requireContext(), AppResources.color.colorBackground),
            intTransparency = true
        )
        // This runs on every resume, including the first one right after start in onViewCreated.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(GoalSelectionViewModel::class.java)
        binding?.let { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = this.viewLifecycleOwner
            setupRecyclerView(binding)
            bindViewModel(binding)
        }
        // Called after the subscriptions above exist, so the values start emits can reach the
        // list, dialogs and campaign view.
        viewModel.start(args.goalId)
    }
}
