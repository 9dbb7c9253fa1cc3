/*
 * Runs the screen for a connected device. It inflates the view binding, wires click handlers to
 * navigation helpers and view model calls, and subscribes to the view model's streams; each
 * emission then shows a dialog or snackbar, navigates, or refreshes the recent-activities list.
 * Setup in onViewCreated follows a fixed order: create the view model, build views and animations,
 * subscribe to streams, then call load with the navigation arguments. Recent activities sit in a
 * bottom sheet whose height is measured after layout. The sheet's callbacks turn list scrolling on
 * and off and animate a background layer that also recolours the status bar.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.aspen.R
import com.am.aspen.databinding.FragmentDeviceConnectSyncBinding as DeviceConnectSyncBinding
import com.am.aspen.extension.DeviceConnectNavigation
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.deviceconnect.adapter.RecentActivityItem
import com.am.aspen.page.deviceconnect.adapter.RecentActivitiesAdapter
import com.am.aspen.viewmodel.DeviceConnectSyncViewModel
import com.am.amlmobile.core.AppLogger
import com.jallenex.lsMobile.lsUicomponent.util.bindClick
import com.jallenex.lsMobile.lsUicomponent.util.DimensionUtil
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.MessageDialogFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DeviceConnectSyncFragment : BaseFragment() {

    /**
     * Nullable so onDestroyView can drop the view hierarchy; it is only set between onCreateView
     * and onDestroyView.
     */
    private var binding: DeviceConnectSyncBinding? = null

    /**
     * Assigned in onViewCreated before any click handler or subscription can use it.
     */
    lateinit var viewModel: DeviceConnectSyncViewModel

    /**
     * Filled by component().inject in onCreate, so it is ready before observeViewModel subscribes
     * to it.
     */
    @Inject
    lateinit var deviceConnectedEvent: PublishSubject<Boolean>

    val args: DeviceConnectSyncFragmentArgs by navArgs()
    /**
     * Created in setupRecentActivities. It must exist before the bottom sheet callbacks fire,
     * because they toggle its scrolling.
     */
    private lateinit var customLayoutManager: CustomLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceConnectSyncBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // Centres the empty state inside the collapsed bottom sheet, or hides the logo when there is too little room.
    private fun centerEmptyState(binding: DeviceConnectSyncBinding) {
        // The heights are only known after a layout pass, so the work waits for the next global
        // layout.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this a one-shot measurement, so later layouts
                // cannot change the margins again.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // A height of zero means the empty view has not been laid out yet, so nothing is
                // adjusted.
                if (binding.llEmpty.height == 0) return

                val peekHeight = BottomSheetBehavior.from(binding.clRecentActivitiesBottomSheet).peekHeight
                val emptyHeight = binding.llEmpty.height
                // Half the leftover space goes above and half below. For example, 600 and 300 give
                // 150 on each side.
                val topMargin = (peekHeight - emptyHeight) / 2

                // If the share is 20dp or less, the margins are left alone and the logo is removed
                // to free up space instead.
                if (topMargin > DimensionUtil.dpToPx(20)) {
                    (binding.llEmpty.layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.topMargin = topMargin
                        it.bottomMargin = topMargin
                        binding.llEmpty.layoutParams = it
                    }
                } else {
                    binding.ivEmptyLogo.visibility = View.GONE
                }
            }
        })
    }

    private fun setBottomSheetNotHideable(binding: DeviceConnectSyncBinding) {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.clRecentActivitiesBottomSheet)
        bottomSheetBehavior.setHideable(false)
    }

    /**
     * The sheet's state and slide callbacks are registered here, and only when the view model
     * reports the sheet as hideable.
     */
    private fun setupBottomSheetCallbacks(binding: DeviceConnectSyncBinding) {

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.clRecentActivitiesBottomSheet)
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The list scrolls only while the sheet is fully expanded. Other states,
                        // such as dragging or settling, keep the current setting.
                        customLayoutManager.setScrollEnabled(true)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        customLayoutManager.setScrollEnabled(false)
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets between 0 and 0.05 change nothing. This gap keeps small drags near the
                // collapsed position from flickering the layer.
                if (slideOffset > 0.05) {
                    // Checking visibility makes the slide-in start only once per opening, even
                    // though onSlide fires many times.
                    if (binding.vBottomSheetBackgroundLayer.visibility != View.VISIBLE) {
                        binding.vBottomSheetBackgroundLayer.visibility = View.VISIBLE
                        binding.vBottomSheetBackgroundLayer.startAnimation(slideInAnimation)
                    }
                } else if (slideOffset <= 0.0f) {
                    // The layer stays visible until the slide-out animation ends, when
                    // SlideOutAnimationListener hides it.
                    if (binding.vBottomSheetBackgroundLayer.visibility == View.VISIBLE &&
                        binding.vBottomSheetBackgroundLayer.animation !== slideOutAnimation
                    ) {
                        binding.vBottomSheetBackgroundLayer.startAnimation(slideOutAnimation)
                    }
                }
            }
        })
    }

    private fun setupRecentActivities(binding: DeviceConnectSyncBinding) {
        // Scrolling starts disabled to match the sheet's initial collapsed state; the sheet
        // callbacks change it later.
        customLayoutManager = CustomLayoutManager(context)
        customLayoutManager.setScrollEnabled(false)
        
        binding.rvRecentActivities.layoutManager = customLayoutManager

        binding.clRecentActivitiesBottomSheet.requestDisallowInterceptTouchEvent(true)

        // The adapter is given the fragment's disposables(), so its subscriptions share the
        // fragment's cleanup.
        recentActivitiesAdapter = RecentActivitiesAdapter(requireContext(), disposables())
        binding.rvRecentActivities.adapter = recentActivitiesAdapter
    }

    /**
     * Must run before observeViewModel. The handlers there use the adapter, the layout manager and
     * the two animations built here.
     */
    private fun initViews(binding: DeviceConnectSyncBinding) {
        setupRecentActivities(binding)
        binding.setBackClickListener(::onBackClicked)

        // Every click handler catches and logs any Throwable, so a failing navigation or view
        // model call does not crash the screen.
        binding.btnNext.bindClick {
            try {
                DeviceConnectNavigation.goNext(this)
            } catch (e: Throwable) {
                AppLogger.error(this, "DeviceConnectSyncFragment#initVie,btnNext error!!" + e.message)
                e.printStackTrace()
            }
        }

        binding.tvSync.bindClick {
            try {
                viewModel.setSyncing(true)
            } catch (e: Throwable) {
                AppLogger.error(this, "DeviceConnectSyncFragment#initView,tvSync error!!" + e.message)
                e.printStackTrace()
            }
        }

        binding.btnDisconnect.bindClick {
            try {
                showDisconnectDialog()
            } catch (e: Throwable) {
                AppLogger.error(this, "DeviceConnectSyncFragment#initView,btnDisconnect error!!" + e.message)
                e.printStackTrace()
            }
        }

        binding.llTroubleShooting.bindClick {
            try {
                DeviceConnectNavigation.openTroubleShooting(this)
            } catch (e: Throwable) {
                AppLogger.error(this, "DeviceConnectSyncFragment#initView,llTroubleShooting error!!" + e.message)
                e.printStackTrace()
            }
        }

        binding.llSupportedActivities.bindClick {
            try {
                // Navigation runs first; if it throws, the view model is never told of the click.
                DeviceConnectNavigation.openSupportedActivities(this)
                viewModel.onSupportedActivitiesClicked()
            } catch (e: Throwable) {
                AppLogger.error(this, "DeviceConnectSyncFragment#initView,llSupportedActivities error!!" + e.message)
                e.printStackTrace()
            }
        }

        // Peek height depends on the middle area's measured height, so it is set after layout by a
        // one-shot listener.
        binding.llMiddleArea.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetPeekLayoutListener(binding, this))

        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_slide_in_bottom)
        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // When the background layer has finished sliding in, the status bar switches to the
            // translucent colour.
            override fun onAnimationEnd(animation: Animation?) {
                StatusBarUtil.setColor(requireActivity(),
                    ContextCompat.getColor(requireContext(),R.color.colorTranslucent),

                    false)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_slide_out_bottom)
        slideOutAnimation.setAnimationListener(
            SlideOutAnimationListener(
                binding,
                this
            )
        )
    }

    /**
     * Runs on every return to the screen, so the status bar mode is reapplied after other screens
     * change it.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(requireActivity(),false)

        viewModel.onResumed()
    }

    /**
     * Replaces only the top padding and keeps the other three sides. It does nothing when no view
     * exists.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.clContainer?.apply {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    /**
     * onDisconnectClicked runs as soon as the dialog is shown, whichever button the user later
     * picks.
     */
    private fun showDisconnectDialog() {
        val dialog = MessageDialogFragment()
        dialog.setTitle(LocalizedStrings["device_sync_disconnect_dialog_title"])
        dialog.setDescription(LocalizedStrings["device_sync_disconnect_dialog_desc"])
        dialog.setConfirmButtonTitle(LocalizedStrings["device_sync_disconnect_dialog_confirm_btn_title"])
        dialog.setCancelButtonTitle(LocalizedStrings["device_sync_disconnect_dialog_cancel_btn_title"])
        dialog.setShowCancelButton(true)
        dialog.setOnCancelListener { dismissDialog(dialog, it) }
        dialog.setOnConfirmListener { onDisconnectConfirmed(dialog, it) }
        dialog.show(parentFragmentManager, null)
        viewModel.onDisconnectClicked()
    }

    /**
     * Cancel closes the dialog through dismissQuietly and does not notify the view model.
     */
    private fun dismissDialog(dialog: MessageDialogFragment, view: View) {
        dialog.dismissQuietly()
    }

    /**
     * Confirm closes the dialog and then asks the view model to disconnect. The result comes back
     * through disconnectCompleted.
     */
    private fun onDisconnectConfirmed(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        viewModel.onDisconnectConfirmed()
    }

    /**
     * Every subscription is added to disposables(), so they all end together with the fragment's
     * cleanup. Error handlers only print the stack trace and leave the screen as it is.
     */
    private fun observeViewModel(binding: DeviceConnectSyncBinding) {
        viewModel.connectionState().subscribe(::acceptConnectionState, ::acceptConnectionStateError)
            .addTo(disposables())

        viewModel.snackbarMessages().subscribe(::acceptSnackbarMessage, ::acceptSnackbarMessageError)
            .addTo(disposables())

        viewModel.syncRequested().subscribe(::acceptSyncRequested, ::acceptSyncRequestedError)
            .addTo(disposables())

        viewModel.disconnectCompleted()
            .subscribe(::acceptDisconnectCompleted, ::acceptDisconnectCompletedError)
            .addTo(disposables())

        viewModel.recentActivities().subscribe(::acceptRecentActivities, ::acceptRecentActivitiesError)
            .addTo(disposables())

        // This stream has no error handler, unlike the view model streams.
        deviceConnectedEvent.subscribe(::acceptDeviceConnectedEvent)
            .addTo(disposables())

        viewModel.syncEvent().subscribe(::acceptSyncEvent, ::acceptSyncEventError)
            .addTo(disposables())

        viewModel.syncCompleted().subscribe(::acceptSyncCompleted, ::acceptSyncCompletedError)
            .addTo(disposables())

        viewModel.errorCode().subscribe(::acceptErrorCode, ::acceptErrorCodeError)
            .addTo(disposables())

        viewModel.troubleShootingEvent()
            .subscribe(::acceptTroubleShootingEvent, ::acceptTroubleShootingEventError)
            .addTo(disposables())

        viewModel.bottomSheetState()
            .subscribe({ acceptBottomSheetState(binding, it) }, ::acceptBottomSheetStateError)
            .addTo(disposables())
    }


    /**
     * A hideable sheet gets the slide and state callbacks. Otherwise the sheet is fixed, and the
     * empty state is centred within it after the next layout.
     */
    private fun acceptBottomSheetState(binding: DeviceConnectSyncBinding, isHideable: Boolean) {
        if (isHideable) {
            setupBottomSheetCallbacks(binding)
        } else {
            setBottomSheetNotHideable(binding)
            centerEmptyState(binding)
        }
    }

    private fun acceptBottomSheetStateError(t: Throwable) {
        t.printStackTrace()
    }

    private fun acceptConnectionStateError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * The same loading dialog is shown while connecting and dismissed when connecting stops.
     */
    private fun acceptConnectionState(isConnecting: Boolean) {
        if (isConnecting) loadingDialog().show() else loadingDialog().dismiss()
    }

    private fun acceptSnackbarMessage(message: String?) {
        // Does nothing if the fragment is no longer attached to an activity. Every message is
        // styled as an error.
        activity?.let {
            CxLrpSnackbar.make(
                it.window.decorView.getRootView(),
                message.orEmpty(),
                0
            ).apply {
                setPromptThemBackground(StatusMessageType.ERROR)
                show()
            }
        }
    }

    private fun acceptSnackbarMessageError(t: Throwable) {
        t.printStackTrace()
    }

    private fun acceptSyncRequested(u: Unit) {
        DeviceConnectNavigation.showSyncRequested(this)
    }

    private fun acceptSyncRequestedError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * Dismisses the loading dialog before leaving, so it does not remain visible after navigation.
     */
    private fun acceptDisconnectCompleted(u: Unit) {
        loadingDialog().dismiss()
        DeviceConnectNavigation.onDisconnectCompleted(this)
    }

    private fun acceptDisconnectCompletedError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * Each emission passes the whole list to the adapter.
     */
    private fun acceptRecentActivities(items: ArrayList<RecentActivityItem>) {
        recentActivitiesAdapter.updateItems(items)
    }

    private fun acceptRecentActivitiesError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * True asks the view model to add the device. False pushes an error text onto
     * snackbarMessages, which acceptSnackbarMessage then shows.
     */
    private fun acceptDeviceConnectedEvent(isConnected: Boolean) {
        AppLogger.error(this, "checkDeviceConnectedEvent")
        if (isConnected) {
            viewModel.addDevice()
        } else {
            // {{device_name}} is replaced by the device name, or by an empty string when no name
            // is set.
            viewModel.snackbarMessages().onNext(
                LocalizedStrings["device_connect_add_device_error_message"].replace(
                    "{{device_name}}",
                    viewModel.deviceName().value ?: "",
                )
            )
        }
    }

    private fun acceptSyncEvent(u: Unit) {
        DeviceConnectNavigation.onSyncEvent(this)
    }

    private fun acceptSyncEventError(t: Throwable) {
        t.printStackTrace()
    }

    private fun acceptSyncCompleted(u: Unit) {
        DeviceConnectNavigation.onSyncCompleted(this@DeviceConnectSyncFragment)
    }

    private fun acceptSyncCompletedError(t: Throwable) {
        t.printStackTrace()
    }

    private fun acceptErrorCode(errorCode: Int) {
        DeviceConnectNavigation.showErrorCode(this, errorCode)
    }

    private  fun acceptErrorCodeError(t: Throwable) {
        t.printStackTrace()
    }

    private fun acceptTroubleShootingEvent(u: Unit) {
        DeviceConnectNavigation.onTroubleShootingEvent(this@DeviceConnectSyncFragment)
    }

    private fun acceptTroubleShootingEventError(t: Throwable) {
        t.printStackTrace()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Injection happens here, before onViewCreated, because observeViewModel subscribes to the
     * injected deviceConnectedEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    private lateinit var slideInAnimation: Animation
    private lateinit var slideOutAnimation: Animation
    private lateinit var recentActivitiesAdapter: RecentActivitiesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) ties the view model to the fragment, so it survives
        // configuration changes that recreate the view.
        viewModel = ViewModelProvider(this).get(DeviceConnectSyncViewModel::class.java)
        binding?.let {
            it.viewModel = viewModel
            // Lets the layout's data bindings observe LiveData on the view's lifecycle instead of
            // the fragment's.
            it.lifecycleOwner = viewLifecycleOwner

            initViews(it)
            observeViewModel(it)
        }

        // load runs last, after all streams are already subscribed.
        viewModel.load(args.deviceType, args.deviceId)
    }

    /**
     * Follows the activity's normal back handling.
     */
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    // Sets the bottom sheet's peek height to the space left below the middle area.
    private class BottomSheetPeekLayoutListener(
        private val binding: DeviceConnectSyncBinding,
        private val fragment: DeviceConnectSyncFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // One-shot: later layouts keep the first peek height.
            binding.llMiddleArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val windowInsets = ViewCompat.getRootWindowInsets(binding.root)
            val insetTop = windowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top

            val middleAreaHeight = binding.llMiddleArea.height

            // The deduction is the top inset (0 when insets are unavailable), plus 50dp, plus the
            // progress bar height.
            val peekHeightThreshold =
                (insetTop
                    ?: 0) + DimensionUtil.dpToPx(50) + binding.progressBar.height

            fragment.view?.height?.let {
                // For example, a 2000px view, a 1000px middle area and a 260px deduction give 740.
                // Another 24dp, say 72px, is then subtracted, and 668 is applied to the sheet.
                val peekHeight = it - middleAreaHeight - peekHeightThreshold
                BottomSheetBehavior.from(binding.clRecentActivitiesBottomSheet)
                    .setPeekHeight(peekHeight - DimensionUtil.dpToPx(24))
            }
        }
    }

    private class SlideOutAnimationListener(
        private val binding: DeviceConnectSyncBinding,
        private val fragment: DeviceConnectSyncFragment
    ) : Animation.AnimationListener {
        /**
         * As the layer starts sliding out, the status bar goes back to the background colour.
         * Slide-in set it to translucent when it ended.
         */
        override fun onAnimationStart(animation: Animation?) {
            StatusBarUtil.setColor(
                fragment.requireActivity(),
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.colorBackground
                ),
                true
            )
        }

        /**
         * Hiding the layer only at the end lets the slide-out animation play while it is still
         * visible.
         */
        override fun onAnimationEnd(animation: Animation?) {
            binding.vBottomSheetBackgroundLayer.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * Lets the fragment turn list scrolling on and off while the sheet is collapsed or expanded.
     */
    class CustomLayoutManager(context: android.content.Context?) : LinearLayoutManager(context) {
        private var isScrollEnabled = true

        fun setScrollEnabled(enabled: Boolean) {
            isScrollEnabled = enabled
        }

        override fun canScrollVertically(): Boolean {

            // Returns false whenever scrolling has been disabled; otherwise it gives the
            // superclass's answer.
            return isScrollEnabled && super.canScrollVertically()
        }
    }
}
