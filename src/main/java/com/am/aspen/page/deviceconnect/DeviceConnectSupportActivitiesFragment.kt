/*
 * Lists the activity types that a connected device supports, using the types passed in the
 * navigation arguments. onViewCreated creates the view model and binds it to the layout. It then
 * sets up the list and subscribes to activityItems, and only after that passes args.activities and
 * calls loadActivities, so the loaded items reach the adapter. The back button in the layout goes
 * to the activity's back handling.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.aspen.databinding.FragmentDeviceConnectSupportActivitiesBinding as DeviceConnectSupportBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.deviceconnect.adapter.DeviceConnectSupportAdapter
import com.am.aspen.viewmodel.DeviceConnectSupportViewModel
import io.reactivex.rxkotlin.addTo

class DeviceConnectSupportActivitiesFragment : BaseFragment() {

    private var binding: DeviceConnectSupportBinding? = null
    private lateinit var viewModel: DeviceConnectSupportViewModel
    private val args: DeviceConnectSupportArgs by navArgs()
    private lateinit var adapter: DeviceConnectSupportAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(DeviceConnectSupportViewModel::class.java)
        binding?.apply {
            setViewModel(this@DeviceConnectSupportActivitiesFragment.viewModel)
            setLifecycleOwner(this@DeviceConnectSupportActivitiesFragment)
            // setupRecyclerView must run before observeActivities, because the subscription uses
            // the lateinit adapter that setupRecyclerView assigns.
            setupRecyclerView(this)
            observeActivities()
        }
        // The arguments are copied into a List with toList() before loading starts.
        viewModel.setActivityTypes(args.activities.toList())
        viewModel.loadActivities()
    }
    private fun setupRecyclerView(binding: DeviceConnectSupportBinding) {
        // The clicked view is passed along but ignored; a back tap is handled as an activity back
        // press.
        binding.setOnBackClickListener { handleBackClick(it) }

        adapter = DeviceConnectSupportAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun handleBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun observeActivities() {
        // Each emitted list replaces the adapter's items through setItems.
        viewModel.activityItems()
            .subscribe({ activities ->
                adapter.setItems(activities)
            }, { it.printStackTrace() })
            .addTo(disposables())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceConnectSupportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the binding is cleared, applyTopPadding and other binding?. calls do nothing.
        binding = null
    }

    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding is replaced; the other sides keep their existing values.
        binding?.llContainer?.let { llContainer ->
            llContainer.setPadding(llContainer.paddingLeft, topPadding, llContainer.paddingRight, llContainer.paddingBottom)
        }
    }
}
