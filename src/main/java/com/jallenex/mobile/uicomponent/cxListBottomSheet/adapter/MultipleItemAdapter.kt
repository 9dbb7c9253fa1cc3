/*
 * Drives a RecyclerView from a list of page item view models, whose layout resource IDs also serve
 * as view types. getItemViewType reads each model's layout ID. onCreateViewHolder inflates that
 * same ID and passes the view to the type factory, which builds the holder. onBindViewHolder then
 * hands the model and the shared view pool to that holder. setData replaces the whole list and
 * notifies the RecyclerView.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.cxListBottomSheet.factory.IPageItemTypeFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

open class MultipleItemAdapter : RecyclerView.Adapter<BaseItemViewHolder> {
    protected var mBasePageItemViewModelList: List<BasePageItemViewModel> = listOf()
    protected lateinit var mContext: Context
    private var mRecycledViewPool: RecyclerView.RecycledViewPool? = null
    protected var mLayoutManager: LinearLayoutManager? = null
    protected lateinit var mTypeFactory: IPageItemTypeFactory
    protected lateinit var inflater: LayoutInflater

    constructor()

    /**
     * Delegates to the full constructor with an empty list and no pool or layout manager, so the
     * inflater is still created there.
     */
    constructor(context: Context, itemTypeFactory: IPageItemTypeFactory) : this(context, ArrayList(), itemTypeFactory, null, null) {
        mContext = context;
        mTypeFactory = itemTypeFactory
    }

    constructor(context: Context, itemTypeFactory: IPageItemTypeFactory, viewPool: RecyclerView.RecycledViewPool, layoutManager: LinearLayoutManager) : this(context, ArrayList(), itemTypeFactory, viewPool, layoutManager)

    /**
     * Every other non-empty constructor ends up here, and only here is the inflater created, which
     * onCreateViewHolder depends on.
     */
    constructor(context: Context, pageItemViewModels: List<BasePageItemViewModel>, itemTypeFactory: IPageItemTypeFactory, viewPool: RecyclerView.RecycledViewPool?, layoutManager: LinearLayoutManager?) : this() {
        mContext = context;
        mTypeFactory = itemTypeFactory;
        mBasePageItemViewModelList = pageItemViewModels;
        mRecycledViewPool = viewPool;
        mLayoutManager = layoutManager

        inflater =  LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return mBasePageItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list gives -1 instead of throwing. A model built without a layout
        // ID also reports -1.
        return mBasePageItemViewModelList.getOrNull(position)?.getLayoutID() ?: -1
    }

    /**
     * Keeps the caller's list reference rather than a copy. With useNotifyItemRangeChanged, the
     * positions both lists share are marked changed and the rest removed or inserted. For example,
     * going from 5 items to 3 changes positions 0 to 2 and removes 3 and 4.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(pageItemViewModels: List<BasePageItemViewModel>, useNotifyItemRangeChanged: Boolean = false) {
        val oldSize = mBasePageItemViewModelList.size
        mBasePageItemViewModelList = pageItemViewModels;
        if (useNotifyItemRangeChanged) {
            notifyItemRangeChanged(0, minOf(oldSize, pageItemViewModels.size))
            if (oldSize > pageItemViewModels.size) notifyItemRangeRemoved(pageItemViewModels.size, oldSize - pageItemViewModels.size)
            else notifyItemRangeInserted(oldSize, pageItemViewModels.size - oldSize)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holderItem: BaseItemViewHolder, position: Int) {
        // getOrNull skips a position that is no longer in the list instead of throwing; the pool
        // is null when none was supplied.
        mBasePageItemViewModelList.getOrNull(position)?.let {
            holderItem.bind(it, mRecycledViewPool);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // viewType is the layout ID that getItemViewType returned. It is inflated unattached so
        // that the RecyclerView can add it itself.
        val view = inflater.inflate(viewType, parent,  false)
        return mTypeFactory.createPageItemViewHolder(viewType, view)
    }
}
