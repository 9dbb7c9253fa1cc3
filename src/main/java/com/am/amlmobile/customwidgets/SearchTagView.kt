/*
 * A titled, horizontal list of string tags backed by SearchTagViewAdapter, with the list set up in
 * init. setData copies the strings into the adapter and redraws everything, and tag clicks are
 * passed to the adapter's click action. The clear label shows only once a clear action has been
 * set.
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
import com.am.amlmobile.databinding.ViewSearchTagBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer

class SearchTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with attachToRoot true, so the layout becomes this LinearLayout's
     * content.
     */
    var binding: ViewSearchTagBinding = DataBindingUtil.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), R.layout.view_search_tag, this, true)
    val adapter: SearchTagViewAdapter

    init {
        binding.rvTag.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

        adapter = SearchTagViewAdapter(context)
        binding.rvTag.adapter = adapter

        binding.rvTag.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.search_tag_view_margin).toInt()))
    }

    /**
     * Making the label visible here means a view with no clear action never shows it.
     */
    fun setClearClickAction(action: Consumer<Unit>) {
        binding.tvClear.visibility = View.VISIBLE
        binding.tvClear.clicks().doOnNext(action).subscribe()
    }

    /**
     * The list is copied and fully redrawn, so no per-item change animations run.
     */
    fun setData(list: List<String>) {
        adapter.setList(ArrayList(list))
        adapter.notifyDataSetChanged()
    }

    fun setItemClickAction(action: Consumer<String>) {
        adapter.setItemClickAction(action)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Every tag gets margin on its top, right and bottom, and only the first also gets it on the
     * left. With margin 10px, the row starts 10px in and tags sit 10px apart, because only the
     * right side of each tag adds space between them.
     */
    class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = margin
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = margin
            }
            outRect.bottom = margin
            outRect.right = margin
        }
    }
}
