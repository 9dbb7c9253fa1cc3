/*
 * Shows the vegetable goal screen, where the user picks a portion count from a bottom sheet.
 * onCreateView inflates the binding. onViewCreated attaches a VeggieGoalViewModel, wires the
 * clicks, subscribes to its loading and error streams and then calls loadData. onResume turns the
 * status bar white and refreshes the view model. The chosen portion count returns from the picker
 * to the view model through a callback. The back action leaves a value on the previous back stack
 * entry's saved state before popping.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.databinding.FragmentVeggieGoalBinding as VeggieGoalBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.VeggieGoalViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.util.clicks
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment as FragmentBottomSheetDialog
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxkotlin.addTo

class VeggieGoalFragment : BaseFragment() {

    private lateinit var viewModel: VeggieGoalViewModel

    private var binding: VeggieGoalBinding? = null

    /**
     * Updates only the top padding and keeps left, right and bottom as they are; nothing happens
     * once the binding has been cleared.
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
        binding = VeggieGoalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view hierarchy, and the binding must not
        // keep the destroyed views alive.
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
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[VeggieGoalViewModel::class.java]
        binding?.let { binding ->
            binding.setViewModel(viewModel)
            binding.setLifecycleOwner(this)
            bindListeners(binding)
            // Runs only when the binding exists, while loadData below is called either way.
            observeViewModel()
        }

        viewModel.loadData()
    }

    /* ************** Helper Functions [START] ************** */
    private fun bindListeners(binding: VeggieGoalBinding) {
        binding.setOnBackClick {
            returnToDashboard(it)
        }

        binding.btnAdd.clicks {
            try {
                showPortionPicker()
            } catch (e: Throwable) {
                AppLogger.logError(this@VeggieGoalFragment, "VeggieGoalFragment#initView error!!" + e.message)
                e.printStackTrace()
            }
        }
    }

    private fun returnToDashboard(view: View) {
        // Ask the previous screen to refresh once it is shown again
        val navController: NavController = findNavController()
        val previousBackStackEntry: NavBackStackEntry? = navController.previousBackStackEntry
        val savedStateHandle: SavedStateHandle? = previousBackStackEntry?.savedStateHandle
        // With no previous entry, the safe calls make this a no-op and the screen is still popped.
        savedStateHandle?.set("REFRESH_DASHBOARD", 5)

        requireActivity().onBackPressed()
    }

    private fun showPortionPicker() {
        val bottomSheet = FragmentBottomSheetDialog()

        // The picker opens on the current portion count, or on 0 when the view model holds no
        // value yet.
        val selected = viewModel.portions.value ?: 0

        bottomSheet.setFragment(
            VeggiePortionPickerFragment(selected) { value ->
                bottomSheet.dismiss()
                viewModel.updatePortions(value)
            }
        )

        bottomSheet.show(parentFragmentManager, null)
    }

    /**
     * Both subscriptions are added to compositeDisposable from BaseFragment instead of being held
     * one by one. An error raised by a stream itself is only printed. A loading value of true
     * shows the shared loadingDialog, and any other value dismisses it.
     */
    private fun observeViewModel() {
        viewModel.loadingState.subscribe(
            {
                when (it) {
                    true -> loadingDialog.show()
                    else -> loadingDialog.dismiss()
                }
            }, {
                it.printStackTrace()
            }).addTo(compositeDisposable)

        viewModel.errorMessage.subscribe(
            { errorMsg ->
                val statusMessage = CxLrpSnackbar.make(
                    requireActivity().window.decorView.rootView,
                    errorMsg,
                    Snackbar.LENGTH_LONG)
                // Styles the snackbar as an error; it is anchored to the activity's decor root
                // view rather than to this fragment's own view.
                statusMessage.setPromptThemBackground(StatusMessageType.ERROR)
                statusMessage.show()
            }, {
                it.printStackTrace()
            }).addTo(compositeDisposable)
    }
    /* ************** Helper Functions [END] ************** */
}
