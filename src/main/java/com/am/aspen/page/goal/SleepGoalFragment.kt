/*
 * Shows a sleep goal screen for the challenge whose id arrives in the navigation arguments, with
 * its state held in an injected view model. onCreate injects the view model. onViewCreated then
 * binds the view model to the layout, prepares the animations, wires the two sheet buttons and
 * subscribes to the view model streams, and only then asks it to load data. Those streams drive
 * the sync ring, progress resets and the error or success snackbars. Button clicks open device or
 * challenge sheets and report back to the view model. The binding exists only between onCreateView
 * and onDestroyView.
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
import com.am.aspen.AppContainer
import com.am.aspen.databinding.FragmentSleepGoalBinding as SleepGoalBinding
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.SleepGoalViewModel
import com.am.amlmobile.core.AppLogger
import com.jallenex.lsMobile.lsUicomponent.util.bindClick
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo

class SleepGoalFragment : BaseFragment() {
    /**
     * Set in initAnimations; the sync state subscriber uses them, so initAnimations must run
     * before observeViewModel.
     */
    private lateinit var rotateAnimation: Animation
    private lateinit var fadeOutAnimation: Animation
    private lateinit var fadeInAnimation: Animation
    /**
     * Nullable because onDestroyView clears it; calls that reach it through binding?. do nothing
     * outside the view's lifetime.
     */
    private var binding: SleepGoalBinding? = null
    /**
     * Filled by injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SleepGoalViewModel
    private val args: SleepGoalFragmentArgs by navArgs()

    /**
     * Both buttons show a BottomSheetContainerFragment on the parent fragment manager, and any
     * exception inside a click is logged instead of escaping the handler.
     */
    private fun initBottomSheetButtons(binding: SleepGoalBinding) {
        binding.tvDeviceList.bindClick {
            kotlin.runCatching {
                val selectionInfo = viewModel.getSelection()
                // When getSelection returns null, no sheet opens and onDeviceListShown is not
                // called.
                selectionInfo?.let {
                    val sheetContainer = BottomSheetContainerFragment()
                    sheetContainer.apply {
                        setFragment(
                            ChallengeListFragment(
                                selectionInfo.list
                            ) {
                                // The device is confirmed before the sheet is dismissed.
                                viewModel.confirmDevice()
                                sheetContainer.dismiss()
                            }
                        )
                    }
                    sheetContainer.show(this@SleepGoalFragment.parentFragmentManager, "")
                    viewModel.onDeviceListShown()
                }
            }.exceptionOrNull()?.let {
                AppLogger.logError(
                    this@SleepGoalFragment,
                    "SleepGoalFragment#initBottomSheetBtn#tvDeviceList error!!${it.message}"
                )
                it.printStackTrace()
            }
        }
        binding.tvNoDataBtn.bindClick {
            kotlin.runCatching {
                // With a device, this opens the same device list as tvDeviceList; without one, it
                // opens a selection sheet built from the current selection.
                if (viewModel.hasDevice()) {
                    val selectionInfo = viewModel.getSelection()
                    selectionInfo?.let {
                        val sheetContainer = BottomSheetContainerFragment()
                        sheetContainer.apply {
                            setFragment(
                                ChallengeListFragment(
                                    selectionInfo.list
                                ) {
                                    viewModel.confirmDevice()
                                    sheetContainer.dismiss()
                                }
                            )
                        }
                        sheetContainer.show(this@SleepGoalFragment.parentFragmentManager, "")
                        viewModel.onDeviceListShown()
                    }
                } else {
                    val selectionInfo = viewModel.getSelection()
                    if (selectionInfo != null) {
                        val sheetContainer = BottomSheetContainerFragment()
                        sheetContainer.apply {
                            setFragment(
                                ChallengeSelectionFragment(
                                    selectionInfo.current.id.toInt(),
                                    null,
                                    selectionInfo.list
                                ) {
                                    sheetContainer.dismiss()
                                }
                            )
                        }
                        sheetContainer.show(this@SleepGoalFragment.parentFragmentManager, "")
                        // Reports onSelectionShown rather than onDeviceListShown, so the view
                        // model can tell the two sheets apart.
                        viewModel.onSelectionShown()
                    }
                }
            }.exceptionOrNull()?.let {
                AppLogger.logError(
                    this@SleepGoalFragment,
                    "SleepGoalFragment#initBottomSheetBtn#tvNoDataBtn error!!${it.message}"
                )
                it.printStackTrace()
            }
        }
    }


    private fun initAnimations(binding: SleepGoalBinding) {
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_fade_out)
        // The fade-out ends by setting syncRing to GONE, so the ring stops taking layout space
        // once it has faded.
        fadeOutAnimation.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.syncRing.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh)
        rotateAnimation.apply {
            // INFINITE keeps the rotation running until another animation started on syncRing
            // replaces it, which is the fade-out in observeViewModel.
            repeatCount = Animation.INFINITE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }
        // For example, language "zh" gives 26 and any other value gives 40; TextView.setTextSize
        // with one argument uses scaled pixels.
        binding.tvValue.setTextSize(if (AppContainer.get().language == "zh") 26f else 40f)
        // The layout receives these method references as binding variables and calls them from its
        // own click handling.
        binding.setOnRefreshClickListener(this::onRefreshClicked)
        binding.setOnRetryClickListener(this::onRetryClicked)
    }

    private fun onRefreshClicked(view: View) {
        // Flags the previous screen to refresh its dashboard before going back
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "REFRESH_DASHBOARD",
            6
        )
        // The flag is written before leaving, so the previous entry's saved state already holds it
        // when it resumes.
        requireActivity().onBackPressed()
    }

    private fun onRetryClicked(view: View) {
        viewModel.onRetry()
    }

    private fun observeViewModel(binding: SleepGoalBinding) {
        // true hides progress and shows the spinning ring; false shows progress again and fades
        // the ring out.
        viewModel.syncStateObservable().subscribe { isSyncing ->
            if (isSyncing) {
                binding.progress.visibility = View.GONE
                binding.syncRing.visibility = View.VISIBLE
                // isSyncRunning guards against restarting the rotation from its beginning when it
                // is already running.
                if (!viewModel.isSyncRunning()) {
                    binding.syncRing.startAnimation(rotateAnimation)
                }
            } else {
                binding.progress.visibility = View.VISIBLE
                if (viewModel.shouldShowProgressFade()) {
                    binding.progress.startAnimation(fadeInAnimation)
                }
                // Starting the fade-out replaces the infinite rotation on syncRing, and the
                // fade-out's end listener then hides the ring.
                binding.syncRing.startAnimation(fadeOutAnimation)
            }
        }.addTo(disposables)

        // The emitted value is ignored; each emission only resets the progress view.
        viewModel.progressObservable().subscribe({
            binding.progress.reset()
        }, {
            it.printStackTrace()
        }).addTo(disposables)

        viewModel.messageObservable().subscribe({
            // The snackbar is anchored to the root view of the activity window rather than to this
            // fragment's layout.
            val statusBarView = requireActivity().window.decorView.rootView
            CxLrpSnackbar.make(statusBarView, it, 0).apply {
                setPromptThemBackground(StatusMessageType.ERROR)
                show()
            }
        }, {
            it.printStackTrace()
        }).addTo(disposables)

        viewModel.connectSuccessObservable().subscribe({
            val statusBarView = requireActivity().window.decorView.rootView
            CxLrpSnackbar.make(
                statusBarView,
                LocalizedStrings.get("device_sync_connect_success_message"),
                0
            ).apply {
                setPromptThemBackground(StatusMessageType.SUCCESS)
                show()
            }
        }, {
            it.printStackTrace()
        }).addTo(disposables)
    }

    /**
     * Only the top padding changes; the other three sides keep their current values, and nothing
     * happens while there is no binding.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.flContainer?.apply {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, because onViewCreated reads viewModel.
        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SleepGoalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself
        // lives on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.white),
            true
        )
        // The status bar is set to white on every resume, so it is restored when this screen comes
        // back into view.
        viewModel.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.viewModel = viewModel
            // The lifecycle owner lets the layout's binding expressions observe lifecycle-aware
            // data from the view model.
            it.lifecycleOwner = viewLifecycleOwner
            initAnimations(it)
            initBottomSheetButtons(it)
            observeViewModel(it)
        }
        // Loading starts after the subscriptions are in place, so emissions caused by loading
        // reach the subscribers.
        viewModel.loadData(args.challengeId)
    }
}
