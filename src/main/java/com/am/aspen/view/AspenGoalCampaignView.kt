/*
 * Shows a goal campaign banner whose icon comes from the first goal type in GoalCampaignData and
 * whose texts come from the remote-config title map. The dashboard flag is set from the
 * isFromDashboard XML attribute or from setFromDashboard. It chooses the key variant and whether
 * description links are clickable, so it must be set before setupCampaign and
 * setBannerOnClickAction are called. The lifecycle-annotated methods run only once the view is
 * registered as a lifecycle observer. On ON_DESTROY the disposable is disposed, so it has to be
 * assigned before then.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.am.amlmobile.core.AppLogger
import com.am.aspen.AppContainer
import com.am.aspen.R
import com.am.aspen.constant.Constants.RecommendationGoal
import com.am.aspen.databinding.ViewAspenGoalCampaignBinding
import io.reactivex.disposables.CompositeDisposable
import model.GoalCampaignData
import reactive.RxConsumer

class AspenGoalCampaignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewAspenGoalCampaignBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var disposable: CompositeDisposable
    private var isFromDashboard = false

    init {
        attrs?.let {
            context.obtainStyledAttributes(
                attrs, R.styleable.AspenGoalCampaignView
            ).apply {
                // The finally block recycles the TypedArray even if reading the attribute throws.
                try {
                    isFromDashboard = getBoolean(R.styleable.AspenGoalCampaignView_isFromDashboard, false)

                } finally {
                    recycle()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStopListen() {
        AppLogger.log(this, "checkViewOnLifeCycleEventDESTORY")
        // The disposable is lateinit and assigned by the caller, so reaching this line before
        // assignment throws UninitializedPropertyAccessException.
        disposable.dispose()
    }

    fun setBannerOnClickAction(action: RxConsumer<String>) {
        // The flag is read at call time, so nothing is registered if setFromDashboard(true) is
        // only called afterwards.
        if (isFromDashboard) {
            binding.desc.urlClickAction = RxConsumer { action.accept(it) }
        }
    }

    fun setFromDashboard(isFromDashboard: Boolean) {
        this.isFromDashboard = isFromDashboard
    }

    fun setupCampaign(dataModel: GoalCampaignData) {
        // Only a value of false for either flag hides the banner and skips every other update.
        if (dataModel.isEnabled == false || dataModel.isActive == false) {
            this.visibility = GONE
            return
        }
        // With no goal types the icon stays null, and the current image is left as it is.
        val goalTypeItem = dataModel.goalTypes?.firstOrNull()
        val goal = goalTypeItem?.let { RecommendationGoal.fromName(it) }
        val goalIcon = goal?.getDailyGoalIcon()
        val languageMap = AppContainer.getInstance().remoteConfig.titleMap.value
        var title = ""
        var desc = ""
        // The key picks the map entry. For example, a key "summer" reads
        // "summer.dashboard.banner.title" on the dashboard and "summer.changeGoal.banner.title"
        // elsewhere. Without a campaign key, the title and description stay empty strings.
        dataModel.campaignKey?.let { key ->
            title = if (isFromDashboard) {
                languageMap?.get("$key.dashboard.banner.title")?.toString() ?: ""
            } else {
                languageMap?.get("$key.changeGoal.banner.title")?.toString() ?: ""
            }
            desc = if (isFromDashboard) {
                languageMap?.get("$key.dashboard.banner.desc")?.toString() ?: ""
            } else {
                languageMap?.get("$key.changeGoal.banner.desc")?.toString() ?: ""
            }
        }
        goalIcon?.also { binding.icon.setImageResource(it) }
        binding.title.text = title
        binding.desc.setAmIconText(desc)
        this.visibility = View.VISIBLE
    }
}
