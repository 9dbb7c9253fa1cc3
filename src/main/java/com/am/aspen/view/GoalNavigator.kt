/*
 * Opens a daily goal's page from the dashboard's goal tiles, by the goal's id (RecommendationGoal.id),
 * through the module's entry screen, and tells the member when a goal's day is complete.
 */
package com.am.aspen.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.am.aspen.AppContainer
import com.am.aspen.page.AspenEntryActivity

object GoalNavigator {

    fun openGoalDetail(view: View, goalId: Int) {
        val context = view.context
        AppContainer.init(context)
        val intent = Intent(context, AspenEntryActivity::class.java).putExtra(AspenEntryActivity.GO_TO_GOAL_PAGE, goalId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A goal's day is complete: the member is told, in the module's texts, for that goal. */
    fun showGoalAchievement(view: View, goalId: Int) {
        val goal = com.am.aspen.constant.Constants.RecommendationGoal.fromId(goalId) ?: return
        val text = localization.LocalizedStrings.getString("goal_achievement_message")
            .replace("{{goal}}", localization.LocalizedStrings.getString("recommended_goal_" + goal.name.lowercase() + "_title"))
        android.widget.Toast.makeText(view.context, text, android.widget.Toast.LENGTH_LONG).show()
    }
}
