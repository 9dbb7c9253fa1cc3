/*
 * Lets the user pick an origin and then a destination airport from a searchable, grouped list, and
 * then opens CalculatorFragment with the collected AECSubmitData. onCreateView inflates the
 * binding, gets the view model and copies any submit data passed in arguments into it.
 * onActivityCreated then runs setupUI and subscribeUi, so both rely on binding and viewModel
 * already existing. Debounced text in the two fields drives searches on the view model, which
 * publishes grouped results through LiveData to the adapter. A selection event moves focus from
 * origin to destination, and after the destination is chosen it navigates on.
 */
package com.am.amlmobile.tools.airlineearncalculator

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import com.am.R
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.NavigationClickListener
import com.am.amlmobile.databinding.AirlineFlightSelectionBinding as FragmentAirlineEarnCalculatorFlightSelectionBinding
import com.am.amlmobile.tools.airlineearncalculator.adapter.AirportGroupAdapter as AECAirportSelectionAdapter
import com.am.amlmobile.tools.airlineearncalculator.models.AECSubmitData
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel as AECAirportSelectionViewModel
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportGroupViewModel
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel
import com.am.amlmobile.util.AppUtils
import io.reactivex.functions.Consumer
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import java.util.concurrent.TimeUnit

class AECFlightSelectionFragment : BaseFragment(), NavigationClickListener {

    /**
     * Assigned in onCreateView; every later method reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: FragmentAirlineEarnCalculatorFlightSelectionBinding
    private lateinit var viewModel: AECAirportSelectionViewModel
    private var adapter: AECAirportSelectionAdapter? = null

    /**
     * Passes submitData under "AEC_SUBMIT_DATA", the same key onCreateView reads, so
     * CalculatorFragment receives the chosen airports. The back stack entry lets Back return here.
     * If fragmentManager is null, the safe-call chain does nothing.
     */
    private fun goToNextPage() {
        val newFragment = CalculatorFragment()
        val bundle = Bundle()
        bundle.putParcelable("AEC_SUBMIT_DATA", viewModel.submitData)
        newFragment.arguments = bundle
        val transaction = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.fl_activity_content, newFragment)?.addToBackStack(null)?.commit()
    }

    private fun setupUI() {
        adapter = AECAirportSelectionAdapter()
        // The adapter reports a tap as a group position plus an airport position within that
        // group, and the view model resolves these against its own list.
        adapter!!.setOnAirportSelectListener(object : AECAirportSelectionAdapter.AirportSelectListener {
            override fun onAirportSelected(groupIndex: Int, airportIndex: Int) {
                viewModel.onAirportSelected(groupIndex, airportIndex)
            }
        })
        binding.viewModel = viewModel
        binding.listener = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvAirports.layoutManager = StickyHeaderLayoutManager()
        binding.rvAirports.adapter = adapter
        binding.rvAirports.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hide the keyboard as soon as the user starts dragging the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideSoftKeyboard(context)
                    binding.rvAirports.requestFocus()
                }
            }
        })

        val submitData = viewModel.submitData
        // The destination field starts enabled only when the submit data already holds an
        // arrivalAirport.
        binding.tietDestination.isEnabled = submitData.arrivalAirport != null

        // Focusing the origin field restarts selection: the view model resets, and destination
        // stays disabled until a new origin is picked.
        binding.tietOrigin.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewModel.showOriginAndReset()
                binding.tietDestination.isEnabled = false
            }
        }

        binding.tietDestination.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewModel.showDestinationList()
            }
        }

        // Search only after typing pauses for 500 ms
        val originSub = binding.tietOrigin.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS).subscribe(Consumer<CharSequence> {
                    // Reads the field's current text rather than the emitted value.
                    viewModel.onOriginSearchTextChanged(binding.tietOrigin.text.toString())
                }, ThrowablePrinter)
        val desSub = binding.tietDestination.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS).subscribe(Consumer<CharSequence> {
                    viewModel.onDestinationSearchTextChanged(binding.tietDestination.text.toString())
                }, ThrowablePrinter)
        // Kept in the disposables collection inherited from BaseFragment so both subscriptions can
        // be disposed together.
        disposables.add(originSub)
        disposables.add(desSub)
        binding.rvAirports.isVerticalScrollBarEnabled = true
    }

    private fun subscribeUi() {
        viewModel.airportGroupLiveData.observe(viewLifecycleOwner, object : Observer<List<AirportGroupViewModel>> {
            override fun onChanged(viewModels: List<AirportGroupViewModel>) {
                // Each new result set replaces the adapter data and jumps to the top, so results
                // always start at the first group.
                adapter?.setData(viewModels)
                binding.rvAirports.scrollToPosition(0)
            }
        })

        viewModel.errorMsgLiveData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(msg: String) {
                showError(msg)
            }
        })

        // After a pick from the origin list, focus and the keyboard move to the now-enabled
        // destination field. After a pick from the destination list, the fragment navigates to the
        // calculator.
        viewModel.selectAirportEven.observe(viewLifecycleOwner, object : Observer<AirportItemViewModel> {
            override fun onChanged(itemViewModel: AirportItemViewModel) {
                binding.rvAirports.requestFocus()
                if (viewModel.listType == AECAirportSelectionViewModel.SearchListType.OriginList) {
                    binding.tietOrigin.setSelection(binding.tietOrigin.length())
                    binding.tietDestination.isEnabled = true
                    binding.tietDestination.requestFocus()
                    AppUtils.showSoftKeyboard(binding.tietDestination)
                } else if (viewModel.listType == AECAirportSelectionViewModel.SearchListType.DestinationList) {
                    binding.tietDestination.setSelection(binding.tietDestination.length())
                    goToNextPage()
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI must precede subscribeUi so the adapter exists before LiveData delivers its
        // first value; otherwise adapter?.setData would drop it.
        setupUI()
        subscribeUi()

        val submitData = viewModel.submitData
        // Only when no departure airport is set yet does the origin list open with focus and the
        // keyboard; otherwise the screen waits for user input.
        if (submitData.departureAirport == null) {
            viewModel.showOriginList()
            binding.tietOrigin.requestFocus()
            AppUtils.showSoftKeyboard(binding.tietOrigin)
        }
    }

    override fun onBackClicked(view: View) {
        // Back pops this screen through the activity, while close finishes the whole activity.
        activity?.onBackPressed()
    }

    override fun onCloseClicked(view: View) {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAirlineEarnCalculatorFlightSelectionBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment. Its submitData is overwritten from arguments
        // each time the view is created.
        viewModel = ViewModelProviders.of(this).get(AECAirportSelectionViewModel::class.java)
        if (arguments != null) {
            // The arguments must contain an AECSubmitData under this key. A missing value makes
            // the cast throw.
            val submitData: AECSubmitData = this.arguments?.getParcelable<Parcelable>("AEC_SUBMIT_DATA") as AECSubmitData
            viewModel.submitData = submitData
        }
        return binding.root
    }
}
