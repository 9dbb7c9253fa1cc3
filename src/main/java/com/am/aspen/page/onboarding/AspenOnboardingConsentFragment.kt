/*
 * Shows an onboarding consent screen, connects it to a ConsentViewModel, and turns the view
 * model's Rx streams into UI effects. The binding exists only between onCreateView and
 * onDestroyView, so every use goes through a null-safe call. onViewCreated must get the view model
 * before bindViewModel subscribes to it. Loading, accepted, declined and error streams drive a
 * loading dialog, navigation to the accepted or declined destination, and an error snackbar. The
 * subscriptions are added to the base class's composite disposable. Gradient views above and below
 * the scroll view show whether more content is hidden in that direction.
 */
package com.am.aspen.page.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.am.aspen.databinding.FragmentAspenOnboardingConsentBinding as AspenOnboardingConsentBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.ConsentViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo

class AspenOnboardingConsentFragment : BaseFragment() {

    /**
     * Nullable so the view hierarchy is not held after onDestroyView, which sets it back to null.
     */
    private var binding: AspenOnboardingConsentBinding? = null

    /**
     * Assigned in onViewCreated, which runs before onResume reads it.
     */
    private lateinit var viewModel: ConsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view exists.
        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AspenOnboardingConsentBinding.inflate(inflater, container, false)
        return binding?.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightStatusBar(requireActivity(), false)
        viewModel.onPageResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this)[ConsentViewModel::class.java]
        binding?.setViewModel(viewModel)
        // Makes this fragment's view the lifecycle owner for values the layout observes.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        initView()
        bindViewModel()
    }

    private fun initView() {
        binding?.run {
            setBackClickListener {
                requireActivity().onBackPressed()
            }
            // The listener removes itself after the first layout pass, so it sets only the initial
            // bottom gradient. Later changes come from the scroll listener below.
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(ScrollContentListener(this))
            scrollView.setOnScrollChangeListener{
                    v, _, _, _, _ ->
                if (v.canScrollVertically(-1))
                    this@run.topGradientView.visibility = View.VISIBLE
                else
                    this@run.topGradientView.visibility = View.GONE
                if (v.canScrollVertically(1))
                    this@run.bottomGradientView.visibility = View.VISIBLE
                else
                    this@run.bottomGradientView.visibility = View.GONE
            }
        }
    }

    private fun bindViewModel() {
        // Errors on each stream are only printed, and in Rx an error ends that subscription
        // without changing the UI.
        viewModel
            .loadingEvents()
            .subscribe(::acceptLoadingState, ::LoadingErrorLogger)
            .addTo(compositeDisposable())
        viewModel
            .acceptedEvents()
            .subscribe(::acceptAcceptedNavigation, ::NavigationErrorLogger)
            .addTo(compositeDisposable())
        viewModel
            .declinedEvents()
            .subscribe(::acceptDeclinedNavigation, ::DeclinedErrorLogger)
            .addTo(compositeDisposable())
        viewModel
            .errorMessages()
            .subscribe(::acceptSnackbarMessage, ::SnackbarErrorLogger)
            .addTo(compositeDisposable())
    }

    private fun acceptLoadingState(loading: Boolean) {
        if (loading)
            loadingDialog().show()
        else
            loadingDialog().dismiss()
    }

    /**
     * The Unit parameter matches the event type, so this function reference can be used as the
     * subscriber.
     */
    private fun acceptAcceptedNavigation(unit: Unit) = routeToAccepted()

    private fun acceptDeclinedNavigation(unit: Unit) = routeToDeclined()

    private fun acceptSnackbarMessage(msg: String) {
        val rootView: View = requireActivity().window.decorView.rootView
        // Anchored on the window's decor root view, so the snackbar shows over the whole activity.
        CxLrpSnackbar.make(rootView, msg, 0).apply {
            setPromptThemBackground(StatusMessageType.ERROR)
            show()
        }
    }

    private fun routeToAccepted() { findNavController().navigate(OnboardingFragmentDirections.actionAccepted(true)) }

    private fun routeToDeclined() { findNavController().navigate(OnboardingFragmentDirections.actionDeclined(true)) }

    private fun LoadingErrorLogger(x: Throwable) = x.printStackTrace()

    private fun NavigationErrorLogger(x: Throwable) = x.printStackTrace()

    private fun DeclinedErrorLogger(x: Throwable) = x.printStackTrace()

    private fun SnackbarErrorLogger(x: Throwable) = x.printStackTrace()

    /**
     * Moves the container's content down by topPadding and keeps the other paddings. It does
     * nothing while the binding is null.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.rlContainer?.let {
            it.setPadding(it.paddingLeft, topPadding, it.paddingRight, it.paddingBottom)
        }
    }

    // Shows the bottom gradient once laid out if the content is taller than the scroll view.
    private class ScrollContentListener(
        private val binding: AspenOnboardingConsentBinding
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first, so the check runs once and not after every later layout.
            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this)

            val scrollHeight: Int = binding.scrollView.measuredHeight
            val contentHeight: Int = binding.scrollView.getChildAt(0).height
            // A scroll view 800 tall holding 1200 of content gives -400, so the bottom gradient is
            // shown. Content 800 tall gives 0 and leaves the gradient unchanged.
            val difference: Int = scrollHeight - contentHeight
            if (difference < 0)
                binding.bottomGradientView.visibility = View.VISIBLE
        }
    }
}
