/*
 * Shows the rewards landing screen by inflating its data-bound layout and giving the shared
 * landing base class what it needs. The overrides hand it the view model class, the content list
 * and the pull-to-refresh container, all taken from the binding. Because of that, they only work
 * after onCreateView has set the binding.
 */
package com.am.amlmobile.rewardslanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout
import com.am.amlmobile.databinding.RewardsLandingBinding as FragmentRewardsLandingBinding
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel
import com.am.amlmobile.rewards.RewardsLandingPage as RewardsLandingViewModel

/**
 * Redeem landing fragment that extends Landing fragment
 */

class RewardsLandingFragment: CommonLandingFragment() {
    override fun <T> getViewModelClass(): Class<T> {
        return RewardsLandingViewModel::class.java as Class<T>
    }

    override fun getLandingContentRecyclerView(): RecyclerView {
        return binding.contentRecyclerView
    }

    override fun getPullToRefreshLayout(): PtrClassicFrameLayout {
        return binding.ptrFrameLayout
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRewardsLandingBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Assumes the base class built viewModel from getViewModelClass; any other type throws
        // ClassCastException here.
        binding.viewModel = viewModel as RewardsLandingViewModel

        activity?.let {
            // Scoped to the activity, so fragments of the same activity share one instance; this
            // is skipped while no activity is attached.
            binding.activityViewModel = ViewModelProviders.of(it)[ActivityViewModel::class.java]
        }

        binding.headerEmailListener = headerEmailListener
        binding.headerMilesListener = headerMilesListener
        binding.airlineEarnCalculatorClickListener = airlineEarnCalculatorClickListener
        binding.fafClickListener = fafClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardsLandingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
