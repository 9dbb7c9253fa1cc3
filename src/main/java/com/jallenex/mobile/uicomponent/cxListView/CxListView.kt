/*
 * Builds a scrolling list from item view models. setContentList inflates the list layout through
 * data binding, gives a copy of the items and the caller's listener to a CxListViewContentAdapter,
 * and lays the rows out with a vertical LinearLayoutManager. It returns the root view, which the
 * caller adds to its own UI. The binding is kept in a field, so each call replaces the one stored
 * before it.
 */
package com.jallenex.mobile.uicomponent.cxListView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxListViewBinding

/**
 * Custom ListView component.
 * Provide function to handle inflate and set content into a view container. This view object will then added into
 * UI by client code.
 */
public class CxListView {

    private var binding: CxListViewBinding? = null

    public interface ItemClickListener {
        public fun onClick(item: View?, index: Int)
    }

    /**
     * Setup List view with content by providing a list of item view models.
     *
     * @param context Context is required for instantiating the layout binding object.
     */
    public fun setContentList(
            context: Context,
            owner: LifecycleOwner,
            dataList: ArrayList<CxListViewItemViewModel>,
            listener: ItemClickListener
    ): View? {
        // Clone the new instance to prevent data being shared unexpectedly.
        val list = dataList.clone() as ArrayList<CxListViewItemViewModel>

        // On every call the layout is inflated with no parent, and its own root is returned and
        // stored.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.cx_list_view,
            null as ViewGroup?,
            false
        )

        val rvListViewContent = binding?.rvListViewContent
        val listViewContentAdapter = CxListViewContentAdapter(owner, list)
        listViewContentAdapter.mItemDismissListener = listener
        // With the item animator set to null, RecyclerView does not play its default change and
        // move animations when rows update.
        rvListViewContent?.itemAnimator = null
        rvListViewContent?.adapter = listViewContentAdapter

        // Provide a linear layout manager
        val linearLayoutManager = LinearLayoutManager(context)
        rvListViewContent?.layoutManager = linearLayoutManager

        return binding?.root
    }

}
