/*
 * Shows a paged list of miles crediting records. Once the view exists, the fragment creates the
 * view model and binds it to the layout. The view model's credits stream fills a
 * CreditingHistoryAdapter, and its visibility stream shows or hides the loading dialog. load runs
 * once the subscriptions are in place, refresh runs on every resume, and scrolling near the end of
 * the list asks for more through loadMore.
 */
package com.am.aspen.page.creditinghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.R
import com.am.aspen.databinding.FragmentMilesCreditingHistoryBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.CreditingHistoryViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil

class MilesCreditingHistoryFragment : BaseFragment() {
    /**
     * Nullable so it can be cleared in onDestroyView, and every use is a null-safe call, so
     * nothing runs against a destroyed view.
     */
    private var binding: FragmentMilesCreditingHistoryBinding? = null
    lateinit var viewModel: CreditingHistoryViewModel
    private lateinit var adapter: CreditingHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMilesCreditingHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(
            requireActivity(), ContextCompat.getColor(requireContext(), R.color.colorBackground), true
        )
        // onViewCreated always runs before onResume, so the lateinit viewModel is set by now, and
        // refresh fires on every return to the screen, including the first.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CreditingHistoryViewModel::class.java)
        binding?.also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
            setupRecyclerView(it)
            // Subscribing before load is called lets the adapter and the loading dialog receive
            // what load produces.
            subscribeViewModel()
        }
        viewModel.load()
    }

    private fun setupRecyclerView(binding: FragmentMilesCreditingHistoryBinding) {
        // The adapter receives the same disposables collection that holds this fragment's
        // subscriptions.
        adapter = CreditingHistoryAdapter(requireContext(), disposables)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.setOnBackClickListener {
            requireActivity().onBackPressed()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the end of the list scrolls into view
                if (!viewModel.isLoading() && dy > 0) {
                    val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.itemCount
                    val totalItemCount = layoutManager.childCount
                    // nextPage must be non-null and above zero after toInt; a null result skips
                    // the let block, so no request is made.
                    viewModel.nextPage()?.toInt()?.let { pageSize ->
                        if (pastVisiblesItems + totalItemCount >= visibleItemCount && !adapter.isLoadingMore() && pageSize > 0) {
                            adapter.showLoadingMore()
                            viewModel.loadMore()
                        }
                    }
                }
            }
        })
    }

    private fun subscribeViewModel() {
        disposables.add(
            viewModel.visibilityStream().subscribe({
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }, { it.printStackTrace() })
        )

        disposables.add(
            viewModel.creditsStream().subscribe({
                // Each emitted list goes to setItems, and errors are only printed, which ends this
                // subscription.
                adapter.setItems(it)
            }, { it.printStackTrace() })
        )
    }

    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding changes, the other three are kept, and nothing happens after the
        // binding is cleared.
        binding?.rlContainer?.apply {
            setPadding(
                paddingLeft, topPadding, paddingRight, paddingBottom
            )
        }
    }
}
