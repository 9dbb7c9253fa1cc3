/*
 * Feeds a RecyclerView with partner entries of two kinds, general and dine, plus an optional
 * trailing loading row whose logo spins. Callers append batches with appendData and toggle the
 * loading row with showLoading and hideLoading. getItemViewType maps each entry's class to a view
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder binds the model and
 * routes clicks to listener as either a partner event or a branch event. The loading holder loads
 * its rotation once when it is created and starts it on each bind. data is public, so changes made
 * to it directly skip the change notifications that the adapter's own methods send.
 */
package com.am.amlmobile.commonlisting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.branch.branchdetails.models.Branch
import com.am.amlmobile.offerlisting.viewmodels.EmptyViewModel as LoadingItemViewModel
import com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel as PartnerItemViewModel
import com.am.amlmobile.databinding.ListLoadingItemBinding as ItemListLoadingBinding
import com.am.amlmobile.databinding.PartnerItemBinding as ItemPartnerBinding
import com.am.amlmobile.databinding.ItemPartnerDineBinding
import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel
import com.am.amlmobile.models.Partner

class PartnerListAdapter constructor(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A mixed list of partner, dine partner and loading models; the class of each entry decides
     * its row type.
     */
    val data: ArrayList<Any> = ArrayList()
    /**
     * This single instance marks the loading row, and isLoading searches data for it.
     */
    private val loadingViewModel: LoadingItemViewModel = LoadingItemViewModel()
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Accepts any models; an entry that matches none of the three known classes gets the base view
     * type and an empty View row.
     */
    fun appendData(data: List<Any>) {
        // Captured before adding so it is the first new index: 8 rows plus 4 new ones gives an
        // inserted range of 8 to 11.
        val size = this.data.size
        this.data.addAll(data)
        notifyItemRangeInserted(size, data.size)
    }

    override fun getItemViewType(position: Int): Int {
        val model: Any = data[position]

        return when (model) {
            is PartnerItemViewModel -> ITEM_VIEW_TYPE
            is DinePartnerItemViewModel -> ITEM_DINE_VIEW_TYPE
            is LoadingItemViewModel -> ITEM_LOADING_TYPE
            else -> super.getItemViewType(position)
        }
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun hideLoading() {
        if (isLoading()) {
            data.remove(loadingViewModel)
            // itemCount is already the reduced size, which matches the removed index when the
            // loading row was last.
            notifyItemRemoved(itemCount)
        }
    }

    fun isLoading(): Boolean {
        return data.contains(loadingViewModel)
    }

    fun showLoading() {
        if (!isLoading()) {
            data.add(loadingViewModel)
            // The loading row was appended, so its index is the new count minus one.
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PartnerListAdapter.ItemHolder) {
            holder.binding.setViewModel(data[position] as PartnerItemViewModel)
            holder.binding.setOnClickListener {
                val currentPosition = holder.adapterPosition
                // A holder that is not yet laid out or has been removed reports NO_POSITION (-1),
                // which cannot index data, so the click is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The model is read again at the current position, so a click follows the row
                // after moves; a null partner sends no event.
                val model: Partner? = (data[currentPosition] as PartnerItemViewModel).model
                model?.let {
                    listener?.onPartnerClick(model, currentPosition)
                }
            }
            holder.binding.executePendingBindings()
        } else if (holder is PartnerListAdapter.DineItemHolder) {
            holder.binding.setViewModel(data[position] as DinePartnerItemViewModel)
            holder.binding.setOnClickListener {
                val model: Any? = (data[holder.adapterPosition] as DinePartnerItemViewModel).model
                val branch: Branch? = (data[holder.adapterPosition] as DinePartnerItemViewModel).branch
                // A partner model takes precedence over a branch, and if both are null the click
                // does nothing; the position passed here is the one captured at bind time.
                when {
                    model != null -> listener?.onPartnerClick(model, position)
                    branch != null -> listener?.onBranchClick(branch, position)
                }
            }
            holder.binding.executePendingBindings()
        } else if (holder is PartnerListAdapter.LoadingHolder) {
            holder.binding.setViewModel(data[position] as LoadingItemViewModel)
            // Starts the infinite rotation on every bind, so the spinner runs each time the
            // loading row is shown again.
            holder.startLogoAnimation()
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                val binding = ItemPartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemHolder(binding)
            }
            ITEM_DINE_VIEW_TYPE -> {
                val binding = ItemPartnerDineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DineItemHolder(binding)
            }
            ITEM_LOADING_TYPE -> {
                val binding = ItemListLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The adapter's own context, not parent.context, is passed on for loading the
                // animation resource.
                LoadingHolder(binding, context)
            }

            else -> ItemViewHolder(View(parent.context))
        }
    }

    /**
     * Partner clicks carry the model as Any, because both the general and the dine paths send
     * their own model type.
     */
    interface OnItemClickListener {
        fun onPartnerClick(model: Any, position: Int)
        fun onBranchClick(branch: Branch, position: Int)
    }

    companion object {
        /**
         * The three values must stay distinct, because getItemViewType and onCreateViewHolder both
         * match on them.
         */
        private val ITEM_VIEW_TYPE = 101
        private val ITEM_DINE_VIEW_TYPE = 102
        private val ITEM_LOADING_TYPE = 103
    }

    class ItemHolder internal constructor(var binding: ItemPartnerBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class DineItemHolder internal constructor(var binding: ItemPartnerDineBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class LoadingHolder internal constructor(var binding: ItemListLoadingBinding, context: Context) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Created once per holder and reused on every bind instead of being loaded again.
         */
        private val refreshAnimation: Animation

        init {
            refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh)
            // Set in code so that the rotation never stops while the loading row is shown.
            refreshAnimation.repeatCount = Animation.INFINITE
        }

        fun startLogoAnimation() {
            binding.ivLogo.startAnimation(refreshAnimation)
        }

    }
}
