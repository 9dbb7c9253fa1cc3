/*
 * The goals that goal selection offers: each with its icon, name and target, and which one is the
 * member's goal now. Tapping a goal reports its recommended-goals id.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.constant.Constants
import com.am.aspen.databinding.ItemGoalSelectionBinding
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import io.reactivex.disposables.CompositeDisposable

/**
 * setItems replaces the rows wholesale, and the goal click listener is set separately; either can
 * change after the adapter is attached.
 */
class GoalAdapter(private val context: Context, private val disposables: CompositeDisposable) :
    RecyclerView.Adapter<GoalAdapter.Holder>() {

    class Holder(val binding: ItemGoalSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    private var goals: List<SproutRecommendedChallenge> = emptyList()
    private var onGoalClick: ((String) -> Unit)? = null

    fun setOnGoalClickListener(listener: (String) -> Unit) {
        onGoalClick = listener
    }

    fun setItems(goalList: List<SproutRecommendedChallenge>) {
        goals = goalList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemGoalSelectionBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = goals.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goal = goals[position]
        // The icon comes from recommendedGoalsId parsed as an Int, so "3" goes to
        // RecommendationGoal.fromId(3). A null or non-numeric id, or a null from fromId, leaves no
        // icon.
        val recommendation = goal.recommendedGoalsId?.toIntOrNull()?.let { Constants.RecommendationGoal.fromId(it) }
        // Clearing the drawable in the else branch stops a recycled row from keeping the previous
        // goal's icon.
        if (recommendation != null) holder.binding.ivIcon.setImageResource(recommendation.getDailyGoalIcon())
        else holder.binding.ivIcon.setImageDrawable(null)
        holder.binding.tvTitle.text = goal.goalName
        // Bold marks the member's current goal (registered true); false or null sets normal, which
        // also resets a recycled row.
        holder.binding.tvTitle.setTypeface(null, if (goal.registered == true) Typeface.BOLD else Typeface.NORMAL)
        // Joins whichever of quantity and frequency are present: quantity 10000 and frequency
        // daily give "10000 daily", quantity alone gives "10000", and neither gives an empty text.
        holder.binding.tvDesc.text = listOfNotNull(goal.quantity, goal.frequency).joinToString(" ")
        // Reports only when the goal has an id. The listener is read at tap time, so one set after
        // binding still receives the tap.
        ClickBinder.bind(holder.binding.root) { goal.recommendedGoalsId?.let { id -> onGoalClick?.invoke(id) } }
    }
}
