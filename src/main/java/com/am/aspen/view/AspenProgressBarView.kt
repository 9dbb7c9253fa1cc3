/*
 * Segmented progress bar. setupUI adds one equal-width segment per page, and setProgress fills the
 * leading segments up to a count.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.am.aspen.databinding.ViewAspenProgressBarBinding as AspenProgressBarViewBinding
import io.reactivex.disposables.CompositeDisposable

class AspenProgressBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AspenProgressBarViewBinding.inflate(LayoutInflater.from(context), this, true)
    val disposable by lazy {
        CompositeDisposable()
    }

    /**
     * Holds the segments in the same order they were added to llContainer, so an index here is the
     * segment's position.
     */
    private val progressBarItemList = mutableListOf<ProgressBarItemView>()

    /**
     * Segments with an index below aProgress are on. For example, 4 segments and aProgress 2 gives
     * on, on, off, off. Zero or a negative value turns all of them off.
     */
    fun setProgress(aProgress: Int) {
        progressBarItemList.forEachIndexed { index, progressBarItemView ->
            progressBarItemView.setStatus(index < aProgress)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.clear()
    }

    fun setupUI(aPages: Int) {
        progressBarItemList.clear()
        binding.llContainer.removeAllViews()
        // With weightSum equal to the page count and a weight of 1 per child, each segment gets
        // 1/aPages of the width.
        binding.llContainer.weightSum = aPages.toFloat()
        repeat(aPages) { page ->
            // Each item gets its own params so that the margins do not overwrite each other
            val param = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            val view = ProgressBarItemView(context, (page + 1))
            // Only the first segment has no left margin, so the 12-pixel gaps fall between
            // segments and not at the leading edge.
            val leftMargin = if (page == 0) 0 else 12
            param.leftMargin = leftMargin
            view.layoutParams = param
            binding.llContainer.addView(view)
            progressBarItemList.add(view)
        }
    }
}
