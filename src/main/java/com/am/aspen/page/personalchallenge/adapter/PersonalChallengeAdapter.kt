/*
 * Personal challenge cards: on the dashboard in a row (clicks go to the dashboard's view model), and
 * in the listing tabs as a list (clicks go to the tab). A card shows the challenge, its activity, the
 * days left and the progress against its target.
 */
package com.am.aspen.page.personalchallenge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.ItemPersonalChallengeCardBinding
import com.am.aspen.viewmodel.AspenPersonalChallengeViewModel
import com.bumptech.glide.Glide
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import io.reactivex.disposables.CompositeDisposable

class PersonalChallengeAdapter(
    private val context: Context,
    private val disposables: CompositeDisposable?,
    private var onClick: ((PersonalChallengeItem) -> Unit)?
) : RecyclerView.Adapter<PersonalChallengeAdapter.Holder>() {

    constructor(context: Context, disposables: CompositeDisposable) : this(context, disposables, null)

    constructor(context: Context, onClick: (PersonalChallengeItem) -> Unit) : this(context, null, onClick)

    class Holder(val binding: ItemPersonalChallengeCardBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<PersonalChallengeItem> = emptyList()

    /** Clicks on the dashboard's cards go to its view model. */
    fun bindViewModel(viewModel: AspenPersonalChallengeViewModel) {
        onClick = { viewModel.onChallengeClicked(it) }
    }

    fun submitItems(items: List<PersonalChallengeItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPersonalChallengeCardBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.challengeTitle
        holder.binding.tvDesc.text = item.progressText()
        holder.binding.tvDaysLeft.text = item.daysLeft.toString()
        if (item.image.isNotEmpty()) Glide.with(context).load(item.image).into(holder.binding.ivImage)
        else {
            Glide.with(context).clear(holder.binding.ivImage)
            holder.binding.ivImage.setImageDrawable(null)
        }
        ClickBinder.bind(holder.binding.root) { onClick?.invoke(item) }
    }
}
