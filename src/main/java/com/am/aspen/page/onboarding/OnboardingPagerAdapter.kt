/*
 * The pages of the wellness introduction in its ViewPager: one item layout a page, with its title,
 * text and image.
 */
package com.am.aspen.page.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.am.aspen.databinding.ItemAspenOnboardingBinding
import com.am.aspen.viewmodel.OnboardingViewModel
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds each page's view when the pager asks for it, and uses that view itself as the page's key
 * object.
 */
class OnboardingPagerAdapter(private val context: Context, private val disposables: CompositeDisposable) : PagerAdapter() {

    private var items: List<OnboardingViewModel.Item> = emptyList()

    fun setItems(items: List<OnboardingViewModel.Item>) {
        this.items = items
        // With getItemPosition returning POSITION_NONE, this makes the pager drop every page and
        // build it again, so no page keeps the old list's text.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemAspenOnboardingBinding.inflate(LayoutInflater.from(context), container, false)
        val item = items[position]
        binding.tvTitle.text = item.title
        binding.tvDesc.setAmIconText(item.description)
        // With no image URL nothing is loaded, and the view keeps what its layout shows.
        item.imageUrl?.let { Glide.with(context).load(it).into(binding.ivImage) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same view that instantiateItem returned for this page.
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
