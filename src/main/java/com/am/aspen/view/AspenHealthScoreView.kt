/*
 * Displays a health score, three pillar progress bars, a week-over-week difference, premium or
 * normal panels and a sync status badge. Callers push values in through public setters.
 * animateScores and setHealthScore each start 500 ms ValueAnimators from zero, whose update
 * listeners write every frame into the view binding. setStatusImageSrc drives the badge: it
 * cancels the shared timerDisposable, picks the background and spin animation, and for the
 * completed icon starts a repeating subscription that rewrites the status title from lastSyncDate.
 * timerDisposable is cleared on every status change and on detach, so at most one timer
 * subscription is alive.
 */
package com.am.aspen.view

import reactive.RxConsumer
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.databinding.ViewAspenHealthScoreBinding as AspenHealthScoreBinding
import localization.LocalizedStrings
import com.am.aspen.extension.TimeExtensions
import com.jallenex.lsMobile.lsUicomponent.util.bindClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class AspenHealthScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context, attrs, defStyleAttr) {

    /** The binding variable. */
    private val binding: AspenHealthScoreBinding

    /** The rotate animation. */
    private val rotateAnimation: Animation

    /** The fade animation. */
    private val fadeOutAnimation: Animation

    /** The anim duration. */
    private val animDuration = 500L

    /** The last sync date. */
    var lastSyncDate: Calendar? = null

    /** The timer disposable. */
    private val timerDisposable by lazy { CompositeDisposable() }

    /**
     * Update Health Score text
     */
    private fun updateHealthScoreText(animation: ValueAnimator) {
        // The cast holds because every animator feeding these listeners is built with
        // ValueAnimator.ofInt.
        val curValue = animation.animatedValue as Int
        binding.tvHealthScore.text = curValue.toString()
    }

    /**
     * Update exercise progress
     */
    private fun updateExerciseProgress(animation: ValueAnimator) {
        val curValue = animation.animatedValue as Int
        binding.pbExercise.progress = curValue
    }

    private fun updateVeggieProgress(animation: ValueAnimator) {
        val curValue = animation.animatedValue as Int
        binding.pbVeggie.progress = curValue
    }

    private fun updateSleepProgress(animation: ValueAnimator) {
        val curValue = animation.animatedValue as Int
        binding.pbSleep.progress = curValue
    }

    /**
     * Set status title
     */
    fun setStatusTitle(title: String) {
        // Visibility and alpha are reset because the fade-out listener sets this view to GONE;
        // without the reset, a later title would stay hidden.
        binding.tvStatusTitle.text = title
        binding.tvStatusTitle.visibility = View.VISIBLE
        binding.tvStatusTitle.alpha = 1.0f
    }

    /**
     * Start Sync Timer
     */
    private fun startSyncTimer() {
        var internalTitle = ""
        // Kept across ticks, so a sync older than the last range shows the previous value
        var timeAgo = 0
        // Drops any earlier subscription so repeated starts never leave two timers writing the
        // title.
        timerDisposable.clear()
        val disposable =
            Observable.interval(61L, 30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe({
                lastSyncDate?.let {
                    val secondsAgo = TimeExtensions.secondsSince(it)
                    if (secondsAgo < 60) {
                        setStatusTitle(LocalizedStrings.getString("landing_component_sync_status_complete"))
                        return@subscribe
                    }

                    // Whole-unit division picks the count, for example 150 seconds gives timeAgo 2
                    // with the plural minutes unit, and 7200 seconds gives 2 with the plural hours
                    // unit.
                    if (secondsAgo in 60..3599) {
                        timeAgo = secondsAgo / 60
                        internalTitle = if (timeAgo == 1) LocalizedStrings.getString("questionnaire_unit_min") else LocalizedStrings.getString("questionnaire_unit_mins")
                    } else if (secondsAgo in 3600..86399) {
                        timeAgo = secondsAgo / 3600
                        internalTitle = if (timeAgo == 1) LocalizedStrings.getString("questionnaire_unit_hr") else LocalizedStrings.getString("questionnaire_unit_hrs")
                    } else if (secondsAgo in 86400..2592000) {
                        // Exactly 86400 seconds gives timeAgo 1, so the singular day unit is
                        // chosen.
                        timeAgo = secondsAgo / 86400
                        internalTitle = if (timeAgo == 1) LocalizedStrings.getString("questionnaire_unit_day") else LocalizedStrings.getString("questionnaire_unit_days")
                    }

                    // Both placeholders in the localized template are replaced, giving text built
                    // from the count and the unit chosen above.
                    setStatusTitle(LocalizedStrings.getString("landing_component_sync_status_complete_mins_ago").replace("{{value}}", timeAgo.toString()).replace(
                        "{{mins}}",
                        internalTitle))
                }
            }) { it.printStackTrace() }
        // Tying the subscription to timerDisposable is what lets setStatusImageSrc and
        // onDetachedFromWindow stop it.
        disposable.addTo(timerDisposable)
    }

    /**
     * Set status drawable
     */
    fun setStatusImageSrc(drawable: Int) {
        // Clearing first means any status other than completed stops the relative-time updates,
        // and completed restarts them from scratch.
        timerDisposable.clear()

        binding.ivStatus.setImageResource(drawable)
        // Only the error icon gets the error oval; every other drawable falls back to the normal
        // oval.
        if (drawable == R.drawable.ic_sync_error) {
            binding.statusLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_sync_status_error_oval)
        } else {
            binding.statusLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_sync_status_oval)
        }

        // The rotation repeats without end (see init), so it must be cleared explicitly when
        // another icon is shown.
        if (drawable == R.drawable.ic_syncing) {
            binding.ivStatus.startAnimation(rotateAnimation)
        } else {
            binding.ivStatus.clearAnimation()
        }

        if (drawable == R.drawable.ic_sync_completed) {
            this.startSyncTimer()
        }
    }

    /**
     *  Set status onclick action
     */
    fun setStatusOnClickAction(action: RxConsumer<Unit>) {
        // Exceptions thrown by the caller's action are logged and swallowed, so a failing handler
        // never crashes the click.
        binding.statusLayout.bindClick {
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.log(this@AspenHealthScoreView, "AspenHealthScoreView#setStatusOnClickAction error!!!${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Set pillars panel onclick action
     */
    fun setHealthScoreOnClickAction(action: RxConsumer<Unit>) {
        binding.lyHealthScore.bindClick {
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.log(this@AspenHealthScoreView, "AspenHealthScoreView#setHealthScoreOnClickAction error!!!${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     *  Animate Health Score and pillar's progress
     */
    fun animateScores(pillar1: Int, pillar2: Int, pillar3: Int) {
        // The three pillar animators run in parallel with the same duration, each writing only its
        // own progress bar; values go straight to progress, so their range is whatever the bars
        // are configured for.
        ValueAnimator.ofInt(0, pillar1).apply {
            duration = animDuration
            addUpdateListener { updateExerciseProgress(it) }
            start()
        }

        ValueAnimator.ofInt(0, pillar2).apply {
            duration = animDuration
            addUpdateListener { updateVeggieProgress(it) }
            start()
        }

        ValueAnimator.ofInt(0, pillar3).apply {
            duration = animDuration
            addUpdateListener { updateSleepProgress(it) }
            start()
        }
    }

    /**
     *  Set the difference between this week and the last week
     */
    fun setDifferenceComparedToLastWeek(difference: Int) {
        val sign: String
        var color = ContextCompat.getColor(context, R.color.grey)
        // For example, 5 yields "<b>+5</b>" in the primary colour, and -3 yields "<b>-3</b>" in
        // the negative colour via abs.
        if (difference > 0) {
            sign = "<b>+${difference}</b>"
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        } else if (difference < 0) {
            sign = "<b>-${abs(difference)}</b>"
            color = ContextCompat.getColor(context, R.color.negativeScoreColor)
        } else {
            // Zero shows a localized text instead of a number and keeps the grey default.
            sign = LocalizedStrings.getString("health_status_detail_hide_difference_desc")
        }
        binding.tvIncrease.setAmIconText(sign)
        binding.tvIncrease.setTextColor(color)
    }

    /**
     * Set Health Score
     *
     * @param score The health score
     */
    fun setHealthScore(score: String) {
        try {
            // parseInt throws on non-numeric or empty input such as "abc"; the catch logs it and
            // leaves the previous score text untouched.
            val animScore = ValueAnimator.ofInt(0, Integer.parseInt(score))
            animScore.duration = animDuration
            animScore.addUpdateListener { updateHealthScoreText(it) }
            animScore.start()
        } catch (e: Exception) {
            AppLogger.log(this, "error: $e")
        }
    }

    /**
     * Set Premium UI Status
     *
     * @param isPremium whether the premium UI is shown
     */
    fun setPremiumState(isPremium: Boolean) {
        // Exactly one of the two panels is visible after each call.
        if (isPremium) {
            binding.premium.visibility = View.VISIBLE
            binding.normal.visibility = View.GONE
        } else {
            binding.normal.visibility = View.VISIBLE
            binding.premium.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose keeps the container reusable, so a view that is reattached can
        // still start a new timer.
        timerDisposable.clear()
    }

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding = AspenHealthScoreBinding.inflate(LayoutInflater.from(context), this, true)
        // Infinite repeat keeps the syncing icon spinning until setStatusImageSrc calls
        // clearAnimation.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh).apply { repeatCount = Animation.INFINITE }
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_fade_out).apply {
            // Delays the fade by two seconds after the animation is started.
            startOffset = 2000L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // Hiding the title after the fade stops it from reappearing at full alpha once the
                // animation ends.
                override fun onAnimationEnd(animation: Animation) {
                    binding.tvStatusTitle.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }
}
