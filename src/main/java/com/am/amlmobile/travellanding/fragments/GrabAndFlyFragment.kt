package com.am.amlmobile.travellanding.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.databinding.GrabAndFlyBinding
import com.am.amlmobile.travel.redeem.FlightSummaryViewModel
import com.am.amlmobile.travellanding.models.GrabAndFlyOffer
import com.google.gson.Gson

/**
 * One grab-and-fly flight offer: route, airline, flight type, travel period and the miles it
 * needs. The bottom button opens the offer's booking page. The offer comes as JSON in the
 * arguments (GRAB_AND_FLY_OFFER), with the destination's display name (DESTINATION_NAME) and the miles of its route
 * (GRAB_AND_FLY_MILES, which the offer's prefix and suffix frame), when the landing had them.
 */
class GrabAndFlyFragment : BaseFragment() {

    private lateinit var binding: GrabAndFlyBinding
    private val viewModel = FlightSummaryViewModel()
    private var offer: GrabAndFlyOffer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GrabAndFlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.inject(this)
        offer = arguments?.getString(EXTRA_OFFER)?.let { Gson().fromJson(it, GrabAndFlyOffer::class.java) }
        offer?.let { o ->
            viewModel.originName.value = o.origin
            viewModel.destinationName.value = arguments?.getString(EXTRA_DESTINATION_NAME) ?: o.destination
            viewModel.airlineNames.value = o.carrier
            viewModel.flightType.value = o.tripTypeLabel
            viewModel.milesAmountPrefix.value = o.milesPrefix
            viewModel.milesAmountSuffix.value = o.milesSuffix
            arguments?.takeIf { it.containsKey(EXTRA_MILES) }?.let { viewModel.milesAmount.value = it.getInt(EXTRA_MILES) }
            val dates = o.dates
            if (!dates.isNullOrEmpty()) {
                val first = dates.first()
                viewModel.travelPeriod.value = listOfNotNull(first.departureDate, first.returnDate).joinToString(" - ")
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setOnBackClickListener { activity?.finish() }
        // The binding hands the bottom button's tap to the view model, which posts it as an event.
        viewModel.bottomButtonClickEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                offer?.websiteUrl?.let { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        }
    }

    companion object {
        const val EXTRA_OFFER = "GRAB_AND_FLY_OFFER"
        const val EXTRA_DESTINATION_NAME = "DESTINATION_NAME"
        const val EXTRA_MILES = "GRAB_AND_FLY_MILES"
    }
}
