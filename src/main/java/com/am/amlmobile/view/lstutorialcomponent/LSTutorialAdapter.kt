/*
 * Binds tutorial items to pages that are built in code from views, with no layout file. Each
 * holder owns a PageBinding: a vertical column with the animation view taking the spare height,
 * then the title and the description. setItems replaces the whole list and rebinds every page.
 * Because holders are reused, onBindViewHolder resets the animation's source, progress and
 * visibility on every bind.
 */
package com.am.amlmobile.view.lstutorialcomponent

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/**
 * The tutorial's pages in its pager: each page shows its animation (played when the page has
 * settled, see LSTutorialComponent), its title and its text.
 */
class LSTutorialAdapter(private val context: Context) : RecyclerView.Adapter<LSTutorialAdapter.PageViewHolder>() {

    /**
     * Empty until setItems is called, so the pager starts with no pages.
     */
    private var items: List<LSTutorialItem> = emptyList()

    fun setItems(items: List<LSTutorialItem>) {
        this.items = items
        // Rebinds every page, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(PageBinding(context))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.title
        holder.binding.description.text = item.description
        val animation = item.animation
        when {
            // An absent animation cancels whatever this reused holder was playing for an earlier
            // page.
            animation.isNullOrEmpty() -> holder.binding.animationView.cancelAnimation()
            // Any name beginning with "http", https included, loads from the network. Anything
            // else is treated as an asset name.
            animation.startsWith("http") -> holder.binding.animationView.setAnimationFromUrl(animation)
            else -> holder.binding.animationView.setAnimation(animation)
        }
        // Rewinds to the first frame. Playback is left to the caller once the page settles.
        holder.binding.animationView.progress = 0f
        holder.binding.animationView.visibility = if (animation.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    /** The views of one page. */
    class PageBinding(context: Context) {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val animationView = LottieAnimationView(context)
        val title = TextView(context).apply { gravity = Gravity.CENTER }
        val description = TextView(context).apply { gravity = Gravity.CENTER }

        init {
            // Height 0 with weight 1 gives the animation whatever height the two texts leave.
            root.addView(animationView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            root.addView(title)
            root.addView(description)
        }
    }

    class PageViewHolder(val binding: PageBinding) : RecyclerView.ViewHolder(binding.root)
}
