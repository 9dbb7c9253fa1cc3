/*
 * Hosts a disconnect screen that shows an image from remote config, wires the back, next and
 * cancel buttons, and reacts to three view-model streams. The loading stream shows or hides a
 * progress dialog, completion dismisses it and navigates to the device selection screen, and each
 * error message becomes an error snackbar. Next starts the disconnect through the view model;
 * cancel and back leave the screen. The binding exists only between onCreateView and
 * onDestroyView, and every subscription is added to the base class's disposables.
 */
package com.am.aspen.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.am.aspen.R
import com.am.aspen.databinding.DisconnectGoogleFitBinding as FragmentDisconnectGoogleFitBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.DisconnectGoogleFitViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import imaging.ImageLoader
import io.reactivex.rxkotlin.addTo
import config.RemoteConfig

class DisconnectGoogleFitFragment : BaseFragment() {

    private lateinit var viewModel: DisconnectGoogleFitViewModel
    /**
     * Nullable so the view hierarchy can be dropped in onDestroyView while the fragment instance
     * lives on; every later use goes through a null-safe access.
     */
    private var binding: FragmentDisconnectGoogleFitBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDisconnectGoogleFitBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being retained by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupViews, whose subscriptions read viewModel.
        viewModel = ViewModelProvider(this).get(DisconnectGoogleFitViewModel::class.java)

        binding?.apply {
            setupViews(this)
        }

        // Runs after setupViews, so the streams are already subscribed when the device load
        // starts.
        viewModel.setScreenVisible(true)
        viewModel.loadDevice()
    }

    private fun setupViews(binding: FragmentDisconnectGoogleFitBinding) {
        ImageLoader.load(binding.imgDevice, RemoteConfig.get().getString("healthConnect.aosOffboard.image"))

        binding.imgBack.setOnClickListener {
            goBack(it)
        }

        binding.btnNext.setOnClickListener {
            onNextClicked(it)
        }

        binding.btnCancel.setOnClickListener {
            onCancelClicked(it)
        }

        // True shows the progress dialog and false dismisses it.
        viewModel.loadingVisibility()
            .subscribe({
                if (it) progressDialog().show() else progressDialog().dismiss()
            }, { it.printStackTrace() })
            .addTo(disposables())

        viewModel.disconnectCompleted()
            .subscribe({
                // Dismissed explicitly so the dialog does not stay open across the navigation.
                progressDialog().dismiss()
                findNavController().navigate(R.id.action_DisconnectGoogleFitFragment_to_deviceConnectSelectionFragment)
            }, { it.printStackTrace() })
            .addTo(disposables())

        viewModel.errorMessages()
            .subscribe({
                // Errors that arrive while the fragment has no activity are dropped.
                activity?.let { activity ->
                    CxLrpSnackbar.make(activity.window.decorView.rootView, it, 0)
                        .apply {
                            setPromptThemBackground(StatusMessageType.ERROR)
                        }.also {
                            it.show()
                        }
                }
            }, { it.printStackTrace() })
            .addTo(disposables())
    }

    private fun goBack(it: View) {
        requireActivity().onBackPressed()
    }

    private fun onNextClicked(it: View) {
        // The processing flag is set true before the disconnect starts; cancel sets it false
        // instead.
        viewModel.setProcessing(true)
        viewModel.disconnect()
    }

    private fun onCancelClicked(it: View) {
        viewModel.setProcessing(false)
        requireActivity().onBackPressed()
    }

    /**
     * Replaces only the top padding and keeps the other three; this does nothing once the view is
     * destroyed.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.rootLayout?.let {
            it.setPadding(it.paddingLeft, topPadding, it.paddingRight, it.paddingBottom)
        }
    }
}
