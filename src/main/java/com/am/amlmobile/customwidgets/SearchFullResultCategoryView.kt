/*
 * A horizontal, scrollable strip of category items shown by a RecyclerView and
 * SearchFullResultCategoryViewAdapter. The adapter, layout manager and spacing are set up once in
 * init. setData hands the adapter a copy of the list with catType, redraws the whole list and
 * scrolls to catType when it is a valid index. Item clicks go straight to the adapter's click
 * action.
 */
package com.am.amlmobile.customwidgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.databinding.SearchFullResultCategoryBinding as ViewSearchFullResultCategoryBinding
import com.am.amlmobile.util.AndroidUtils
import io.reactivex.functions.Consumer

class SearchFullResultCategoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewSearchFullResultCategoryBinding = DataBindingUtil.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), R.layout.view_search_full_result_category, this, true)
    val adapter: SearchFullResultCategoryViewAdapter

    init {
        binding.rvCategory.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

        adapter = SearchFullResultCategoryViewAdapter(context)
        binding.rvCategory.adapter = adapter

        // The dimension resource is in pixels as a float and is truncated to an Int for the
        // decoration.
        binding.rvCategory.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.search_full_result_category_view_margin).toInt()))
    }

    /**
     * catType is passed to the adapter and also used as an item position. With 5 items and catType
     * 3, the strip scrolls to the fourth item. With 3 items and catType 3, it stays where it is.
     */
    fun setData(list: List<SearchFullResultCategoryViewAdapter.SearchFullResultCategoryItemViewHolderModel>, catType: Int) {
        // Copying the list means later changes to the caller's list do not reach the adapter.
        adapter.setData(ArrayList(list), catType)
        adapter.notifyDataSetChanged()
        if (catType < list.size) {
            binding.rvCategory.scrollToPosition(catType)
        }
    }

    fun setItemClickAction(action: Consumer<Int>) {
        adapter.setItemClickAction(action)
    }

    /**
     * Every item gets spacing on its right and no top or bottom offset. Only the first item also
     * gets a 15dp left inset. With spacing 8px, the first item has 15dp on its left and 8px on its
     * right, and the gap between any two items is 8px.
     */
    private class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = 0
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = AndroidUtils.dpToPx(15)
            }
            outRect.right = spacing
            outRect.bottom = 0
        }
    }
}
