/*
 * Shows the takeaway order list in a fragment. A view model built by an inline factory feeds
 * LiveData that drives the pull-to-refresh spinner, the list adapter and an error panel. Tapping
 * an order opens the order-detail module with that order's search id. The view model is created
 * and started in onCreate, bound to the views in onViewCreated once the view exists, and torn down
 * in onDestroy. Two private helpers open a URL in an external app and fall back to an in-app web
 * view.
 */
package com.norvitix.android.orconnect.special_list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvitix.android.orconnect.models.internal.OrderType
import com.norvitix.android.orconnect.network.manager.ORApiManager
import com.norvitix.android.orconnect.reactNative.RNManager
import com.norvitix.android.orconnect.utils.databinding.RecyclerViewBindingAdapter
import com.norvitix.android.orconnect.webview.WebViewActivity
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

class MyOrderListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun createInstance(): MyOrderListFragment {
            return MyOrderListFragment()
        }
    }

    /**
     * Nullable because it is built in onCreate and cleared in onDestroy; onViewCreated skips
     * binding while it is null.
     */
    private var viewModel: MyOrderListViewModel? = null

    /**
     * The factory builds only MyOrderListViewModel; any other class throws.
     */
    private val viewModelProvider: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            if (modelClass == MyOrderListViewModel::class.java) {
                @Suppress("UNCHECKED_CAST")
                return MyOrderListViewModel(OrderType.Takeaway, ORApiManager.getInstance().getORApiService(context), {
                    // The click callback navigates only when context, the item's orderSearchId and
                    // the activity are all non-null; otherwise the tap does nothing.
                    context?.let { _ ->
                        it.orderSearchId?.let { orderSearchId ->
                            activity?.let { activity ->
                                RNManager.getInstance()
                                        .openModule(RNManager.ORPage.OrderDetail, activity, Bundle().apply { putString("orderSearchId", orderSearchId) })
                            }
                        }
                    }
                }) as T
            }

            throw IllegalArgumentException("Unsupported view model class - $modelClass")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create is called directly rather than through a ViewModelProvider, so every onCreate
        // builds a fresh instance, and this fragment makes its onCreate and onDestroy calls.
        viewModel = viewModelProvider.create(MyOrderListViewModel::class.java).also {
            it.onCreate()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.norvitix_fragment_my_order_list, container, false)
    }

    /**
     * The non-null assertions throw if the layout lacks any of these views. Observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    fun onDataBind(rootView: View, viewModel: MyOrderListViewModel) {

        val swipeRefreshLayoutList = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list_my_orders)!!
        val recyclerViewMyOrders = rootView.findViewById<RecyclerView>(R.id.list_my_orders)!!
        val errorView = rootView.findViewById<View>(R.id.layout_error)!!
        // The error panel's title is always hidden; only the icon and message change.
        rootView.findViewById<TextView>(R.id.layout_error_title)!!.visibility = View.GONE
        val errorViewImage = rootView.findViewById<ImageView>(R.id.layout_error_icon)!!
        val errorMessageTextView = rootView.findViewById<TextView>(R.id.layout_error_message)!!
        val retryButton = rootView.findViewById<Button>(R.id.layout_error_btn)!!

        // Recycler view binding
        with(RecyclerViewBindingAdapter) { recyclerViewMyOrders.setDivider(ContextCompat.getDrawable(rootView.context, R.drawable.list_divier_d8d8d8), R.id.recycler_view_vertical_divider, 1, false) }

        viewModel.isInitialLoading.observe(viewLifecycleOwner) {
            // A null value counts as not refreshing.
            swipeRefreshLayoutList.isRefreshing = it == true
        }

        viewModel.isEmptyResult.observe(viewLifecycleOwner) {
            // An empty result hides the list and shows the empty-order panel. False only shows the
            // list again; hiding the panel is left to the errorCode observer.
            if (it!!) {
                swipeRefreshLayoutList.visibility = View.GONE
                errorView.visibility = View.VISIBLE
                errorMessageTextView.setText(R.string.empty_myorder_title)
                errorViewImage.setImageResource(R.drawable.common_emptypage_order)
            } else {
                swipeRefreshLayoutList.visibility = View.VISIBLE
            }
        }

        viewModel.adapter.observe(viewLifecycleOwner) {
            // Compared by reference, so a repeated emission of the same adapter does not reattach
            // it.
            if (recyclerViewMyOrders.adapter != it) {
                recyclerViewMyOrders.adapter = it
            }
        }

        viewModel.errorCode.observe(viewLifecycleOwner) {
            // Null hides the panel, -1 shows the timeout message, and any other code is formatted
            // into the API error text. For example, 500 gives that message with 500 filled in.
            if (it == null) {
                errorView.visibility = View.GONE
            } else if (it == -1) {
                errorView.visibility = View.VISIBLE
                errorMessageTextView.setText(R.string.alert_request_timeout)
                errorViewImage.setImageResource(R.drawable.icon_empty_poi)
            } else {
                errorView.visibility = View.VISIBLE
                errorMessageTextView.text = getString(R.string.empty_api_error_message, it)
                errorViewImage.setImageResource(R.drawable.icon_empty_poi)
            }
        }

        // Retry and swipe-to-refresh both trigger the same reload.
        retryButton.setOnClickListener {
            viewModel.onRefreshMyOrders()
        }

        swipeRefreshLayoutList.setOnRefreshListener {
            viewModel.onRefreshMyOrders()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view model is told to stop before the reference is dropped.
        viewModel?.onDestroy()
        viewModel = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            // The title is set on the host activity, not inside the fragment.
            this.title = getString(R.string.myorder_title)
        }

        viewModel?.also {
            onDataBind(view, it)
        }
    }

    private fun openExternalWebView(context: Context, url: String) {
        // Any exception from launching ACTION_VIEW, such as no app able to open the URL, falls
        // back to the in-app web view.
        try {
            Log.d("Open external web: $url")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        } catch (ex: Exception) {
            Log.e("Error on open URL with external: $url", ex)
            openInAppWebView(context, url)
        }
    }

    private fun openInAppWebView(context: Context, url: String) {
        // Failures here are only logged, so a failed launch shows nothing to the user.
        try {
            Log.d("Open in app web: $url")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.data = Uri.parse(url)
            this.startActivity(intent)
            this.activity?.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        } catch (ex: Exception) {
            Log.e("Error on open URL: $url", ex)
        }
    }

}
