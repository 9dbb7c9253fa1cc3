/*
 * Shows the screen that follows a successful device connection and passes the user's tap on the
 * next button to DeviceConnectSuccessViewModel. The binding is inflated in onCreateView, and the
 * view model is created in onViewCreated before initView and observeViewModel run, because both of
 * those need the binding and the view model. When the finish stream emits, the host activity
 * closes and an app-wide device-connected event fires. The loading stream shows or hides the
 * shared loading dialog, and each error message appears as a snackbar.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.am.amlmobile.core.AppLogger
import com.am.aspen.AppContainer
import com.am.aspen.databinding.FragmentDeviceConnectSuccessBinding as DeviceConnectSuccessBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.AspenLandingViewModel
import com.am.aspen.viewmodel.DeviceConnectSuccessViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.util.setOnSingleClickListener
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo

class DeviceConnectSuccessFragment : BaseFragment(){
    private lateinit var viewModel: DeviceConnectSuccessViewModel
    private var binding: DeviceConnectSuccessBinding? = null
    val args: DeviceConnectSuccessArgs by navArgs()
    lateinit var landingViewModel: AspenLandingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies through the base fragment's component
        injector().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment rather than to the activity, so it is not
        // shared with other screens of the flow.
        viewModel = ViewModelProvider(this).get(DeviceConnectSuccessViewModel::class.java)
        binding?.setLifecycleOwner(this)
        initView()
        observeViewModel()

    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarLightMode(requireActivity(), false)
        // This runs on every resume, not just once, so initialize receives args.deviceInfo again
        // each time the screen returns to the foreground.
        viewModel.initialize(args.deviceInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceConnectSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means the destroyed view hierarchy is not held, and every
        // later binding?. call does nothing.
        binding = null
    }

    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding changes; the left, right and bottom padding keep their current
        // values.
        binding?.rlContainer?.let { rlContainer ->
            rlContainer.setPadding(rlContainer.paddingLeft, topPadding, rlContainer.paddingRight, rlContainer.paddingBottom)
        }
    }

    private fun initView() {
        binding?.btnNext?.setOnSingleClickListener {
            // Anything onNextClicked throws is logged and swallowed, so a failing tap leaves the
            // screen in place.
            try {
                viewModel.onNextClicked()

            }catch (e: Throwable){
                AppLogger.logError(this@DeviceConnectSuccessFragment, "DeviceConnectSuccessFragment#initView error!!${e.message}")
                e.printStackTrace()
            }
        }
    }
    private fun observeViewModel() {
        viewModel.finishEvent()
            .subscribe({
                // The activity is finished first, and the app-wide event is emitted after it;
                // every subscription is added to disposables() from the base fragment.
                requireActivity().finish()
                AppContainer.getInstance().deviceConnectedEvent().accept(Unit)
            }, { it.printStackTrace() })
            .addTo(disposables())

        viewModel.loadingState()
            .subscribe({
                if (it) {
                    loadingDialog().show()
                } else
                    loadingDialog().dismiss()

            }, { it.printStackTrace() })
            .addTo(disposables())

        viewModel.errorMessage()
            .subscribe({
                // activity?.apply skips the snackbar when the fragment is no longer attached.
                activity?.apply {
                    CxLrpSnackbar.make(window.decorView.rootView, it, 0).apply {
                        setPromptThemBackground(StatusMessageType.ERROR)
                    }.show()
                }
            }, { it.printStackTrace() })
            .addTo(disposables())
    }
}
