/*
 * Loading skeleton made of placeholder images. Each of the three constructors inflates the same
 * layout, and showPlaceholders swaps every image for a phone or tablet variant.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.am.aspen.R
import com.am.aspen.databinding.AspenSkeletonViewBinding
import com.am.aspen.util.DeviceTypeHelper

class AspenSkeletonView : LinearLayout {

    /**
     * Declared as a val without an initializer, so every constructor must assign it exactly once.
     */
    private val binding : AspenSkeletonViewBinding

    constructor(aContext:Context?) : super(aContext) {
        // Inflates from the View's own context, which the super call has already set, rather than
        // from the nullable parameter.
        binding = AspenSkeletonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(aContext: Context?,  aAttributeSet: AttributeSet?) : super(aContext, aAttributeSet) {
        binding = AspenSkeletonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(aContext: Context?,  aAttributeSet: AttributeSet?, aDefStyleAttr: Int) : super(aContext, aAttributeSet, aDefStyleAttr) {
        binding = AspenSkeletonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showPlaceholders(){
        // The device type is read once per call and applied to all eight placeholders, so the
        // images always match each other.
        val isTablet = DeviceTypeHelper.isTablet()
        binding.placeholderHealthStatus.setImageResource(if(isTablet) R.drawable.placeholder_health_score_tablet else R.drawable.placeholder_health_score)
        binding.placeholderDailyGoal.setImageResource(if(isTablet) R.drawable.placeholder_six_daily_goal_tablet else R.drawable.placeholder_six_daily_goal)
        binding.placeholderPersonalChallengeBackground.setImageResource(if(isTablet) R.drawable.placeholder_personal_challenge_background_tablet else R.drawable.placeholder_personal_challenge_background)
        binding.placeholderPersonalChallenge.setImageResource(if(isTablet) R.drawable.placeholder_personal_challenge_tablet else R.drawable.placeholder_personal_challenge)
        binding.placeholderWellnessContentBackground1.setImageResource(if(isTablet) R.drawable.placeholder_wellness_content_background_tablet else R.drawable.placeholder_wellness_content_background)
        binding.placeholderWellnessContent1.setImageResource(if(isTablet) R.drawable.placeholder_wellness_content_tablet else R.drawable.placeholder_wellness_content)
        // The second wellness slot reuses the first slot's drawables, so both wellness cards look
        // identical.
        binding.placeholderWellnessContentBackground2.setImageResource(if(isTablet) R.drawable.placeholder_wellness_content_background_tablet else R.drawable.placeholder_wellness_content_background)
        binding.placeholderWellnessContent2.setImageResource(if(isTablet) R.drawable.placeholder_wellness_content_tablet else R.drawable.placeholder_wellness_content)
    }
}
