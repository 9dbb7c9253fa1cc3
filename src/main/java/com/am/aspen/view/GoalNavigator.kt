/*
 * Opens a daily goal's page from the dashboard's goal tiles, by the goal's id (RecommendationGoal.id),
 * through the module's entry screen.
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
}
