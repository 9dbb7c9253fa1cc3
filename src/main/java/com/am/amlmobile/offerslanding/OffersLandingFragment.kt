/*
 * Shows the offers landing screen by inflating its data-binding layout and handing its recycler
 * view and pull-to-refresh layout to the common landing base class. onCreateView must run before
 * onActivityCreated, because it creates the binding. That binding then receives the lifecycle
 * owner, the offers view model, the activity-scoped ActivityViewModel and the header listeners.
 */
package com.am.amlmobile.offerslanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout
import com.am.amlmobile.databinding.OffersLandingBinding
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel
import com.am.amlmobile.offers.OffersViewModel

class OffersLandingFragment : CommonLandingFragment() {

    private lateinit var binding: OffersLandingBinding

    override fun getLandingContentRecyclerView(): RecyclerView {
        return binding.contentRecyclerView
    }

    override fun getPullToRefreshLayout(): PtrClassicFrameLayout? {
        return binding.ptrFrameLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // getViewModelClass reports OffersViewModel, the type this cast expects.
        binding.viewModel = viewModel as OffersViewModel
        activity?.let {
            // Scoped to the activity, so other fragments of that activity get the same instance.
            binding.activityViewModel = ViewModelProviders.of(it).get(ActivityViewModel::class.java)
        }
        binding.headerEmailListener = headerEmailListener
        binding.headerMilesListener = headerMilesListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OffersLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun <T> getViewModelClass(): Class<T> {
        return OffersViewModel::class.java as Class<T>
    }
}
