/*
 * Shows one body goal screen backed by an injected BodyGoalViewModel. It turns the view model's Rx
 * streams into view changes and user taps into view model calls. The view model is injected in
 * onCreate, and the binding is inflated in onCreateView and cleared in onDestroyView.
 * onViewCreated wires the views and subscribes to the streams, and only then passes the source and
 * goal from the navigation arguments to the view model. Challenge and device lists open in
 * BottomSheetContainer sheets, and sync progress is shown by swapping a rotating sync ring with a
 * progress view.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.am.aspen.R
import com.am.aspen.databinding.FragmentBodyGoalBinding
import com.am.aspen.extension.FragmentExtensions
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.BodyGoalViewModel
import com.am.amlmobile.core.AppLogger
import com.jallenex.lsMobile.lsUicomponent.util.bind
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment as BottomSheetContainer
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class BodyGoalFragment : BaseFragment() {

    /**
     * Navigation arguments for this destination: goal decides whether the description gets a tap
     * handler and is loaded into the view model, and source is given to the view model before the
     * goal.
     */
    private val args: BodyGoalFragmentArgs by navArgs()

    @Inject
    lateinit var viewModel: BodyGoalViewModel

    /**
     * Nullable so the fragment holds no views between onDestroyView and the next onCreateView;
     * every read of this field goes through a null-safe call.
     */
    private var binding: FragmentBodyGoalBinding? = null

    /**
     * Set in initView, which onViewCreated runs before observeViewModel, so the sync-state
     * subscriber never meets an uninitialized lateinit.
     */
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation
    private lateinit var rotateAnimation: Animation

    /**
     * Replaces only the top padding of the container and keeps the other three sides; does nothing
     * while no view is inflated.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.flContainer?.run {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before any view callback, because onViewCreated and onResume
        // read viewModel right away.
        injector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = FragmentBodyGoalBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Sets the status bar to white each time the screen resumes, then tells the view model the
     * screen is shown again.
     */
    override fun onResume() {
        super.onResume()

        // Set status bar
        val activity = requireActivity()
        StatusBarUtil.setColor(activity, ContextCompat.getColor(requireContext(), R.color.white), true)

        viewModel.onResumeScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        binding?.let {
            initView(args.goal, it)
            initBottomSheetBtn(it)
            observeViewModel(it)
        }

        // Runs after observeViewModel, so the subscribers already exist when loadGoal starts; the
        // source is set before the goal.
        viewModel.apply {
            setSource(args.source)
            loadGoal(args.goal)
        }
    }

    /**
     * On a device-list tap, opens the full challenge list when the view model reports a challenge.
     * Otherwise it opens a selection sheet for the selected challenge, and does nothing when none
     * is selected. Any Throwable is logged and printed rather than rethrown.
     */
    private fun initBottomSheetBtn(binding: FragmentBodyGoalBinding) {

        binding.tvDeviceList.bind {
            try {
                if (viewModel.hasChallenge()) {
                    showChallengeList()
                } else {
                    val selectedChallenge = viewModel.getSelectedChallenge()
                    selectedChallenge?.let {
                        val container = BottomSheetContainer()
                        // The challenge id is converted to Int for the sheet, and its callback
                        // dismisses the same container that hosts it.
                        container.setFragment(
                                ChallengeSelectionFragment(it.info.id.toInt(), null, it.devices) { container.dismiss() }
                        )
                        container.show(parentFragmentManager, "")

                        viewModel.onDeviceSheetShown()
                    }
                }
            } catch (e: Throwable) {
                AppLogger.log(this@BodyGoalFragment, "BodyGoalFragment#initBottomSheetBtn error!!${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the three animations first, then attaches click handlers; goal decides whether tvDesc
     * gets one.
     */
    private fun initView(goal: Int, binding: FragmentBodyGoalBinding) {
        // Load animations
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_fade_in)

        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_fade_out)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The ring is hidden only once the fade-out finishes, so it stays on screen while
            // fading instead of vanishing at once.
            override fun onAnimationEnd(animation: Animation?) {
                binding.syncRing.visibility = View.GONE
            }
        })

        // Started only from the sync-state observer, which skips restarting it while the view
        // model reports it is already rotating.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh).apply {
            // 无限旋转
            repeatCount = Animation.INFINITE

        }.also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }

        binding.setOnBackClick {
            navigateBack()
        }

        binding.setOnSyncClick {
            viewModel.onSyncClick()
        }

        // Any Throwable from the view model is caught, logged and printed, so the tap does not
        // propagate it.
        binding.btnChangeGoal.bind {
            try {
                viewModel.onChangeGoal()
            } catch (e: Throwable) {
                AppLogger.log(this@BodyGoalFragment, "BodyGoalFragment#initView,btnChangeGoal error!!${e.message}")
                e.printStackTrace()
            }
        }

        // Opens the challenge list on a device-list tap; that shows nothing when no challenge is
        // selected.
        binding.tvDeviceList.bind {
            try {
                showChallengeList()
            } catch (e: Throwable) {
                AppLogger.log(this@BodyGoalFragment, "BodyGoalFragment#initView,tvDeviceList error!!${e.message}")
                e.printStackTrace()
            }
        }

        // Only when goal equals 2 does tapping the description open the connection-success sheet;
        // for any other goal tvDesc gets no handler here.
        if (goal == 2) {
            binding.tvDesc.bind {
                try {
                    val container = BottomSheetContainer()
                    container.setFragment(
                            DeviceConnectSuccessBottomSheet { container.dismiss() }
                    )
                    container.show(parentFragmentManager, "")
                } catch (e: Throwable) {
                    AppLogger.log(this@BodyGoalFragment, "DeviceConnectSuccessFragment#initView,tvDesc error!!${e.message}")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The goal result is stored in the previous back stack entry's saved state under
     * REFRESH_DASHBOARD before the back press, so the earlier screen can read it on return. With
     * no previous entry nothing is stored, but the back press still happens.
     */
    private fun navigateBack() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("REFRESH_DASHBOARD", viewModel.getGoalResult())
        requireActivity().onBackPressed()
    }

    /**
     * Shows a bottom sheet for the selected challenge, if any.
     */
    private fun showChallengeList() {
        // With no selected challenge, no sheet opens and the view model is not told a sheet was
        // shown.
        val selectedChallenge = viewModel.getSelectedChallenge()
        selectedChallenge?.let {
            val container = BottomSheetContainer()
            container.setFragment(
                    ChallengeListFragment(it.devices) {
                        viewModel.onChallengeSelected()
                        container.dismiss()
                    }
            )
            container.show(parentFragmentManager, "")

            viewModel.onChallengeSheetShown()
        }
    }

    /**
     * Subscribers use the binding passed in from onViewCreated rather than the nullable field.
     */
    private fun observeViewModel(binding: FragmentBodyGoalBinding) {
        viewModel.getErrorMessages()
                .subscribe({ message ->
                    activity?.let {
                        // Shown on the activity's root view, and skipped when the fragment has no
                        // activity.
                        val snackbar = CxLrpSnackbar.make(it.window.decorView.rootView, message, 0)
                        snackbar.setPromptThemBackground(StatusMessageType.ERROR)
                        snackbar.show()
                    }
                }, { it.printStackTrace() }).addTo(disposables())
        // These errors go to the shared error logger's consumer and are not shown to the user.
        viewModel.getBottomSheetErrors()
                .subscribe(errorLogger().consumer()) { it.printStackTrace() }
                .addTo(disposables())
        viewModel.getSyncState()
                .subscribe({ syncing ->
                    if (syncing) {
                        // Show sync ring only
                        binding.progress.visibility = View.GONE
                        binding.syncRing.visibility = View.VISIBLE
                        // Rotate unless already rotating
                        if (!viewModel.isRotating()) {
                            binding.syncRing.startAnimation(rotateAnimation)
                        }
                    } else {
                        // Show progress
                        binding.progress.visibility = View.VISIBLE
                        // The view model decides whether the progress view fades in or simply
                        // appears.
                        if (viewModel.shouldFadeIn()) {
                            binding.progress.startAnimation(fadeInAnimation)
                        }
                        // Fade out sync ring
                        binding.syncRing.startAnimation(fadeOutAnimation)
                    }
                })
                .addTo(disposables())
        // Each emission resets the progress view.
        viewModel.getProgressReset()
                .subscribe({
                    binding.progress.reset()
                }, { it.printStackTrace() })
                .addTo(disposables())

        viewModel.getSyncSuccess()
                .subscribe({
                    // The message text is looked up by key in LocalizedStrings and shown with the
                    // success style.
                    val snackbar = CxLrpSnackbar.make(requireActivity().window.decorView.rootView, LocalizedStrings.get("device_sync_connect_success_message"), 0)
                    snackbar.setPromptThemBackground(StatusMessageType.SUCCESS)
                    snackbar.show()
                }, { it.printStackTrace() })
                .addTo(disposables())

        viewModel.getDismissEvents()
                .take(1) // Only the first event
                .subscribe {
                    FragmentExtensions.hideKeyboard(this)
                    viewModel.onSyncSuccessShown()
                }
                .addTo(disposables())
    }
}
