/*
 * Runs a tutorial pager that only buttons can move. Items go from setItems to LSTutorialViewModel,
 * whose change callback fills LSTutorialAdapter and re-links the page indicator. The view model is
 * looked up or created in onAttachedToWindow and owns the page index. Click handlers ask the
 * caller's per-index lambdas whether to proceed, then move the pager to the index the view model
 * computes. Scroll callbacks rewind the animation of the page being left and play the one on the
 * page that settles. viewModel is lateinit, so nothing that touches it may run before the view is
 * attached.
 */
package com.am.amlmobile.view.lstutorialcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.am.amlmobile.AMLApplication
import com.am.amlmobile.databinding.LsTutorialComponentBinding

class LSTutorialComponent : LinearLayout {
    /**
     * Caller hooks, each given the current page index. The Boolean ones return true to let the
     * pager move, and their defaults always allow it.
     */
    var closeButtonWithIndex: (Int) -> Unit = {}
    var backActionWithIndex: (Int) -> Boolean = { true }
    var primaryActionWithIndex: (Int) -> Boolean = { true }
    var secondaryActionWithIndex: (Int) -> Boolean = { true }

    private lateinit var viewModel: LSTutorialViewModel
    private val binding = LsTutorialComponentBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter by lazy { LSTutorialAdapter(context) }

    constructor(context: Context) : super(context) {
        binding.viewpager.adapter = adapter

        // Swiping is off, so pages change only through goToNextPage and goToPreviousPage.
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(pos: Int, offset: Float, offsetPx: Int) {
                super.onPageScrolled(pos, offset, offsetPx)
                // Reset the animation while a page is moving, play it once the page has settled
                when (offset > 0) {
                    true -> resetPageAnimation()
                    else -> playPageAnimation(pos)
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.viewpager.adapter = adapter

        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(pos: Int, offset: Float, offsetPx: Int) {
                super.onPageScrolled(pos, offset, offsetPx)
                // offset is 0 only when a page rests exactly in place. For example, pos 2 with
                // offset 0 plays page 2's animation, while offset 0.4 during the same scroll
                // resets the previous page instead.
                when (offset > 0) {
                    true -> resetPageAnimation()
                    else -> playPageAnimation(pos)
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.viewpager.adapter = adapter

        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(pos: Int, offset: Float, offsetPx: Int) {
                super.onPageScrolled(pos, offset, offsetPx)
                when (offset > 0) {
                    true -> resetPageAnimation()
                    else -> playPageAnimation(pos)
                }
            }
        })
    }

    /**
     * The default index is read from the pager at call time, so leaving it out keeps the current
     * page. Posting puts the view model call on the view's queue, which on an unattached view runs
     * after attachment, once viewModel has been assigned.
     */
    fun setItems(items: List<LSTutorialItem>, defaultFirstPageIndex: Int = binding.viewpager.currentItem) {
        binding.viewpager.post {
            viewModel.setItems(items, defaultFirstPageIndex)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Falls back to a standalone view model when no owner is attached to the view tree
        viewModel = this.findViewTreeViewModelStoreOwner()?.let {
            ViewModelProvider(it)[LSTutorialViewModel::class.java]
        } ?: LSTutorialViewModel(AMLApplication.getInstance())
        // This may be null when the view tree has no lifecycle owner.
        binding.lifecycleOwner = this.findViewTreeLifecycleOwner()
        binding.setViewModel(viewModel)
        observeItems()
        bindClickListeners()
    }

    private fun observeItems() {
        viewModel.setOnItemsChanged {
            adapter.setItems(it)
            // The indicator is linked again after every adapter update so it follows the new page
            // list.
            binding.pageIndicator.setViewPager(binding.viewpager)
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            tsPrimary.setOnClickListener(::onPrimaryClick)
            tsSecondary.setOnClickListener(::onSecondaryClick)
            btnClose.setOnClickListener(::onCloseClick)
            btnBack.setOnClickListener(::onBackClick)
        }
    }

    /**
     * The page's view holder is reached through the pager's first child, cast to RecyclerView. Any
     * null or failed cast in the chain skips playback without error.
     */
    private fun playPageAnimation(position: Int) {
        (binding.viewpager[0] as? RecyclerView)
            ?.findViewHolderForAdapterPosition(position)
            ?.let { it as? LSTutorialAdapter.PageViewHolder }
            ?.binding
            ?.animationView
            ?.playAnimation()
    }

    private fun resetPageAnimation() {
        // A null previous index means there is no page to rewind, and nothing happens. Otherwise
        // that page's animation is set back to frame zero so it starts over when shown again.
        viewModel.previousPageIndex()
            ?.toInt()
            ?.let { position ->
                (binding.viewpager[0] as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(position)
                    ?.let { it as? LSTutorialAdapter.PageViewHolder }
                    ?.binding
                    ?.animationView
                    ?.progress = 0f
            }
    }

    private fun onPrimaryClick(v: View) {
        val isSuccess = primaryActionWithIndex.invoke(viewModel.currentPageIndex())
        if (isSuccess) {
            goToNextPage()
        }
    }

    private fun onSecondaryClick(v: View) {
        val isSuccess = secondaryActionWithIndex.invoke(viewModel.currentPageIndex())
        if (isSuccess) {
            goToNextPage()
        }
    }

    /**
     * Close returns nothing and never moves the pager; the caller decides what closing means.
     */
    private fun onCloseClick(v: View) {
        closeButtonWithIndex.invoke(viewModel.currentPageIndex())
    }

    private fun onBackClick(v: View) {
        val isSuccess = backActionWithIndex.invoke(viewModel.currentPageIndex())
        if (isSuccess) {
            goToPreviousPage()
        }
    }

    private fun goToNextPage() {
        // The view model works out the target from the pager's current item, and the pager then
        // follows the view model's index, so the view model stays the single source of the page
        // position.
        viewModel.moveToNextPage(binding.viewpager.currentItem)
        binding.viewpager.currentItem = viewModel.currentPageIndex()
    }

    private fun goToPreviousPage() {
        viewModel.moveToPreviousPage(binding.viewpager.currentItem)
        binding.viewpager.currentItem = viewModel.currentPageIndex()
    }
}
