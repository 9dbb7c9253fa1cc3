/*
 * Binds action-sheet items to RecyclerView rows and sends each tap to its listeners. A row whose
 * item has autoDismissSheet set waits, calls the shared dismiss listener, waits again, then runs
 * the item's own listener, all inside a main-thread coroutine. Other rows run their listener at
 * once, and the sheet stays open. Every bound row also formats its text through HTMLLinkFormatter
 * with underlined, bold highlights.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ItemCxActionSheetContentBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CxActionSheetViewContentAdapter(
    private val owner: LifecycleOwner,
    private val items: List<CxActionSheetDataItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Milliseconds per wait, so an auto-dismissing item's action runs about 100 ms after the
         * tap.
         */
        const val DELAY_ACTION_FOR_TAPPING = 50L
    }

    var mItemDismissListener: CxActionSheet.ActionSheetDataOnClickListener? = null
    // main-thread scope for the delayed item actions
    private val job = Job()
    /**
     * Coroutines launched here run on the main thread, so the listeners they call can touch views.
     */
    private val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
    private val uiScope = CoroutineScope(coroutineContext)

    override fun getItemCount(): Int {
        // An empty list yields 0 rows.
        return if (items.isEmpty()) {
            0
        } else {
            items.size
        }
    }

    @SuppressLint("KotlinListGet")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The click handler below captures this position and passes it to both listeners.
        val item = items[position]
        // store the item's position in its view model
        item.itemPosition = position

        // triggers action to current item
        if (holder is ContentViewHolder) {
            // Lets LiveData bound in the row layout follow the owner's lifecycle.
            holder.binding?.lifecycleOwner = owner

            holder.binding?.rvItemContainer?.setOnClickListener {
                if (item.autoDismissSheet) {
                    // delay for 0.05 second before dismissing and before executing the action
                    uiScope.launch {
                        delay(DELAY_ACTION_FOR_TAPPING)
                        // Dismiss first, so the sheet starts closing before the item's action
                        // runs.
                        mItemDismissListener?.onActionSheetContentClickClick(position)

                        delay(DELAY_ACTION_FOR_TAPPING)
                        item.mActionSheetDataOnClickListener?.onActionSheetContentClickClick(
                            position
                        )
                    }
                } else {
                    // Runs at once with no delay and does not close the sheet.
                    item.mActionSheetDataOnClickListener?.onActionSheetContentClickClick(position)
                }
            }

            holder.applyData(item)

            // Formatting only happens when the row's binding, and so its context, exists.
            holder.binding?.root?.context?.let { context ->
                val navigator =
                    HTMLLinkFormatter(
                        context,
                        item.content,
                        holder.binding?.ctvItemViewContainer,
                        false
                    )
                // Underline thickness is 1 dp converted to pixels for this context's density.
                navigator
                    .isDisplayUnderline(true)
                    .setUnderlineThickness(CommonUtils.dp2px(context, 1f))
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface(context.getString(R.string.font_bold))
                    .init()
            }
        }
    }

    /**
     * Only one view type exists, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cx_action_sheet_content, parent, false)
        )
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the inflated view has no data binding, which is why every use goes through
         * safe calls.
         */
        var binding: ItemCxActionSheetContentBinding? = DataBindingUtil.bind(itemView)
        fun applyData(viewModel: CxActionSheetDataItemViewModel) {
            binding?.viewModel = viewModel
        }
    }
}
