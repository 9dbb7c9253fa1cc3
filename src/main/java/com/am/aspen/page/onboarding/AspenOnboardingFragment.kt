/*
 * Shows a paged onboarding screen. On view creation it gets the fragment's view model, binds it
 * into the layout, builds the pager adapter, subscribes to the view model's item and navigation
 * streams and only then calls load, so no emission arrives before a handler exists. Each item list
 * fills the adapter and re-attaches the page indicator. Each navigation emission moves to the next
 * destination. All subscriptions go into the shared disposables, so they end with the fragment's
 * disposal.
 */
package com.am.aspen.page.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.core.AppLogger
import com.am.aspen.databinding.FragmentAspenOnboardingBinding as FragmentOnboardingBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.OnboardingViewModel
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import io.reactivex.rxkotlin.addTo

class AspenOnboardingFragment : BaseFragment() {

    private var binding: FragmentOnboardingBinding? = null
    private lateinit var adapter: OnboardingPagerAdapter
    private lateinit var viewModel: OnboardingViewModel

    /**
     * Side effects
     */
    private fun initView() {
        // The adapter gets the same disposables, so anything it subscribes to is released together
        // with this fragment's streams.
        context?.let { context ->
            adapter = OnboardingPagerAdapter(context, disposables)
        }

        binding?.run {
            viewpager.adapter = adapter
            // When the pager's first child is a RecyclerView, as with ViewPager2, turning off its
            // overscroll removes the edge glow at the first and last page.
            if (viewpager.getChildAt(0) is RecyclerView) {
                (viewpager.getChildAt(0)).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }

            ClickBinder.bind(btnClose) {
                // A failure while finishing the activity is logged and printed, so the click never
                // throws.
                runCatching {
                    activity?.finish()
                }.onFailure {
                    AppLogger.logError(this@AspenOnboardingFragment,
                        "AspenOnboardingFragment#initView error!!" + it.message)
                    it.printStackTrace()
                }.getOrNull()
            }
        }
    }

    private fun navigateToNextPage() {
        val direction = OnboardingNavDirections.actionNext(true)
        findNavController().navigate(direction)
    }

    private fun observeViewModel() {
        viewModel.items
            .subscribe(
                {
                    adapter.setItems(it)
                    // The indicator is attached again after every new list, so its dot count
                    // follows the latest items.
                    binding?.pageIndicator?.setViewPager(binding?.viewpager)
                },
                {
                    it.printStackTrace()
                }
            )
            .addTo(disposables)

        viewModel.navigation
            .subscribe(
                {
                    navigateToNextPage()
                },
                {
                    it.printStackTrace()
                }
            )
            .addTo(disposables)
    }

    /**
     * Overrides
     */
    override fun usesTopPadding(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, and the layout gets the view model and this
        // fragment's view as lifecycle owner so its bindings can observe and update.
        viewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
        binding?.run {
            viewModel = this@AspenOnboardingFragment.viewModel
            lifecycleOwner = this@AspenOnboardingFragment.viewLifecycleOwner
        }

        // initView must run before observeViewModel because the item handler calls setItems on the
        // lateinit adapter.
        initView()
        observeViewModel()
        viewModel.load()
    }
}
