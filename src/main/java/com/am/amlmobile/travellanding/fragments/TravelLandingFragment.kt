/*
 * Travel landing screen built on CommonLandingFragment. It gives the base class its view model
 * class, content list and pull-to-refresh layout, all taken from this fragment's data binding.
 * onCreateView inflates the binding. onActivityCreated then hands the binding its view model, the
 * activity-scoped view model and the header and button listeners. The getters read the binding, so
 * they must not be called before onCreateView.
 */
package com.am.amlmobile.travellanding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout
import com.am.amlmobile.databinding.FragmentTravelLandingBinding
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel as TravelLandingViewModel

class TravelLandingFragment : CommonLandingFragment() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTravelLandingBinding

    /**
     * The unchecked cast returns this class for whatever T the caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getViewModelClass(): Class<T> {
        return TravelLandingViewModel::class.java as Class<T>
    }

    override fun getLandingContentRecyclerView(): RecyclerView {
        return binding.contentRecyclerView
    }

    override fun getPullToRefreshLayout(): PtrClassicFrameLayout? {
        return binding.ptrFrameLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scopes LiveData observation in the layout to the fragment's view, so updates stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The cast matches the class given by getViewModelClass.
        binding.viewModel = viewModel as TravelLandingViewModel
        val parentActivity = activity

        // The activity-scoped view model is only bound while the fragment has an activity.
        // Otherwise it stays unset.
        if (parentActivity != null) {
            binding.activityViewModel = ViewModelProviders.of(parentActivity)[ActivityViewModel::class.java]
        }

        binding.headerEmailListener = headerEmailListener
        binding.headerMilesListener = headerMilesListener
        binding.airlineEarnCalculatorClickListener = airlineEarnCalculatorClickListener
        binding.fafClickListener = fafClickListener
        binding.searchClickListener = getSearchBarOnClickListener("travel-leisure")
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FragmentTravelLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
