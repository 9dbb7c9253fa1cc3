/*
 * Shows the cards of the "smarter" section in a RecyclerView and reports taps. updateContentData
 * replaces the cards, and setListener may come before or after it, because the tap reads the
 * listener when it happens.
 */
package com.am.amlmobile.travellanding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.databinding.LandingSmarterItemBinding
import com.am.amlmobile.travel.redeem.LandingSmarterViewModel

/** The cards of a landing's "smarter" section; a card's call to action is reported with its card. */
class TravelLandingSmartersAdapter(val context: Context) : RecyclerView.Adapter<TravelLandingSmartersAdapter.ItemHolder>() {

    interface OnSmarterClickListener {
        /**
         * Passes the whole view model, so the receiver can read the card's url through getUrl
         * along with its position.
         */
        fun onSmarterClick(viewModel: LandingSmarterViewModel, position: Int)
    }

    private val data = ArrayList<LandingSmarterViewModel>()
    private var listener: OnSmarterClickListener? = null

    /**
     * Clears before adding, so repeated updates never duplicate cards; notifyDataSetChanged
     * redraws every row.
     */
    fun updateContentData(list: ArrayList<LandingSmarterViewModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnSmarterClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LandingSmarterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(data[position])
        holder.binding.setOnClickListener {
            // A -1 position, as seen during pending layout changes, fails the range check, so no
            // card is reported for that tap.
            val index = holder.adapterPosition
            if (index in data.indices) listener?.onSmarterClick(data[index], index)
        }
        // Pushes the new view model to the views now rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    class ItemHolder(val binding: LandingSmarterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
