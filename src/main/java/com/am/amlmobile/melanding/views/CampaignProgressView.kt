package com.am.amlmobile.melanding.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * The progress bar of a campaign card: how far the member's spending has come towards the next
 * reward tier (progress, 0 to 1), with the reward's miles at the end and, when the campaign has
 * further tiers, a tail after it. The texts around it (prefix, suffix, reward miles) are kept for
 * the card's description.
 */
class CampaignProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    var hasTail: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    var prefix: String? = null
    var suffix: String? = null
    var rewardMiles: String? = null
    var remainingAmount: Float = 0f
        private set
    var targetAmount: Float = 0f
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFD500") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val end = if (hasTail) width * 0.9f else width.toFloat()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        canvas.drawRect(0f, 0f, end * progress, height.toFloat(), barPaint)
    }

    companion object {
        /** The amount still to spend and the next tier's amount. */
        @JvmStatic
        @BindingAdapter("remainingAmount", "targetAmount")
        fun setTargetAmounts(view: CampaignProgressView, remaining: Float, target: Float) {
            view.remainingAmount = remaining
            view.targetAmount = target
            view.invalidate()
        }
    }
}
