/*
 * Shows one goal status item: a title, an icon, a miles-earn line, progress on the goal view and a
 * completion animation in animationView. XML attributes are read once at construction and passed
 * through bindItem, which callers can also invoke later to rebind. animateProgress fills the
 * progress from zero to the current/max ratio over one second. When the ratio reaches 1, the
 * completion animation is faded in and played.
 */
package com.am.aspen.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.am.aspen.R
import com.am.aspen.databinding.ViewAspenGoalStatusItemBinding

class AspenGoalStatusItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAspenGoalStatusItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            context.obtainStyledAttributes(
                attrs, R.styleable.AspenGoalStatusItemView
            ).apply {
                try {
                    bindItem(
                        image = getDrawable(R.styleable.AspenGoalStatusItemView_imageSrc),
                        title = getString(R.styleable.AspenGoalStatusItemView_title).orEmpty(),
                        color = getResourceId(R.styleable.AspenGoalStatusItemView_progressColor, R.array.activeGoalStatusProgressColor),
                        animationBgDrawable = getDrawable(R.styleable.AspenGoalStatusItemView_animationBgSrc),
                        innerBgDrawable = getDrawable(R.styleable.AspenGoalStatusItemView_innerBgSrc),
                        trackColor = getResourceId(R.styleable.AspenGoalStatusItemView_tracksColor, R.array.activeGoalStatusTrackColor),
                    )
                } finally {
                    // Recycled in finally so the TypedArray is released even if bindItem throws.
                    recycle()
                }
            }
        }
    }

    fun bindItem(
        image: Drawable?,
        title: String,
        color: Int,
        animationBgDrawable: Drawable?,
        innerBgDrawable: Drawable?,
        trackColor: Int,
    ) {
        with(binding) {
            tvTitle.text = title
            ivGoalIcon.setImageDrawable(image)
            goal.setProgressColor(color)
            animationView.background = animationBgDrawable
            innerCircle.background = innerBgDrawable
            goal.setTrackColor(trackColor)
        }
    }

    fun animateProgress(currentValue: Float, maxValue: Float) {
        // The animation always starts from 0, not from the previous progress. For example, 750 of
        // 1000 animates to 0.75 and keeps animationView hidden. 1200 of 1000 animates to 1.2 and
        // triggers the completion animation once the value passes 1.
        val anim = ValueAnimator.ofFloat(0f, (currentValue / maxValue))
        anim.duration = 1000
        var completionPlayed = false

        anim.addUpdateListener {
            with(binding) {
                goal.progress = it.animatedValue as Float
                // The first frame at or past 1 starts the fade and playAnimation, once per
                // animator.
                if (it.animatedValue as Float >= 1f) {
                    if (!completionPlayed) {
                        completionPlayed = true
                        animationView.animate().alpha(1f).setDuration(240)
                        animationView.playAnimation()
                    }
                } else {
                    // Below 1 the alpha is forced to 0, so the completion animation stays
                    // invisible while the progress fills.
                    animationView.alpha = 0f
                }
            }
        }
        anim.start()
    }

    fun setMilesEarnRate(miles: String) {
        // The miles text is prefixed with the {{amicon}} token, so "500" becomes "{{amicon}}500"
        // before setAmIconText handles it.
        binding.tvMiles.setAmIconText("{{amicon}}$miles")
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * This overloads View.setVisibility with a Boolean. An unselected item uses GONE, so it takes
     * up no layout space.
     */
    fun setVisibility(isSelected: Boolean) {
        if (isSelected) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
