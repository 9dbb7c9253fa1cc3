/*
 * Feeds a RecyclerView with a mixed list of section models: a partner header, a promotions pager
 * and a products pager. The row layout is chosen by the runtime type of each element.
 * setItemViewModels replaces the list. getItemViewType maps each element to a type constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the element back
 * and calls that holder's bind. The two click listeners stored here are handed to the nested pager
 * adapters only at bind time, so they should be set before rows are bound. An element of any other
 * type maps to -1 and gets an empty plain View that is never bound.
 */
package com.am.amlmobile.pillars.common.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder
import com.am.amlmobile.databinding.PillarPartnerDetailsHeaderBinding
import com.am.amlmobile.databinding.CommonPillarPartnerDetailsProductSectionBinding
import com.am.amlmobile.databinding.LayoutCommonPillarPartnerDetailsPromotionSectionBinding
import com.am.amlmobile.pillars.partnerdetail.PartnerViewModel
import com.am.amlmobile.pillars.partnerdetail.ProductListViewModel
import com.am.amlmobile.pillars.partnerdetail.PromotionListViewModel
import com.am.amlmobile.theme.ThemeColors
import com.am.amlmobile.pillars.adapters.CommonPillarPartnerDetailsPromotionsAdapter
import com.am.amlmobile.pillars.adapters.PartnerProductsAdapter
import com.am.amlmobile.util.ExpandableTextHelper

class CommonPillarPartnerDetailsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val HEADER = 0
        val PROMOTIONS = 1
        val PRODUCTS = 2
    }

    /**
     * Order here is display order. The list is a public var, so changing it directly skips
     * notifyDataSetChanged; setItemViewModels is the method that keeps the view in step.
     */
    var data = ArrayList<Any>()
    var onPromotionClickListener: CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener? = null
    var onProductClickListener: PartnerProductsAdapter.OnProductClickListener? = null

    /**
     * The checks run in order, and the first match wins. For example, [PartnerViewModel,
     * ProductListViewModel, "x"] yields types 0, 2 and -1.
     */
    override fun getItemViewType(position: Int): Int {
        val data = data[position]
        return when {
            data is PartnerViewModel -> {
                HEADER
            }
            data is PromotionListViewModel -> {
                PROMOTIONS
            }
            data is ProductListViewModel -> {
                PRODUCTS
            }
            else -> {
                -1
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each cast relies on the element still being the model type that chose this holder's view
     * type. The list must therefore not be swapped between layout and bind without a notify call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val viewModel = data[position] as PartnerViewModel
            holder.bind(viewModel)
        } else if (holder is PromotionsViewHolder) {
            val viewModel = data[position] as PromotionListViewModel
            holder.bind(context, viewModel, onPromotionClickListener)
        } else if (holder is ProductsViewHolder) {
            val viewModel = data[position] as ProductListViewModel
            holder.bind(context, viewModel, onProductClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For -1, the fallback wraps a bare View in ItemViewHolder, which no branch of
        // onBindViewHolder handles.
        return when (viewType) {
            HEADER -> {
                val binding = PillarPartnerDetailsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            PROMOTIONS -> {
                val binding = LayoutCommonPillarPartnerDetailsPromotionSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromotionsViewHolder(binding)
            }
            PRODUCTS -> {
                val binding = CommonPillarPartnerDetailsProductSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductsViewHolder(binding)
            }
            else -> ItemViewHolder(View(parent.context))
        }
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. An empty input gives zero rows, and the whole list is redrawn without item
     * animations.
     */
    fun setItemViewModels(itemViewModels: List<Any>) {
        data.clear()
        this.data.addAll(itemViewModels)
        notifyDataSetChanged()
    }

    class HeaderViewHolder(var binding: PillarPartnerDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts as true until the first layout pass measures the description, so a tap before
         * that pass still runs the toggle.
         */
        private var expandable = true

        fun isExpandable(): Boolean {
            return expandable
        }

        fun setExpandable(expandable: Boolean) {
            this.expandable = expandable
        }

        fun bind(itemViewModel: PartnerViewModel) {
            // Waits for layout so the TextView has a width to count lines against. The listener
            // removes itself, so the measurement runs once per bind.
            binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The "show more" toggle is only offered when the description does not fit in three lines
                    setExpandable(ExpandableTextHelper.setEllipsizedText(binding.tvDescription, itemViewModel.partnerDescription.get().toString(), 3))
                    if (isExpandable()) {
                        binding.layoutShowMore.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the toggle's space in the layout.
                        binding.layoutShowMore.visibility = View.INVISIBLE
                    }
                }
            })
            binding.viewModel = itemViewModel
            binding.onDescriptionClickListener = View.OnClickListener {
                if (isExpandable()) {

                    val animation: Animation
                    // More than 3 max lines means the text is currently expanded. A tap then
                    // collapses it to 3 lines, restores the fade gradient and rotates the arrow
                    // down. Otherwise the limit is lifted to Int.MAX_VALUE, the background is
                    // cleared and the arrow rotates up.
                    if (binding.tvDescription.maxLines > 3) {
                        ExpandableTextHelper.setMaxLinesWithAnimation(binding.tvDescription, 3)
                        binding.layoutShowMore.setBackgroundResource(R.drawable.description_show_more_gradient)
                        animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.description_show_more_rotate_down)

                    } else {
                        animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.description_show_more_rotate_up)
                        binding.layoutShowMore.setBackgroundResource(R.color.colorTransparent)
                        ExpandableTextHelper.setMaxLinesWithAnimation(binding.tvDescription, Int.MAX_VALUE)
                    }
                    animation.interpolator = LinearInterpolator()

                    binding.imgShowMore.startAnimation(animation)
                }
            }
            // Applies the view model to the views now rather than on the next frame, so the
            // description text is set before the layout listener measures it.
            binding.executePendingBindings()
        }
    }

    class PromotionsViewHolder(var binding: LayoutCommonPillarPartnerDetailsPromotionSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, itemViewModel: PromotionListViewModel, onPromotionClickListener: CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener?) {
            // A fresh adapter is built on every bind, so a recycled row rebuilds its pager from
            // the new model and never shows the previous partner's pages.
            val promotionsAdapter = CommonPillarPartnerDetailsPromotionsAdapter(context)
            promotionsAdapter.setData(itemViewModel.promotionItemViewModels)
            promotionsAdapter.setOnPromotionClickListener(onPromotionClickListener)
            binding.setViewModel(itemViewModel)
            binding.viewPager.adapter = promotionsAdapter
            binding.pageIndicator.setFillColor(ThemeColors.colorPrimaryDark)
            binding.pageIndicator.setPageColor(ThemeColors.colorPrimaryDark30)
            // The indicator is attached after the pager has its adapter, so it can read the page
            // count.
            binding.pageIndicator.setViewPager(binding.viewPager)

            // The dots appear only for two or more pages. One promotion, or none, hides them but
            // keeps their space.
            if (itemViewModel.promotionItemViewModels.size > 1) {
                binding.pageIndicator.visibility = View.VISIBLE
            } else {
                binding.pageIndicator.visibility = View.INVISIBLE
            }
            binding.executePendingBindings()
        }
    }

    class ProductsViewHolder(var binding: CommonPillarPartnerDetailsProductSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, itemViewModel: ProductListViewModel, onProductClickListener: PartnerProductsAdapter.OnProductClickListener?) {
            // Same flow as the promotions section: a new adapter per bind, with the listener
            // passed through even when null.
            val productsAdapter = PartnerProductsAdapter(context)
            productsAdapter.setData(itemViewModel.productItemViewModels)
            productsAdapter.setOnProductClickListener(onProductClickListener)
            binding.setViewModel(itemViewModel)
            binding.viewPager.adapter = productsAdapter
            binding.pageIndicator.setFillColor(ThemeColors.colorPrimaryDark)
            binding.pageIndicator.setPageColor(ThemeColors.colorPrimaryDark30)
            binding.pageIndicator.setViewPager(binding.viewPager)

            // Two or more products show the page dots; zero or one leaves them invisible.
            if (itemViewModel.productItemViewModels.size > 1) {
                binding.pageIndicator.visibility = View.VISIBLE
            } else {
                binding.pageIndicator.visibility = View.INVISIBLE
            }
            binding.executePendingBindings()
        }
    }
}
