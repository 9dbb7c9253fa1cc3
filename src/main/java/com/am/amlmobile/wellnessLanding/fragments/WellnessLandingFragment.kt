package com.am.amlmobile.wellnessLanding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.am.aspen.AppContainer
import com.am.aspen.view.AspenLandingView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The wellness landing: the wellness module's landing view (goals, health status, challenges),
 * started once it is on screen. The hosting activity provides the module's component. The view loads
 * its dashboard's figures only when asked, so the landing asks when the view reports the dashboard ready
 * and when a goal page asks for a reload. Coming back to the landing reloads the view's state (joined,
 * questionnaire answered).
 */
class WellnessLandingFragment : Fragment() {

    private var landingView: AspenLandingView? = null
    private val disposables = CompositeDisposable()
    private var away = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = AspenLandingView(requireActivity())
        landingView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = AppContainer.getInstance()
        container.shopLandingStatus.filter { it == "aspenPostRegIsReady" }
            .subscribe { landingView?.refreshDashboard() }.addTo(disposables)
        container.refreshConsumer.subscribe { landingView?.refreshDashboard() }.addTo(disposables)
        landingView?.startLanding()
    }

    override fun onPause() {
        super.onPause()
        away = true
    }

    override fun onResume() {
        super.onResume()
        if (away) landingView?.reloadViewModel()
    }

    override fun onDestroyView() {
        disposables.clear()
        landingView?.onStopListen()
        landingView = null
        super.onDestroyView()
    }
}
