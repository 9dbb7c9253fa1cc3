/*
 * Hosts the dining landing screen on top of CommonLandingFragment: it inflates a data-binding
 * layout, gives the inherited hooks its RecyclerView and pull-to-refresh layout, and names
 * DineLandingViewModel as the view model class. Once the activity exists, it wires the layout to
 * that view model, to the activity-scoped ActivityViewModel and to the inherited header, barcode
 * and search listeners.
 */
package com.am.amlmobile.dinelanding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout
import com.am.amlmobile.databinding.DineLandingFragmentBinding as FragmentDineLandingBinding
import com.am.amlmobile.dine.viewmodel.DineLandingViewModel
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.landing.CommonLandingViewModel
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel

class DineLandingFragment : CommonLandingFragment() {
    private lateinit var binding: FragmentDineLandingBinding
    private var cachedViews: HashMap<Int, View>? = null
    override fun getLandingContentRecyclerView(): RecyclerView {
        return binding.contentRecyclerView
    }

    override fun getPullToRefreshLayout(): PtrClassicFrameLayout {
        return binding.ptrFrameLayout
    }

    /**
     * Ignores T and always returns DineLandingViewModel's class through an unchecked cast,
     * whatever type the caller asks for.
     */
    override fun <T> getViewModelClass(): Class<T> {
        return DineLandingViewModel::class.java as Class<T>
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView has already set binding by now; giving the binding the view lifecycle lets
        // LiveData in the layout refresh and stop with the view rather than with the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel as DineLandingViewModel

        activity?.let {
            // Scoping the provider to the activity returns the one ActivityViewModel shared by
            // every fragment of that activity; with no activity attached, this binding variable
            // stays unset.
            binding.activityViewModel = ViewModelProviders.of(it).get(ActivityViewModel::class.java)
        }

        binding.headerEmailListener = headerEmailListener
        binding.headerMilesListener = headerMilesListener
        binding.onBarcodeClickListener = barcodeClickListener
        binding.onSearchClickListener = getSearchBarOnClickListener("dining")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDineLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
