/*
 * Shows a health status screen whose two lists, loading dialog, error snackbar and refresh
 * animation are all fed by Rx streams from an injected view model. Dependencies are injected in
 * onCreate, the data-bound layout is inflated in onCreateView, and onViewCreated attaches adapters
 * and subscriptions before telling the view model the view is ready. Top padding from the base
 * fragment is applied to the outer layout and also pushed into the view model's topPaddingSubject.
 * The height animation reads that subject later. Each refresh emission schedules a delayed
 * animation that shrinks the upper scroll area and moves the bottom layout up with it.
 */
package com.am.aspen.page.healthstatus

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.constant.Constants.MilesEarnedType
import com.am.aspen.databinding.FragmentHealthStatusBinding
import localization.LocalizedStrings
import com.am.aspen.page.HealthScoreInfoFragment
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.healthstatus.adapter.MilesEarnedAdapter
import com.am.aspen.page.healthstatus.adapter.StatisticsAdapter
import com.am.aspen.viewmodel.HealthStatusViewModel
import com.jallenex.lsMobile.lsUicomponent.util.ScreenUtil
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment as InfoBottomSheetDialogFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.Snackbar
import config.AppUrls
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

class HealthStatusFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: HealthStatusViewModel

    @Inject
    lateinit var verticalLayoutManager: Provider<LinearLayoutManager>

    /**
     * Both managers come from Providers, so get() returns the manager that setupRecyclerViews
     * attaches to its RecyclerView. A RecyclerView layout manager cannot be shared between two
     * RecyclerViews.
     */
    @Inject
    lateinit var horizontalLayoutManager: Provider<LinearLayoutManager>

    @Inject
    lateinit var statisticsAdapter: StatisticsAdapter

    @Inject
    lateinit var milesEarnedAdapter: MilesEarnedAdapter

    /**
     * Non-null only between onCreateView and onDestroyView, which is why lifecycle callbacks reach
     * it through binding?.
     */
    private var binding: FragmentHealthStatusBinding? = null

    private val heightAnimators = mutableListOf<AnimatorSet>()

    /**
     * Only the top padding changes and the other three sides are kept. The value is emitted to the
     * view model even when the binding is null, so a later animation can still add it.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.constraintLayoutOutside?.apply {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
        viewModel.topPaddingSubject.onNext(topPadding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView and onViewCreated read any @Inject
        // field, or those lateinit reads would throw.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHealthStatusBinding.inflate(inflater, container, false).apply {
            viewModel = this@HealthStatusFragment.viewModel
            // Setting the lifecycle owner lets observable data referenced in the layout update the
            // views while this fragment's view is active.
            lifecycleOwner = this@HealthStatusFragment.viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view hierarchy is gone, so the fragment does not hold
        // destroyed views.
        heightAnimators.forEach { it.cancel() }
        heightAnimators.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.applyStatusBar(
            requireActivity(), ContextCompat.getColor(requireContext(), R.color.white),
            true
        )
        viewModel.onResumed()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Adapters are attached before the subscriptions start pushing items into them.
            // onViewReady runs last, so the subscribers are already in place when it is called.
            setupRecyclerViews(it)
            bindViewModel(it)
        }
        viewModel.onViewReady()
    }

    /**
     * Sets up the activity statistics and miles earned lists with their layout managers and adapters,
     * and wires the click actions and the promotion banner text.
     *
     * This function must be called within a lifecycle method like `onViewCreated` where the view hierarchy
     * has been initialized.
     */
    private fun setupRecyclerViews(binding: FragmentHealthStatusBinding) {
        binding.rvActivityStatistics.layoutManager = horizontalLayoutManager.get()
        binding.rvMilesEarned.layoutManager = verticalLayoutManager.get()
        binding.rvActivityStatistics.adapter = statisticsAdapter
        binding.rvMilesEarned.adapter = milesEarnedAdapter
        milesEarnedAdapter.setOnItemClickListener { type -> onMilesEarnedTypeClick(type) }
        binding.healthScoreDesc.urlClickAction = reactive.RxConsumer { s -> showHealthScoreDetail(s) }
        binding.setBackClickListener { onBackClick(it) }
        // The localized text carries a {{domain}} placeholder, which is replaced with the app
        // domain before it is shown.
        binding.healthStatusPromotionBannerContent.setAmIconText(LocalizedStrings.getString("health_status_detail_promotion_banner_content")
            .replace("{{domain}}", AppUrls.getDomain()))
    }

    /**
     * A null type, or any value other than NORMAL and BESPOKE, falls through and does nothing.
     */
    private fun onMilesEarnedTypeClick(type: MilesEarnedType?) {
        when (type) {
            MilesEarnedType.NORMAL -> {
                findNavController().navigate(
                    TravelDocItem.action()
                )
            }

            MilesEarnedType.BESPOKE -> {
                // Opens the store URL with ACTION_VIEW, so the system picks the app that handles
                // it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppUrls.getStoreUrl())
                startActivity(intent)
            }

            else -> {

            }
        }
    }

    private fun showHealthScoreDetail(it: String) {
        // Each call builds a new bottom sheet hosting a new HealthScoreInfoFragment, and the inner
        // fragment's close listener dismisses that sheet. It is shown on the parent fragment
        // manager with an empty tag.
        InfoBottomSheetDialogFragment().also { dialog ->
            HealthScoreInfoFragment().also {
                it.setOnCloseListener {
                    dialog.dismiss()
                }
                dialog.setFragment(it)
                dialog.show(
                    parentFragmentManager, ""
                )
            }
        }
    }

    private fun onBackClick(it: View) {
        requireActivity().onBackPressed()
    }


    /**
     * Binds the ViewModel to the View.
     *
     * It subscribes to the progressState observable and displays a progress dialog when loading is true.
     *
     * It also subscribes to the snackbarMessage observable and displays a Snackbar when an error occurs,
     * feeds the statistics and miles earned lists to their adapters, and starts the height animation
     * on refresh.
     */
    private fun bindViewModel(binding: FragmentHealthStatusBinding) {
        // Shows the shared progress dialog while loading is true and dismisses it on false. All
        // subscriptions are added to disposables, so their lifetime follows that container.
        viewModel.progressState.subscribe({ isLoading ->
            if (isLoading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }, { throwable ->
            throwable.printStackTrace()
        }).addTo(disposables)

        // Uses the activity's root decor view with the error style. The message is dropped when
        // the fragment has no activity.
        viewModel.snackbarMessage.subscribe({ message ->
            activity?.let { activity ->
                CxLrpSnackbar.make(activity.window.decorView.rootView, message, Snackbar.LENGTH_LONG)
                    .apply {
                        setPromptThemBackground(StatusMessageType.ERROR)
                    }
                    .show()
            }
        }, { throwable ->
            throwable.printStackTrace()
        }).addTo(disposables)
        // Every emission replaces the whole item list of the matching adapter.
        viewModel.statistics.subscribe({ list ->
            statisticsAdapter.setItems(list)
        }, { throwable ->
            throwable.printStackTrace()
        }).addTo(disposables)
        viewModel.milesEarned.subscribe({ list ->
            milesEarnedAdapter.setItems(list)
        }, { throwable ->
            throwable.printStackTrace()
        }).addTo(disposables)
        // Every refresh emission schedules one more animation, so repeated refreshes each start
        // their own.
        viewModel.refresh.subscribe({
            scheduleHeightAnimation(binding)
        }, { throwable ->
            throwable.printStackTrace()
        }).addTo(disposables)
    }

    private fun scheduleHeightAnimation(
        binding: FragmentHealthStatusBinding,
        delayMillis: Long = 5000,
        animationDuration: Long = 300,
        hintHeightDp: Int = 100
    ) {
        // Posting waits until scrollView3 has been laid out, so its height is measured rather than
        // zero. The defaults are a 5000 ms delay, 300 ms of animation and a 100 dp hint.
        binding.scrollView3.post {
            if (this.binding !== binding) return@post
            animateScrollHeight(binding, hintHeightDp, animationDuration, delayMillis)
        }
    }

    // Shrinks the upper scroll area by hintHeightDp after the delay, moving the bottom layout up with it.
    private fun animateScrollHeight(
        binding: FragmentHealthStatusBinding,
        hintHeightDp: Int,
        animationDuration: Long,
        delayMillis: Long
    ) {
        val fromHeight = binding.scrollView3.height.toFloat()
        // The target is the current height minus the offset ScreenUtil returns for hintHeightDp.
        // For example, a 1200 height with a 300 offset animates from 1200 to 900.
        val toHeight = fromHeight - ScreenUtil.getHeightOffset(hintHeightDp)

        AppLogger.log(this, "checkAnimateUpperLayout from:$fromHeight to:$toHeight ")

        val animator = ValueAnimator.ofFloat(fromHeight, toHeight)
            .setDuration(animationDuration)
            .apply {
                addUpdateListener { onAnimationUpdate(binding, it) }
            }

        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animator)
            // The whole set, and so the single animator inside it, waits delayMillis before
            // running, and the set's interpolator applies to that animator.
            startDelay = delayMillis
            start()
        }.also { heightAnimators.add(it) }
    }

    private fun onAnimationUpdate(
        binding: FragmentHealthStatusBinding,
        animation: ValueAnimator
    ) {
        val value: Float = animation.animatedValue as Float
        // Uses the last top padding emitted, or 0 if none has been emitted. For example, an
        // animated value of 900 with padding 60 gives scrollView3 a height of 960 and places the
        // bottom layout at y 960.
        val increaseBY= viewModel.topPaddingSubject.value ?: 0
        binding.scrollView3.apply {
            // Pins the scroll view to the top of its parent so its new height ends exactly where
            // the bottom layout begins.
            y = 0f
            layoutParams.height = value.toInt() + (increaseBY)
        }

        binding.constraintLayoutBottom.apply {
            y = value + (increaseBY)
        }

        // Setting layoutParams.height directly does not trigger a new layout pass, so both views
        // request one on every frame.
        binding.scrollView3.requestLayout()
        binding.constraintLayoutBottom.requestLayout()
    }

}
