/*
 * Shows a list of devices from DeviceConnectViewModel and turns its Rx streams into screen
 * feedback, using the userId, deviceId and entryPoint navigation arguments. onViewCreated creates
 * the view model, binds it to the layout, builds the list and subscribes to every stream before it
 * calls initialize. onResume calls refresh each time the screen comes back. The streams drive the
 * loading dialog, error and success snackbars and the adapter's items. Picking an item opens
 * device sync for that vendor's first device. All subscriptions go into the base class's
 * disposables.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.aspen.databinding.FragmentDeviceConnectSelectionBinding as DeviceConnectSelectionBinding
import com.am.aspen.extension.localize
import localization.LocalizedStrings
import com.am.aspen.model.DeviceSyncDataModel
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.deviceconnect.adapter.DeviceConnectAdapter
import com.am.aspen.viewmodel.DeviceConnectViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo

class DeviceConnectSelectionFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed; applyTopPadding does nothing while this is null.
     */
    private var binding: DeviceConnectSelectionBinding? = null
    private val args: DeviceConnectSelectionFragmentArgs by navArgs()
    private lateinit var adapter: DeviceConnectAdapter
    private lateinit var viewModel: DeviceConnectViewModel

    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding is replaced; the other three keep their current values, or 0 if the
        // binding is gone.
        binding?.llContainer?.setPadding(
            binding?.llContainer?.paddingLeft ?: 0,
            topPadding,
            binding?.llContainer?.paddingRight ?: 0,
            binding?.llContainer?.paddingBottom ?: 0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceConnectSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarStyle(requireActivity(), false)
        // onResume runs after onViewCreated, so viewModel is already set here; the refresh repeats
        // on every return to this screen, such as after the sync page is popped.
        viewModel.refresh(args.userId, args.entryPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(DeviceConnectViewModel::class.java)

        binding?.vm = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // setUpList must run before observeViewModel because the deviceList subscriber writes to
        // the lateinit adapter; with no binding, neither runs.
        binding?.let {
            setUpList(it)
            observeViewModel()
        }
        // Called only after the observers are attached, so they are listening when initialization
        // starts.
        viewModel.initialize(args.userId, args.deviceId, entryPoint = args.entryPoint)
    }

    private fun setUpList(binding: DeviceConnectSelectionBinding) {
        binding.setOnBackClickListener(::onBackClick)
        // The adapter gets the same disposables container that the fragment's subscriptions use.
        adapter = DeviceConnectAdapter(requireContext(), disposables)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter


    }

    private fun onBackClick(v: View) {
        // Routes the toolbar back button through the activity's normal back handling.
        requireActivity().onBackPressed()
    }

    private fun observeViewModel() {
        // In every subscription below, an error is only printed, and that stream then stops
        // delivering values.
        viewModel.loading
            .subscribe({ isLoading ->
                if (isLoading) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }, Throwable::printStackTrace)
            .addTo(disposables)

        viewModel.errorMessage
            .subscribe({ message ->
                CxLrpSnackbar.make(
                    requireActivity().window.decorView.rootView,
                    message,
                    0
                ).apply {
                    setPromptThemBackground(StatusMessageType.ERROR)
                }.show()
            }, Throwable::printStackTrace)
            .addTo(disposables)

        viewModel.deviceList
            .subscribe({ list ->
                adapter.items = list
                // The click listener is set again with every new list, and it receives the vendor
                // id of the tapped item.
                adapter.setOnItemClickListener {
                    navigateToVendor(it)
                }
            }, Throwable::printStackTrace)
            .addTo(disposables)

        viewModel.disconnectSuccess
            .subscribe({
                CxLrpSnackbar.make(
                    requireActivity().window.decorView.rootView,
                    LocalizedStrings.localize("device_sync_disconnect_success_message"),
                    0
                ).apply { setPromptThemBackground(StatusMessageType.SUCCESS) }.show()
            }, Throwable::printStackTrace)
            .addTo(disposables)

        viewModel.connectSuccess
            .subscribe({
                CxLrpSnackbar.make(
                    requireActivity().window.decorView.rootView,
                    LocalizedStrings.localize("device_sync_connect_success_message"),
                    0
                ).apply { setPromptThemBackground(StatusMessageType.SUCCESS) }.show()
            }, Throwable::printStackTrace)
            .addTo(disposables)
    }

    // Opens the sync page for the first device of the chosen vendor, if there is one.
    private fun navigateToVendor(vendorId: Int) {
        // Takes the first cached device with a matching vendorId; for example, vendor 3 among
        // devices with vendors [1, 3, 3] picks the second device. A null device list or no match
        // leaves the screen unchanged.
        viewModel.getDevices()?.filter { it.vendorId == vendorId}?.getOrNull(0)?.let {
            findNavController().navigate(
                DeviceConnectDirections.actionToDeviceSync(
                    args.userId, DeviceSyncDataModel(it), null)
            )
        }
    }
}
