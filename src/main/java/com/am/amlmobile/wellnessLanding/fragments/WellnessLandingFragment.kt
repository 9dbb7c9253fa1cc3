package com.am.amlmobile.wellnessLanding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.am.aspen.view.AspenLandingView

/**
 * The wellness landing: the wellness module's landing view (goals, health status, challenges),
 * started once it is on screen. The hosting activity provides the module's component.
 */
class WellnessLandingFragment : Fragment() {

    private var landingView: AspenLandingView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = AspenLandingView(requireActivity())
        landingView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        landingView?.startLanding()
    }

    override fun onDestroyView() {
        landingView?.onStopListen()
        landingView = null
        super.onDestroyView()
    }
}
