/*
 * Shows a panel of ten goal widgets and a share button, all taken from a view binding whose layout
 * is attached to this LinearLayout at construction. A host connects each widget to a callback
 * through the set...OnClickAction methods, and pushes figures through setData, which can be called
 * again whenever new GoalStatusData arrives. Each click callback runs inside its own try/catch, so
 * a failing callback is logged and swallowed instead of being thrown back to the click dispatch.
 * The public disposable is created lazily, and onDetachedFromWindow calls d() on it every time the
 * view leaves the window.
 */
package com.am.aspen.view

import reactive.RxConsumer
import model.GoalStatusData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.am.amlmobile.core.AppLogger
import com.am.aspen.databinding.ViewAspenGoalStatusBinding as AspenGoalStatusBinding
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import io.reactivex.disposables.CompositeDisposable

class AspenGoalStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this view
     * at once; every goal widget and the share button used below come from this binding.
     */
    private val binding: AspenGoalStatusBinding =
        AspenGoalStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first access only, so detaching a view that never read this field still creates
     * an instance just to call d() on it.
     */
    val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onDetachedFromWindow() {
        // The superclass detach runs first, then d(); because the lazy value is cached, a view
        // that is detached, reattached and detached again calls d() on the same instance each
        // time.
        super.onDetachedFromWindow()
        disposable.clear()
    }
    /**
     * Every click setter follows this pattern: it gives ClickBinder the matching widget and a
     * block that passes Unit to the given RxConsumer. Calling a setter again calls
     * ClickBinder.bind again with the new action, and what happens to the earlier binding depends
     * on ClickBinder.
     */
    fun setSleepOnClickAction(action: RxConsumer<Unit>) {
        ClickBinder.bind(binding.sleepGoal) {
            // if onClick error, app should not crash
            try {
                // Catching Throwable covers Errors as well as exceptions, so nothing the consumer
                // throws leaves this block.
                action.accept(Unit)
            } catch (e: Throwable) {
                // The text interpolates e.message, which can be null, and a Kotlin string template
                // then renders it as the word null.
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setSleepOnClickAction error!!!:${e.message}"
                )
                // The logged text carries only the message, so the stack trace is printed as well
                // to show where the failure was thrown.
                e.printStackTrace()
            }
        }
    }

    fun setStepOnClickAction(action: RxConsumer<Unit>) {
        // Uses the same guarded pattern; the setter name inside the log text is what tells a step
        // failure apart from the other widgets.
        ClickBinder.bind(binding.stepGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setStepOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setVeggieOnClickAction(action: RxConsumer<Unit>) {
        ClickBinder.bind(binding.veggieGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setVeggieOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setWaterOnClickAction(action: RxConsumer<Unit>) {
        ClickBinder.bind(binding.waterGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setWaterOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setYogaOnClickAction(action: RxConsumer<Unit>) {
        // Same pattern for the yoga widget, with its own setter name in the log text.
        ClickBinder.bind(binding.yogaGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setYogaOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setStretchOnClickAction(action: RxConsumer<Unit>) {
        ClickBinder.bind(binding.stretchGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setStretchOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setRunOnClickAction(action: RxConsumer<Unit>) {
        ClickBinder.bind(binding.runGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setRunOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setCycleOnClickAction(action: RxConsumer<Unit>) {
        // Same pattern for the cycle widget, with its own setter name in the log text.
        ClickBinder.bind(binding.cycleGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setCycleOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setStairClimbOnClickAction(action: RxConsumer<Unit>) {
        ClickBinder.bind(binding.stairClimbGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setStairClimbOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setActiveOnClickAction(action: RxConsumer<Unit>) {
        // The active widget also gets a click action, even though setData handles it first among
        // the goals.
        ClickBinder.bind(binding.activeGoal) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setActiveOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    fun setShareOnClickAction(action: RxConsumer<Unit>) {
        // The share button uses the same guarded click pattern, and setData shows or hides it
        // separately through isShareVisible.
        ClickBinder.bind(binding.shareBtn) {
            // if onClick error, app should not crash
            try {
                action.accept(Unit)
            } catch (e: Throwable) {
                AppLogger.logError(
                    this,
                    "AspenGoalStatusView#setShareOnClickAction error!!!:${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * For each goal, the rate and progress are written only while the goal is visible, and the
     * visibility flag is applied after that in every case. So a hidden goal keeps the figures it
     * showed last. For example, if isRunVisible goes from true to false, runGoal is hidden with
     * its old figures and no animation starts. If the flag later turns true again, the new rate
     * and progress are written while the widget is still hidden, and only then does it reappear.
     */
    fun setData(dataModel: GoalStatusData) {
        if (dataModel.isActiveVisible) {
            binding.activeGoal.setMilesEarnRate(dataModel.activeMilesEarnRate)
            // Progress and target are passed as a pair, and the goal widget works out how far
            // along the goal is.
            binding.activeGoal.animateProgress(
                dataModel.activeProgress,
                dataModel.activeTarget
            )
        }
        // This setVisibility takes the Boolean flag, so it is the goal widget's own method and not
        // View's Int-based one.
        binding.activeGoal.setVisibility(dataModel.isActiveVisible)
        if (dataModel.isSleepVisible) {
            binding.sleepGoal.setMilesEarnRate(dataModel.sleepMilesEarnRate)
            binding.sleepGoal.animateProgress(
                dataModel.sleepProgress,
                dataModel.sleepTarget
            )
        }
        binding.sleepGoal.setVisibility(dataModel.isSleepVisible)
        if (dataModel.isStepVisible) {
            binding.stepGoal.setMilesEarnRate(dataModel.stepMilesEarnRate)
            binding.stepGoal.animateProgress(
                dataModel.stepProgress,
                dataModel.stepTarget
            )
        }
        binding.stepGoal.setVisibility(dataModel.isStepVisible)
        if (dataModel.isVeggieVisible) {
            binding.veggieGoal.setMilesEarnRate(dataModel.veggieMilesEarnRate)
            binding.veggieGoal.animateProgress(
                dataModel.veggieProgress,
                dataModel.veggieTarget
            )
        }
        binding.veggieGoal.setVisibility(dataModel.isVeggieVisible)
        if (dataModel.isWaterVisible) {
            binding.waterGoal.setMilesEarnRate(dataModel.waterMilesEarnRate)
            binding.waterGoal.animateProgress(
                dataModel.waterProgress,
                dataModel.waterTarget
            )
        }
        binding.waterGoal.setVisibility(dataModel.isWaterVisible)
        if (dataModel.isYogaVisible) {
            binding.yogaGoal.setMilesEarnRate(dataModel.yogaMilesEarnRate)
            binding.yogaGoal.animateProgress(
                dataModel.yogaProgress,
                dataModel.yogaTarget
            )
        }
        binding.yogaGoal.setVisibility(dataModel.isYogaVisible)
        if (dataModel.isStretchVisible) {
            binding.stretchGoal.setMilesEarnRate(dataModel.stretchMilesEarnRate)
            binding.stretchGoal.animateProgress(
                dataModel.stretchProgress,
                dataModel.stretchTarget
            )
        }
        binding.stretchGoal.setVisibility(dataModel.isStretchVisible)
        if (dataModel.isRunVisible) {
            binding.runGoal.setMilesEarnRate(dataModel.runMilesEarnRate)
            binding.runGoal.animateProgress(
                dataModel.runProgress,
                dataModel.runTarget
            )
        }
        binding.runGoal.setVisibility(dataModel.isRunVisible)
        if (dataModel.isCycleVisible) {
            binding.cycleGoal.setMilesEarnRate(dataModel.cycleMilesEarnRate)
            binding.cycleGoal.animateProgress(
                dataModel.cycleProgress,
                dataModel.cycleTarget
            )
        }
        binding.cycleGoal.setVisibility(dataModel.isCycleVisible)
        // The stair climb goal is the last one handled; its order here matches the others and does
        // not depend on the layout order.
        if (dataModel.isStairClimbVisible) {
            binding.stairClimbGoal.setMilesEarnRate(dataModel.stairClimbMilesEarnRate)
            binding.stairClimbGoal.animateProgress(
                dataModel.stairClimbProgress,
                dataModel.stairClimbTarget
            )
        }
        binding.stairClimbGoal.setVisibility(dataModel.isStairClimbVisible)
        // Unlike the goals, the share button is a plain view set directly to VISIBLE or GONE. GONE
        // also frees its layout space, so the panel reflows when sharing is turned off.
        if (dataModel.isShareVisible) {
            binding.shareBtn.visibility = View.VISIBLE
        } else {
            binding.shareBtn.visibility = View.GONE
        }
    }
}
