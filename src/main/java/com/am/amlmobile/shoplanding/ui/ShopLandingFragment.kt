/*
 * Shows the shop landing screen the same way the rewards landing fragment does: it inflates a
 * data-bound layout in onCreateView and gives the shared landing base class the view model class,
 * content list and pull-to-refresh container from that binding. onActivityCreated then binds the
 * view model, the activity-scoped ActivityViewModel, the header listeners and a search-bar click
 * handler.
 */
package com.am.amlmobile.shoplanding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout
import com.am.amlmobile.databinding.FragmentShopLandingBinding
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel
import com.am.amlmobile.productstate.LivingCategoryViewModel as ShopLandingViewModel

class ShopLandingFragment: CommonLandingFragment() {

    override fun <T> getViewModelClass(): Class<T> {
        return ShopLandingViewModel::class.java as Class<T>
    }

    override fun getLandingContentRecyclerView(): RecyclerView {
        return binding.contentRecyclerView
    }

    override fun getPullToRefreshLayout(): PtrClassicFrameLayout {
        return binding.ptrFrameLayout
    }

    /**
     * Set in onCreateView, before any getter or onActivityCreated reads it.
     */
    private lateinit var binding: FragmentShopLandingBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Throws ClassCastException if the base class's viewModel is not a ShopLandingViewModel.
        binding.viewModel = viewModel as ShopLandingViewModel
        activity?.let {
            binding.activityViewModel = ViewModelProviders.of(it)[ActivityViewModel::class.java]
        }
        binding.headerEmailListener = headerEmailListener
        binding.headerMilesListener = headerMilesListener
        binding.fafClickListener = fafClickListener
        // The handler comes from the base class, which gets "retail" as its only input here.
        binding.searchClickListener = getSearchBarOnClickListener("retail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShopLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
