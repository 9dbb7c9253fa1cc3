/*
 * A settings fragment that shows regions and their locales in a RecyclerView and sends the
 * adapter's selection callbacks straight to its view model. It observes two LiveData from that
 * model: the region list feeds the adapter, and the restart event relaunches the splash screen in
 * a fresh task. The view model is created and started each time the view is created.
 */
package com.am.amlmobile.regionlanguage.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.databinding.RegionAndLanguageSettingBinding
import com.am.amlmobile.morelanding.adapters.RegionAndLanguageSettingsAdapter
import com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel
import com.am.amlmobile.splash.SplashActivity

/**
 * Region and language: the locales grouped by region, the current one marked. Choosing another
 * locale stores it and restarts the app in it (from the splash screen); the simplified Chinese
 * choice shows the WeChat QR code instead, as the view model decides.
 */
class RegionAndLanguageFragment : BaseFragment() {

    private lateinit var binding: RegionAndLanguageSettingBinding
    private lateinit var viewModel: RegionAndLanguageSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegionAndLanguageSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it is dropped with the fragment and is not
        // shared with the activity.
        viewModel = ViewModelProvider(this)[RegionAndLanguageSettingsViewModel::class.java]
        // Binding observers follow the view lifecycle, so they stop when the view is destroyed
        // even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Back finishes the whole hosting activity. If the fragment is detached, activity is null
        // and nothing happens.
        binding.setOnBackClickListener { activity?.finish() }

        val adapter = RegionAndLanguageSettingsAdapter(requireContext())
        // Taps in the list reach the view model directly. The fragment never sees which locale was
        // picked.
        adapter.listener = viewModel
        binding.rvRegions.layoutManager = LinearLayoutManager(context)
        binding.rvRegions.adapter = adapter

        // A null list is ignored, and the adapter keeps whatever it showed before.
        viewModel.regionsListLiveData.observe(viewLifecycleOwner) { list -> list?.let { adapter.updateData(it) } }
        // The restart runs only when getContentIfNotHandled yields non-null content. If it yields
        // null, the emission opens nothing.
        viewModel.updateLanguageRestartingEvent.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                val restart = Intent(requireContext(), SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(restart)
            }
        }
        // start and trackScreen run on every view creation, including when the fragment comes back
        // from the back stack.
        viewModel.start()
        viewModel.trackScreen()
    }
}
